/*
 * Collects a two-part answer in a bottom popup: a yes/no choice stored in enough, and a size given
 * either by a radio option (selectIndex) or by typed text (otherSize). Every input updates its
 * field and calls refreshConfirmView. Confirm passes all three values to onConfirm, sets the
 * stored show_o2_max_question_popup flag to false, and dismisses. The close icon sets the same
 * flag but skips the callback.
 */
package com.evvelor.jalrelia.history.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.core.view.children

import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.CheckmeO2MaxQuestionPopupBinding

@SuppressLint("ViewConstructor")
class CheckMeO2MaxQuestionPopup(context: Context) : BottomPopupView(context) {
    private lateinit var binding: CheckmeO2MaxQuestionPopupBinding
    var onConfirm: ((enough: Int, selectIndex: Int, otherSize: String) -> Unit)? = null
    var enough: Int = 0//0 = unanswered, 1 = yes, 2 = no
    /**
     * 0 means no radio option is chosen; otherwise it is the 1-based position of the checked child
     * within the group.
     */
    var selectIndex: Int = 0
    var otherSize: String = ""


    override fun getImplLayoutId(): Int {
        return R.layout.checkme_o2_max_question_popup
    }

    override fun onCreate() {
        super.onCreate()
        binding = CheckmeO2MaxQuestionPopupBinding.bind(popupImplView)
        binding.ivClose.singleClick {
            dismiss()
            DataStoreUtils.getInstance(context).putData("show_o2_max_question_popup", false)
        }
        binding.tvYes.singleClick {
            enough = 1
            binding.tvYes.isSelected = true
            binding.tvNo.isSelected = false
            refreshConfirmView()
        }
        binding.tvNo.singleClick {
            enough = 2
            binding.tvNo.isSelected = true
            binding.tvYes.isSelected = false
            refreshConfirmView()
        }
        binding.etSize.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Trimming means input made only of whitespace leaves otherSize empty, so it
                    // does not count as a given size.
                    otherSize = it.toString().trim()
                    refreshConfirmView()
                }
            }

        })
        binding.group.setOnCheckedChangeListener { group, checkedId ->
            onSelectInch(checkedId)
            refreshConfirmView()
        }
        binding.tvConfirm.singleClick {
            onConfirm?.invoke(enough, selectIndex, otherSize)
            DataStoreUtils.getInstance(context).putData("show_o2_max_question_popup", false)
            dismiss()
        }
    }

    private fun onSelectInch(viewId: Int) {
        val group = binding.group
        // indexOf returns -1 for an id that is not a child, which gives selectIndex 0. For
        // example, checking the third child gives index 2 and selectIndex 3.
        val index = group.children.map { it.id }.indexOf(viewId)
        selectIndex = index + 1
        group.children.forEach {
            // Every child of the group is cast to TextView, so the group must hold only
            // TextView-based views.
            val v = it as TextView
            v.isSelected = v.id == viewId
        }
    }

    private fun refreshConfirmView() {
        // Example: enough = 2, selectIndex = 0 and otherSize "" stay disabled, while typing "5"
        // enables confirm.
        val isEnable = (enough == 1 || enough == 2) && (otherSize.isNotEmpty() || selectIndex > 0)
        binding.tvConfirm.isEnabled = isEnable
        binding.tvConfirm.isSelected = isEnable
    }

    fun setOnConfirmListener(listener: (Int, Int, String) -> Unit) {
        onConfirm = listener
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // hasFocus checks whether this popup view or a descendant holds focus, not the window flag
        // passed in. When it does, focus is cleared from the size field.
        if (hasFocus()) {
            binding.etSize.clearFocus()
        }
    }
}
