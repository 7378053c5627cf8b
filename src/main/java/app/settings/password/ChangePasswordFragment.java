/*
 * Shows the change-password form inside the settings dialog. onCreateView inflates the layout,
 * checks that every required view exists and gathers them into a SubmitFormBinding. onViewCreated
 * then wires the submit button and the three eye icons to their listeners. Those listeners reach
 * back into this fragment's public binding and password fields, so the binding must exist before
 * any of them runs. The submit listener copies the typed texts into the string fields and
 * validates them, and each toggle listener flips one EditText between masked and plain text.
 */
package app.settings.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.games.BaseFragment;
import app.ui.binding.SubmitFormBinding;

import com.live.jim.R;

public class ChangePasswordFragment extends BaseFragment {
    /**
     * Set only in onCreateView once all views are found; it is null before that, and the listeners
     * read it without checks.
     */
    public SubmitFormBinding binding;

    /**
     * These three are filled from the EditTexts by the submit listener on each click, so they hold
     * the last submitted values.
     */
    public String confirmPassword;
    public String currentPassword;
    public String newPassword;

    /**
     * Starts all three passwords as empty strings so they are never null before the first submit.
     */
    public ChangePasswordFragment() {
        this.currentPassword = "";
        this.newPassword = "";
        this.confirmPassword = "";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the view is returned to the fragment system, which
        // attaches it.
        View inflate = layoutInflater.inflate(R.layout.fragment_change_password, viewGroup, false);
        // id is set before each lookup, so when a lookup fails it still names the view that was
        // missing, and the exception at the end reports that view.
        int id = R.id.ConfirmPassword;
        TextView confirmLabel = (TextView) inflate.findViewById(id);
        // Each required view is looked up in turn; a null at any level skips all the inner lookups
        // and falls through to the throw below.
        if (confirmLabel != null) {
            id = R.id.ConfirmPasswordEditText;
            EditText confirmEditText = (EditText) inflate.findViewById(id);
            if (confirmEditText != null) {
                id = R.id.NewPassword;
                TextView newLabel = (TextView) inflate.findViewById(id);
                if (newLabel != null) {
                    id = R.id.NewPasswordEditText;
                    EditText newEditText = (EditText) inflate.findViewById(id);
                    if (newEditText != null) {
                        id = R.id.OldPassword;
                        TextView oldLabel = (TextView) inflate.findViewById(id);
                        if (oldLabel != null) {
                            id = R.id.OldPasswordEditText;
                            EditText oldEditText = (EditText) inflate.findViewById(id);
                            if (oldEditText != null) {
                                id = R.id.change_password_main;
                                LinearLayout mainLayout = (LinearLayout) inflate.findViewById(id);
                                if (mainLayout != null) {
                                    id = R.id.confirmBtn;
                                    Button button = (Button) inflate.findViewById(id);
                                    if (button != null) {
                                        id = R.id.confirmHidePasswordBtn;
                                        ImageView confirmToggle = (ImageView) inflate.findViewById(id);
                                        if (confirmToggle != null) {
                                            id = R.id.confirm_password_input;
                                            LinearLayout confirmInput = (LinearLayout) inflate.findViewById(id);
                                            if (confirmInput != null) {
                                                id = R.id.newHidePasswordBtn;
                                                ImageView newToggle = (ImageView) inflate.findViewById(id);
                                                if (newToggle != null) {
                                                    id = R.id.new_password_input;
                                                    LinearLayout newInput = (LinearLayout) inflate.findViewById(id);
                                                    if (newInput != null) {
                                                        id = R.id.oldHidePasswordBtn;
                                                        ImageView oldToggle = (ImageView) inflate.findViewById(id);
                                                        if (oldToggle != null) {
                                                            id = R.id.old_password_input;
                                                            LinearLayout oldInput = (LinearLayout) inflate.findViewById(id);
                                                            if (oldInput != null) {
                                                                id = R.id.pwFormatLabel;
                                                                TextView formatLabel = (TextView) inflate.findViewById(id);
                                                                if (formatLabel != null) {
                                                                    // The cast requires the layout root to be a
                                                                    // RelativeLayout; any other root type throws
                                                                    // ClassCastException.
                                                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                    // The arguments go in this order: root; label and
                                                                    // EditText for confirm, new and old; main layout;
                                                                    // button; then icon and input row for confirm, new
                                                                    // and old; then the format label.
                                                                    this.binding = new SubmitFormBinding(relativeLayout, confirmLabel, confirmEditText, newLabel, newEditText,
                                                                            oldLabel, oldEditText, mainLayout, button, confirmToggle,
                                                                            confirmInput, newToggle, newInput, oldToggle, oldInput,
                                                                            formatLabel);
                                                                    return relativeLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // iconOne, iconTwo and iconThree are the confirm, new and old eye icons, matching the
        // order they were passed to the binding.
        this.binding.submitButton.setOnClickListener(new SubmitPasswordChangeListener(this));
        this.binding.iconThree.setOnClickListener(new OldPasswordToggleListener(this));
        this.binding.iconTwo.setOnClickListener(new NewPasswordToggleListener(this));
        this.binding.iconOne.setOnClickListener(new ConfirmPasswordToggleListener(this));
    }
}
