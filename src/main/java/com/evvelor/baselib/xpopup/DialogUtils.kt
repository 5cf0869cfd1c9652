package com.evvelor.baselib.xpopup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.evvelor.baselib.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The app's dialogs: confirm dialogs with buttons side by side (Hori) or stacked (Vertical), the
 * global loading popup, the VIP expired popup and the bubble menu. Text arguments take a string
 * resource id, a String, or 0/null to leave that part out.
 */
object DialogUtils {

    private var globalLoading: BasePopupView? = null

    private fun str(context: Context, value: Any?): String? = when (value) {
        null -> null
        is Int -> if (value == 0) null else context.getString(value)
        is CharSequence -> value.toString()
        else -> value.toString()
    }

    private fun str(context: Context, res: Int, str: String?): String? = str ?: str(context, res)

    /** The first value that is set: not null and not the resource id 0. */
    private fun pick(vararg values: Any?): Any? = values.firstOrNull { it != null && it != 0 }

    private fun showConfirm(
        context: Context,
        title: String?,
        content: String?,
        leftBtn: String?,
        rightBtn: String?,
        rightClick: (() -> Unit)?,
        leftClick: (() -> Unit)?,
        vertical: Boolean,
        dismissOnTouchOutside: Boolean,
        contentTextSize: Float = 0f,
        autoDismissMillis: Long = 0L
    ): BasePopupView {
        // A dialog always keeps one button to close it.
        val right = if (leftBtn == null && rightBtn == null) context.getString(R.string.confirm) else rightBtn
        val popup = ConfirmPopup(context, title, content, leftBtn, right, rightClick, leftClick, vertical, contentTextSize)
        val shown = XPopup.Builder(context)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .dismissOnBackPressed(dismissOnTouchOutside)
            .asCustom(popup)
            .show()
        if (autoDismissMillis > 0) shown.postDelayed({ shown.dismiss() }, autoDismissMillis)
        return shown
    }

    /**
     * Title, content and button texts as string resources or Strings (0 or null hides one). Without
     * a left button only the right one shows.
     */
    @JvmStatic
    fun showCustomizeConfirmHoriDialog(
        context: Context,
        titleRes: Any?,
        contentRes: Any?,
        leftBtnRes: Any?,
        rightBtnRes: Any?,
        rightClickListener: () -> Unit,
        leftClickListener: (() -> Unit)? = null,
        isSingleButton: Boolean = false,
        contentTextSize: Float = 0f,
        dismissOnTouchOutside: Boolean = true
    ): BasePopupView {
        return showConfirm(
            context, str(context, titleRes), str(context, contentRes),
            if (isSingleButton) null else str(context, leftBtnRes), str(context, rightBtnRes),
            rightClickListener, leftClickListener, false, dismissOnTouchOutside, contentTextSize
        )
    }

    /**
     * As above, with a String for title or content when it is not null.
     */
    @JvmStatic
    fun showCustomizeConfirmHoriDialog(
        context: Context,
        titleRes: Int,
        title: String?,
        contentRes: Int,
        content: String?,
        leftBtnRes: Int,
        rightBtnRes: Int,
        cb: () -> Unit,
        leftCb: (() -> Unit)? = null
    ): BasePopupView {
        return showConfirm(
            context, str(context, titleRes, title), str(context, contentRes, content),
            str(context, leftBtnRes), str(context, rightBtnRes), cb, leftCb, false, true
        )
    }

