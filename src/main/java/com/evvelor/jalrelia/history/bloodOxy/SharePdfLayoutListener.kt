/*
 * Renders a report view into a bitmap once its pulse-rate chart has been laid out, then names it
 * and requests a PDF of it. Each layout callback checks the chart size. Once the size is nonzero,
 * the callback unregisters itself, measures and draws the view at a fixed size, and hides the
 * activity's loading view. It then builds a file name from the device details and the current
 * y-axis range, and passes the bitmap to the view model.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver
import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.view.BoPdfPrChart
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.jalrelia.db.room.BloodOxyData

/**
 * 图表布局完成后绘制页面并生成PDF
 */
class SharePdfLayoutListener(
    private val pr: BoPdfPrChart,
    private val view: View,
    private val activity: BoDetailActivity,
    private val bo: BloodOxyData,
) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // Until the chart has a size, the callback does nothing and keeps listening. Removing the
        // listener makes the export run once.
        if (pr.height > 0 && pr.width > 0) {
            pr.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(1260, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1960, View.MeasureSpec.EXACTLY)
            )
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            // Layout uses the view's layoutParams size, while the bitmap takes the exact measured
            // size of 1260 by 1960.
            view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
            view.draw(Canvas(bitmap))
            activity.showLoadingView(false)
            val headerName = DeviceTools.getProductNameAndSnByDeviceType(
                activity,
                bo.deviceType,
                bo.deviceName,
                bo.branchCode,
                bo.deviceSn,
                bo.deviceMacAddress
            )
            val spo2Values = activity.appShareVM.oxyYAxisValues.value as? OxyYAxisValue
            // A y-axis range of 80 to 100 yields "80_100", so the suffix becomes the header name
            // plus "_80_100". With no OxyYAxisValue or no yValue, the header name alone is used.
            val modelThreshold = spo2Values?.yValue?.let {
                // 设备的上缩放到的边界范围
                "${it.min()}_${it.max()}"
            } ?: ""
            val suffix = if (modelThreshold.isNotEmpty()) {
                "${headerName}_${modelThreshold}"
            } else {
                headerName
            }
            val pdf = ShareUtils.createFile(
                bo.measureTime,
                LocalFileType.OXY_PDF,
                suffix
            )
            // The single rendered bitmap is passed as a one-page list.
            activity.viewModel.createPdf(pdf, listOf(bitmap))
        }
    }
}
