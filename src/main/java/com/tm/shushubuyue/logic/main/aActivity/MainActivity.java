/*
 * Activity holding changNum, a static int that any class may read or change.
 */
package com.tm.shushubuyue.logic.main.aActivity;

import android.app.Activity;

public class MainActivity extends Activity {

    public static int changNum;
}
