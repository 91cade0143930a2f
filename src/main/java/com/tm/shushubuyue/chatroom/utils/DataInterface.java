/*
 * Keeps the chat app key as one shared string constant.
 */
package com.tm.shushubuyue.chatroom.utils;

public class DataInterface {

    public static final String appKey = "RONG_APP_KEY_PLACEHOLDER";
}
