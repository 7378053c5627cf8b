package app.bankcard;

import android.app.DatePickerDialog;
import android.view.View;

import app.ui.misc.ClickTracker;

import java.util.Calendar;

/**
 * Opens a birthday picker, but only while the VIP profile has no birthday. It starts on today's
 * date and cannot go past today.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final VipFragment fragment;

    public DatePickerClickListener(VipFragment vipFragment) {
        this.fragment = vipFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VipFragment vipFragment = this.fragment;
        ClickTracker.getInstance().track(view);
        vipFragment.playSound(view, "click");
        if (vipFragment.birthdayEmpty) {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH (zero-based, as DatePickerDialog
            // expects) and 1 is YEAR.
            int day = calendar.get(5);
            int month = calendar.get(2);
            int year = calendar.get(1);
            vipFragment.datePickerDialog = new DatePickerDialog(vipFragment.getContext(), new DobDateSetListener(vipFragment), year, month, day);
            // The limit is "now", so birthdays in the future cannot be chosen.
            vipFragment.datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            vipFragment.datePickerDialog.show();
        }
    }
}
