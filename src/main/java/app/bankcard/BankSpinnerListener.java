/*
 * Updates the account-number input when a bank is chosen. Its prefix is drawn at the input's left
 * as a TextWatermarkDrawable and stored in the fragment's selectedBankPrefix.
 */
package app.bankcard;

import android.view.View;
import android.widget.AdapterView;

import app.ui.misc.TextWatermarkDrawable;

public class BankSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final AddBankCardFragment fragment;

  public BankSpinnerListener(AddBankCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    fragment.binding.firstInput.setCompoundDrawablesWithIntrinsicBounds(
        new TextWatermarkDrawable(fragment.banks.get(position).prefix, fragment.requireActivity()),
        null,
        null,
        null);
    // Padding grows by 17 per prefix character, e.g. a 3-character prefix gives 51, and an empty
    // prefix gives 0.
    fragment.binding.firstInput.setCompoundDrawablePadding(fragment.banks.get(position).prefix.length() *
                                                           17);
    if (!fragment.banks.get(position).prefix.isEmpty() && fragment.banks.get(position).prefix != null) {
      fragment.selectedBankPrefix = fragment.banks.get(position).prefix;
    } else {
      fragment.selectedBankPrefix = "";
    }
  }

  /**
   * Clearing the selection leaves selectedBankPrefix and the drawable as they were.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
