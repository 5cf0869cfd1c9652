/*
 * Draws a segmented bar of coloured regions with labels, boundary numbers and an indicator above
 * one region, with every value precomputed by the caller. The caller supplies threshold strings
 * that are shown as-is, the region count and the index of the selected region. setParams stores
 * these and schedules a redraw with postInvalidate, which may be called from a non-UI thread.
 * onDraw runs drawRect, drawTexts and drawPosition in order; each recomputes regionLength from
 * segmentSize and restores its canvas translations. The draw paths and onSizeChanged read arrays
 * that only setParams assigns, so setParams has to run first.
 */
package com.evvelor.baselib.fat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvelor.baselib.R;
import com.evvelor.baselib.utils.Utils;

import java.util.Objects;

public class ItemBarViewEle8 extends View {

    private int mWidth, mHeight;

    private Paint mPaintLine;
    private TextPaint mPaintText;

    /**
     * The region count that sets regionLength. It can differ from colors.length, in which case
     * drawRect's offset re-centres the colour regions.
     */
    private int segmentSize;
    /**
     * Boundary labels as ready-made strings; a value of exactly "0.0" is drawn as empty text.
     */
    private String[] numbers;

    private int[] texts;

    private int[] colors;

    private int[] drawables;
    /**
     * The selected region; it indexes drawables and also positions the indicator.
     */
    private int index;

    private Paint positionPaint;

    private boolean isDisplayNumber; //是否绘制分段数值


    public ItemBarViewEle8(Context context) {
        this(context, null);
    }

    public ItemBarViewEle8(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBarViewEle8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Calls with fewer than two segments are ignored, and the previous state is kept. The arrays
     * are stored by reference.
     */
    public void setParams(String[] mNumbers, int[] mTexts, int[] mColors, int[] mDrawables, int segmentSize, int newIndex, boolean isDisplayNumber) {
        if (segmentSize < 2)
            return;
        this.numbers = mNumbers;//position number
        this.texts = mTexts;
        this.colors = mColors;
        this.drawables = mDrawables;
        this.segmentSize = segmentSize;
        index = newIndex;
        this.isDisplayNumber = isDisplayNumber;
        postInvalidate();
    }

    private void initPaints() {
        mPaintText = new TextPaint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(Utils.Companion.convertDpToPixel(getContext(), 10));
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setStrokeWidth(1.5f);
        mPaintText.setColor(Color.WHITE);

        mPaintLine = new Paint();
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(10f);

        Paint positionTopPaint = new Paint();
        positionTopPaint.setAntiAlias(true);
        positionTopPaint.setStyle(Paint.Style.FILL);
        positionTopPaint.setStrokeWidth(5f);

        Paint positionBottomPaint = new Paint();
        positionBottomPaint.setAntiAlias(true);
        positionBottomPaint.setStyle(Paint.Style.FILL);
        positionBottomPaint.setStrokeWidth(3f);
        positionBottomPaint.setColor(Color.WHITE);

        positionPaint = new Paint();

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Overwritten by getRegionLength, which divides by segmentSize, on every draw.
        regionLength = mWidth * 1.0f / colors.length;
        LogUtils.e("长度：" + mWidth + " >>> " + mHeight + " >>> " + colors.length);
    }

    private float regionLength = 0f;


    private void getRegionLength() {
        // For example, width 480 and segmentSize 6 give 80 px per region.
        regionLength = mWidth * 1.0f / segmentSize;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawRect(canvas);
        drawTexts(canvas);
        drawPosition(canvas);
    }


    /**
     * Reference indicator bitmap. Two thirds of its height reserves the strip above the bar, and
     * half its width centres the drawn indicator.
     */
    Bitmap p1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ele_8_indicator_01);

    private void drawRect(Canvas canvas) {
        getRegionLength();
        // 需要的空隙
        float space = Utils.Companion.convertDpToPixel(getContext(), 2f) + 10F;
        float image = p1Bitmap.getHeight() * 2f / 3;
        canvas.translate(0, image + space);
        //左上角右上角全部为圆角
        float radius = Utils.Companion.convertDpToPixel(getContext(), 4f);
        // 文本应该占的位置
        float stringHeight = Utils.Companion.getStringHeight(mPaintText);
        // 长条的高度
        float height = (mHeight - image - space) - stringHeight - radius;
        // 去掉留白的长度，真实长度
        float realRegionLen = colors.length * regionLength;
        // For example, width 480, segmentSize 6 and four colours give 320 px of bar and an offset
        // of 80.
        float offset = (mWidth - realRegionLen) / 2;

        canvas.translate(offset, 0);
        for (int i = 0; i < colors.length; i++) {
            mPaintLine.setColor(getResources().getColor(colors[i]));
            // This is the radius of the round end caps. The first and last rectangles are
            // shortened by it so that a circle completes each end.
            float temp = height / 2;
            if (i == 0) {
                // 第一个区域绘制左边圆角
                canvas.drawCircle(temp, temp, temp, mPaintLine);
                // 绘制右边的直角矩形
                canvas.drawRect(regionLength * i + temp, 0, regionLength * (i + 1), height, mPaintLine);
            } else if (i == colors.length - 1) {
                // 绘制直角矩形
                canvas.drawRect(regionLength * i, 0, regionLength * (i + 1) - temp, height, mPaintLine);
                // 绘制右边圆角
                canvas.drawCircle(regionLength * (i + 1) - temp, temp, temp, mPaintLine);
            } else {
                canvas.drawRect(regionLength * i, 0, regionLength * (i + 1), height, mPaintLine);
            }
        }
        // Restores the origin so that drawTexts starts from the view's top-left corner.
        canvas.translate(-offset, -(image + space));
    }


