package com.onesignal;

/**
 * Stand-in for the OneSignal SDK, which no registry serves. Nothing registers this device with a
 * push service here, so there is no device state.
 */
public class OneSignal {

    public static OSDeviceState getDeviceState() {
        return null;
    }
}
