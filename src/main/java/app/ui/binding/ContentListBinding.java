/*
 * Gives typed access to the activity_personal_info layout, whose ConstraintLayout root holds a
 * title, a LinearLayout, a frame container and a RecyclerView. inflate builds the layout, calls
 * Views.require for eight child ids and passes them with the root, by position, to the
 * constructor, which fills the five final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

public final class ContentListBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Parameter order must match inflate, which gives titleText R.id.personalTitleTV, contentLayout
   * R.id.personalBackLayout, frameContainer R.id.personalContainerFL and recyclerList
   * R.id.personalMenuRV.
   */
  public ContentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView graphicImage,
      @NonNull TextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView recyclerList,
      @NonNull Guideline guideline, @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.recyclerList = recyclerList;
  }

  public static ContentListBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach set to false, inflate returns the layout's own root, which the
    // ConstraintLayout cast relies on; the root's layout_ attributes are then not resolved against
    // any parent.
    View view = inflater.inflate(R.layout.activity_personal_info, null, false);
    return new ContentListBinding((ConstraintLayout) view,
        Views.require(view, R.id.personalHeaderIV),
        Views.require(view, R.id.personalTitleTV),
        Views.require(view, R.id.personalBackLayout),
        Views.require(view, R.id.personalContainerFL),
        Views.require(view, R.id.personalMenuRV),
        Views.require(view, R.id.personalMenuGL),
        Views.require(view, R.id.personalLeftIV),
        Views.require(view, R.id.personalRightIV));
  }
}