    /**
     * The named form. The screens name the same parts differently, so each part has several
     * names: the first one given is used. Texts are string resource ids or Strings; buttons without
     * a text read Cancel and Confirm. The context may come as context, activity or requireContext.
     */
    @JvmStatic
    fun showCustomizeConfirmHoriDialog(
        context: Context? = null,
        title: Any? = null,
        content: Any? = null,
        highlightConfirm: Boolean = false,
        activity: Context? = null,
        requireContext: Context? = null,
        // title
        titleText: Any? = null, titleId: Any? = null,
        // message
        contentId: Any? = null, message: Any? = null, msg: Any? = null, msgId: Any? = null,
        messageStr: Any? = null, messageText: Any? = null, description: Any? = null, desc: Any? = null,
        text: Any? = null, stringResId: Any? = null, contentTextId: Any? = null, contentRes: Any? = null,
        messageResRight: Any? = null, hint: Any? = null,
        // left (cancel) button text
        leftBtnId: Any? = null, buttonLeftTxt: Any? = null, cancelBtText: Any? = null, leftBtn: Any? = null,
        cancel: Any? = null, cancelBtnStrId: Any? = null, negText: Any? = null, cancelText: Any? = null,
        cancelBtnTextId: Any? = null, btn2String: Any? = null, negativeText: Any? = null, cancelStr: Any? = null,
        cancelTextId: Any? = null, negBtnText: Any? = null, cancelTitle: Any? = null, cancelBtn: Any? = null,
        cancelId: Any? = null, cancelRes: Any? = null, positiveRes: Any? = null,
        // right (confirm) button text
        rightBtnId: Any? = null, buttonRightTxt: Any? = null, confirmBtText: Any? = null, rightBtn: Any? = null,
        confirm: Int = 0, confirmBtnStrId: Any? = null, posText: Any? = null, confirmText: Any? = null,
        confirmBtnTextId: Any? = null, btn1String: Any? = null, positiveText: Any? = null, commitStr: Any? = null,
        commitTextId: Any? = null, posBtnText: Any? = null, confirmTitle: Any? = null, confirmBtn: Any? = null,
        confirmId: Any? = null, confirmRes: Any? = null, conformText: Any? = null, negativeRes: Any? = null,
        // right (confirm) button action
        rightListener: (() -> Unit)? = null, buttonRight: (() -> Unit)? = null, confirmCallback: (() -> Unit)? = null,
        onConfirmClick: (() -> Unit)? = null, onConfirm: (() -> Unit)? = null, okClickCallback: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null, posListener: (() -> Unit)? = null, onConfirmAction: (() -> Unit)? = null,
        confirmAction: (() -> Unit)? = null, onClickBtn1: (() -> Unit)? = null, onPositive: (() -> Unit)? = null,
        commitClick: (() -> Unit)? = null, confirmListener: (() -> Unit)? = null, callback: (() -> Unit)? = null,
        conform: (() -> Unit)? = null, confirmBlock: (() -> Unit)? = null, posCb: (() -> Unit)? = null,
        // left (cancel) button action
        cancelCallback: (() -> Unit)? = null, negCb: (() -> Unit)? = null
    ): BasePopupView {
        val ctx = context ?: activity ?: requireContext
            ?: throw IllegalArgumentException("showCustomizeConfirmHoriDialog needs a context")
        val contentValue = pick(
            content, contentId, message, msg, msgId, messageStr, messageText, description, desc, text,
            stringResId, contentTextId, contentRes, messageResRight, hint
        )
        val left = pick(
            leftBtnId, buttonLeftTxt, cancelBtText, leftBtn, cancel, cancelBtnStrId, negText, cancelText,
            cancelBtnTextId, btn2String, negativeText, cancelStr, cancelTextId, negBtnText, cancelTitle, cancelBtn,
            cancelId, cancelRes, positiveRes
        ) ?: R.string.cancel
        val right = pick(
            rightBtnId, buttonRightTxt, confirmBtText, rightBtn, confirm, confirmBtnStrId, posText, confirmText,
            confirmBtnTextId, btn1String, positiveText, commitStr, commitTextId, posBtnText, confirmTitle, confirmBtn,
            confirmId, confirmRes, conformText, negativeRes
        ) ?: R.string.confirm
        val rightClick = listOf(
            rightListener, buttonRight, confirmCallback, onConfirmClick, onConfirm, okClickCallback, onCancelClick,
            posListener, onConfirmAction, confirmAction, onClickBtn1, onPositive, commitClick, confirmListener,
            callback, conform, confirmBlock, posCb
        ).firstOrNull { it != null }
        return showConfirm(
            ctx, str(ctx, pick(title, titleText, titleId)), str(ctx, contentValue), str(ctx, left), str(ctx, right),
            rightClick, cancelCallback ?: negCb, false, true
        )
    }

    /**
     * The named form whose confirm button action is passed as confirm.
     */
    @JvmStatic
    fun showCustomizeConfirmHoriDialog(
        context: Context,
        title: Any? = null,
        content: Any? = null,
        message: Any? = null,
        leftBtn: Any? = null,
        rightBtn: Any? = null,
        cancelBtn: Any? = null,
        confirmBtn: Any? = null,
        confirm: () -> Unit
    ): BasePopupView {
        return showConfirm(
            context, str(context, title), str(context, pick(content, message)),
            str(context, pick(leftBtn, cancelBtn) ?: R.string.cancel),
            str(context, pick(rightBtn, confirmBtn) ?: R.string.confirm), confirm, null, false, true
        )
    }

