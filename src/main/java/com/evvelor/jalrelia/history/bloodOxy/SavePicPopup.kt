/*
 * A popup that previews a snapshot of a scroll view and lets the user save it to the gallery or
 * share it. The bitmap is taken once in onCreate. Saving runs off the main thread and, on success,
 * shows a toast, recycles the bitmap and dismisses the popup. Sharing passes the view itself to
 * BaseShareUtils.
 */
package com.evvelor.jalrelia.history.bloodOxy

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.baselib.utils.BaseShareUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.DialogSavePicBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavePicPopup(
    val activity: FragmentActivity,
    val oriView: NestedScrollView,
    val productName: String,
) : CenterPopupView(activity) {

    private lateinit var binding: DialogSavePicBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_pic
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogSavePicBinding.bind(popupImplView)

        // If no bitmap comes back, the preview stays empty and the save button gets no click
        // handler.
        BaseShareUtils.getBitmapFromView(activity, oriView)?.let { picBitmap ->
            binding.ivPic.setImageBitmap(picBitmap)

            binding.tvSave.singleClick {
                lifecycleScope.launch {
                    delay(100)
                    // The gallery write runs on the IO dispatcher, and the result returns to the
                    // launching context for the UI work.
                    val saved = withContext(Dispatchers.IO) {
                        BaseShareUtils.saveBitmap2Gallery(activity, picBitmap)
                    }
                    // On failure nothing happens: the popup stays open and the bitmap is kept for
                    // another attempt.
                    if (saved) {
                        ToastUtils.showShort(com.evvelor.common.R.string.album_saved_successfully)
                        picBitmap.recycle()
                        dismiss()
                    }
                }
            }
        }

        binding.tvShare.singleClick {
            lifecycleScope.launch {
                delay(100)
                // Sharing builds its own image from oriView instead of reusing the preview bitmap.
                BaseShareUtils.showPicDialog(activity, oriView, productName)
                dismiss()
            }
        }

        binding.ivClose.singleClick {
            dismiss()
        }
    }
}
