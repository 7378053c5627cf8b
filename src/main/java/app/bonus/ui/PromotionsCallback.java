/*
 * Handles the promotions response for the bonus dialog. On success it reads results.promotions,
 * builds one side-menu entry per group, gathers the items of every group into the group coded ALL,
 * and calls bindGroups. Errors, other status codes and parse failures each hide the loading
 * indicator and show a promotions message.
 */
package app.bonus.ui;

import android.content.Context;

import app.games.AppUtils;
import app.live.menu.SideMenuItem;
import app.net.BaseCallback;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PromotionsCallback extends BaseCallback<ResponseBody> {
    public final BonusDialogFragment dialog;

    public PromotionsCallback(BonusDialogFragment bonusDialogFragment, Context context) {
        super(context);
        this.dialog = bonusDialogFragment;
    }

    @Override
    public void handleError(Call<ResponseBody> call, Throwable t, Response<ResponseBody> response, String title, String errorString) {
        this.dialog.setLoadingVisible(Boolean.FALSE);
        // With no response the generic failure text is shown, and with a response the server-error
        // text; either one replaces the errorString passed in.
        super.handleError(call, t, response, title, response == null ? this.dialog.getActivity().getResources().getString(R.string.promotions_fail) : this.dialog.getActivity().getResources().getString(R.string.promotions_server_error));
    }

    @Override
    public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
        this.dialog.setLoadingVisible(Boolean.FALSE);
        try {
            int code = response.code();
            // Only 200 through 203 count as success; any other code, such as 204, goes to the HTTP
            // error dialog below.
            if (code == 200 || code == 201 || code == 202 || code == 203) {
                JSONObject jSONObject = new JSONObject(response.body().string());
                if (jSONObject.has("results")) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("results");
                    boolean storeItems = true;
                    if (optJSONObject != null && optJSONObject.has("promotions")) {
                        // The dialog's array is replaced, so the ALL group edited below is the one
                        // setupItems later reads.
                        this.dialog.promotions = optJSONObject.optJSONArray("promotions");
                        JSONArray jSONArray = this.dialog.promotions;
                        // A missing or empty promotions array returns without binding, leaving the
                        // lists as they were.
                        if (jSONArray != null && jSONArray.length() > 0) {
                            this.dialog.groups = new ArrayList<>();
                            JSONObject allGroup = new JSONObject();
                            JSONArray allItems = new JSONArray();
                            // Collect the items of every group; they all go into the "ALL" group
                            for (int i = 0; i < this.dialog.promotions.length(); i++) {
                                JSONObject group = this.dialog.promotions.optJSONObject(i);
                                if (group != null) {
                                    // Only the first group starts selected in the menu, matching
                                    // the initial selectedIndex of 0.
                                    this.dialog.groups.add(new SideMenuItem(group.optString("group_name", "-"), i == 0));
                                }
                                if (group.optString("code").equals("ALL")) {
                                    allGroup = group;
                                }
                                JSONArray items = group.optJSONArray("items");
                                // Example: groups holding 2 and 3 items give allItems of 5 in
                                // group order, and the ALL group's own items are counted too.
                                for (int i2 = 0; i2 < items.length(); i2++) {
                                    allItems.put(items.get(i2));
                                }
                            }
                            if (allGroup.toString().isEmpty()) {
                                storeItems = false;
                            }
                            if (storeItems) {
                                // The ALL group's items become the full list; when no group has
                                // code ALL, the items go into the empty starting object, which is
                                // never stored.
                                allGroup.put("items", allItems);
                            }
                            for (int i3 = 0; i3 < this.dialog.promotions.length(); i3++) {
                                if (this.dialog.promotions.optJSONObject(i3).optString("code").equals("ALL")) {
                                    // Writes the merged group back at its index and binds the
                                    // lists, so binding happens once on either path.
                                    this.dialog.promotions.put(i3, allGroup);
                                    BonusDialogFragment.bindGroups(this.dialog, this.dialog.groups);
                                    return;
                                }
                            }
                            BonusDialogFragment.bindGroups(this.dialog, this.dialog.groups);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Other codes show an error with the Promo title, the code and the error body.
            AppUtils.getInstance().showHttpErrorWithTitle(this.dialog.getActivity(), response.errorBody(), "Promo", code, this.dialog.getActivity().getResources().getString(R.string.promotions_server_error));
        } catch (Exception e) {
            // Any exception, such as bad JSON, shows a toast with the server-error text plus the
            // exception message, and is logged.
            AppUtils.getInstance().showToast(this.dialog.requireContext(), Boolean.FALSE, this.dialog.getActivity().getResources().getString(R.string.promotions_server_error) + e.getLocalizedMessage());
            CrashLogger.logException(e);
        }
    }
}
