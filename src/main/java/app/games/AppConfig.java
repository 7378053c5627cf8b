package app.games;

import com.ixvevel.lg.AppDelegate;

import errors.reporting.CrashLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * The app's settings, read once from assets/app_config.json and kept in one shared JSONObject.
 * Callers read its keys (masterDomains, apiDomain, webDomain, platform_wallet, show_logo,
 * splash_screen_video, access_landing); a value put into it is the new setting.
 */
public class AppConfig {

    public static final String FILE_NAME = "app_config.json";

    public static AppConfig instance;

    public JSONObject config;

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Reads the file once; later calls return the same object, so values callers put into it last
     * for the process.
     */
    public JSONObject buildDefaultConfig() {
        if (config == null) {
            // Until the Application has a context the file cannot be read; callers get an empty
            // object and the file is read on the next call.
            if (AppDelegate.context == null) {
                return new JSONObject();
            }
            try (InputStream in = AppDelegate.context.getAssets().open(FILE_NAME)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The whole file is decoded as UTF-8; text that is not a JSON object lands in the
                // catch.
                config = new JSONObject(out.toString("UTF-8"));
            } catch (Exception e) {
                CrashLogger.logException(e);
                // A missing or broken file leaves an empty config that is kept, so the file is not
                // read again.
                config = new JSONObject();
            }
        }
        return config;
    }

    public JSONObject getConfig() {
        return buildDefaultConfig();
    }

    public void setApiDomain(String apiDomain) {
        try {
            // Before a context exists this puts into a new empty object that is not kept, so the
            // value does not last.
            buildDefaultConfig().put("apiDomain", apiDomain);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }
}
