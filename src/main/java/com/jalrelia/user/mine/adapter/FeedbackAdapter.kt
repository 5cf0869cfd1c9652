/*
 * Shows a list of image files in a recycler list, with each row's ImageView loaded asynchronously
 * through Coil's shared image loader. The adapter works on a copy of the list it is given, so
 * reassigning fileList does not change the rows.
 */
package com.jalrelia.user.mine.adapter

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.jalrelia.user.R
import java.io.File

class FeedbackAdapter(
    val mContext: Context,
    layoutId: Int,
    var fileList: List<File>
): BaseRecyclerAdapter<File>(mContext, layoutId, fileList.toMutableList()) {

    override fun convert(holder: BaseRecyclerHolder, item: File, position: Int) {
        val imageView = holder.getView<ImageView>(R.id.item_image)
        imageView?.let {
            Coil.imageLoader(it.context).enqueue(
                ImageRequest.Builder(it.context)
                    .data(item)
                    .target(it)
                    .build()
            )
        }
    }
}
