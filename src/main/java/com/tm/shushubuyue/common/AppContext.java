/*
 * Application that stores itself as a static context in onCreate and sets the URLs from the saved
 * domain before any screen runs. registToWX registers a WeChat app id through that context, so
 * onCreate must have run first.
 */
package com.tm.shushubuyue.common;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tm.shushubuyue.common.api.URLs;
import com.tm.shushubuyue.utils.Tools;

public class AppContext extends Application {

    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        URLs.init(Tools.getSharedPreferencesValues(this, "domain"));
    }

    public static void registToWX(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(applicationContext, appId, true);
        api.registerApp(appId);
    }
}
