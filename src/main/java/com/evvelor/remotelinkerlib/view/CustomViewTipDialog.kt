/*
 * A configurable confirm/cancel tip dialog. The primary constructor only applies the fullscreen
 * theme. The secondary constructor does all the setup: it inflates the tip layout, stretches a
 * transparent window over the screen, and fills in the message, button labels and colors. It also
 * decides whether the right button and its divider show, and gives each button a state background
 * built from rounded drawables. Each button runs its optional listener and then dismisses the
 * dialog.
 */
package com.evvelor.remotelinkerlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.utils.createDrawable
import com.evvelor.remotelinkerlib.utils.createSelectorDrawable

open class CustomViewTipDialog constructor(
    context: Context, themeResId: Int = R.style.RemoteLinkerFullscreenDialogStyle
) : Dialog(context, themeResId) {
    /**
     * Every option has a default: sure/cancel labels from resources, no listeners, two buttons,
     * and the 999999 and 007AFF text colors.
     */
    constructor(
        context: Context,
        msg: String = "",
        leftTextString: String = Utils.getApp().getString(R.string.remote_linker_model_sure),
        rightTextString: String = Utils.getApp().getString(R.string.remote_linker_model_cancel),
        leftListener: (() -> Unit)? = null,
        rightListener: (() -> Unit)? = null,
        isSingleOption: Boolean = false,
        leftTextColor: Int = context.resources.getColor(R.color.color999999),
        rightTextColor: Int = context.resources.getColor(R.color.color007AFF)
    ) : this(context, R.style.RemoteLinkerFullscreenDialogStyle) {
        // The no-title feature is requested before setContentView, because window features must be
        // set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.remote_linker_normal_tip_layout)
        // Unlike the other dialogs here, a tap outside this one cancels it.
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            // The transparent window background lets the layout's own shapes show, and
            // MATCH_PARENT on both axes makes the window cover the screen.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
        // In single-option mode the right button and the view_middle divider are hidden, so only
        // the left button remains.
        if (isSingleOption) {
            findViewById<TextView>(R.id.tv_right).visibility = View.GONE
            findViewById<View>(R.id.view_middle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
            findViewById<View>(R.id.view_middle).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_msg).text = msg
        findViewById<TextView>(R.id.tv_left).text = leftTextString
        findViewById<TextView>(R.id.tv_right).text = rightTextString
        // Each listener runs before dismiss, and a null listener just closes the dialog.
        findViewById<TextView>(R.id.tv_left).setOnClickListener {
            leftListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            rightListener?.invoke()
            dismiss()
        }

        //生成背景选择器
        val mFillColor_FFFFFF = Color.WHITE
        // Gray is the fill of the pressed-state drawables, and white is the fill of the normal
        // ones.
        val fillColorGray = context.resources.getColor(R.color.Gray)
        val cornerRadius0 = 0f
        // dp2px scales by screen density, so 14dp becomes about 42 px at density 3.0.
        val cornerRadius1 = ConvertUtils.dp2px(14f).toFloat()
        val cornerRadius2 = ConvertUtils.dp2px(14f).toFloat()

        //生成正常的背景
        val normalFFFFFF: Drawable = createDrawable(
            mFillColor_FFFFFF,
            cornerRadius0,
            cornerRadius0,
            cornerRadius0,
            cornerRadius0,
            if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else cornerRadius0,
            if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else cornerRadius0,
            cornerRadius1,
            cornerRadius2
        )
        //生成按下的背景
        val pressedGray: Drawable =
            createDrawable(
                fillColorGray,
                cornerRadius0,
                cornerRadius0,
                cornerRadius0,
                cornerRadius0,
                if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else cornerRadius0,
                if (isSingleOption) ConvertUtils.dp2px(14f).toFloat() else cornerRadius0,
                cornerRadius1,
                cornerRadius2
            )

        //生成正常的背景
        val normalTransparent: Drawable =
            createDrawable(
                mFillColor_FFFFFF,
                cornerRadius0,
                cornerRadius0,
                cornerRadius0,
                cornerRadius0,
                ConvertUtils.dp2px(14f).toFloat(),
                ConvertUtils.dp2px(14f).toFloat()
            )
        //生成按下的背景
        val pressedTransparent: Drawable = createDrawable(
            fillColorGray,
            cornerRadius0,
            cornerRadius0,
            cornerRadius0,
            cornerRadius0,
            ConvertUtils.dp2px(14f).toFloat(),
            ConvertUtils.dp2px(14f).toFloat()
        )

        // The left drawables pass a fill color and eight floats. The fifth and sixth floats are
        // 14dp only in single-option mode, and the seventh and eighth are always 14dp. The right
        // drawables pass only six floats, with 14dp in the last two. Each button gets a selector
        // built from its normal and pressed pair.
        val drawableLeft = createSelectorDrawable(normalFFFFFF, pressedGray)

        val drawableRight: Drawable = createSelectorDrawable(normalTransparent, pressedTransparent)
        findViewById<TextView>(R.id.tv_left).background = drawableLeft
        findViewById<TextView>(R.id.tv_right).background = drawableRight
        // Text colors are applied last, after the backgrounds.
        findViewById<TextView>(R.id.tv_left).setTextColor(leftTextColor)
        findViewById<TextView>(R.id.tv_right).setTextColor(rightTextColor)
    }
}
