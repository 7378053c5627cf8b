package analytics.report;

import java.util.HashMap;
import java.util.Map;

/**
 * The report settings of one tag, by report type ("oper", "maint", "diffprivacy", "preins").
 */
public class TagConfig {
    public final Map<String, ReportSettings> settings = new HashMap<>();

    public ReportSettings getSettings(String type) {
        // An unknown type gives null, as an unknown tag does in ConfigManager.
        return settings.get(type);
    }
}
