package app.bankcard;

import android.view.View;

import app.ui.dialogs.AvatarSelectionState;
import app.ui.misc.ClickTracker;

/**
 * Tracks the click under "popup" and opens the avatar selection dialog with the fragment as its
 * owner.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final PersonalInfoFragment fragment;

    public @Override
    final void onClick(View view) {
        PersonalInfoFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        fragment.trackView(view, "popup");
        AvatarSelectionState stateDialog = new AvatarSelectionState(fragment.requireContext(), fragment);
        stateDialog.show();
    }

    public PopupClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
