/*
 * Runs the app's start-up sequence behind a splash screen with an animated percentage bar.
 * onCreate sets up the background video or logo and calls fetchApiDomain, which gets a list of API
 * domains from a master domain. checkAppVersion then asks the chosen domain for version, country,
 * language and image data, or starts an update. When the app is current, animateProgress runs
 * stage by stage: it preloads images, asks for a country if the user is not logged in, loads local
 * data and finally opens MainActivity. The domain index fields and the retry flag hold the
 * failover position across the asynchronous callbacks.
 */
package com.ixvevel.lg;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.games.AppConfig;
import app.games.AppUtils;
import app.games.BaseActivity;
import app.games.DownloadUpdater;
import app.games.OneSignalTokenThread;
import app.games.PreferenceStore;
import app.games.SessionManager;
import app.ui.binding.ActivitySplashBinding;
import app.ui.dialogs.ConfirmDialog;
import app.games.dialogs.deposit.CountryDialog;
import app.games.dialogs.deposit.Country;
import app.net.ApiClient;
import app.net.SecretService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import com.live.jim.R;

import errors.reporting.CrashLogger;

import okhttp3.ResponseBody;

import java.net.HttpURLConnection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the country picker's listener, so the country dialog shown during progress calls back
 * into onCountrySelected here.
 */
public class SplashScreenActivity extends BaseActivity implements CountryDialog.CountryListener, ConfirmDialog.ConfirmDialogListener {
    /**
     * Custom bar drawable, loaded once in onCreate and given to the progress bar.
     */
    public Drawable progressDrawable;
    /**
     * Handler for the current progress chain; animateProgress replaces it on each call after
     * cancelling the pending step.
     */
    public Handler progressHandler;
    /**
     * Pending single-step runnable; it is kept so the next animateProgress call can remove it
     * before posting a new one.
     */
    public Runnable progressRunnable;
    public static final int startProgress = 0;
    /**
     * View binding inflated in onCreate; the progress callbacks use it, so they must not run
     * before onCreate.
     */
    public ActivitySplashBinding viewBinding;
    /**
     * Held in a field so the OK button's listener can dismiss the same dialog that was shown.
     */
    public AlertDialog warningDialog = null;
    /**
     * Position in the stored API domain list used by checkAppVersion; its failure handler advances
     * it and resets it to 0 once the list runs out.
     */
    public int domainIndex = 0;
    /**
     * Set once checkAppVersion has run out of domains and fetched the list again; a second run-out
     * then shows the network error dialog instead.
     */
    public boolean domainRetried = false;
    /**
     * Position in the configured masterDomains array used by fetchApiDomain; it only moves forward
     * on network failures and returns to 0 when the error dialog is dismissed.
     */
    public int domainFailoverIndex = 0;
    /**
     * Last domain list returned by the master domain; the same array is also saved to preferences,
     * and checkAppVersion's failover reads it from there.
     */
    public JSONArray domainList;

    @Override
    public void onCountrySelected(JSONObject object) {
        // Saves the picked country before progress resumes, so a later step that reads preferences
        // can find it.
        PreferenceStore.getInstance().saveUserCountry(object, SplashScreenActivity.this);
        depositSource = Country.fromJson(object, true);
        // Resumes the chain exactly where value 30 stopped it while the dialog was open, running
        // from 31 up to the load stage at 60.
        animateProgress(30, 60);
    }

    /**
     * Queues the update APK with the system DownloadManager and gives the request to
     * DownloadUpdater with the UPDATE type, which decides how to prompt. Any exception is only
     * logged, so a bad URL leaves the splash with no download and no further progress.
     */
    public static void startApkDownload(SplashScreenActivity activity, String url) {
        DownloadUpdater downloadUpdater = new DownloadUpdater(activity);
        DownloadUpdater.DownloadType downloadType = DownloadUpdater.DownloadType.UPDATE;

        try {
            Log.d("DEBUG_Wrapper", "DOWNLOAD MANAGER - " + "START");
            DownloadManager.Request downloadRequest;

            // DownloadManager.Request rejects URIs that are not http or https by throwing, and the
            // catch below then receives it.
            downloadRequest = new DownloadManager.Request(Uri.parse(url));

            String filename = url.substring( url.lastIndexOf('/')+1, url.length());

            // Lets the download run over both mobile data and Wi-Fi.
            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            // Always saves the file as "upgrade.apk" in the app-specific external Downloads
            // folder, whatever the URL's own file name is, so a new download targets the same
            // path.
            downloadRequest.setDestinationInExternalFilesDir(downloadUpdater.context, Environment.DIRECTORY_DOWNLOADS, "upgrade" + ".apk");
            // Keeps the system notification visible during the download and after it completes.
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadRequest.setTitle(downloadUpdater.context.getString(R.string.downloading_apk));
            downloadRequest.setMimeType("application/vnd.android.package-archive");
            downloadRequest.allowScanningByMediaScanner();
            downloadRequest.setVisibleInDownloadsUi(true);
            // The request is only handed over here; whether and when it is enqueued depends on
            // DownloadUpdater.
            downloadUpdater.promptDownload(activity, downloadType, downloadRequest);
        }
        catch (Exception e1){
            // Failures are only logged under the DEBUG_Wrapper tag; nothing is shown to the user.
            Log.d("DEBUG_Wrapper", "DOWNLOAD MANAGER - " + e1.toString());
        }
    }

