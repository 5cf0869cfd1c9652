/*
 * Draws a battery icon sized in dp, anchored at the view's top-left corner: an outlined rounded
 * body, a fill bar whose width follows the charge level, a solid terminal on the right and, while
 * charging, a bitmap over the body. The power, charging flag and fill color are stored in fields.
 * Each setter stores its value and calls invalidate, so the next onDraw repaints from the current
 * state.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.utils.UIUtils;

public class BatteryView extends View {

    /**
     * Kept within 0..100 by setPower; onDraw divides it by 100 to get the fill fraction.
     */
    private int mPower = 100;// 0~100
    private boolean mIsCharging = false;
    /**
     * Fill color for the charge bar only; the outline and terminal use the black or white paint
     * chosen in onDraw.
     */
    private int color= Color.rgb(137,207,193);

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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int l = 0;
        int t = 0;

        int bodyWidth = UIUtils.dip2px(getContext(), 45);
        int bodyHeight = UIUtils.dip2px(getContext(), 25);
        int headerWidth = UIUtils.dip2px(getContext(), 4);
        int headerHeight = UIUtils.dip2px(getContext(), 7);
        int roundXY = UIUtils.dip2px(getContext(), 4);
        int padding = UIUtils.dip2px(getContext(), 6);
        int strokeLen=UIUtils.dip2px(getContext(), 1);

        Paint paint = new Paint();
        // The literal is the receiver of equals, so a null deviceType gives false and black is
        // used.
        int colorReq="BabyO2".equals(O2Constant.deviceType)? Color.WHITE:Color.BLACK;
        paint.setColor(colorReq);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRoundRect(new RectF(l, t, l + bodyWidth, t + bodyHeight), roundXY, padding, paint);

        float powerRate = mPower / 100f;
        Paint headerPaint = new Paint(paint);
        headerPaint.setStyle(Paint.Style.FILL);
        Paint bodyPaint = new Paint(paint);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setColor(color);
        // At zero power no fill bar is drawn.
        if (powerRate != 0) {
            int powerLen = (int) ((bodyWidth-strokeLen) * powerRate);
            // The strokeLen terms on the right edge cancel, so it sits at l + powerLen; at power
            // 50 the bar ends halfway across bodyWidth - strokeLen.
            canvas.drawRoundRect(new RectF(l + strokeLen, t + strokeLen, l + strokeLen +powerLen -strokeLen, t + strokeLen + bodyHeight - 2*strokeLen),
                    roundXY, padding, bodyPaint);
        }

        // The terminal is vertically centered on the body, using integer division of both heights.
        canvas.drawRect(new Rect(l + bodyWidth, t + bodyHeight / 2 - headerHeight / 2, l + bodyWidth + headerWidth, t
                + bodyHeight / 2 - headerHeight / 2 + headerHeight), headerPaint);
        
        if(mIsCharging)
        {
        	// The charging image is scaled into the body, inset by roundXY on every side.
        	RectF rectf=new RectF(l+roundXY,t+roundXY,l+bodyWidth-roundXY,t + bodyHeight-roundXY);
        	canvas.drawBitmap(((BitmapDrawable)this.getResources().getDrawable(R.drawable.charged)).getBitmap(),null, rectf, paint);
        }
    }

    public int getPower() {
        return mPower;
    }

    public void setPower(int power) {
        this.mPower = power;
        // Clamps out-of-range input: 150 is stored as 100 and -5 as 0.
        if (mPower < 0)mPower = 0;
        else if (mPower > 100)mPower = 100;

        this.invalidate();
    }

    public boolean isCharging() {
        return mIsCharging;
    }

    public void setCharging(boolean charging) {
        this.mIsCharging = charging;
        this.invalidate();
    }

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		this.invalidate();
	}

	
}
