/*
 * Handles the answer to a deposit submission from a reload fragment. On error, it hides loading
 * and gives BaseCallback a message chosen by whether any server response arrived. On success, it
 * hides loading and, for status 200 to 203, marks the DepositActivity as submitted and opens
 * results.url in InAppBrowserActivity in portrait. Other statuses show an HTTP error, and
 * exceptions while reading the reply show a toast.
 */
package app.deposit.ui;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;
import com.ixvevel.lg.InAppBrowserActivity;

import app.games.AppUtils;
import app.net.BaseCallback;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 存款模块匿名内部类
 */
public class SubmitCallback extends BaseCallback<okhttp3.ResponseBody> {

    /**
     * 外部类实例引用
     */
    public final ReloadFragment fragment;

    /**
     * The context goes to BaseCallback, which uses it to show errors.
     */
    public SubmitCallback(ReloadFragment b, Context context) {
        // 通过BaseCallback处理错误信息显示
        super(context);
        // 注入外部类
        fragment = b;
    }

    /**
     * A null response, as in a network failure, gives the submit-fail text; any response that did
     * arrive, such as a 500, gives the server-error text. Either one replaces the incoming
     * message.
     */
    @Override
    public void handleError(Call<okhttp3.ResponseBody> call, Throwable throwable, Response<okhttp3.ResponseBody> response, @Nullable String title, @Nullable String message) {
        // 更新loading状态
        fragment.showLoading(false);
        // 根据是否有服务器响应返回来显示提交失败错误信息
        String info = response == null ? fragment.requireActivity().getResources().getString(R.string.submit_sureTech_fail) :
                fragment.requireActivity().getResources().getString(R.string.submit_sureTech_server_error);
        // Loading is hidden before BaseCallback shows the error, and the title passes through
        // unchanged.
        super.handleError(call, throwable, response, title, info);
    }

    @Override
    public void onSuccess(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
        // 更新loading状态
        fragment.showLoading(false);
        try {
            int status = response.code();
            // The deposit is marked as submitted before the body is parsed, so a success reply
            // whose body fails to parse still counts as submitted.
            if (status == 200 || status == 201 || status == 202 || status == 203) {
                // 更新提交状态
                ((DepositActivity) fragment.host).setDepositSubmitted(true);
                // 解析服务器响应返回的数据内容
                JSONObject jsonObject = new JSONObject(response.body().string());
                // 将响应中的results解析出来
                if (jsonObject.has("results")) {
                    // 解析内部results对象
                    JSONObject results = jsonObject.optJSONObject("results");
                    // When there is no url, the deposit stays marked as submitted, but no page
                    // opens.
                    if (results != null && results.has("url")) {
                        // 解析跳转url地址
                        String url = results.optString("url", "");
                        Intent intent = new Intent(fragment.requireContext(), InAppBrowserActivity.class);
                        intent.putExtra("url", url);
                        // The browser screen is told to open in portrait through the "screen"
                        // extra.
                        intent.putExtra("screen", "Portrait");
                        // 在内置浏览器中打开
                        fragment.startActivity(intent);
                    }
                }
            } else {
                // 由服务器返回错误，界面显示错误信息
                AppUtils.getInstance().showHttpError(fragment.requireActivity(), response.errorBody(),
                        status, fragment.requireActivity().getResources().getString(R.string.submit_sureTech_server_error));
            }
        } catch (Exception e) {
            // 未知错误，界面显示错误信息
            AppUtils.getInstance().showToast(fragment.requireContext(), false, fragment.requireActivity().getResources().getString(R.string.submit_sureTech_server_error) +
                    e.getLocalizedMessage());
        }
    }
}
