/*
 * onViewCreated stores the root view, registers a listener that hides the bars again on any system
 * UI visibility change, creates the loading dialog and applies the stored locale. onStart and
 * onResume hide the bars again. Below API 30 this relies on rootView already having been set by
 * onViewCreated. A subclass that overrides onViewCreated must call this version, or rootView and
 * loadingDialog stay null.
 */
package app.ui.dialogs;

import android.app.Activity;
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

import androidx.fragment.app.DialogFragment;

import app.games.AppUtils;
import app.ui.misc.LoadingDialog;

import com.live.jim.R;

import java.util.Locale;

/**
 * Fragment form of FullScreenDialog: the same immersive, non-cancelable, transparent window, set
 * up on the fragment's dialog.
 */
abstract public class FullScreenFragment extends DialogFragment {
    public LoadingDialog loadingDialog;
    /**
     * Set in onViewCreated. Below API 30, hideSystemBars writes the UI flags through this view.
     */
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The bars are hidden again every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        hideSystemBars(rootView);
    }

    @Override
    public void onStart() {
        // The dialog is used here before super.onStart shows it, so it must already exist.
        Window window = getDialog().getWindow();

        hideSystemBars(rootView);
        // The window is not focusable while super.onStart shows the dialog. The flag is cleared
        // straight after.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        super.onStart();

        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Cancel-on-touch-outside is turned off on the dialog itself and cancelable on the
        // fragment, so neither an outside touch nor the back key closes it.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().windowAnimations = R.style.dialogAnimation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;

        // Whenever the visibility of the system UI changes, for example when a swipe reveals the
        // bars, they are hidden again.
        rootView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideSystemBars(rootView);
            }
        });

        loadingDialog = new LoadingDialog(requireContext());

        // Applies the same process-wide locale switch as FullScreenDialog, using the fragment's
        // Resources.
        Locale myLocale = new Locale(AppUtils.getInstance().getLanguageLocale(requireContext()));
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(myLocale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * On API 30 and up the rootView argument is not used; the dialog must not be null.
     */
    public void hideSystemBars(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getDialog().getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = getDialog().getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            rootView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Uses the same sizing as FullScreenDialog, with the padding supplied by the caller. For
     * example, a 1000 px display, factor 0.5, a 200x100 bitmap and padding 40 give height 500 and
     * width 500/100*200+40 = 1040. An attached activity is required.
     */
    public void resizeWindowToBitmap(Bitmap bitmap, double scaleFactor, int dialogHorizontalPadding){
        Activity activity = getActivity();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double defaultHeight = displayMetrics.heightPixels*scaleFactor;
        double defaultWidth = defaultHeight/height*width+dialogHorizontalPadding;

        getDialog().getWindow().setLayout((int)Math.round(defaultWidth),(int)Math.round(defaultHeight));
    }

    /**
     * Shows when true and dismisses when false; true while already showing keeps it shown. A null
     * argument throws on unboxing.
     */
    public void setLoadingVisible(Boolean visible){
        // loadingDialog is null until onViewCreated runs, so earlier calls do nothing.
        if(loadingDialog != null){
            if(visible && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }else if(!visible){
                loadingDialog.dismiss();
            }
        }
    }
}