    private void drawTexts(Canvas canvas) {
        getRegionLength();
        // 需要的空隙
        float space = Utils.Companion.convertDpToPixel(getContext(), 2f);
        // 图片占的高度
        float image = p1Bitmap.getHeight() * 2f / 3 + space;
        // 绘制文字区域
        int count = Math.max(colors.length, numbers.length);
        // 左右两边的圆角宽度
        float radius = Utils.Companion.convertDpToPixel(getContext(), 4f);
        // 文本应该占的位置
        float stringHeight = Utils.Companion.getStringHeight(mPaintText);
        // 条状色块的高度
        float height = (mHeight - stringHeight - radius - image);
        // 文本从数字的上面开始
        float startY = mHeight - Utils.Companion.getStringBottomHeight(mPaintText);

        float offset = (mWidth - colors.length * regionLength) / 2;
        canvas.translate(offset, 0);
        // Labels are taken from texts while i is within that array's length; numbers are handled
        // after the translation is undone.
        for (int i = 0; i < count; i++) {
            mPaintText.setColor(Color.WHITE);
            mPaintText.setTextAlign(Paint.Align.CENTER);
            canvas.translate(0, image);
            float angle = Utils.Companion.getStringTopHeight(mPaintText) - Utils.Companion.getStringHeight(mPaintText) / 2;

            if (i < texts.length) {
                if (getContext().getText(texts[i]).toString().contains("\n")) {
                    String[] texts = getContext().getText(this.texts[i]).toString().split("\n");
                    float height1 = Utils.Companion.getStringHeight(mPaintText);
                    float angle1 = Utils.Companion.getStringTopHeight(mPaintText);
                    float y = (height - texts.length * height1) / 2;
                    for (int j = 0; j < texts.length; j++) {
                        String str = texts[j];
                        canvas.drawText(str, regionLength * i + regionLength / 2, y + height1 * j + angle1, mPaintText);
                    }
                } else {
                    String text = getContext().getText(this.texts[i]).toString();
                    canvas.drawText(text, regionLength * i + regionLength / 2, height / 2 + angle, mPaintText);
                }
            }
            canvas.translate(0, -image);
            if (i <= colors.length) {
                mPaintText.setColor(Color.parseColor("#FF999999"));
                // Numbers are drawn only when isDisplayNumber is set. Only inner entries are
                // drawn, at the boundary between regions i-1 and i near the view's bottom.
                if (isDisplayNumber) {
                    String num = numbers[i];
                    if (Objects.equals(num, "0.0")) {
                        num = "";
                    }
                    if (i < numbers.length - 1 && i != 0) {
                        canvas.drawText(num, regionLength * i, startY, mPaintText);
                    }
                }
            }

        }
        // Restores the horizontal origin for drawPosition.
        canvas.translate(-offset, 0);
    }


    private void drawPosition(Canvas canvas) {
        float leftMargin = (float) getCircleOffsetLength();
        float subLength = p1Bitmap.getWidth() / 2f;
        // Shifts left by half the reference width so the bitmap is centred over the region's
        // centre.
        leftMargin -= subLength;
        int position = index;
        // The drawable is taken straight from drawables at the index the caller supplied.
        int drawable = drawables[position];
        Bitmap pointBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        float offset = (mWidth - colors.length * regionLength) / 2;
        // Drawn at the top edge, with the left edge capped at the centre of the last colour
        // region.
        canvas.drawBitmap(pointBitmap, Math.min(leftMargin + offset, offset + (colors.length - 0.5f) * regionLength), 0, positionPaint);
    }

    /*
     * 返回 居中的偏移值
     * */
    private double getCircleOffsetLength() {
        // For example, index 2 with 80 px regions gives 200, measured from the first region's left
        // edge; drawPosition then adds the centring offset.
        getRegionLength();
        return (index + 0.5) * regionLength;
    }

}
