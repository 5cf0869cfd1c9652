/*
 * Draws a horizontally scrollable waveform, one vertical bar per amplitude sample, with a playhead
 * line capped by circles, and animates that playhead to follow audio playback. setAudioSource
 * stores the samples and requests layout; onMeasure turns them into bar coordinates and scroll
 * limits; onDraw paints only the bars near the visible window, colours the ones the playhead has
 * passed, and reports the playing time or the finish to the callback. startPlay chains up to three
 * ObjectAnimators: the playhead moves to mid-view, then the view scrolls with the playhead
 * centred, then the playhead runs to the last bar. Uri helpers at the end copy content into a new
 * cache file.
 */
package com.evvelor.baselib.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.evvelor.baselib.R
import kotlin.math.abs
import kotlin.math.roundToInt
import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.util.UUID

/**
 * 播放音频视图
 */
class PlayAudioView constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {

    companion object {
        private const val DEF_CIRCLE_MARGIN_TOP = 30
        private const val DEF_RECT_MARGIN_TOP = 0
        private const val DEF_CENTER_LINE_WIDTH = 4
        private val DEF_CENTER_LINE_COLOR = Color.RED
        private const val DEF_CIRCLE_RADIUS = 10
        private val DEF_SWIPED_COLOR = Color.RED
        private val DEF_UNSWIPED_COLOR = Color.DKGRAY
        private const val DEF_LINE_WIDTH = 6
        private const val DEF_RECT_GAP = 4

        /**
         * Used as the minimum half-height of a bar in pixels, so a zero sample still draws as a
         * short visible line.
         */
        private const val MAX_POINT_SIZE = 2f
    }

    //音源采样频率
    private var audioSourceFrequency = 10
    //顶部圆点到垂直线的距离
    private var circleMarginTop = DEF_CIRCLE_MARGIN_TOP
    //矩形距离到顶部、底部的距离
    private var rectMarginTop = DEF_RECT_MARGIN_TOP
    //垂直线的宽度
    private var centerLineWidth = DEF_CENTER_LINE_WIDTH
    //垂直线的颜色
    private var centerLineColor = DEF_CENTER_LINE_COLOR
    //圆点半径
    private var circleRadius = DEF_CIRCLE_RADIUS
    //矩形（音波点）滑过后的颜色
    private var swipedColor = DEF_SWIPED_COLOR
    //矩形（音波点）未滑过的颜色
    private var unSwipeColor = DEF_UNSWIPED_COLOR
    //矩形（音波点）的宽度
    private var lineWidth = DEF_LINE_WIDTH
    //矩形（音波点）之间的距离
    private var rectGap = DEF_RECT_GAP


    //音波线段列表
    private val sampleLineList = ArrayList<PlaySampleLineMode>()
    /**
     * 布局时下一个音波线段的x坐标
     */
    private var lotateX = circleRadius.toFloat()

    /**
     * 最后一个音波线段之后（含间隔）的x坐标
     */
    private var lastSampleXWithRectGap = 0f

    /**
     * 允许滑动的最小、最大x坐标
     */
    private var minScrollX = 0
    /**
     * Set only by setCanScrollX; scrollTo clamps every scroll into minScrollX..maxScrollX.
     */
    private var maxScrollX = 0

    /**
     * 是否正在播放
     */
    private var isPlaying = false

    /**
     * 是否正在自动滚动
     */
    private var isAutoScroll = false

    /**
     * 动画
     */
    private var animator: ObjectAnimator? = null

