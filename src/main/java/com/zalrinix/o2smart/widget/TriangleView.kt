/*
 * Draws one small filled gray triangle for each true entry in a boolean list, placed along the x
 * axis with a step that depends on the stored device type. setVibrationList swaps the list and
 * requests a redraw, and onDraw rebuilds the shared path from scratch each time.
 */
package com.zalrinix.o2smart.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils

class TriangleView : View {
    private var size: Int = 0
    private val paint: Paint = Paint()
    private val path: Path = Path()
    private val mContext: Context
    /**
     * Index gives the x position, so false entries leave gaps.
     */
    private var vibrationList: List<Boolean> = mutableListOf()

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mContext = context
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#666666")
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    fun setVibrationList(list: List<Boolean>) {
        vibrationList = list
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val deviceType = SpUtils.getDeviceType(mContext)
        // Horizontal spacing between samples depends on the device type
        val coefficient: Float = if (deviceType != null && deviceType == 6) {
            // With 100 entries, type 6 gives 600 / 100 * 0.176 = 1.056 px per entry; an empty list
            // gives an infinite step, but nothing is drawn.
            600f / vibrationList.size * 0.176f
        } else if (deviceType != null && deviceType == 0) {
            18000f / vibrationList.size * 0.06f
        } else {
            9000f / vibrationList.size * 0.118f
        }
        path.reset()
        // Cleared so the count, used only in the log, covers just this pass.
        size = 0
        for ((i, vibration) in vibrationList.withIndex()) {
            if (vibration) {
                size++
                path.moveTo(5 + i * coefficient, 0f)
                path.lineTo(10 + i * coefficient, 10f)
                path.lineTo(0 + i * coefficient, 10f)
                path.close()
            }
        }
        LogUtils.e(this, "TriangleView：${vibrationList.size}")
        LogUtils.e(this, "TriangleView：$size")
        LogUtils.e(this, "TriangleView：$coefficient")
        canvas.drawPath(path, paint)
    }
}
