/*
 * Opens a date picker preset to today and, in the same step, builds a 24-hour time picker preset
 * to the current time and stores it on the host; only the date dialog is shown here, and the
 * host's dateSetListener and timeSetListener receive the picked values.
 */
package app.deposit.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import app.ui.misc.ClickTracker;

public final class DateTimePickerListener implements View.OnClickListener {
    public final BankDepositFragment host;

    public DateTimePickerListener(final BankDepositFragment host) {
        this.host = host;
    }
    
    public final void onClick(final View view) {
        final BankDepositFragment host = this.host;
        Objects.requireNonNull(host);
        ClickTracker.getInstance().track(view);
        final Calendar instance = Calendar.getInstance();
        final int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is
        // passed through unchanged.
        final int month = instance.get(Calendar.MONTH);
        final int day = instance.get(Calendar.DAY_OF_MONTH);
        final int hour = instance.get(Calendar.HOUR_OF_DAY);
        final int minute = instance.get(Calendar.MINUTE);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(host.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, host.dateSetListener, year, month, day);
        host.timePickerDialog = new TimePickerDialog(host.getContext(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, host.timeSetListener, hour, minute, true);
        datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        host.timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Capping the max date at the current moment stops a date after today from being picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