    //线条（矩形）
    private val rectPaint = Paint().apply {
        isAntiAlias = true
        color = DEF_UNSWIPED_COLOR
        strokeWidth = DEF_LINE_WIDTH.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    //垂直回放线（竖线、用来计算声音点）
    private val verticalPaint = Paint().apply {
        isAntiAlias = true
        color = DEF_CENTER_LINE_COLOR
        strokeWidth = DEF_CENTER_LINE_WIDTH.toFloat()
    }

    /**
     * Bars are built from this list only in onMeasure; a sample of 1 reaches half of lineHeight
     * above and below baseY.
     */
    private var audioSourceList: List<Float> = ArrayList()

    private var playAudioCallBack: PlayAudioCallBack? = null

    fun setPlayAudioCallBack(playAudioCallBack: PlayAudioCallBack?) {
        this.playAudioCallBack = playAudioCallBack
    }

    fun setAudioSourceFrequency(audioSourceFrequency: Int) {
        this.audioSourceFrequency = audioSourceFrequency
    }

    /**
     * Each dimension falls back to the field's current value, and each colour falls back to its
     * default, when the attribute is absent.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        context.obtainStyledAttributes(attrs, R.styleable.PlayAudio).also {
            audioSourceFrequency = it.getInt(
                R.styleable.PlayAudio_p_audioSourceFrequency, audioSourceFrequency
            )
            circleMarginTop = it.getDimensionPixelSize(
                R.styleable.PlayAudio_p_circleMarginTop, circleMarginTop
            )
            rectMarginTop = it.getDimensionPixelSize(
                R.styleable.PlayAudio_p_rectMarginTop, rectMarginTop
            )
            centerLineWidth = it.getDimensionPixelSize(
                R.styleable.PlayAudio_p_centerLineWidth, centerLineWidth
            )
            centerLineColor = it.getColor(
                R.styleable.PlayAudio_p_centerLineColor, DEF_CENTER_LINE_COLOR
            )
            circleRadius = it.getDimensionPixelSize(
                R.styleable.PlayAudio_p_circleRadius, circleRadius
            )
            swipedColor = it.getColor(
                R.styleable.PlayAudio_p_swipedColor, DEF_SWIPED_COLOR
            )
            unSwipeColor = it.getColor(
                R.styleable.PlayAudio_p_unSwipeColor, Color.DKGRAY
            )
            lineWidth = it.getDimensionPixelSize(
                R.styleable.PlayAudio_p_lineWidth, lineWidth
            )
            rectGap = it.getDimensionPixelSize(
                R.styleable.PlayAudio_p_rectGap, rectGap
            )
        }.recycle()
    }

    /**
     * Reapplies the attribute-derived colour and widths to the paints, which were created with the
     * defaults; must run after initAttrs.
     */
    private fun initPaints() {
        rectPaint.apply {
            isAntiAlias = true
            color = unSwipeColor
            strokeWidth = lineWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        verticalPaint.apply {
            isAntiAlias = true
            color = centerLineColor
            strokeWidth = centerLineWidth.toFloat()
        }
    }

    /**
     * Rebuilds all bar geometry from audioSourceList on each measure pass. With the defaults
     * (circleRadius 10, lineWidth 6, rectGap 4), bars sit at x = 13, 23, 33…, one every 10 px, and
     * three samples leave lotateX at 40.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        sampleLineList.apply {
            clear()
            lotateX = circleRadius.toFloat()
            //线条高度，为整个View减去上下间隔及顶部圆点的距离；baseY为线条中心轴的y坐标
            val lineHeight = measuredHeight - rectMarginTop * 2 - circleMarginTop

            // baseY is the bar centre line: with height 200, rectMarginTop 0 and circleMarginTop
            // 30, lineHeight is 170 and baseY is 200 - 85 = 115.
            val baseY = measuredHeight - lineHeight / 2.0f - rectMarginTop

            audioSourceList.forEach { sample ->
                PlaySampleLineMode().apply {
                    startX = lotateX + lineWidth / 2.0f
                    stopX = startX
                    // A sample of 0.5 gives h = 42.5, so the bar spans y 72.5..157.5; tiny samples
                    // are raised to MAX_POINT_SIZE.
                    val h = (lineHeight / 2.0f * sample).coerceAtLeast(MAX_POINT_SIZE)
                    startY = baseY - h
                    stopY = baseY + h
                }.also {
                    lotateX += lineWidth + rectGap
                    add(it)
                }
            }
            // Includes the trailing gap after the last bar; the finish checks subtract rectGap to
            // get the last bar's end.
            lastSampleXWithRectGap = lotateX
        }
        setCanScrollX()
        invalidate()
    }

    /**
     * Content 1000 px wide in a 400 px view gives maxScrollX 600; content narrower than the view
     * gives 0, so it cannot scroll.
     */
    private fun setCanScrollX() {
        lastSampleXWithRectGap.also {
            val last = it - measuredWidth
            maxScrollX = if (last < 0) 0 else last.roundToInt()
            minScrollX = 0
        }
    }

    /**
     * 设置音源列表
     */
    fun setAudioSource(audioSourceList: List<Float>) {
        this.audioSourceList = audioSourceList
        // Triggers onMeasure, which is where the bars are actually rebuilt.
        requestLayout()
    }

    /**
     * Clamps x into the scroll range; y passes through.
     */
    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(
            when {
                x < minScrollX -> minScrollX
                x > maxScrollX -> maxScrollX
                else -> x
            }, y
        )
    }

    /**
     * Driven by the ObjectAnimator in startTranslateView through the property name "translateX",
     * so each animated value scrolls the view.
     */
    var translateX: Float = 0f
        set(value) {
            field = value
            //当值加完后让该View滚动
            scrollTo(value.toInt(), 0)
            postInvalidateOnAnimation()
        }

    /**
     * 垂直轴x的位置
     */
    private var centerLineX: Float = circleRadius.toFloat()

    fun getCenterLineX(): Float = centerLineX

    /**
     * ObjectAnimator finds this setter by the property name "centerLineX", so renaming it breaks
     * the playhead animations.
     */
    fun setCenterLineX(centerLineX: Float) {
        this.centerLineX = centerLineX
        invalidate()
    }

    /**
     * Runs after the property initializers above it, so both paints already exist when initPaints
     * adjusts them.
     */
    init {
        initAttrs(context, attrs)
        initPaints()
    }

    /**
     * 获取播放timeInMillis
     */
    private val currentPlayingTimeInMillis: Long
        get() = if (centerLineX <= circleRadius) {
            0L
        } else (centerLineX * 1000L / (audioSourceFrequency.toLong() * (lineWidth + rectGap))).toLong()

    private fun getLength(time: Long): Long {
        return time * audioSourceFrequency * (lineWidth + rectGap) / 1000
    }

    /**
     * Inverse of currentPlayingTimeInMillis: 2500 ms gives 10 * 2500 * 10 / 1000 = 250 px. Ignored
     * while playing; time 0 maps to circleRadius, the same start position that reset uses.
     */
    private fun setCenterLineXByTime(time: Long) {
        if (!isPlaying) {
            val length = (audioSourceFrequency * time * (lineWidth + rectGap) / 1000.0f)
            centerLineX = length

            if (time == 0L) centerLineX = circleRadius.toFloat()
        }
    }

    /**
     * 重置这个View
     */
    fun reset() {
        // The animator is cancelled before the playhead and scroll are moved back.
        stopPlay()
        centerLineX = circleRadius.toFloat()
        isAutoScroll = false
        scrollTo(minScrollX, 0)
        postInvalidateOnAnimation()
    }

    /**
     * Each bar is drawn in swipedColor once the playhead has reached its x, otherwise in
     * unSwipeColor.
     */
    override fun onDraw(canvas: Canvas) {
        getDrawAudioSample(canvas)?.forEach {
            if (centerLineX >= it.startX) {
                rectPaint.color = swipedColor
            } else {
                rectPaint.color = unSwipeColor
            }
            canvas.drawLine(it.startX, it.startY, it.stopX, it.stopY, rectPaint)
        }

        //画垂直轴
        centerLineX = if (isAutoScroll) scrollX + canvas.width / 2.0f else centerLineX
        //顶部的圆点
        canvas.drawCircle(centerLineX, circleMarginTop.toFloat(), circleRadius.toFloat(), verticalPaint)
        //垂直轴
        canvas.drawLine(
            centerLineX, circleMarginTop.toFloat(),
            centerLineX, measuredHeight.toFloat(), verticalPaint
        )
        //底部的圆点
        canvas.drawCircle(
            centerLineX, (measuredHeight - circleRadius).toFloat(), circleRadius.toFloat(), verticalPaint
        )

        // During auto-scroll the playhead was just pinned to the visible centre (scrollX plus half
        // the canvas width). Reaching the last bar's end clears the play flags and reports finish;
        // this check runs on every draw, so the callback gets a call each frame.
        if (centerLineX >= lastSampleXWithRectGap - rectGap) {
            isPlaying = false
            isAutoScroll = false
            playAudioCallBack?.onPlayingFinish()
        } else {
            playAudioCallBack?.onPlaying(currentPlayingTimeInMillis)
        }


    }

    /**
     * 计算并获取新的音波线段
     */
    private fun getDrawAudioSample(canvas: Canvas): List<PlaySampleLineMode>? {
        // Returns null for an empty list. The start index is scrollX divided by the bar step,
        // clamped to the list. The window is widened by one step on each side: scrollX 600, width
        // 400 and step 10 give index 60 and window 590..1010.
        if (sampleLineList.size == 0) return null
        with(ArrayList<PlaySampleLineMode>()) {
            val lineOffset = (lineWidth + rectGap)
            //获取当前开始点
            var index = scrollX / lineOffset
            if (index < 0) index = 0
            else if (index >= sampleLineList.size) index = sampleLineList.size - 1
            //扩充扫描距离
            val min = (scrollX - lineOffset).toFloat()
            val max = (scrollX + canvas.width + lineOffset).toFloat()
            for (i in index until sampleLineList.size) {
                sampleLineList[i].also {
                    //扩大范围
                    if (it.startX >= min && it.startX + lineWidth / 2f <= max) {
                        add(it)
                    }
                }
                // Bars are in ascending x, so nothing past max can be visible.
                if (sampleLineList[i].startX > max) break
            }

            return this
        }
    }

    /**
     * 从指定时间开始播放
     */
    fun startPlay(timeInMillis: Long) {
        // Ignored while already playing. The phase is chosen by the playhead position: with width
        // 400 and content end 1000, x 150 starts at the first phase, x 850 skips to the final run,
        // and x 500 starts by scrolling.
        if (!isPlaying) {
            setCenterLineXByTime(timeInMillis)
            isPlaying = true
            val midX = measuredWidth / 2.0f
            if (centerLineX < midX) startCenterLineAnimationFromStart()
            else if (centerLineX >= lastSampleXWithRectGap - midX) startCenterLineAnimationFromEnd()
            else startTranslateView()
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        // isPlaying is cleared before cancel, so the end listeners, which check isPlaying, do not
        // start the next phase.
        if (isPlaying) {
            isPlaying = false
            isAutoScroll = false
            animator?.cancel()
        }
    }

    //开始当前位置移动竖线
    private fun startCenterLineAnimationFromStart() {
        // Duration is distance over speed: a middle of 200, a playhead at 10, frequency 10 and a
        // 10 px step give 190 * 1000 / 100 = 1900 ms.
        isAutoScroll = false
        val middle = (measuredWidth / 2).toFloat()
        //计算动画执行的时间
        val time = (1000 * (middle - centerLineX) /
                (audioSourceFrequency.toLong() * (lineWidth + rectGap))).toLong()
        animator = ObjectAnimator.ofFloat(
            this, "centerLineX", centerLineX, middle
        )
            .apply { interpolator = LinearInterpolator() }
            .apply { duration = time }

        //开始动画
        animator?.start()
        // When this phase ends while still playing, scrolling takes over with the playhead at the
        // centre.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animator?.removeAllListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isPlaying) {
                    startTranslateView()
                }
            }
        })
    }

    //开始平移画面
    private fun startTranslateView() {
        // Centres the playhead in the view, then sets isAutoScroll so onDraw keeps centerLineX at
        // the visible centre while translateX scrolls.
        scrollTo((centerLineX - measuredWidth / 2.0f).roundToInt(), 0)
        isAutoScroll = true
        //计算还要执行的时间
        val time = (maxScrollX - scrollX) * 1000L /
                (audioSourceFrequency.toLong() * (lineWidth + rectGap))
        // Scrolling from 0 to a maxScrollX of 600 at 100 px per second takes 6000 ms.
        animator = ObjectAnimator.ofFloat(
            this, "translateX", scrollX.toFloat(), maxScrollX.toFloat()
        )
            .apply { interpolator = LinearInterpolator() }
            .apply { duration = time }

        //开始动画
        animator?.start()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                animator?.removeAllListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animator?.removeAllListeners()
                // When scrolling reaches its limit, the playhead runs the rest of the way on its
                // own.
                if (isPlaying) {
                    startCenterLineAnimationFromEnd()
                }
            }
        })
    }

    //开始移动结束位置
    private fun startCenterLineAnimationFromEnd() {
        // The target is the last bar's end: a content end of 1000 and a gap of 4 give 996. From a
        // playhead at 800, that takes 196 * 1000 / 100 = 1960 ms; abs keeps the duration
        // non-negative if the playhead is already past the end.
        isAutoScroll = false
        val end = lastSampleXWithRectGap - rectGap
        //计算动画执行的时间
        val time = (1000 * (end - centerLineX) /
                (audioSourceFrequency.toLong() * (lineWidth + rectGap))).toLong()
        animator = ObjectAnimator.ofFloat(
            this, "centerLineX", centerLineX, end
        )
            .apply { interpolator = LinearInterpolator() }
            .apply { duration = abs(time) }

        //开始动画
        animator?.start()
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // Both cancel and normal end finish playback through stopPlay.
                stopPlay()
                animator?.removeAllListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                stopPlay()
                animator?.removeAllListeners()
            }
        })
    }
}

