/*
 * Draws a printable ECG report page on a Canvas. For each event it draws a millimetre grid and a
 * caption with the event's description and time, then a calibration pulse, a lead label and a
 * clipped waveform for each channel, and finally a page counter. onDraw walks events and channels
 * in order, and every helper draws relative to the shared running offset curHigh, which onDraw
 * advances by fixed millimetre gaps. drawGrid must run before drawWave for each event, because it
 * sets realWith, the grid width that clips wave x values. One millimetre is grid1mmLength pixels,
 * fixed during construction, and every distance follows 25 mm/s horizontally and 10 mm/mV
 * vertically.
 */
package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.evvelor.common.R
import com.jalrelia.db.room.AiEvent
import kotlin.math.abs

/**
 * dataSrc and events are read by the same index, so dataSrc needs at least one entry per event;
 * dataSrc[0] is read during construction, so an empty dataSrc throws there.
 */
open class ReportHrWave @JvmOverloads constructor(
    mContext: Context,
    private val dataSrc: List<List<DoubleArray>>,//第一层数组是事件，第二层数组是通道
    private val events: List<AiEvent>,
    sampleRate: Int = 125,
    private val isEuroStandard: Boolean = false,//默认美标
    private var curPage: Int, private var totalPage: Int
) : View(mContext) {
    /**
     * Vertical pixel offset of the block being drawn; onDraw resets it to zero and advances it,
     * and the grid, caption, ruler and wave are all positioned from it.
     */
    private var curHigh: Float = 0f
    /**
     * Grid width rounded down to whole 5 mm squares; it stays 0 until drawGrid first runs, and
     * drawWave clamps x to it.
     */
    private var realWith: Float = 0f
    /**
     * Shared paint for the grid legend and the page counter; drawGrid leaves it centred at size
     * 18, and the page counter at the end of onDraw draws with those settings.
     */
    private val textPaint = Paint()

    /**
     * Lays the page out again from the top on every draw: each event block is grid, caption, then
     * channels, and each step moves curHigh down.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Chest lead prefix: C under the European convention, V otherwise, giving labels like V1
        // or C1.
        var ruler = if (isEuroStandard) "C" else "V"
        var rulerStr = ""
        curHigh = 0f
        events.forEachIndexed { mIndex, aiEvent ->
            rulerStr = ""
            // Leaves 10 mm above the grid so the caption, drawn 2 mm above the grid top, fits.
            curHigh += grid1mmLength * 10
            drawGrid(canvas)
            drawText(canvas, aiEvent)
            // The gap before the first channel follows the first event's channel count, not the
            // current one's: 20 mm with a single channel, otherwise 10 mm.
            curHigh += grid1mmLength * if (dataSrc[0].size == 1) 20 else 10
            dataSrc[mIndex].forEachIndexed { index, doubles ->
                if (dataSrc[mIndex].size > 1) {
                    when (index) {
                        0 -> {
                            rulerStr = "Ⅰ"
                        }
                        1 -> {
                            rulerStr = "Ⅱ"
                        }
                        2 -> {
                            rulerStr = "Ⅲ"
                        }
                        3 -> {
                            rulerStr = "aVR"
                        }
                        4 -> {
                            rulerStr = "aVL"
                        }
                        5 -> {
                            rulerStr = "aVF"
                        }
                        6 -> {
                            rulerStr = "${ruler}1"
                        }
                        7 -> {
                            // With exactly 8 channels the eighth is labelled lead 5, so an
                            // 8-channel set reads I, II, III, aVR, aVL, aVF, V1, V5; with any
                            // other count it is lead 2.
                            rulerStr = if (dataSrc[mIndex].size == 8)
                                "${ruler}5" else "${ruler}2"
                        }
                        8 -> {
                            rulerStr = "${ruler}3"
                        }
                        9 -> {
                            rulerStr = "${ruler}4"
                        }
                        10 -> {
                            rulerStr = "${ruler}5"
                        }
                        11 -> {
                            rulerStr = "${ruler}6"
                        }
                        else -> {
                            rulerStr = "${ruler}6"
                        }
                    }
                }
                // With one channel no label is set, so the text stays empty.
                drawRuler(canvas, rulerStr, index == 0)
                // Must follow drawGrid for this event, since drawWave clips x to the realWith that
                // drawGrid set.
                drawWave(canvas, doubles)
                // Channel pitch is 20 mm when there are more than 8 channels, so 12 channels take
                // 240 mm; otherwise it is 25 mm.
                curHigh += grid1mmLength * if (dataSrc[mIndex].size > 8) 20 else 25
            }
            // A 25 mm gap separates events only when more than one event is drawn.
            if (events.size > 1) {
                curHigh += grid1mmLength * 25
            }
        }
        // The page counter is centred horizontally, three text-top heights above the view's
        // bottom; with no events drawGrid never runs, so textPaint keeps its default alignment and
        // size.
        canvas.drawText("$curPage/$totalPage",
            width / 2f,
            (height - getStringTopHeight(textPaint) * 3).toFloat(),
            textPaint)
    }

    /**
     * Draws the caption for one event with its own local paint, 2 mm above the grid top: first the
     * description looked up by getEventCodeDes, then the time text starting 10 mm past the
     * description's measured width.
     */
    private fun drawText(canvas: Canvas, aiEvent: AiEvent) {
        val textPaint = Paint()
        textPaint.isAntiAlias = true //指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢
        textPaint.style = Paint.Style.FILL //绘图样式，对于文字和几何图形都有效
        textPaint.strokeWidth = 1.0f
        textPaint.textSize = 24.0f //设置文本大小
        textPaint.color = Color.BLACK //设置文本颜色
        val eventCodeStr = getEventCodeDes(aiEvent.eventCode)
        canvas.drawText(context.getString(eventCodeStr),
            0f,
            (curHigh - grid1mmLength * 2),
            textPaint)
        canvas.drawText(context.getString(R.string.time) + ": " +
                aiEvent.eventTime,
            textPaint.measureText(context.getString(eventCodeStr)) + grid1mmLength * 10,
            (curHigh - grid1mmLength * 2),
            textPaint)
    }

    /**
     * Pixels per millimetre; the initial 5 is replaced in the mHeight initializer below, and every
     * field derived from it is declared after that, so each sees the replaced value.
     */
    private var grid1mmLength: Float = 5f//1mm实际像素值
    private val sampleDis = 1f
    /**
     * Grid height in pixels, computed once: one channel gets 50 mm; otherwise it is the largest
     * whole number of 25 mm bands that fits in 1500 px, e.g. at 7 px/mm a band is 175 px, 1500/175
     * truncates to 8, giving 1400 px.
     */
    private val mHeight = with(context) {
        grid1mmLength = getPingMuSize(this) / 3f
        if (dataSrc[0].size == 1)//一个通道
            2 * 25 * grid1mmLength
        else
            grid1mmLength * 25 * (1500 / (grid1mmLength * 25)).toInt()
    }
    /**
     * Pixels per sample at 25 mm/s: at 125 samples/s and 5 px/mm, 1/125 × 25 × 5 gives 1 px per
     * sample.
     */
    private var xDis = 1.0f / sampleRate * 25 * grid1mmLength * sampleDis
    private val rulerStandardWidth = grid1mmLength * 5
    private val rulerZeroWidth = grid1mmLength * 5
    /**
     * The whole calibration pulse is 5 + 5 + 5 = 15 mm wide, and every wave starts at that x.
     */
    private val rulerTotalWidth = rulerStandardWidth + rulerZeroWidth * 2
    /**
     * Reused for every channel; drawWave resets it at each array's first sample.
     */
    private var mLinePath = Path()
    private val zeroLineVal: Float = 1F//一分格

    /**
     * 每个通道的基线（mv）
     */
    private var perLineVal: Float = 2.5F

    /**
     * Draws one event's grid from curHigh down through mHeight: 1 mm lines in the light paint,
     * every fifth line again in the thick paint, then the speed and gain legend below.
     */
    private fun drawGrid(canvas: Canvas) {
        val gridPaint = Paint()
        gridPaint.isAntiAlias = true //指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢
        gridPaint.style = Paint.Style.FILL //绘图样式，对于文字和几何图形都有效
        gridPaint.strokeWidth = 1.0f
        gridPaint.color = Color.argb(30, 255, 39, 39)

        val gridPaintThick = Paint()
        gridPaintThick.isAntiAlias = true //指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢
        gridPaintThick.style = Paint.Style.FILL //绘图样式，对于文字和几何图形都有效
        gridPaintThick.strokeWidth = 1.5f
        gridPaintThick.color = Color.argb(90, 255, 39, 39)

        //画竖线
        val step =
            (width / (grid1mmLength * 5)).toInt()
        // The grid width is cut to whole 5 mm squares: at 1080 px wide and 5 px/mm, 1080/25
        // truncates to 43, so realWith is 43 × 25 = 1075 px.
        realWith = grid1mmLength * (step * 5)
        // Number of whole 1 mm rows in the grid height, truncated.
        val sizeh = (mHeight / grid1mmLength).toInt()
        var x = 0f
        var i = 0f
        while (i <= step * 5) {
            // The last line would sit exactly on the edge, so it is pulled back by its stroke
            // width to stay inside; in the example above it lands at 1074 px instead of 1075.
            if (i == (step * 5).toFloat()) {
                x -= gridPaint.strokeWidth
            }
            canvas.drawLine(x, curHigh, x, curHigh + mHeight, gridPaint)
            x += grid1mmLength
            i++
        }
        //画横线
        var y = 0f
        var j = 0f
        while (j <= sizeh) {
            // The same pullback applies to the last horizontal line at the grid bottom.
            if (j == sizeh.toFloat()) {
                y -= gridPaint.strokeWidth
            }
            canvas.drawLine(0f, curHigh + y, realWith, curHigh + y, gridPaint)
            y += grid1mmLength
            j++
        }
        x = 0f
        i = 0f
        while (i <= step) {
            if (i == step.toFloat()) {
                x -= gridPaintThick.strokeWidth
            }
            canvas.drawLine(x, curHigh, x, curHigh + mHeight, gridPaintThick)
            x += grid1mmLength * 5
            i++
        }
        y = 0f
        j = 0f
        // Thick horizontal lines fall every 5 mm, sizeh / 5 + 1 of them by integer division, with
        // the same pullback on the last one.
        while (j <= sizeh / 5) {
            if (j == (sizeh / 5).toFloat()) {
                y -= gridPaintThick.strokeWidth
            }
            canvas.drawLine(0f, curHigh + y, realWith, curHigh + y, gridPaintThick)

            y += grid1mmLength * 5
            j++
        }
        //画文字
        textPaint.isAntiAlias = true //指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢
        textPaint.style = Paint.Style.FILL //绘图样式，对于文字和几何图形都有效
        textPaint.textSize = 25.0f //设置文本大小
        textPaint.strokeWidth = 2.5f
        textPaint.color = Color.argb(255, 0, 0, 0)
        textPaint.textAlign = Paint.Align.LEFT //是文本居左
        // The legend baseline sits one text-top height below the grid bottom, so the text clears
        // the grid.
        canvas.drawText("10mm/mV   25mm/s",
            0.0f,
            curHigh + mHeight + getStringTopHeight(textPaint),
            textPaint)
        // These settings outlast this call: the page counter in onDraw draws with them.
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 18f
    }

    /**
     * 画标尺
     */
    private fun drawRuler(canvas: Canvas, text: String, isV1: Boolean) {
        val rulerPaint = Paint()
        rulerPaint.isAntiAlias = true //指定是否使用抗锯齿功能，如果使用，会使绘图速度变慢
        rulerPaint.style = Paint.Style.FILL //绘图样式，对于文字和几何图形都有效
        rulerPaint.strokeWidth = 2.5f
        rulerPaint.color = Color.argb(255, 0, 0, 0)

        // The baseline sits 5 mm below curHigh, (2.5 - 1 - 1) * 10 mm. The pulse rises 10 mm, one
        // mV at 10 mm/mV. Each width is 5 mm.
        val y = curHigh + (perLineVal - zeroLineVal - 1) * grid1mmLength * 10
        val ry = y - grid1mmLength * 10
        // Traces the pulse left to right: 5 mm along the baseline, up 10 mm, 5 mm across the top,
        // back down, then 5 mm more along the baseline.
        canvas.drawLine(0f, y, rulerZeroWidth, y, rulerPaint)
        canvas.drawLine(rulerZeroWidth, y, rulerZeroWidth, ry, rulerPaint)
        canvas.drawLine(rulerZeroWidth, ry, rulerZeroWidth + rulerStandardWidth, ry, rulerPaint)
        canvas.drawLine(rulerZeroWidth + rulerStandardWidth,
            y,
            rulerZeroWidth + rulerStandardWidth,
            ry,
            rulerPaint)
        canvas.drawLine(rulerZeroWidth + rulerStandardWidth,
            y,
            rulerZeroWidth * 2 + rulerStandardWidth,
            y,
            rulerPaint)

        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 25.0f
        textPaint.strokeWidth = 2.5f
        textPaint.color = Color.argb(255, 0, 0, 0)
        textPaint.textAlign = Paint.Align.CENTER
        // Only the first channel of each event, index 0 in onDraw, gets the 1mV caption above the
        // pulse top.
        if (isV1) {
            canvas.drawText("1mV",
                rulerZeroWidth + rulerStandardWidth * 0.5f,
                ry - getStringTopHeight(textPaint) / 3f,
                textPaint)
        }
        // The lead label is centred under the pulse, one text-top height below the baseline.
        canvas.drawText(text,
            rulerZeroWidth + rulerStandardWidth * 0.5f,
            y + getStringTopHeight(textPaint),
            textPaint)
    }

    /**
     * Distance from the baseline to the font's top, used as the single-line text offset
     * throughout.
     */
    private fun getStringTopHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return abs(fontMetrics.top)
    }

    /**
     * Plots one channel as a single path starting at the ruler's right edge, xDis pixels per
     * sample, rising 10 mm per mV from the ruler baseline.
     */
    private fun drawWave(
        canvas: Canvas, dataSrc: DoubleArray
    ) {
        val pathPaint = Paint()
        pathPaint.isAntiAlias = true
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeWidth = 1.5f
        pathPaint.color = Color.argb(255, 0, 0, 0)
        dataSrc.forEachIndexed { index, value ->
            //计算X坐标
            val stopX =
                if ((rulerTotalWidth + index * xDis) > realWith)
                    // Samples past the grid's right edge are all pinned at realWith, so a long
                    // array ends in vertical strokes along that edge.
                    realWith
                else
                    rulerTotalWidth + index * xDis
            //计算Y坐标
            var stopY =
                curHigh + (perLineVal - zeroLineVal - 1) * grid1mmLength * 10 -
                        value.toFloat() * grid1mmLength * 10
            // y is clamped to 10 mm either side of curHigh; with the baseline 5 mm below curHigh,
            // that keeps values between -0.5 mV and 1.5 mV, so a 3 mV sample draws at the 1.5 mV
            // limit.
            if (stopY < (curHigh - grid1mmLength * 10)) {
                stopY = curHigh - grid1mmLength * 10
            }
            if (stopY > (curHigh + grid1mmLength * 10)) {
                stopY = curHigh + grid1mmLength * 10
            }
            // The first sample starts a fresh path, dropping the previous channel's points.
            if (index == 0) {
                mLinePath.reset()
                mLinePath.moveTo(stopX, stopY)
            } else {
                mLinePath.lineTo(stopX, stopY)
            }
            // The path is drawn once, after the last sample, so an empty array draws nothing.
            if (index == dataSrc.size - 1) {
                canvas.drawPath(mLinePath, pathPaint)
            }
        }
    }
}

