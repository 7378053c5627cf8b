package analytics.report;

/**
 * Which device ids may be reported.
 */
public class ProviderFlags {
    /**
     * All three flags are false by default, so a new object allows no id until one is set.
     */
    public boolean allowUdid;
    public boolean allowImei;
    public boolean allowSn;
}
