/*
 * Inflates the deposit layout detached from any parent and keeps references to its header, channel
 * list and fragment container. inflate casts the root to LinearLayout, resolves six ids through
 * Views.require in parameter order and gives the results to the constructor, which stores them;
 * getRoot returns the root for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the deposit screen: the header (back, platform wallet, balance and its refresh icon), the
 * channel menu and the container of the channel shown.
 */
public final class DepositScreenBinding {
    public final LinearLayout rootLayout;
    public final ImageView backImage;
    public final ImageView walletImage;
    /**
     * subtitleText receives the view with id balanceTV, menuIcon the one with id refreshIV, and
     * channelList the one with id channelMenuRV.
     */
    public final TextView subtitleText;
    public final ImageView menuIcon;
    public final RecyclerView channelList;
    public final FrameLayout fragmentContainer;

    public DepositScreenBinding(LinearLayout rootLayout, ImageView backImage, ImageView walletImage, TextView subtitleText, ImageView menuIcon, RecyclerView channelList, FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.walletImage = walletImage;
        this.subtitleText = subtitleText;
        this.menuIcon = menuIcon;
        this.channelList = channelList;
        this.fragmentContainer = fragmentContainer;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DepositScreenBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned as it is and isn't attached
        // anywhere until the caller does so.
        View view = inflater.inflate(R.layout.activity_deposit, null, false);
        return new DepositScreenBinding((LinearLayout) view,
                Views.require(view, R.id.backIV),
                Views.require(view, R.id.walletIV),
                Views.require(view, R.id.balanceTV),
                Views.require(view, R.id.refreshIV),
                Views.require(view, R.id.channelMenuRV),
                Views.require(view, R.id.fragmentContainer));
    }
}
