/*
 * Draws a gauge: a thick arc, open at the bottom, colored by a sweep gradient whose stops come
 * from integer breakpoints in the android:entries attribute, with a dot marking progress, a
 * centered main text with suffix, and optional labels under the two open ends. The constructor
 * parses the breakpoints into colorPoints and colorPositions, reads the other styled attributes
 * through the property setters, then builds the paints. Every public setter calls invalidate(),
 * which is overridden to rebuild all three paints before redrawing. onMeasure fits a centered
 * square in the view, and onDraw derives every angle and position from that square, arcAngle and
 * the breakpoints.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.config.BABYO2_COLOR
import com.zalrinix.o2smart.tool.Utils

class BabyArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val default_finished_color: Int = Color.WHITE
    /**
     * Only the arc paint's base color; the SweepGradient shader set in onDraw replaces it for the
     * stroke.
     */
    private val default_unfinished_color: Int = Color.rgb(72, 106, 176)
    private val default_text_color: Int = Color.rgb(0, 0, 0)
    private val alert_text_color = Color.rgb(255, 67, 67)
    private val transparent_color: Int = Color.argb(0, 0, 0, 0)
    private val default_max = 100
    private val default_arc_angle = 288.0f


    private val rectF: RectF = RectF()
    private var paint: Paint? = null
    private var textPaint: Paint? = null
    private var circlePaint: Paint? = null

    var isO2Style: Boolean = false
        set(o2Style) {
            field = o2Style
            invalidate()
        }

    /**  colors of the center text     */

    private var default_main_text_color: Int = 0
    /**
     * default_main_text_color and this field are filled once in initByAttributes; resetColor and
     * setAlertTextColor switch textColor between them.
     */
    private var alert_main_text_color: Int = 0
    private var transparentColor: Int = 0
    /**
     * @return the color of the center text
     */
    /**
     * set the center text color
     *
     * @param textColor
     */
    var textColor: Int = 0
        set(textColor) {
            field = textColor
            invalidate()
        }
    var textSize: Float = 0.toFloat()
        set(textSize) {
            field = textSize
            invalidate()
        }

    var mainText: String? = null
        set(mainText) {
            field = mainText
            invalidate()
        }
    /**
     * Set true in init; when false, onDraw paints the main text and suffix in the transparent
     * color, so they vanish without any change in layout.
     */
    private var isDrawO2Text: Boolean = false
    /**
     * Comes only from attributes or restored state; the progress setter clamps against it, so max
     * must be assigned before progress.
     */
    private var max: Int = 0
    /**  the sweep angle of the arc   */

    var arcAngle: Float = 0.toFloat()
        set(arcAngle) {
            field = arcAngle
            invalidate()
        }
    /**
     * the width of the line
     */

    var strokeWidth: Float = 0.toFloat()
        set(strokeWidth) {
            field = strokeWidth
            invalidate()
        }
    var suffixTextSize: Float = 0.toFloat()
        set(suffixTextSize) {
            field = suffixTextSize
            invalidate()
        }
    var suffixText: String? = null
        set(suffixText) {
            field = suffixText
            invalidate()
        }
    var suffixTextPadding: Float = 0.toFloat()
        set(suffixTextPadding) {
            field = suffixTextPadding
            invalidate()
        }

    // default main text size
    private var default_text_size: Float = Utils.sp2px(getContext(), 18f)

    /**
     * bottom text size
     */
    var bottomTextSize: Float = 0.toFloat()
        set(bottomTextSize) {
            field = bottomTextSize
            invalidate()
        }
    var bottomTextLeft: String? = null
        set(bottomTextLeft) {
            field = bottomTextLeft
            invalidate()
        }

    var bottomTextRight: String? = null
        set(bottomTextRight) {
            field = bottomTextRight
            invalidate()
        }

    var border: Float = 0.toFloat()
        set(border) {
            field = border
            invalidate()
        }
    /**
     * Values above max are stored as max, e.g. max 100 and 130 gives 100; values below zero are
     * kept unchanged.
     */
    var progress: Int = 0
        set(progress) {
            field = progress
            if (progress > max) {
                field = max
            }
            invalidate()
        }
    private var widthView: Int = 0
    private var heightView: Int = 0
    /**
     * Half the difference between width and height, e.g. 50 for a 400×300 view; shifts the square
     * along the longer side.
     */
    private var halfDiff: Int = 0
    /**
     * Makes the round-cap shift of colorPositions happen once, because colorPositions is a field
     * kept between draws.
     */
    private var isRotated: Boolean = false
    private var arcBottomHeight: Float = 0.toFloat()
    private val min_size = Utils.dp2px(getContext(), 100f).toInt()

    override fun getSuggestedMinimumHeight(): Int {
        return min_size
    }

    override fun getSuggestedMinimumWidth(): Int {
        return min_size
    }

    private val default_suffix_text_size = Utils.sp2px(getContext(), 15f)
    private val default_suffix_padding = Utils.dp2px(getContext(), 4f)
    private val default_suffix_text = "%"
    private val default_bottom_text_size = Utils.sp2px(getContext(), 10f)
    private val default_stroke_width = Utils.dp2px(getContext(), 2f)
    private val default_border = Utils.dp2px(getContext(), 3f)

    private val default_o2_style = true
    private val default_main_text = "--"
    /**
     * Breakpoints parsed from entries; the first and last bound the scale, and each neighboring
     * difference sets one segment's share of the arc.
     */
    private var colorPoints: IntArray? = null
    /**
     * Gradient stops as fractions of a full turn, from 0 up to 0.8 before the cap shift in onDraw.
     */
    private var colorPositions: FloatArray

    private val positions: FloatArray

    /**
     * Runs after the property initializers above, so the 18sp default text size is replaced by
     * 40sp before initByAttributes uses it as the fallback.
     */
    init {
        this.isDrawO2Text = true
        this.default_text_size = Utils.sp2px(getContext(), 40f)
        this.colorPositions = floatArrayOf()

        val arcProgressArray2 = context.theme.obtainStyledAttributes(attrs,
                R.styleable.ArcProgress, defStyleAttr, 0)
        try {
            // Each entry is cast to String and parsed with toInt, so an entry that is not an
            // integer throws NumberFormatException.
            val entries2 = arcProgressArray2.getTextArray(R.styleable.ArcProgress_android_entries)
            if (entries2 != null) {
                val colorsStr = arrayOfNulls<String>(entries2.size)
                val colors = IntArray(colorsStr.size)
                for (i in colorsStr.indices) {
                    colorsStr[i] = entries2[i] as String
                    colors[i] = colorsStr[i]!!.toInt()
                }
                colorPoints = colors
            }
            // Entries must be present: without them colorPoints stays null and this !! throws.
            val length = colorPoints!!.size
            colorPositions = FloatArray(length)
            for (i in colorPoints!!.indices) {
                // Example: points 0, 50, 100 give stops 0, 0.4, 0.8; 0.8 of 360° is 288°, the
                // default arc angle, so the gradient spans the arc.
                colorPositions[i] = (colorPoints!![i] - colorPoints!![0]) * 0.8f / (colorPoints!![colorPoints!!.size - 1] - colorPoints!![0])
            }
        } finally {
            arcProgressArray2.recycle()
        }

        // The first TypedArray was already recycled, so attributes are obtained again.
        val arcProgressArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.ArcProgress, defStyleAttr, 0)
        // Each assignment inside goes through a setter, so invalidate and initPainters already run
        // during this call.
        initByAttributes(arcProgressArray)
        arcProgressArray.recycle()

        positions = FloatArray(colorPoints!!.size)

        initPainters()

    }

    /**
     * Order matters: max is read before progress so the progress setter clamps against the
     * attribute value, and the text color read here becomes the color resetColor returns to.
     */
    private fun initByAttributes(attributes: TypedArray) {
        textColor = attributes.getColor(R.styleable.ArcProgress_arc_text_color,
                default_text_color)
        this.default_main_text_color = textColor
        this.alert_main_text_color = alert_text_color
        this.transparentColor = transparent_color
        textSize = attributes.getDimension(R.styleable.ArcProgress_arc_text_size,
                default_text_size)
        arcAngle = attributes.getFloat(R.styleable.ArcProgress_arc_angle, default_arc_angle)
        max = attributes.getInt(R.styleable.ArcProgress_arc_max, default_max)
        progress = attributes.getInt(R.styleable.ArcProgress_arc_progress, 0)
        strokeWidth = attributes.getDimension(R.styleable.ArcProgress_arc_stroke_width,
                default_stroke_width)
        suffixTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_size,
                default_suffix_text_size)
        // A missing or empty suffix attribute falls back to "%".
        suffixText = if (TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_suffix_text)))
            default_suffix_text
        else
            attributes.getString(R.styleable.ArcProgress_arc_suffix_text)
        suffixTextPadding = attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_padding,
                default_suffix_padding)
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_bottom_text_size,
                default_bottom_text_size)
        bottomTextLeft = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_left)
        bottomTextRight = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_right)
        border = attributes.getDimension(R.styleable.ArcProgress_arc_border,
                default_border)
        isO2Style = attributes.getBoolean(R.styleable.ArcProgress_arc_o2_style,
                default_o2_style)
        // A missing main text falls back to "--", which onDraw treats as no reading and draws no
        // progress dot for.
        mainText = if (TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_main_text)))
            default_main_text
        else
            attributes.getString(R.styleable.ArcProgress_arc_main_text)
    }

    /**
     * Builds fresh Paint objects on each call, dropping any shader; onDraw assigns a new shader
     * every frame, so the arc still gets its gradient.
     */
    private fun initPainters() {

        textPaint = TextPaint()
        textPaint!!.color = textColor
        textPaint!!.textSize = textSize
        textPaint!!.isAntiAlias = true

        paint = Paint()
        paint!!.color = default_unfinished_color
        paint!!.isAntiAlias = true
        paint!!.strokeWidth = strokeWidth
        paint!!.style = Paint.Style.STROKE
        paint!!.strokeCap = Paint.Cap.ROUND

        circlePaint = Paint()
        // The progress dot's fill color comes from the white color resource.
        circlePaint!!.color = ContextCompat.getColor(context, R.color.white)
        circlePaint!!.isAntiAlias = true
        circlePaint!!.style = Paint.Style.FILL
    }

    /**
     * All property setters land here, so paint size, stroke width and text color follow the latest
     * values before the redraw.
     */
    override fun invalidate() {
        initPainters()
        super.invalidate()
    }

    /**
     * reset the value of textcolor
     */
    fun resetColor() {
        textColor = default_main_text_color
    }

    /**
     * set the text color to the alert color
     */
    fun setAlertTextColor() {
        textColor = alert_main_text_color
    }

    /**
     * Fits a centered square with the shorter side, inset by half the stroke plus border so the
     * stroke stays inside. Example 400×300, stroke 10, border 5: halfDiff 50, rect left 60, top
     * 10, right 340, bottom 290.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        widthView = View.MeasureSpec.getSize(widthMeasureSpec)
        heightView = View.MeasureSpec.getSize(heightMeasureSpec)

        halfDiff = Math.abs(widthView - heightView) / 2
        if (widthView >= heightView) {
            rectF.set(strokeWidth / 2.0f + halfDiff + border, strokeWidth / 2.0f + border,
                    widthView - halfDiff - strokeWidth / 2.0f - border, heightView - strokeWidth / 2.0f - border)

        } else {
            rectF.set(strokeWidth / 2.0f + border, strokeWidth / 2.0f + halfDiff + border,
                    widthView - strokeWidth / 2.0f - border, heightView - halfDiff - strokeWidth / 2.0f - border)

        }
        // Height of the gap between the open ends and the bottom. With arcAngle 288 the half-gap
        // is 36 degrees, giving half the shorter side * (1 - cos 36°), about 0.19 of it.
        arcBottomHeight = Math.min(widthView, heightView) / 2f * (1 - Math.cos((360 - arcAngle) / 2f / 180 * Math.PI)).toFloat()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Android angles run clockwise from 3 o'clock, so 270 is the top; with 288 the arc starts
        // at 126° and ends at 54°, leaving a 72° gap centered on the bottom.
        var startAngle = 270 - arcAngle / 2f
        // SweepGradient needs as many positions as colors, and the segment loop reads
        // colorPoints[i + 1], so the entries count must be 6 in O2 style and 10 otherwise.
        var colors = intArrayOf(R.color.baby_red, R.color.baby_red, R.color.baby_yellow, R.color.baby_yellow, R.color.baby_green, R.color.baby_green)

        if (!isO2Style) {
            colors = intArrayOf(R.color.baby_red, R.color.baby_red,
                    R.color.baby_yellow, R.color.baby_yellow, R.color.baby_green, R.color.baby_green, R.color.baby_yellow, R.color.baby_yellow, R.color.baby_red, R.color.baby_red)

        }


        for (i in colors.indices) {
            // Converts the resource ids in place into color values.
            colors[i] = resources.getColor(colors[i])
        }

        val colorPointMax = colorPoints!![colorPoints!!.size - 1] - colorPoints!![0]

        val halfDiffWidth: Float = if (getWidth() >= getHeight()) halfDiff.toFloat() else 0.toFloat()
        val halfDiffHeight: Float = if (getWidth() >= getHeight()) 0.toFloat() else halfDiff.toFloat()

        // In both orientations this works out to half the shorter side minus border, e.g. 400×300
        // with border 5: 200 − 50 − 5 = 145.
        val radius = getWidth() / 2.0f - halfDiffWidth - border
        // radius of the stroke's center line
        val innerRadius = (radius - strokeWidth / 2.0f).toDouble()
        // Half-angle that the round cap covers as seen from the center, e.g. stroke 10 and
        // innerRadius 140 give asin(5/140) ≈ 0.036 rad ≈ 2°.
        val radian = Math.asin(strokeWidth / 2.0f / innerRadius)

        // shift the gradient stops once by the angle covered by the round cap
        if (!isRotated) {
            // Stop 0 stays at 0 while the others grow by radian / 2π; the last stop is handled on
            // its own below. The shift is computed from the stroke and size at the first draw
            // only.
            for (i in 1..colorPositions.size - 1 - 1) {
                colorPositions[i] += (radian / (Math.PI * 2)).toFloat()
            }
            colorPositions[colorPositions.size - 1] = colorPositions[colorPositions.size - 1] + (radian / (Math.PI * 2)).toFloat()
            isRotated = true
        }
        // Positions count from 3 o'clock until the local matrix rotates them.
        val sweepGradient = SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, colors, colorPositions)
        val matrix = Matrix()
        // Rotating back by the cap angle cancels the stop shift: stop k ends up at startAngle +
        // 360·p, so boundaries land on the segment edges while stop 0 reaches back to cover the
        // start cap.
        matrix.preRotate((startAngle - 180 * radian / Math.PI).toFloat(), getWidth() / 2.0f, getHeight() / 2.0f)
        sweepGradient.setLocalMatrix(matrix)
        paint!!.shader = sweepGradient


        var currentAngle: Float
        for (i in 0..colors.size - 1 - 1) {
            // Each segment's share of the arc, e.g. points 80, 90, 100 make the first segment
            // 10/20 × 288 = 144°.
            currentAngle = (colorPoints!![i + 1] - colorPoints!![i]) / colorPointMax.toFloat()
            canvas.drawArc(rectF, startAngle, (currentAngle * arcAngle), false, paint!!)
            startAngle += currentAngle * arcAngle
        }

        // Half of the bottom gap, 36° for an arc of 288°.
        val angle = (360 - arcAngle) / 2f
        if (!TextUtils.isEmpty(mainText) && mainText != "--") {
            // Degrees clockwise from the top: with max 100, progress 0 gives −144°, 50 gives 0°,
            // 100 gives 144°. max / 2 is integer division.
            val progressAngle = ((progress - max / 2).toFloat()) / max * arcAngle
            // halfDiffWidth + radius + border reduces to width/2, and the y offset to height/2, so
            // the dot sits on the stroke's center line around the view center.
            val x = halfDiffWidth + radius + border + (Math.sin(Math.toRadians(progressAngle.toDouble())) * innerRadius).toFloat()
            val y = halfDiffHeight + radius + border - (Math.cos(Math.toRadians(progressAngle.toDouble())) * innerRadius).toFloat()
            // Dot diameter equals the stroke width, so it fills the stroke.
            val radiusCircle = 0.5f * strokeWidth
            canvas.drawCircle(x, y, radiusCircle, circlePaint!!)

        }
        val mText = mainText.toString()
        if (!TextUtils.isEmpty(mText)) {
            if (!isDrawO2Text) {
                textPaint!!.color = transparentColor
            } else {
                textPaint!!.color = textColor
            }
            textPaint!!.textSize = textSize
            // Ascent is negative, so this sum is negative and the baseline below centers the
            // glyphs, e.g. ascent −30, descent 8 and height 300 give baseline 161.
            val textHeight = textPaint!!.descent() + textPaint!!.ascent()
            val textBaseline = (height.toFloat() - textHeight) / 2.0f
            canvas.drawText(mText, ((width.toFloat() - textPaint!!.measureText(mText)) / 2.0f), textBaseline, textPaint!!)
            // Measured while the main text size is still set; the suffix placement depends on this
            // width.
            val textWidth = textPaint!!.measureText(mText)

            // The suffix keeps the main text's color and baseline, only changing size.
            textPaint!!.textSize = suffixTextSize
            val suffixHeight = textPaint!!.descent() + textPaint!!.ascent()
            // Starts suffixTextPadding past the main text's right edge.
            val suffixTextStart = width / 2.0f + textWidth / 2.0f + suffixTextPadding
            canvas.drawText(suffixText!!, suffixTextStart, textBaseline, textPaint!!)
        }

        // Fallback for when onMeasure left the height at zero. It uses radius instead of half the
        // shorter side.
        if (arcBottomHeight == 0f) {
            arcBottomHeight = (1 - Math.cos(angle / 180 * Math.PI)).toFloat() * radius
        }


        // Labels go below the arc's open ends; sin of the half-gap angle sets how far each sits
        // from center.
        if (!TextUtils.isEmpty(bottomTextLeft)) {
            textPaint!!.textSize = bottomTextSize
            textPaint!!.color = Color.parseColor(BABYO2_COLOR)
            // Together with the offset in drawText the baseline is height − halfDiffHeight −
            // arcBottomHeight − 1.5·(descent + ascent); the sum being negative, the label sits
            // below the level of the arc ends.
            val bottomTextBaseline = height - halfDiffHeight - arcBottomHeight - (textPaint!!.descent() + textPaint!!.ascent()) / 2
            val x: Float

            // For 288° sin 36° ≈ 0.588, so with radius 145 the label's center sits about 85 px
            // left of the view center.
            x = (width - textPaint!!.measureText(bottomTextLeft)) / 2.0f - (radius * Math.sin(angle / 180 * Math.PI)).toFloat()

            canvas.drawText(bottomTextLeft!!, x,
                    bottomTextBaseline - (textPaint!!.descent() + textPaint!!.ascent()), textPaint!!)
        }

        if (!TextUtils.isEmpty(bottomTextRight)) {
            textPaint!!.textSize = bottomTextSize
            textPaint!!.color = Color.parseColor(BABYO2_COLOR)
            val bottomTextBaseline = height - halfDiffHeight - arcBottomHeight - (textPaint!!.descent() + textPaint!!.ascent()) / 2
            val x: Float

            // Mirror of the left label, shifted right by the same distance.
            x = (width - textPaint!!.measureText(bottomTextRight)) / 2.0f + (radius * Math.sin(angle / 180 * Math.PI)).toFloat()

            canvas.drawText(bottomTextRight!!, x,
                    bottomTextBaseline - (textPaint!!.descent() + textPaint!!.ascent()), textPaint!!)
        }
    }

    /**
     * The view's own state is wrapped under INSTANCE_STATE; isDrawO2Text and the gradient stops
     * are not saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putFloat(INSTANCE_STROKE_WIDTH, strokeWidth)
        bundle.putFloat(INSTANCE_BORDER, border)
        bundle.putBoolean(INSTANCE_O2_STYLE, isO2Style)
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_SIZE, suffixTextSize)
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_PADDING, suffixTextPadding)
        bundle.putFloat(INSTANCE_BOTTOM_TEXT_SIZE, bottomTextSize)
        bundle.putString(INSTANCE_BOTTOM_TEXT_LEFT, bottomTextLeft)
        bundle.putString(INSTANCE_BOTTOM_TEXT_RIGHT, bottomTextRight)
        bundle.putFloat(INSTANCE_TEXT_SIZE, textSize)
        bundle.putInt(INSTANCE_TEXT_COLOR, textColor)
        bundle.putInt(INSTANCE_PROGRESS, progress)
        bundle.putInt(INSTANCE_MAX, max)
        bundle.putFloat(INSTANCE_ARC_ANGLE, arcAngle)
        bundle.putString(INSTANCE_SUFFIX, suffixText)
        bundle.putString(INSTANCE_MAIN_TEXT, mainText)
        return bundle
    }

    /**
     * max is restored before progress so the clamp uses the saved max; the wrapped parent state is
     * handed back to View at the end.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            val bundle = state
            strokeWidth = bundle.getFloat(INSTANCE_STROKE_WIDTH)
            border = bundle.getFloat(INSTANCE_BORDER)
            isO2Style = bundle.getBoolean(INSTANCE_O2_STYLE)
            suffixTextSize = bundle.getFloat(INSTANCE_SUFFIX_TEXT_SIZE)
            suffixTextPadding = bundle.getFloat(INSTANCE_SUFFIX_TEXT_PADDING)
            bottomTextSize = bundle.getFloat(INSTANCE_BOTTOM_TEXT_SIZE)
            bottomTextLeft = bundle.getString(INSTANCE_BOTTOM_TEXT_LEFT)
            bottomTextRight = bundle.getString(INSTANCE_BOTTOM_TEXT_RIGHT)
            textSize = bundle.getFloat(INSTANCE_TEXT_SIZE)
            textColor = bundle.getInt(INSTANCE_TEXT_COLOR)
            max = bundle.getInt(INSTANCE_MAX)
            arcAngle = bundle.getFloat(INSTANCE_ARC_ANGLE)
            progress = bundle.getInt(INSTANCE_PROGRESS)
            suffixText = bundle.getString(INSTANCE_SUFFIX)
            mainText = bundle.getString(INSTANCE_MAIN_TEXT)
            initPainters()
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE))
            return
        }
        super.onRestoreInstanceState(state)
    }


    /**
     * Toggles whether the main text and suffix are visible, e.g. for blinking, by switching
     * isDrawO2Text and redrawing.
     */
    fun enableDrawText(flickerSwitch: Boolean) {
        isDrawO2Text = flickerSwitch
        invalidate()
    }

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState; both must use the same
     * key for each value.
     */
    companion object {

        private const val INSTANCE_STATE = "saved_instance"
        private const val INSTANCE_STROKE_WIDTH = "stroke_width"
        private const val INSTANCE_SUFFIX_TEXT_SIZE = "suffix_text_size"
        private const val INSTANCE_SUFFIX_TEXT_PADDING = "suffix_text_padding"
        private const val INSTANCE_BOTTOM_TEXT_SIZE = "bottom_text_size"
        private const val INSTANCE_BOTTOM_TEXT_LEFT = "bottom_text_left"
        private const val INSTANCE_BOTTOM_TEXT_RIGHT = "bottom_text_right"
        private const val INSTANCE_TEXT_SIZE = "text_size"
        private const val INSTANCE_TEXT_COLOR = "text_color"
        private const val INSTANCE_MAX = "max"
        private const val INSTANCE_PROGRESS = "progress"
        private const val INSTANCE_SUFFIX = "suffix"
        private const val INSTANCE_MAIN_TEXT = "main_text"
        private const val INSTANCE_ARC_ANGLE = "arc_angle"
        private const val INSTANCE_BORDER = "border"
        private const val INSTANCE_O2_STYLE = "o2_style"
    }


}
