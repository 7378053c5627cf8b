package analytics.report;

import analytics.core.AnalyticsContext;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * Keeps a batch that was not sent in the event cache ("stat_v2_1", one list per tag and type), to
 * be sent later, and drops its backup entry.
 */
public class CacheTask implements ReportTask {
    public List<EventRecord> events;
    public String tag;
    public String eventId;
    public String type;

    public CacheTask(List<EventRecord> events, String tag, String eventId, String type) {
        this.events = events;
        this.tag = tag;
        this.eventId = eventId;
        this.type = type;
    }

    @Override
    public void run() {
        // The same shape as the backup key without the event id. For example, tag "a" and type
        // "oper" give "a-oper".
        String key = tag + "-" + type;
        try {
            // Appends to what is already cached for this tag and type, starting from "[]". A
            // stored value that is not a JSON array stops the cache write.
            JSONArray cached = new JSONArray(PackageUtils.getString(AnalyticsContext.getContext(), "stat_v2_1", key, "[]"));
            for (EventRecord event : events) {
                cached.put(event.toJson());
            }
            PackageUtils.putString(AnalyticsContext.getContext(), "stat_v2_1", key, cached.toString());
        } catch (JSONException e) {
            HmsLogger.error("hmsSdk", "cache events: json error");
        }
        // Runs even after a JSON error, so the backup entry is dropped either way.
        PackageUtils.remove(AnalyticsContext.getContext(), "backup_event", PackageUtils.buildBackupKey(tag, type, eventId));
    }
}
