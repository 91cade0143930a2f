/*
 * Holds an appid string with a getter and no setter.
 */
package com.tm.shushubuyue.bean;

public class AppIdBean {

    private String appid;

    public String getAppid() {
        return appid;
    }
}
