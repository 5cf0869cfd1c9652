/*
 * Shows one heart-rate recording in detail and shares a snapshot of it. The activity takes an
 * HrData from the intent and fills the header from it at once. It then follows the matching stored
 * row from the view model: each emission marks it read, keeps it in hrData, and either charts the
 * local wave file or starts a download whose result arrives through mFile. setChart splits the
 * file's wave bytes into a heart-rate series and a movement series, and totals the time spent in
 * three rate bands. The top-level helpers render a view to a bitmap, save it as a JPEG and hand it
 * to a share chooser through a FileProvider URI.
 */
package com.evvelor.jalrelia.history.hr

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.utils.RomUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.welsanex.blepro.ble.data.Er1EcgFile
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.listener.OnBackPressedDelegation
import com.evvelor.baselib.listener.OnBackPressedDelegationImpl
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.ShareUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityHistoryHrDetailBinding
import com.evvelor.jalrelia.history.BaseHistoryDetailActivity
import com.evvelor.jalrelia.history.NotePopup
import com.jalrelia.db.room.HrData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Bitmap.createBitmap throws for a zero width or height, so the view must be laid out before this
 * is called. The canvas is filled first so transparent areas get that colour, because JPEG keeps
 * no alpha.
 */
fun getViewToBitmap(v: View): Bitmap {
    val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(v.context.getColor(com.evvelor.baselib.R.color.color_f3f4f6))
    // Shifting by minus the view's scroll offset puts the part currently scrolled to at the
    // bitmap's origin.
    canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
    v.draw(canvas)
    return bitmap
}



/**
 * Compresses the bitmap to JPEG at quality 50, into a file named by the current time in
 * milliseconds. The file goes under the app's external DCIM directory or, when that is
 * unavailable, the internal files directory.
 */
fun accept(context: Context, bitmap: Bitmap): File {
    val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
    val path = externalFilesDir?.absolutePath ?: context.filesDir.absolutePath
    val file = File(path, "${System.currentTimeMillis()}.jpg")
    try {
        file.createNewFile()
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
        outputStream.close()

    } catch (e: IOException) {
        // The partial file is deleted, but the same File is still returned; shareFile returns
        // early for a missing file, so nothing is shared in that case.
        file.delete()
    }
    return file
}

/**
 * The extension below compiles to a static method with the same JVM signature, so this forwarding
 * wrapper needs its own JVM name to avoid a clash.
 */
@JvmName("shareFileOf")
fun shareFile(context: Context, shareFile: File, type: String = "image/jpeg") = context.shareFile(shareFile, type)

/**
 * Sends the file through the system share chooser as a content URI. Nothing happens if the file is
 * missing, and ActivityNotFoundException is the only exception caught.
 */
