/*
 * Inflates the withdraw layout and keeps typed references to its root, its header views and the
 * container for the withdraw form. inflate reads the layout detached from any parent and resolves
 * each child id through Views.require. The constructor stores every view in a final field. The
 * root must be a LinearLayout, because inflate casts the inflated view to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jim.R;

/**
 * Holds the withdraw screen: its header (back, the member's avatar, name, wallet, balance and
 * balance refresh icon) above the withdraw form's container.
 */
public final class ActivityWithdrawBinding {
    public final LinearLayout rootLayout;
    public final ImageView backImage;
    public final ImageView iconImage;
    public final TextView labelText;
    public final ImageView walletImage;
    public final TextView subtitleText;
    public final ImageView badgeImage;
    public final FrameLayout fragmentContainer;

    public ActivityWithdrawBinding(LinearLayout rootLayout, ImageView backImage, ImageView iconImage, TextView labelText, ImageView walletImage,
                              TextView subtitleText, ImageView badgeImage, FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.walletImage = walletImage;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the inflated root, which the caller attaches to its window.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityWithdrawBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach getRoot()
        // itself.
        View view = inflater.inflate(R.layout.activity_withdraw, null, false);
        // The arguments follow constructor order, and several field names differ from their ids.
        // iconImage holds avatarIV, labelText holds usernameTV, subtitleText holds balanceTV, and
        // badgeImage holds refreshIV. Any reordering must change both this call and the
        // constructor together.
        return new ActivityWithdrawBinding((LinearLayout) view, Views.require(view, R.id.backIV), Views.require(view, R.id.avatarIV),
                Views.require(view, R.id.usernameTV), Views.require(view, R.id.walletIV), Views.require(view, R.id.balanceTV),
                Views.require(view, R.id.refreshIV), Views.require(view, R.id.fragmentContainer));
    }
}
