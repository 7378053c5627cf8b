package analytics.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device ids an upload carries; of imei, udid and sn at most one is set.
 */
public class DeviceInfo {
    public String androidId;
    public String uuid;
    public String userId;
    public String deviceTag;
    public String imei;
    public String udid;
    public String sn;

    /**
     * Fields left null are left out of the JSON, because put with a null value removes the key.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("androidid", androidId).put("uuid", uuid).put("userid", userId)
                .put("devicetag", deviceTag).put("imei", imei).put("udid", udid).put("sn", sn);
    }
}
