/*
 * Holds typed references to a search screen: a ConstraintLayout root, a ListView, a search icon
 * and EditText, and empty, count, hint and footer text views. Views arrive only through the
 * constructor, and each field is final.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Arguments are bound by position, and two LinearLayout arguments, headerLayout third and
   * bodyLayout sixth, sit among the stored views, so callers must keep this exact order.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView searchIcon,
      @NonNull EditText searchInput, @NonNull LinearLayout bodyLayout,
      @NonNull TextView emptyText, @NonNull TextView countText, @NonNull TextView hintText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.emptyText = emptyText;
    this.countText = countText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
