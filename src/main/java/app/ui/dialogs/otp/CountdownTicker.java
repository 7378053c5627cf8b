/*
 * Runs one tick of the OTP resend countdown through the dialog's countdownHandler, once per
 * second. At zero it shows the resend button, hides the countdown and schedules nothing more.
 * Otherwise it decrements remainingSeconds, shows the time as mm:ss and posts the next tick.
 */
package app.ui.dialogs.otp;

import android.view.View;

import app.util.AppHelper;

public final class CountdownTicker implements Runnable {
    public final OtpDialog dialog;

    public CountdownTicker(OtpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        long seconds = dialog.remainingSeconds;
        if (seconds == 0L) {
            dialog.binding.resendButton.setVisibility(View.VISIBLE);
            dialog.binding.countdownLayout.setVisibility(View.GONE);
        } else {
            dialog.remainingSeconds = seconds - 1L;
            dialog.binding.resendButton.setVisibility(View.GONE);
            dialog.binding.countdownLayout.setVisibility(View.VISIBLE);
            long remaining = dialog.remainingSeconds;
            // For example, 125 remaining seconds split into 2 minutes and 5 seconds, shown as
            // 02:05. Values of 10 and above get no leading zero.
            long minutes = remaining / 60L;
            long secondsPart = remaining % 60L;
            String minuteText = minutes < 10L ? AppHelper.concatWithLong("0", minutes) : AppHelper.concatWithLong("", minutes);
            String secondText = secondsPart < 10L ? AppHelper.concatWithLong("0", secondsPart) : AppHelper.concatWithLong("", secondsPart);
            dialog.binding.countdownText.setText(minuteText + ":" + secondText);
            // The next tick is dialog.countdownRunnable, not this object. countdownHandler must be
            // non-null here.
            dialog.countdownHandler.postDelayed(dialog.countdownRunnable, 1000L);
        }
    }
}
