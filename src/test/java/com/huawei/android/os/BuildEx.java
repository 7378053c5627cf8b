package com.huawei.android.os;

/** Stand-in for the Huawei system class that gives the device's UDID on a Huawei device. */
public final class BuildEx {
    private BuildEx() {
    }

    /**
     * A fixed value, so any id built from it is the same on every run.
     */
    public static String getUDID() {
        return "udid-1";
    }
}