    /**
     * The landscape pages' dialog. With [outGoing] it may be closed by touching outside.
     */
    @JvmStatic
    fun showCustomizeConfirmHoriDialogLand(
        context: Context,
        titleRes: Int,
        title: String?,
        contentRes: Int,
        content: String?,
        leftBtnRes: Int,
        rightBtnRes: Int,
        confirmListener: () -> Unit,
        outGoing: Boolean = false
    ): BasePopupView {
        return showConfirm(
            context, str(context, titleRes, title), str(context, contentRes, content),
            str(context, leftBtnRes), str(context, rightBtnRes), confirmListener, null, false, outGoing
        )
    }

    /**
     * The landscape dialog in named form; [buttonText] is the confirming button.
     */
    @JvmStatic
    fun showCustomizeConfirmHoriDialogLand(
        context: Context,
        title: Any? = null,
        content: Any? = null,
        buttonText: Any? = null,
        confirmListener: (() -> Unit)? = null,
        isSingleButton: Boolean = false
    ): BasePopupView {
        return showConfirm(
            context, str(context, title), str(context, content),
            if (isSingleButton) null else str(context, R.string.cancel),
            str(context, buttonText ?: R.string.confirm), confirmListener, null, false, true
        )
    }

    /**
     * Stacked buttons. Each text is a string resource id, a String, or 0/null to hide it.
     */
    @JvmStatic
    fun showCustomizeConfirmVerticalDialog(
        context: Context,
        title: Any?,
        content: Any?,
        leftBtn: Any?,
        rightBtn: Any?,
        rightBlock: (() -> Unit)? = null,
        leftBlock: (() -> Unit)? = null,
        isSingleButton: Boolean = false,
        contentTextSize: Float = 0f,
        dismissOnTouchOutside: Boolean = true
    ): BasePopupView {
        return showConfirm(
            context, str(context, title), str(context, content),
            if (isSingleButton) null else str(context, leftBtn),
            str(context, rightBtn), rightBlock, leftBlock, true, dismissOnTouchOutside, contentTextSize
        )
    }

    /**
     * As above with resource ids, and a String for title or content when it is not null.
     */
    @JvmStatic
    fun showCustomizeConfirmVerticalDialog(
        context: Context,
        titleRes: Int,
        title: String?,
        contentRes: Int,
        content: String?,
        leftBtnRes: Int = 0,
        rightBtnRes: Int = 0,
        rightBlock: (() -> Unit)? = null,
        leftBlock: (() -> Unit)? = null,
        isSingleButton: Boolean = false,
        confirmAction: (() -> Unit)? = null,
        cancelable: Boolean = true
    ): BasePopupView {
        return showConfirm(
            context, str(context, titleRes, title), str(context, contentRes, content),
            if (isSingleButton) null else str(context, leftBtnRes), str(context, rightBtnRes),
            rightBlock ?: confirmAction, leftBlock, true, cancelable
        )
    }

    /**
     * Two texts for the buttons and two actions, the cancel one possibly given after the call.
     */
    @JvmStatic
    fun showCustomizeConfirmVerticalDialog(
        context: Context,
        title: Any?,
        content: Any?,
        cancleStr: Any?,
        confirmStr: Any?,
        confirmBlock: () -> Unit,
        cancelBlock: () -> Unit
    ): BasePopupView {
        return showConfirm(
            context, str(context, title), str(context, content), str(context, cancleStr),
            str(context, confirmStr), confirmBlock, cancelBlock, true, true
        )
    }

