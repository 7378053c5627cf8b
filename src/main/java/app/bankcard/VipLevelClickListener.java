/*
 * Opens the VipLevel activity when the VIP fragment's control is tapped, after recording the click
 * and playing the click sound through the fragment.
 */
package app.bankcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.VipLevel;

import java.util.Objects;

public final class VipLevelClickListener implements View.OnClickListener {
  public final VipFragment fragment;

  @Override
  public final void onClick(final View view) {
    VipFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);
    fragment.playSound(view, "click");
    // The intent is built from the fragment's context and started through startActivity.
    Context ctx = fragment.requireContext();
    Intent intent = new Intent(ctx, VipLevel.class);
    // Launching through the fragment needs it attached to a host, and requireContext above throws
    // IllegalStateException if it is not.
    fragment.startActivity(intent);
  }

  public VipLevelClickListener(VipFragment fragment) {
    this.fragment = fragment;
  }
}
