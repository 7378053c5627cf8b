package app.bankcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.VipLevel;

import java.util.Objects;

/**
 * Opens the VIP level screen after tracking the click and reporting a "click" user event.
 */
public final class VipLevelClickListener implements View.OnClickListener {
  public final VipFragment fragment;

  @Override
  public final void onClick(final View view) {
    VipFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);
    fragment.onUserEvent(view, "click");
    // The intent is built from the context returned by g0() and started through p0.
    Context ctx = fragment.g0();
    Intent intent = new Intent(ctx, VipLevel.class);
    fragment.p0(intent);
  }

  public VipLevelClickListener(VipFragment fragment) {
    this.fragment = fragment;
  }
}
