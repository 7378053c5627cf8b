/*
 * Reads the IMEI and the hardware serial for a report. Each read first checks READ_PHONE_STATE and
 * then catches SecurityException, so a denied or revoked permission gives an empty string instead
 * of an exception.
 */
package analytics.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Reads the device ids a report may carry; each is empty when the app may not read it.
 */
public class DeviceIdSelector {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service is handled the same way as a denied permission: both give an
        // empty string.
        if (telephonyManager == null || AppUtils.isPermissionDenied(context, "android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            String imei = telephonyManager.getImei();
            // A null IMEI is turned into an empty string, so callers never get null from this
            // method.
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getSerial(Context context) {
        if (AppUtils.isPermissionDenied(context, "android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return "";
        }
    }
}
