package app.prireria;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notification push message: the message data and token as received, and the parts the
 * notification is built from. The message data is
 * {"msgContent": {"msgId", "dispPkgName", "ap", "notifyId", "data", "analyticInfo", "ticker",
 * "psContent": {"cmd", "content", "notifyTitle", "notifySummary", "notifyIcon", "autoCancel",
 * "param": {"appPackageName"}}, "notifyDetail": {"style", "bigTitle", "bigContent"}},
 * "tag", "collapseKey", "autoClear"}; the build methods write it back in the same form.
 */
public class PushMessage {
    public String msgData;
    public String token;

    public String msgTag;
    public String collapseKey;
    public long autoClearTime;

    public String msgId;
    public String dispPkgName;
    public String ap;
    /**
     * -1 until set. No parse method sets notifyId, dispPkgName, data or analyticInfo, so the build
     * methods write back whatever was assigned directly.
     */
    public int notifyId = -1;
    public String data;
    public String analyticInfo;
    public String ticker;
    public int style;
    public String bigTitle;
    public String bigContent;

    public String cmd;
    public String content;
    public String title;
    public String subText;
    public String iconResource;
    /**
     * 1 unless psContent gives another autoCancel.
     */
    public int autoCancel = 1;
    public String appPackageName;

    public PushMessage(byte[] info, byte[] token) {
        // Both arrays must be non-null; each is decoded as UTF-8.
        this.msgData = new String(info, Constants.CHARSET);
        this.token = new String(token, Constants.CHARSET);
    }

    public String getMsgId() {
        return msgId;
    }

    public void parseCommon(JSONObject msgObject) {
        msgTag = msgObject.optString("tag");
        collapseKey = msgObject.optString("collapseKey");
        // optLong gives 0 when autoClear is missing.
        autoClearTime = msgObject.optLong("autoClear");
    }

    /**
     * A message without an id is not shown.
     */
    public boolean checkMsgContent(JSONObject msgContent) {
        if (!msgContent.has("msgId")) {
            return false;
        }
        // Only the key's presence is checked, not its value.
        msgId = msgContent.optString("msgId");
        return true;
    }

    public void parseDisplay(JSONObject msgContent) {
        ap = msgContent.optString("ap");
        ticker = msgContent.optString("ticker");
        JSONObject notifyDetail = msgContent.optJSONObject("notifyDetail");
        // Without notifyDetail, style stays 0, the default style, and bigTitle and bigContent stay
        // null.
        if (notifyDetail != null) {
            style = notifyDetail.optInt("style");
            bigTitle = notifyDetail.optString("bigTitle");
            bigContent = notifyDetail.optString("bigContent");
        }
    }

    /**
     * Reads what to show and what a tap opens; a message without a command is not shown.
     */
    public boolean parseParams(JSONObject msgContent) throws JSONException {
        // Unlike the optional fields, a missing psContent throws JSONException.
        JSONObject psContent = msgContent.getJSONObject("psContent");
        cmd = psContent.optString("cmd");
        content = psContent.optString("content");
        title = psContent.optString("notifyTitle");
        subText = psContent.optString("notifySummary");
        iconResource = psContent.optString("notifyIcon");
        autoCancel = psContent.optInt("autoCancel", 1);
        JSONObject param = psContent.optJSONObject("param");
        // Without param, appPackageName keeps its previous value (null on a new message), and
        // startApp then opens this app.
        if (param != null) {
            appPackageName = param.optString("appPackageName");
        }
        return !TextUtils.isEmpty(cmd);
    }

    public JSONObject buildParams() throws JSONException {
        // org.json's put drops the key when the value is null, so a null appPackageName is left
        // out.
        return new JSONObject().put("appPackageName", appPackageName);
    }

    public JSONObject buildMsgJson(JSONObject param) throws JSONException {
        return new JSONObject().put("cmd", cmd).put("content", content).put("notifyTitle", title)
                .put("notifySummary", subText).put("notifyIcon", iconResource).put("autoCancel", autoCancel)
                .put("param", param);
    }

    public JSONObject buildPsContent(JSONObject msgJson, JSONObject styleJson) throws JSONException {
        // Null fields are dropped here too; for example, dispPkgName stays out unless it was
        // assigned directly.
        return new JSONObject().put("msgId", msgId).put("dispPkgName", dispPkgName).put("ap", ap)
                .put("notifyId", notifyId).put("data", data).put("analyticInfo", analyticInfo).put("ticker", ticker)
                .put("psContent", msgJson).put("notifyDetail", styleJson);
    }

    public JSONObject buildMsgData(JSONObject msgContent) throws JSONException {
        // tag, collapseKey and autoClear sit beside msgContent, as in the received form.
        return new JSONObject().put("msgContent", msgContent).put("tag", msgTag).put("collapseKey", collapseKey)
                .put("autoClear", autoClearTime);
    }
}
