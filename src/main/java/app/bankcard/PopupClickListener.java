/*
 * On click, records the tap, plays the "popup" sound and opens an AvatarDialog bound to
 * VipFragment; requireContext makes a detached fragment throw instead of opening the dialog.
 */
package app.bankcard;

import android.view.View;

import app.ui.dialogs.AvatarDialog;
import app.ui.misc.ClickTracker;

public final class PopupClickListener implements View.OnClickListener {
    public final VipFragment fragment;

    public @Override
    final void onClick(View view) {
        VipFragment fragment = this.fragment;
        ClickTracker.getInstance().track(view);
        fragment.playSound(view, "popup");
        AvatarDialog avatarDialog = new AvatarDialog(fragment.requireContext(), fragment);
        avatarDialog.show();
    }

    public PopupClickListener(VipFragment fragment) {
        this.fragment = fragment;
    }
}
