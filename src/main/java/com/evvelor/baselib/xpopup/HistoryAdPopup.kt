/*
 * A center popup showing an image from a URL and a close button, each wired to a callback from the
 * caller. setData has to run before the popup is created, because onCreate reads coverUrl once to
 * start an asynchronous Coil load.
 */
package com.evvelor.baselib.xpopup

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.R
import com.evvelor.common.util.kt.singleClick

class HistoryAdPopup(context: Context) : CenterPopupView(context) {
    private lateinit var close: ImageButton
    private lateinit var cover: ImageView
    private var coverUrl: String? = null
    private var clickPicture: (() -> Unit)? = null
    private var onClickDismiss: (() -> Unit)? = null
    override fun getImplLayoutId() = R.layout.dialog_history_ad

    override fun onCreate() {
        close = findViewById<ImageButton>(R.id.dialog_ad_close).apply {
            // The close button only invokes onClickDismiss. Nothing here dismisses the popup, so
            // that callback has to.
            singleClick {
                onClickDismiss?.invoke()
            }
        }
        cover = findViewById(R.id.dialog_ad_cover)
        Coil.imageLoader(cover.context).enqueue(
            ImageRequest.Builder(cover.context)
                .data(coverUrl)
                .target(cover)
                .build()
        )

        // Callbacks are read at click time, so a later setData changes them but does not reload
        // the image.
        cover.singleClick {
            clickPicture?.invoke()
        }
    }

    fun setData(coverUrl: String, clickPicture: (() -> Unit), onClickDismiss: (() -> Unit)) {
        this.coverUrl = coverUrl
        this.clickPicture = clickPicture
        this.onClickDismiss = onClickDismiss
    }
}
