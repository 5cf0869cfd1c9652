/*
 * Draws a fixed-size battery icon: a rounded outline, a green fill whose width follows the 0–100
 * power level, a tapered terminal to the right of the body and, while charging, a bitmap over the
 * body. Sizes come from dp constants in onDraw rather than from the view's measured size, so the
 * body stays 45×25 dp whatever the layout. setPower, setCharging and setColor update state and
 * call invalidate to trigger a redraw.
 */
package com.evvelor.remotelinkerlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.evvelor.remotelinkerlib.R;

public class BatteryView extends View {

    private Paint paint, paint2, paint3, paintPower;

    //用于计算电量
    private int mPower = 0;

    //是否正在充电
    private boolean mIsCharging = false;

    /**
     * setColor keeps this in step with paint3, but the initial value is never applied, so paint3
     * starts with its own green.
     */
    private int color = Color.rgb(0x89, 0xCF, 0xC1);

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {

        paint = new Paint();
        paint.setColor(Color.parseColor("#606060"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);

        // Copies the antialiasing and 4 px stroke of paint, and the later FILL_AND_STROKE
        // overrides the FILL set before it.
        paint2 = new Paint(paint);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.parseColor("#606060"));
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);

        paint3 = new Paint(paint);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(Color.parseColor("#32C56E"));

        paintPower = new Paint();
        paintPower.setStyle(Paint.Style.FILL);
        paintPower.setColor(Color.BLACK);
        paintPower.setTextSize(ConvertUtils.dp2px(15));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /**最外面一层 矩形的宽度高度(包含边框)*/
        int viewWidth = ConvertUtils.dp2px(45);
        int viewHeight = ConvertUtils.dp2px(25);

        /**右侧小矩形的宽度*/
        int marginRight = ConvertUtils.dp2px(4);

        /**电量显示的宽度*/
        int maxPowerWidth = ConvertUtils.dp2px(7);

        int cornerLeft = ConvertUtils.dp2px(4);

        int cornerTop = ConvertUtils.dp2px(4);

        int powerMarginTop = ConvertUtils.dp2px(2);
        int gap = ConvertUtils.dp2px(2);


        RectF rectF = new RectF();
        // Inset by 2 px, half the 4 px stroke, so the outline stays inside the box that starts at
        // 0.
        rectF.set(0 + 2, 0 + 2, viewWidth - 2, viewHeight - 2);
        canvas.drawRoundRect(rectF, cornerLeft, cornerTop, paint);

        float a = ((float) mPower) / 100f;
        if (a != 0) {
                RectF rectF1 = new RectF();
                // The fill sits inside a 4 px plus 2 dp inset on each side and is scaled by a. At
                // 3 px per dp, power 50 gives 0.5 * (135 - 20) = 57 px wide, starting at x = 10.
                rectF1.set(0 + 4 + powerMarginTop, 4 + powerMarginTop, (int) (a * (viewWidth - (powerMarginTop + 4) * 2)) + 0 + 4 + powerMarginTop, viewHeight - 4 - powerMarginTop);
                canvas.drawRect(rectF1, paint3);
        }

        //最右侧小矩形上面的梯形
        //倒梯形
        float left = 0 + viewWidth + gap;
        float top = 0;
        float right = 0 + viewWidth + marginRight + gap;
        // At its left edge the terminal spans a third to two thirds of the height, and it narrows
        // to 5/12 to 7/12 at its right edge.
        float ty0 = top + viewHeight / 3f;
        float ty1 = top + viewHeight * 5 / 12f;
        float ty1_1 = top + viewHeight * 7 / 12f;
        float ty2 = top + viewHeight * 2 / 3f;
        Path p = new Path();
        p.moveTo(left, ty0);
        p.lineTo(right, ty1);
        p.lineTo(right, ty1_1);
        p.lineTo(left, ty2);
        p.close();
        canvas.drawPath(p, paint2);

        if(mIsCharging) {
            //画中间的 充电标志
            RectF rectF1 = new RectF();
            rectF1.set(0 + cornerLeft, 0 + cornerLeft, 0 + viewWidth - cornerLeft, 0 + viewHeight - cornerLeft);
            // The bitmap is scaled into the body, inset by 4 dp on every side.
            canvas.drawBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.remote_linker_charged)).getBitmap(), null, rectF1, paint);
        }
    }

    private Rect computeTextRect(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public int getPower() {
        return mPower;
    }

    /**
     * Clamped to 0–100 so the fill never grows past the body width.
     */
    public void setPower(int power) {
        mPower = power;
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
        paint3.setColor(color);
        invalidate();
    }
}
