/*
 * An Activity with no members; the launch test expects logged-out users to arrive here.
 */
package com.tm.shushubuyue.view.activity.login;

import android.app.Activity;

public class Change_Login_Activity extends Activity {
}
