/*
 * Stand-in for UMeng's analytics set-up (com.umeng.commonsdk.UMConfigure), which is not served:
 * it keeps what the app gives it and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static Context context;
    public static int deviceType;
    public static boolean logEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
        UMConfigure.context = context;
        UMConfigure.deviceType = deviceType;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
