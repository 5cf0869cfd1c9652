/*
 * Waits until the RecyclerView has been laid out, then starts building a PDF of the list. It
 * creates a timestamped BP_PDF file, stores the view's top section under key 0 in the activity's
 * lru, and passes that collection and the file to the view model.
 */
package com.evvelor.jalrelia.history.bp

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.jalrelia.R

class SharePdfLayoutListener(private val recyclerView: RecyclerView, private val activity: BpListActivity, private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Render the PDF only once the list has been laid out with a real size
        if (recyclerView.height > 0 && recyclerView.width > 0) {
            // Removing itself first means the PDF is started only once, even though global layout
            // callbacks keep firing.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val file = ShareUtils.createFile(System.currentTimeMillis(), LocalFileType.BP_PDF)
            val dataList = activity.lru
            dataList.put(0, view.findViewById(R.id.top))
            activity.viewModel.createPdfFromView(
                dataList,
                file
            )
        }
    }
}
