package com.onesignal;

/**
 * Stand-in for OneSignal's device state (see OneSignal): the subscription flag, the subscription
 * (user) id and the push token.
 */
public class OSDeviceState {
    public boolean subscribed;
    public String userId;
    public String pushToken;

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
