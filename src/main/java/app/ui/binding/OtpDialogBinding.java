/*
 * Inflates the OTP dialog layout and resolves its fifteen child views once, in the constructor.
 * inflate builds the view tree and hands it over; the constructor can also take a root that was
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvevel.lg.Customs.TacEditText;
import com.live.jim.R;

/**
 * Holds the OTP dialog views (OtpDialog): the mobile number, the six code fields, and the
 * resend button that the countdown swaps with its text.
 */
public final class OtpDialogBinding {
    /**
     * Buttons and the countdown layout are typed as View, so callers get only View methods on
     * them, such as click listeners and visibility.
     */
    public final View root;
    public final TextView countryCodeText;
    public final EditText phoneInput;
    public final View sendButton;
    public final TacEditText otpField1;
    public final TacEditText otpField2;
    public final TacEditText otpField3;
    public final TacEditText otpField4;
    public final TacEditText otpField5;
    public final TacEditText otpField6;
    public final View verifyButton;
    public final View resendButton;
    public final View countdownLayout;
    public final TextView countdownText;
    public final View cancelButton;
    public final View supportButton;

    /**
     * findViewById returns null when root has no child with the id, which leaves that field null.
     * If the found view's class doesn't match the field's type, the generic assignment throws
     * ClassCastException here.
     */
    public OtpDialogBinding(View root) {
        this.root = root;
        countryCodeText = root.findViewById(R.id.countryCodeTV);
        phoneInput = root.findViewById(R.id.phoneET);
        sendButton = root.findViewById(R.id.sendOtpBtn);
        otpField1 = root.findViewById(R.id.otpField1);
        otpField2 = root.findViewById(R.id.otpField2);
        otpField3 = root.findViewById(R.id.otpField3);
        otpField4 = root.findViewById(R.id.otpField4);
        otpField5 = root.findViewById(R.id.otpField5);
        otpField6 = root.findViewById(R.id.otpField6);
        verifyButton = root.findViewById(R.id.verifyOtpBtn);
        resendButton = root.findViewById(R.id.resendBtn);
        countdownLayout = root.findViewById(R.id.countdownLayout);
        countdownText = root.findViewById(R.id.countdownTV);
        cancelButton = root.findViewById(R.id.cancelBtn);
        supportButton = root.findViewById(R.id.supportBtn);
    }

    public static OtpDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent, so the view stays detached and the caller must place root
        // into a dialog or parent itself.
        return new OtpDialogBinding(inflater.inflate(R.layout.dialog_otp, null, false));
    }
}
