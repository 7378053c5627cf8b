/*
 * Base dialog that opens an untitled, transparent window which cannot be cancelled, switches the
 * app locale to the stored language and keeps the status and navigation bars hidden. onCreate
 * applies the window settings and the locale, then hides the bars and creates the loading dialog
 * that setLoadingVisible toggles. The bars are hidden again on each show and whenever the window
 * regains focus. Helper methods size the window to a bitmap's aspect ratio, record clicks with a
 * sound, and write push and device identifiers into the stored phone object.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import app.games.AppUtils;
import app.games.PreferenceStore;
import app.ui.misc.ClickTracker;
import app.ui.misc.LoadingDialog;

import com.live.jim.R;
import com.ixvevel.lg.AppDelegate;

import errors.reporting.CrashLogger;

import java.util.Locale;

import org.json.JSONObject;

abstract public class FullScreenDialog extends Dialog {
    /**
     * resizeWindowToBitmap casts this to Activity, so that call needs an Activity here.
     */
    public Context context;
    /**
     * Stays null until onCreate runs, so setLoadingVisible does nothing before then.
     */
    public LoadingDialog loadingDialog;

    public FullScreenDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stores the push subscription id and the device token in the saved phone object. An id is
     * written only for a subscribed device, otherwise an empty string. Any failure
     * is reported and swallowed, so the stored object stays as it was.
     */
    public void reportDeviceInfo() {
        try {
            // If the stored phone string is not valid JSON, this throws and the catch handles it,
            // leaving the stored object untouched.
            JSONObject phoneObject = new JSONObject(PreferenceStore.getInstance().getPhoneObject(context));
            OSDeviceState pushSubscription = OneSignal.getDeviceState();
            if(pushSubscription != null && pushSubscription.isSubscribed()) {
                phoneObject.put("onesignal_id",pushSubscription.getUserId());
            }else{
                phoneObject.put("onesignal_id","");
            }

            // The token comes from the AUTH_PREFERENCES store. When it is absent, the literal
            // fallback is stored instead.
            phoneObject.put("device_token",AppDelegate.context.getSharedPreferences("AUTH_PREFERENCES", Context.MODE_PRIVATE).getString("device_token", "dummy_android"));
            PreferenceStore.getInstance().setPhoneObject(phoneObject, context);
        } catch (Exception e) {
            CrashLogger.logException(e);
            e.printStackTrace();
        }
    }

    public void hideSystemBars() {
        View view = getWindow().getDecorView();

        // API 30 and up uses the insets controller, and a swipe shows the bars only for a moment.
        // Older versions set the immersive-sticky UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(flags);
        }

    }

    /**
     * Height is the display height times scaleFactor. Width keeps the bitmap's aspect ratio and
     * adds 90 px. For example, a 1080 px display, factor 0.8 and a 400x300 bitmap give height 864
     * and width 864/300*400+90 = 1242.
     */
    public void resizeWindowToBitmap(Bitmap bitmap, double scaleFactor){
        Activity activity = (Activity) context;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double defaultHeight = displayMetrics.heightPixels*scaleFactor;
        double defaultWidth = defaultHeight/height*width+90;

        getWindow().setLayout((int)Math.round(defaultWidth),(int)Math.round(defaultHeight));
    }

    /**
     * Listeners in the dialogs call this after they record the view in ClickTracker themselves.
     */
    public void trackClick(View v) {
        ClickTracker.getInstance().track(v);
        AppDelegate.playSound("click");
    }

    /**
     * Shows when true and dismisses when false; true while already showing keeps it shown. A null
     * argument throws on unboxing.
     */
    public void setLoadingVisible(Boolean visible){
        if(loadingDialog != null){
            if(visible && !loadingDialog.isShowing()){
                loadingDialog.show();
            }else if(!visible){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Neither the back key nor a touch outside closes the dialog, so only code can dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Locale.setDefault changes the locale for the whole process. The shared Resources
        // configuration is also updated, so later string lookups use the stored language.
        Locale myLocale = new Locale(AppUtils.getInstance().getLanguageLocale(context));
        Locale.setDefault(myLocale);
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(myLocale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        // The current language is saved back only when the user is not logged in.
        if (!PreferenceStore.getInstance().isLoggedIn(context)) {
            String currentLanguage = AppUtils.getInstance().getLanguageLocale(context);
            PreferenceStore.getInstance().saveLocale(currentLanguage, context);
        }

        hideSystemBars();
        loadingDialog = new LoadingDialog(getContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The bars are hidden again each time focus returns to the window, for example after a
            // swipe revealed them.
            hideSystemBars();
        }
    }

    @Override
    public void show() {
        hideSystemBars();

        // The window is not focusable while it is being shown
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The not-focusable flag is cleared once super.show has returned, so the visible dialog
        // can take focus and input. The bars were already hidden before it appeared.
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
