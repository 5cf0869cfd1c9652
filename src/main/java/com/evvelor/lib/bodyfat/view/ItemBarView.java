/*
 * Custom view that draws a horizontal scale of colored segments, one per colors entry, with a text
 * label inside each segment, boundary values underneath and a marker image above the segment that
 * holds currentValue. setParams replaces the arrays and the value and asks for a redraw, while
 * onMeasure records the size and regionLength, the width of one segment. onDraw runs drawRect,
 * drawTexts and drawPosition in that order, so labels paint over the bar and the marker over both.
 * The space above the bar is taken from the p1Bitmap height. getCircleOffsetLength and
 * getCurrentSelectNum share the same interval search over numbers.
 */
package com.evvelor.lib.bodyfat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.evvelor.baselib.utils.BasePrefUtils;
import com.evvelor.lib.bodyfat.R;
import com.evvelor.lib.bodyfat.utils.UnitConversionUtil;
import com.evvelor.lib.bodyfat.utils.Utils;

public class ItemBarView extends View {
    private Context mContext;

    private int mWidth, mHeight;
    private TextPaint mPaintText;
    private Paint mPaintLine;
    private Paint mPaintCircle;
    private Paint mPaintInnerCircle;
    /**
     * Boundary values: segment i spans numbers[i] up to numbers[i+1]. The defaults have six
     * boundaries for five segments.
     */
    private double[] numbers = new double[]{0, 11, 17, 22, 27, 40.5};// must ascending
    /**
     * String resources for the label inside each segment. A label containing a newline is drawn as
     * stacked lines.
     */
    private int[] texts = new int[]{R.string.bf_section_thin, R.string.bf_section_normal, R.string.bf_section_alert, R.string.bf_section_mild_obesity, R.string.bf_section_severe_obesity};
    /**
     * Color resource IDs, resolved through getResources on every draw. The length of this array
     * sets the segment count.
     */
    private int[] colors = new int[]{R.color.colorStateIndicator_02, R.color.colorStateIndicator_03,
            R.color.colorStateIndicator_05, R.color.colorStateIndicator_06, R.color.colorStateIndicator_07};

    /**
     * Marker image for each segment, indexed by getCurrentSelectNum, so it needs at least
     * colors.length entries.
     */
    private int[] drawables = new int[]{R.drawable.ic_value_p2, R.drawable.ic_value_p3,
            R.drawable.ic_value_p5, R.drawable.ic_value_p6, R.drawable.ic_value_p7};

    /**
     * Width of one segment, equal to the view width divided by colors.length. For example, 500 px
     * and five colors give 100.
     */
    private float regionLength = 0;
    private float topTextHeight = 0;
    private float bottomTextHeight = 0;

    private double currentValue = 0;
    private float radius = 15;
    /**
     * When true, the first boundary is printed at the bar's left end.
     */
    private boolean isDrawMinValue = false;
    /**
     * When there is one more boundary than segments, this decides whether that closing value is
     * printed at the bar's right end.
     */
    private boolean isDrawMaxValue = false;
    private Paint positionPaint;
    /**
     * Metric code from setParams. Types 4, 7, 8 and 9 are shown converted from kg to lb unless the
     * unit preference equals 1.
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
        mContext = context;
        initPaints();
    }


    /**
     * Arrays with two or fewer boundaries are ignored entirely. regionLength is recomputed here and
     * on measure, so a new colors.length takes effect on the next draw.
     */
    public void setParams(double[] numbers, int[] texts, int[] colors, int[] drawables, double currentValue, int type) {
        // Besides the length check, drawRect and drawTexts index texts up to colors.length and
        // numbers up to colors.length, so the arrays should be sized to match.
        if (numbers.length <= 2) {
            return;
        }
        this.numbers = numbers;
        this.texts = texts;
        this.colors = colors;
        regionLength = 1.0f * mWidth / colors.length;
        this.drawables = drawables;

        this.currentValue = currentValue;
        this.mType = type;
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


        mPaintLine.setStrokeWidth(10);

        mPaintCircle = new Paint();
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeWidth(5);

        mPaintInnerCircle = new Paint();
        mPaintInnerCircle.setAntiAlias(true);
        mPaintInnerCircle.setStyle(Paint.Style.FILL);
        mPaintInnerCircle.setStrokeWidth(3);
        mPaintInnerCircle.setColor(Color.WHITE);


        positionPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        setMeasuredDimension(mWidth, mHeight);
        // Recomputed on every measure, so a setParams call made before layout, while mWidth is
        // still 0, is corrected here.
        regionLength = 1.0f * mWidth / colors.length;

        topTextHeight = Utils.Companion.getStringHeight(mPaintText);
        bottomTextHeight = Utils.Companion.getStringHeight(mPaintText);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each draw step undoes its own canvas translation, so the next step starts again at the
        // view origin.
        drawRect(canvas);
        drawTexts(canvas);
        drawPosition(canvas);
    }

