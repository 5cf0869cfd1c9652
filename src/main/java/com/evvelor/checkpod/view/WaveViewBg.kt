package com.evvelor.checkpod.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.R
import kotlin.math.max

/**
 * Draws a chart background with two stacked bands: a y1 band on top and a y2 band below, separated
 * by a vertical gap of chartMargin. Each band has its own right-aligned column of value labels on
 * the left, a vertical axis segment and a horizontal bottom line.
 */
class WaveViewBg : View {
    lateinit var mPaint:Paint
    lateinit var mTextPaint:Paint

    private var viewWidth:Int=0
    private var viewHeight:Int=0
    private var contentWidth:Int=0
    private var contentHeight:Int=0

    /**
     * xDis (8 px) is the space left between the lower band's bottom line and the text row below
     * it. yDis (16 px) is the horizontal gap between the label column and the vertical axis; a
     * quarter of it (4 px) is the label column's left inset.
     */
    private val xDis:Int = 8
    private val yDis:Int = 16
    /**
     * chartMargin is both the space above the top band and the height of the gap that splits the
     * two bands.
     */
    private val chartMargin = 40
    private var xMaxValue:Int = 1
    private val xLabels:ArrayList<String> = ArrayList()

    var y1MaxValue:Int = 100
    var y1MinValue:Int = 70
    val y1LabelNum:Int = 3
    private val y1Labels:MutableList<String> = ArrayList()
    var y2MaxValue:Int = 250
    var y2MinValue:Int = 30
    val y2LabelNum:Int = 3
    private val y2Labels:MutableList<String> = ArrayList()

    /**
     * These are defaults only. readTypeArray replaces each one when the matching styled attribute
     * is set.
     */
    private var y1LabelColor:Int = Color.parseColor("#7F7F7F")
    private var y2LabelColor:Int = Color.parseColor("#7F7F7F")
    private var y1AxisColor:Int = Color.parseColor("#D7D7D7")
    private var y2AxisColor:Int = Color.parseColor("#D7D7D7")
    private var x1AxisColor:Int = Color.parseColor("#D7D7D7")
    private var x2AxisColor:Int = Color.parseColor("#D7D7D7")

    /**
     * Every constructor calls readTypeArray before initPaint, so the text paint starts with the
     * styled y1LabelColor rather than the default.
     */
    constructor(context:Context):super(context){
        initPaint()
    }
    constructor(context:Context, attributeSet:AttributeSet):super(context, attributeSet){
        readTypeArray(context, attributeSet)
        initPaint()
    }
    constructor(context:Context, attributeSet: AttributeSet, defStyleAttr:Int):super(context, attributeSet, defStyleAttr){
        readTypeArray(context, attributeSet, defStyleAttr)
        initPaint()
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes:Int):super(context, attributeSet, defStyleAttr, defStyleRes){
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
        initPaint()
    }
    /**
     * Each getColor call falls back to the field's current value, so an unset attribute keeps the
     * default grey. The finally block recycles the TypedArray even if a read throws.
     */
    private fun readTypeArray(context: Context, attrs:AttributeSet,  defStyleAttr: Int = 0, defStyleRes:Int = 0){
        val ta  = context.theme.obtainStyledAttributes(attrs, R.styleable.WaveViewBg, defStyleAttr, defStyleRes)
        try {
            y1LabelColor = ta.getColor(R.styleable.WaveViewBg_y1LabelColor, y1LabelColor)
            y2LabelColor = ta.getColor(R.styleable.WaveViewBg_y2LabelColor, y2LabelColor)
            y1AxisColor = ta.getColor(R.styleable.WaveViewBg_y1AxisColor, y1AxisColor)
            y2AxisColor = ta.getColor(R.styleable.WaveViewBg_y2AxisColor, y2AxisColor)
            x1AxisColor = ta.getColor(R.styleable.WaveViewBg_x1AxisColor, x1AxisColor)
            x2AxisColor = ta.getColor(R.styleable.WaveViewBg_x2AxisColor, x2AxisColor)
        }finally {
            ta.recycle()
        }
    }
    /**
     * mPaint strokes all axis lines. mTextPaint's color is set again for each label group in
     * drawYLabel.
     */
    private fun initPaint(){
        mPaint = Paint()
        mPaint.strokeWidth = 2f
        mPaint.style = Paint.Style.STROKE

        mTextPaint = Paint()
        mTextPaint.color = y1LabelColor
        mTextPaint.textSize = Utils.convertDpToPixel(context, 14f)
    }

    /**
     * The label lists are rebuilt only here. A change to y1MaxValue, y2MinValue or the other
     * bounds shows up in the labels after the next size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        contentWidth = width - paddingLeft - paddingRight
        contentHeight = height - paddingTop - paddingBottom

        setXLabelsName()
        setYLabelsName()
    }
    /**
     * With xMaxValue = 1 the two labels are "now" and "1 min ago".
     */
    private fun setXLabelsName(){
        xLabels.clear()
        xLabels.add("now")
        xLabels.add("${xMaxValue} min ago")
    }
    private fun setYLabelsName(){
        y1Labels.clear()
        var max = y1MaxValue
        var min = y1MinValue
        // Integer step. With defaults, y1 gives (100-70)/2 = 15, so the labels are 70, 85, 100,
        // and y2 gives (250-30)/2 = 110, so 30, 140, 250. A range below labelNum - 1 would give a
        // step of 0, so the step is held at 1 or more and the loop always advances. If the step
        // does not divide the range, the top label stays below max.
        var span = ((max - min)/(y1LabelNum-1)).coerceAtLeast(1)
        var label = min
        // Labels are collected in ascending order, from min up to the last step that does not pass
        // the max.
        while(label <= y1MaxValue){
            y1Labels.add(label.toString())
            label += span
        }
        // The list is reversed so index 0 holds the largest value, which drawYLabel places at the
        // top of the band.
        y1Labels.reverse()

        y2Labels.clear()
        max = y2MaxValue
        min = y2MinValue
        span = ((max - min)/(y2LabelNum-1)).coerceAtLeast(1)
        label = min
        while(label <= y2MaxValue){
            y2Labels.add(label.toString())
            label += span
        }
        y2Labels.reverse()
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawYLabel(canvas)
        drawYAxis(canvas)
        drawXAxis(canvas)
    }
    private fun drawYLabel(canvas: Canvas?){
        // 计算文字高度
        val top = Utils.getStringTopHeight(mTextPaint)
        val bottom = Utils.getStringBottomHeight(mTextPaint)
        val height = Utils.getStringHeight(mTextPaint)
        val width = Utils.getStringWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())

