package com.evvelor.remotelinkerlib.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ActivityUtils

/**
 * Dialog that fills the screen with its layout on a transparent window. Without a context it opens
 * on the activity that is on top. The layout is set at construction when its id is already known,
 * so setters of a subclass can reach its views before show(), else when the dialog is first
 * created; initView runs when the dialog is first created.
 */
abstract class BaseFullScreenDialog(context: Context = ActivityUtils.getTopActivity()) : Dialog(context) {

    abstract val isCanceledOnTouchOutSide: Boolean
    abstract val dialogLayoutId: Int

    abstract fun initView()

    private var contentSet = false

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialogLayoutId != 0) {
            setContentView(dialogLayoutId)
            contentSet = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!contentSet) {
            setContentView(dialogLayoutId)
            contentSet = true
        }
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setCanceledOnTouchOutside(isCanceledOnTouchOutSide)
        initView()
    }
}
