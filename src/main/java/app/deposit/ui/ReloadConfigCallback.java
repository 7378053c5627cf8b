/*
 * Receives the answer to a reload fragment's configuration request. Both outcomes first drop
 * answers for a fragment that is no longer added, then clear the DepositActivity's loading state.
 * A reply with status 200 to 203 has its results object passed to
 * ReloadFragment.applyReloadConfig, any other status shows an HTTP error, and a network failure
 * shows a failure message. Exceptions while parsing or applying end in a toast that joins the
 * server-error text with the exception message.
 */
package app.deposit.ui;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import app.games.AppUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 存款模块接口内部类
 */
public class ReloadConfigCallback implements Callback<okhttp3.ResponseBody> {

    /**
     * 外部类实例引用
     */
    public final ReloadFragment fragment;

    public ReloadConfigCallback(ReloadFragment b) {
        // 注入外部类
        fragment = b;
    }

    /**
     * The cast assumes the fragment sits in a DepositActivity, which holds the loading state.
     */
    @Override
    public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
        // A fragment the screen replaced meanwhile (one re-created with it, or a channel left
        // before its data came) takes no answer.
        if (!fragment.isAdded()) {
            return;
        }
        // 通过DepositActivity更新loading状态
        ((DepositActivity) fragment.getActivity()).setLoading(false);
        // 服务器未能成功响应，界面显示失败信息
        AppUtils.getInstance().showFailure(fragment.requireActivity().getResources().getString(R.string.sureTech_fail), fragment.requireActivity(), t);
    }

    @Override
    public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        if (!fragment.isAdded()) {
            return;
        }
        // 通过DepositActivity更新loading状态
        ((DepositActivity) fragment.getActivity()).setLoading(false);
        // The try also covers applyReloadConfig, so an exception thrown there ends in the toast as
        // well.
        try {
            int status = response.code();
            // Only 200 to 203 count as success, so 204 and other 2xx codes take the error path.
            if (status == 200 || status == 201 || status == 202 || status == 203) {
                // 解析服务器响应返回的数据内容
                JSONObject jsonObject = new JSONObject(response.body().string());
                // 将响应中的results解析出来
                if (jsonObject.has("results")) {
                    // 解析内部results对象
                    JSONObject results = jsonObject.optJSONObject("results");
                    // A reply without results, or whose results is not an object, changes nothing
                    // and shows nothing.
                    if (results != null)
                        // 将results应用到存款界面
                        ReloadFragment.applyReloadConfig(fragment, results);
                }
            } else {
                // 由服务器返回错误，界面显示错误信息
                AppUtils.getInstance().showHttpError(fragment.requireActivity(), response.errorBody(),
                        status, fragment.requireActivity().getResources().getString(R.string.sureTech_server_error));
            }
        } catch (Exception e) {
            // 未知错误，界面显示错误信息
            AppUtils.getInstance().showToast(fragment.requireActivity(), false, fragment.requireActivity().getResources().getString(R.string.sureTech_server_error) +
                    e.getLocalizedMessage());
        }
    }
}