fun Context.shareFile(shareFile: File, type: String = "image/jpeg") {
    if (!shareFile.exists()) return
    try {
        // On Xiaomi, Oppo and Vivo with API 28+, ask for the overlay permission first
        if ((RomUtils.isXiaoMi() || RomUtils.isOppo() || RomUtils.isVivo()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // When the overlay permission is missing, the settings screen opens and the share is
            // dropped, so the user must share again after granting it. The receiver must be an
            // Activity on this path.
            if (!Settings.canDrawOverlays(this)) {
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                intent.data = Uri.parse("package:$packageName")
                (this as Activity).startActivityForResult(intent, 0)
                return
            }
        }
        LogUtils.e(shareFile.absolutePath)
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.type = type
        i.addFlags(FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION)
        // The authority must match a FileProvider declared for this package, and the file must lie
        // in one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(this, "$packageName.fileProvider", shareFile)
        i.putExtra(Intent.EXTRA_STREAM, contentUri)

        val chooser = Intent.createChooser(i, this.getString(com.evvelor.common.R.string.share))
        val resInfoList = this.packageManager.queryIntentActivities(
            chooser, PackageManager.MATCH_DEFAULT_ONLY
        )

        // Grants the URI to each package that resolves the chooser intent, on top of the grant
        // flags already set on the send intent.
        for (resolveInfo in resInfoList) {
            grantUriPermission(
                resolveInfo.activityInfo.packageName,
                contentUri,
                FLAG_GRANT_READ_URI_PERMISSION or FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }

        this.startActivity(chooser)
    } catch (e: ActivityNotFoundException) {

    }
}

class HrDetailActivity : BaseHistoryDetailActivity<ActivityHistoryHrDetailBinding, HrHistoryViewModel>(),
    OnBackPressedDelegation by OnBackPressedDelegationImpl() {
    
    /**
     * Whether the heart-rate chart draws its line; the magnifier button toggles it.
     */
    private var isShowLine = false
    
    /**
     * Latest row emitted by the view model's flow. It stays null until the first emission and
     * gates both charting a downloaded file and saving a note.
     */
    var hrData: HrData? = null
    
    override fun getLayoutId(): Int {
        return R.layout.activity_history_hr_detail
    }
    
    override fun createViewModel(): HrHistoryViewModel {
        return HrHistoryViewModel()
    }
    
    override fun setStatusBarColor(): Int {
        return com.evvelor.baselib.R.color.history_toolbar_color_start
    }
    
    override fun setIsHomeActivity(): Boolean {
        return false
    }
    
    override fun initialize(savedInstanceState: Bundle?) {
        // The toolbar fades in over the first toolbar-height of scroll. With a height of 200 and
        // scrollY of 50, f is 0.25: the toolbar blends a quarter of the way to its colour and the
        // top image's alpha is 0.75. At 200 or more, f is 1.
        binding.sv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val height: Int = binding.toolbar.height
            val f: Float = min(scrollY, height) / height.toFloat()
            if (f > 0) {
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(com.evvelor.baselib.R.color.history_toolbar_color_start),
                        f
                    )
                )
                binding.ivTop.alpha = 1 - f
            } else {
                // A blend factor of 0 yields Color.TRANSPARENT, so at the top the toolbar is clear
                // and the top image fully opaque.
                binding.toolbar.setBackgroundColor(
                    ColorUtils.blendARGB(
                        Color.TRANSPARENT,
                        colorCompat(com.evvelor.baselib.R.color.color_white),
                        0F
                    )
                )
                binding.ivTop.alpha = 1F
            }
        })
        
        binding.ivBack.singleClick {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.ivMagnifier.singleClick {
            isShowLine = !isShowLine
            binding.chart.setShowLine(isShowLine)
            it.setImageResource(if (isShowLine) R.drawable.ic_magnifier2 else R.drawable.ic_magnifier)
        }
        
        binding.ivShare.singleClick {
            // Captures the whole parent view, writes the JPEG and opens the chooser in one step on
            // the main thread.
            shareFile(this, accept(this, getViewToBitmap(binding.parent)))
        }
        
        // A finished download arrives here. The chart is drawn only if hrData is already set, and
        // a null file only clears the loading view.
        viewModel.mFile.observe(this) { file ->
            showLoadingView(false)
            file?.let { f ->
                hrData?.let { s ->
                    setChart(f, s)
                }
            }
        }
        // Only hides the loading view that was shown while a remark was being saved.
        viewModel.mRemark.observe(this) {
            showLoadingView(false)
        }
        
        // The intent copy, under key "HrData", fills the header at once. Its userId and
        // measureTime select the stored row to follow.
        intent.extras?.let { bundle ->
            val hr = bundle.getParcelable<HrData>("HrData")
            hr?.let { hd ->
                lifecycleScope.launch {
                    // flowWithLifecycle stops collecting below STARTED and resumes later, and
                    // collectLatest cancels handling of an older row when a newer one arrives.
                    viewModel.getHrData(hd.userId, hd.measureTime)
                        .flowWithLifecycle(lifecycle)
                        .collectLatest {
                            it?.let { data ->
                                viewModel.updateRead(data)
                                hrData = data
                                // The stored remark is copied in only while the field is empty, so
                                // text already in the field is not overwritten by later emissions.
                                if (data.remark.isNotEmpty() && binding.etNote.text?.isEmpty() == true) {
                                    binding.etNote.setText(data.remark)
                                }
                                // The wave file lives at
                                // DirUtils.mDir/deviceType/host//fileName.dat. A local copy is
                                // charted directly; otherwise it is downloaded to this path if a
                                // URL exists, and with neither nothing is charted.
                                val file = File(DirUtils.mDir + "/" + data.deviceType + "/host//" + data.fileName + ".dat")
                                if (file.exists()) {
                                    setChart(file, data)
                                } else if (data.waveDataUrl.isNotEmpty()) {
                                    showLoadingView(true)
                                    viewModel.downloadFile(data.waveDataUrl, file)
                                }
                            }
                            
                        }
                }
                // These header values come from the intent copy, not from the stored row.
                val st = hd.measureTime.toyMdHmString(this)
                binding.tvDate.text = st
                
                binding.tvStartTimeValue.text = st
                binding.tvRecordingTimeValue.text = hd.measureDuration.toHmsString()
                binding.tvMaxValue.text = hd.maxHr.toString()
                binding.tvAvgValue.text = hd.avgHr.toString()
                binding.tvMinValue.text = hd.minHr.toString()
                binding.tvHrValue.text = hd.avgHr.toString()
                
                binding.tvDevice.initDataSourceUI(hd.deviceType, hd.deviceName, hd.branchCode, hd.deviceSn, hd.deviceMacAddress)
                
            }
        }
        
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 200, for example "37/200".
                binding.tvSum.text = "${s.toString().length}/200"
            }
            
            override fun afterTextChanged(s: Editable?) {
            }
            
        })
        
        // Opens the note editor preloaded with the trimmed current text. Adopting text equal to
        // the stored remark changes nothing.
        binding.etNote.singleClick {
            (XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(NotePopup(this)) as NotePopup)
                .setText(binding.etNote.text.toString().trim())
                .setOnAdoptListener {
                    // While hrData is still null, the field shows the new text but nothing is
                    // saved.
                    if (hrData?.remark != it) {
                        binding.etNote.setText(it)
                        // A changed copy is saved; hrData takes the remark only when the stored
                        // row does, so a failed save can be retried.
                        hrData?.copy(remark = it, updateTime = System.currentTimeMillis())?.let {
                            showLoadingView(true)
                            viewModel.updateHrRemark(it)
                        }
                    }
                }
                .show()
        }
        
        // Back presses run this handler, which removes the share output through ShareUtils before
        // finishing.
        registerOnBackPressedDelegation(this, lifecycle) {
            ShareUtils.deleteShareFile()
            finish()
        }
        
    }
    
    /**
     * Reads the whole file on the calling thread, and an empty file leaves both charts unchanged.
     * With wave bytes a0 b0 c0 a1 b1 c1, the HR list gets a0 and a1 and the move list gets b0 and
     * b1.
     */
    fun setChart(file: File, hrData: HrData) {
        val byte = file.readBytes()
        if (byte.isEmpty()) return
        val list = mutableListOf<Int>()
        val list2 = mutableListOf<Int>()
        // In each group of three bytes, the first feeds the HR chart and the second the move chart
        Er1EcgFile(byte).waveData.forEachIndexed { i, v ->
            if (i % 3 == 0) {
                // Masking with 0xFF reads a signed byte as 0..255, so -86 becomes 170.
                list.add(v.toInt() and 0xFF)
            }
            if (i % 3 == 1) {
                list2.add(v.toInt() and 0xFF)
            }
        }

        // The HR chart receives only values from 1 to 254. The band totals below count the
        // unfiltered list, so 0 falls in the band under 120 and 255 in the band above 170.
        list.filter { it < 255 && it >= 1 }.let { hr ->
            binding.chart.setValue(hrData.measureTime, hrData.measureDuration, hr)
        }
        // The movement series is passed to its chart unfiltered.
        binding.moveChart.setValue(hrData.measureTime, hrData.measureDuration, list2)
        
        if (list.isEmpty()) return
        // Seconds per sample, by integer division: 600 seconds over 300 samples gives 2. With more
        // samples than seconds the result is 0, and every band reads 0.
        val tim = hrData.measureDuration / list.size

        // For example, 50 samples above 170 at 2 s each give t1 = 100, which shows as 1 minute; a
        // t1 of 4000 shows as 1 hour and 6 minutes.
        val t1 = list.count { it > 170 } * tim
        val t2 = list.count { it in 120..170 } * tim
        val t3 = list.count { it < 120 } * tim

        // Hour views are only made visible here and never hidden again by this method. A value of
        // exactly 3600 is shown as 60 minutes.
        if (t1 > 3600) {
            binding.tv170Hour.visibility = View.VISIBLE
            binding.tv170HourValue.visibility = View.VISIBLE
            binding.tv170HourValue.text = (t1 / 3600).toString()
            binding.tv170Value.text = ((t1 % 3600) / 60).toString()
        } else {
            binding.tv170Value.text = (t1 / 60).toString()
        }

        // Same hour and minute split for samples from 120 to 170 inclusive.
        if (t2 > 3600) {
            binding.tv120170Hour.visibility = View.VISIBLE
            binding.tv120170HourValue.visibility = View.VISIBLE
            binding.tv120170HourValue.text = (t2 / 3600).toString()
            binding.tv120170Value.text = ((t2 % 3600) / 60).toString()
        } else {
            binding.tv120170Value.text = (t2 / 60).toString()
        }

        // Same split for samples under 120.
        if (t3 > 3600) {
            binding.tv120Hour.visibility = View.VISIBLE
            binding.tv120HourValue.visibility = View.VISIBLE
            binding.tv120HourValue.text = (t3 / 3600).toString()
            binding.tv120Value.text = ((t3 % 3600) / 60).toString()
        } else {
            binding.tv120Value.text = (t3 / 60).toString()
        }

    }
}
