package com.tm.shushubuyue.common.api;

import com.tm.shushubuyue.utils.Tools;

/**
 * The backend's calls, on one base address: the saved domain, read once when the app starts,
 * else the "server" setting (this machine by default).
 */
public class URLs {

    public static String VERSION;
    public static String REFRESH;
    public static String getWechatAppId;
    public static String BANNER;

    public static void init(String domain) {
        String host = Tools.isEmpty(domain) ? System.getProperty("server", "http://127.0.0.1:8080/") : domain;
        VERSION = host + "api/version";
        REFRESH = host + "api/refresh";
        getWechatAppId = host + "api/getWechatAppId";
        BANNER = host + "api/banner";
    }
}
