/*
 * A gauge view that draws a colored arc opening downward, split into segments by the integer
 * thresholds given in android:entries. It adds a dot marking the current progress, a centered main
 * text with a suffix, and optional labels under both ends of the arc. The constructor reads
 * attributes into fields, then builds the paints. Every setter stores a value and calls
 * invalidate, which is overridden to rebuild all three paints, so paint state follows the fields.
 * onSizeChanged computes the radius and arc bounds that onDraw depends on. Selected fields survive
 * configuration changes through a Bundle.
 */
package com.evvelor.lib.oxysmart.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.Utils;
import com.evvelor.lib.oxysmart.R;

public class ArcProgress extends View {

    protected Paint textPaint;
    private Paint paint;
    private Paint circlePaint;
    private final String default_main_text = "--";
    private String mainText;

    private final int default_finished_color = Color.WHITE;
    private final int default_unfinished_color = Color.rgb(72, 106, 176);
    private final int default_text_color = Color.rgb(66, 145, 241);
    private int suffix_text_color = Color.rgb(66, 145, 241);
    private int bottom_left_text_color = Color.rgb(66, 145, 241);
    private int bottom_right_text_color = Color.rgb(66, 145, 241);
    private final int alert_text_color = Color.rgb(255, 67, 67);
    private final int transparent_color = Color.argb(0, 0, 0, 0);

    private final int default_max = 100;

    private final float default_arc_angle = 288;

    private RectF rectF = new RectF();

    private int textColor;
    private int default_main_text_color;
    private int alert_main_text_color;
    private int transparentColor;
    private float textSize;
    private int progress = 0;
    private int min;
    private int max;
    private float arcAngle;
    private String suffixText;
    /**
     * Cleared by enableDrawText to blink the main text; it has an effect only in O2 style.
     */
    private boolean isDrawO2Text = true;

    private float strokeWidth;
    /**
     * Set in onSizeChanged and stays 0 until the view is first laid out.
     */
    private float radius = 0;

    private int viewWidth = 0;
    private int viewHeight = 0;
    private final int min_size = (int) Utils.dp2px(getResources(), 100);
    private float default_text_size = Utils.sp2px(getResources(), 40);
    private final float default_suffix_text_size = Utils.sp2px(getResources(), 15);
    private final float default_suffix_padding = Utils.dp2px(getResources(), 4);
    private final String default_suffix_text = "%";
    private final float default_bottom_text_size = Utils.sp2px(getResources(), 10);
    private final float default_stroke_width = Utils.dp2px(getResources(), 2);
    private final float default_border = Utils.dp2px(getResources(), 3);
    private final boolean default_o2_style = true;
    private float suffixTextSize;
    private float bottomTextSize;
    private String bottomTextLeft;
    private String bottomTextRight;
    private float suffixTextPadding;
    /**
     * Thresholds parsed from android:entries. The first and last entries bound the value span of
     * the arc, and each gap between neighbors is one color segment. Each sweep is proportional to
     * the difference between consecutive entries, so ascending values give positive sweeps.
     */
    private int[] colorPoints;
    private boolean isO2Style;
    private float border;
    private float arcBottomHeight;


    private static final String INSTANCE_STATE = "saved_instance";
    private static final String INSTANCE_TEXT_COLOR = "text_color";
    private static final String INSTANCE_TEXT_SIZE = "text_size";
    private static final String INSTANCE_STROKE_WIDTH = "stroke_width";
    private static final String INSTANCE_MAX = "max";
    private static final String INSTANCE_PROGRESS = "progress";
    private static final String INSTANCE_SUFFIX = "suffix";
    private static final String INSTANCE_SUFFIX_TEXT_SIZE = "suffix_text_size";
    private static final String INSTANCE_SUFFIX_TEXT_PADDING = "suffix_text_padding";
    private static final String INSTANCE_BOTTOM_TEXT_SIZE = "bottom_text_size";
    private static final String INSTANCE_BOTTOM_TEXT_LEFT = "bottom_text_left";
    private static final String INSTANCE_BOTTOM_TEXT_RIGHT = "bottom_text_right";

