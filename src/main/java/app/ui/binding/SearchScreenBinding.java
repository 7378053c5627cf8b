/*
 * Inflates the sub-game screen layout and checks that each view it needs is present, failing at
 * once with the missing id's resource name. inflate casts the root to ConstraintLayout and fetches
 * six children through Views.require, whose generic return type lets each result be assigned to
 * the constructor's typed parameter. The constructor only stores references, and getRoot returns
 * the layout for the activity to set as its content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * The sub-game screen: the game type list, the product grid with its search field, the title
 * (product count) and subtitle (type name), and the back bar.
 */
public final class SearchScreenBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public SearchScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout bodyLayout,
      @NonNull RecyclerView gridList, @NonNull RecyclerView itemList, @NonNull EditText inputField,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.bodyLayout = bodyLayout;
    this.gridList = gridList;
    this.itemList = itemList;
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static SearchScreenBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_sub_game, null, false);
    // Field names differ from the ids: bodyLayout is backBtn, gridList is gameTypeRV, itemList is
    // gameRV, titleText is countTV and subtitleText is gameTypeTV. The argument order must match
    // the constructor's.
    return new SearchScreenBinding((ConstraintLayout) view,
        Views.require(view, R.id.backBtn),
        Views.require(view, R.id.gameTypeRV),
        Views.require(view, R.id.gameRV),
        Views.require(view, R.id.searchET),
        Views.require(view, R.id.countTV),
        Views.require(view, R.id.gameTypeTV));
  }
}
