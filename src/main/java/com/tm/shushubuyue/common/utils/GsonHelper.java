/*
 * One shared Gson instance that callers reuse instead of creating their own.
 */
package com.tm.shushubuyue.common.utils;

import com.google.gson.Gson;

public class GsonHelper {

    public static final Gson gson = new Gson();
}
