/*
 * Shows the user's rebate totals and lets them collect part of the available rebate. onCreateView
 * looks up every view in the layout, failing with the name of the first one missing, and builds a
 * FragmentMyRebateBinding. It then starts fetchRebate, wires the submit icon and the withdraw
 * field's drawable, and shows the stored currency. The fetch callback passes the results object to
 * applyRebate, which fills the two read-only rebate fields and keeps the available amount in
 * availableRebate for the drawable tap to copy into the withdraw field. Loading is shown before
 * the request and hidden first in both callback paths.
 */
package app.rebate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.net.ApiClient;
import app.ui.binding.FragmentMyRebateBinding;

import com.live.jim.R;
import com.ixvevel.lg.Customs.CustomEditText;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRebateFragment extends BaseFragment {
    /**
     * Holds the raw available amount from the last successful fetch. It is null until the first
     * reply arrives, so tapping the fill-in drawable before then does nothing.
     */
    public String availableRebate;
    /**
     * Assigned in onCreateView before the request is sent; the fetch reply and the click listeners
     * read views through it.
     */
    public FragmentMyRebateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_rebate, container, false);
        // missingId tracks the view being looked up at each step, so the exception at the end of
        // the method names the first view not found. Once one lookup fails, all later lookups are
        // skipped.
        int missingId = R.id.availRebateET;
        EditText availRebateInput = (EditText) view.findViewById(R.id.availRebateET);
        if (availRebateInput != null) {
            missingId = R.id.availRebateIV;
            ImageView availRebateIcon = (ImageView) view.findViewById(R.id.availRebateIV);
            if (availRebateIcon != null) {
                missingId = R.id.availRebateTitle;
                TextView availRebateTitle = (TextView) view.findViewById(R.id.availRebateTitle);
                if (availRebateTitle != null) {
                    missingId = R.id.availRebateTitleLayout;
                    ConstraintLayout availRebateTitleLayout = (ConstraintLayout) view.findViewById(R.id.availRebateTitleLayout);
                    if (availRebateTitleLayout != null) {
                        missingId = R.id.clearBtn;
                        ImageView clearButton = (ImageView) view.findViewById(R.id.clearBtn);
                        if (clearButton != null) {
                            missingId = R.id.currencyTV;
                            TextView currencyText = (TextView) view.findViewById(R.id.currencyTV);
                            if (currencyText != null) {
                                missingId = R.id.totalRebateET;
                                EditText totalRebateInput = (EditText) view.findViewById(R.id.totalRebateET);
                                if (totalRebateInput != null) {
                                    missingId = R.id.totalRebateIV;
                                    ImageView totalRebateIcon = (ImageView) view.findViewById(R.id.totalRebateIV);
                                    if (totalRebateIcon != null) {
                                        missingId = R.id.totalRebateTitle;
                                        TextView totalRebateTitle = (TextView) view.findViewById(R.id.totalRebateTitle);
                                        if (totalRebateTitle != null) {
                                            missingId = R.id.totalRebateTitleLayout;
                                            ConstraintLayout totalRebateTitleLayout = (ConstraintLayout) view.findViewById(R.id.totalRebateTitleLayout);
                                            if (totalRebateTitleLayout != null) {
                                                missingId = R.id.withdrawRebateAmountET;
                                                CustomEditText withdrawAmountInput = (CustomEditText) view.findViewById(R.id.withdrawRebateAmountET);
                                                if (withdrawAmountInput != null) {
                                                    missingId = R.id.withdrawRebateAmountLayout;
                                                    LinearLayout withdrawAmountLayout = (LinearLayout) view.findViewById(R.id.withdrawRebateAmountLayout);
                                                    if (withdrawAmountLayout != null) {
                                                        missingId = R.id.withdrawRebateAmountTips;
                                                        TextView withdrawAmountTips = (TextView) view.findViewById(R.id.withdrawRebateAmountTips);
                                                        if (withdrawAmountTips != null) {
                                                            missingId = R.id.withdrawRebateAmountTitle1;
                                                            TextView withdrawAmountTitle1 = (TextView) view.findViewById(R.id.withdrawRebateAmountTitle1);
                                                            if (withdrawAmountTitle1 != null) {
                                                                missingId = R.id.withdrawRebateAmountTitle2;
                                                                TextView withdrawAmountTitle2 = (TextView) view.findViewById(R.id.withdrawRebateAmountTitle2);
                                                                if (withdrawAmountTitle2 != null) {
                                                                    missingId = R.id.withdrawRebateCollectIV;
                                                                    ImageView withdrawCollectIcon = (ImageView) view.findViewById(R.id.withdrawRebateCollectIV);
                                                                    if (withdrawCollectIcon != null) {
                                                                        missingId = R.id.withdrawRebateTitle;
                                                                        TextView withdrawTitle = (TextView) view.findViewById(R.id.withdrawRebateTitle);
                                                                        if (withdrawTitle != null) {
                                                                            missingId = R.id.withdrawRebateTitleLayout;
                                                                            ConstraintLayout withdrawTitleLayout = (ConstraintLayout) view.findViewById(R.id.withdrawRebateTitleLayout);
                                                                            if (withdrawTitleLayout != null) {
                                                                                // The root must be a LinearLayout for this cast. The
                                                                                // binding exposes these views under its own field
                                                                                // names, which the code below uses.
                                                                                this.binding = new FragmentMyRebateBinding((LinearLayout) view, availRebateInput, availRebateIcon,
                                                                                        availRebateTitle, availRebateTitleLayout, clearButton, currencyText, totalRebateInput,
                                                                                        totalRebateIcon, totalRebateTitle, totalRebateTitleLayout, withdrawAmountInput, withdrawAmountLayout,
                                                                                        withdrawAmountTips, withdrawAmountTitle1, withdrawAmountTitle2, withdrawCollectIcon, withdrawTitle,
                                                                                        withdrawTitleLayout);

                                                                                // Started only after binding is assigned, because
                                                                                // applyRebate writes into it. The reply is delivered
                                                                                // on the main thread after this method returns, so
                                                                                // the setup below always finishes first.
                                                                                fetchRebate();

                                                                                // These two fields only display the totals set by
                                                                                // applyRebate, so editing them is turned off.
                                                                                binding.emailInput.setEnabled(false);
                                                                                binding.nameInput.setEnabled(false);
                                                                                // Tapping the icon sends the current withdraw amount
                                                                                // through RebateSubmitClickListener.
                                                                                binding.iconImage.setOnClickListener(new RebateSubmitClickListener(this));
                                                                                binding.customInput.setDrawableClickListener(
                                                                                        new CustomEditText.DrawableClickListener() {

                                                                                            @Override
                                                                                            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                                                                                                // Only the drawable side with ordinal 3 fills in the available amount
                                                                                                if (target.ordinal() == 3) {
                                                                                                    // Copies the stored raw value into the field; for
                                                                                                    // example, if the server sent "150.00" as
                                                                                                    // available_rebate_value, the field becomes
                                                                                                    // "150.00", ready to submit in one more tap.
                                                                                                    if (availableRebate != null) {
                                                                                                        binding.customInput.setText(availableRebate);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                );

                                                                                // The currency comes from the cached user object. If
                                                                                // that object can't be parsed, the error is only
                                                                                // printed and the currency text stays as the layout
                                                                                // set it.
                                                                                try {
                                                                                    JSONObject userObj = new JSONObject(PreferenceStore.getInstance().getUserObject(getHostContext()));
                                                                                    binding.titleText.setText(userObj.optString("currency"));
                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                return binding.formLayout;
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
        // Reached only when a lookup above returned null; the message carries that view's resource
        // name, for example withdrawRebateAmountET if only that view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Expects the results object to hold a rebate object. If it is absent, optJSONObject returns
     * null and the next line throws, and the fetch callback's catch turns that into an error toast
     * and a CrashLogger entry.
     */
    public static void applyRebate(MyRebateFragment fragment, JSONObject rebateInfo) {
        JSONObject rebateObj = rebateInfo.optJSONObject("rebate");
        // The prefill uses available_rebate_value, while the visible text uses available_rebate;
        // emailInput shows total_rebate and nameInput shows available_rebate.
        fragment.availableRebate = rebateObj.optString("available_rebate_value");
        fragment.binding.emailInput.setText(rebateObj.optString("total_rebate"));
        fragment.binding.nameInput.setText(rebateObj.optString("available_rebate"));
    }

    /**
     * Asks the server for the rebate summary and applies it. Calling it again refreshes the
     * screen, because applyRebate overwrites all three values.
     */
    public final void fetchRebate() {
        showLoading(true);

        Call<ResponseBody> myRebate = ApiClient.getInstance().getApi().getMyRebate();
        // Retrofit on Android runs these callbacks on the main thread, so they can update views
        // directly.
        myRebate.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoading(false);
                try {
                    final int status = response.code();
                    // Only 200 to 203 count as success; 204 or any other status shows the server's
                    // error body with the rebate error text.
                    if (status == 200 || status == 201 || status == 202 || status == 203) {
                        JSONObject jo = new JSONObject(response.body().string());
                        // A success reply without a results object changes nothing and shows
                        // nothing.
                        if (jo.has("results")) {
                            JSONObject jsonObj = jo.optJSONObject("results");
                            if (jsonObj != null) {
                                applyRebate(MyRebateFragment.this, jsonObj);
                            }
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(MyRebateFragment.this.getHostContext(), response.errorBody(), status, getHostActivity().getResources().getString(R.string.my_rebate_server_error));
                    }
                } catch (Exception ex) {
                    // A null body, unreadable JSON or a missing rebate object ends up here; the
                    // toast appends the exception message to the error text, and the exception
                    // also goes to CrashLogger.
                    AppUtils.getInstance().showToast(MyRebateFragment.this.getHostContext(), false, getHostActivity().getResources().getString(R.string.my_rebate_server_error) + ex.getLocalizedMessage());
                    CrashLogger.logException(ex);
                }
            }

            // Handles network or conversion failures: it hides the loading indicator, then
            // showFailure reports the throwable with the fetch-failed text.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoading(false);
                String errMsg = getHostActivity().getResources().getString(R.string.my_rebate_fail);
                Context context = MyRebateFragment.this.getHostContext();
                AppUtils.getInstance().showFailure(errMsg, context, t);
            }
        });
    }
}
