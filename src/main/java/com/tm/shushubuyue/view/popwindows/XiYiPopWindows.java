/*
 * Inflates pop_xieyi at full width, fills its text and both buttons from string ids, and shows
 * itself centred from the constructor. Each button dismisses the popup and then reports true or
 * false. The package-private constructor lets a subclass reuse the layout with other strings.
 */
package com.tm.shushubuyue.view.popwindows;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.shushubuyue.R;

/** The privacy popup over the given view: agree or refuse closes it and tells the listener. */
public class XiYiPopWindows extends PopupWindow {

    public interface XieYiListener {
        void isOK(boolean isChecked);
    }

    /**
     * Null until setXieYiListener runs; a click before then only dismisses the popup.
     */
    private XieYiListener listener;

    public XiYiPopWindows(Context context, View parent) {
        this(context, parent, R.string.xieyi_text, R.string.xieyi_ok, R.string.xieyi_no);
    }

    XiYiPopWindows(Context context, View parent, int text, int ok, int no) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_xieyi, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.xieyi_text)).setText(text);
        Button okButton = view.findViewById(R.id.xieyi_ok);
        okButton.setText(ok);
        okButton.setOnClickListener(v -> answer(true));
        Button noButton = view.findViewById(R.id.xieyi_no);
        noButton.setText(no);
        noButton.setOnClickListener(v -> answer(false));
        // Shown before the constructor returns, so callers attach the listener to a popup that is
        // already on screen.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void answer(boolean isChecked) {
        // Dismissed before notifying, so the popup closes even if the listener throws or opens
        // another popup.
        dismiss();
        if (listener != null) {
            listener.isOK(isChecked);
        }
    }

    public void setXieYiListener(XieYiListener listener) {
        this.listener = listener;
    }
}
