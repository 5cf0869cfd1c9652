/*
 * Shows a bottom sheet where the user picks an export format, reported as 0 for PDF, 1 for CSV or
 * 2 for binary, and then confirms or saves a picture. The chained setters only store options in
 * fields, and onCreate reads them once to build the view. The row click handlers keep shareType
 * and the radio buttons in step. Confirm hands shareType to the select listener, while the
 * save-picture button calls its own listener.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupShareBinding

@SuppressLint("ViewConstructor")
class SharePopup(context: Context) : BottomPopupView(context) {
    private lateinit var binding: PopupShareBinding
    private var title: String = ""
    /**
     * Starts at 0, so confirming without tapping any row reports PDF.
     */
    private var shareType: Int = 0 //0,1,2
    private var dataSize: Int = 0
    private var onSelectListener: ((Int) -> Unit)? = null
    private var onSelectSavePicListener: (() -> Unit)? = null
    private var isShowBinary = true
    private var isShowCvs = true
    private var isShowSavePic = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupShareBinding.bind(popupImplView)

        // An empty title leaves tvTitle with the text the layout gives it.
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }

        binding.ivDialogShareClose.singleClick {
            dismiss()
        }
        // Each row sets shareType and checks only its own radio button, so the three rows act as
        // one exclusive group.
        binding.ctlPdf.singleClick {
            shareType = 0
            binding.rbPdf.isChecked = true
            binding.rbCsv.isChecked = false
            binding.rbBinary.isChecked = false
        }
        binding.ctlCsv.singleClick {
            shareType = 1
            binding.rbPdf.isChecked = false
            binding.rbCsv.isChecked = true
            binding.rbBinary.isChecked = false
        }
        // The PDF row is never hidden here, so the default type 0 can always be reached.
        binding.ctlCsv.visibility = if (isShowCvs) View.VISIBLE else View.GONE
        binding.ctlBinary.visibility = if (isShowBinary) View.VISIBLE else View.GONE
        binding.ctlBinary.singleClick {
            shareType = 2
            binding.rbPdf.isChecked = false
            binding.rbCsv.isChecked = false
            binding.rbBinary.isChecked = true
        }

        // dismiss() is called before the listener, so the callback runs after closing has begun.
        binding.dialogTvBtnConfirm.singleClick {
            dismiss()
            onSelectListener?.invoke(shareType)
        }

        binding.dialogTvBtnConfirm.text =
            context.getString(if (isShowSavePic) com.evvelor.common.R.string.share else com.evvelor.common.R.string.export)
        binding.dialogTvBtnSavePic.visibility = if (isShowSavePic) View.VISIBLE else View.GONE
        binding.dialogTvBtnSavePic.singleClick {
            dismiss()
            onSelectSavePicListener?.invoke()
        }

        // A zero or negative size leaves tv as the layout sets it. Otherwise every "*" in the
        // string is replaced by the count, so 12 puts "12" in its place.
        if (dataSize > 0) {
            binding.tv.visibility = View.VISIBLE
            val dataSelected = context.getString(com.evvelor.common.R.string.data_selected)
            binding.tv.text = dataSelected.replace("*", dataSize.toString())
        }
    }

    /**
     * Like every setter below, this only stores a value, so it must be called before onCreate
     * reads it.
     */
    fun setOnSelectListener(l: (Int) -> Unit): SharePopup {
        onSelectListener = l
        return this
    }

    fun setOnSelectSavePicListener(l: () -> Unit): SharePopup {
        onSelectSavePicListener = l
        return this
    }

    fun setTitle(title: String): SharePopup {
        this.title = title
        return this
    }

    fun setSize(dataSize: Int): SharePopup {
        this.dataSize = dataSize
        return this
    }

    fun setShowBinary(isShowBinary: Boolean): SharePopup {
        this.isShowBinary = isShowBinary
        return this
    }

    fun setShowCvs(isShowCvs: Boolean): SharePopup {
        this.isShowCvs = isShowCvs
        return this
    }

    fun setShowSavePic(isShowSavePic: Boolean): SharePopup {
        this.isShowSavePic = isShowSavePic
        return this
    }

}
