/*
 * Maps Build.MANUFACTURER to a system name. xiaomi, huawei or honor, and meizu get fixed names,
 * and any other maker is returned upper-cased, such as samsung giving SAMSUNG; Locale.ROOT keeps
 * the case mapping independent of the locale.
 */
package com.tm.shushubuyue.service;

import android.os.Build;

import java.util.Locale;

public class RomUtil {

    /** The ROM's name, from the device's maker. */
    public static String getName() {
        switch (Build.MANUFACTURER.toLowerCase(Locale.ROOT)) {
            case "xiaomi":
                return "MIUI";
            case "huawei":
            case "honor":
                return "EMUI";
            case "meizu":
                return "FLYME";
            default:
                return Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        }
    }
}
