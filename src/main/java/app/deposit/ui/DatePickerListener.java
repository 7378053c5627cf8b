/*
 * Formats the date picked in a DatePickerDialog as year-month-day, stores it in the owning
 * BankDepositFragment's depositTime and then opens that fragment's time picker.
 */
package app.deposit.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util.AppHelper;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final BankDepositFragment owner;

    public DatePickerListener(BankDepositFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        String selectedDate = year + "-";
        // The picker's month is zero-based, hence the +1: index 8 becomes "09" through the "0"
        // branch, and index 9 becomes "10".
        if (month + 1 < 10) {
            selectedDate += AppHelper.concatWithInt("0", month + 1) + "-";
        } else {
            selectedDate += (month + 1) + "-";
        }

        if (day < 10) {
            selectedDate += AppHelper.concatWithInt("0", day);
        } else {
            selectedDate += day;
        }
        owner.depositTime = selectedDate;
        owner.timePickerDialog.show();
    }
}
