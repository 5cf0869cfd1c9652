/*
 * Draws a pill-shaped record toggle with two looks. Each constructor builds the paints, then reads
 * the button's width and height in dp from layout attributes. onDraw paints three layers in order
 * (background pill, middle layer, centred icon), and each layer picks its colours from isClicked.
 * setIsClicked changes that flag and requests a redraw.
 */
package com.evvelor.measure.view.ecg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evvelor.baselib.R
import com.evvelor.common.util.UIDataConvert

class RecordButton : View{
    /**
     * Kotlin runs the property initializers, including the colour lookups, before this body, so
     * initPaint can already use those colours.
     */
    constructor(context:Context):super(context){
        initPaint()
        readTypeArray(context,null,0,0)
    }
    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet){
        initPaint()
        readTypeArray(context, attributeSet, 0, 0)
    }
    constructor(context: Context,attributeSet: AttributeSet,defStyleAttr:Int):super(context,attributeSet,defStyleAttr){
        initPaint()
        readTypeArray(context, attributeSet, defStyleAttr, 0)
    }
    constructor(context: Context,attributeSet: AttributeSet,defStyleAttr:Int,defStyleRes:Int):super(context,attributeSet,defStyleAttr,defStyleRes){
        initPaint()
        readTypeArray(context, attributeSet, defStyleAttr, defStyleRes)
    }

    private lateinit var paint1: Paint
    private lateinit var paint2: Paint
    private lateinit var paint3: Paint
    private lateinit var paint4: Paint
    private lateinit var paint5: Paint

    private var whiteColor=ContextCompat.getColor(context,R.color.color_white)
    private var color5F9DFB=ContextCompat.getColor(context,R.color.color_5f9dfb)
    private var color3784FB=ContextCompat.getColor(context,R.color.color_3784fb)
    private var colorDCE9FE=ContextCompat.getColor(context,R.color.color_dce9fe)
    private var colorF0F5FF=ContextCompat.getColor(context,R.color.color_f0f5ff)
    private var colorFF2727=ContextCompat.getColor(context,R.color.color_ff2727)
    private var colorBlack=ContextCompat.getColor(context,R.color.color_black)

    /**
     * One dp in pixels. Every size below is a dp count times this value, e.g. the default height
     * 32 becomes 32 * unit pixels.
     */
    private val unit = UIDataConvert.dp2px(context, 1f)
    private var mHeight = 0
    private var mWidth = 0
    private var isClicked=false


    private val round = UIDataConvert.dp2px(context, 28f)
    private val round1 = UIDataConvert.dp2px(context, 3f)

    /**
     * drawSecond and drawThird reset the colours of paint2 to paint4 on every draw, so the colours
     * set here only matter until the first frame.
     */
    private fun initPaint(){
        paint1= Paint()
        paint1.color=colorF0F5FF
        paint1.style = Paint.Style.FILL
        paint1.isAntiAlias=true
        paint2 = Paint()
        paint2.color=whiteColor
        paint2.style = Paint.Style.FILL
        paint2.isAntiAlias=true
        paint3 = Paint()
        paint3.color=color5F9DFB
        paint3.style = Paint.Style.STROKE
        paint3.strokeWidth=2*unit
        paint3.isAntiAlias=true
        paint4= Paint()
        paint4.color=color3784FB
        paint4.style = Paint.Style.FILL
        paint4.isAntiAlias=true
    }


    /**
     * Defaults in dp for when the layout gives no value. They are read with getInt, so the
     * attributes are plain numbers, not dimensions.
     */
    private var btnWitch=120
    private var btnHeight=32
    /**
     * 获取AttributeSet属性集合
     */
    private fun readTypeArray(context: Context, attrs: AttributeSet?, defStyleAttr: Int,defStyleRes:Int){
        // Missing attributes keep the current field values. recycle sits in finally so the
        // TypedArray is released even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RecordButton, defStyleAttr, defStyleRes)
        try {
            btnWitch = typedArray.getInt(R.styleable.RecordButton_mWidth, btnWitch)
            btnHeight = typedArray.getInt(R.styleable.RecordButton_mHeight, btnHeight)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Stored only. The shapes are sized from btnWitch and btnHeight, not from this size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth=w
        mHeight=h
    }

    private var contentWidth=0f
    private var contentHeight=0f
    /**
     * Later layers paint over earlier ones, so the background only shows where drawSecond leaves
     * it uncovered.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawBottom(canvas)
        drawSecond(canvas)
        drawThird(canvas)
    }


    private var time=0
    private var tag=true
    private fun startAnimationOperation(canvas: Canvas,isClick:Boolean){
        if (isClick){
            time += 10
            canvas.drawRoundRect(0f, 0f, (((btnWitch- btnHeight)/ 300)*time).toFloat(), unit*btnHeight, round, round, paint4)
            if (time==3000){
                tag=false
                paint4.color=colorDCE9FE
                canvas.drawCircle((unit* (btnHeight / 2)), (btnHeight/2 * unit), (unit* (btnHeight / 2)), paint4)
            }
            if (tag) {
                postInvalidateDelayed(10)
            }
        }
    }

    /**
     * When not clicked, a blue pill the size of the background hides it fully. When clicked, only
     * a light circle of diameter btnHeight sits at the left end (centre and radius 16dp for height
     * 32), and the pale background shows to its right.
     */
    private fun drawSecond(canvas: Canvas) {
        if (!isClicked) {
            paint4.color = color3784FB
            canvas.drawRoundRect(0f, 0f, unit * btnWitch, unit * btnHeight, round, round, paint4)
        }else{
            paint4.color=colorDCE9FE
            canvas.drawCircle((unit* (btnHeight / 2)), (unit * (btnHeight / 2)), (unit* (btnHeight / 2)), paint4)
        }
    }

    /**
     * btnHeight / 2 and btnHeight / 3 are integer divisions done before the float factor. With
     * height 32, the white dot has radius 10 * 0.7 = 7dp inside a 10dp ring, and the red square
     * spans 11.2dp to 20.8dp on both axes.
     */
    private fun drawThird(canvas: Canvas) {
        if (!isClicked) {
            paint2.color=whiteColor
            paint3.color=color5F9DFB
            canvas.drawCircle((unit* (btnHeight / 2)), (unit * (btnHeight / 2)), (unit* (btnHeight / 3 *0.7f)), paint2)
            canvas.drawCircle((unit* (btnHeight / 2)), (unit * (btnHeight / 2)), (unit* (btnHeight / 3)), paint3)
        }else{
            paint2.color=colorFF2727
            paint3.color=whiteColor
            canvas.drawRoundRect((unit* (btnHeight / 2*0.7f)), (unit * (btnHeight / 2*0.7f)), (unit* (btnHeight / 2 *1.3f)), (unit * (btnHeight / 2 *1.3f)), round1, round1, paint2)
            canvas.drawCircle((unit* (btnHeight / 2)), (unit * (btnHeight / 2)), (unit* (btnHeight / 3)), paint3)
        }
    }

    private fun drawBottom(canvas: Canvas) {
        canvas.drawRoundRect(0f, 0f, unit * btnWitch, unit * btnHeight, round, round, paint1)
    }
    /**
     * invalidate makes onDraw run again so the new state appears.
     */
    fun setIsClicked(isClick:Boolean){
        isClicked=isClick
        invalidate()
    }

}
