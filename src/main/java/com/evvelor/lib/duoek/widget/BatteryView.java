package com.evvelor.lib.duoek.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery symbol: an outline filled to the power level (0..100). While the device reports a
 * charging state (any state other than 0) the fill is drawn in the charging colour.
 */
public class BatteryView extends View {

    private int power = 100;
    private int state = 0;
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setColor(Color.parseColor("#606060"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Out-of-range input is clamped to 0..100.
     */
    public void setPower(int power) {
        this.power = Math.max(0, Math.min(100, power));
        invalidate();
    }

    /**
     * The battery state from the device: 0 is discharging, other values mean charging or full.
     */
    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float termWidth = w / 12f;
        float bodyRight = w - termWidth;
        rect.set(2, 2, bodyRight - 2, h - 2);
        canvas.drawRoundRect(rect, 6, 6, outlinePaint);
        canvas.drawRect(bodyRight, h / 3f, w, h * 2f / 3f, outlinePaint);
        if (power > 0) {
            fillPaint.setColor(state != 0 ? Color.parseColor("#3CB4E6")
                    : (power <= 20 ? Color.parseColor("#E64B3C") : Color.parseColor("#32C56E")));
            float inner = bodyRight - 16;
            rect.set(8, 8, 8 + inner * power / 100f, h - 8);
            canvas.drawRect(rect, fillPaint);
        }
    }
}
