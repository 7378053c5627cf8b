package analytics.report;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Checks the reporting makes on the device and the app.
 */
public class AppUtils {

    /**
     * Whether a preferences file (see PackageUtils.putString) is larger than limit bytes.
     */
    public static boolean isFileOverLimit(Context context, String spName, long limit) {
        // Preferences files live under the app data directory's shared_prefs folder. A missing
        // file has length 0, so it never counts as over the limit.
        File file = new File(context.getFilesDir().getParent(), "shared_prefs/" + spName + ".xml");
        return file.length() > limit;
    }

    /**
     * The distribution channel the settings of the tag and type name, else empty.
     */
    public static String getChannel(Context context, String tag, String type) {
        ReportSettings settings = PackageUtils.getReportSettings(tag, type);
        return settings != null ? settings.channel : "";
    }

    /**
     * Anything but granted counts as denied, including a permission the app never declared.
     */
    public static boolean isPermissionDenied(Context context, String permission) {
        return context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }
}
