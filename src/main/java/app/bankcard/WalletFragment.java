/*
 * Shows the user's platform wallets in a two-column grid and wires the controls for moving money
 * between a source and a target wallet. onCreateView binds the layout, starts loadWallets and
 * attaches the transfer, refresh, clear-source, clear-target and swap listeners. The transfer and
 * swap listeners share one bounce animation. loadWallets fetches the wallets asynchronously, and
 * on an accepted reply populateWallets sets the total, builds the WalletEntry list, creates or
 * refreshes the adapter and re-marks the remembered selections by index.
 */
package app.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.AppUtils;
import app.games.PreferenceStore;
import app.net.ApiClient;
import app.ui.binding.FragmentWalletBinding;

import com.live.jim.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends app.games.BaseFragment implements PlatformWalletAdapter.ItemListener {
    /**
     * These flags and indices outlive each reload; populateWallets reapplies them to the freshly
     * built entries.
     */
    public boolean hasFromSelection = false;
    public boolean hasToSelection = false;
    public int fromSelectedIndex = ZERO_INDEX;
    public int toSelectedIndex = ZERO_INDEX;
    /**
     * Replaced by a new list on every successful load, so references to the old list go stale.
     */
    public ArrayList<WalletEntry> wallets;
    public WalletEntry fromWallet, toWallet;
    public static final int ZERO_INDEX = 0;
    public FragmentWalletBinding binding;
    public PlatformWalletAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, viewGroup, false);
        binding = FragmentWalletBinding.bind(view);

        // The request is asynchronous, so the listeners below are attached before any reply
        // arrives; binding must already be set because the callback writes into it.
        loadWallets();

        final Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce);
        binding.badgeTwo.setOnClickListener(new TransferClickListener(this, animation));

        binding.badgeOne.setOnClickListener(new RefreshClickListener(this));

        binding.imageOne.setOnClickListener(new ClearFromWalletClickListener(this));

        binding.leftIcon.setOnClickListener(new ClearToWalletClickListener(this));

        binding.actionRow.setOnClickListener(new WalletSwapListener(this, animation));


        try {
            JSONObject jsonObject = new JSONObject(PreferenceStore.getInstance().getUserObject(requireContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return binding.rootLayout;
    }

    public final void loadWallets() {
        // The loading indicator is cleared in both onResponse and onFailure, after the detached
        // check.
        showLoading(true);

        Call<ResponseBody> call = ApiClient.getInstance().getApi().getWallets(false);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               // An answer that arrives after the fragment is detached is dropped.
               if (getContext() == null) return;
               showLoading(false);
                try {
                    int statusCode = response.code();
                    // Only codes 200 to 203 are accepted; for example 204 or 206 take the error
                    // branch and go to showHttpError.
                    if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
                        // Any exception while reading or parsing the body is caught below and
                        // shown as a toast with its message.
                        JSONObject responseJson = new JSONObject(response.body().string());
                        // When "results" is absent or not an object nothing is shown at all,
                        // neither list nor toast.
                        if (responseJson.has("results")) {
                            JSONObject resultsJson = responseJson.optJSONObject("results");
                            if (resultsJson != null) {
                                JSONObject walletsJson = resultsJson.optJSONObject("wallets");
                                if (walletsJson != null) {
                                    populateWallets(WalletFragment.this, walletsJson);
                                } else {
                                    AppUtils.getInstance().showToast(requireContext(), false,  "wallets object not found");
                                }
                            }

                        }


                    } else {
                       AppUtils.getInstance().showHttpError(requireContext(), response.errorBody(), statusCode, getActivity().getResources().getString(R.string.platform_wallet_server_error));
                    }

                } catch (Exception e) {
                    AppUtils.getInstance().showToast(requireContext(), false, getActivity().getResources().getString(R.string.platform_wallet_server_error) + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getContext() == null) return;
                showLoading(false);
                AppUtils.getInstance().showFailure(getActivity().getResources().getString(R.string.platform_wallet_fail), requireContext(), t);
            }
        });
    }


    /**
     * Static and given the fragment explicitly, which is how the anonymous callback reaches it;
     * the fragment must still be attached, since requireContext throws otherwise.
     */
    public static void populateWallets(WalletFragment walletFragment, JSONObject walletJson) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(walletFragment.requireContext(), 2, RecyclerView.VERTICAL, false);

        // The grid layout manager is rebuilt and set on every load, not only the first one.
        walletFragment.binding.itemList.setHasFixedSize(true);
        walletFragment.binding.itemList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        walletFragment.binding.itemList.setLayoutManager(gridLayoutManager);

        // optString gives an empty string when "total" is missing, which clears the label.
        String total = walletJson.optString("total");
        walletFragment.binding.labelThree.setText(total);

        walletFragment.wallets = new ArrayList<>();
        ArrayList<WalletEntry> items = new ArrayList<>();

        JSONArray array = walletJson.optJSONArray("wallets");
        // When "wallets" is absent, array is null and length throws; called from loadWallets, that
        // lands in its catch and shows the server-error toast.
        items = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Elements that are not objects are skipped, so list indices can differ from the JSON
            // indices.
            if (item != null) {
                WalletEntry entry = new WalletEntry();
                entry.type = item.optString("wallet_code", "");
                entry.logoUrl = item.optString("img", "");
                entry.title = item.optString("name", "");
                entry.balance = item.optString("balance", "");
                String balanceValue = item.optString("balance_value", "");


                items.add(entry);
            }
        }
        walletFragment.wallets = items;

        // The first load creates the adapter and attaches it; later loads keep the same adapter,
        // swap in the new list and context, and call notifyDataSetChanged.
        if (walletFragment.adapter == null) {
        walletFragment.adapter = new PlatformWalletAdapter(walletFragment.requireContext(), walletFragment.wallets, walletFragment);

                walletFragment.binding.itemList.setAdapter(walletFragment.adapter);
        } else  {
            walletFragment.adapter.context = walletFragment.requireContext();
            walletFragment.adapter.items = walletFragment.wallets;
            walletFragment.adapter.notifyDataSetChanged();

        }
        // The remembered index must be within the new list; for example, fromSelectedIndex 3 with
        // only two wallets throws IndexOutOfBoundsException.
        if (walletFragment.hasFromSelection) {
            walletFragment.wallets.get(walletFragment.fromSelectedIndex).selected = true;
        }
        if (walletFragment.hasToSelection) {
            walletFragment.wallets.get(walletFragment.toSelectedIndex).highlighted = true;
        }

    }

}
