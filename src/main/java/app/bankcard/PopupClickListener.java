package app.bankcard;

import android.view.View;

import app.ui.dialogs.AvatarSelectionState;
import app.ui.misc.ClickTracker;

/**
 * Tracks the click under "popup" and opens the avatar selection dialog with the fragment as its
 * owner.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final VipFragment fragment;

    public @Override
    final void onClick(View view) {
        VipFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        fragment.playSound(view, "popup");
        AvatarSelectionState stateDialog = new AvatarSelectionState(fragment.requireContext(), fragment);
        stateDialog.show();
    }

    public PopupClickListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