/**
 * Reads the whole Uri into memory and writes it to a new file in cacheDir named by a random UUID.
 * A non-empty setEx such as "mp3" gives a name ending in ".mp3"; otherwise the extension comes
 * from the MIME type, or there is none. Returns null when no stream can be opened.
 */
fun Context.uriToFile(uri: Uri, setEx: String = ""): File? {
    val contentResolver: ContentResolver = contentResolver
    contentResolver.readUriBytes(uri)?.let { byteArray ->
        val fileExtension = if (setEx.isNotEmpty()) ".$setEx" else {
            contentResolver.getUriExtension(uri)?.let { ".$it" } ?: ""
        }
        val file = File(cacheDir.path, "${UUID.randomUUID()}$fileExtension")
        file.writeBytes(byteArray)
        return file
    }
    return null
}

/**
 * The extension function above has the same JVM signature (Context, Uri, String), so this overload
 * needs a different JVM name; Java callers see it as uriToFileOf.
 */
@JvmName("uriToFileOf")
fun uriToFile(context: Context, uri: Uri, setEx: String = ""): File? = context.uriToFile(uri, setEx)

fun ContentResolver.readUriBytes(uri: Uri): ByteArray? {
    // use closes the buffered stream after the full content is read.
    return openInputStream(uri)?.buffered()?.use { it.readBytes() }
}

fun ContentResolver.getUriExtension(uri: Uri): String? {
    // Returns null when the resolver reports no type or MimeTypeMap knows no extension for it.
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(getType(uri))
}