    private void drawRect(Canvas canvas) {
        float dp2 = Utils.Companion.convertDpToPixel(getContext(), 2);

        // Reserves two thirds of the marker bitmap height plus 2dp above the bar. The marker is
        // drawn at y 0, so its lower part overlaps the top of the bar.
        float topHeight = p1Bitmap.getHeight() * 2 / 3f + dp2;
        canvas.translate(0, topHeight);
        float dp4 = Utils.Companion.convertDpToPixel(getContext(), 4);

        // The bar takes what remains after the top reserve, one text line and 4dp for the boundary
        // numbers below it.
        float drawRectHeight = mHeight - topHeight - Utils.Companion.getStringHeight(mPaintText) - dp4;
        for (int i = 0; i < colors.length; i++) {
            mPaintLine.setColor(getResources().getColor(colors[i]));
            // Half the bar height is the radius of the rounded ends. The first segment draws a
            // circle at x v and starts its rectangle at v, and the last stops its rectangle v
            // short of its edge and caps it with a circle. With a single color only the first
            // branch runs, so only the left end is rounded.
            float v = drawRectHeight / 2f;
            if (i == 0) {
                canvas.drawCircle(v, v, v, mPaintLine);

                canvas.drawRect(regionLength * i + v, 0, regionLength * (i + 1), drawRectHeight, mPaintLine);

            } else if (i == colors.length - 1) {
                canvas.drawRect(regionLength * i, 0, regionLength * (i + 1) - v, drawRectHeight, mPaintLine);
                canvas.drawCircle(regionLength * (i + 1) - v, v, v, mPaintLine);
            } else {
                canvas.drawRect(regionLength * i, 0, regionLength * (i + 1), drawRectHeight, mPaintLine);
            }
        }

        canvas.translate(0, -topHeight);

    }

    private void drawTexts(Canvas canvas) {
        float dp2 = Utils.Companion.convertDpToPixel(getContext(), 2);
        float top = p1Bitmap.getHeight() * 2 / 3f + dp2;

        // Loops over the larger array so the closing boundary is reached when numbers has one more
        // entry than colors.
        int length = Math.max(colors.length, numbers.length);
        float dp4 = Utils.Companion.convertDpToPixel(getContext(), 4);
        // Same height as the bar in drawRect, so labels are centered within the bar.
        float height = mHeight - Utils.Companion.getStringHeight(mPaintText) - dp4 - top;

        float textTopHeight = mHeight - Utils.Companion.getStringBottomHeight(mPaintText);
        for (int i = 0; i < length; i++) {

            mPaintText.setColor(Color.WHITE);
            mPaintText.setTextAlign(Paint.Align.CENTER);
            // Labels are positioned relative to the bar's top edge. The translation is reversed
            // before the boundary numbers are drawn at the view's own coordinates.
            canvas.translate(0, top);
            float centerY = Utils.Companion.getStringTopHeight(mPaintText) - Utils.Companion.getStringHeight(mPaintText) / 2;
            if (i < texts.length) {
                if (getContext().getText(texts[i]).toString().contains("\n")) {
                    String s = getContext().getText(texts[i]).toString();
                    String[] split = s.split("\n");
                    float stringHeight = Utils.Companion.getStringHeight(mPaintText);
                    float topY = Utils.Companion.getStringTopHeight(mPaintText);
                    float itemY = (height - split.length * stringHeight) / 2;

                    for (int j = 0; j < split.length; j++) {
                        String s1 = split[j];
                        // Each line is centered horizontally on the middle of its segment, since
                        // the text align is CENTER.
                        canvas.drawText(s1, regionLength * i + regionLength / 2, itemY + j * stringHeight + topY, mPaintText);
                    }
                } else {
                    canvas.drawText(getContext().getText(texts[i]).toString(), regionLength * i + regionLength / 2, centerY + height / 2, mPaintText);
                }
            }


            canvas.translate(0, -top);

            // Reads numbers up to index colors.length, which covers the closing boundary at the
            // bar's right end.
            if (i <= colors.length) {
                mPaintText.setColor(Color.parseColor("#FF999999"));
                // A stored unit of 1 leaves values as they are; any other value converts the four
                // listed types to lb.
                int weight_unit = BasePrefUtils.readIntPreferences(mContext, "CURRENT_BF_WEIGHT_UNIT");
                double number = numbers[i];
                if (i < numbers.length - 1) {
                    if (i != 0 || isDrawMinValue) {
                        if (weight_unit != 1) {
                            if (mType == 4
                                    || mType == 7
                                    || mType == 8
                                    || mType == 9) {
                                number = Double.parseDouble(UnitConversionUtil.Companion.kgToLb(number));
                            }
                        }
                        // The value is printed with Java's double text, so a boundary of 11 shows
                        // as "11.0", centered on the segment's left edge.
                        canvas.drawText(number + "", regionLength * i, textTopHeight, mPaintText);
                    }
                } else if (i == numbers.length - 1) {
                    // With more boundaries than segments, the last one sits at the bar's right end
                    // and is printed only when isDrawMaxValue is set. Otherwise it is the left
                    // edge of the last segment and is drawn like the inner boundaries.
                    if (numbers.length > colors.length) {
                        if (isDrawMaxValue) {
                            float stringWidth = Utils.Companion.getStringWidth(mPaintText, numbers[i] + "");
                            if (weight_unit != 1) {
                                if (mType == 4
                                        || mType == 7
                                        || mType == 8
                                        || mType == 9) {
                                    number = Double.parseDouble(UnitConversionUtil.Companion.kgToLb(number));
                                }
                            }
                            // The shift is measured on the unconverted value, and it pulls the
                            // centered text left so it sits inside the bar's end.
                            canvas.drawText(number + "", regionLength * i - stringWidth, textTopHeight, mPaintText);
                        }
                    } else {
                        if (weight_unit != 1) {
                            if (mType == 4
                                    || mType == 7 ||
                                    mType == 8
                                    || mType == 9) {
                                number = Double.parseDouble(UnitConversionUtil.Companion.kgToLb(number));
                            }
                        }
                        canvas.drawText(number + "", regionLength * i, textTopHeight, mPaintText);
                    }
                }
            }

        }
    }

