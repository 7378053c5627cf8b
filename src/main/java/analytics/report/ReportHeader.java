package analytics.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header of an upload: who sends it, its request id and the encrypted session key.
 */
public class ReportHeader {
    public String encryptedKey;
    public String appId;
    public String tag;
    public String requestId;
    public String serviceId;
    public String timestamp;
    public String token;

    public JSONObject toJson() throws JSONException {
        // The tag field goes out as "servicetag". Null fields are dropped, so an unset token
        // leaves no token key.
        return new JSONObject().put("encryptedKey", encryptedKey).put("appid", appId).put("servicetag", tag)
                .put("requestid", requestId).put("serviceid", serviceId).put("timestamp", timestamp).put("token", token);
    }
}
