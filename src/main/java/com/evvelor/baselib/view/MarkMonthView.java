/*
 * Draws a month grid for the haibin calendar library in which a day counts as marked when the
 * first dash-separated field of its scheme string is "1". onDrawScheme puts a small orange dot
 * below the cell centre and, for marked days, a blue outline ring. onDrawText paints a grey filled
 * disc behind today's number and draws marked days' numbers in blue and all other numbers in
 * near-black. isSelectDay is the single rule both draw methods use, so ring and text colour always
 * agree. Paints are configured once in the constructor and reused on every draw.
 */
package com.evvelor.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.evvelor.baselib.R;

public class MarkMonthView extends MonthView {

    private int mRadius;
    private final Paint mSelectPaint = new Paint(); //选中圆形

    private final Paint mEmptyPaint = new Paint(); //今天的背景圆形

    private Paint mProgressPaint = new Paint(); //标记圆点

    /**
     * Stroke widths are converted from dp so rings keep the same visual thickness across screen
     * densities.
     */
    public MarkMonthView(Context context) {
        super(context);

        mEmptyPaint.setAntiAlias(true);
        mEmptyPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setStrokeWidth(dipToPx(context, 2));
        mEmptyPaint.setColor(context.getColor(R.color.color_d1d5db));

        mSelectPaint.setAntiAlias(true);
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setStrokeWidth(dipToPx(context, 2));
        mSelectPaint.setColor(context.getColor(R.color.color_3784fb));

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(dipToPx(context, 2));
        mProgressPaint.setColor(context.getColor(R.color.color_ff8c39));

        // Recolours the inherited current-day text paint blue; onDrawText uses it for marked days,
        // not for today.
        mCurDayTextPaint.setColor(context.getColor(R.color.color_3784fb));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division truncates before scaling: a 110 px short side gives 110 / 11 * 4 = 40,
        // while 100 px gives 9 * 4 = 36.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;//自适应圆形半径
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        //圆心
        int cx = x + mItemWidth / 2;
        // Both coordinates are absolute because x and y are the cell's top-left corner on the
        // shared canvas.
        int cy = y + mItemHeight / 2;

        if (isSelectDay(calendar)) {
            // The ring radius is half the short side minus 15 px, so it stays 5 px outside today's
            // disc drawn in onDrawText.
            canvas.drawCircle(cx, cy, Math.min(mItemWidth, mItemHeight) / 2 - 15, mSelectPaint);
        }

        // Centres the dot midway between the cell centre and the cell bottom: with y = 0 and
        // height 100, cy = 50 and the dot sits at 50 + 25 = 75.
        canvas.drawCircle(cx, cy + (y + mItemHeight - cy) / 2, 2.5f, mProgressPaint);

    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        int cy = y + mItemHeight / 2;

        // Radius is half the short side minus 20 px, so for cells under 40 px it is zero or
        // negative.
        if (calendar.isCurrentDay()) { //今天
            canvas.drawCircle(cx, cy, Math.min(mItemWidth, mItemHeight) / 2 - 20, mEmptyPaint);
        }

        if (isSelectDay(calendar)) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mCurDayTextPaint);
        } else {
            // The colour is reset on every call, so any colour the library assigns this paint is
            // overridden for all unmarked days, including current-month ones.
            mOtherMonthTextPaint.setColor(getContext().getColor(R.color.color_111827));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mOtherMonthTextPaint);
        }


    }

    /**
     * Draws nothing for the selected state and only returns true, so selection has no look of its
     * own.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    /**
     * logic to see if the day is the selected one
     */
    private boolean isSelectDay(Calendar calendar) {
        // A scheme such as "1-3" splits to ["1", "3"] and is marked; "0-1" or "2" is not. Schemes
        // without a dash are compared whole.
        if (calendar.hasScheme()) {
            String[] dates = calendar.getScheme().split("-");
            if (dates.length > 0) {
                if (dates[0].equals("1")) {
                    return true;
                }
            }
        }

        return false;
    }

    private static int dipToPx(Context context, float dip) {
        // Adds 0.5 before truncating to round: 2 dp at density 2.75 gives 5.5 + 0.5 = 6 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