        // y1 is the top of the upper band and y2 is the bottom of the lower band, which sits above
        // the text row. y is the bottom of the upper band, and the lower band starts at y +
        // chartMargin. For example, with a view height of 400, zero padding and a text height of
        // 40, y1 = 40, y2 = 352, y = 176, and the lower band starts at 216.
        val x = paddingLeft + yDis/4f
        val y1 = paddingTop + chartMargin.toFloat()
        val y2 = viewHeight - paddingBottom - height - xDis
        val y = y1 + (y2 - y1)/2 - chartMargin/2f
        // This is the baseline spacing between labels in each band. With three labels and the
        // numbers above, yDis1 = (176 - 40) / 2 = 68.
        val yDis1 = (y - y1)/(y1Labels.size - 1)*1f
        val yDis2 = (y2 - y - chartMargin.toFloat())/(y2Labels.size - 1)*1f
        var y3 = 0f

        mTextPaint.color = y1LabelColor
        if(y1Labels.size > 0){
            y3 = y1
            for ((i, n) in y1Labels.withIndex()){
                if(i == 0){
                    mTextPaint.textAlign = Paint.Align.LEFT
                    // Adding half the text height moves the top label's baseline down, so the text
                    // hangs below the band's top edge instead of being cut off above it.
                    y3 += height/2
                    canvas?.drawText(y1Labels[i], x, y3, mTextPaint)
                }else if(i == y1Labels.size - 1){
                    mTextPaint.textAlign = Paint.Align.LEFT
                    // The last label is placed exactly on the band's bottom line, not one step
                    // below the previous label, so it lines up with the horizontal axis drawn at
                    // y.
                    y3 = y
                    canvas?.drawText(y1Labels[i], x, y3, mTextPaint)
                }else{
                    mTextPaint.textAlign = Paint.Align.LEFT
                    y3 = y1 + yDis1*i
                    canvas?.drawText(y1Labels[i], x, y3, mTextPaint)
                }
            }
        }
        mTextPaint.color = y2LabelColor
        // The y2 labels start at the top of the lower band. They use the same half-height shift
        // for the first label and end on y2.
        y3 = y + chartMargin.toFloat()
        if(y2Labels.size > 0){
            for ((i, n) in y2Labels.withIndex()){
                if(i == 0){
                    mTextPaint.textAlign = Paint.Align.LEFT
                    y3 += height/2
                    canvas?.drawText(y2Labels[i], x, y3, mTextPaint)
                }else if(i == y2Labels.size - 1){
                    mTextPaint.textAlign = Paint.Align.LEFT
                    y3 = y2
                    canvas?.drawText(y2Labels[i], x, y3, mTextPaint)
                }else{
                    mTextPaint.textAlign = Paint.Align.LEFT
                    y3 = y + chartMargin.toFloat() + yDis2*i
                    canvas?.drawText(y2Labels[i], x, y3, mTextPaint)
                }
            }
        }
    }
    private fun drawYAxis(canvas: Canvas?){
        val width = Utils.getStringWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())
        // The axis x position is the left inset, plus the pixel width of the larger of the two
        // maximum values as text, plus yDis. This keeps the axis clear of the widest label in
        // either band.
        val x = paddingLeft + yDis/4f + width + yDis
        val y1 = paddingTop + chartMargin.toFloat()
        val height = Utils.getStringHeight(mTextPaint)
        val y2 = viewHeight- paddingBottom - height - xDis
        mPaint.color = y1AxisColor
        val y = y1 + (y2 - y1)/2 - chartMargin/2f
        // The vertical axis is drawn as two segments, leaving the chartMargin gap between the
        // bands empty.
        canvas?.drawLine(x, y1, x, y, mPaint)

        canvas?.drawLine(x, y + chartMargin, x, y2, mPaint)

    }
    private fun drawXAxis(canvas: Canvas?){
        val height = Utils.getStringHeight(mTextPaint)
        val w = Utils.getStringWidth(mTextPaint, max(y1MaxValue, y2MaxValue).toString())

        val x1 = paddingLeft + yDis/4f + w + yDis
        val x2 = viewWidth - paddingRight

        val y1 = paddingTop + chartMargin
        val y2 = viewHeight - paddingBottom - height - xDis
        mPaint.color = x1AxisColor
        // At the top of the upper band only a 10 px tick is drawn. Full-width lines run along the
        // bottom of each band, at y and y2, out to the right padding edge.
        canvas?.drawLine(x1, y1.toFloat(), x1 + 10f, y1.toFloat(), mPaint)
        val y = y1 + (y2 - y1)/2f - chartMargin/2f
        canvas?.drawLine(x1, y, x2.toFloat(), y, mPaint)
        canvas?.drawLine(x1, y2.toFloat(), x2.toFloat(), y2.toFloat(), mPaint)
    }
}
