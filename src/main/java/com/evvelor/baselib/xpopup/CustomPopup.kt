/*
 * A center popup whose overrides all defer to CenterPopupView, so its layout, animation and size
 * limits are those of the base class.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView

class CustomPopup(context: Context) : CenterPopupView(context) {

    /**
     * No layout id of its own is supplied here; the content depends on what the base returns.
     */
    override fun getImplLayoutId(): Int {
        return super.getImplLayoutId()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupWidth(): Int {
        return super.getPopupWidth()
    }

    override fun getPopupHeight(): Int {
        return super.getPopupHeight()
    }
}
