/*
 * Binds one history row view and exposes three column groups: the six-text contentLayout group,
 * the six-text transferContentLayout group and the five-text promoContentLayout group. bind casts
 * the row root to LinearLayout, fetches all twenty children by id through Views.require, and
 * passes them to the constructor in the positional order the constructor declares. The constructor
 * only stores references; it sets no text or visibility, so choosing and filling a group is left
 * to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jim.R;

/**
 * Holds one history row: the six-column deposit/withdraw layout, the transfer layout and the
 * promotion layout, of which the adapter shows one.
 */
public final class DepositHistoryBinding {
    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView contentText1;
    public final TextView contentText2;
    public final TextView contentText3;
    public final TextView contentText4;
    public final TextView contentText5;
    public final TextView contentText6;
    public final LinearLayout transferContentLayout;
    public final TextView transferContentText1;
    public final TextView transferContentText2;
    public final TextView transferContentText3;
    public final TextView transferContentText4;
    public final TextView transferContentText5;
    public final TextView transferContentText6;
    /**
     * The promo group stops at promoContentText5, one column fewer than the other two groups, so
     * code that fills every group with a loop of six would find no sixth promo view.
     */
    public final LinearLayout promoContentLayout;
    public final TextView promoContentText1;
    public final TextView promoContentText2;
    public final TextView promoContentText3;
    public final TextView promoContentText4;
    public final TextView promoContentText5;

    /**
     * The twenty-one parameters arrive group by group, each layout followed by its texts; because
     * so many share the TextView type, a shifted argument still compiles and puts text into the
     * wrong column.
     */
    public DepositHistoryBinding(LinearLayout rootView, LinearLayout contentLayout, TextView contentText1, TextView contentText2, TextView contentText3, TextView contentText4, TextView contentText5, TextView contentText6, LinearLayout transferContentLayout, TextView transferContentText1, TextView transferContentText2, TextView transferContentText3, TextView transferContentText4, TextView transferContentText5, TextView transferContentText6, LinearLayout promoContentLayout, TextView promoContentText1, TextView promoContentText2, TextView promoContentText3, TextView promoContentText4, TextView promoContentText5) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.contentText1 = contentText1;
        this.contentText2 = contentText2;
        this.contentText3 = contentText3;
        this.contentText4 = contentText4;
        this.contentText5 = contentText5;
        this.contentText6 = contentText6;
        this.transferContentLayout = transferContentLayout;
        this.transferContentText1 = transferContentText1;
        this.transferContentText2 = transferContentText2;
        this.transferContentText3 = transferContentText3;
        this.transferContentText4 = transferContentText4;
        this.transferContentText5 = transferContentText5;
        this.transferContentText6 = transferContentText6;
        this.promoContentLayout = promoContentLayout;
        this.promoContentText1 = promoContentText1;
        this.promoContentText2 = promoContentText2;
        this.promoContentText3 = promoContentText3;
        this.promoContentText4 = promoContentText4;
        this.promoContentText5 = promoContentText5;
    }

    /**
     * The root must be the row's LinearLayout or the cast throws ClassCastException. The id list
     * mirrors the constructor with the root first: for example, the eighth lookup,
     * transferContentLayout, fills the ninth parameter.
     */
    public static DepositHistoryBinding bind(View view) {
        return new DepositHistoryBinding((LinearLayout) view,
                Views.require(view, R.id.contentLayout),
                Views.require(view, R.id.contentText1),
                Views.require(view, R.id.contentText2),
                Views.require(view, R.id.contentText3),
                Views.require(view, R.id.contentText4),
                Views.require(view, R.id.contentText5),
                Views.require(view, R.id.contentText6),
                Views.require(view, R.id.transferContentLayout),
                Views.require(view, R.id.transferContentText1),
                Views.require(view, R.id.transferContentText2),
                Views.require(view, R.id.transferContentText3),
                Views.require(view, R.id.transferContentText4),
                Views.require(view, R.id.transferContentText5),
                Views.require(view, R.id.transferContentText6),
                Views.require(view, R.id.promoContentLayout),
                Views.require(view, R.id.promoContentText1),
                Views.require(view, R.id.promoContentText2),
                Views.require(view, R.id.promoContentText3),
                Views.require(view, R.id.promoContentText4),
                Views.require(view, R.id.promoContentText5));
    }
}
