/*
 * Draws a live ECG trace and a 1mV calibration bar from the static buffer and scale values held in
 * DataController, and does not call invalidate itself. Each onDraw first refreshes the size-based
 * values in iniParam. It then draws the bar and the wave with the same amplitude scale,
 * amp[ampKey] divided by mm2px. DataController.index marks where the wave is broken to show the
 * write position. clear resets the controller and replaces the buffer with zeros.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvelor.bp.R;
import com.evvelor.bp.data.DataController;

public class BeEcgView extends View {
    private Paint wPaint;
    private Paint bPaint;


    private TextPaint mTextPaint;

    private Paint redPaint,linePaint,redPaint2,redPaint3;

    public int mWidth,mHeight,mBase;

    private float mTextWidth;

    private float mTextHeight;

    public float mTop;

    public float mBottom;

    private int maxIndex;

    public BeEcgView(Context context) {
        super(context);
        init(null, 0);
    }

    public BeEcgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BeEcgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BeEcgView, defStyle, 0);

        a.recycle();
        iniPaint();
    }
    
    private void iniPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(24);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(1.5f);
        mTextPaint.setColor(getColor(R.color.color_bp_wave_ruler)); // 设置画笔颜色

        redPaint = new Paint();
        redPaint.setColor(getColor(R.color.red_m));
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(4f);

        redPaint2 = new Paint();
        redPaint2.setColor(getColor(R.color.red_b));
        redPaint2.setStyle(Paint.Style.STROKE);
        redPaint2.setStrokeWidth(2f);

        redPaint3 = new Paint();
        redPaint3.setColor(getColor(R.color.red_b));
        redPaint3.setStyle(Paint.Style.STROKE);
        redPaint3.setStrokeWidth(1f);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);// 设置画笔的锯齿效果
        linePaint.setTextSize(15);
        linePaint.setStyle(Paint.Style.FILL); // 设置填充
        linePaint.setStrokeWidth(4f);
        linePaint.setColor(getColor(R.color.color_bp_wave_ruler)); // 设置画笔颜色

        wPaint = new Paint();
        wPaint.setColor(getColor(R.color.color_bp_wave_line));
        wPaint.setStyle(Paint.Style.STROKE);
        wPaint.setStrokeWidth(6f);
        wPaint.setTextAlign(Paint.Align.LEFT);
        wPaint.setTextSize(32);

        bPaint = new Paint();
        bPaint.setTextAlign(Paint.Align.LEFT);
        bPaint.setTextSize(32);
        bPaint.setColor(getColor(R.color.Black));
        bPaint.setStyle(Paint.Style.STROKE);
        bPaint.setStrokeWidth(4f);
    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        iniParam();
        drawRuler(canvas);
        drawWave(canvas);
    }

    private int lastAmpKey = 0;
    private void iniParam(){
        // maxIndex is read again on every draw, and an existing dataSrc is kept as it is. drawWave
        // reads the first maxIndex entries, so the buffer must be at least that long.
        maxIndex = DataController.maxIndex;
        if(DataController.dataSrc == null){
            DataController.dataSrc = new float[maxIndex];
        }

        mWidth = getWidth();
        mHeight = getHeight();
        mBase = mHeight/2;
        // mTop and mBottom lie 20 / mm2px px above and below the centre line mBase.
        mTop = mBase - 20f/DataController.mm2px;
        mBottom = mBase + 20f/DataController.mm2px;
    }

    private void drawRuler(Canvas canvas) {
        float rulerWidth = (float)(1.0/(DataController.mm2px*5.0));
        // The bar spans half the amplitude scale above and below the centre. Its length therefore
        // equals the displacement drawWave gives a sample value of 1.0, matching the label.
        float t = mBase -  DataController.amp[DataController.ampKey]*0.5f/DataController.mm2px;
        float b = mBase +DataController.amp[DataController.ampKey]*0.5f/DataController.mm2px;
        float s = rulerWidth + 10;
        canvas.drawLine(s, t,s,b,linePaint);
        canvas.drawText("1mV",rulerWidth + 15,b + 20,mTextPaint);
    }


    private void drawWave(Canvas canvas) {

        Path p = new Path();
        // The path starts on the centre line, so the first lineTo joins it to sample 0 unless
        // index is 0.
        p.moveTo(0,mBase);
        for(int i = 0;i < maxIndex;i++){
            float y;
            // For example, with index 100 the segments run up to sample 99, the pen jumps to
            // sample 104, and drawing resumes at 105. The bound maxIndex - 5 keeps i + 4 inside
            // the array.
            if(i == DataController.index && i < maxIndex - 5){
                // leave a gap at the current write position
                i += 4;
                y = mBase - DataController.amp[DataController.ampKey] * DataController.dataSrc[i]/DataController.mm2px;
                p.moveTo((float)i/5f/DataController.mm2px *0.5f,y);
            }else{
                y = mBase - DataController.amp[DataController.ampKey] * DataController.dataSrc[i]/DataController.mm2px;
                // The x position is i / (10 * mm2px), so samples are evenly spaced from the left
                // edge.
                p.lineTo((float)i/5f/DataController.mm2px*0.5f,y);
            }
        }
        canvas.drawPath(p,wPaint);
    }

    public void clear() {
        DataController.clear();
        // The buffer is sized from DataController.maxIndex, so it is valid even before the first draw.
        DataController.dataSrc = new float[DataController.maxIndex];
    }

    private int getColor(int resource_id){
        return ContextCompat.getColor(getContext(), resource_id);
    }
}
