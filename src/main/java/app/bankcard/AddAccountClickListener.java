/*
 * Handles the add-account tap on the bank cards list. When the owner's limit is positive and there
 * are fewer cards than the limit, it swaps an AddBankCardFragment into the activity's frame
 * container. When the list is already full, it shows an error toast with the limit filled into the
 * message. The owner's listener is cast to PersonalInfoActivity to reach its fragment manager and
 * binding, so it must be one.
 */
package app.bankcard;

import android.view.View;

import app.games.AppUtils;
import app.ui.misc.ClickTracker;

import com.live.jim.R;
import com.ixvevel.lg.PersonalInfo.PersonalInfoActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import errors.reporting.CrashLogger;

import java.util.ArrayList;
import java.util.Objects;

public final class AddAccountClickListener implements View.OnClickListener {
  public final BankCardsFragment owner;

  @Override
  public final void onClick(final View view) {
    BankCardsFragment fragment = this.owner;
    Objects.requireNonNull(fragment);
    ClickTracker.getInstance().track(view);
    // A limit of zero or less opens nothing and only calls CrashLogger.logMessage with the message.
    if (fragment.limit > 0) {
      // A size equal to the limit already counts as full, e.g. a limit of 3 with 3 cards shows the
      // toast instead of opening the form.
      if (fragment.cards.size() >= fragment.limit) {
        String message = String.format(fragment.getString(R.string.acc_limit_err),
                                       String.valueOf(fragment.limit));
        AppUtils.getInstance().showToast(fragment.requireActivity(), Boolean.FALSE, message);
      } else {
        BankCardsFragment.CardSelectListener listener = fragment.listener;
        ArrayList<BankCard> cards = fragment.cards;
        // The same list object goes to the new fragment, whose constructor stores it as its
        // accounts field.
        PersonalInfoActivity activity = (PersonalInfoActivity) listener;
        Objects.requireNonNull(activity);
        AddBankCardFragment addBankCardFragment = new AddBankCardFragment(activity, cards);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Objects.requireNonNull(fragmentManager);
        FragmentTransaction fm = fragmentManager.beginTransaction();
        // replace removes whatever fragment is in the container, and no back-stack entry is added
        // here.
        fm.replace(activity.binding.frameContainer.getId(), addBankCardFragment, null);
        fm.commit();
      }
    } else {
      CrashLogger.logMessage("Bank Card Limit not in positive integer.");
    }
  }

  public AddAccountClickListener(BankCardsFragment owner) {
    this.owner = owner;
  }
}
