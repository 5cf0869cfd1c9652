/*
 * Draws the fixed backdrop of a chart whose vertical scale runs from 60 at the bottom to 240 at
 * the top across contentHeight. The band between 110 and 160 is shaded and edged by two lines, the
 * plot box is outlined, and four scale labels are drawn at the left. onSizeChanged sets
 * contentHeight and textPointHeight that every draw step uses. onDraw then paints the fill,
 * outline, band lines and labels in that order, so the labels land on top.
 */
package com.evvelor.measure.view.babytone

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvelor.baselib.R
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.UIDataConvert

class BabyHeartBgView : View {
    /**
     * Property initializers run after super(...) has stored the context, so this is non-null here;
     * the color and margin fields below depend on it.
     */
    private val mContext: Context = getContext()

    constructor(context: Context) : super(context) {
        // Each constructor body runs after all property initializers, so the colors and margin
        // that initPaint reads are already resolved.
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initPaint()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        initPaint()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes) {
        initPaint()
    }

    /**
     * Listed bottom to top; the box spans 240 - 60 = 180 scale units, which is why every position
     * below divides by 180.
     */
    private val yLabels = arrayOf("60", "110", "160", "240")


    private lateinit var outLinePaint: Paint
    private lateinit var insideLinePaint: Paint

    private var rectF: RectF? = null   //背景区域
    private val outLineColor = ContextCompat.getColor(mContext, R.color.color_336c6c6c)
    private val x1Color = ContextCompat.getColor(mContext, R.color.color_5fd788)


    private lateinit var xPaint: Paint
    private lateinit var textPaint: Paint
    private val yTextColor: Int = ContextCompat.getColor(mContext, R.color.color_374151)
    private val margin = UIDataConvert.dp2px(mContext, 2f)

    private var mWidth = 0
    private var mHeight = 0
    private var contentHeight = 0f

    private var contentWidth = 0f   //坐标轴区域,

    private var textPointHeight = 0f

    /**********
     * 画笔初始化
     */
    private fun initPaint() {
        outLinePaint = Paint()
        outLinePaint.strokeWidth = 2f
        outLinePaint.style = Paint.Style.STROKE
        outLinePaint.color = outLineColor
        outLinePaint.isAntiAlias = true

        insideLinePaint = Paint()
        insideLinePaint.style = Paint.Style.FILL
        insideLinePaint.color = x1Color
        // Setting alpha after the color keeps its RGB but makes the band fill nearly transparent
        // (5 of 255).
        insideLinePaint.alpha = 5


        xPaint = Paint()
        xPaint.strokeWidth = 2f
        xPaint.style = Paint.Style.STROKE

        textPaint = Paint()
        textPaint.textSize = UIDataConvert.dp2px(mContext, 14f)
        textPaint.color = yTextColor

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h

        contentWidth = w.toFloat()
        textPointHeight = Utils.getStringHeight(textPaint)
        // Leaves room under the box for text; e.g. h = 400, text height 40, margin 5 gives a 355
        // px box.
        contentHeight = mHeight - textPointHeight - margin
    }

    //绘制
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawInsideRect(canvas)
        drawOutRect(canvas)
        drawXAxis(canvas)
       drawYLabels(canvas)
    }


    //画Y轴刻度
    private fun drawYLabels(canvas: Canvas) {

        val startLeft = 2f*margin
        for (label in yLabels) {
            // The labels are distinct strings, so exactly one branch matches per iteration and
            // each label is drawn once.
            if (label == yLabels[0]) {
                val startBottom = contentHeight - margin  //刻度距离底部
                textPaint.textAlign = Paint.Align.LEFT
                textPaint.color = yTextColor
                canvas.drawText(yLabels[0], startLeft, startBottom, textPaint)
            }
            if (label == yLabels[1]) {
                // 110 lies 240 - 110 = 130 units below the top; with contentHeight 360 that is y =
                // 260, and the baseline sits one margin above the band line.
                val startBottom = contentHeight * 130 / 180 - margin  //刻度距离底部
                textPaint.textAlign = Paint.Align.LEFT
                textPaint.color = x1Color
                canvas.drawText(yLabels[1], startLeft, startBottom, textPaint)
            }
            if (label == yLabels[2]) {
                val startBottom = contentHeight * 80 / 180 - margin  //刻度距离底部
                textPaint.textAlign = Paint.Align.LEFT
                textPaint.color = x1Color
                canvas.drawText(yLabels[2], startLeft, startBottom, textPaint)
            }
            if (label == yLabels[3]) {
                // The top label has no line of its own; its baseline is one text height down from
                // the top edge minus two margins, keeping the 240 text inside the box.
                val startBottom = 0f + textPointHeight - margin*2f // 刻度距离底部
                textPaint.textAlign = Paint.Align.LEFT
                textPaint.color = yTextColor
                canvas.drawText(yLabels[3], startLeft, startBottom, textPaint)
            }
        }
    }


    //画x轴
    private fun drawXAxis(canvas: Canvas) {
        //画上下两根线
        xPaint.color = x1Color
        // 160 maps to 80/180 of the height, the top edge of the shaded band drawn by
        // drawInsideRect.
        val startY = contentHeight * 80 / 180
        val endX = width.toFloat()
        val endY = contentHeight * 80 / 180
        canvas.drawLine(0f, startY, endX, endY, xPaint)

        val startY1 = contentHeight * 130 / 180
        val endY1 = contentHeight * 130 / 180
        xPaint.color = x1Color
        canvas.drawLine(0f, startY1, endX, endY1, xPaint)

    }

    //画外围矩形
    private fun drawOutRect(canvas: Canvas) {
        rectF = contentWidth.let {
            contentHeight.let { it1 ->
                RectF(
                    0f, 0f,
                    it, it1
                )
            }
        }
        // Zero corner radii make this a plain rectangle, stroked only so the band fill beneath
        // stays visible.
        canvas.drawRoundRect(rectF!!, 0f, 0f, outLinePaint)
    }

    //画矩形框背景
    private fun drawInsideRect(canvas: Canvas) {
        // Same 80/180 and 130/180 positions as the band lines, so the fill sits exactly between
        // them.
        val top = contentHeight *80 /180
        val endX = width.toFloat()
        val endY = contentHeight *130/ 180
        rectF = RectF(0f, top, endX, endY)
        canvas.drawRect(rectF!!, insideLinePaint)
    }


}
