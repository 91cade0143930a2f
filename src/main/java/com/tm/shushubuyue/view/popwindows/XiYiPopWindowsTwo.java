package com.tm.shushubuyue.view.popwindows;

import android.content.Context;
import android.view.View;

import com.tm.shushubuyue.R;

/** The second privacy popup, shown after a refusal: look at the terms again, or leave. */
public class XiYiPopWindowsTwo extends XiYiPopWindows {

    public XiYiPopWindowsTwo(Context context, View parent) {
        super(context, parent, R.string.xieyi_two_text, R.string.xieyi_two_ok, R.string.xieyi_two_no);
    }
}
