/*
 * Binds an existing view hierarchy rather than inflating one. bind looks up seven child views by
 * id, and the constructor keeps five of them plus the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jim.R;

public final class FragmentCommissionTableBinding {
    public final ConstraintLayout rootLayout;
    public final ListView listView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView itemList;

    public FragmentCommissionTableBinding(ConstraintLayout rootLayout, ListView listView, ConstraintLayout spareLayout, LinearLayout spareLayout1, ImageView imageView, TextView titleText, TextView subtitleText, RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
    }

    /**
     * The root cast needs a ConstraintLayout. By position, commTableLV becomes listView,
     * nonCommInfoIV imageView, validStakeTitle titleText, rateTitle subtitleText and topMenuLV
     * itemList. The header and title layouts fill unstored slots.
     */
    public static FragmentCommissionTableBinding bind(View view) {
        return new FragmentCommissionTableBinding((ConstraintLayout) view,
                Views.require(view, R.id.commTableLV),
                Views.require(view, R.id.commTableHeaderLayout),
                Views.require(view, R.id.commTableTitleLayout),
                Views.require(view, R.id.nonCommInfoIV),
                Views.require(view, R.id.validStakeTitle),
                Views.require(view, R.id.rateTitle),
                Views.require(view, R.id.topMenuLV));
    }
}
