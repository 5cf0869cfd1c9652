/*
 * Binds each AppData to a list row, showing the application name as text and loading the
 * application icon into the row's ImageView with Coil.
 */
package com.jalrelia.user.mine.ui.manager

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.AppData
import com.jalrelia.user.R

class AppDataAdapter: BaseQuickAdapter<AppData, BaseViewHolder>(R.layout.item_app_data) {
    override fun convert(holder: BaseViewHolder, item: AppData) {
        holder.setText(R.id.tv, item.getApplicationName())
        val iv = holder.getView<ImageView>(R.id.iv)
        val url = item.getApplicationIcon()
        // The shared Coil loader is looked up on each bind; enqueue runs the load asynchronously
        // into the target view.
        val imageLoader = Coil.imageLoader(iv.context)
        val request = ImageRequest.Builder(iv.context)
            .data(url)
            .target(iv)
            .build()
        imageLoader.enqueue(request)
    }
}