    /**
     * The named form of the stacked dialog. Each part has the several names the screens use: the
     * first one given is used. Buttons without a text read Cancel and Confirm; the cancel button is
     * left out when asked to (isHideCancel, hideCancel, hideLeftBtn, singleButton, isSingleButton,
     * isShowOne). A dialog with only one text shows it as the message.
     */
    @JvmStatic
    fun showCustomizeConfirmVerticalDialog(
        context: Context? = null,
        title: Any? = null,
        content: Any? = null,
        isHideCancel: Boolean = false,
        act: Context? = null,
        ct: Context? = null,
        // title
        title2: Any? = null, titleTxt: Any? = null, titleRes: Any? = null,
        // message
        contentRes: Any? = null, message: Any? = null, dlContentRes: Any? = null, msgRes: Any? = null,
        tips: Any? = null, contentStringId: Any? = null, left: Any? = null, contentTxt: Any? = null,
        contentResId: Any? = null, string: Any? = null, messageStr: Any? = null, dialogMessage: Any? = null,
        // left (cancel) button text
        btnLeftRes: Any? = null, cancelRes: Any? = null, cancel: Any? = null, btnLeftText: Any? = null,
        button1: Any? = null,
        // right (confirm) button text
        btnRightRes: Any? = null, confirmRes: Any? = null, rightString: Any? = null, confirm: Any? = null,
        ok: Any? = null, confirmText: Any? = null, confirmStrId: Any? = null, buttonText2: Any? = null,
        confirmBtn: Any? = null, btnRightText: Any? = null, button2: Any? = null, okMess: Any? = null,
        // right (confirm) button action
        rightBlock: (() -> Unit)? = null, confirmListener: (() -> Unit)? = null, cb: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null, confirmAction: (() -> Unit)? = null,
        confirmClickListener: (() -> Unit)? = null, onConfirmClick: (() -> Unit)? = null,
        returnClick: (() -> Unit)? = null, confirmCallback: (() -> Unit)? = null,
        btnRightOnClick: (() -> Unit)? = null,
        // left (cancel) button action
        leftBlock: (() -> Unit)? = null, leftAction: (() -> Unit)? = null, cancelAction: (() -> Unit)? = null,
        btnLeftOnClick: (() -> Unit)? = null, onCancel: (() -> Unit)? = null,
        // single button
        hideCancel: Boolean = false, hideLeftBtn: Boolean = false, singleButton: Boolean = false,
        isSingleButton: Boolean = false, isShowOne: Boolean = false, hasCancelButton: Boolean = true,
        // closing
        cancelable: Boolean = true, isCancelOutside: Boolean = true, isAutoDismiss: Boolean = false,
        isCenter: Boolean = true
    ): BasePopupView {
        val ctx = context ?: act ?: ct
            ?: throw IllegalArgumentException("showCustomizeConfirmVerticalDialog needs a context")
        var titleValue = pick(title, title2, titleTxt, titleRes)
        var contentValue = pick(
            content, contentRes, message, dlContentRes, msgRes, tips, contentStringId, left, contentTxt,
            contentResId, string, messageStr, dialogMessage
        )
        if (contentValue == null) {
            contentValue = titleValue
            titleValue = null
        }
        val single = isHideCancel || hideCancel || hideLeftBtn || singleButton || isSingleButton || isShowOne ||
            !hasCancelButton
        val leftText = if (single) null else pick(btnLeftRes, cancelRes, cancel, btnLeftText, button1) ?: R.string.cancel
        val rightText = pick(
            btnRightRes, confirmRes, rightString, confirm, ok, confirmText, confirmStrId, buttonText2, confirmBtn,
            btnRightText, button2, okMess
        ) ?: R.string.confirm
        val rightClick = listOf(
            rightBlock, confirmListener, cb, onConfirm, confirmAction, confirmClickListener, onConfirmClick,
            returnClick, confirmCallback, btnRightOnClick
        ).firstOrNull { it != null }
        val leftClick = listOf(leftBlock, leftAction, cancelAction, btnLeftOnClick, onCancel).firstOrNull { it != null }
        return showConfirm(
            ctx, str(ctx, titleValue), str(ctx, contentValue), str(ctx, leftText), str(ctx, rightText),
            rightClick, leftClick, true, cancelable && isCancelOutside,
            autoDismissMillis = if (isAutoDismiss) 3000L else 0L
        )
    }

    /**
     * One loading popup for the whole app; a second call replaces the first.
     */
    @JvmStatic
    @JvmOverloads
    fun showGlobalLoading(activity: Activity, text: String = "", statusBarLightMode: Boolean = false): BasePopupView {
        closeGlobalLoading()
        val popup = XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(statusBarLightMode)
            .asCustom(LoadingPopup(activity, 0, text))
            .show()
        globalLoading = popup
        return popup
    }

    @JvmStatic
    fun closeGlobalLoading() {
        globalLoading?.dismiss()
        globalLoading = null
    }

    @JvmStatic
    fun getGlobalLoading(): BasePopupView? = globalLoading

    /**
     * A popup showing [layoutId]. [cancelable] lets touch outside and back close it.
     */
    @JvmStatic
    @JvmOverloads
    fun showLoadingDialog(
        activity: Activity,
        layoutId: Int,
        cancelable: Boolean,
        borderRadius: Float = 0f,
        hasShadowBg: Boolean = false,
        isViewMode: Boolean = false,
        statusBarLightMode: Boolean = false
    ): BasePopupView {
        return XPopup.Builder(activity)
            .dismissOnTouchOutside(cancelable)
            .dismissOnBackPressed(cancelable)
            .hasShadowBg(hasShadowBg || statusBarLightMode)
            .isViewMode(isViewMode)
            .borderRadius(borderRadius)
            .asCustom(LoadingPopup(activity, layoutId, null))
            .show()
    }

