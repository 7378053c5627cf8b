package com.ixvevel.lg.API.Device;

/**
 * Removes the device registered under uuid.
 */
public class RemoveDevice {
    /**
     * Gson sends this under the field name uuid, so a rename changes the request.
     */
    public final String uuid;

    public RemoveDevice(String uuid) {
        this.uuid = uuid;
    }
}
