package analytics.report;

/**
 * Device facts read once and kept for every report.
 */
public class DeviceConfig {
    public String systemVersion;
    /**
     * Set by AnalyticsContext.init from the context's package name.
     */
    public String packageName;
    public String uuid;
    public String udid;
    public String mcc;
    public String mnc;
}