    @JvmStatic
    fun showVipExpiredDialog(activity: Activity, img: String, onClickRenew: () -> Unit): BasePopupView {
        val popup = VipExpiredPopup(activity)
        popup.setData(img, onClickRenew)
        return XPopup.Builder(activity).asCustom(popup).show()
    }

    /**
     * A bubble menu next to [view]; [bgColor] is a colour resource.
     */
    @JvmStatic
    @JvmOverloads
    fun showCustomAttachDialog(
        activity: Activity,
        view: View,
        list: Array<String>,
        imageList: IntArray?,
        onItemClick: (Int) -> Unit,
        bgColor: Int = R.color.color_white,
        ifLowApi23: Boolean = false,
        allShadow: Boolean = false
    ): BasePopupView {
        return XPopup.Builder(activity)
            .atView(view)
            .hasShadowBg(allShadow)
            .asCustom(CustomBubbleAttachPopup(activity, list, imageList, bgColor, onItemClick))
            .show()
    }

    @SuppressLint("ViewConstructor")
    private class ConfirmPopup(
        context: Context,
        private val title: String?,
        private val content: String?,
        private val leftBtn: String?,
        private val rightBtn: String?,
        private val rightClick: (() -> Unit)?,
        private val leftClick: (() -> Unit)?,
        private val vertical: Boolean,
        private val contentTextSize: Float
    ) : CenterPopupView(context) {

        private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

        override fun onCreate() {
            super.onCreate()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(dp(20f), dp(20f), dp(20f), dp(16f))
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = dp(12f).toFloat()
                }
            }
            title?.let {
                root.addView(TextView(context).apply {
                    text = it
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(Color.BLACK)
                })
            }
            content?.let {
                root.addView(TextView(context).apply {
                    text = it
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, if (contentTextSize > 0f) contentTextSize else 15f)
                    setTextColor(Color.DKGRAY)
                    setPadding(0, dp(12f), 0, 0)
                })
            }
            val buttons = LinearLayout(context).apply {
                orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                setPadding(0, dp(20f), 0, 0)
            }
            fun button(label: String, primary: Boolean, action: (() -> Unit)?): TextView = TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(dp(8f), dp(10f), dp(8f), dp(10f))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(if (primary) Color.parseColor("#3784FB") else Color.GRAY)
                setOnClickListener {
                    dismiss()
                    action?.invoke()
                }
            }
            val lp = if (vertical) LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            else LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            // Stacked buttons put the confirming one on top.
            if (vertical) {
                rightBtn?.let { buttons.addView(button(it, true, rightClick), lp) }
                leftBtn?.let { buttons.addView(button(it, false, leftClick), lp) }
            } else {
                leftBtn?.let { buttons.addView(button(it, false, leftClick), lp) }
                rightBtn?.let { buttons.addView(button(it, true, rightClick), lp) }
            }
            if (buttons.childCount > 0) root.addView(buttons)
            centerPopupContainer.addView(root)
        }
    }

    @SuppressLint("ViewConstructor")
    private class LoadingPopup(context: Context, private val layoutId: Int, private val text: String?) :
        CenterPopupView(context) {

        override fun getImplLayoutId(): Int = layoutId

        override fun onCreate() {
            super.onCreate()
            if (layoutId != 0) return
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(40, 40, 40, 40)
            }
            root.addView(ProgressBar(context))
            if (!text.isNullOrEmpty()) {
                root.addView(TextView(context).apply {
                    this.text = this@LoadingPopup.text
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                })
            }
            centerPopupContainer.addView(root)
        }
    }
}

/**
 * DialogUtils.showCustomizeConfirmHoriDialog for callers that import it as a function.
 */
fun showCustomizeConfirmHoriDialog(
    context: Context,
    titleRes: Int,
    contentRes: Int,
    leftBtnRes: Int,
    rightBtnRes: Int,
    rightClickListener: () -> Unit,
    leftClickListener: (() -> Unit)? = null
): BasePopupView = DialogUtils.showCustomizeConfirmHoriDialog(
    context, titleRes, contentRes, leftBtnRes, rightBtnRes, rightClickListener, leftClickListener
)

/**
 * The named form of DialogUtils.showCustomizeConfirmHoriDialog for callers that import it as a function.
 */
fun showCustomizeConfirmHoriDialog(
    context: Context,
    title: Any? = null,
    buttonLeftTxt: Any? = null,
    buttonRightTxt: Any? = null,
    buttonRight: (() -> Unit)? = null
): BasePopupView = DialogUtils.showCustomizeConfirmHoriDialog(
    context = context, title = title, buttonLeftTxt = buttonLeftTxt, buttonRightTxt = buttonRightTxt,
    buttonRight = buttonRight
)
