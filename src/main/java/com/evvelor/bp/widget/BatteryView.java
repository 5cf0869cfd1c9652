/*
 * Draws a fixed-size battery icon: a rounded grey outline, a coloured fill whose width tracks the
 * power level from 0 to 100, and a tapered terminal to the right of the body. All sizes come from
 * dp constants inside onDraw, so the drawing does not scale with the view's measured size.
 * setPower clamps the level, and every setter calls invalidate so the next onDraw shows the new
 * state.
 */
package com.evvelor.bp.widget;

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

import com.evvelor.bp.R;
import com.evvelor.bp.utils.UIUtils;

public class BatteryView extends View {
    /**
     * Kept within 0 to 100 by setPower.
     */
    private int mPower = 100;//0-100
    private boolean mIsCharging = false;
    private int color = Color.parseColor("#32C56E");

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int battery_width = UIUtils.dip2px(getContext(), 45);// 画矩形的宽度
        int battery_height = UIUtils.dip2px(getContext(), 25);// 画矩形的高度
        int battery_term_width = UIUtils.dip2px(getContext(), 4);// 画矩形的宽度
        int battery_term_height = UIUtils.dip2px(getContext(), 4 + 3);// 画矩形的高度
        int round_rect_rx = UIUtils.dip2px(getContext(), 4);// 画矩形的圆角x半径
        int round_rect_ry = UIUtils.dip2px(getContext(), 4);// 画矩形的圆角y半径
        int round_rect_padding = UIUtils.dip2px(getContext(), 2);

        int battery_term_margin = UIUtils.dip2px(getContext(), 2);

        //画出电池外框

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#606060"));
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF();// RectF对象
        // The outline is inset by 2 on each side because the 4-pixel stroke is centred on the
        // rectangle; without the inset, half of the stroke would be clipped at the view edge.
        oval.set(0 + 2, 0 + 2, battery_width + 0 - 2, battery_height + 0 - 2);// 设置个新的长方形
        canvas.drawRoundRect(oval, round_rect_rx, round_rect_ry, paint);//第二个参数是x半径，第三个参数是y半径

        float persent = mPower / 100.0f;
        // 画充电进度
        Paint paint_progress = new Paint(paint);
        paint_progress.setStyle(Paint.Style.FILL);
        paint_progress.setColor(color);
        // A level of 0 draws no fill at all.
        if (persent != 0) {
            float left = 0 + 4 + round_rect_padding;
            float top = 0 + 4 + round_rect_padding;
            // The fill starts inside the stroke plus padding. Its width is the remaining inner
            // width times the level, truncated to whole pixels: with a body of 45 and padding of 2
            // pixels at 50 percent, (45 - 12) * 0.5 = 16.5 becomes 16, so right = 6 + 16 = 22.
            float right = (int) ((battery_width - ((round_rect_padding + 4) * 2)) * persent) + left;
            float bottom = battery_height - 2 - round_rect_padding - 2;
            oval.set(left, top, right, bottom);// 设置进度条
            canvas.drawRect(oval, paint_progress);
        }

        //        画电池接口
        float startX = battery_term_margin + (battery_width + 0);
        float endX = startX + battery_term_width;
        float startY = 0 + (battery_height / 3f);
        float startY1 = 0 + (battery_height * 5f / 12);
        float endY = 0 + (battery_height * 2f / 3);
        float endY1 = 0 + (battery_height * 7f / 12);

        Path path = new Path();
        path.moveTo(startX, startY);//起点
        path.lineTo(endX, startY1);
        path.lineTo(endX, endY1);
        path.lineTo(startX, endY);
        path.close();

        Paint paint_term = new Paint(paint);
        paint_term.setStyle(Paint.Style.FILL);
        paint_term.setColor(Color.parseColor("#606060"));
        // The later style wins. With the 4-pixel stroke inherited from paint, the trapezoid grows
        // by half the stroke on every side.
        paint_term.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawPath(path, paint_term);


        if (mIsCharging) {
            RectF charge_oval = new RectF(0 + round_rect_rx, 0 + round_rect_rx, battery_width + 0 - round_rect_rx, battery_height + 0 - round_rect_rx);
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.charged);
            Bitmap bmp = drawable.getBitmap();

        }

    }

    public int getPower() {
        return mPower;
    }

    /**
     * Values below 0 become 0 and values above 100 become 100; for example, 130 is stored as 100.
     */
    public void setPower(int power) {
        this.mPower = power;
        if (mPower < 0) {
            mPower = 0;
        } else if (mPower > 100) {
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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
