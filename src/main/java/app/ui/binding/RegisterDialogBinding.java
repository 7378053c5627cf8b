/*
 * Looks up each view of the registration dialog layout once, so the dialog works with typed fields
 * instead of repeated findViewById calls. inflate builds the layout with no parent and passes its
 * root to the constructor, which fills every field from that root. Unlike the bindings that use
 * Views.require, it calls findViewById directly, so an id absent from the layout leaves its field
 * null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvevel.lg.Customs.TacEditText;
import com.live.jim.R;

/**
 * Holds the registration dialog views (RegisterDialog): account fields, the mobile number with its
 * country prefix, and the six TAC fields.
 */
public final class RegisterDialogBinding {
    public final View root;
    public final View closeButton;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final TextView countryCodeText;
    public final EditText phoneInput;
    public final View requestTacButton;
    /**
     * The six code fields are separate fields, not an array, and the focus tasks reach them by
     * name, such as tacField5.
     */
    public final TacEditText tacField1;
    public final TacEditText tacField2;
    public final TacEditText tacField3;
    public final TacEditText tacField4;
    public final TacEditText tacField5;
    public final TacEditText tacField6;
    public final View registerButton;
    public final View loginButton;
    public final View supportButton;

    /**
     * Takes a root that is already inflated; each lookup searches that root's whole subtree, so
     * every id must be unique within it.
     */
    public RegisterDialogBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.closeBtn);
        usernameInput = root.findViewById(R.id.usernameET);
        passwordInput = root.findViewById(R.id.passwordET);
        countryCodeText = root.findViewById(R.id.countryCodeTV);
        phoneInput = root.findViewById(R.id.phoneET);
        requestTacButton = root.findViewById(R.id.requestTacBtn);
        tacField1 = root.findViewById(R.id.tacField1);
        tacField2 = root.findViewById(R.id.tacField2);
        tacField3 = root.findViewById(R.id.tacField3);
        tacField4 = root.findViewById(R.id.tacField4);
        tacField5 = root.findViewById(R.id.tacField5);
        tacField6 = root.findViewById(R.id.tacField6);
        registerButton = root.findViewById(R.id.registerBtn);
        loginButton = root.findViewById(R.id.loginBtn);
        supportButton = root.findViewById(R.id.supportBtn);
    }

    /**
     * Passing attachToRoot false with a null parent returns the layout's own root view, which the
     * caller then sets as the dialog content.
     */
    public static RegisterDialogBinding inflate(LayoutInflater inflater) {
        return new RegisterDialogBinding(inflater.inflate(R.layout.dialog_register, null, false));
    }
}