/**
 * Maps an event code string to its description string resource; any code not listed falls back to
 * R.string.st_changes.
 */
fun getEventCodeDes(eventCode: String): Int {
    return when (eventCode) {
        "10000" -> R.string.premature_ventricular_contraction
        "10001" -> R.string.couplet_of_pvc
        "10002" -> R.string.pvc_bigeminy
        "10003" -> R.string.pvc_trigeminy
        "10004" -> R.string.ventricular_escape_beat
        "10005" -> R.string.ventricular_escape_rhythm
        "10006" -> R.string.accelerated_idioventricular_rhythm
        "10007" -> R.string.longest_ventricular_tachycardia
        "10008" -> R.string.fastest_ventricular_tachycardia
        "10009" -> R.string.ventricular_tachycardia
        "14001" -> R.string.st_t_change
        "10010" -> R.string.fastest_and_longest_ventricular_tachycardia
        "10011" -> R.string.short_burst_of_ventricular_tachycardia

        "11000" -> R.string.premature_supraventricular_contraction
        "11001" -> R.string.couplet_of_pac
        "11002" -> R.string.pac_bigeminy
        "11003" -> R.string.pac_trigeminy
        "11004" -> R.string.atrial_escape_beat
        "11005" -> R.string.atrial_escape_rhythm
        "11006" -> R.string.junctional_escape_beat
        "11007" -> R.string.junctional_escape_rhythm
        "11008" -> R.string.accelerated_atrial_tachycardia
        "11009" -> R.string.fastest_supraventricular_tachycardia
        "11010" -> R.string.longest_supraventricular_tachycardia
        "11011" -> R.string.supraventricular_tachycardia
        "11012" -> R.string.fastest_and_longest_supraventricular_tachycardia
        "11013" -> R.string.short_burst_of_supraventricular_tachycardia

        "11015" -> R.string.complete_left_bundle_branch_block
        "11016" -> R.string.complete_right_bundle_branch_block
        "11100" -> R.string.atrial_flutter
        "11101" -> R.string.atrial_fibrillation
        "11102" -> R.string.af_beat_and_complete_right_bundle_branch_block
        "11104" -> R.string.ventricular_flutter
        "11105" -> R.string.ventricular_fibrillation
        "12000" -> R.string.non_paroxysmal_supraventricular_tachycardia

        "12001" -> R.string.degree_sinoatrial_block_mobitz_i_wenckebach
        "12002" -> R.string.degree_atrioventricular_block_mobitz_i_wenckebach
        "12003" -> R.string.degree_atrioventricular_block_mobitz_ii
        "12004" -> R.string.high_atrioventricular_block
        "12005" -> R.string.atrioventricular_block
        "12006" -> R.string.degree_atrioventricular_block
        "12007" -> R.string.complete_atrioventricular_block
        "12008" -> R.string.wpw_syndrome
        "13000" -> R.string.overall_max_heart_rate
        "13001" -> R.string.overall_min_heart_rate
        "13002" -> R.string.long_rr_interval
        "13003" -> R.string.asystole
        "13004" -> R.string.sinus_max_heart_rate
        "13005" -> R.string.sinus_min_heart_rate

        "13101" -> R.string.tachycardia
        "13102" -> R.string.bradycardia

        else -> R.string.st_changes
    }
}
