/*
 * Reacts to a tap on an avatar row by recording the click, playing the click sound and moving the
 * dialog's selection to this row.
 */
package app.bankcard;

import android.view.View;

import app.ui.dialogs.AvatarDialog;
import app.ui.misc.ClickTracker;

import com.ixvevel.lg.AppDelegate;

import java.util.Objects;

/**
 * Moves the avatar selection to this position; the adapter's listener must be an
 * AvatarDialog.
 */
public final class AvatarClickListener implements View.OnClickListener {
  public final AvatarAdapter adapter;
  public final AvatarItem avatar;
  public final int position;

  @Override
  public final void onClick(View view) {
    AvatarAdapter adapter = this.adapter;
    int position = this.position;
    Objects.requireNonNull(adapter);
    ClickTracker.getInstance().track(view);
    AppDelegate.playSound("click");

    AvatarAdapter.AvatarSelectListener listener = adapter.selectListener;
    AvatarDialog avatarDialog = (AvatarDialog) listener;
    // The old index is read before it is overwritten so its flag can be cleared, e.g. moving from
    // 1 to 4 unsets item 1 and sets item 4. Tapping the current item clears and then sets the same
    // flag, leaving it chosen.
    int oldSelection = avatarDialog.selectedPosition;
    avatarDialog.selectedPosition = position;
    avatarDialog.avatars.get(oldSelection).chosen = false;
    avatarDialog.avatars.get(position).chosen = true;
    // The refresh rebinds the visible rows so their borders match the new flags.
    adapter.notifyDataSetChanged();
  }

  public AvatarClickListener(AvatarAdapter adapter, AvatarItem avatar, int position) {
    this.adapter = adapter;
    this.avatar = avatar;
    this.position = position;
  }
}
