package com.evvelor.baselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The live ECG trace of the PC-300 at 25 mm/s. Samples (mV) are queued in [waveDataX]; a
 * [DrawTask] run every 40 ms moves them to the screen buffer and posts [er2Graph], on which the
 * screen invalidates this view. The gain follows [doublerIndex] as the grid behind it does.
 */
class PC300WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3784FB")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!disp) return
        val samples = synchronized(screen) { screen.toFloatArray() }
        if (samples.isEmpty()) return
        // 25 mm/s: co pixels per cm, 2.5 cm per second.
        val step = co * 2.5f / SAMPLE_RATE
        val centerY = height / 2f
        val gain = zoom() * co
        val visible = if (step > 0) (width / step).toInt().coerceAtLeast(1) else samples.size
        val start = (samples.size - visible).coerceAtLeast(0)
        path.reset()
        for (i in start until samples.size) {
            val x = (i - start) * step
            val y = centerY - samples[i] * gain
            if (i == start) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }

    companion object {
        /** Samples per second of the PC-300 ECG. */
        const val SAMPLE_RATE = 150

        /** Screen density in dots per inch and the pixels of one centimetre. */
        @JvmStatic
        var ppi: Int = 160
        @JvmStatic
        var co: Float = 160 / 2.54f

        /** Gain: 0 = 5 mm/mV, 1 = 10 mm/mV, 2 = 20 mm/mV. */
        @JvmStatic
        var doublerIndex: Int = 1

        /** Whether a trace is shown at all. */
        @JvmStatic
        var disp: Boolean = false

        /** Samples waiting to be drawn. */
        @JvmStatic
        val waveDataX = ConcurrentLinkedQueue<Float>()

        /** Posted after each draw step that moved samples to the screen. */
        @JvmStatic
        val er2Graph = MutableLiveData<Boolean>()

        private const val SCREEN_CAPACITY = SAMPLE_RATE * 20
        private val screen = ArrayList<Float>()

        private fun zoom() = when (doublerIndex) {
            0 -> 0.5f
            1 -> 1f
            2 -> 2f
            else -> 1f
        }

        /** Clears the queue and the trace. */
        @JvmStatic
        fun reset() {
            waveDataX.clear()
            synchronized(screen) { screen.clear() }
            disp = false
        }

        /**
         * Moves the samples of one 40 ms step (a few more when the queue has grown) to the screen.
         */
        class DrawTask : TimerTask() {
            override fun run() {
                val backlog = waveDataX.size
                if (backlog == 0) return
                val perStep = SAMPLE_RATE * 40 / 1000
                val count = if (backlog > perStep * 5) backlog - perStep * 2 else minOf(perStep, backlog)
                synchronized(screen) {
                    repeat(count) { waveDataX.poll()?.let { screen.add(it) } }
                    if (screen.size > SCREEN_CAPACITY) screen.subList(0, screen.size - SCREEN_CAPACITY).clear()
                }
                er2Graph.postValue(true)
            }
        }
    }
}
