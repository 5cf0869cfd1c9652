/*
 * Loads the ECG record whose id arrives in the "data" extra, downloads its analysis report PDF
 * into a share file named from the record, and shows each page as a bitmap in a list. The record
 * flow sets file and starts the download; viewModel.mFile then delivers the downloaded file, whose
 * pages PdfRenderer draws into bitmaps that PdfAdapter hands to each row's MySurfaceView. The send
 * button shares file as application/pdf, and a back press deletes the share file before finishing.
 * The bitmaps list belongs to the activity and is recycled in onDestroy.
 */
package com.evvelor.jalrelia.history.ecg

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.SurfaceHolder
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.dp
import com.evvelor.common.util.kt.getScreen
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgPdfBinding
import com.evvelor.jalrelia.history.hr.shareFile
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EcgPdfActivity : BaseBVMActivity<ActivityHistoryEcgPdfBinding, EcgHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {

    /**
     * Target of the report download; it stays null until a record is emitted, so the send button
     * does nothing before then.
     */
    var file: File? = null

    override fun onlyLightAppTheme() = true
    override fun setIsHomeActivity() = false
    override fun setStatusBarColor() = Color.TRANSPARENT

    override fun getLayoutId() = R.layout.activity_history_ecg_pdf

    override fun createViewModel() = EcgHistoryViewModel()

    override fun initialize(savedInstanceState: Bundle?) {
        // Without the "data" extra nothing is set up: no toolbar, back handling or observers.
        val id = intent?.getStringExtra("data") ?: return
        // The back icon goes through the dispatcher, so it takes the same path as a system back
        // press and reaches the handler registered below.
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.ecg_report, isOnlyFinish = false, ivBackAction = { onBackPressedDispatcher.onBackPressed() })
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }
        lifecycleScope.launch {
            val ecgData = viewModel.getEcgData(LoginHelper.userId, id)
            // collectLatest cancels the unfinished block for an older record when a newer one
            // arrives; null records are skipped.
            ecgData.collectLatest {
                it ?: return@collectLatest
                // The loading view stays up until the mFile observer hides it.
                showLoadingView(true)
                val report = ShareUtils.createFile(
                    it.measureTime,
                    LocalFileType.ECG_PDF,
                    DeviceTools.getProductNameAndSnByDeviceType(
                        this@EcgPdfActivity,
                        it.deviceType,
                        it.deviceName,
                        it.branchCode,
                        it.deviceSn,
                        it.deviceMacAddress
                    )
                )
                file = report
                // Rendering does not happen here; it starts when viewModel.mFile emits.
                viewModel.downloadFile(it.analysisReport, report)
                if (it.branchCode.codeIsSanR()) binding.send.text = getString(com.evvelor.common.R.string.sanr_send_to_doctor)
            }
        }
        binding.send.singleClick {
            file?.let { this.shareFile(it, "application/pdf") }
        }
        viewModel.mFile.observe(this) {
            showLoadingView(false)
            // A null or empty file only hides the loading view and leaves the list as it was.
            if (it == null || it.length() == 0L) return@observe
            var fileDescriptor: ParcelFileDescriptor? = null
            var renderer: PdfRenderer? = null
            var page: PdfRenderer.Page? = null
            try {
                fileDescriptor = ParcelFileDescriptor.open(it, ParcelFileDescriptor.MODE_READ_ONLY)
                renderer = PdfRenderer(fileDescriptor)
                val pageCount = renderer.pageCount
                // The left padding is subtracted twice, so the page width assumes equal left and
                // right padding.
                var width = binding.rv.width - binding.rv.paddingLeft * 2
                // The list may not be laid out yet; fall back to the screen width
                if (width <= 0) width = getScreen(true) - 48f.dp.toInt()
                // Every page gets a bitmap of that width and a fixed 1760 px height; with no clip
                // and no transform, render scales the page to fill the whole bitmap.
                val height = 1760
                for (i in 0 until pageCount) {
                    page = renderer.openPage(i)
                    val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // Render mode 1 is PdfRenderer's display mode.
                    page.render(createBitmap, null, null, 1)
                    bitmaps.add(createBitmap)
                    // PdfRenderer allows one open page at a time, so each page is closed before
                    // the next is opened; clearing page keeps finally from closing it a second
                    // time.
                    page.close()
                    page = null
                }
                renderer.close()
                // Cleared for the same reason, so finally closes only what is still open.
                renderer = null
            } catch (e: Exception) {
                // Pages rendered before a failure stay in bitmaps and are still shown below.
                e.printStackTrace()
            } finally {
                page?.close()
                renderer?.close()
                fileDescriptor?.close()
            }
            // The adapter receives the whole bitmaps list on each emission.
            binding.rv.adapter = adapter.apply {
                setList(bitmaps)
            }
        }
    }

    /**
     * Each row is a MySurfaceView; the listener returns that row's bitmap when the view calls
     * onAlready with its SurfaceHolder.
     */
    inner class PdfAdapter :
        BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.ecg_report_bitmap) {
        override fun convert(holder: BaseViewHolder, item: Bitmap) {
            (holder.itemView as MySurfaceView).setOnAlreadyListener(object : MySurfaceView.OnAlreadyListener {
                override fun onAlready(holder: SurfaceHolder): Bitmap {
                    return item
                }
            })
        }
    }

    private val adapter by lazy { PdfAdapter() }
    /**
     * The activity owns these bitmaps; the adapter displays them and onDestroy recycles them.
     */
    private val bitmaps = ArrayList<Bitmap>()

    override fun onDestroy() {
        // Recycling frees each bitmap's pixel memory before super.onDestroy runs.
        for (bitmap in bitmaps) {
            bitmap.recycle()
        }
        super.onDestroy()
    }
}