    private static final String INSTANCE_ARC_ANGLE = "arc_angle";
    private static final String INSTANCE_BORDER = "border";
    private static final String INSTANCE_O2_STYLE = "o2_style";
    private static final String INSTANCE_MAIN_TEXT = "main_text";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // The same attribute set is obtained twice. This first pass reads only the entries, and
        // the finally block recycles it even if parsing throws.
        TypedArray array_entries = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0);

        try {

            // entries hold the values that split the arc into colored segments
            CharSequence[] entries = array_entries.getTextArray(R.styleable.ArcProgress_android_entries);

            if (null != entries) {
                int[] colorPoints = new int[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    // Each entry must be an integer string, otherwise Integer.valueOf throws
                    // NumberFormatException out of the constructor.
                    colorPoints[i] = Integer.valueOf((String) entries[i]);
                }

                this.colorPoints = colorPoints;
            }
        } finally {
            array_entries.recycle();
        }

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0);
        initByAttributes(array);
        array.recycle();

        // Runs last so the paints pick up the sizes and colors just read.
        initPainters();
    }

    protected void initByAttributes(TypedArray attributes) {
        textColor = attributes.getColor(R.styleable.ArcProgress_arc_text_color, default_text_color);
        suffix_text_color = attributes.getColor(R.styleable.ArcProgress_arc_suffix_text_color, default_text_color);
        bottom_left_text_color = attributes.getColor(R.styleable.ArcProgress_arc_bottom_left_text_color, default_text_color);
        bottom_right_text_color = attributes.getColor(R.styleable.ArcProgress_arc_bottom_right_text_color, default_text_color);
        default_main_text_color = textColor;
        alert_main_text_color = alert_text_color;
        transparentColor = transparent_color;
        textSize = attributes.getDimension(R.styleable.ArcProgress_arc_text_size, default_text_size);
        arcAngle = attributes.getFloat(R.styleable.ArcProgress_arc_angle, default_arc_angle);
        // Order matters: max is set before progress so an out-of-range progress wraps against the
        // configured max, and before min so the min < max check uses it.
        setMax(attributes.getInt(R.styleable.ArcProgress_arc_max, default_max));
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0));
        // setMin ignores 0 and any value at or above max, which leaves min at 0.
        setMin(attributes.getInt(R.styleable.ArcProgress_arc_min, 0));
        strokeWidth = attributes.getDimension(R.styleable.ArcProgress_arc_stroke_width, default_stroke_width);
        suffixTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, default_suffix_text_size);
        // A missing or empty attribute falls back to "%".
        suffixText = TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_suffix_text)) ? default_suffix_text : attributes.getString(R.styleable.ArcProgress_arc_suffix_text);
        suffixTextPadding = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding, default_suffix_padding);
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, default_bottom_text_size);
        bottomTextLeft = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_left);
        bottomTextRight = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_right);
        border = attributes.getDimension(R.styleable.ArcProgress_arc_border, default_border);
        isO2Style = attributes.getBoolean(R.styleable.ArcProgress_arc_o2_style, default_o2_style);
        // The main text defaults to "--", which onDraw treats as no reading: it draws no marker
        // dot and no suffix.
        mainText = TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_main_text)) ? default_main_text : attributes.getString(R.styleable.ArcProgress_arc_main_text);

    }

    /**
     * Creates new paint objects from the current fields on every call; invalidate relies on this
     * to apply setter changes.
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
        paint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        // Fill paint for the progress marker dot.
        circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.light_blue));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Every setter goes through here, so changing a field and then invalidating is enough for the
     * next draw to see the change.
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

    public void setBottomTextLeft(String bottomTextLeft) {
        this.bottomTextLeft = bottomTextLeft;
        this.invalidate();
    }

    public String getBottomTextRight() {
        return bottomTextRight;
    }

    public void setBottomTextRight(String bottomTextRight) {
        this.bottomTextRight = bottomTextRight;
        this.invalidate();
    }


    public int getProgress() {
        return progress;
    }

    /**
     * Values above max wrap by modulo: with max 100, 130 becomes 30, while 100 itself is kept.
     * Negative values are stored as given.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        this.invalidate();
    }

    public int getMax() {
        return max;
    }

    /**
     * Non-positive values are ignored and leave the previous max in place.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            this.invalidate();
        }
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        if (min > 0 && min < max) {
            this.min = min;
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
     * Switches the main text back to the color read from arc_text_color; setAlertTextColor
     * switches it to the fixed red alert color.
     */
    public void resetColor() {
        setTextColor(default_main_text_color);
    }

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
     * The radius is first sized from the height while leaving a line of bottom text below the arc.
     * The open ends of the arc sit radius times dx below center, where dx is the cosine of half
     * the gap angle. The radius is then clamped so the whole circle fits in both width and height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // fit the arc into the view, leaving room for the bottom texts
        Paint testArcPaint = new Paint();
        testArcPaint.setTextSize(bottomTextSize);
        testArcPaint.setAntiAlias(true);
        float arcSpareHeight = com.evvelor.lib.oxysmart.utils.Utils.Companion.getStringHeight(testArcPaint);
        // With the default 288-degree arc the gap is 72 degrees, so dx = cos 36° ≈ 0.809. For h =
        // 200, stroke 2, border 3 and a text height of 10: (200 - 2 - 6) / 2 - 10 = 86, and 86 /
        // 0.809 ≈ 106, which the height clamp then cuts to 96.
        float dx = (float) Math.cos(((360 - arcAngle) / 2) / 180 * Math.PI);
        radius = (((float) h - strokeWidth - border * 2) / 2 - arcSpareHeight) / dx;
        if (radius > ((float) w - strokeWidth - border * 2) / 2) {
            radius = ((float) w - strokeWidth - border * 2) / 2;
        }

        if (radius > ((float) h - strokeWidth - border * 2) / 2) {
            radius = ((float) h - strokeWidth - border * 2) / 2;
        }

        // The bounds are centered in the view; subtracting the stroke width from the size before
        // halving keeps half the stroke inside on each side.
        rectF.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);

        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from 3 o'clock, so 270 is straight up, and centering the
        // sweep there leaves the gap at the bottom. For 288 degrees the arc starts at 126.
        float startAngle = 270 - arcAngle / 2f;

        int[] finishedColors;
        int[] unfinishedColors;

        finishedColors = new int[]{R.color.chart_red, R.color.chart_orange, R.color.chart_green};
        unfinishedColors = new int[]{R.color.chart_red, R.color.chart_green, R.color.chart_orange, R.color.chart_red};

        // Non-O2 style draws four segments, so colorPoints then needs at least five entries; O2
        // style draws three and needs at least four.
        if (!isO2Style) {
            finishedColors = unfinishedColors;
        }

        // With entries 70, 90, 95, 100 the span is 30, and the three segments sweep 20/30, 5/30
        // and 5/30 of 288 degrees: 192, 48 and 48.
        int sumRadius = this.colorPoints[colorPoints.length - 1] - this.colorPoints[0];
        float start = startAngle;
        for (int i = 0; i < finishedColors.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), finishedColors[i]));
            float swipe = (float) (this.colorPoints[i + 1] - this.colorPoints[i]) / sumRadius;
            canvas.drawArc(rectF, start, swipe * arcAngle, false, paint);
            // After the loop, start holds the end angle of the last segment, which the right
            // bottom label uses.
            start += swipe * arcAngle;
        }

        // The dot is skipped for the placeholder text and for progress below min.
        if (!TextUtils.isEmpty(getMainText()) && !getMainText().equals(default_main_text) && progress > (min - 1)) {
            // Progress maps linearly from colorPoints[0]. With the entries above, progress 90 lies
            // 20/30 of the way, 192 degrees past 126, so the dot sits at 318.
            float pointLatestAngle = (float) (getProgress() - colorPoints[0]) / sumRadius * arcAngle + startAngle;
            // viewWidth and viewHeight from onSizeChanged locate the arc center, matching rectF.
            float latestX = viewWidth / 2f + (float) (radius * Math.cos(Math.toRadians(pointLatestAngle)));
            float latestY = viewHeight / 2f + (float) (radius * Math.sin(Math.toRadians(pointLatestAngle)));
            canvas.drawCircle(latestX, latestY, strokeWidth * 1.5f, circlePaint);
        }

        String text = String.valueOf(getMainText());
        if (!TextUtils.isEmpty(text)) {
            // When blinking has turned the text off in O2 style, the text is still drawn, but in a
            // transparent color.
            if (isO2Style && !isDrawO2Text) {
                textPaint.setColor(transparentColor);
            } else {
                textPaint.setColor(textColor);
            }
            textPaint.setTextSize(textSize);
            // ascent is negative, so this sum is roughly minus the glyph height, and initY places
            // the vertical middle of the text at the view center.
            float textHeight = textPaint.descent() + textPaint.ascent();
            float initY = (getHeight() - textHeight) / 2f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, (getWidth()) / 2f, initY, textPaint);

            if (!text.equals(default_main_text)) {
                // Measured while the paint still has the main text size, before it switches to the
                // suffix size. The suffix starts half that width plus the padding to the right of
                // center and shares the main baseline.
                float textWidth = com.evvelor.lib.oxysmart.utils.Utils.Companion.getStringWidth(textPaint, text);
                textPaint.setTextSize(suffixTextSize);
                textPaint.setColor(suffix_text_color);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(getSuffixText(), (getWidth()) / 2f + textWidth / 2f + suffixTextPadding, initY, textPaint);
            }
        }

        // textPaint was resized and recolored above, so each label sets its own size and color
        // first.
        if (!TextUtils.isEmpty(getBottomTextLeft())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(bottom_left_text_color);
            // Both labels sit on a baseline raised from the view bottom by getStringBottomHeight.
            float textHeight = getHeight() - com.evvelor.lib.oxysmart.utils.Utils.Companion.getStringBottomHeight(textPaint);
            // The x offset is the radius times the cosine of the start angle, which centers the
            // label under the left end of the arc; the right label uses the end angle left in
            // start.
            float initLeftX = (float) (radius * Math.cos(startAngle / 180 * Math.PI));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getBottomTextLeft(), (getWidth()) / 2f + initLeftX, textHeight, textPaint);
        }

        if (!TextUtils.isEmpty(getBottomTextRight())) {
            textPaint.setTextSize(bottomTextSize);
            textPaint.setColor(bottom_right_text_color);
            float textHeight = getHeight() - com.evvelor.lib.oxysmart.utils.Utils.Companion.getStringBottomHeight(textPaint);
            float initRightX = (float) (radius * Math.cos(start / 180 * Math.PI));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(getBottomTextRight(), (getWidth()) / 2f + initRightX, textHeight, textPaint);
        }

    }


    /**
     * Stores a subset of the fields; min, colorPoints and the blink flag are not saved.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putFloat(INSTANCE_STROKE_WIDTH, getStrokeWidth());
        bundle.putFloat(INSTANCE_BORDER, getBorder());
        bundle.putBoolean(INSTANCE_O2_STYLE, isO2Style());
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_SIZE, getSuffixTextSize());
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_PADDING, getSuffixTextPadding());
        bundle.putFloat(INSTANCE_BOTTOM_TEXT_SIZE, getBottomTextSize());
        bundle.putString(INSTANCE_BOTTOM_TEXT_LEFT, getBottomTextLeft());
        bundle.putString(INSTANCE_BOTTOM_TEXT_RIGHT, getBottomTextRight());
        bundle.putFloat(INSTANCE_TEXT_SIZE, getTextSize());
        bundle.putInt(INSTANCE_TEXT_COLOR, getTextColor());
        bundle.putInt(INSTANCE_PROGRESS, getProgress());
        bundle.putInt(INSTANCE_MAX, getMax());
        bundle.putFloat(INSTANCE_ARC_ANGLE, getArcAngle());
        bundle.putString(INSTANCE_SUFFIX, getSuffixText());
        bundle.putString(INSTANCE_MAIN_TEXT, getMainText());
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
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
            // max is restored before progress so the restored progress wraps against the restored
            // max.
            setMax(bundle.getInt(INSTANCE_MAX));
            setProgress(bundle.getInt(INSTANCE_PROGRESS));
            suffixText = bundle.getString(INSTANCE_SUFFIX);
            mainText = bundle.getString(INSTANCE_MAIN_TEXT);
            // The fields above were assigned directly, bypassing the setters, so the paints are
            // rebuilt here.
            initPainters();
            // The parent's own state was stored inside the bundle, so it is unwrapped before being
            // passed up.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
            return;
        }
        super.onRestoreInstanceState(state);
    }


    /**
     * false hides the main text in O2 style by drawing it transparent, and true shows it again;
     * calling this alternately makes the value blink.
     */
    public void enableDrawText(boolean flickerSwitch) {
        this.isDrawO2Text = flickerSwitch;
        invalidate();
    }
}
