/*
 * Writes a date chosen in a DatePickerDialog into VipFragment's birthday field as year-month-day,
 * with the month and day zero-padded to two digits.
 */
package app.bankcard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.AppHelper;

public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final VipFragment fragment;

    public @Override
    final void onDateSet(DatePicker datePicker, int y, int m, int d) {
        VipFragment fragment = this.fragment;
        // The picker counts months from 0, so one is added; y 1990, m 2, d 7 gives "1990-03-07".
        ++m;
        String mStr = m < 10 ? AppHelper.concatWithInt("0", m) : String.valueOf(m);
        String dStr = d < 10 ? AppHelper.concatWithInt("0", d) : String.valueOf(d);
        fragment.binding.birthdayET.setText(y + "-" + mStr + "-" + dStr);
    }

    public DobDateSetListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
