package com.tm.shushubuyue.utils;

public class PulicVoid {

    /** Whether this launch is the app's first. */
    public static boolean isFrist;
}
