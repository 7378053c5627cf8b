package analytics.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One recorded event: its name, its properties and when it happened (milliseconds, as text).
 */
public class EventRecord {
    public String event;
    public JSONObject properties;
    /**
     * Kept as text and written to JSON unchanged.
     */
    public String eventTime;

    public EventRecord(String event, JSONObject properties, String eventTime) {
        this.event = event;
        this.properties = properties;
        this.eventTime = eventTime;
    }

    public JSONObject toJson() throws JSONException {
        // A null properties object is left out of the JSON. The cache also stores this same JSON.
        return new JSONObject().put("event", event).put("properties", properties).put("eventtime", eventTime);
    }
}
