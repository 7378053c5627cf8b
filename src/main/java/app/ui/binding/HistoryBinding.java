/*
 * Keeps eleven of the history screen's views in public final fields, chosen from thirty-two
 * constructor arguments; the other twenty-one are dropped. No views are looked up here, so a
 * caller must find them and pass them in alphabetical order of the argument names after rootView.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the history screen: the type menu, the date and status filters with their dropdown icons,
 * the three column headers and the list. The header texts are accepted to keep the layout's order
 * and are not stored.
 */
public final class HistoryBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout contentLVLayout;
    public final Spinner dateSpinner;
    public final ImageView dropdownIV1;
    public final ImageView dropdownIV2;
    /**
     * The three header layouts are kept but none of their texts, so code reaching them through
     * this binding can act on each header only as a whole, for example on its visibility.
     */
    public final LinearLayout headerDepositWithdrawLayout;
    public final LinearLayout headerPromotionLayout;
    public final LinearLayout headerTransferLayout;
    public final ListView historyLV;
    public final Spinner statusSpinner;
    public final RecyclerView topMenuLV;

    /**
     * Header texts come in numbered runs: promoText1 to 5, text1 to 6 and transferText1 to 6. None
     * of them is stored, so a slip within a run changes nothing kept; a slip that crosses into a
     * stored slot binds the wrong view.
     */
    public HistoryBinding(ConstraintLayout rootView, ConstraintLayout contentLVLayout, Spinner dateSpinner, ImageView dropdownIV1, ImageView dropdownIV2, LinearLayout headerDepositWithdrawLayout, LinearLayout headerPromotionLayout, LinearLayout headerTransferLayout, ListView historyLV, TextView promoText1, TextView promoText2, TextView promoText3, TextView promoText4, TextView promoText5, LinearLayout spinnerLayout1, LinearLayout spinnerLayout2, Spinner statusSpinner, TextView statusTitle, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, RecyclerView topMenuLV, TextView transferText1, TextView transferText2, TextView transferText3, TextView transferText4, TextView transferText5, TextView transferText6, TextView trxDateTitle) {
        this.rootView = rootView;
        this.contentLVLayout = contentLVLayout;
        this.dateSpinner = dateSpinner;
        this.dropdownIV1 = dropdownIV1;
        this.dropdownIV2 = dropdownIV2;
        this.headerDepositWithdrawLayout = headerDepositWithdrawLayout;
        this.headerPromotionLayout = headerPromotionLayout;
        this.headerTransferLayout = headerTransferLayout;
        this.historyLV = historyLV;
        this.statusSpinner = statusSpinner;
        this.topMenuLV = topMenuLV;
    }
}
