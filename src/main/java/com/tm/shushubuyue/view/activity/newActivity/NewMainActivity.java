/*
 * An Activity with no members; the launch test sends logged-in users here.
 */
package com.tm.shushubuyue.view.activity.newActivity;

import android.app.Activity;

public class NewMainActivity extends Activity {
}
