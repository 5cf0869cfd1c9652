/*
 * ArcProgress draws a gauge: a stroked arc split into colored segments by the thresholds in
 * colorPoints, a dot placed by progress, a centered main text with a suffix, and optional left and
 * right labels under the arc's open ends. The constructor reads the color thresholds from
 * android:entries, then the other styled attributes through initByAttributes, then builds the
 * paints. Every public setter stores its value and calls invalidate, which rebuilds all paints
 * before the redraw is queued. onMeasure fills rectF and arcBottomHeight, which onDraw then reads.
 * The fields listed in onSaveInstanceState go into a Bundle under the companion keys.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils
import com.zalrinix.o2smart.tool.Utils

/**
 * 仪表盘
 */
class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    private val default_unfinished_color = Color.rgb(72, 106, 176)// 默认圆弧背景颜色
    private val default_text_color = Color.rgb(66, 145, 241)// 默认主文字颜色（蓝色）
    private val alert_text_color = Color.rgb(255, 67, 67)// 警报文字颜色（红色）
    private val transparent_color = Color.argb(0, 0, 0, 0)// 默认透明颜色

    private var default_main_text_color = 0// 主文字颜色
    private var alert_main_text_color = 0// 警报颜色
    private var transparentColor = 0

    private val default_max = 100
    /**
     * With 360 * 0.8 the sweep is 288 degrees, leaving a 72 degree gap centered at the bottom.
     */
    private val default_arc_angle = 360 * 0.8f // 默认圆弧角度

    private var suffixText: String? = "%"// 默认后缀
    private var isDrawO2Text = true
    /**
     * Overwritten with 40sp at the top of init, so the text size fallback used by initByAttributes
     * is 40sp, not 18sp.
     */
    private var default_text_size: Float = Utils.sp2px(context,18f)// 默认字体大小
    /**
     * Returned as both suggested minimum width and height.
     */
    private val min_size = Utils.dp2px(context,100f).toInt()// 默认最小值
    private val default_suffix_text_size: Float = Utils.sp2px(context,15f)// 默认后缀字体大小
    private val default_suffix_padding: Float = Utils.dp2px(context,4f)// 默认后缀字体边距
    private val default_suffix_text = "%"// 默认后缀字体
    private val default_bottom_text_size: Float = Utils.sp2px(context,10f)
    private val default_stroke_width = Utils.dp2px(context,2f)
    private val default_border = Utils.dp2px(context,3f)
    private val default_o2_style = true
    private val default_main_text = "--"

    /**
     * Total sweep in degrees shared by the colored segments and by the dot position.
     */
    private var arcAngle: Float = 0.toFloat()// 圆弧角度

    // Variables
    private var paint: Paint? = null
    private var textPaint: Paint? = null
    private var circlePaint: Paint? = null

    /**
     * Inset by half the stroke width plus the border, so the full stroke width stays inside the
     * view.
     */
    private val rectF = RectF()// 圆弧绘制区域
    /**
     * Vertical distance from the bottom of the circle up to the arc's two ends. The bottom labels
     * are placed by it.
     */
    private var arcBottomHeight: Float = 0.toFloat()// 底部开口间距

    /**
     * Ascending thresholds. Segment i spans colorPoints[i] to colorPoints[i + 1], so this needs
     * one more entry than the color list used in onDraw.
     */
    private var colorPoints: IntArray? = null

    /**
     * The dot is drawn only when this is non-empty and differs from "--".
     */
    private var mainText: String? = null

    fun getArcAngle(): Float {
        return arcAngle
    }

    fun setArcAngle(arcAngle: Float) {
        this.arcAngle = arcAngle
        invalidate()
    }

    fun getBorder(): Float {
        return border
    }

    fun setBorder(border: Float) {
        this.border = border
        invalidate()
    }

    fun getStrokeWidth(): Float {
        return strokeWidth
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        invalidate()
    }

    fun isO2Style(): Boolean {
        return isO2Style
    }

    fun setO2Style(o2Style: Boolean) {
        isO2Style = o2Style
        invalidate()
    }

    fun getSuffixTextSize(): Float {
        return suffixTextSize
    }

    fun setSuffixTextSize(suffixTextSize: Float) {
        this.suffixTextSize = suffixTextSize
        invalidate()
    }

    fun getBottomTextLeft(): String? {
        return bottomTextLeft
    }

    fun setBottomTextLeft(bottomText: String?) {
        this.bottomTextLeft = bottomText
        invalidate()
    }

    fun getBottomTextRight(): String? {
        return bottomTextRight
    }

    fun setBottomTextRight(bottomText: String?) {
        this.bottomTextRight = bottomText
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    /**
     * Values above max wrap by remainder: with max 100, 150 becomes 50, while 100 stays 100 and
     * negative values are kept as they are.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        if (this.progress > max) {
            this.progress %= max
        }
        invalidate()
    }

    fun getBottomTextSize(): Float {
        return bottomTextSize
    }

    fun setBottomTextSize(bottomTextSize: Float) {
        this.bottomTextSize = bottomTextSize
        invalidate()
    }

    fun getTextSize(): Float {
        return textSize
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        invalidate()
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

    fun getSuffixText(): String? {
        return suffixText
    }

    fun setSuffixText(suffixText: String?) {
        this.suffixText = suffixText
        invalidate()
    }

    fun getMainText(): String? {
        return mainText
    }

    fun setMainText(mainText: String?) {
        this.mainText = mainText
        invalidate()
    }

    fun getSuffixTextPadding(): Float {
        return suffixTextPadding
    }

    fun setSuffixTextPadding(suffixTextPadding: Float) {
        this.suffixTextPadding = suffixTextPadding
        invalidate()
    }

    private var strokeWidth: Float = 0.0F

    private var border = 0.0F

    private var isO2Style = false

    private var suffixTextSize: Float = 0.0F

    private var bottomTextLeft: String? = null

    private var bottomTextRight: String? = null

    private var progress: Int = 0

    private var max: Int = 0

    private var bottomTextSize = 0.0F

    private var textSize : Float = 0.0F

    private var textColor: Int = 0

    private var suffixTextPadding : Float = 0.0F

    init {
        //define the initial size
        default_text_size = Utils.sp2px(context, 40f)

        // First pass reads only the android:entries strings. It is recycled in finally even when
        // parsing throws, and the second pass below obtains a fresh array.
        val attributeArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0)
        try{
            val sequenceArray = attributeArray.getTextArray(R.styleable.ArcProgress_android_entries)
            if (null != sequenceArray) {
                val points = IntArray(sequenceArray.size)
                for (i in sequenceArray.indices) {
                    // Each entry must be a decimal integer string. Integer.valueOf throws
                    // NumberFormatException otherwise.
                    points[i] = Integer.valueOf(sequenceArray[i] as String)
                    LogUtils.e(this, "colorPoints" + points[i])
                }
                colorPoints = points
            }
        }finally {
            attributeArray.recycle()
        }

        // attrs
        val attrTypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0)
        initByAttributes(attrTypedArray)
        attrTypedArray.recycle()
        initPainters()
    }

    /**
     * Because paints are recreated here, a setter's new stroke width or text color reaches drawing
     * only through this call, and colors that onDraw set on the paints are reset.
     */
    override fun invalidate() {
        initPainters()
        super.invalidate()
    }

    /**
     * Switches to the fixed red. resetColor returns to the color that initByAttributes read from
     * arc_text_color.
     */
    fun setAlertTextColor() {
        setTextColor(alert_main_text_color)
    }

    fun resetColor() {
        setTextColor(default_main_text_color)
    }

    /**
     * When false, onDraw still draws the main text and suffix, but with a fully transparent color,
     * so the layout does not shift while the text is hidden.
     */
    fun enableDrawText(flickerSwitch: Boolean) {
        isDrawO2Text = flickerSwitch
        invalidate()
    }

    override fun getSuggestedMinimumHeight(): Int {
        return min_size
    }

    override fun getSuggestedMinimumWidth(): Int {
        return min_size
    }

    /**
     * The spec sizes stand for the view size here, and rectF and arcBottomHeight are derived from
     * them before the first onDraw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension( widthMeasureSpec, heightMeasureSpec)

        val layout_width = MeasureSpec.getSize(widthMeasureSpec)
        val layout_height = MeasureSpec.getSize(heightMeasureSpec)
        // Example: a 300 px square view with a 6 px stroke and a 9 px border gives rectF from 12
        // to 288 on both axes.
        rectF.set(
            strokeWidth / 2f + border,
            strokeWidth / 2f + border,
            layout_width - strokeWidth / 2f - border,
            layout_height - strokeWidth / 2f - border
        )
        // Half the width times (1 - cos of half the gap). For width 300 and 288 degrees, half the
        // gap is 36 degrees, cos is about 0.809, giving about 28.6 px.
        arcBottomHeight = layout_width / 2f * (1 - Math.cos((360 - arcAngle) / 2 / 180 * Math.PI)).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Canvas angles run clockwise from 3 o'clock. For 288 degrees the arc starts at 126
        // degrees (lower left) and ends at 54 degrees (lower right).
        var startAngle = 270 - arcAngle / 2f
        var drawColor = intArrayOf(R.color.chart_red, R.color.chart_orange, R.color.chart_green)
        val temColor = intArrayOf(
            R.color.chart_red,
            R.color.chart_green,
            R.color.chart_orange,
            R.color.chart_red
        )
        // Outside O2 style four colors are used, so colorPoints needs at least five entries.
        if (!isO2Style) {
            drawColor = temColor
            // For this device type the thresholds are replaced with fixed values on every draw,
            // whatever the attributes set.
            if (SpUtils.getDeviceType(context) == 6) {
                colorPoints = intArrayOf(30, 50, 130, 180, 250)
            }
        }
        // The span from first to last threshold. Each segment receives its share of arcAngle.
        val finishLength = colorPoints!![colorPoints!!.size - 1].toFloat() - colorPoints!![0]

        for (i in drawColor.indices) {
            paint!!.color = ContextCompat.getColor(context, drawColor[i])
            // With thresholds 30, 50, 130, 180, 250 the span is 220, so the first segment sweeps
            // 20 / 220 * 288, about 26.2 degrees, and the four sweeps add up to 288.
            val canvasAngle = arcAngle * ((colorPoints!![i + 1] - colorPoints!![i]) / finishLength)
            canvas.drawArc(rectF, startAngle, canvasAngle, false, paint!!)
            startAngle += arcAngle * ((colorPoints!![i + 1] - colorPoints!![i]) / finishLength)
        }
        // The radius comes from the view width alone, so a non-square view places the dot and
        // labels as if the circle were width-sized.
        val unfinishedR = width / 2f - border
        val bottomAngle = (360 - arcAngle) / 2f

        // draw progress cur
        if (!TextUtils.isEmpty(mainText)&&mainText!=default_main_text) {
            val distance = unfinishedR - strokeWidth / 2f
            // The dot angle is linear in progress / max, measured clockwise from 12 o'clock, and
            // ignores colorPoints. Progress 75 with max 100 gives 25 / 100 * 288 = 72 degrees
            // right of top. max / 2 is integer division.
            val angle = (progress - max / 2) / max.toFloat() * arcAngle
            // sin gives the horizontal offset and minus cos the vertical one, so angle 0 is
            // straight up from the center. The dot radius is 1.5 times the stroke width.
            val x = strokeWidth / 2f + unfinishedR + border + (distance * Math.sin(Math.toRadians(angle.toDouble()))).toFloat()
            val y = strokeWidth / 2f + unfinishedR + border - (distance * Math.cos(Math.toRadians(angle.toDouble()))).toFloat()
            val newCirclePaint = circlePaint
            canvas.drawCircle( x, y, strokeWidth *1.5f, newCirclePaint!!)
        }
        // draw MainText
        val text = mainText.toString()
        // A null mainText becomes the string "null" through toString, so it passes this check and
        // is drawn.
        if (!TextUtils.isEmpty(text)) {
            textPaint!!.color = if (!isDrawO2Text) {
                transparentColor
            } else {
                textColor
            }
            textPaint!!.textSize = textSize

            // ascent is negative, so descent + ascent is minus the glyph height. Subtracting it
            // moves the baseline down by half that height. With height 300, ascent -30 and descent
            // 8 the baseline is at 161.
            val textHeight = textPaint!!.descent() + textPaint!!.ascent()
            val textBaseline = (height - textHeight) / 2.0f
            canvas.drawText(text, (width - textPaint!!.measureText(text)) / 2.0f, textBaseline, textPaint!!)
            val textWidth = textPaint!!.measureText(text)

            textPaint!!.textSize = suffixTextSize
            // draw suffixText
            val suffixHeight = textPaint!!.descent() + textPaint!!.ascent()
            // The suffix starts at the right edge of the centered main text plus the padding and
            // shares its baseline, using the suffix text size.
            val suffixOffset = width / 2f + textWidth / 2f + suffixTextPadding
            canvas.drawText(suffixText!!,suffixOffset, textBaseline , textPaint!!)
        }
        // Recomputed from the drawn radius only when onMeasure left it at zero.
        if (arcBottomHeight == 0f) {
            arcBottomHeight = unfinishedR * (1 - Math.cos(bottomAngle / 180 * Math.PI)).toFloat()
        }
        // draw bottomTextLeft
        if (!TextUtils.isEmpty(getBottomTextLeft())) {
            // Both bottom labels set their own size and the default blue, because the main text
            // drawing above changed the text paint.
            textPaint!!.textSize = bottomTextSize
            textPaint!!.color = default_text_color
            val bottomTextBaseline = height - arcBottomHeight - (textPaint!!.descent() + textPaint!!.ascent()) / 2
            // R times sin of half the gap is the horizontal distance from the center to each arc
            // end, so each label is centered under its end.
            val bottomTextXOffset = (unfinishedR * Math.sin(bottomAngle / 180 * Math.PI)).toFloat()
            val bottomText = getBottomTextLeft()!!
            // Subtracting descent + ascent moves the label down by about one text height below the
            // computed baseline, and the 5 px lifts it slightly.
            canvas.drawText(
                bottomText,
                (width - textPaint!!.measureText(bottomText)) / 2f - bottomTextXOffset,
                bottomTextBaseline - (textPaint!!.descent() + textPaint!!.ascent()) - 5,
                textPaint!!
            )
        }
        // draw bottomTextRight
        if (!TextUtils.isEmpty(getBottomTextRight())) {
            // Mirrors the left label with the offset added instead of subtracted.
            textPaint!!.textSize = bottomTextSize
            textPaint!!.color = default_text_color
            val bottomTextBaseline = height - arcBottomHeight - (textPaint!!.descent() + textPaint!!.ascent()) / 2
            val bottomTextXOffset = (unfinishedR * Math.sin(bottomAngle / 180 * Math.PI)).toFloat()
            val bottomText = getBottomTextRight()!!
            canvas.drawText(
                bottomText,
                (width - textPaint!!.measureText(bottomText)) / 2f + bottomTextXOffset,
                bottomTextBaseline - (textPaint!!.descent() + textPaint!!.ascent()) - 5,
                textPaint!!
            )
        }
    }

    /**
     * The superclass state is nested under INSTANCE_STATE so onRestoreInstanceState can hand it
     * back to View.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putFloat(INSTANCE_STROKE_WIDTH, getStrokeWidth())
        bundle.putFloat(INSTANCE_BORDER, getBorder())
        bundle.putBoolean(INSTANCE_O2_STYLE, isO2Style())
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_SIZE, getSuffixTextSize())
        bundle.putFloat(INSTANCE_SUFFIX_TEXT_PADDING, getSuffixTextPadding())
        bundle.putFloat(INSTANCE_BOTTOM_TEXT_SIZE, getBottomTextSize())
        bundle.putString(INSTANCE_BOTTOM_TEXT_LEFT, getBottomTextLeft())
        bundle.putString(INSTANCE_BOTTOM_TEXT_RIGHT, getBottomTextRight())
        bundle.putFloat(INSTANCE_TEXT_SIZE, getTextSize())
        bundle.putInt(INSTANCE_TEXT_COLOR, getTextColor())
        bundle.putInt(INSTANCE_PROGRESS, getProgress())
        bundle.putInt(INSTANCE_MAX, max)
        bundle.putFloat(INSTANCE_ARC_ANGLE, getArcAngle())
        bundle.putString(INSTANCE_SUFFIX, getSuffixText())
        bundle.putString(INSTANCE_MAIN_TEXT, getMainText())
        return bundle
    }

    /**
     * Fields are assigned directly, without their setters, so initPainters runs afterwards to
     * bring the paints up to date.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundle = state as Bundle?
            strokeWidth = bundle!!.getFloat(INSTANCE_STROKE_WIDTH)
            border = bundle.getFloat(INSTANCE_BORDER)
            isO2Style = bundle.getBoolean(INSTANCE_O2_STYLE)
            suffixTextSize = bundle.getFloat(INSTANCE_SUFFIX_TEXT_SIZE)
            suffixTextPadding = bundle.getFloat(INSTANCE_SUFFIX_TEXT_PADDING)
            bottomTextSize = bundle.getFloat(INSTANCE_BOTTOM_TEXT_SIZE)
            bottomTextLeft = bundle.getString(INSTANCE_BOTTOM_TEXT_LEFT)
            bottomTextRight = bundle.getString(INSTANCE_BOTTOM_TEXT_RIGHT)
            textSize = bundle.getFloat(INSTANCE_TEXT_SIZE)
            textColor = bundle.getInt(INSTANCE_TEXT_COLOR)
            // max must be restored before progress, because setProgress wraps against the current
            // max.
            max = bundle.getInt(INSTANCE_MAX)
            setProgress(bundle.getInt(INSTANCE_PROGRESS))
            suffixText = bundle.getString(INSTANCE_SUFFIX)
            mainText = bundle.getString(INSTANCE_MAIN_TEXT)
            initPainters()
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE))
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Runs once from init after the android:entries pass. Each value falls back to the matching
     * default_ field when its attribute is absent.
     */
    protected fun initByAttributes(attributes: TypedArray) {
        textColor = (attributes.getColor(R.styleable.ArcProgress_arc_text_color, default_text_color))
        // Kept separately so resetColor can return here after setAlertTextColor.
        default_main_text_color = textColor
        // Only textColor reads arc_text_color. The alert and transparent colors keep their own
        // fixed values.
        alert_main_text_color = alert_text_color

        transparentColor = transparent_color

        textSize = (attributes.getDimension(R.styleable.ArcProgress_arc_text_size, default_text_size))
        arcAngle = (attributes.getFloat(R.styleable.ArcProgress_arc_angle, default_arc_angle))
        max = (attributes.getInt(R.styleable.ArcProgress_arc_max, default_max))
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0))
        strokeWidth = (attributes.getDimension(R.styleable.ArcProgress_arc_stroke_width, default_stroke_width))
        suffixTextSize = (attributes.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, default_suffix_text_size))
        // Both a missing and an empty attribute fall back to "%".
        suffixText = if (TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_suffix_text))) {
            default_suffix_text
        } else {
            attributes.getString(R.styleable.ArcProgress_arc_suffix_text)
        }
        suffixTextPadding = attributes.getDimension(
            R.styleable.ArcProgress_arc_suffix_text_padding,
            default_suffix_padding
        )
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, default_bottom_text_size)
        bottomTextLeft = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_left)
        bottomTextRight = attributes.getString(R.styleable.ArcProgress_arc_bottom_text_right)
        border = attributes.getDimension(R.styleable.ArcProgress_arc_border, default_border)
        isO2Style = attributes.getBoolean(R.styleable.ArcProgress_arc_o2_style,default_o2_style)
        // Falls back to "--", the value that onDraw treats as no reading and draws without the
        // dot.
        mainText = if (TextUtils.isEmpty(attributes.getString(R.styleable.ArcProgress_arc_main_text))) {
            default_main_text
        } else {
            attributes.getString(R.styleable.ArcProgress_arc_main_text)
        }
    }

    /**
     * Creates new Paint objects on every call instead of updating the old ones. paint's color is
     * only a placeholder, since onDraw sets each segment's color.
     */
    private fun initPainters() {
        textPaint = TextPaint()
        textPaint!!.color = textColor
        textPaint!!.textSize = textSize
        textPaint!!.isAntiAlias = true

        paint = Paint()
        paint!!.color = default_unfinished_color// 背景颜色
        paint!!.isAntiAlias = true
        paint!!.strokeWidth = strokeWidth
        paint!!.style = Paint.Style.STROKE
        // The round cap makes each segment's ends rounded, and the caps extend slightly past the
        // computed sweep.
        paint!!.strokeCap = Paint.Cap.ROUND

        circlePaint = Paint()
        circlePaint!!.color = ContextCompat.getColor(context, R.color.light_blue)
        circlePaint!!.isAntiAlias = true
        circlePaint!!.style = Paint.Style.FILL
    }

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState, which must stay
     * distinct.
     */
    companion object {

        private const val INSTANCE_STATE = "saved_instance"
        private const val INSTANCE_STROKE_WIDTH = "stroke_width"
        private const val INSTANCE_BORDER = "border"
        private const val INSTANCE_O2_STYLE = "o2_style"
        private const val INSTANCE_SUFFIX_TEXT_SIZE = "suffix_text_size"
        private const val INSTANCE_SUFFIX_TEXT_PADDING = "suffix_text_padding"
        private const val INSTANCE_BOTTOM_TEXT_SIZE = "bottom_text_size"
        private const val INSTANCE_BOTTOM_TEXT_LEFT = "bottom_text_left"
        private const val INSTANCE_BOTTOM_TEXT_RIGHT = "bottom_text_right"
        private const val INSTANCE_TEXT_SIZE = "text_size"
        private const val INSTANCE_TEXT_COLOR = "text_color"
        private const val INSTANCE_MAX = "max"
        private const val INSTANCE_PROGRESS = "progress"
        private const val INSTANCE_ARC_ANGLE = "arc_angle"
        private const val INSTANCE_SUFFIX = "suffix"
        private const val INSTANCE_MAIN_TEXT = "main_text"
    }
}
