/*
 * Shows a password dialog that cannot be dismissed by back press or outside touch, and runs the
 * caller's callback only when the trimmed input matches a fixed value. On a mismatch it shows an
 * error toast and stays open. Callers chain setOKClickListener before showing it.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.DialogEnvironmentpasswordBinding

class EnvironmentPasswordDialog :DialogFragment(R.layout.dialog_environmentpassword){

    private var mListener: (() -> Unit)? = null
    private lateinit var binding: DialogEnvironmentpasswordBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DialogEnvironmentpasswordBinding.bind(view)
        binding.btnCancel.singleClick {
            dismiss()
        }

        binding.btnSure.singleClick {
            val password = binding.edPassword.text.toString().trim()
            if (password == "123123") {
                // Dismisses first, so the callback runs after the dialog has started closing.
                dismiss()
                mListener?.invoke()
            } else {
                ToastUtils.showLong("密码错误")
            }
        }

        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun setOKClickListener(l: () -> Unit): EnvironmentPasswordDialog {
        mListener = l
        return this
    }

}
