/*
 * Draws a fixed-size battery icon anchored at the view's top-left corner. It has a grey rounded
 * outline, a fill bar whose width is proportional to a 0–100 power level, and a grey trapezoid
 * terminal to the right. The setters store the power, charging flag and fill color, then call
 * invalidate so onDraw repaints from those fields. All geometry is rebuilt from dp constants on
 * every draw, regardless of the view's measured size.
 */
package com.evvelor.lib.oxysmart.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.lib.oxysmart.R;
import com.evvelor.lib.oxysmart.utils.UIUtils;

public class BatteryView extends View {
    private int mPower = 100;//default power, 0~100%；
    private boolean mIsCharging = false;//is charging or not
    /**
     * Fill color used only while power is above 10; at 10 or below onDraw paints the fill red
     * instead.
     */
    private int color = Color.parseColor("#32C56E");

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int batteryWidth = UIUtils.dip2px(getContext(), 45);
        final int batteryHeight = UIUtils.dip2px(getContext(), 25);
        final int headWidth = UIUtils.dip2px(getContext(), 4);// width of battery head part
        final int bodyHeight = UIUtils.dip2px(getContext(), 7);
        final int raidusX = UIUtils.dip2px(getContext(), 4);
        final int raidusY = UIUtils.dip2px(getContext(), 4);
        int bodyPadding = UIUtils.dip2px(getContext(), 2);
        // Raw pixels, not converted from dp like the other sizes.
        final int strokeWidth = 4;

        //** init paint and path
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#606060"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);


        RectF rect = new RectF();
        int left = 0;
        int top = 0;
        int right = left + batteryWidth;
        int bottom = top + batteryHeight;
        // Insetting by half the stroke keeps the centred stroke inside the battery box, so its
        // outer edge is not cut off at the view's top and left.
        rect.set(left + strokeWidth / 2, top + strokeWidth / 2, right - strokeWidth / 2, bottom - strokeWidth / 2);
        canvas.drawRoundRect(rect, raidusX, raidusY, paint);

        //**draw body
        float scale = mPower / 100f;
        Paint bodyPaint = new Paint(paint);
        bodyPaint.setStyle(Paint.Style.FILL);
        if (mPower <= 10) {
            bodyPaint.setColor(Color.RED);
        } else {
            bodyPaint.setColor(color);
        }

        // At zero power no fill rectangle is drawn at all.
        if (scale != 0) {
            // The fill sits inside the stroke plus padding on every side. Its width is the inner
            // span times the fraction: with a 90 px width, 4 px stroke and 4 px padding, the span
            // is 90-8-8=74, so 50% gives 37 px and a right edge of 4+4+37=45.
            RectF bodyRect = new RectF(
                    left + bodyPadding + strokeWidth,
                    top + bodyPadding + strokeWidth,
                    left + bodyPadding + strokeWidth + (int) ((batteryWidth - strokeWidth * 2 - bodyPadding * 2) * scale),
                    bottom - strokeWidth - bodyPadding);
            canvas.drawRect(bodyRect, bodyPaint);
        }

        //draw head on the right
        int sideSide = UIUtils.dip2px(getContext(), 2);
        // Here right still holds the body's right edge from the outline, so the head starts a
        // small gap past it.
        left = sideSide + right;
        top = 0;
        right = left + headWidth;
        float r1 = left;
        // The head's left edge spans 1/3 to 2/3 of the height and its right edge spans 5/12 to
        // 7/12, so it narrows outward. For a 48 px height that is 16–32 on the left and 20–28 on
        // the right.
        float y1 = top + batteryHeight / 3f;
        float y2 = top + batteryHeight * 5f / 12f;
        float y3 = top + batteryHeight * 7f / 12f;
        float y4 = top + batteryHeight * 2f / 3f;

        Path path = new Path();
        path.moveTo(left, y1);
        path.lineTo(right, y2);
        path.lineTo(right, y3);
        path.lineTo(r1, y4);
        path.close();

        Paint headPaint = new Paint(paint);
        headPaint.setStyle(Paint.Style.FILL);
        headPaint.setColor(Color.parseColor("#606060"));
        headPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        canvas.drawPath(path, headPaint);

        if (mIsCharging) {
            // charge image and its area are prepared but not drawn
            RectF imageRect = new RectF(
                    raidusX,
                    raidusX,
                    batteryWidth - raidusX,
                    batteryHeight - raidusX);
            Bitmap bmp = ((BitmapDrawable) getResources().getDrawable(R.drawable.charged)).getBitmap();
        }

    }


    public int getPower() {
        return mPower;
    }

    public void setPower(int power) {
        this.mPower = power;
        // Out-of-range values are clamped, so a power of -5 becomes 0 and 150 becomes 100.
        if (power < 0) {
            mPower = 0;
        } else if (power > 100) {
            mPower = 100;
        }
        invalidate();
    }

    public boolean isCharging() {
        return mIsCharging;
    }

    public void setCharging(boolean charging) {
        // Redraws even when the flag is unchanged.
        this.mIsCharging = charging;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        // Takes a packed ARGB int, as returned by Color.parseColor.
        this.color = color;
        invalidate();
    }

}
