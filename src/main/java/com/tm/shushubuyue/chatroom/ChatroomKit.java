/*
 * init keeps a context and an app key in static fields; each later call overwrites both.
 */
package com.tm.shushubuyue.chatroom;

import android.content.Context;

public class ChatroomKit {

    private static Context context;
    private static String appKey;

    public static void init(Context context, String appKey) {
        ChatroomKit.context = context;
        ChatroomKit.appKey = appKey;
    }
}
