/*
 * Draws a stored ECG sample array as a fixed multi-row strip chart with a calibration pulse, and
 * changes the vertical gain on a confirmed single tap. The constructor works out the layout once
 * from the given screen size and row count. onDraw then calls drawAxis for the row lines and the
 * pulse, and drawPath for the trace; both read rulerStandard. dispatchTouchEvent tells the parent
 * ViewGroup whether to intercept, based on drag direction, and then passes the event to the
 * GestureDetector. A tap calls changeZoomPosition, which advances mvIndex, updates rulerStandard
 * and redraws, and then notifies the listener.
 */
package com.evvelor.bp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class BeEcgDetailView extends View implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private float recX, recY, preRecX, preRecY, recWidth, recHeight;

    private Paint axisPaint, linePaint, textPaint, recPaint;

    private GestureDetector detector;

    private final float chartStartX = 0;

    private final float chartStartY = 0;

    private float chartLineLength;

    ViewGroup parent;

    private final int sampleStep = 5;

    private double[] chartY;

    private final float rulerStandardWidth = 20;

    private final float rulerZeroWidth = 13;

    private final float rulerTotalWidth = 46;

    private final float standard1mV = 768;

    private int screenW;

    private int screenH;

    private int lineNum;

    /**
     * Gain factors chosen by mvIndex. The sample-to-pixel scale multiplies by the chosen factor,
     * and the pulse label shows its reciprocal.
     */
    private final double[] standardNmV = {0.5, 1, 2};

    private final float disOfRulerChart = 10;

    private int mvIndex = 1;

    float x, y, x1, y1;

    private float minY, maxY;

    private float lineDis;

    private double rulerStandard;

    private float linePadding;

    private float xDis;

    private float wholeLineDis;

    private boolean canSelect = true;

    private int lineDuration = 7;

    private int frequency = 250;

    private boolean enableClick = true;

    /**
     * With a null or empty Y only chartY is set, and paints, detector and layout stay unset;
     * onDraw and dispatchTouchEvent check for that case. lineNum must not be zero, because
     * initFixParams divides by it as an int.
     */
    public BeEcgDetailView(Context context, double[] Y, int ScreenW, int ScreenH, int lineNum) {
        super(context);
        chartY = Y;
        if (Y != null && Y.length != 0) {
            this.screenW = ScreenW;
            this.screenH = ScreenH;
            this.lineNum = lineNum;

            initPaint();
            initGestureDetector(context);
            initFixParams();
            getMinAndMax();
        }
    }

    public void initFixParams() {
        chartLineLength = this.screenW;
        // One row holds lineDuration * (frequency / sampleStep) = 7 * 50 = 350 plotted points, and
        // frequency / sampleStep is integer division. For example, screenW 1050 gives xDis 3.
        xDis = screenW * 1f / (lineDuration * (frequency / sampleStep));
        // The division is done in ints before widening to float. For example, screenH 1000 over 4
        // rows gives 250, and with padding 10 on each side wholeLineDis is 270, the stride between
        // rows.
        lineDis = screenH / lineNum;
        linePadding = 10;
        wholeLineDis = lineDis + linePadding * 2;
    }

    public void initPaint() {
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        axisPaint.setStyle(Paint.Style.FILL); // 设置填充
        axisPaint.setStrokeWidth(1.5f);
        axisPaint.setColor(Color.argb(255, 204, 204, 204)); // 设置画笔颜色

        linePaint = new Paint();
        linePaint.setAntiAlias(true);// 设置画笔的锯齿效果
        linePaint.setTextSize(18);
        linePaint.setStyle(Paint.Style.FILL); // 设置填充
        linePaint.setStrokeWidth(1.5f);
        linePaint.setColor(Color.argb(255, 0, 0, 0)); // 设置画笔颜色

        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setStyle(Paint.Style.FILL); // 设置填充
        textPaint.setStrokeWidth(1.8f);
        textPaint.setColor(Color.argb(255, 204, 204, 204)); // 设置画笔颜色
        textPaint.setFakeBoldText(true);

        recPaint = new Paint();
        recPaint.setAntiAlias(true);// 设置画笔的锯齿效果
        recPaint.setStyle(Paint.Style.STROKE);
        recPaint.setStrokeWidth(4f);
        recPaint.setColor(Color.argb(255, 48, 100, 0));
    }

    private void initGestureDetector(Context context) {
        if (context == null) {
            return;
        } else {
            detector = new GestureDetector(context, this);
        }
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return false;
            }
        });
    }

    public void getMinAndMax() {
        // Only sets rulerStandard from mvIndex; with the initial index 1 this is 1.
        rulerStandard = standardNmV[mvIndex];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("ExEcgView", "onDraw");
        if (chartY != null && chartY.length != 0) {
            canvas.drawColor(Color.WHITE);
            drawAxis(canvas, chartY);
            drawPath(canvas, chartY);
        }
    }

    public void drawAxis(Canvas canvas, double[] Y) {
        for (int i = 0; i < lineNum; i++) {
            canvas.drawLine(chartStartX, wholeLineDis * i, chartStartX + chartLineLength, wholeLineDis * i, axisPaint);
        }
        // calibration pulse on the first row
        float start = wholeLineDis / 2;
        // The pulse rises half a row height above the first row's centre line. In drawPath, a
        // sample of value 1/rulerStandard reaches the same height, which is the value the label
        // states.
        float end = (float) (start - lineDis * 0.5);
        canvas.drawLine(0, start, rulerZeroWidth, start, linePaint);
        canvas.drawLine(rulerZeroWidth, start, rulerZeroWidth, end, linePaint);
        canvas.drawLine(rulerZeroWidth, end, rulerStandardWidth + rulerZeroWidth, end, linePaint);
        canvas.drawLine(rulerStandardWidth + rulerZeroWidth, start, rulerStandardWidth + rulerZeroWidth, end, linePaint);
        canvas.drawLine(rulerStandardWidth + rulerZeroWidth, start, rulerTotalWidth, start, linePaint);

        // The label is the reciprocal of the gain: factor 0.5 gives 2mV, 1 gives 1mV and 2 gives
        // 0.5mV. Values above 0.5 are cast to int to drop the decimal.
        double stand = 1 / rulerStandard;
        canvas.drawText(stand > 0.5 ? (int) stand + "mV" : stand + "mV", 5, start + 20, linePaint);
    }

    public void drawPath(Canvas canvas, double[] Y) {
        float preX = 0;
        float preY = 0;
        // vertical offset of the current row, truncated to whole pixels
        int nowLineY = 0;
        int nowXNum = 0;
        for (int i = 0; i < Y.length; i += sampleStep) {
            float nowX = 0;
            if (nowLineY == 0) {
                // The first row starts after the pulse, at 46 + 10 = 56 px, so it fits fewer
                // points than later rows, which start at x = 0.
                nowX = nowXNum * xDis + rulerTotalWidth + disOfRulerChart;
            } else {
                nowX = nowXNum * xDis + chartStartX;
            }
            // The row centre minus the scaled sample, so positive samples go up. With lineDis 250
            // and factor 1, a sample of 1.0 sits 125 px above the centre, level with the pulse
            // top.
            float nowY = (float) (chartStartY + wholeLineDis / 2.0 + nowLineY - Y[i] * (rulerStandard * 1f) * 0.5 * lineDis);
            if (i == 0) {
                // (0, 0) means "no previous point" to the check below, so the first sample is not
                // joined to the origin.
                preX = chartStartX;
                preY = chartStartY;
            }
            if (preX != 0 || preY != 0)
                canvas.drawLine(preX, preY, nowX, nowY, linePaint);
            preX = nowX;
            preY = nowY;
            nowXNum++;
            // wrap to the next row
            if (nowX >= chartStartX + chartLineLength) {
                nowLineY = (int) (nowLineY + wholeLineDis);
                preX = nowX = chartStartX;
                preY = nowY = chartStartY;
                nowXNum = 0;
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float tmpX = Math.abs(e1.getX() - e2.getX()); //两点在x轴的距离
        float tmpY = Math.abs(e1.getY() - e2.getY()); //两点在y轴的距离
        if (tmpX > tmpY) {
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float tmpX = e1.getX() - e2.getX();
        if (Math.abs(tmpX) < Math.abs(e1.getY() - e2.getY())) {
            return false;
        }
        if (tmpX > 120) {
            Log.d("BpEcgView", "左划");
            return true;
        } else if (tmpX < -120) {
            Log.d("BpEcgView", "右划");
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // mListener must be set with setListener before a confirmed tap, or this call throws
        // NullPointerException.
        if (enableClick) {
            changeZoomPosition();
            mListener.onEcgViewClick();
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //判断左右滑动还是上下滑动
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
            x1 = x;
            y1 = y;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            x = event.getX();
            y = event.getY();
            float xabs = Math.abs(x1 - x);
            float yabs = Math.abs(y1 - y);
            // A mostly horizontal drag since the down position asks the parent not to intercept,
            // so this view keeps the gesture. A mostly vertical drag lets the parent take it.
            if (xabs > yabs) {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            } else {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Releases the request at the end of the gesture so the parent intercepts normally
            // next time.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // onDown returns true, so the detector reports every down event as handled. In that case
        // super is skipped, and the touch listener and onTouchEvent do not see it.
        if (detector != null && detector.onTouchEvent(event))
            return true;
        return super.dispatchTouchEvent(event);
    }

    public void setParent(ViewGroup viewGroup) {
        parent = viewGroup;
    }

    public void changeZoomPosition() {
        // Cycles 1 → 2 → 0 → 1, giving factors 1, 2, 0.5 and labels 1mV, 0.5mV, 2mV.
        mvIndex = (mvIndex + 1) % standardNmV.length;
        rulerStandard = standardNmV[mvIndex];
        invalidate();
    }

    public int getIndex() {
        return mvIndex;
    }

    public interface EcgViewClickListener {
        void onEcgViewClick();
    }

    EcgViewClickListener mListener;

    public void setListener(EcgViewClickListener listener) {
        mListener = listener;
    }
}
