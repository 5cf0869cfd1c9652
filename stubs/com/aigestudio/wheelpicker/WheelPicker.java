// Stand-in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a vertical wheel over a data list;
// dragging moves the selection, which snaps and is reported when released.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selected;
    private int visibleCount = 7;
    private boolean cyclic;
    private int textColor = 0xFF888888;
    private int selectedTextColor = Color.BLACK;
    private float dragOffset;
    private float lastY;
    private int scrolled;
    private OnItemSelectedListener itemSelectedListener;
    private OnWheelChangeListener wheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * The animated flag is ignored and the wheel jumps straight to the position. The library
     * scrolls there smoothly when animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        selected = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public int getCurrentItemPosition() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Drawing effects are not reproduced; accepted for compatibility. */
    public void setCurved(boolean curved) {
    }

    /** Drawing effects are not reproduced; accepted for compatibility. */
    public void setAtmospheric(boolean atmospheric) {
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setItemTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 1.8f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxW = paint.measureText("0000");
        for (Object o : data) maxW = Math.max(maxW, paint.measureText(String.valueOf(o)));
        int w = (int) (maxW + paint.getTextSize());
        int h = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private int wrap(int pos) {
        int n = data.size();
        return ((pos % n) + n) % n;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        int half = visibleCount / 2 + 1;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int k = -half; k <= half; k++) {
            int pos = selected + k;
            if (cyclic) pos = wrap(pos);
            else if (pos < 0 || pos >= data.size()) continue;
            paint.setColor(k == 0 ? selectedTextColor : textColor);
            float y = cy + k * ih + dragOffset;
            canvas.drawText(String.valueOf(data.get(pos)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (wheelChangeListener != null) wheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                dragOffset += dy;
                scrolled += (int) dy;
                if (wheelChangeListener != null) wheelChangeListener.onWheelScrolled(scrolled);
                float ih = itemHeight();
                while (dragOffset > ih / 2 && (cyclic || selected > 0)) {
                    dragOffset -= ih;
                    selected = cyclic ? wrap(selected - 1) : selected - 1;
                }
                while (dragOffset < -ih / 2 && (cyclic || selected < data.size() - 1)) {
                    dragOffset += ih;
                    selected = cyclic ? wrap(selected + 1) : selected + 1;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing drops the leftover offset at once and reports the item under the
                // centre. There is no fling, unlike the library, which keeps scrolling with the
                // release velocity and settles afterwards.
                dragOffset = 0;
                invalidate();
                if (wheelChangeListener != null) {
                    wheelChangeListener.onWheelSelected(selected);
                    wheelChangeListener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                }
                onItemSettled(selected);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Reports the selection after a drag. */
    protected void onItemSettled(int position) {
        if (itemSelectedListener != null) itemSelectedListener.onItemSelected(this, data.get(position), position);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
