/*
 * Renders a paginated ECG report page as an Android View: a pink millimetre grid, a 1 mV
 * calibration pulse in the top-left corner, and the sample array drawn as a black polyline that
 * wraps into stacked rows. The constructor stores the samples, page size and first sample index.
 * onDraw then paints the grid, the ruler and the wave in that order. All geometry derives from
 * grid1mmLength, so one millimetre of report paper is 6 px.
 */
package com.jalrelia.ecgai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

public class AiFilterECGReportWave extends View {
    public static final String TAG = "AiFilterECGReportWave";

    private final double standard1mV = 0.00246722181327641;
    double[] recordData;
    private float imgWidth;
    private float imgHeight;
    private static final float perLineVal = 2.5f;

    /****************************************************************************************
     *1mm小格子的像素点长度
     */
    private static final float grid1mmLength = 6;
    //标尺每段的宽度
    private static final float rulerStandardWidth = 5 * grid1mmLength; // 5小格

    //标尺的总宽（也是标尺基线的纵坐标）
    private static final float rulerTotalWidth = 3 * rulerStandardWidth;
    /****************************************************************************************/

    //每行波形的高度
    private static final float perLineHeight = 25 * grid1mmLength;

    private static final float zeroLineVal = 1;

    private static final float rulerZeroWidth = 5 * grid1mmLength; // 标尺起始平段的宽度

    /**
     * 数据下标的步长
     */
    private static final float sampleDis = 1f;
    //相邻数据点的横向间距
    private float xDis;

    private int source = 1;
    //打印报告时分页的页码（1-N）
    private int currentReportPageNum = 1;
    //（数据）起始坐标
    private int startIndex = 0;
    //数据绘制的数据量（返回）
    private int drawDataSize = 0;

    /**
     *
     * @param context
     * @param recordData
     * @param imgW
     * @param imgH
     * @param source        数据来源
     * @param pageNum       页码
     * @param startP        数据起始点
     */
    public AiFilterECGReportWave(Context context, double[] recordData, float imgW, float imgH, int source, int pageNum, int startP) {
        super(context);
        // If either argument is null every field keeps its default: recordData stays null and the
        // size is 0 × 0. drawWave then returns at its null check and the grid collapses to lines
        // at the origin.
        if(null != context && null != recordData) {
            imgWidth = imgW;
            imgHeight = imgH;
            this.recordData = recordData;
            this.source = source;
            this.currentReportPageNum = pageNum;
            this.startIndex = startP;

            // Each sample advances 0.6 px, a tenth of a 1 mm cell. For example, 250 consecutive
            // samples span 150 px, which is 25 mm on the grid.
            xDis = sampleDis * 0.6f;
            Log.d(TAG, "ECGReportWave");
            Log.d(TAG, "ECGReportWave currentReportPageNum == "+pageNum);
            Log.d(TAG, "ECGReportWave startIndex == "+startP);
            Log.d(TAG, "ECGReportWave drawDataSize == "+drawDataSize);
        }
    }

    public AiFilterECGReportWave(Context context, double[] recordData, float imgW, float imgH, int source) {
        // Draws from sample 0, labelled as page 1.
        this(context, recordData, imgW ,imgH, source,1,0);
    }

