/*
 * Shows the user's affiliate details. On view creation it requests the affiliate data, and a
 * successful reply is passed to bindAffiliateData, which fills the read-only fields, draws the
 * affiliate link as a QR image and stores the collectable commission. The copy, share, collect and
 * save-QR taps are handled by separate listener classes that hold this fragment and read its
 * binding, so binding must be set before they fire. Tapping the collect field's drawable copies
 * the stored commission into the field, and a successful collect calls fetchAffiliateData again to
 * refresh everything.
 */
package app.affiliate;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.games.AppUtils;
import app.games.BaseFragment;
import app.games.PreferenceStore;
import app.ui.binding.FragmentMyAffiliateBinding;
import app.net.ApiClient;

import com.live.jim.R;
import com.ixvevel.lg.Customs.CustomEditText;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAffiliateFragment extends BaseFragment {

    public FragmentMyAffiliateBinding binding;
    /**
     * Taken from commission.available_value rather than from the displayed available text, and
     * null until the first successful load, which the drawable handler checks for.
     */
    public String availableCommission;

    /**
     * Expects results to hold user, affiliate and affiliate.commission objects; any exception
     * raised while reading them reaches the catch in fetchAffiliateData's callback.
     */
    public static void bindAffiliateData(final MyAffiliateFragment fragment, JSONObject results) {
        JSONObject userObj = results.optJSONObject("user");
        String referralCode = userObj.optString("code", "");
        fragment.binding.myCodeInput.setText(referralCode);
        JSONObject affiliateObj = results.optJSONObject("affiliate");
        String referrerCode = affiliateObj.optString("referrer_code", "");
        fragment.binding.referrerCodeInput.setText(referrerCode);
        String membersRecruited = affiliateObj.optString("member_recruited", "");
        fragment.binding.memberRecruitedInput.setText(membersRecruited);
        // isNull is true both for a missing key and for JSON null, so in either case the link
        // text, QR image and save listener are left unset.
        if(!affiliateObj.isNull("affiliate_url")) {
            String qrContent = affiliateObj.optString("affiliate_url", "");
            fragment.binding.affiliateLinkInput.setText(qrContent);
            try {
                Bitmap bitmap = null;
                // An encoding failure leaves the bitmap null
                qrCode: {
                    com.google.zxing.common.BitMatrix bitMatrix;
                    try {
                        // Asks for 600 by 600, but the loops below use the matrix's own width and
                        // height.
                        bitMatrix = new com.google.zxing.MultiFormatWriter().encode(qrContent, com.google.zxing.BarcodeFormat.QR_CODE, 600, 600, null);
                    }
                    catch (IllegalArgumentException ignored) {
                        break qrCode;
                    }
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        // Pixels are stored row by row, so (x, y) sits at y * width + x; in a
                        // 600-wide matrix (5, 2) is index 1205.
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    }
                    // ARGB_8888 matches the packed ARGB ints in pixels, which are copied with a
                    // stride of width.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                }

                // Runs even when encoding was abandoned, so the image is cleared and the save
                // listener gets a null bitmap.
                fragment.binding.qrCodeImage.setImageBitmap(bitmap);
                fragment.binding.saveQrLayout.setOnClickListener(new SaveQrClickListener(fragment, bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        JSONObject commissionObj = affiliateObj.optJSONObject("commission");
        fragment.availableCommission = commissionObj.optString("available_value", "");
        String totalCommission = commissionObj.optString("total", "");
        fragment.binding.totalCommissionInput.setText(totalCommission);
        String totalTurnover = commissionObj.optString("turnover", "");
        fragment.binding.totalTurnoverInput.setText(totalTurnover);
        String availableCommission = commissionObj.optString("available", "");
        fragment.binding.availableCommissionInput.setText(availableCommission);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_affiliate, container, false);

        binding = FragmentMyAffiliateBinding.bind(v);

        // The request only gets queued here, and Retrofit delivers its callback on the main thread
        // after onCreateView returns, so binding is already set when it runs.
        fetchAffiliateData();

        // Disable fields
        binding.myCodeInput.setEnabled(false);
        binding.referrerCodeInput.setEnabled(false);
        binding.memberRecruitedInput.setEnabled(false);
        binding.affiliateLinkInput.setEnabled(false);
        binding.totalCommissionInput.setEnabled(false);
        binding.availableCommissionInput.setEnabled(false);
        binding.totalTurnoverInput.setEnabled(false);

        binding.copyLinkImage.setOnClickListener(new CopyLinkClickListener(this));
        binding.shareLinkImage.setOnClickListener(new ShareClickListener(this));

        binding.collectImage.setOnClickListener(new CollectClickListener(this));

        binding.collectAmountInput.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                // Only the fourth drawable position fills in the available commission
                if (target.ordinal() == 3) {
                    if (availableCommission != null){
                        binding.collectAmountInput.setText(availableCommission);
                    }
                }
            }
        });

        try {
            // The stored user object is parsed only for its currency, and a parse failure just
            // leaves the currency text unset.
            JSONObject userObject = new JSONObject(PreferenceStore.getInstance().getUserObject(requireContext()));
            String currency = userObject.optString("currency", "");
            binding.currencyText.setText(currency);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return binding.formLayout;
    }

    public final void fetchAffiliateData() {
        showLoading(true);
        ApiClient.getInstance().getApi().getMyAffiliate().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                showLoading(false);
                try {
                    int code = response.code();
                    // Same success range as the collect callback: statuses 200 through 203.
                    if(code == 200 ||
                            code == 201 ||
                            code == 202 ||
                            code == 203) {
                        JSONObject responseObj = new JSONObject(response.body().string());
                        if (responseObj.has("results")) {
                            final JSONObject results = responseObj.optJSONObject("results");
                            // A results value that is not a JSON object yields null and is
                            // ignored, so the screen keeps its previous values.
                            if (results != null) {
                                bindAffiliateData(MyAffiliateFragment.this, results);
                            }
                        }
                    }
                    else {
                        AppUtils.getInstance().showHttpError(requireContext(), response.errorBody(), code, getActivity().getResources().getString(R.string.my_affiliate_server_error));
                    }
                }
                catch (Exception e) {
                    // Covers body read failures, JSON parse errors and any exception thrown inside
                    // bindAffiliateData.
                    AppUtils.getInstance().showToast(requireContext(), false, getActivity().getResources().getString(R.string.my_affiliate_server_error) + e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showLoading(false);
                AppUtils.getInstance().showFailure(getActivity().getResources().getString(R.string.my_affiliate_fail), requireContext(), t);
            }
        });
    }
}
