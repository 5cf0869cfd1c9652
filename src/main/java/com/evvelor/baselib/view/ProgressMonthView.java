/*
 * Renders each day of a month grid as a ring showing a percentage read from the day's scheme
 * string. onDrawScheme parses the scheme as an integer percent and, for values of zero or more,
 * draws a solid orange arc clockwise from twelve o'clock over the done share and a translucent
 * orange arc over the rest. onDrawText draws the day number and, only when the scheme is empty or
 * negative, a full grey ring in its place. All rings share the radius computed in onPreviewHook.
 */
package com.evvelor.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.evvelor.baselib.R;

public class ProgressMonthView extends MonthView {

    private int mRadius;

    private final Paint mEmptyPaint = new Paint();
    /**
     * Round caps soften both ends of the progress arc; the translucent remainder arc keeps butt
     * ends.
     */
    private Paint mProgressPaint = new Paint();

    private Paint mNoneProgressPaint = new Paint();


    public ProgressMonthView(Context context) {
        super(context);
        mEmptyPaint.setAntiAlias(true);
        mEmptyPaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setStrokeWidth(dipToPx(context, 3.5f));
        mEmptyPaint.setColor(context.getColor(R.color.color_d1d5db));

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(dipToPx(context, 3.5f));
        mProgressPaint.setColor(context.getColor(R.color.color_fbae05));

        mNoneProgressPaint.setAntiAlias(true);
        mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        mNoneProgressPaint.setStrokeWidth(dipToPx(context, 3.5f));
        mNoneProgressPaint.setColor(context.getColor(R.color.color_4dfbae05));


    }

    @Override
    protected void onPreviewHook() {
        // With a 110 px short side the radius is 110 / 11 * 4 = 40 px, leaving room for the 3.5 dp
        // stroke inside the cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;//自适应圆形半径
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        String text = "onDrawScheme:" + calendar.toString() + " hasScheme:" + calendar.getScheme();
        // There is no empty check here, so the scheme must be an integer string; Integer.parseInt
        // throws NumberFormatException on anything else.
        int sc = Integer.parseInt(calendar.getScheme());

        text = text + " sc:" + sc;

        LogUtils.d(text);

        if (sc >= 0) {
            int angle = getAngle(sc);
            // A 0% day skips the progress arc, and the remainder arc below then covers the full
            // circle from -90 with sweep 360.
            if (angle != 0) {
                canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), -90f, angle, false, mProgressPaint);
            }
            // Starts where the progress arc ends: at 25% the progress arc sweeps 90° from -90, and
            // this one starts at 0 and sweeps 270°.
            canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), angle - 90, 360 - angle, false, mNoneProgressPaint);
        }


    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        LogUtils.d("onDrawText hasScheme:" + hasScheme);
        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // A scheme of zero or more means onDrawScheme already drew the ring, so only the number is
        // drawn and the method returns.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            int sc = Integer.parseInt(calendar.getScheme());
            LogUtils.d("parse sc:" + sc);
            if (sc >= 0) {
                // Paint priority is today, then current month, then other month.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                return;
            }

        }

        // Reached for an empty scheme or a negative value, where onDrawScheme draws nothing, so a
        // full grey ring stands in for the progress ring.
        canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), -90f, 360f, false, mEmptyPaint);
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }


    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    //百分比进度转换为角度
    private static int getAngle(int progress) {

        // Each percent is 3.6°, truncated: 50 gives 180 and 33 gives 118.8, stored as 118.
        return (int) (progress * 3.6);
    }


}
