package analytics.core;

import analytics.report.ConfigManager;
import analytics.report.DeviceInfoProvider;
import analytics.report.PackageUtils;
import analytics.report.ProviderFlags;
import analytics.report.ReportSettings;

import android.content.Context;

/**
 * What the reporting runs in: the app's context and analytics app id, given once by init.
 */
public class AnalyticsContext {
    private static Context context;
    private static String appId;

    /**
     * Must run before any report work: getContext and getAppId return null until then, and a later
     * call replaces both values.
     */
    public static void init(Context context, String appId) {
        AnalyticsContext.context = context;
        AnalyticsContext.appId = appId;
        // Also pushes the context and package name into the shared singletons; a null context
        // throws at getPackageName.
        DeviceInfoProvider.getInstance().context = context;
        ConfigManager.getInstance().deviceConfig.packageName = context.getPackageName();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Which device ids the settings of a tag and report type allow; null without settings.
     */
    public static ProviderFlags getDeviceIdConfig(String tag, String type) {
        ReportSettings settings = PackageUtils.getReportSettings(tag, type);
        return settings != null ? settings.deviceIdFlags : null;
    }
}
