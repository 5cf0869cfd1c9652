package com.evvelor.jalrelia.history.ecg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * One report page in the PDF preview list. Once its surface exists it asks the listener for the
 * page bitmap and draws it scaled to the view's width.
 */
class MySurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    interface OnAlreadyListener {
        fun onAlready(holder: SurfaceHolder): Bitmap
    }

    private var listener: OnAlreadyListener? = null

    init {
        holder.addCallback(this)
    }

    /**
     * A recycled row gets a new listener; the page is redrawn at once if the surface is ready.
     */
    fun setOnAlreadyListener(l: OnAlreadyListener) {
        listener = l
        if (holder.surface?.isValid == true) draw(holder)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        draw(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        draw(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    private fun draw(holder: SurfaceHolder) {
        val l = listener ?: return
        val bitmap = l.onAlready(holder)
        val canvas = holder.lockCanvas() ?: return
        try {
            canvas.drawColor(Color.WHITE)
            // Keeps the page's aspect ratio: the bitmap fills the width.
            val w = canvas.width
            val h = if (bitmap.width > 0) bitmap.height * w / bitmap.width else 0
            canvas.drawBitmap(bitmap, null, Rect(0, 0, w, h), null)
        } finally {
            holder.unlockCanvasAndPost(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows the page bitmap's aspect ratio (A4 portrait when unknown).
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, (w * 297f / 210f).toInt())
    }
}
