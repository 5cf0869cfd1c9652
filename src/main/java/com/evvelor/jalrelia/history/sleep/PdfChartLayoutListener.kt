/*
 * Turns a laid-out sleep report view into a one-page PDF and shares it. The listener waits for the
 * chart's first global layout with a real size. It then renders the given view to a bitmap, writes
 * the PDF off the main thread and passes it to the activity's share call.
 */
package com.evvelor.jalrelia.history.sleep

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.utils.AiReportUtils
import com.evvelor.baselib.view.BoPdfPrChart
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.jalrelia.history.hr.shareFile
import com.jalrelia.db.room.SleepData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfChartLayoutListener(
    private val chart: BoPdfPrChart,
    private val activity: SleepDetailActivity,
    private val data: SleepData,
    private val view: View
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes before the chart has a size are ignored, and removing the listener first
        // makes the export run only once.
        if (chart.height > 0 && chart.width > 0) {
            chart.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            activity.showLoadingView(false)
            val titleName = DeviceTools.getProductNameAndSnByDeviceType(
                activity, data.deviceType,
                data.deviceName,
                data.branchCode,
                data.deviceSn,
                data.deviceMacAddress
            )
            val file =
                ShareUtils.createFile(data.measureTime, LocalFileType.SLEEP_PDF, if ("".isNotEmpty()) titleName + "_" else titleName)
            // Drawing waits until the activity is resumed, so the share flow starts only while it
            // is in front.
            activity.lifecycleScope.launchWhenResumed {
                // The view is measured at exactly 1260 by 2000 pixels, whatever the screen size.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(1260, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
                )
                val bitmap =
                    Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
                view.draw(Canvas(bitmap))
                val bmps = listOf(bitmap)
                val pdf = withContext(Dispatchers.IO){
                     AiReportUtils.saveBitmap2Pdf(file, bmps)
                }
                activity.shareFile(pdf, "application/pdf")
                // Bitmaps are recycled only after the PDF is written and shared.
                for (bm in bmps) {
                    bm.recycle()
                }
            }
        }
    }
}
