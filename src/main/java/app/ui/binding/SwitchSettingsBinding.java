/*
 * Holds a settings panel under a RelativeLayout root: a title and a subtitle, then three
 * SwitchCompat toggles.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchSettingsBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final SwitchCompat firstSwitch;
    public final TextView firstLabel;
    public final TextView firstValue;
    public final SwitchCompat secondSwitch;
    public final TextView secondLabel;
    public final TextView secondValue;
    public final SwitchCompat thirdSwitch;

    /**
     * Of thirteen arguments, ten are kept; the three LinearLayouts are dropped. The first two
     * switches each come with a label and a value text. thirdSwitch has neither, and the unstored
     * spareLayout2 follows it as the last argument.
     */
    public SwitchSettingsBinding(RelativeLayout rootLayout, TextView titleText, TextView subtitleText, SwitchCompat firstSwitch, TextView firstLabel, LinearLayout spareLayout, TextView firstValue, SwitchCompat secondSwitch, TextView secondLabel, LinearLayout spareLayout1, TextView secondValue, SwitchCompat thirdSwitch, LinearLayout spareLayout2) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstSwitch = firstSwitch;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondSwitch = secondSwitch;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.thirdSwitch = thirdSwitch;
    }
}
