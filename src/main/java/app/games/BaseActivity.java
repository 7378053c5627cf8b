package app.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.games.dialogs.deposit.CountryDialog;
import app.games.dialogs.deposit.Country;
import app.language.LanguageItem;
import app.net.ApiClient;
import app.ui.misc.LoadingDialog;


import com.ixvevel.lg.AppDelegate;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the app's screens: the data the start and the home screen pass along (country, landing,
 * user, languages), the loading cover, and the helpers every screen uses.
 */
public class BaseActivity extends AppCompatActivity implements CountryDialog.CountryListener {

    // The country the user chose (guest) or the member's country.
    public Country depositSource;

    // From /api/version, read by the splash screen.
    public JSONObject appVersion;
    // Static: the home screen's country choice lists the countries the splash screen received.
    public static JSONArray countries;
    public JSONArray languages;
    public JSONArray images;
    public String accessLanding;
    public String oneSignalId;

    // From the landing, read by the home screen.
    public JSONObject landingResults;
    public JSONArray announcements;
    public JSONArray groupsData;
    public JSONObject userInfo;
    public JSONObject userCountry;
    public JSONObject userJson;
    public JSONArray languageData;
    public LanguageItem selectedLanguage;
    public int selectedGroupIndex = 0;
    public int selectedLiveIndex = 0;

    public LoadingDialog loadingDialog;

    /**
     * Shows the loading cover while a request runs, and hides it again.
     */
    public void setLoading(boolean loading) {
        // Created on first use and reused, so show and dismiss act on the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Not shown while the screen is finishing, since a dialog cannot be added to a closing
        // window; a second show is skipped.
        if (loading && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        } else if (!loading && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The signed-in member's user_info, as the last landing stored it.
     */
    public JSONObject loadUserInfo(Activity activity) {
        try {
            // Stored text that is not a JSON object, including none at all, is logged and gives an
            // empty object.
            return new JSONObject(PreferenceStore.getInstance().getUserObject(activity));
        } catch (Exception e) {
            CrashLogger.logException(e);
            return new JSONObject();
        }
    }

    /**
     * Lays the screen out again after its content changed.
     */
    public void refreshLayout() {
        getWindow().getDecorView().requestLayout();
    }

    public void scrollToStart(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Opens the url in the browser (or the app that handles it); finishes this screen when asked.
     */
    public void openExternalUrl(String url, boolean finish) {
        try {
            // With no app to handle the url, startActivity throws ActivityNotFoundException, which
            // is only logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
        // The screen finishes even when opening the url failed.
        if (finish) {
            finish();
        }
    }

    /**
     * Closes what covers the screen (the loading cover and the keyboard) before a dialog opens.
     */
    public void dismissOverlays(Activity activity) {
        setLoading(false);
        // The keyboard is closed through the focused view's window token; with nothing focused it
        // is left alone.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Keeps this device's details (sent with device register and remove) in the stored phone
     * object; none of them needs a permission.
     */
    public void loadLocalData(Activity activity) {
        try {
            // Other keys of the stored object are kept; these five are overwritten on every call.
            JSONObject phoneObject = new JSONObject(PreferenceStore.getInstance().getPhoneObject(activity));
            phoneObject.put("uuid", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            phoneObject.put("brand", Build.BRAND);
            phoneObject.put("model", Build.MODEL);
            phoneObject.put("os_version", Build.VERSION.RELEASE);
            phoneObject.put("platform", "android");
            // Written back whole; a failure anywhere above skips the write.
            PreferenceStore.getInstance().setPhoneObject(phoneObject, activity);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Asks for the member's current wallet balance and keeps it in the stored user_info.
     */
    public void loadWalletInfo(Activity activity) {
        // A guest has no wallet to load.
        if (!PreferenceStore.getInstance().isLoggedIn(activity)) {
            return;
        }
        ApiClient.getInstance().getApi().getWalletBalance().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // A body without a results object changes nothing.
                        JSONObject results = new JSONObject(response.body().string()).optJSONObject("results");
                        if (results != null) {
                            // Reloaded from storage so only wallet_balance changes and the other
                            // stored fields are kept.
                            userInfo = loadUserInfo(activity);
                            // Kept as text; "" when results has no wallet_balance.
                            userInfo.put("wallet_balance", results.optString("wallet_balance"));
                            PreferenceStore.getInstance().setUserObject(userInfo, activity);
                        }
                    } else {
                        // With an empty prefix the notice shows only the code and the server
                        // message; a 401 signs the member out.
                        AppUtils.getInstance().showHttpError(activity, response.errorBody(), response.code(), "");
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A request that got no answer is only logged; no notice is shown for this
                // background load.
                CrashLogger.logException(t);
            }
        });
    }

    /**
     * The country chosen in the country dialog (CountryDialog); screens that show it override this.
     */
    @Override
    public void onCountrySelected(JSONObject object) {
    }

    /**
     * Plays the sound of a user action on a view (the click sound).
     */
    public void playSound(View view, String sound) {
        AppDelegate.playSound(sound);
    }

    /**
     * The tap animation of a header's refresh icon: it spins until refreshWalletBalance's answer
     * clears it.
     */
    public Animation getClickAnimation() {
        // One full turn about the view's centre, 0.5 of its width and height.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 600 ms a turn, repeated until clearAnimation is called.
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /**
     * Asks for the member's balance again and shows it in the header's balance text; screen names
     * the screen in the notice of a request that got no answer.
     */
    public void refreshWalletBalance(Activity activity, ImageView refreshIcon, TextView balanceText, String screen) {
        ApiClient.getInstance().getApi().getWalletBalance().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stopped first so the spin ends even when reading the body below throws.
                refreshIcon.clearAnimation();
                try {
                    if (response.isSuccessful()) {
                        JSONObject results = new JSONObject(response.body().string()).optJSONObject("results");
                        if (results != null) {
                            balanceText.setText(results.optString("wallet_balance"));
                        }
                    } else {
                        AppUtils.getInstance().showHttpError(activity, response.errorBody(), response.code(), "");
                    }
                } catch (Exception e) {
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The spin ends on failure too, before the notice is shown.
                refreshIcon.clearAnimation();
                AppUtils.getInstance().showFailure(screen + ": ", activity, t);
            }
        });
    }

    /**
     * Opens the member's wallet (the personal info screen, told it was opened for the wallet).
     */
    public void openWallet() {
        // Named by string, so a renamed or moved activity class fails only when this runs.
        Intent intent = new Intent().setClassName(this, "com.ixvevel.lg.PersonalInfo.PersonalInfoActivity");
        // The value "wallet" tells this entry apart from the deposit listeners' "deposit".
        intent.putExtra("from_activity", "wallet");
        startActivity(intent);
    }
}
