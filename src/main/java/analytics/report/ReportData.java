/*
 * Assembles one upload. toJson serializes the device, environment, report tag and events into a
 * body, encrypts it with aesKey through PackageUtils.aesEncrypt, and pairs the hex result with the
 * clear header. header, deviceInfo, environmentInfo and events must all be set before toJson is
 * called, or it throws NullPointerException.
 */
package analytics.report;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One upload: the header in clear, and the device, environment and events encrypted with the
 * session key.
 */
public class ReportData {
    public String aesKey;
    public ReportHeader header;
    public DeviceInfo deviceInfo;
    public EnvironmentInfo environmentInfo;
    public String reportTag = "";
    public List<EventRecord> events;

    public ReportData(String aesKey) {
        this.aesKey = aesKey;
    }

    /**
     * Null when the events cannot be encrypted.
     */
    public JSONObject toJson() throws JSONException {
        JSONArray eventArray = new JSONArray();
        for (EventRecord event : events) {
            eventArray.put(event.toJson());
        }
        JSONObject body = new JSONObject().put("device", deviceInfo.toJson()).put("env", environmentInfo.toJson())
                .put("reporttag", reportTag).put("events", eventArray);
        String encrypted = PackageUtils.aesEncrypt(aesKey, body.toString().getBytes(StandardCharsets.UTF_8));
        // aesEncrypt signals failure with an empty string, so that case is checked here and never
        // sent as the event field.
        if (encrypted.isEmpty()) {
            return null;
        }
        return new JSONObject().put("header", header.toJson()).put("event", encrypted);
    }
}
