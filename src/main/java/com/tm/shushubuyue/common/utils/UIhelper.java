/*
 * Shows short toasts through the application context and closes the shared loading dialog.
 * stopLoadingDialog nulls the field even when nothing is showing, so a repeated call does nothing.
 */
package com.tm.shushubuyue.common.utils;

import android.app.Dialog;
import android.widget.Toast;

import com.tm.shushubuyue.common.AppContext;

public class UIhelper {

    static Dialog loadingDialog;

    public static void ToastMessage(String msg) {
        Toast.makeText(AppContext.applicationContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void stopLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
