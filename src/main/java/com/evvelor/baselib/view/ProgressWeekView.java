/*
 * Renders a single week row as progress rings, reading each day's scheme string as an integer
 * percent. onDrawScheme draws, for values of zero or more, a solid orange arc clockwise from
 * twelve o'clock over the done share and a translucent arc over the remainder. onDrawText draws
 * the day number and, when the scheme is empty or negative, a plain grey ring instead. Because a
 * week row has a single line, vertical positions come from the item height and text baseline
 * alone, with no y offset.
 */
package com.evvelor.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.evvelor.baselib.R;

public class ProgressWeekView extends WeekView {

    private int mRadius;

    private final Paint mEmptyPaint = new Paint();
    private final Paint mProgressPaint = new Paint();

    private final Paint mNoneProgressPaint = new Paint();


    public ProgressWeekView(Context context) {
        super(context);
        mEmptyPaint.setAntiAlias(true);
        mEmptyPaint.setStyle(Paint.Style.STROKE);
        mEmptyPaint.setStrokeWidth(dipToPx(context, 3.5f));
        mEmptyPaint.setColor(context.getColor(R.color.color_d1d5db));

        mProgressPaint.setAntiAlias(true);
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
        // Integer division truncates before multiplying: a 100 px short side gives 9 * 4 = 36 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;//自适应圆形半径
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        // The row starts at the top of its own canvas, so the vertical centre is half the item
        // height with no offset.
        int cy = mItemHeight / 2;

        // The scheme must be an integer string; Integer.parseInt throws NumberFormatException
        // otherwise.
        int sc = Integer.parseInt(calendar.getScheme());

        if (sc >= 0) {
            int angle = getAngle(sc);
            if (angle != 0) {
                canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), -90f, angle, false, mProgressPaint);
            }
            // Sweeps the part of the circle the progress arc left: at 50% it starts at 90° and
            // sweeps 180°.
            canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), angle - 90, 360 - angle, false, mNoneProgressPaint);
        }
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The inherited baseline is used as is because the row has no vertical cell offset.
        final float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // A non-negative scheme already has its ring from onDrawScheme, so only the number is
        // drawn.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            int sc = Integer.parseInt(calendar.getScheme());
            LogUtils.d("parse sc:" + sc);
            if (sc >= 0) {
                // Only the month decides the paint here, so today is not given the current-day
                // paint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY
                        , calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                return;
            }

        }

        // Covers empty and negative schemes, for which onDrawScheme draws no ring.
        canvas.drawArc(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), -90f, 360f, false, mEmptyPaint);

        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY
                , calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Only returns true and draws nothing for the selected state.
        return true;
    }

    private static int dipToPx(Context context, float dip) {
        // Adds 0.5 before truncating to round: 3.5 dp at density 3 gives 10.5 + 0.5 = 11 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    //百分比进度转换为角度
    private static int getAngle(int progress) {
        // Negative percentages map to 0°, so the progress arc is skipped and the remainder arc
        // spans the full circle.
        if (progress < 0) {
            return 0;
        }
        // Each percent is 3.6°, truncated: 33 gives 118.8, stored as 118.
        return (int) (progress * 3.6);
    }


}
