/*
 * A center popup that loads an image from a URL and can show a time label, with close and image
 * clicks going to callbacks from the caller. setData must run before the popup is created, since
 * onCreate reads coverUrl and time only once.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.singleClick

class VipAdPopup(context: Context) : CenterPopupView(context) {
    private lateinit var close: ImageButton
    private lateinit var cover: AppCompatImageView
    private var coverUrl: String? = null
    private var clickPicture: (() -> Unit)? = null
    private var onClickDismiss: (() -> Unit)? = null
    private var time : String? = null
    private lateinit var tvTime : AppCompatTextView
    override fun getImplLayoutId() = R.layout.dialog_history_ad_1

    override fun onCreate() {
        super.onCreate()

        close = findViewById(R.id.dialog_ad_close)
        close.singleClick {
            // Closing dismisses the popup itself before notifying onClickDismiss.
            dismiss()
            onClickDismiss?.invoke()
        }
        cover = findViewById(R.id.dialog_ad_cover)
        Coil.imageLoader(cover.context).enqueue(
            ImageRequest.Builder(cover.context)
                .data(coverUrl)
                .target(cover)
                .build()
        )

        cover.singleClick {
            clickPicture?.invoke()
        }
        // The label is only looked up and shown when time is non-null. Otherwise tvTime stays
        // unassigned and must not be read.
        time?.let {
            tvTime = findViewById(R.id.time)
            tvTime.isVisible = true
            tvTime.text = it
        }
    }

    fun setData(coverUrl: String, time : String?, clickPicture: (() -> Unit), onClickDismiss: (() -> Unit)) {
        this.coverUrl = coverUrl
        this.time = time
        this.clickPicture = clickPicture
        this.onClickDismiss = onClickDismiss
    }
}
