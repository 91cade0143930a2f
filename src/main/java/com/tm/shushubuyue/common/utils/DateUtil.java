package com.tm.shushubuyue.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtil {

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when the text is no such date. */
    public static long dateToTimeStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
