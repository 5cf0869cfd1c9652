/*
 * Draws a circular gauge: a thick arc whose colours come from a sweep gradient laid over band
 * boundaries read from android:entries, a white dot at the current progress, centred main text
 * with a suffix, and optional labels below the two open ends. The constructor turns the boundaries
 * into gradient positions, reads the other attributes and builds the paints. onMeasure sets width,
 * height, halfDiff, rectF and arcBottomHeight, which onDraw relies on, so a measure pass must come
 * before the first draw. Setters store the value and call the overridden invalidate, which
 * rebuilds the paints from the fields (setMax only does so for positive values). Settings survive
 * configuration changes through a Bundle.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.Utils;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.utils.LogTool;

import java.util.ArrayList;
import java.util.List;

public class GradientArcProgress extends View {


    private final int default_finished_color = Color.WHITE;
    private final int default_unfinished_color = Color.rgb(72, 106, 176);
    private final int default_text_color = Color.rgb(0, 0, 0);

    private final int alert_text_color = Color.rgb(255, 67, 67);

    private final int transparent_color = Color.argb(0, 0, 0, 0);
    private final int default_max = 100;
    /**
     * With 288° the gap is 72°, and onDraw's start angle of 270 − 144 = 126° puts that gap centred
     * at the bottom.
     */
    private final float default_arc_angle = 288.0f;
    private float arcAngle;
    /**
     * Set in onMeasure; onDraw recomputes it from the outer radius only when it is still zero.
     */
    private float arcBottomHeight;
    private int max;
    private int progress;

    // 由 android:entries 讀取的分界值
    private int[] colorPoints;

    // 各分界值在漸層中的位置
    private float[] colorPositions;
    /**
     * colorPositions is shifted in place on the first onDraw; this flag keeps that shift from
     * being added again on later draws.
     */
    private boolean isRotated = false;

    private float default_text_size;
    private final int min_size;
    private float textSize;
    private int textColor;
    private RectF rectF = new RectF();
    protected Paint textPaint;
    private Paint paint;
    private Paint circlePaint;

    private final float default_stroke_width;
    private float strokeWidth;

    private int alert_main_text_color;
    private int default_main_text_color;
    private int transparentColor;

    /**
     * Half the difference between width and height, used to centre the square gauge along the
     * longer side.
     */
    private int halfDiff;
    private int width;
    private int height;

    private final float default_suffix_text_size;
    private final float default_suffix_padding;
    private final String default_suffix_text;
    private final float default_bottom_text_size;

    private final float default_border;
    private float suffixTextSize;
    private String suffixText;
    private float suffixTextPadding;
    private float bottomTextSize;
    private String bottomTextLeft;

    private String bottomTextRight;
    private float border;

    private final boolean default_o2_style;
    private float[] positions;
    private Matrix matrix;
    private boolean isO2Style;

    private final String default_main_text;
    private String mainText;
    // 是否顯示主文字,否則以透明色繪製
    private boolean isDrawO2Text = true;

    private static final String INSTANCE_STROKE_WIDTH = "stroke_width";
    private static final String INSTANCE_SUFFIX_TEXT_SIZE = "suffix_text_size";
    private static final String INSTANCE_SUFFIX_TEXT_PADDING = "suffix_text_padding";
    private static final String INSTANCE_BOTTOM_TEXT_SIZE = "bottom_text_size";
    private static final String INSTANCE_BOTTOM_TEXT_LEFT = "bottom_text_left";
    private static final String INSTANCE_BOTTOM_TEXT_RIGHT = "bottom_text_right";
    private static final String INSTANCE_TEXT_SIZE = "text_size";
    private static final String INSTANCE_TEXT_COLOR = "text_color";
    private static final String INSTANCE_MAX = "max";
    private static final String INSTANCE_PROGRESS = "progress";
    private static final String INSTANCE_ARC_ANGLE = "arc_angle";
    private static final String INSTANCE_SUFFIX = "suffix";
    private static final String INSTANCE_BORDER = "border";
    private static final String INSTANCE_O2_STYLE = "o2_style";
    private static final String INSTANCE_MAIN_TEXT = "main_text";
    private static final String INSTANCE_STATE = "saved_instance";


    public GradientArcProgress(Context context) {
        this(context, null);
    }

    public GradientArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        default_text_size = Utils.sp2px(getResources(), 18);
        // Both suggested minimum sizes return this 100 dp value.
        min_size = (int) Utils.dp2px(getResources(), 100);
        default_text_size = Utils.sp2px(getResources(), 40);
        default_suffix_text_size = Utils.sp2px(getResources(), 15);
        default_suffix_padding = Utils.dp2px(getResources(), 4);
        default_suffix_text = "%";
        default_bottom_text_size = Utils.sp2px(getResources(), 10);
        default_stroke_width = Utils.dp2px(getResources(), 2);
        default_border = Utils.dp2px(getResources(), 3);
        default_o2_style = true;
        default_main_text = "--";
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ArcProgress,
                defStyleAttr, 0);

        try {

            // Each entry is parsed with Integer.valueOf, so a non-numeric entry throws
            // NumberFormatException; the finally block still recycles the array.
            final CharSequence[] steps = attributes.getTextArray(R.styleable.ArcProgress_android_entries);
            if (steps != null) {
                final int n = steps.length;
                colorPoints = new int[n];
                for (int i = 0; i < n; i++) {
                    colorPoints[i] = Integer.valueOf((String) steps[i]);
                    LogTool.wtf("colorPoints", colorPoints[i] + "");
                }
            }
            // 0.8 即 288° 弧長佔整圈的比例
            colorPositions = new float[colorPoints.length];
            for (int i = 0; i < colorPoints.length; i++) {
                // Positions run from 0 to 0.8 of a full turn. For example, entries 0, 20, 40, 60,
                // 80, 100 give 0, 0.16, 0.32, 0.48, 0.64 and 0.8.
                colorPositions[i] = (colorPoints[i] - colorPoints[0]) * 0.8f / (colorPoints[colorPoints.length - 1] - colorPoints[0]);
                LogTool.wtf(this, "colorPositions: " + colorPositions[i]);
            }

        } finally {
            attributes.recycle();
        }

        // A second TypedArray is needed because the first one was recycled in the finally block.
        final TypedArray attributes2 = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ArcProgress,
                defStyleAttr, 0);

        // initByAttributes calls setMax and setProgress, and through invalidate they build the
        // paints from the fields read so far. The initPainters call below builds them again once
        // every field is set.
        initByAttributes(attributes2);
        attributes2.recycle();
        positions = new float[colorPoints.length];
        initPainters();

    }

    protected void initByAttributes(TypedArray attributes) {
        // Only the normal text color reads arc_text_color. The alert and hidden colors keep their
        // own fixed values.
        default_main_text_color = textColor = attributes.getColor(R.styleable.ArcProgress_arc_text_color, default_text_color);
        alert_main_text_color = alert_text_color;
        transparentColor = transparent_color;
        textSize = attributes.getDimension(R.styleable.ArcProgress_arc_text_size, default_text_size);
        arcAngle = attributes.getFloat(R.styleable.ArcProgress_arc_angle, default_arc_angle);
        // setMax runs before setProgress so the progress is clamped against the configured max. A
        // non-positive arc_max is ignored, which leaves max at 0.
        setMax(attributes.getInt(R.styleable.ArcProgress_arc_max, default_max));
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0));
        strokeWidth = attributes.getDimension(R.styleable.ArcProgress_arc_stroke_width, default_stroke_width);
        suffixTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, default_suffix_text_size);
        // A missing or empty arc_suffix_text falls back to "%".
        suffixText = TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_suffix_text)) ? default_suffix_text : attributes.getString(R.styleable.ArcProgress_arc_suffix_text);
        suffixTextPadding = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, default_suffix_padding);
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, default_bottom_text_size);
        bottomTextLeft = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_left);
        bottomTextRight = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_right);
        border = attributes.getDimension(R.styleable.ArcProgress_arc_border, default_border);
        isO2Style = attributes.getBoolean(R.styleable.ArcProgress_arc_o2_style, default_o2_style);
        // Without arc_main_text the text is "--". onDraw treats that placeholder as having no
        // value and draws no progress dot.
        mainText = TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_main_text)) ? default_main_text : attributes.getString(R.styleable.ArcProgress_arc_main_text);
    }

    /**
     * textPaint uses textColor and textSize, paint strokes the arc (onDraw replaces its colour
     * with a shader), and circlePaint fills the progress dot in white.
     */
    protected void initPainters() {
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        paint = new Paint();
        paint.setColor(default_unfinished_color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps reach half a stroke width past each end of an arc, which is why onDraw turns
        // the gradient back by that angle.
        paint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Rebuilding the paints here makes any changed size or colour take effect on the next draw. It
     * also drops the arc shader, which onDraw sets again on every pass.
     */
    @Override
    public void invalidate() {
        initPainters();
        super.invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.invalidate();
    }

    public float getBorder() {
        return border;
    }

    public void setBorder(float border) {
        this.border = border;
        this.invalidate();
    }

    public boolean isO2Style() {
        return isO2Style;
    }

    public void setO2Style(boolean o2Style) {
        isO2Style = o2Style;
        this.invalidate();
    }

    public float getSuffixTextSize() {
        return suffixTextSize;
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
        this.invalidate();
    }

    public String getBottomTextLeft() {
        return bottomTextLeft;
    }

    public void setBottomTextLeft(String bottomText) {
        this.bottomTextLeft = bottomText;
        this.invalidate();
    }

    public String getBottomTextRight() {
        return bottomTextRight;
    }

    public void setBottomTextRight(String bottomText) {
        this.bottomTextRight = bottomText;
        this.invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Only values above max are clamped, so negative values are kept. With max 100,
     * setProgress(130) stores 100.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > getMax()) {
            this.progress = getMax();
        }
        this.invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * A zero or negative max is ignored and no redraw is requested.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            this.invalidate();
        }
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        this.invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.invalidate();
    }

    /**
     * Goes back to the colour read from arc_text_color.
     */
    public void resetColor() {
        setTextColor(default_main_text_color);
    }

    /**
     * Switches the main text to the fixed alert colour, rgb(255, 67, 67).
     */
    public void setAlertTextColor() {
        setTextColor(alert_main_text_color);
    }

    public float getArcAngle() {
        return arcAngle;
    }

    public void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        this.invalidate();
    }

    public String getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        this.invalidate();
    }

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
        this.invalidate();
    }

    public float getSuffixTextPadding() {
        return suffixTextPadding;
    }

    public void setSuffixTextPadding(float suffixTextPadding) {
        this.suffixTextPadding = suffixTextPadding;
        this.invalidate();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return min_size;
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        return min_size;
    }

    /**
     * The gauge fills a square whose side is the shorter dimension, centred on the longer one and
     * inset by half the stroke plus the border. For example, 400×300 with stroke 2 and border 3
     * gives halfDiff 50 and a rect of (54, 4, 346, 296), which is 292 on each side.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        halfDiff = Math.abs(width - height) / 2;
        if (width >= height) {
            rectF.set(
                    halfDiff + strokeWidth / 2f + border,
                    strokeWidth / 2f + border,
                    width - strokeWidth / 2f - border - halfDiff,
                    height - strokeWidth / 2f - border);
        } else {
            rectF.set(
                    strokeWidth / 2f + border,
                    halfDiff + strokeWidth / 2f + border,
                    width - strokeWidth / 2f - border,
                    height - strokeWidth / 2f - border - halfDiff);
        }
        // Height of the arc's open ends above the circle's bottom. For 288° the gap half-angle is
        // 36°, so a 300 px shorter side gives 150 × (1 − cos 36°) ≈ 28.6.
        arcBottomHeight = Math.min(width, height) / 2f * (float) (1 - Math.cos((360 - arcAngle) / 2f / 180 * Math.PI));
    }

    /**
     * The arc is drawn in bands, one per pair of neighbouring boundaries, all sharing one rotated
     * sweep gradient. Then come the progress dot, the main text with its suffix, and the bottom
     * labels.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startAngle;
        // Canvas angles run clockwise from three o'clock, so 270 is the top, and subtracting half
        // the arc centres the arc there.
        startAngle = 270 - arcAngle / 2f;


        getMax();


        // Colours come in pairs, so each pair, placed at two neighbouring gradient positions,
        // paints a solid band with blends between bands. SweepGradient needs as many colours as
        // positions, so the entries must number 6 in O2 style and 10 otherwise.
        List<Integer> mColors = new ArrayList<>();
        mColors.add(R.color.baby_red);
        mColors.add(R.color.baby_red);
        mColors.add(R.color.baby_yellow);
        mColors.add(R.color.baby_yellow);
        mColors.add(R.color.baby_green);
        mColors.add(R.color.baby_green);

        List<Integer> mColors2 = new ArrayList<>();
        mColors2.add(R.color.baby_red);
        mColors2.add(R.color.baby_red);
        mColors2.add(R.color.baby_yellow);
        mColors2.add(R.color.baby_yellow);
        mColors2.add(R.color.baby_green);
        mColors2.add(R.color.baby_green);
        mColors2.add(R.color.baby_yellow);
        mColors2.add(R.color.baby_yellow);
        mColors2.add(R.color.baby_red);
        mColors2.add(R.color.baby_red);
        // Outside O2 style the sequence is symmetric: red, yellow, green, yellow, red.
        if (!isO2Style) {
            mColors = mColors2;
        }
        int[] covertColors = new int[mColors.size()];
        for (int j = 0; j < mColors.size(); j++) {
            covertColors[j] = getResources().getColor(mColors.get(j));
        }

        // The lowest and highest boundaries; their range scales each band's share of arcAngle.
        int min = colorPoints[0];
        int max = colorPoints[colorPoints.length - 1];
        int range = max - min;

        // adjustment is the x offset when the view is wider than tall, and tempAdjustmentY is the
        // y offset when it is taller than wide.
        float adjustment = 0f;
        if (width >= height) {
            adjustment = (float) halfDiff ;
        }
        float tempAdjustmentY = 0f;
        if (width >= height) {
            tempAdjustmentY = 0f;
        } else {
            tempAdjustmentY = (float) halfDiff ;
        }
        // 圓心到弧線外緣的距離
        float outerRadius = (float) getWidth() / 2f - adjustment - border;
        // Radius of the stroke's centre line, which the dot also follows.
        float arcRadius = outerRadius - (strokeWidth / 2f);

        // The angle, in radians, that half a stroke covers at the arc radius, which is how far a
        // round cap reaches past an arc end. Stroke 2 at radius 145 gives asin(1/145) ≈ 0.0069 rad
        // ≈ 0.40°.
        double rotateDegree = Math.asin((strokeWidth / 2f) / arcRadius);
        // 弧度換算為角度
        double rotation = (360 * rotateDegree) / (2 * Math.PI);
        if (!isRotated) {
            // Every position except the first moves forward by that angle as a fraction of a turn,
            // so the first colour also covers the cap at the start.
            for (int i = 1; i < colorPositions.length - 1; i++) {
                colorPositions[i] += rotateDegree / (2 * Math.PI);
            }
            colorPositions[colorPositions.length - 1] += rotateDegree / (2 * Math.PI);
            isRotated = true;
        }
        SweepGradient sweepGradient = new SweepGradient(
                (float) this.width / 2.0f,
                (float) this.height / 2.0f,
                covertColors,
                colorPositions);

        matrix = new Matrix();
        // Rotating by startAngle minus the cap angle moves the gradient's zero point to half a
        // stroke before the arc start.
        matrix.preRotate((float) (startAngle - rotation), (float) this.width / 2.0f, (float) this.height / 2.0f);
        sweepGradient.setLocalMatrix(matrix);
        paint.setShader(sweepGradient);
        // 使用漸層色
        for (int i = 0; i < covertColors.length - 1; i++) {
            float colorSweepAngle = arcAngle * ((float) (colorPoints[i + 1] - colorPoints[i]) / (float) range);
            canvas.drawArc(rectF, startAngle, colorSweepAngle, false, paint);
            startAngle = startAngle + colorSweepAngle;
        }

        // Half the bottom gap: 36° for a 288° arc.
        float bottomDegree = (360 - arcAngle) / 2f;

        if (!TextUtils.isEmpty(getMainText()) && !getMainText().equals(default_main_text)) {
            // The angle is measured clockwise from the top, and getMax() / 2 uses integer
            // division. With max 100 and progress 75 it is (75 − 50) / 100 × 288 = 72°. The dot
            // centre is the gauge centre plus (r·sin, −r·cos).
            float currentPositionSweepAngle = ((float) (progress - getMax() / 2) / (float) getMax()) * arcAngle;
            canvas.drawCircle(
                    adjustment + outerRadius + border + (float) (arcRadius * Math.sin(Math.toRadians(currentPositionSweepAngle))),
                    tempAdjustmentY + outerRadius + border - (float) (arcRadius * Math.cos(Math.toRadians(currentPositionSweepAngle))),
                    strokeWidth * 0.5f,
                    circlePaint);
        }

        // 數值文字
        String text = String.valueOf(getMainText());
        if (!TextUtils.isEmpty(text)) {
            // Hidden text is drawn in a transparent colour rather than skipped, so the suffix
            // still gets the same position.
            if (!isDrawO2Text) {
                textPaint.setColor(transparentColor);
            } else {
                textPaint.setColor(textColor);
            }
            textPaint.setTextSize(textSize);
            // ascent is negative, so this sum is minus the text height, and the baseline below
            // centres the glyphs vertically.
            float textHeight = textPaint.descent() + textPaint.ascent();

            float textBaseline = (getHeight() - textHeight) / 2.0f;
            canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2.0f, textBaseline, textPaint);
            float textWidth = textPaint.measureText(text);
            textPaint.setTextSize(suffixTextSize);
            // The suffix starts just right of the centred main text, after the padding, on the
            // same baseline in its own size.
            canvas.drawText(this.suffixText, (getWidth() / 2.0f) + textWidth / 2.0f + suffixTextPadding, textBaseline, textPaint);
        }


        if (arcBottomHeight == 0) {
            arcBottomHeight = outerRadius * (float) (1 - Math.cos(bottomDegree / 180 * Math.PI));
        }
        // 底部數值文字
        if (!TextUtils.isEmpty(getBottomTextLeft())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(default_text_color);

            float bottomTextBaseline = (float) getHeight() - tempAdjustmentY - arcBottomHeight -
                    (textPaint.descent() + textPaint.ascent()) / 2.0f;

            // Horizontal distance from the centre to an open end: outerRadius·sin(bottomDegree),
            // for example 146 × sin 36° ≈ 85.8 px.
            float bottomLeftTextStartX = (float) (outerRadius * Math.sin(bottomDegree / 180 * Math.PI));
            float bottomLeftTextLength = textPaint.measureText(getBottomTextLeft());
            float bottomLeftTextStart = ((float) getWidth() + adjustment - bottomLeftTextLength) / 2.0f - bottomLeftTextStartX;

            bottomTextBaseline = bottomTextBaseline - (textPaint.descent() + textPaint.ascent());

            canvas.drawText(getBottomTextLeft(), bottomLeftTextStart, bottomTextBaseline, textPaint);

        }
        if (!TextUtils.isEmpty(getBottomTextRight())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(default_text_color);

            float bottomTextBaseline = (float) getHeight() - tempAdjustmentY - arcBottomHeight -
                    (textPaint.descent() + textPaint.ascent()) / 2.0f;

            float bottomRightTextStartX = (float) (outerRadius * Math.sin(bottomDegree / 180 * Math.PI));
            float bottomRightTextLength = textPaint.measureText(getBottomTextRight());
            // Mirrors the left label, shifting right from centre by the same distance instead of
            // left.
            float bottomRightTextStart = ((float) getWidth() - adjustment - bottomRightTextLength) / 2.0f + bottomRightTextStartX;

            bottomTextBaseline = bottomTextBaseline - (textPaint.descent() + textPaint.ascent());

            canvas.drawText(getBottomTextRight(), bottomRightTextStart, bottomTextBaseline, textPaint);
        }
    }

    /**
     * The superclass state is nested under INSTANCE_STATE next to the settings. The colours,
     * gradient positions and isDrawO2Text are not stored.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putFloat(INSTANCE_STROKE_WIDTH, this.getStrokeWidth());
        bundle.putFloat(INSTANCE_BORDER, this.getBorder());
        bundle.putBoolean(INSTANCE_O2_STYLE, this.isO2Style());
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_SIZE, this.getSuffixTextSize());
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_PADDING, this.getSuffixTextPadding());
        bundle.putFloat(INSTANCE_BOTTOM_TEXT_SIZE, this.getBottomTextSize());
        bundle.putString(INSTANCE_BOTTOM_TEXT_LEFT, this.getBottomTextLeft());
        bundle.putString(INSTANCE_BOTTOM_TEXT_RIGHT, this.getBottomTextRight());
        bundle.putFloat(INSTANCE_TEXT_SIZE, this.getTextSize());
        bundle.putInt(INSTANCE_TEXT_COLOR, this.getTextColor());
        bundle.putInt(INSTANCE_PROGRESS, this.getProgress());
        bundle.putInt(INSTANCE_MAX, this.getMax());
        bundle.putFloat(INSTANCE_ARC_ANGLE, this.getArcAngle());
        bundle.putString(INSTANCE_SUFFIX, this.getSuffixText());
        bundle.putString(INSTANCE_MAIN_TEXT, this.getMainText());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            strokeWidth = bundle.getFloat(INSTANCE_STROKE_WIDTH);
            border = bundle.getFloat(INSTANCE_BORDER);
            isO2Style = bundle.getBoolean(INSTANCE_O2_STYLE);
            suffixTextSize = bundle.getFloat(INSTANCE_SUFFIX_TEXT_SIZE);
            suffixTextPadding = bundle.getFloat(INSTANCE_SUFFIX_TEXT_PADDING);
            bottomTextSize = bundle.getFloat(INSTANCE_BOTTOM_TEXT_SIZE);
            bottomTextLeft = bundle.getString(INSTANCE_BOTTOM_TEXT_LEFT);
            bottomTextRight = bundle.getString(INSTANCE_BOTTOM_TEXT_RIGHT);
            textSize = bundle.getFloat(INSTANCE_TEXT_SIZE);
            textColor = bundle.getInt(INSTANCE_TEXT_COLOR);
            setMax(bundle.getInt(INSTANCE_MAX));
            setProgress(bundle.getInt(INSTANCE_PROGRESS));

            suffixText = bundle.getString(INSTANCE_SUFFIX);
            mainText = bundle.getString(INSTANCE_MAIN_TEXT);
            initPainters();
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
            return;
        }
        super.onRestoreInstanceState(state);

    }

    /**
     * True draws the main text and suffix normally; false paints them transparent.
     */
    public void enableDrawText(boolean flickerSwitch) {
        this.isDrawO2Text = flickerSwitch;
        invalidate();
    }
}
