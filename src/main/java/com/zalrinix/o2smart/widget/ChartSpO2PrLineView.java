package com.zalrinix.o2smart.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalrinix.o2smart.config.AppConfigKt;
import com.zalrinix.o2smart.tool.LogUtils;

public class ChartSpO2PrLineView extends View {

    private Context mContext;
    private Paint mDottedPaint = new Paint();
    private Paint mSolidPaint = new Paint();

    /**
     * False means a 20-row grid and true means a 15-row grid; updateView sets it, and onDraw reads
     * it twice, for the line height and for the row count.
     */
    private boolean isType;

    public ChartSpO2PrLineView(Context context) {
        this(context, null);
    }

    public ChartSpO2PrLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Both paints use the same 2 px width and colour and differ only in the dash effect, so
        // solid and dotted lines match apart from their pattern.
        mDottedPaint.setStrokeWidth(2);
        mDottedPaint.setAntiAlias(true);
        mDottedPaint.setColor(Color.parseColor("#6D6D72"));
        // The interval array turns each stroke into 0.5 px drawn followed by 1 px skipped, phase
        // 0.
        mDottedPaint.setPathEffect(new DashPathEffect(new float[]{0.5f, 1}, 0));
        mSolidPaint.setStrokeWidth(2);
        mSolidPaint.setAntiAlias(true);
        mSolidPaint.setColor(Color.parseColor("#6D6D72"));
    }

    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        float w = context.getResources().getDisplayMetrics().widthPixels;
        float h = context.getResources().getDisplayMetrics().heightPixels;
        if(w == 1080){
            scale = 2.11f;
        }else if((w == 1440 && h==800) || (w == 1440 && h==2560)){
            scale = 2.82f;
        }else if(w == 720 && h ==1280){
            scale = 1.41f;
        }
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: isType false gives 20 * 32 = 640, so vertical lines run from y = 10 to y = 650;
        // isType true gives 15 * 32 = 480, ending at y = 490.
        int circulationHeight = (isType == false?20:15) * 32;
        int circulationWidth = 2880;
        LogUtils.Companion.e(this, "血氧高度：" + AppConfigKt.getPDF_VIEW_HEIGHT());
        LogUtils.Companion.e(this, "血氧高度：" + 32);
        LogUtils.Companion.e(this, "血氧高度：" + isType);

        // Example: i = 0..24 places lines at x = 10 + 48 * i, which is 10 up to 1162, and the
        // solid ones fall at x = 10, 298, 586, 874 and 1162.
        int offset_x = 0;

        // vertical grid lines, every 6th one solid
        for (int i = 0; i <= 24; i++ ) {

            if(i%6 == 0){
                canvas.drawLine((offset_x + 10) ,
                        10,
                        (offset_x + 10),
                        circulationHeight + 10,
                        mSolidPaint);
            }else {
                canvas.drawLine((offset_x + 10) ,
                        10,
                        (offset_x + 10),
                        circulationHeight + 10,
                        mDottedPaint);
            }

            offset_x = offset_x + 48;
        }


        int offset_y = 0;
        // Matches the vertical line length: 20 rows when isType is false, 15 when true, so
        // horizontal lines span y = 10 to circulationHeight + 10.
        int lineCount = isType == false ? 20 : 15;
        // horizontal grid lines, every 5th one solid
        for (int i = 0; i <= lineCount; i++ ) {

            // Solid at every multiple of 5 up to lineCount.
            if(i%5 == 0){

                // Horizontal lines run from x = 10 to the fixed circulationWidth of 2880 whatever
                // the view's measured width.
                canvas.drawLine(10,
                        ( offset_y + 10),
                        circulationWidth,
                        (offset_y + 10),
                        mSolidPaint);
            }else {

                canvas.drawLine(10,
                        ( offset_y + 10),
                        circulationWidth,
                        (offset_y + 10),
                        mDottedPaint);

            }
            // Example: for 20 rows, solid lines land at y = 10, 170, 330, 490 and 650.
            offset_y = offset_y + 32;
        }
    }

    /**
     * Without invalidate() the new row count would not appear until something else forced a
     * redraw.
     */
    public void updateView(boolean type){
        isType = type;
        invalidate();
    }

}
