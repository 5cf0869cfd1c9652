/*
 * Draws a column of index strings, splits its height into equal cells, and turns touches into cell
 * indexes. indexes starts as A to Z and can grow through addIndex. onDraw and onTouchEvent both
 * divide the current height by its size, so the cell touched is the cell drawn. touchedIndex holds
 * the highlighted cell, or -1 for none. A touch entering a new cell sets it, redraws it in bold
 * and calls onLetterChange; lifting or cancelling clears it and calls onReset.
 */
package com.sahooz.library.countrypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Vertical index of letters beside the country list. Touching or dragging over it reports the
 * letter under the finger; lifting the finger reports a reset.
 */
public class SideBar extends View {

    /**
     * onLetterChange fires once for each new cell entered; onReset fires on every lift or cancel.
     */
    public interface OnLetterChangeListener {
        void onLetterChange(String letter);

        void onReset();
    }

    /**
     * Public and mutable; drawing and hit testing both read it live.
     */
    public final ArrayList<String> indexes = new ArrayList<>(Arrays.asList(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * Index of the cell drawn bold; -1 while no finger is down.
     */
    private int touchedIndex = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels for the current display; the measured size below is derived
        // from it.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void addIndex(String index, int position) {
        // Inserts before position and redraws; position equal to the size appends, and a larger
        // one makes the list throw.
        indexes.add(position, index);
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a width of two text sizes and a height of 1.5 text sizes per index, which
        // resolveSize fits to the parent's limits; a 36 px text size with 26 indexes asks for 72
        // by 1404 px.
        int width = (int) (paint.getTextSize() * 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (paint.getTextSize() * 1.5f * indexes.size()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) return;
        // Cell height comes from the actual height, so the letters spread over whatever height the
        // parent gave.
        float cell = (float) getHeight() / indexes.size();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexes.size(); i++) {
            paint.setFakeBoldText(i == touchedIndex);
            // The baseline sits at the cell top plus half of cell plus text size, centring a glyph
            // of about the text size; with cell 30 and text 24 the first baseline is at 27 and the
            // second at 57.
            canvas.drawText(indexes.get(i), x, cell * i + (cell + paint.getTextSize()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // There is nothing to hit-test, but the touch is still consumed.
                if (indexes.isEmpty() || getHeight() == 0) return true;
                // Maps y to a cell: with height 780 and 26 indexes, y = 400 gives 400 / 780 * 26 =
                // 13.3, so cell 13, letter N.
                int index = (int) (event.getY() / getHeight() * indexes.size());
                // Clamped because a drag can leave the view: y above the top gives cell 0, and y
                // below the bottom gives the last cell.
                index = Math.max(0, Math.min(indexes.size() - 1, index));
                // Only a change of cell reports, so moving within one cell does not call the
                // listener again.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(indexes.get(index));
                    }
                }
                // Returning true keeps the later move and up events of this gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onReset();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
