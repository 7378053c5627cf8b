package app.deposit.ui;

import com.live.jim.R;
import com.ixvevel.lg.Deposit.DepositActivity;

import app.games.AppUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Callback<ResponseBody>는 HTTP 요청이 완료되었을 때(성공 또는 실패) 실행할 콜백 함수를 정의하는 인터페이스이다
public class DpayDepositCallback implements Callback<ResponseBody> {
    public final DpayFragment fragment;
    // 전달받은 fragment로 필드 초기화
    public DpayDepositCallback(DpayFragment fragment) {
        this.fragment = fragment;
    }

    // 요청이 실패한 경우
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A fragment the screen replaced meanwhile (one re-created with it, or a channel left
        // before its data came) takes no answer.
        if (!fragment.isAdded()) {
            return;
        }
        ((DepositActivity) fragment.getActivity()).setLoading(false);
        // 실패 메시지 표시
        AppUtils.getInstance().showFailure(fragment.requireContext().getResources().getString(R.string.dpay_fail), fragment.requireContext(), t);
    }

    /**
     * Only 200 to 203 count as success. Any other code shows the server error message built from
     * the error body.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!fragment.isAdded()) {
            return;
        }
        ((DepositActivity) fragment.getActivity()).setLoading(false);

        // Parsing and body reading happen inside the try, so malformed JSON or an unreadable body
        // ends in a toast with the exception text instead of a crash.
        try {
            int code = response.code();
            if (code == 200 || code == 201 || code == 202 || code == 203) {
                // The body can be read only once, so it is parsed a single time here.
                JSONObject rootObject = new JSONObject(response.body().string());
                if (rootObject.has("results")) {
                    JSONObject resultsObject = rootObject.optJSONObject("results");
                    if (resultsObject != null) {
                        DpayFragment.applyDepositConfig(fragment, resultsObject);
                    }
                }
            } else {
                // The error body and status code go to the shared HTTP error display, with the
                // dpay server error string as its fallback text.
                AppUtils.getInstance().showHttpError(fragment.requireContext(), response.errorBody(), code, fragment.requireContext().getResources().getString(R.string.dpay_server_error));
            }
        } catch (Exception e) {
            AppUtils.getInstance().showToast(fragment.requireContext(), false, fragment.requireContext().getResources().getString(R.string.dpay_server_error) + e.getLocalizedMessage());
        }
    }
}
