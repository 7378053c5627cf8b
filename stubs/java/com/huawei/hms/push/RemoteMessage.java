/*
 * Stand-in for Huawei HMS Push Kit's RemoteMessage (no registry serves HMS): a received data
 * message, kept as the bundle it came in.
 */
package com.huawei.hms.push;

import android.os.Bundle;

public class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
