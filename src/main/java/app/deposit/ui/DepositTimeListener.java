/*
 * Formats the picked time as zero-padded HH:mm, appends it after a space to the host's
 * depositTime, then shows the result in subtitleText.
 */
package app.deposit.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.util.AppHelper;

public class DepositTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final BankDepositFragment host;


    public DepositTimeListener(BankDepositFragment mhost) {
        this.host = mhost;
    }

    @Override
    public void onTimeSet(TimePicker view, int hours, int minutes) {
        String h, m;
        h = String.valueOf(hours);
        m = String.valueOf(minutes);
        // Padding example: 9 hours and 5 minutes give "09" and "05", so "09:05" is appended;
        // values of 10 or more are used as they are.
        h = (hours < 10) ? AppHelper.concatWithInt("0", hours) : h;
        m = (minutes < 10) ? AppHelper.concatWithInt("0", minutes) : m;
        String new_time = AppHelper.concatThree(h,":",m);
        // This appends rather than replaces, so whatever depositTime already holds stays in front
        // of the time.
        host.depositTime = this.host.depositTime + " " + new_time;
        host.binding.subtitleText.setText(host.depositTime);
    }
}
