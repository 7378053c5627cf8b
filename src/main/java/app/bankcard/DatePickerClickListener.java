/*
 * On a click, records it, plays the click sound and, only while the birthday is empty, opens a
 * date picker on today's date whose choice goes to DobDateSetListener.
 */
package app.bankcard;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final VipFragment fragment;

    public DatePickerClickListener(VipFragment vipFragment) {
        this.fragment = vipFragment;
    }

    @Override
    public final void onClick(View view) {
        VipFragment vipFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        vipFragment.playSound(view, "click");
        // Once a birthday is set the click only tracks and plays the sound.
        if (vipFragment.birthdayEmpty) {
            Calendar calendar = Calendar.getInstance();
            // MONTH is zero-based, as DatePickerDialog expects.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            vipFragment.datePickerDialog = new DatePickerDialog(vipFragment.getContext(), new DobDateSetListener(vipFragment), year, month, day);
            // Capping at now keeps future dates out of the picker.
            vipFragment.datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            vipFragment.datePickerDialog.show();
        }
    }
}
