/*
 * Draws a vertical marker line with an optional callout: a green dot on the line whose height
 * follows a numeric value, and a white rounded box beside it showing a time label above the value.
 * updateView stores the line position, box offset and both strings, parses the value into pointX
 * and calls invalidate, and onDraw then reads that shared state. During drawing, getScreenSize
 * clamps pointX into 80..220 and getPointSize turns it into a y coordinate, with a larger scale on
 * displays wider than 720 px.
 */
package nl.solmerel.audiowife;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

public class P600LView extends View {
    private static final String TAG = "P600LView";

    private Context mContext;

    private Paint mPaint = new Paint();
    private Paint linePaint= new Paint();
    private Paint valuesPaint= new Paint();
    private Paint circlePaint= new Paint();

    /**
     * x position shared by the marker line and the dot.
     */
    private int lineX = 10;
    /**
     * Offset for the box's left edge; -1 hides the box and dot.
     */
    private int rectX = 10;
    /**
     * Value parsed from val; 0 hides the callout, and drawing overwrites it with its clamped
     * value, so an input of 300 stays 220 on later draws.
     */
    private int pointX = 0;
    private String time="";
    private String val="";

    public P600LView(Context context) {
        this(context, null);
    }

    public P600LView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPaint.setStrokeWidth(5);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#FC92AE"));
        valuesPaint.setAntiAlias(true);
        valuesPaint.setColor(Color.parseColor("#333333"));

        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(3);
        circlePaint.setColor(Color.parseColor("#3FB838"));
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs from y 0 to a fixed 1000 px, whatever the view's height.
        canvas.drawLine(lineX, 0, lineX, 1000, mPaint);
        if (rectX == -1 || pointX==0) {
        }else{
            // The box is 190 px wide and starts 10 px right of rectX. Its vertical edges come from
            // getScreenSize, 55 px either side of the dot. getScreenSize clamps pointX to 80..220
            // and keeps it there, so the dot below is drawn from the same clamped value.
            RectF rectF =new RectF(rectX+10, getScreenSize(true), rectX+200, getScreenSize(false));
            canvas.drawCircle(lineX,getPointSize(),10,circlePaint);
            Paint mRoundPaint = new Paint();
            mRoundPaint.setColor(Color.parseColor("#ffffff"));
            mRoundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rectF, 10, 10, mRoundPaint); // 绘制圆角矩形
            mRoundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setTextSize(30);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of fm.top plus fm.bottom centres the text vertically in the box;
            // the 20 px offsets then lift the time above centre and drop the value below it.
            int baseLine1 = (int) (rectF.centerY() - fm.top / 2 -
                    fm.bottom / 2);

            canvas.drawText(time, rectF.centerX(),
                    baseLine1 -20,paint);
            paint = new Paint();
            paint.setColor(Color.parseColor("#FC92AD"));
            paint.setTextSize(45);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            fm = paint.getFontMetrics();
            baseLine1 = (int) (rectF.centerY() - fm.top / 2 -
                    fm.bottom / 2);
            canvas.drawText(val, rectF.centerX(),
                    baseLine1 + 20,paint);
        }
    }


    /**
     * A null or empty val sets pointX to 0, hiding the callout; any other text must parse as an
     * int or Integer.parseInt throws NumberFormatException.
     */
    public void updateView(int start,int rectX,String time,String val) {
        this.lineX =start;
        this.rectX =rectX;
        if (TextUtils.isEmpty(val)){
            pointX =0;

        }else {
            pointX =Integer.parseInt(val);
        }

        this.time =time;
        this.val=val;
        invalidate();
    }
    /**
     *
     * isType true  上线  false  下线
     * **/
    private int getScreenSize(boolean isType){
        int screenWidth;
        int screenHeight;  //获得当前的屏幕长宽
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        if (pointX >=220){
            pointX =220;
        }
        if (pointX <=80){
            pointX =80;
        }

        int line1=getPointSize()-55;
        int line2=getPointSize()+55;
        int top=line1;
        int bom=line2;
        if (isType){
            if (screenWidth<=720){
                top=line1;
                bom=line2;
            }else {
                top=line2;
                bom=line1;
            }
        }else {
            if (screenWidth<=720){
                top=line1;
                bom=line2;
            }else {
                top=line2;
                bom=line1;
            }
        }

        Log.e(TAG, "getScreenSize: "+screenWidth);
        Log.e(TAG, "getScreenSize: "+screenHeight);
        if (isType){
            return bom;
        }else {
            return top;
        }
    }
    private int getPointSize(){
        int screenWidth;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        double line;
        if (screenWidth<=720){
            line = 2.2;
        }else  {
            line = 4.05;
        }
        // Larger values sit higher: pointX 80 maps to 160 * 2.2 = 352 and pointX 220 to 20 * 2.2 =
        // 44 on a display up to 720 px wide.
        return (int) ((240-pointX)*line);
    }


    private int dp2px(Context context, int dpValue) {
        // Density is cast to int before scaling, so a density of 2.75 counts as 2 and 10 dp
        // becomes (int)(20 + 0.5) = 20 px.
        final float scale = (int) context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