    public SplashScreenActivity() {
        JSONObject appVersion = new JSONObject();
    }

    /**
     * Moves the bar one percent every 50 ms from value toward max by posting a runnable that calls
     * this method again with value + 1. When value reaches max, the value picks a stage: 15
     * preloads images, 30 checks login, 60 loads local data and 100 opens MainActivity. Example:
     * (0,15) shows 1..15 and then calls (15,15), which preloads and continues with (15,30).
     */
    public final void animateProgress(final int value, final int max) {
        // Cancels any step still pending, so that starting a new range never leaves two chains
        // updating the bar at once.
        if (progressHandler != null)
            progressHandler.removeCallbacks(progressRunnable);

        // A fresh handler on the main looper, so the runnable may touch the views even when this
        // is called from a network callback.
        progressHandler = new Handler(Looper.getMainLooper());
        if (value < max) {
            // Jumps from 87 straight to 99. Example: during (60,90) the step at 87 shows 100 and
            // calls (100,90), which reaches the value == 100 branch. This is how the chain gets to
            // MainActivity even though the last range is capped at 90.
            int next = (value == 87) ? 99 : value;
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Shows next + 1, so a range (a,b) displays a+1 through b, one step per post.
                    viewBinding.progressBar.setProgress(next + 1);
                    viewBinding.subtitleText.setText((next + 1) + " %....");
                    animateProgress(next + 1, max);
                }
            };
            // Each percent takes 50 ms, so a 15-point stage takes about 0.75 s.
            progressHandler.postDelayed(progressRunnable, 50);
        } else if (value == 15) {
            // Each entry in images is an object whose values are URLs. Every value is fetched
            // ahead of time so the later screens can load them from the cache.
            for (int i = 0; i < images.length(); i++) {
                JSONObject bgImage = images.optJSONObject(i);
                Iterator<String> keys = bgImage.keys();
                while (keys.hasNext()) {
                    String url = bgImage.optString(keys.next());

                    // GIFs go through Glide as GIFs with DATA disk caching, which stores the
                    // downloaded source bytes.
                    if (url.endsWith(".gif")) {
                        Glide.with(this)
                                .asGif()
                                .load(url)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .preload();
                    } else {
                        // Other images are only fetched into Picasso's cache, and no view is
                        // loaded here.
                        Picasso.get()
                                .load(url)
                                .fetch();
                    }
                }
            }
            // Continues with the next stage right away; the preloads run in the background and are
            // not waited for.
            animateProgress(15, 30);
        } else if (value == 30) {
            // A logged-in user moves on to the 30-60 stage at once. Otherwise the chain stops here
            // until onCountrySelected resumes it.
            if (PreferenceStore.getInstance().isLoggedIn(this)) {
                animateProgress(30, 60);
            } else {
                if (!isFinishing()) {
                    // The dialog is skipped if the activity is finishing, and then progress stays
                    // at 30.
                    CountryDialog countryDialog = new CountryDialog(this, this, countries);
                    countryDialog.show();
                }
            }
        } else if (value == 60) {
            // Loads local data again after the country step, so that data picked since onCreate is
            // included.
            loadLocalData(this);
            animateProgress(60, 90);
        } else if (value == 100) {
            // Shows exactly 100 before leaving, overwriting the 100 text the 87-to-99 step set.
            viewBinding.progressBar.setProgress(value);
            viewBinding.subtitleText.setText(value + "%");
            Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
            // Starts MainActivity as the root of a new task, clearing this splash from the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Prefers the languages just fetched by checkAppVersion and falls back to the copy
            // stored in preferences when that array is null or empty.
            if (languages != null && languages.length() > 0) {
                intent.putExtra("languageData", languages.toString());
            } else {
                String languages = PreferenceStore.getInstance().getLanguages(this);
                intent.putExtra("languageData", languages);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts a OneSignalTokenThread on its own thread, so the rest of onCreate does not wait
        // for it.
        OneSignalTokenThread updateOneSignalToken = new OneSignalTokenThread(this);
        updateOneSignalToken.start();

        final OSDeviceState pushSubscription = OneSignal.getDeviceState();
        // A fixed placeholder ID is used when OneSignal has no device state yet, so oneSignalId is
        // never left null by this line.
        oneSignalId = pushSubscription != null ? pushSubscription.getUserId() : "one_signal_id";

        viewBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        // Loads local data before the UI steps, and animateProgress loads it again at the 60
        // stage.
        loadLocalData(this);
        progressDrawable = getDrawable(R.drawable.custom_progress_bar);
        viewBinding.progressBar.setProgressDrawable(progressDrawable);
        viewBinding.progressBar.setMax(100);
        String pkg = getPackageName();

        // Config flag that swaps the static or GIF background for a looping video taken from the
        // app's raw resources.
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("splash_screen_video")) {
            //Remove Image and Gif background
            viewBinding.imageView.setVisibility(View.GONE);
            viewBinding.gifImage.setVisibility(View.GONE);
            //set Video
            viewBinding.videoView.setVisibility(View.VISIBLE);
            // Sets looping when the player is prepared, so the video repeats for as long as the
            // splash is shown.
            viewBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
            Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
            System.out.println(videoUri);
            viewBinding.videoView.setVideoURI(videoUri);
            viewBinding.videoView.start();
            // Remove Logo
            viewBinding.imageView.setVisibility(View.GONE);
        }
        else {
            viewBinding.imageView.setVisibility(View.VISIBLE);
        }

        // The show_logo flag runs after the video branch and wins: it sets the logo's visibility
        // whatever that branch did.
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("show_logo")) {
            viewBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.imageView.setVisibility(View.GONE);
        }

        // Only builds running under this one package ID check for the other package named below.
        // In every other build, startup goes straight to fetchApiDomain.
        if(pkg.equals("com.live.gold.coin")){
            final PackageManager packageManager = getPackageManager();
            Boolean appInstalled = false;
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that exception is the only "absent" signal here.
            try {
                packageManager.getPackageInfo("com.live.gold.egg", PackageManager.GET_ACTIVITIES);
                appInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
            }
            // In this branch, startup goes on only through the dialog's OK button; the network
            // sequence does not begin until it is pressed.
            if(appInstalled){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.title_warning);
                builder.setMessage(R.string.uninstall_msg);
                builder.setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The field, not the dialog argument, is dismissed, which depends
                                // on warningDialog having been set by create() before show().
                                warningDialog.dismiss();
                                // ACTION_DELETE with a package: URI opens the system uninstall
                                // prompt for that package; the user still has to confirm it there.
                                Intent intent = new Intent(Intent.ACTION_DELETE);
                                intent.setData(Uri.parse("package:com.live.gold.egg"));
                                startActivity(intent);
                                // Starts the network sequence right after launching the uninstall
                                // prompt, without waiting for its result.
                                fetchApiDomain();
                            }
                        });
                warningDialog = builder.create();
                warningDialog.show();
            }
            else{
                fetchApiDomain();
            }
        } else {
            fetchApiDomain();
        }
    }

    /**
     * Required by ConfirmDialog.ConfirmDialogListener; this activity does nothing on confirm.
     */
    @Override
    public void onConfirm() {
    }


    /**
     * Handles only request code 10004. A grant reloads local data, and a denial that may still be
     * shown is asked again; any other code or result is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int PERMISSIONS_READPHONE = 10004;
        if (requestCode == PERMISSIONS_READPHONE) {
            // Checks only the first result, since this request carries the single READ_PHONE_STATE
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadLocalData(this);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                // Asked again only while the system may still show the request: after "don't ask
                // again" it would be denied at once, and asking again would loop.
                String[] permissions2 = {Manifest.permission.READ_PHONE_STATE};
                ActivityCompat.requestPermissions(this, permissions2, PERMISSIONS_READPHONE);
            }
        }
    }

    /**
     * Back presses are consumed without calling super, so the user cannot leave the splash with
     * the back button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the current master domain for the list of API domains, asynchronously. Success stores
     * the list, picks the entry at domainIndex and moves on to checkAppVersion. A network failure
     * tries the next master domain. Each HTTP error class gets its own message or dialog.
     */
    public void fetchApiDomain() {
        ApiClient apiClient = ApiClient.getInstance();
        Retrofit retrofit = apiClient.getAltRetrofit();
        // Builds the shared Retrofit instance only when it is not there yet, so retries reuse the
        // client set up by the failover code.
        if (retrofit == null) {
            apiClient.initRetrofit();
            retrofit = apiClient.getAltRetrofit();
        }
        // Builds the secret service on that Retrofit only when it is not there yet, in the same
        // lazy way.
        SecretService secretService = apiClient.getSecretService();
        if (secretService == null) {
            apiClient.initSecretService(retrofit);
            secretService = apiClient.getSecretService();
        }
        Call<ResponseBody> call = secretService.requestSecret("YOUR_API_SECRET");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    final int responseCode = response.code();
                    String message;
                    String title;
                    // Every 2xx status handled here (200, 201, 202, 203) is read as a JSON body
                    // that may hold results.domain_list.
                    if (responseCode == HttpURLConnection.HTTP_OK ||
                            responseCode == HttpURLConnection.HTTP_CREATED ||
                            responseCode == HttpURLConnection.HTTP_ACCEPTED ||
                            responseCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE) {
                        final JSONObject data = new JSONObject(response.body().string());
                        if (data.has("results")) {
                            final JSONObject resultObject = data.optJSONObject("results");
                            if (resultObject != null) {
                                // Keeps the array in the field, and the next line requires that
                                // the response contained it.
                                domainList = resultObject.optJSONArray("domain_list");
                                if (domainList.length() > 0) {
                                    PreferenceStore.getInstance().setApiDomainList(domainList, SplashScreenActivity.this);
                                    AppConfig appConfig = AppConfig.getInstance();
                                    // domainIndex is 0 here both on the first run and on the retry
                                    // from checkAppVersion, which resets it first, so the first
                                    // listed domain is always tried first.
                                    appConfig.setApiDomain(domainList.optString(domainIndex));
                                    // The version check and the rest of startup run only after a
                                    // non-empty domain list; an empty list shows a toast and the
                                    // splash stays at 0%.
                                    checkAppVersion();
                                } else {
                                    AppUtils.getInstance().showToast(SplashScreenActivity.this, false, "Failed to retrieve data.");
                                }
                            }
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                            responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        // 401 or 403: the user is logged out and the session cleared before the
                        // delayed restart.
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        PreferenceStore.getInstance().setLoggedIn(AppDelegate.context, false);
                        // Show warning notice
                        message = getResources().getString(R.string.logged_out_warning);
                        // Clears the session before the restart, so the new splash instance starts
                        // logged out and will show the country dialog.
                        SessionManager.getInstance().clear();
                        // Restart the splash screen once the notice has been shown
                        Handler handler = new Handler(Looper.getMainLooper());
                        int TOAST_DURATION = 3300;
                        // The 3300 ms delay lets the toast stay on screen before the clear-task
                        // restart removes this activity.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashScreenActivity.this, SplashScreenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }, TOAST_DURATION);
                        AppUtils.getInstance().showToast(SplashScreenActivity.this, false, message);
                    } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        // 500 responses show a toast only when the JSON error body has a "message"
                        // key; otherwise nothing is shown and startup stops here.
                        if (errorData.has("message")) {
                            final String errorMsg = errorData.optString("message");
                            message = getResources().getString(R.string.get_api_domain_server_error) + responseCode + " " + errorMsg;
                            AppUtils.getInstance().showToast(SplashScreenActivity.this, false, message);
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        // 503 means maintenance: the server's message is shown in a ConfirmDialog,
                        // and the flow does not continue.
                        if (errorData.has("message")) {
                            final String errorMsg = errorData.optString("message");
                            title = getResources().getString(R.string.under_maintenance);
                            ConfirmDialog maintenance = new ConfirmDialog(SplashScreenActivity.this, true, title, errorMsg);
                            maintenance.show();
                        }
                    } else {
                        // Any other status goes to the shared HTTP error display, and the server
                        // message is sent to the crash log when present.
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        AppUtils.getInstance().showHttpError(SplashScreenActivity.this, response.errorBody(), responseCode, getResources().getString(R.string.check_version_server_error));
                        if (errorData.has("message")) {
                            final String errorMsg = errorData.optString("message");
                            CrashLogger.logMessage(getResources().getString(R.string.get_api_domain_server_error) + responseCode + " " + errorMsg);
                        }
                    }
                } catch (Exception e) {
                    // Any exception above, such as a body that is not JSON or a null body, ends
                    // here with a toast and a crash-log entry, and there is no retry.
                    AppUtils.getInstance().showToast(SplashScreenActivity.this, false, e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Moves on to the next master domain while one is left. Example: with 3 master
                // domains, failures at index 0 and 1 move to 1 and 2, and a failure at 2 shows the
                // error dialog.
                if (domainFailoverIndex < AppConfig.getInstance().buildDefaultConfig().optJSONArray("masterDomains").length() - 1) {
                    domainFailoverIndex++;

                    app.net.ApiClient apiClient = app.net.ApiClient.getInstance();
                    apiClient.initRetrofit(domainFailoverIndex);
                    Retrofit retrofit = apiClient.getAltRetrofit();
                    // Rebuilds both the Retrofit and the secret service for the new master domain
                    // before retrying, because fetchApiDomain only builds them when they are
                    // missing.
                    apiClient.initSecretService(retrofit);

                    fetchApiDomain();
                } else {
                    // All master domains have failed, so a network error dialog is shown;
                    // dismissing it starts the whole round again.
                    ConfirmDialog alertDialog = new ConfirmDialog(SplashScreenActivity.this, getResources().getString(R.string.title_network_error), getResources().getString(R.string.check_internet_connection) + getResources().getString(R.string.get_api_domain_fail), false, SplashScreenActivity.this);
                    alertDialog.show();
                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clears the retry flag as well, so checkAppVersion gets its one fresh
                            // domain-list refetch again on the new round.
                            domainRetried = false;
                            // The retry starts again from the first master domain.
                            domainFailoverIndex = 0;
                            app.net.ApiClient.getInstance().initRetrofit(domainFailoverIndex);
                            app.net.ApiClient.getInstance().initSecretService(app.net.ApiClient.getInstance().getAltRetrofit());

                            fetchApiDomain();
                        }
                    });
                    CrashLogger.logMessage(getResources().getString(R.string.get_api_domain_fail) + t.getLocalizedMessage());
                }
            }
        });
    }


    public void checkAppVersion() {
        // The flag is inverted into a string: config true sends an empty value, and false sends
        // "true".
        if (AppConfig.getInstance().buildDefaultConfig().optBoolean("access_landing")) {
            accessLanding = "";
        }
        else {
            accessLanding = "true";
        }
        // The request carries the device language locale, a fixed client version string and the
        // accessLanding value; it goes to the API domain chosen by fetchApiDomain.
        Call<ResponseBody> call = ApiClient.getInstance().getApi().checkVersion(AppUtils.getInstance().getLanguageLocale(this), "1.1.7", accessLanding);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    final int responseCode = response.code();
                    final String message;
                    final String title;
                    if (responseCode == HttpURLConnection.HTTP_OK ||
                            responseCode == HttpURLConnection.HTTP_CREATED ||
                            responseCode == HttpURLConnection.HTTP_ACCEPTED ||
                            responseCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE) {
                        final JSONObject data = new JSONObject(response.body().string());
                        if (data.has("results")) {
                            final JSONObject resultObject = data.optJSONObject("results");
                            if (resultObject != null) {
                                // appVersion, countries, languages and images are stored in
                                // fields; the country dialog, the image preload and the
                                // MainActivity launch read them later.
                                appVersion = resultObject.optJSONObject("appVersion");
                                countries = resultObject.optJSONArray("countries");
                                languages = resultObject.optJSONArray("languages");
                                images = resultObject.optJSONArray("images");
                                PreferenceStore.getInstance().saveLanguages(languages, SplashScreenActivity.this);

                                // If appVersion is missing, no progress chain is started and the
                                // splash stays at 0%.
                                if (appVersion != null) {
                                    final boolean isLatest = appVersion.optBoolean("isLatest");
                                    final String appVersionName = appVersion.optString("app_version");
                                    PreferenceStore.getInstance().setAppVersion(appVersionName, SplashScreenActivity.this);
                                    // Only a response flagged as latest starts the progress chain.
                                    // An outdated app goes to an update path and never reaches
                                    // MainActivity from here.
                                    if (isLatest) {
                                        animateProgress(0, 15);
                                    } else {
                                        final String url = appVersion.optString("download_url");
                                        // An .apk link is downloaded inside the app; any other
                                        // link, such as a store page, is opened outside it.
                                        if (url.endsWith(".apk")) {
                                            String apkLink = appVersion.optString("download_url", AppConfig.getInstance().buildDefaultConfig().optString("webDomain"));
                                            startApkDownload(SplashScreenActivity.this, apkLink);
                                        }
                                        else {
                                            // The external opening is done by openExternalUrl,
                                            // called with false.
                                            openExternalUrl(appVersion.optString("download_url"), false);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                            responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        // Same logout-and-restart handling as in fetchApiDomain, for 401 or 403
                        // from the version endpoint.
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        PreferenceStore.getInstance().setLoggedIn(AppDelegate.context, false);
                        // Show warning notice
                        message = getResources().getString(R.string.logged_out_warning);
                        SessionManager.getInstance().clear();
                        // Restart the splash screen once the notice has been shown
                        Handler handler = new Handler(Looper.getMainLooper());
                        int TOAST_DURATION = 3300;
                        // The restart goes back to the splash itself, so the domain fetch and the
                        // version check run again from the start.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashScreenActivity.this, SplashScreenActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }, TOAST_DURATION);

                        AppUtils.getInstance().showToast(SplashScreenActivity.this, false, message);
                    } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        // A 500 is shown as a toast only when a "message" key is present.
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        if (errorData.has("message")) {
                            final String errorMsg = errorData.optString("message");
                            message = getResources().getString(R.string.check_version_server_error) + responseCode + " " + errorMsg;
                            AppUtils.getInstance().showToast(SplashScreenActivity.this, false, message);
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                        // A 503 shows the maintenance dialog with the server's message and stops
                        // the flow.
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        if (errorData.has("message")) {
                            final String errorMsg = errorData.optString("message");
                            title = getResources().getString(R.string.under_maintenance);
                            ConfirmDialog maintenance = new ConfirmDialog(SplashScreenActivity.this, true, title, errorMsg);
                            maintenance.show();
                        }

                    } else {
                        // Other statuses use the shared HTTP error display, and the message is
                        // also logged when present.
                        final JSONObject errorData = new JSONObject(response.errorBody().string());
                        AppUtils.getInstance().showHttpError(SplashScreenActivity.this, response.errorBody(), responseCode, getResources().getString(R.string.check_version_server_error));
                        if (errorData.has("message")) {
                            final String errorMsg = errorData.optString("message");
                            CrashLogger.logMessage(getResources().getString(R.string.check_version_server_error) + responseCode + " " + errorMsg);
                        }
                    }
                } catch (Exception e) {
                    // A parse error or null body ends here, with a toast and a crash-log entry.
                    AppUtils.getInstance().showToast(SplashScreenActivity.this, false, e.getLocalizedMessage());
                    CrashLogger.logException(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    // A network failure moves to the next API domain. Example: with a stored list
                    // of 2, failures at 0 and 1 bring domainIndex to 2, which ends the list.
                    domainIndex++;

                    // Reads the list saved by fetchApiDomain; if nothing is saved, "[]" gives
                    // length 0, so the list counts as used up at once.
                    String apiDomainListStr = PreferenceStore.getInstance().getStringValue("APIDOMAINLIST", SplashScreenActivity.this, "[]");
                    JSONArray apiDomainList = new JSONArray(apiDomainListStr);
                    // While a domain is left, the shared domain is switched and the client
                    // refreshed before the check is retried.
                    if (domainIndex < apiDomainList.length()) {
                        AppConfig.getInstance().setApiDomain(apiDomainList.optString(domainIndex));

                        // ApiClient is refreshed after the domain change, so the retried call uses
                        // the new domain.
                        ApiClient.getInstance().refresh();

                        checkAppVersion();
                    } else {
                        // Resets to 0 so that fetchApiDomain will set the first domain of the new
                        // list.
                        domainIndex = 0;

                        // The domain list is fetched again only once per round; a second run-out
                        // goes on to the error dialog.
                        if (!domainRetried) {
                            domainRetried = true;

                            fetchApiDomain();
                        }
                        else {
                            // Unlike fetchApiDomain's error dialog, this one sets no dismiss
                            // listener, so no retry is started from here.
                            ConfirmDialog alertDialog = new ConfirmDialog(SplashScreenActivity.this, getResources().getString(R.string.title_network_error), getResources().getString(R.string.check_internet_connection) + getResources().getString(R.string.check_version_fail), false, SplashScreenActivity.this);
                            alertDialog.show();
                            CrashLogger.logMessage(getResources().getString(R.string.check_version_fail) + t.getLocalizedMessage());
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

}
