/*
 * Closes the add-bank-card form on tap by calling navigateBack on the fragment's listener, after
 * recording the click, so the listener must be a PersonalInfoActivity.
 */
package app.bankcard;

import android.view.View;

import app.ui.misc.ClickTracker;

import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import java.util.Objects;

public final class AddBankCardCloseClickListener implements View.OnClickListener {
  public final AddBankCardFragment fragment;

  @Override
  public final void onClick(final View view) {
    final AddBankCardFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);

    PersonalInfoActivity activity = (PersonalInfoActivity) fragment.listener;
    activity.navigateBack();
  }

  public AddBankCardCloseClickListener(AddBankCardFragment fragment) {
    this.fragment = fragment;
  }
}
