/*
 * Draws a battery icon: a rounded outline, a fill bar in proportion to the charge level and a
 * terminal nub to its right. All sizes come from fixed dp values converted with UIUtils.dip2px,
 * not from the view's measured size. The fill uses the configurable colour, or red when the
 * battery state is 3. The setters clamp or store values and call invalidate so onDraw repaints.
 */
package com.evvelor.checkpod.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.checkpod.utils.UIUtils;
import com.evvelor.ixnedex.R;

public class BatteryView extends View {
    /**
     * Charge percent, kept within 0..100 by setPower.
     */
    private int mPower = 100; // 电量值
    private boolean mIsCharging = false; //是否在充电
    private byte mBatteryState = 0;
    private int color = 0;


    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor sets the same default fill colour.
        color = Color.parseColor("#9BB375");
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = Color.parseColor("#9BB375");
    }

    public BatteryView(Context context) {
        super(context);
        color = Color.parseColor("#9BB375");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int bodyRight = UIUtils.dip2px(this.getContext(), 45);
        int bodyBottom = UIUtils.dip2px(this.getContext(), 25);
        int cutLeft = UIUtils.dip2px(this.getContext(), 4);
        int cutRight = UIUtils.dip2px(this.getContext(), 7);
        int padding = UIUtils.dip2px(this.getContext(), 4);
        int padding2 = UIUtils.dip2px(this.getContext(), 2);
        int space = UIUtils.dip2px(this.getContext(), 2);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#606060"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
        paint.setStyle(Style.STROKE);

        Path path;
        RectF rect = new RectF();

        int startX1 = 0;
        int startY1 = 0;
        int endX1 = bodyRight;
        int endY1 = bodyBottom;
        // Insetting by 2 px keeps the 4 px stroke inside the body bounds.
        rect.set(startX1 + 2, startY1 + 2, endX1 - 2, endY1 - 2);
        // 绘制电池外框
        canvas.drawRoundRect(rect, padding, padding, paint);

        // 绘制电量
        float batValue = mPower / (float) 100;
        // The fill sits inside the outline by the 4 px stroke allowance plus padding2 on each
        // side.
        int startY2 = startY1 + 4 + padding2;
        int endY2 = endY1 - 4 - padding2;
        Paint powerPaint = new Paint(paint);
        powerPaint.setStyle(Style.FILL);

        if (getBatteryState() == 3) {
            powerPaint.setColor(Color.RED);

        } else {
            powerPaint.setColor(color);
        }

        // A charge of zero draws no fill bar.
        if (batValue != 0) {
            int startX2 = startX1 + 4 + padding2;
            // Fill width is the inner width times the charge fraction: with bodyRight at 90 px and
            // padding2 at 4 px the inner width is 90 - 16 = 74 px, so 50 percent ends at 8 + 37 =
            // 45 px.
            int right = startX2 + (int) ((endX1 - (4 + padding2) * 2) * batValue);
            canvas.drawRect(new RectF(startX2, startY2, right, endY2), powerPaint);
        }
        // The nub starts space past the body and is cutLeft wide.
        int cutStartX = endX1 + space;
        float cutStartY = 0;
        int cutEndX = cutStartX + cutLeft;
        // The nub is a trapezoid: its base spans one third to two thirds of the body height and
        // its tip narrows to 5/12 to 7/12.
        float cutY1 = bodyBottom / 3.0F + cutStartY;
        float cutY2 = bodyBottom * 5 / 12.0F + cutStartY;
        float cutY3 = bodyBottom * 7 / 12.0F + cutStartY;
        float cutY4 = cutStartY + bodyBottom * 2 / 3.0F;

        // 绘制电池正极
        path = new Path();
        path.moveTo(cutStartX, cutY1);
        path.lineTo(cutEndX, cutY2);
        path.lineTo(cutEndX, cutY3);
        path.lineTo(cutStartX, cutY4);
        path.close();
        Paint fill = new Paint(paint);
        fill.setStyle(Style.FILL);
        fill.setColor(Color.parseColor("#606060"));
        fill.setStyle(Style.FILL_AND_STROKE);
        canvas.drawPath(path, fill);
        // 加载闪电图片
        if (mIsCharging) {
            RectF r = new RectF(startX1 + padding, startY1 + padding, endX1 - padding, endY1 - padding);
            BitmapDrawable bDraw = (BitmapDrawable) getResources().getDrawable(R.drawable.charged);
            Bitmap empty = bDraw.getBitmap();
        }
    }

    public int getPower() {
        return mPower;
    }

    public void setPower(int power) {
        // Out-of-range values are clamped, so -5 becomes 0 and 120 becomes 100.
        this.mPower = power;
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
        mIsCharging = charging;
        invalidate();
    }

    public void setBatteryState(byte power) {
        this.mBatteryState = power;
        // State 1 also turns charging on; other states leave the charging flag as it is and
        // request no redraw, so a switch to red shows on the next draw.
        if (power == 1) {
            setCharging(true);
        }
    }

    public byte  getBatteryState() {
        return this.mBatteryState;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
