package com.tm.shushubuyue.view.activity.login;

import android.content.Context;

import com.tm.shushubuyue.utils.Tools;

public class Login_Activity {

    /** Logged in when a token is saved. */
    public static boolean isLogin(Context context) {
        return !Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"));
    }
}
