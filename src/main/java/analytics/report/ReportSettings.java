package analytics.report;

/**
 * The settings of one tag's reports of one type: where they go and what they carry.
 */
public class ReportSettings {
    public String collectUrl;
    /**
     * Days an event is kept before it is too old to send.
     */
    public int cacheDays = 7;
    /**
     * By default the uuid is allowed and mcc stays off until the settings change them.
     */
    public boolean uuidEnabled = true;
    public boolean mccEnabled;
    public String userId = "";
    public String deviceTag = "";
    public String appVersion = "";
    public String reportTag = "";
    public String channel = "";
    /**
     * Null unless set, in which case AnalyticsContext.getDeviceIdConfig returns null.
     */
    public ProviderFlags deviceIdFlags;
}
