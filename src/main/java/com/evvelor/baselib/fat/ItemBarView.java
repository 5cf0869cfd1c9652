/*
 * Draws a horizontal bar split into coloured regions. Each region gets a label inside it, the
 * thresholds are printed under the inner boundaries, and an indicator bitmap sits above the region
 * that holds the current value. setParams supplies the thresholds, the label, colour and indicator
 * resources, the current value and a type code, then requests a redraw. onDraw runs drawRect,
 * drawTexts and drawPosition in that order. Each of these recomputes regionLength and undoes its
 * own canvas translations, so the next one starts from the view's top-left corner. The type code
 * switches how the numbers are formatted and how the current value is matched to a region.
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
import com.evvelor.baselib.utils.UnitUtils;
import com.evvelor.baselib.utils.Utils;
import com.evvelor.common.R;
import com.evvelor.common.util.unit.WeightUnit;

public class ItemBarView extends View {

    private int mWidth, mHeight;

    private Paint mPaintLine;
    private TextPaint mPaintText;

    /**
     * Thresholds in ascending order; each consecutive pair bounds one region. The field stays null
     * until setParams accepts an array, and while it is null onDraw draws nothing.
     */
    private double[] numbers;


    /**
     * Default labels, five of them, index-aligned with the colours and indicator drawables below;
     * setParams replaces all three arrays.
     */
    private int[] texts = {
            R.string.Thin, R.string.normal,
            R.string.alter, R.string.bf_section_mild_obesity,
            R.string.bf_section_severe_obesity
    };

    private int[] colors = {
                com.evvelor.baselib.R.color.colorStateIndicator_02,
                com.evvelor.baselib.R.color.colorStateIndicator_03,
                com.evvelor.baselib.R.color.colorStateIndicator_05,
                com.evvelor.baselib.R.color.colorStateIndicator_06,
                com.evvelor.baselib.R.color.colorStateIndicator_07,
    };

    private int[] drawables = {
            com.evvelor.baselib.R.drawable.ic_value_p2,
            com.evvelor.baselib.R.drawable.ic_value_p3,
            com.evvelor.baselib.R.drawable.ic_value_p5,
            com.evvelor.baselib.R.drawable.ic_value_p6,
            com.evvelor.baselib.R.drawable.ic_value_p7,
    };

    private Paint positionPaint;

    /**
     * Type code from setParams. Types 0, 6, 7, 8 and 9 get weight formatting. Types 9, 12 and 14
     * also change how the current value is placed.
     */
    private int mType;


    public ItemBarView(Context context) {
        this(context, null);
    }

    public ItemBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * An array of two or fewer thresholds is ignored, and all earlier state is kept. The arrays
     * are stored by reference.
     */
    public void setParams(double[] numbers, int[] texts, int[] colors, int[] drawables, double num, int type) {
        if (numbers.length <= 2)
            return;
        this.numbers = numbers;//position number
        this.texts = texts;
        this.colors = colors;
        this.drawables = drawables;
        currentValue = num;
        mType = type;
        invalidate();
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
        // The initial width assumes one region per colour. getRegionLength overwrites it on every
        // draw when there are 3 to 6 thresholds.
        regionLength = mWidth * 1.0f / colors.length;
        LogUtils.e("长度：" + mWidth + " >>> " + mHeight + " >>> " + colors.length);
    }

    private float regionLength = 0f;


    /**
     * Divides the view width by the threshold count, but only for 3 to 6 thresholds; any other
     * count keeps the width set in onSizeChanged. For example, width 600 with 4 thresholds gives
     * 150 px per region.
     */
    private void getRegionLength() {
        if (numbers.length == 3) {
            regionLength = mWidth * 1.0f / 3;
        } else if (numbers.length == 4) {
            regionLength = mWidth * 1.0f / 4;
        } else if (numbers.length == 5) {
            regionLength = mWidth * 1.0f / 5;
        } else if (numbers.length == 6) {
            regionLength = mWidth * 1.0f / 6;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (numbers == null || numbers.length == 0) {
            return;
        }
        drawRect(canvas);
        drawTexts(canvas);
        drawPosition(canvas);
    }


    /**
     * Decoded when the view is constructed. Two thirds of its height is reserved above the bar for
     * the indicator, and half its width is used to centre the indicator.
     */
    Bitmap p1Bitmap = BitmapFactory.decodeResource(getResources(), com.evvelor.baselib.R.drawable.ic_value_p1);

    private void drawRect(Canvas canvas) {
        getRegionLength();
        // 需要的空隙
        float space = Utils.Companion.convertDpToPixel(getContext(), 2f);
        // The bar starts below two thirds of the indicator height plus a 2dp gap. Its height is
        // what remains after also reserving a text line for the numbers and the 4dp radius.
        float image = p1Bitmap.getHeight() * 2f / 3;
        canvas.translate(0, image + space);
        //左上角右上角全部为圆角
        float radius = Utils.Companion.convertDpToPixel(getContext(), 4f);
        // 文本应该占的位置
        float stringHeight = Utils.Companion.getStringHeight(mPaintText);
        // 长条的高度
        float height = (mHeight - image - space) - stringHeight - radius;
        // Centres the colour regions when their total differs from the view width. For example,
        // width 400 with 6 thresholds gives regionLength 66.7; five colours then span 333.3, so
        // the offset is 33.3.
        float offset = (mWidth - colors.length * regionLength) / 2;

        canvas.translate(offset, 0);
        for (int i = 0; i < colors.length; i++) {
            mPaintLine.setColor(getResources().getColor(colors[i]));
            // Half the bar height is the radius of the round caps. The first and last rectangles
            // are shortened by it, and a circle fills the gap at each end.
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
        // Undoes both translations so that drawTexts starts again from the view origin.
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
        // Iterates over the longer of the colour and threshold arrays. Labels and numbers are each
        // bounds-checked against their own array.
        for (int i = 0; i < count; i++) {
            mPaintText.setColor(Color.WHITE);
            mPaintText.setTextAlign(Paint.Align.CENTER);
            // Temporarily moves down to the top of the bar, so labels use the same bar coordinates
            // and height that drawRect used.
            canvas.translate(0, image);
            float angle = Utils.Companion.getStringTopHeight(mPaintText) - Utils.Companion.getStringHeight(mPaintText) / 2;

            if (i < texts.length) {
                // A label containing newlines is split, and its lines are stacked with the block
                // centred vertically in the bar. A single line is placed at the bar's midline,
                // adjusted by Utils' text metrics.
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
            // Returns to the top edge before drawing the number, which is placed at startY near
            // the view's bottom.
            canvas.translate(0, -image);
            if (i <= colors.length && i < numbers.length) {
                mPaintText.setColor(Color.parseColor("#FF999999"));
                String num = String.valueOf(numbers[i]);
                // 这些类型的数值按体重单位显示，其余保留一位小数
                if (mType != 0 && mType != 6 && mType != 7 && mType != 8 && mType != 9) {
                    num = UnitUtils.retainTheDecimal(num, 1);
                } else if (UnitUtils.INSTANCE.getWeightUnit() == 2) {
                    num = UnitUtils.transformWeightUnit(num, WeightUnit.KG, WeightUnit.ST_LB_STR);
                }
                // For types accepted by getIntPosition, the value is replaced by its truncated
                // integer, overriding the formatting above; for example, 18.5 becomes 18.
                if (UnitUtils.getIntPosition(mType)) {
                    num = String.valueOf((int) numbers[i]);
                }
                // Only inner thresholds are printed, at the boundary x between regions i-1 and i.
                // With thresholds {0, 18.5, 24, 28, 60}, only 18.5, 24 and 28 appear.
                if (i < numbers.length - 1 && i != 0) {
                    canvas.drawText(num, regionLength * i, startY, mPaintText);
                }
            }

        }
        canvas.translate(-offset, 0);
    }

    private double currentValue = 0;

    private void drawPosition(Canvas canvas) {
        // Starts from the centre of the selected region and shifts left by half the indicator
        // width, so the bitmap is centred over that point.
        float leftMargin = (float) getCircleOffsetLength();
        float subLength = p1Bitmap.getWidth() / 2f;

        leftMargin -= subLength;
        int position = getCurrentSelectNum();
        int drawable = drawables[position];
        // For type 9, a value exactly equal to the third threshold shows the second region's
        // drawable and moves one region to the left.
        if (mType == 9) {
            if (currentValue == numbers[2]) {
                drawable = drawables[1];
                leftMargin -= regionLength;
            }
        }
        // The chosen drawable is decoded again on every draw.
        Bitmap pointBitmap = BitmapFactory.decodeResource(getResources(), drawable);
        float offset = (mWidth - colors.length * regionLength) / 2;
        // The indicator is drawn at the view's top edge, above the bar. Its left edge is capped at
        // the centre of the last colour region.
        canvas.drawBitmap(pointBitmap, Math.min(leftMargin + offset, offset + (colors.length - 0.5f) * regionLength), 0, positionPaint);
    }

    /**
     * Returns the x of the centre of the region that holds currentValue, measured from the first
     * region's left edge.
     */
    private double getCircleOffsetLength() {
        getRegionLength();
        // Type 12 has three fixed positions split by the second threshold: a value below it maps
        // to the first centre, above it to the third, and equal to it to the middle.
        if (mType == 12) {
            if (numbers[1] > currentValue) {
                return regionLength * 0.5;
            } else if (numbers[1] < currentValue) {
                return regionLength * 2.5;
            } else {
                return regionLength * 1.5;
            }
        } else {
            double lastStr = 0;
            for (int i = 0; i < numbers.length - 1; i++) {
                double current = numbers[i];
                if (lastStr <= current) {
                    lastStr = current;
                }
                // A value in [numbers[i], numbers[i+1]) maps to the centre of region i. For
                // example, thresholds {10, 20, 30, 40} and value 25 give 1.5 regions.
                if (currentValue >= current && currentValue < numbers[i + 1]) {
                    return i * regionLength + regionLength * 0.5;
                }

                current = numbers[i + 1];
                if (currentValue >= current) {
                    lastStr = current;
                }
            }

            // When no interval matched, a value below the first threshold goes to the first
            // centre. A value at or above lastStr goes to the centre after the last boundary; for
            // example, 45 with {10, 20, 30, 40} gives 3.5 regions. Otherwise the boundary at
            // numbers.length - 1 regions is returned.
            if (currentValue < numbers[0]) {
                return regionLength * 0.5;
            }
            if (lastStr <= currentValue) {
                return regionLength * (numbers.length - 1) + regionLength * 0.5;
            }
            return regionLength * (numbers.length - 1);
        }

    }

    /**
     * Returns the region index used to choose the indicator drawable, following the same rules as
     * getCircleOffsetLength.
     */
    public int getCurrentSelectNum() {
        if (mType == 12) {
            if (numbers[1] > currentValue) {
                return 0;
            } else if (numbers[1] < currentValue) {
                return 2;
            } else {
                return 1;
            }
        }
        double lastStr = 0;
        for (int i = 0; i < numbers.length - 1; i++) {
            double current = numbers[i];
            if (lastStr <= current) {
                lastStr = current;
            }
            // Type 14 uses a closed upper bound, so a value equal to a threshold picks the lower
            // region. With {10, 20, 30} and value 20, type 14 returns 0 while other types return
            // 1.
            if (mType == 14) {
                if (currentValue >= current && currentValue <= numbers[i + 1]) {
                    if (i < colors.length) {
                        return i;
                    }
                } else {
                    current = numbers[i + 1];
                    if (currentValue > current) {
                        lastStr = current;
                    }
                }
            } else {
                if (currentValue >= current && currentValue < numbers[i + 1]) {
                    // A match is returned only if a colour exists for that region; otherwise the
                    // search continues.
                    if (i < colors.length) {
                        return i;
                    }
                } else {
                    current = numbers[i + 1];
                    if (currentValue > current) {
                        lastStr = current;
                    }
                }
            }
        }

        // An unmatched value below the first threshold selects region 0. Every other unmatched
        // value selects the smaller of the threshold and colour counts minus one.
        if (currentValue < numbers[0]) {
            return 0;
        }
        if (lastStr <= currentValue) {
            return Math.min(numbers.length, colors.length) - 1;
        }
        int size = Math.min(numbers.length, colors.length);
        return size > 0 ? size - 1 : 0;
    }

}
