/*
 * Reads ANDROID_ID from Settings.Secure and passes it straight to the updater given at
 * construction. The call is synchronous, so OnIdsAvalid runs before getDeviceIds returns.
 */
package com.tm.shushubuyue.textpic;

import android.content.Context;
import android.provider.Settings;

/** Reads the device's ids and hands them to the updater. */
public class DemoHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }

    private final AppIdsUpdater appIdsUpdater;

    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        appIdsUpdater.OnIdsAvalid(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
