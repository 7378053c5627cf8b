/*
 * Stand-in for Huawei HMS's ResourceLoaderUtil (no registry serves HMS): looks up the app's
 * resources by name, in the context the SDK was given.
 */
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context context) {
        ResourceLoaderUtil.context = context;
    }

    public static int getStringId(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
