/*
 * Holds the reporting configuration for the whole process. AnalyticsContext.init fills
 * deviceConfig, and PackageUtils.getReportSettings looks tags up in tagConfigs.
 */
package analytics.report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reporting's configuration: the device facts and each tag's settings.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public final DeviceConfig deviceConfig = new DeviceConfig();
    /**
     * The map is concurrent, so tags can be added while other threads read it. A tag with no entry
     * gives null from getTagConfig.
     */
    public final Map<String, TagConfig> tagConfigs = new ConcurrentHashMap<>();

    public static ConfigManager getInstance() {
        return instance;
    }

    public TagConfig getTagConfig(String tag) {
        return tagConfigs.get(tag);
    }
}
