/*
 * Builds a reusable title bar: at construction it reads its XML attributes (center title,
 * background color, whether the right icon and the back button show), then inflates its layout
 * into itself and wires up the child views. By default the back area finishes the hosting
 * Activity, and the right area passes RemoteLinkerSupportActivity to jumpToActivity. The public
 * setters look up the inflated children by id, which works because the init block has already
 * inflated the layout.
 */
package com.evvelor.remotelinkerlib.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.activity.RemoteLinkerSupportActivity
import com.evvelor.remotelinkerlib.utils.jumpToActivity
import com.evvelor.remotelinkerlib.utils.setVisiableByBoolean

/**
 * @describe： 通用的标题栏
 *
 */


class NormalTitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    init {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {

        // Any attribute not set in XML falls back to the default given in its getter below.
        val typeArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.NormalTitleView
        );
        // This is null when the attribute is absent, so the center text stays empty.
        val title = typeArray.getString(R.styleable.NormalTitleView_centerTitleContent)
        val bgColor = typeArray.getColor(
            R.styleable.NormalTitleView_titleBgColor,
            resources.getColor(R.color.color3A86D6)
        )
        val isShowRightIcon =
            typeArray.getBoolean(R.styleable.NormalTitleView_isShowRightIcon, false)
        val isShowLeftComebackIcon =
            typeArray.getBoolean(R.styleable.NormalTitleView_isShowLeftComebackIcon, true)

        typeArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.remotelinker_normal_title_view, this)
        // The default back action casts the context to Activity, so the view must be hosted with
        // an Activity context; setOnClickBackLitener replaces this listener.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            (context as Activity).finish()
        }

        // This runs after the click listener is set because setOnClickListener makes a view
        // clickable again, so this order lets a hidden back button stay unclickable.
        setComeBackIconVisiable(isShowLeftComebackIcon)

        setVisiableByBoolean(findViewById(R.id.rl_right), isShowRightIcon)

        findViewById<RelativeLayout>(R.id.rl_right).setOnClickListener {
            context?.jumpToActivity(RemoteLinkerSupportActivity::class.java)
        }

        findViewById<TextView>(R.id.tv_center_text).text = title
        findViewById<RelativeLayout>(R.id.layout_container).setBackgroundColor(bgColor)
    }


    /**
     * 设置右侧按钮的图片
     */
    fun setRightIconResId(iconResId: Int = R.drawable.right_question_icon) {
        findViewById<ImageView>(R.id.iv_right_icon).setImageResource(iconResId)
    }

    /**
     * 设置返回按钮的可见性
     */
    fun setComeBackIconVisiable(isVisiable: Boolean = true) {
        if (isVisiable) {
            findViewById<LinearLayout>(R.id.ll_back).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.ll_back).isClickable = true
        } else {
            // INVISIBLE hides the back area while still keeping its space in the layout.
            findViewById<LinearLayout>(R.id.ll_back).visibility = INVISIBLE
            findViewById<LinearLayout>(R.id.ll_back).isClickable = false
        }
    }


    /**
     * 设置标题
     */
    fun setTitleContent(title: String) {
        findViewById<TextView>(R.id.tv_center_text)?.text = title
    }


    /**
     * 点击返回键按钮回调
     */
    fun setOnClickBackLitener(listener: () -> Unit) {
        findViewById<LinearLayout>(R.id.ll_back)
            .setOnClickListener() {
                listener()
            }
    }

}
