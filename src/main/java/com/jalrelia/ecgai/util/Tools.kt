/*
 * Holds stateless helpers for the ECG AI screens. They turn diagnosis flags into one summary text,
 * write ECG samples to a text file, label a report's lead mode, validate the personal-information
 * form and show snackbars and a logout or delete confirmation. isEditDone reports the first
 * missing field through showToast. AiUtils opens the user list through startUserListActivity.
 */
package com.jalrelia.ecgai.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.config.AI_ECG_MODEL_LEVEL
import com.jalrelia.ecgai.ui.activity.UserListActivity
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

object Tools {

    /**
     * Flags are checked in a fixed priority: any of the first nine flags wins over poor signal,
     * then fast rate, slow rate and regular. For example, isPvcs and isFastHr both true give the
     * irregular text. No flag set yields an empty string.
     */
    fun showForeignResult(context: Context, aiDiagnosis: BpEcgAiDiagnosis) = when {
        aiDiagnosis.isIrregular || aiDiagnosis.isPvcs
                || aiDiagnosis.isHeartPause || aiDiagnosis.isFibrillation
                || aiDiagnosis.isWideQrs || aiDiagnosis.isProlongedQtc
                || aiDiagnosis.isShortQtc || aiDiagnosis.isStElevation
                || aiDiagnosis.isStDepression -> context.getString(R.string.ai_ecg_irregular)

        aiDiagnosis.isPoorSignal -> context.getString(R.string.ai_ecg_poor_signal)
        aiDiagnosis.isFastHr -> context.getString(R.string.ai_ecg_fast_hr)
        aiDiagnosis.isSlowHr -> context.getString(R.string.ai_ecg_slow_hr)
        aiDiagnosis.isRegular -> context.getString(R.string.ai_ecg_regular)
        else -> ""
    }

    fun getEcgTxt(shortArrayData: ShortArray, fileName: String): File {
        // The name is the first 14 characters of fileName, so fileName must be at least that long
        // or substring throws. Names sharing that prefix map to the same file.
        val file = File(BaseApplication.BP_FILE, "${fileName.substring(0, 14)}.txt")

        if (!file.exists()) {
            file.createNewFile()
        }

        // FileWriter opens in overwrite mode, so any earlier content of the file is replaced, not
        // appended to.
        val fileWriter = FileWriter(file)
        val bufferedWriter = BufferedWriter(fileWriter)
        val length = shortArrayData.size

        bufferedWriter.use {
            bufferedWriter.write(AppConfig.BP_ECG_TXT_BUFFER)
            // Every sample but the last is followed by a comma, and the last is written alone. For
            // example, [3, -1, 7] becomes "3,-1,7" after the header. An empty array makes index
            // length - 1 equal -1 and throws.
            for (i in 0..length - 2) {
                bufferedWriter.write("${shortArrayData[i]},")
            }

            bufferedWriter.write("${shortArrayData[length - 1]}")
            bufferedWriter.flush()
        }

        return file
    }

    fun setEcgDetailsLead(context: Context, measureMode: Int, textView: TextView) {
        val drawable =
            ContextCompat.getDrawable(context, AI_ECG_MODEL_LEVEL[measureMode - 1])
        // setCompoundDrawables uses the bounds already set, so the drawable is sized here to 300
        // by 150 pixels and shown above the text. measureMode is 1-based when indexing
        // AI_ECG_MODEL_LEVEL.
        drawable?.setBounds(0, 0, 300, 150)
        textView.setCompoundDrawables(null, drawable, null, null)

        textView.text = context.getString(when (measureMode) {
            1, 3 -> R.string.ai_report_mode_i
            2, 4, 5 -> R.string.ai_report_mode_ii
            6 -> R.string.ai_report_mode_chest
            else -> 0
        })
    }

    /**
     * 判断个人信息录入是否已录完整
     *
     * @return
     */
    @JvmStatic
    fun isEditDone(
        activity: Activity,
        nameEditText: EditText,
        genderText: TextView,
        dateText: TextView,
        heightText: TextView,
        weightText: TextView,
        heiSelect: Int,
        weiSelect: Int
    ): Boolean {
        BaseUtils.closeHintKeyBoard(activity)
        val name = nameEditText.text.toString().trim()
        val gender = genderText.text.toString().trim()
        val birthDate = dateText.text.toString().trim()
        val height = heightText.text.toString().trim()
        val weight = weightText.text.toString().trim()
        // Fields are checked in form order. Only the first empty one is reported, and the method
        // then returns false.
        when {
            TextUtils.isEmpty(name) -> {
                showToast(activity, R.string.ai_enter_your_name)
                return false
            }
            TextUtils.isEmpty(gender) -> {
                showToast(activity, R.string.ai_select_gender)
                return false
            }
            TextUtils.isEmpty(birthDate) -> {
                showToast(activity, R.string.ai_select_date_birth)
                return false
            }
            // A height or weight counts as missing when its selection index is 0, even if the text
            // view shows a value.
            TextUtils.isEmpty(height) || heiSelect == 0 -> {
                showToast(activity, R.string.ai_select_height)
                return false
            }
            TextUtils.isEmpty(weight) || weiSelect == 0 -> {
                showToast(activity, R.string.ai_select_weight)
                return false
            }
            else -> return true
        }
    }

    /**
     * 提示toast
     */
    fun showToast(activity: Activity, message: Int) {
        // The duration 2000 is given in milliseconds rather than as one of Snackbar's LENGTH
        // constants.
        Snackbar
            .make(activity.window.decorView, message, 2000)
            .show()
    }

    /**
     * 退出登录/删除账户
     *
     * @param activity
     * @param isType
     */
    @JvmStatic
    fun showExitDialog(activity: AppCompatActivity, isType: Int, listener: () -> (Unit)) {
        // isType 1 means logout. Any other value is treated as account deletion.
        val content = if (isType == 1) {
            activity.getString(R.string.ai_confirm_log_out)
        } else {
            activity.getString(R.string.ai_confirm_delete_account)
        }
        MaterialDialog
            .Builder(activity)
            .content(content)
            .positiveText(com.evvelor.baselib.R.string.ai_sure)
            .negativeText(com.evvelor.baselib.R.string.ai_cancel)
            .onPositive { dialog, which ->
                dialog.dismiss()
                // The listener runs before stored information is cleared, and clearing happens
                // only for logout.
                listener()
                if (isType == 1) {
                    BaseUtils.clearAllInfo(activity)
                }
            }
            .onNegative { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    fun startUserListActivity(activity: Activity, enterType: Int, memberId: String, immediatelyAiType: Boolean) {
        // AiUtils calls this with an empty memberId when no default user is stored.
        val intent = Intent(activity, UserListActivity::class.java)
        intent.putExtra("ai_user_list_enter_type", enterType)
        intent.putExtra("ai_member_id", memberId)
        intent.putExtra("ai_assigning_users", immediatelyAiType)
        activity.startActivity(intent)
    }
}
