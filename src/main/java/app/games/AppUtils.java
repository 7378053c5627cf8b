package app.games;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.ui.dialogs.MessageDialog;
import app.ui.dialogs.ToastDialog;

import com.bumptech.glide.Glide;
import com.ixvevel.lg.SplashScreenActivity;
import com.live.jim.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Shared helpers for showing results and errors, images, the language and web views.
 */
public class AppUtils {

    public static AppUtils instance;

    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * The string at key, or null when the key is missing or holds JSON null.
     */
    public static String getStringOrNull(JSONObject json, String key) {
        // isNull is true for a missing key as well as JSON null; any other value comes back as
        // text, e.g. 5 as "5".
        if (json == null || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    /**
     * Shows a short notice (a tick for success, a warning otherwise) that closes itself after two
     * seconds.
     */
    public void showToast(Context context, boolean success, String message) {
        ToastDialog dialog = new ToastDialog(context, message, success, false);
        dialog.show();
        // Posted on the main looper whatever thread calls this; 2000 ms is how long the notice
        // stays.
        new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(this, dialog), 2000);
    }

    /**
     * A request that got no answer: the caller's text followed by the failure's own message.
     */
    public void showFailure(String errorString, Context context, Throwable t) {
        // The texts are joined with no separator, so errorString carries its own spacing, as in
        // "Deposit: ".
        showToast(context, false, errorString + (t == null ? "" : t.getLocalizedMessage()));
    }

    /**
     * An error answer: the caller's text, the status code and the "message" of the JSON error
     * body. A 401 means the session has ended: the member is signed out and the app restarts at
     * the splash screen once the notice has been shown.
     */
    public void showHttpError(Context context, ResponseBody errorBody, int code, String errorString) {
        if (code == 401) {
            // The stored sign-in and the session are cleared first, so they are already gone when
            // the restart runs.
            PreferenceStore.getInstance().setLoggedIn(context, false);
            SessionManager.getInstance().clear();
            showToast(context, false, context.getResources().getString(R.string.logged_out_warning));
            // 3300 ms lets the two-second notice close before the task is cleared.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, SplashScreenActivity.class);
                    // CLEAR_TASK drops every screen of the app; NEW_TASK is needed with it and
                    // lets a non-activity context start the screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }, 3300);
            return;
        }
        // E.g. "Deposit: " with 500 and a body message "Busy" shows "Deposit: 500 Busy".
        showToast(context, false, errorString + code + " " + errorMessage(errorBody));
    }

    /**
     * Like showHttpError, shown in a dialog under the given title.
     */
    public void showHttpErrorWithTitle(Context context, ResponseBody errorBody, String title, int code, String errorString) {
        // Unlike showHttpError, a 401 gets no sign-out here and is shown like any other code.
        new MessageDialog(context, title, errorString + code + " " + errorMessage(errorBody)).show();
    }

    public String errorMessage(ResponseBody errorBody) {
        try {
            // string() consumes the body, so it can be read only once; a null, unreadable or
            // non-JSON body gives "".
            return new JSONObject(errorBody.string()).optString("message", "");
        } catch (Exception e) {
            return "";
        }
    }

    public void loadImage(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The chosen language's locale code, "en" until one is chosen.
     */
    public String getLanguageLocale(Context context) {
        return PreferenceStore.getInstance().getStringValue("LANGUAGELOCALE", context, "en");
    }

    /**
     * Pages open inside the view rather than in another app.
     */
    public void configureWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
    }
}
