/*
 * Inflates the VIP level screen with no parent and requires its back image and level RecyclerView,
 * throwing with the id name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

/**
 * Holds the VIP level screen: the back button and the level list.
 */
public final class VipLevelBinding {
    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final RecyclerView levelRecycler;

    public VipLevelBinding(LinearLayout rootLayout, ImageView backButton, RecyclerView levelRecycler) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.levelRecycler = levelRecycler;
    }

    public static VipLevelBinding inflate(LayoutInflater inflater) {
        // The layout's top element must be a LinearLayout, or the cast below throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.activity_vip_level, null, false);
        return new VipLevelBinding((LinearLayout) view,
                Views.require(view, R.id.backIV),
                Views.require(view, R.id.levelRecycler));
    }
}
