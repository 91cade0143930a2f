/*
 * Custom view that draws a grey ring, a red arc for the progress and centred text. The setters
 * write volatile fields and call postInvalidate, so any thread may update them and onDraw reads
 * the newest values.
 */
package com.tm.shushubuyue.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills with the progress (0 to 100), with a text in its middle. */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private volatile int progress;
    private volatile String text = "";

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** May be called from any thread. */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    /** May be called from any thread. */
    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width and the oval is inset by it, so a view 120 wide
        // gets a ring running from 10 to 110.
        float stroke = getWidth() / 12f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        // Starts at -90 degrees, the top, and sweeps clockwise 3.6 degrees per point, so 25 gives
        // 90; the value is used as given.
        canvas.drawArc(oval, -90, progress * 360f / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(getHeight() / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so halving the height minus ascent minus descent gives the baseline
        // that centres the glyphs vertically.
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }
}
