/*
 * Draws a rounded track and a round white thumb and holds the checked flag; a click calls toggle,
 * which goes through setChecked, so taps and calls from code take the same path to redraw and
 * notify the listener.
 */
package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a rounded track with a round thumb, toggled by a tap. Listeners hear every
 * change of the checked state.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value does nothing, so the listener hears only real changes.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 52 by 30 dp, which resolveSize trims or replaces according to the parent's
        // measure specs.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // A corner radius of half the height turns the ends of the track into semicircles.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.rgb(76, 217, 100) : Color.rgb(220, 220, 220));
        // A disabled switch draws its track at half opacity; the setColor for the thumb restores
        // full alpha, so the thumb stays opaque.
        if (!isEnabled()) paint.setAlpha(128);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre sits one radius in from the right edge when on and from the left edge
        // when off, and its radius is 2 dp smaller so a rim of track shows.
        float cx = checked ? w - r : r;
        canvas.drawCircle(cx, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
