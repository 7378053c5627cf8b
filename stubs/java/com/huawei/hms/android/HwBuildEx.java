/*
 * Stand-in for Huawei HMS's HwBuildEx (no registry serves HMS): the EMUI SDK level of the device,
 * 0 on a device that is not a Huawei one, as here.
 */
package com.huawei.hms.android;

public class HwBuildEx {

    public static class VERSION {
        /**
         * Always 0 here; HMS reports the device's level.
         */
        public static final int EMUI_SDK_INT = 0;
    }
}
