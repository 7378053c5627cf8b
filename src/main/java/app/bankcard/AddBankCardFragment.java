/*
 * Shows the add-bank-card form. onCreateView inflates the layout and builds a FormPanelBinding
 * from its views. onViewCreated then queues the bank-list request, wires the dropdown, close and
 * submit icons, and restricts what can be typed into the holder-name input. When BankListCallback
 * gets the list, it stores the JSON array in bankListJson and calls populateBanks, which fills
 * banks and the spinner. BankSpinnerListener then sets selectedBankPrefix from the chosen item.
 * These helpers read and write this fragment's public fields directly, so binding must be set
 * before any of them run.
 */
package app.bankcard;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.games.BaseFragment;
import app.net.ApiClient;
import app.ui.binding.FormPanelBinding;
import app.ui.misc.LoadingDialog;

import com.live.jim.R;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AddBankCardFragment extends BaseFragment {
  public FormPanelBinding binding;
  /**
   * Must be a PersonalInfoActivity at runtime, because the reply callback and the close listener
   * cast it to one.
   */
  public BankCardListener listener;
  /**
   * The caller's card list. When it is non-empty, its first card's account name becomes the fixed
   * holder name.
   */
  public ArrayList<BankCard> accounts;
  public ArrayList<BankItem> banks;
  public JSONArray bankListJson;
  public String selectedBankName;
  public String selectedBankPrefix;

  public interface BankCardListener {}

  /**
   * This constructor leaves listener and accounts null, so onViewCreated's accounts.size() needs
   * the two-argument constructor.
   */
  public AddBankCardFragment() {}

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    new LoadingDialog(requireActivity());

    // Loading is shown before the request is queued, and BankListCallback hides it on both its
    // success and failure paths.
    showLoading(true);
    ApiClient apiClient = ApiClient.getInstance();
    Call<ResponseBody> call = apiClient.getApi().getBankList();
    // enqueue returns at once, and the spinner is only filled when the reply arrives, so banks
    // stays unset until then.
    call.enqueue(new BankListCallback(this));

    binding.leftIcon.setOnClickListener(new SpinnerClickListener(this));
    binding.iconImage.setOnClickListener(new AddBankCardCloseClickListener(this));
    binding.rightIcon.setOnClickListener(new SubmitClickListener(this));

    // With at least one saved card, the holder name is shown as a label and the editable input is
    // hidden. With an empty list the input stays visible and editable.
    if (accounts.size() > 0) {
      selectedBankName = accounts.get(0).bankAccountName;
      binding.secondLabel.setText(selectedBankName);
      binding.secondInput.setVisibility(View.GONE);
      binding.secondLabel.setVisibility(View.VISIBLE);
    }

    // Only letters, digits, '@', apostrophes and spaces are accepted
    InputFilter inputFilter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                 int dend) {
        // Every character of the inserted range is checked, and a single disallowed one rejects
        // the whole insertion, e.g. pasting "Ann-Lee" inserts nothing because of '-'.
        for (int i = start; i < end; i++) {
          if (!Character.isLetterOrDigit(source.charAt(i)) && source.charAt(i) != '@' &&
              source.charAt(i) != '\'' && source.charAt(i) != ' ') {
            // Returning "" replaces the inserted text with nothing, while returning null below
            // accepts it unchanged.
            return "";
          }
        }
        return null;
      }
    };
    // setFilters replaces any filters already on the input, including ones declared in the layout.
    binding.secondInput.setFilters(new InputFilter[]{inputFilter});
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false, so the fragment system attaches the returned view to the container.
    View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
    // id is updated before each lookup, so when one is missing the exception below names exactly
    // that view, e.g. an absent spinner leaves id as R.id.bankNameSpinner.
    int id = R.id.addBankHintTV;
    TextView viewById = (TextView) view.findViewById(id);
    if (viewById != null) {
      id = R.id.backIV;
      ImageView imageView = (ImageView) view.findViewById(id);
      if (imageView != null) {
        id = R.id.bankAccountNumberET;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
          id = R.id.bankAccountNumberLayout;
          LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
          if (linearLayout != null) {
            id = R.id.bankAccountNumberTV;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
              id = R.id.bankHolderNameET;
              EditText editText2 = (EditText) view.findViewById(id);
              if (editText2 != null) {
                id = R.id.bankHolderNameLayout;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                if (linearLayout2 != null) {
                  id = R.id.bankHolderNameTV;
                  TextView textView2 = (TextView) view.findViewById(id);
                  if (textView2 != null) {
                    id = R.id.bankHolderNameTitle;
                    TextView textView3 = (TextView) view.findViewById(id);
                    if (textView3 != null) {
                      id = R.id.bankNameLayout;
                      LinearLayout linearLayout3 = (LinearLayout) view.findViewById(id);
                      if (linearLayout3 != null) {
                        id = R.id.bankNameSpinner;
                        Spinner spinner = (Spinner) view.findViewById(id);
                        if (spinner != null) {
                          id = R.id.bankNameTitle;
                          TextView textView4 = (TextView) view.findViewById(id);
                          if (textView4 != null) {
                            id = R.id.dropdownIV;
                            ImageView imageView2 = (ImageView) view.findViewById(id);
                            if (imageView2 != null) {
                              id = R.id.guideline1;
                              Guideline guideline1 = (Guideline) view.findViewById(id);
                              if (guideline1 != null) {
                                id = R.id.guideline2;
                                Guideline guideline2 = (Guideline) view.findViewById(id);
                                if (guideline2 != null) {
                                  id = R.id.guideline3;
                                  Guideline guideline3 = (Guideline) view.findViewById(id);
                                  if (guideline3 != null) {
                                    id = R.id.spinnerLayout;
                                    LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                                    if (linearLayout4 != null) {
                                      id = R.id.submitIV;
                                      ImageView imageView3 = (ImageView) view.findViewById(id);
                                      if (imageView3 != null) {
                                        // The binding is created only after every lookup has
                                        // succeeded, and the layout's root must be a
                                        // ConstraintLayout for the cast to hold.
                                        this.binding = new FormPanelBinding((ConstraintLayout) view, viewById, imageView, editText, linearLayout, textView, editText2, linearLayout2, textView2, textView3, linearLayout3, spinner, textView4, imageView2, guideline1, guideline2, guideline3, linearLayout4, imageView3);
                                        return view;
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
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public AddBankCardFragment(BankCardListener listener, ArrayList<BankCard> accounts) {
    this.listener = listener;
    this.accounts = accounts;
  }

  /**
   * Rebuilds banks from bankListJson and binds it to the category spinner. Missing keys fall back
   * to 0 for id and to empty strings for the text fields.
   */
  public static void populateBanks(AddBankCardFragment addBankCardFragment) {
    Objects.requireNonNull(addBankCardFragment);
    addBankCardFragment.banks = new ArrayList<>();
    // A parse error stops the loop, but items already added stay and the adapter is still set,
    // e.g. a failure at index 2 of 5 leaves two banks. A null bankListJson is also caught here,
    // and an empty list is bound.
    try {
      for (int i = 0; i < addBankCardFragment.bankListJson.length(); i++) {
        JSONObject value = addBankCardFragment.bankListJson.getJSONObject(i);
        BankItem bank = new BankItem(value.optInt("id"),
                                     value.optString("name", ""),
                                     value.optString("img", ""),
                                     value.optString("min_deposit", ""),
                                     value.optString("max_deposit", ""),
                                     value.optString("min_withdrawal", ""),
                                     value.optString("max_withdrawal", ""),
                                     value.optString("prefix", ""));
        addBankCardFragment.banks.add(bank);
      }
    } catch (Exception e) {
    }
    // Each row shows BankItem.toString, i.e. the bank name, in the dropdownTV text view of the
    // dropdown_item layout.
    ArrayAdapter<BankItem> arrayAdapter = new ArrayAdapter<BankItem>(
    addBankCardFragment.binding.rootLayout.getContext(),
    R.layout.dropdown_item,
    R.id.dropdownTV,
    addBankCardFragment.banks);


    addBankCardFragment.binding.categorySpinner.setAdapter(arrayAdapter);
    // A new BankSpinnerListener is attached on each call, so later selections update the prefix on
    // this fragment.
    addBankCardFragment.binding.categorySpinner.setOnItemSelectedListener(
        new BankSpinnerListener(addBankCardFragment));
  }
}
