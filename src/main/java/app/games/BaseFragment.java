package app.games;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.misc.LoadingDialog;

import com.ixvevel.lg.AppDelegate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the app's content fragments: the loading cover, the host screen, the click sound and
 * form fields for uploads.
 */
public class BaseFragment extends Fragment {

    public LoadingDialog loadingDialog;

    /**
     * Shows the loading cover while a request runs, and hides it again.
     */
    public void showLoading(boolean loading) {
        if (loadingDialog == null) {
            // requireContext throws when detached, so the first call must come while attached;
            // later calls reuse this dialog.
            loadingDialog = new LoadingDialog(requireContext());
        }
        if (loading && !loadingDialog.isShowing()) {
            loadingDialog.show();
        } else if (!loading && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public Activity getHostActivity() {
        // Throws IllegalStateException rather than returning null when the fragment is detached.
        return requireActivity();
    }

    public Context getHostContext() {
        return requireContext();
    }

    /**
     * Plays the sound of a user action on a view (the click sound).
     */
    public void playSound(View view, String sound) {
        AppDelegate.playSound(sound);
    }

    /**
     * A plain-text multipart field.
     */
    public RequestBody toRequestBody(String value) {
        // OkHttp encodes the text as UTF-8 and adds charset=utf-8 to the text/plain type.
        return RequestBody.create(value, MediaType.parse("text/plain"));
    }
}
