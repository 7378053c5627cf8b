/*
 * Gives typed access to a card item with a LinearLayout root holding a CardView, header and footer
 * layouts, avatar, badge and thumbnail images and a title. bind works on a view that is already
 * inflated: it casts that view to LinearLayout, calls Views.require for each child id and passes
 * the results by position to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.live.jim.R;

public final class CardListBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the order used in bind; each stored field takes the argument of the same
   * name, and the ids in bind carry those same names, so titleText is filled from R.id.titleText.
   */
  public CardListBinding(@NonNull LinearLayout rootLayout, @NonNull CardView cardView,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView avatarImage,
      @NonNull LinearLayout statusLayout, @NonNull ImageView badgeImage,
      @NonNull RelativeLayout footerLayout, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
  }

  public static CardListBinding bind(View view) {
    return new CardListBinding((LinearLayout) view,
        Views.require(view, R.id.cardView),
        Views.require(view, R.id.headerLayout),
        Views.require(view, R.id.avatarImage),
        Views.require(view, R.id.statusLayout),
        Views.require(view, R.id.badgeImage),
        Views.require(view, R.id.footerLayout),
        Views.require(view, R.id.thumbnailImage),
        Views.require(view, R.id.titleText));
  }
}
