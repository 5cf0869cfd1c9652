/*
 * Shows a centered popup telling the user their VIP has expired, with a language-specific image
 * and renew and cancel buttons. setData has to run before the popup is created, because onCreate
 * reads the lateinit img and builds the image path from it.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils

class VipExpiredPopup(context: Context) : CenterPopupView(context) {

    private lateinit var tvImg: AppCompatImageView
    private lateinit var renew: AppCompatTextView
    private lateinit var cancel: AppCompatTextView
    private var onClickRenew: (() -> Unit)? = null

    /**
     * Set only by setData. An empty value skips loading the image.
     */
    private lateinit var img: String

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_expired
    }

    override fun onCreate() {
        super.onCreate()

        tvImg = findViewById(R.id.img)
        renew = findViewById(R.id.renew)
        cancel = findViewById(R.id.cancel)

        if (img.isNotEmpty()) {
            // Only the part before the first underscore is kept. For example, "banner_en.png" with
            // a zh-TW locale becomes "banner_zh-Hant.png", and with an en locale it becomes
            // "banner_en.png".
            val prefix = img.split("_")
            val locale = TimeUtils.getLocale()
            // Traditional Chinese (Taiwan) images carry a "-Hant" suffix after the language
            val country = if (locale.language == "zh" && locale.country.equals(
                    "TW",
                    true
                )
            ) "-Hant" else ""
            val lang = locale.language + country
            // Coil loads the built string as the image source.
            tvImg.load(StringBuilder().apply {
                append(prefix[0] + "_")
                append(lang)
                append(".png")
            }.toString())
        }


        // The popup dismisses before the optional renew callback runs. With no callback set, the
        // button only closes the popup.
        renew.singleClick {
            dismiss()
            onClickRenew?.invoke()
        }

        cancel.singleClick {
            dismiss()
        }

    }

    fun setData(img: String, onClickRenew: () -> Unit) {
        this.img = img
        this.onClickRenew = onClickRenew
    }
}