    /**
     * Decoded once, when the instance is created. Its height sets the space above the bar, and its
     * width centers the marker.
     */
    Bitmap p1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_value_p1);

    private void drawPosition(Canvas canvas) {
        // Example: 500 px wide with five segments and a value of 19 falls in segment 2, so the
        // marker center is at 250.
        float i = (float) getCircleOffsetLength();

        //绘制图标
        float offset = i - p1Bitmap.getWidth() / 2f;
        // The local bitmap below hides the field. Centering uses the field's width, so each
        // drawable is placed as if it had the width of ic_value_p1.
        int currentSelectNum = drawables[getCurrentSelectNum()];

        Bitmap p1Bitmap = BitmapFactory.decodeResource(getResources(), currentSelectNum);
        canvas.drawBitmap(p1Bitmap, offset, 0f, positionPaint);
    }

    private void drawCircle(Canvas canvas) {
        float i = (float) getCircleOffsetLength();


        mPaintCircle.setColor(getResources().getColor(R.color.colorGrayFFC3));
        // Draws a gray disc of radius 15, then a white disc 2 px smaller, leaving a gray ring
        // vertically centered in the whole view.
        canvas.drawCircle(i, mHeight * 1f / 2, radius, mPaintCircle);
        canvas.drawCircle(i, mHeight * 1f / 2, radius - 2, mPaintInnerCircle);

    }

    /**
     * Returns the center of the segment whose half-open interval holds currentValue. A value below
     * numbers[0] maps to the first segment's center. A value at or above the last boundary the
     * loop checks maps to the center of the segment at index numbers.length - 2. With the
     * defaults, 45 and 40.5 both give 4.5 segment widths. A NaN value fails every comparison and
     * falls through to the right edge.
     */
    private double getCircleOffsetLength() {
        double maxData = 0;
        for (int i = 0; i < numbers.length - 1; i++) {
            if (maxData <= numbers[i]) {
                maxData = numbers[i];
            }

            if (currentValue >= numbers[i] && currentValue < numbers[i + 1]) {
                return regionLength * i + regionLength * 0.5;
            }

        }
        if (currentValue < numbers[0]) {
            return regionLength * 0.5;
        }
        if (maxData <= currentValue) {
            return regionLength * (numbers.length - 2) + regionLength * 0.5;
        }
        return regionLength * (numbers.length - 1);
    }

    /**
     * Uses the same search as getCircleOffsetLength but keeps the result below colors.length, so
     * it can index drawables. A match at or beyond colors.length is skipped. Values past the top
     * map to min(numbers.length, colors.length) - 1, which is 4 with the defaults, and values
     * below numbers[0] map to 0.
     */
    public int getCurrentSelectNum() {
        double maxData = 0;
        for (int i = 0; i < numbers.length - 1; i++) {
            if (maxData <= numbers[i]) {
                maxData = numbers[i];
            }
            if (currentValue >= numbers[i] && currentValue < numbers[i + 1]) {
                if (i < colors.length) {
                    return i;
                }
            }
        }
        if (currentValue < numbers[0]) {
            return 0;
        }
        if (maxData <= currentValue) {
            return Math.min(numbers.length, colors.length) - 1;
        }
        int i = Math.min(numbers.length, colors.length);
        if (i > 0) {
            return i - 1;
        } else {
            return 0;
        }
    }

}
