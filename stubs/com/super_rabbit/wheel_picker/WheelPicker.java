// Stand-in for super_rabbit WheelPicker (com.super_rabbit.wheel_picker.WheelPicker): a vertical wheel that shows the
// adapter's values around the selected index; dragging moves the index, which snaps when released.
package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelPicker extends View {

    /**
     * Always three rows here, unlike the library, whose row count is set by an attribute or by
     * setWheelItemCount.
     */
    private static final int VISIBLE_ITEMS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnValueChangeListener listener;
    private int index;
    private float dragOffset;
    private float lastY;
    private int selectedColor = Color.BLACK;
    private int unselectedColor = Color.GRAY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        index = clamp(0);
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public String getCurrentItem() {
        return adapter == null ? "" : adapter.getValue(index);
    }

    public void scrollTo(int position) {
        setIndex(clamp(position));
    }

    public void scrollToValue(String value) {
        if (adapter != null) scrollTo(adapter.getPosition(value));
    }

    public void setSelectedTextColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedTextColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    /**
     * Stops at the adapter's first and last index; the library can also wrap the wheel round from
     * one end to the other.
     */
    private int clamp(int position) {
        if (adapter == null) return position;
        return Math.max(adapter.getMinIndex(), Math.min(adapter.getMaxIndex(), position));
    }

    private void setIndex(int newIndex) {
        if (newIndex == index) return;
        String old = adapter == null ? null : adapter.getValue(index);
        index = newIndex;
        invalidate();
        if (listener != null && adapter != null) listener.onValueChange(this, old, adapter.getValue(index));
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS);
        String longest = adapter == null ? "0000" : adapter.getTextWithMaximumLength();
        int w = (int) (paint.measureText(longest == null ? "0000" : longest) + paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int pos = index + k;
            if (pos < adapter.getMinIndex() || pos > adapter.getMaxIndex()) continue;
            float y = cy + k * ih + dragOffset;
            paint.setColor(k == 0 ? selectedColor : unselectedColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(adapter.getValue(pos), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float ih = itemHeight();
                while (dragOffset > ih / 2 && index > adapter.getMinIndex()) {
                    dragOffset -= ih;
                    setIndex(index - 1);
                }
                while (dragOffset < -ih / 2 && index < adapter.getMaxIndex()) {
                    dragOffset += ih;
                    setIndex(index + 1);
                }
                invalidate();
                return true;
            // Release jumps straight back to the selected row, with no fling and no settling
            // scroll; the library keeps scrolling after a fling and animates the snap.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
