package com.ixvevel.lg.API.Device;

import com.google.gson.annotations.SerializedName;

/**
 * Registers this device (its uuid) and its push ids for the logged-in member.
 */
public class RegisterDevice {
    public final String uuid;
    /**
     * Gson sends the push ids under these snake_case keys; uuid keeps its field name.
     */
    @SerializedName("onesignal_id")
    public final String onesignalId;
    @SerializedName("device_token")
    public final String deviceToken;

    public RegisterDevice(String uuid, String onesignalId, String deviceToken) {
        this.uuid = uuid;
        this.onesignalId = onesignalId;
        this.deviceToken = deviceToken;
    }
}
