/*
 * Stores the views of one bet slip row as the caller passes them in; no lookup is made here, so
 * whoever builds it must pass the seven column texts in the order the fields are numbered.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one bet slip row: seven column texts inside a content layout, under a relative root.
 */
public final class BettingRecordItemBinding {
    public final RelativeLayout root;
    public final LinearLayout contentLayout;
    public final TextView contentText1;
    public final TextView contentText2;
    public final TextView contentText3;
    public final TextView contentText4;
    public final TextView contentText5;
    public final TextView contentText6;
    public final TextView contentText7;

    /**
     * Every argument is stored as given and nothing is checked, so a null passed in stays null in
     * its field until it is used.
     */
    public BettingRecordItemBinding(RelativeLayout root, LinearLayout contentLayout, TextView contentText1, TextView contentText2, TextView contentText3, TextView contentText4, TextView contentText5, TextView contentText6, TextView contentText7) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.contentText1 = contentText1;
        this.contentText2 = contentText2;
        this.contentText3 = contentText3;
        this.contentText4 = contentText4;
        this.contentText5 = contentText5;
        this.contentText6 = contentText6;
        this.contentText7 = contentText7;
    }
}