    //获取绘制的数据量。
    public int getDrawDataSize(){
        return drawDataSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "绘制ECG波形");
        // Later draws paint over earlier ones, so the grid must come first to keep the ruler and
        // trace visible on top of it.
        drawGrid(canvas); // 绘制网格
        drawRuler(canvas); // 绘制标尺
        drawWave(canvas); // 绘制Wave波形
    }


    /**
     * 绘制网格。
     * @param canvas
     */
    protected void drawGrid(Canvas canvas) {
        Paint paint9 = new Paint();
        paint9.setAntiAlias(true);
        paint9.setStyle(Paint.Style.FILL);
        paint9.setStrokeWidth(1); // 线的粗细
        paint9.setColor(Color.parseColor("#FED4E8")); // 线条的颜色

        Paint paint8 = new Paint();
        paint8.setAntiAlias(true);
        paint8.setStyle(Paint.Style.FILL);
        paint8.setStrokeWidth(1.5f); // 线的粗细
        paint8.setColor(Color.parseColor("#FF8384")); // 线条的颜色

        // Counts whole 1 mm cells. For example, an imgWidth of 1000 gives 166 cells, with column
        // lines at 0, 6, …, 996 px.
        int numW = (int) (imgWidth / grid1mmLength);
        int numH = (int) (imgHeight / grid1mmLength);

        // 细格子

        // 列线
        float startX = 0f;
        for(int i = 0; i <= numW; i++) {
            // The last fine line is pulled inward by the stroke width (996 becomes 995 in the
            // example) so it is not clipped at the right edge.
            if(i == numW) {
                startX = startX - paint9.getStrokeWidth(); // Right
            }
            canvas.drawLine(startX, 0, startX, imgHeight, paint9);
            startX += grid1mmLength;
        }

        // 行线
        float startY = 0f;
        for(int i = 0; i <= numH; i++) {
            if(i == numH) {
                startY = startY - paint9.getStrokeWidth(); // Bottom
            }
            canvas.drawLine(0, startY, imgWidth, startY, paint9);
            startY += grid1mmLength;
        }

        // 粗格子
        // 列线
        startX = 0f;
        // Bold lines fall every 5 cells (30 px). With numW = 166 there are 166/5 = 33 steps, so 34
        // lines at 0 to 990 px.
        for(int i = 0; i <= numW / 5; i++) {
            canvas.drawLine(startX, 0, startX, imgHeight, paint8);
            if(i == numW / 5) {
                startX = startX - paint8.getStrokeWidth();
            }
            startX += 5 * grid1mmLength; // 单位像素
        }
        // 行线
        startY = 0f;
        for(int i = 0; i <= numH / 5; i++) {
            // Same inward shift as the fine rows, applied before drawing so the last bold row
            // stays on the canvas.
            if(i == numH / 5) {
                startY = startY - paint8.getStrokeWidth();
            }
            canvas.drawLine(0, startY, imgWidth, startY, paint8);
            startY += 5 * grid1mmLength;
        }

    }

    /**
     * 绘制标尺
     * @param canvas
     */
    protected void drawRuler(Canvas canvas) {
        // The pulse baseline sits at y = 90 (rulerTotalWidth) and its top at y = 30, a 60 px rise
        // that is 10 mm. This matches drawWave, where one unit of sample value also moves 60 px.
        // The pulse's three 30 px segments end at x = 90, exactly where the first wave row begins.
        Paint paint10 = new Paint();
        paint10.setAntiAlias(true);
        paint10.setStyle(Paint.Style.FILL);
        paint10.setStrokeWidth(2.5f); // 线的粗细
        paint10.setColor(Color.argb(255, 0, 0, 0)); // 线条的颜色

        // 起始平段
        canvas.drawLine(0, rulerTotalWidth, rulerZeroWidth, rulerTotalWidth, paint10);
        // 上升沿
        canvas.drawLine(rulerZeroWidth, rulerTotalWidth, rulerZeroWidth, rulerStandardWidth, paint10);
        // 顶部平段
        canvas.drawLine(rulerZeroWidth, rulerStandardWidth, rulerZeroWidth + rulerStandardWidth, rulerStandardWidth, paint10);
        // 下降沿
        canvas.drawLine(rulerZeroWidth + rulerStandardWidth, rulerTotalWidth, rulerZeroWidth + rulerStandardWidth, rulerStandardWidth, paint10);
        // 结束平段
        canvas.drawLine(rulerZeroWidth + rulerStandardWidth, rulerTotalWidth, rulerZeroWidth + 2 * rulerStandardWidth, rulerTotalWidth, paint10);

        //绘制文字说明
        Paint paintStr = new Paint();
        paintStr.setAntiAlias(true);
        paintStr.setStyle(Paint.Style.FILL);
        paintStr.setTextSize(25); // 字号
        paintStr.setStrokeWidth(2.5f); // 线的粗细
        paintStr.setColor(Color.argb(255, 0, 0, 0)); // 线条的颜色
        paintStr.setTextAlign(Paint.Align.CENTER);
        String str = "1mV";
        // Centres the label over the pulse top (x = 45). It adds the font's top extent to the
        // baseline y so the glyphs sit entirely below the baseline.
        canvas.drawText(str, rulerZeroWidth+rulerStandardWidth/2, rulerTotalWidth+getStringTopHeight(paintStr, str), paintStr);
    }

    /**
     * 绘制波形
     * @param canvas
     */
    protected void drawWave(Canvas canvas) {
        // Nothing to plot, so only the grid and ruler remain.
        if(recordData == null) { // 空数据
            return;
        }

        // 定义画笔
        Paint paint11 = new Paint();
        paint11.setAntiAlias(true);
        paint11.setStyle(Paint.Style.FILL);
        paint11.setStrokeWidth(1.5f); // 线的粗细
        paint11.setColor(Color.argb(255, 0, 0, 0)); // 线条的颜色

        double[] chartY = recordData;

        Log.d(TAG, "drawWave");
        Log.d(TAG, "chartY.length == "+chartY.length);

        // 上一个点的坐标
        float startX = 0;
        float startY = 0;

        int currentLineNum = 0;

        int realXIndex = 0;
        // The step is sampleDis truncated to int, which is 1, so every sample from startIndex is
        // visited. If startIndex is at or past the array end, nothing is drawn.
        for(int i=startIndex; i<chartY.length; i=(int)(i+sampleDis)) {
            // 第一行从标尺之后开始绘制
            float nextPointX = (currentLineNum == 0 ? rulerTotalWidth : 0) + realXIndex * xDis;
            // Row n has its baseline at 90 + 150·n px, and positive values move upward. For
            // example, value 0.5 on row 1 gives 90 − 30 + 150 = 210.
            float nextPointY = (float) (rulerTotalWidth - chartY[i] * grid1mmLength * 10 + currentLineNum * perLineHeight);

            // Wrapping adds one row height (150 px) to the y already computed for the old row,
            // which equals the y on the new row. Setting startX to 0 and startY to that point
            // makes the next segment start where it ends, so no line crosses between rows. Rows
            // after the first start at x = 0, not after the ruler.
            if (nextPointX >= (imgWidth)) { //超出宽度时换行
                currentLineNum = currentLineNum + 1;
                startY = nextPointY + perLineHeight;
                nextPointY = startY;
                startX = 0;
                realXIndex = 0;
                nextPointX = 0;
            }

            // 上一个点在原点时不连线
            if (startX != 0 || startY != 0) {
                // The first sample has no predecessor, because start is still (0, 0), so it only
                // seeds startX and startY. After a wrap startY is non-zero, so a zero-length
                // segment is drawn.
                canvas.drawLine(startX, startY, nextPointX, nextPointY, paint11);
            }

            // The column index is per row; it was reset to 0 on a wrap, so the following point
            // lands 0.6 px right.
            realXIndex = realXIndex + 1;
            startX = nextPointX;
            startY = nextPointY;
        }
    }

    // ---------------------------------------------------------------------
    private float getStringWidth(Paint p, String s){
        // Advance width of the text in the paint's current size.
        float w = p.measureText(s);
        return  w;
    }

    /**
     * Full glyph box height: the distance above the baseline plus the distance below it.
     */
    private float getStringHeight(Paint p, String s){
        Paint.FontMetrics fm = p.getFontMetrics();
        return Math.abs(fm.top) + Math.abs(fm.bottom);
    }

    /**
     * Distance from the baseline up to the font's top, used by drawRuler to push its label below
     * the pulse baseline.
     */
    private float getStringTopHeight(Paint p, String s){
        Paint.FontMetrics fm = p.getFontMetrics();
        return Math.abs(fm.top);
    }

    /**
     * Distance from the baseline down to the font's bottom.
     */
    private float getStringBottomHeight(Paint p, String s){
        Paint.FontMetrics fm = p.getFontMetrics();
        return Math.abs(fm.bottom);
    }
}
