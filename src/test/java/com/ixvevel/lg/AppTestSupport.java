package com.ixvevel.lg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.games.AppConfig;
import app.net.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import stub.StubServer;

/** What the tests and the start command share: the stand-in server and the app's start. */
public final class AppTestSupport {
    /** Glide's tasks (its image loads from the stand-in server among them) begun and not ended. */
    private static final AtomicInteger imageTasks = new AtomicInteger();

    private AppTestSupport() {
    }

    /**
     * Starts a fresh stand-in server and points the app's settings (master and api domain) at it;
     * Glide starts anew on executors that count its tasks.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        pointAt(server.url());
        // Glide is set up again for each server, so its loads run on executors that count in
        // imageTasks and settle can wait for them.
        Glide.init(context(), new GlideBuilder().setSourceExecutor(counted()).setDiskCacheExecutor(counted())
                .setAnimationExecutor(counted()));
        return server;
    }

    /** A Glide executor whose tasks count in imageTasks until they have run. */
    private static GlideExecutor counted() throws Exception {
        // The constructor that wraps an executor is called through reflection, with its access
        // forced.
        Constructor<GlideExecutor> wrap = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        wrap.setAccessible(true);
        // Four fixed threads and an unbounded queue. The 0 keep-alive never applies, since the
        // pool never grows past its core.
        return wrap.newInstance(new ThreadPoolExecutor(4, 4, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable task) {
                // Counted before handing over, so a queued task counts too and settle cannot see
                // zero while it waits.
                imageTasks.incrementAndGet();
                super.execute(task);
            }

            @Override
            protected void afterExecute(Runnable task, Throwable thrown) {
                // afterExecute runs even when the task threw, so the count always falls back.
                imageTasks.decrementAndGet();
            }
        });
    }

    /**
     * Ends a test: waits until nothing it started is in flight (calls on the clients behind ApiClient,
     * Glide's image loads), with their answers handled on the main looper, then stops the server.
     */
    public static void stop(StubServer server) {
        // Settling first keeps late calls and their answers from reaching a stopped server or the
        // next test.
        settle();
        server.stop();
    }

    /**
     * Runs the main looper until no call on ApiClient's clients and no image load is in flight, and
     * no answer they posted waits on the looper (an answer may start the next call).
     */
    public static void settle() {
        waitFor("the app's calls and image loads to end", () -> {
            // Each pass idles the looper first. Answers may start new calls, so everything is
            // checked again after every pass.
            shadowOf(Looper.getMainLooper()).idle();
            return idle(ApiClient.retrofit) && idle(ApiClient.altRetrofit) && imageTasks.get() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** No call queued or running on the client behind retrofit (queued is read first: calls only move on). */
    private static boolean idle(Retrofit retrofit) {
        // A client not built yet has nothing in flight.
        if (retrofit == null) {
            return true;
        }
        Dispatcher calls = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        return calls.queuedCallsCount() == 0 && calls.runningCallsCount() == 0;
    }

    /** Points the settings at a base url and drops the clients built on the old one. */
    public static void pointAt(String... masterDomains) throws Exception {
        JSONArray masters = new JSONArray();
        for (String d : masterDomains) {
            masters.put(d);
        }
        // The last domain is also the api and web domain. An empty argument list fails here with
        // an index out of bounds.
        AppConfig.getInstance().buildDefaultConfig().put("masterDomains", masters).put("apiDomain", masterDomains[masterDomains.length - 1])
                .put("webDomain", masterDomains[masterDomains.length - 1]);
        // Cleared so that no client built on the old domain is kept.
        ApiClient.retrofit = null;
        ApiClient.api = null;
        ApiClient.altRetrofit = null;
        ApiClient.secretService = null;
    }

    /** Runs the main looper (advancing its clock) until the condition holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Uses the wall clock, not looper time. The loop below advances the looper's clock, which
        // would reach the limit too soon.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each pass moves the looper on by 100 ms, so delayed posts such as countdowns come
            // due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real pause gives the server and executor threads time to make progress.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the condition's change has posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app from its launcher activity. */
    public static SplashScreenActivity launch() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /**
     * Launches the app and follows it to the home screen: a guest picks the first country the
     * server offers; the activity the splash starts is then created with the splash's intent.
     */
    public static MainActivity startHome() {
        SplashScreenActivity splash = launch();
        // A guest with no country gets the country dialog. Otherwise the splash goes straight on.
        waitFor("the country choice or the home screen", () -> splash.isFinishing()
                || ShadowDialog.getLatestDialog() instanceof app.games.dialogs.deposit.CountryDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks a country only while the dialog still shows and the splash has not moved on.
        if (!splash.isFinishing() && dialog != null && dialog.isShowing()) {
            ListView countries = dialog.findViewById(com.live.jim.R.id.countryList);
            // Position 0 is the first country the server offers.
            countries.performItemClick(countries.getChildAt(0), 0, 0);
        }
        waitFor("the splash to finish", splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next activity is not started by itself. It is built here from the intent the splash
        // recorded.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The lobby is ready once its groups arrive.
        waitFor("the lobby", () -> home.groups != null && !home.groups.isEmpty());
        return home;
    }

    /** A member kept by the server (password "secret1", balance 0), not logged in yet. */
    public static StubServer.Account member(StubServer server, String username) {
        StubServer.Account account = new StubServer.Account();
        account.username = username;
        account.password = "secret1";
        account.phone = "0123456789";
        // Replaces any account kept under the same name.
        server.accounts.put(username, account);
        return account;
    }

    /** Starts the app as a guest and logs the member in through the home screen's login dialog. */
    public static MainActivity memberHome(StubServer.Account member) {
        MainActivity home = startHome();
        home.binding.loginBtn.performClick();
        app.ui.dialogs.LoginDialog login = (app.ui.dialogs.LoginDialog) ShadowDialog.getLatestDialog();
        login.usernameInput.setText(member.username);
        login.passwordInput.setText(member.password);
        login.findViewById(com.live.jim.R.id.loginBtn).performClick();
        // Login is done once the header shows the member's name.
        waitFor("the member header", () -> home.binding.userIDTV.getText().toString().equals(member.username));
        return home;
    }

    /** The started activity an action led to, created from its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with the intent that actually started, or with null when none did.
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Re-creates an activity the tests built, as the system does on a rotation, and returns the
     * new one.
     */
    public static <T extends Activity> T recreate(T activity) {
        // The controller is read from the shadow's private field. It exists only for activities
        // that were built through Robolectric.
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        return controller.get();
    }

    /** The texts of the shown views under root, in order, one per line (what a person sees). */
    public static String visibleTexts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no blank lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    public static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
