/*
 * Carries the app and system fields of an upload and turns them into the "env" object that
 * ReportData encrypts along with the events.
 */
package analytics.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app and system an upload comes from.
 */
public class EnvironmentInfo {
    public String systemVersion;
    public String packageName;
    public String appId;
    public String channel;
    public String mcc;
    public String mnc;
    public String romVersion;
    public String appVersion;

    public JSONObject toJson() throws JSONException {
        // JSONObject.put removes the key when the value is null, so unset fields are left out of
        // the object rather than written as null.
        return new JSONObject().put("sysversion", systemVersion).put("package", packageName).put("appid", appId)
                .put("channel", channel).put("mcc", mcc).put("mnc", mnc).put("romversion", romVersion)
                .put("appversion", appVersion);
    }
}
