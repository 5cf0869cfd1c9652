/*
 * Shows a centered popup warning that VIP is about to expire. It displays a remaining-day count
 * and an image, plus renew and cancel buttons. setData must run before the popup is created,
 * because onCreate reads img, which is lateinit.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.singleClick

class VipWillExpirePopup(context: Context) : CenterPopupView(context) {
    private lateinit var tvDay: AppCompatTextView
    private lateinit var tvImg: AppCompatImageView
    private lateinit var renew: AppCompatTextView
    private lateinit var cancel: AppCompatTextView

    private var onClickRenew: (() -> Unit)? = null

    private var day: Int = 0
    private lateinit var img: String

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_will_expire
    }

    override fun onCreate() {
        super.onCreate()

        tvDay = findViewById(R.id.day)
        tvImg = findViewById(R.id.img)
        renew = findViewById(R.id.renew)
        cancel = findViewById(R.id.cancel)

        // Shows day as a plain number. It stays 0 if setData never set it.
        tvDay.text = day.toString()
        // Coil loads img as given, with no locale handling.
        tvImg.load(img)

        // The popup dismisses before the optional renew callback runs.
        renew.singleClick {
            dismiss()
            onClickRenew?.invoke()
        }

        cancel.singleClick {
            dismiss()
        }

    }

    /**
     * This stores values only. onCreate reads them later, so calling this after creation does not
     * update the views already shown.
     */
    fun setData(day: Int, img: String, onClickRenew: () -> Unit) {
        this.day = day
        this.img = img
        this.onClickRenew = onClickRenew
    }
}
