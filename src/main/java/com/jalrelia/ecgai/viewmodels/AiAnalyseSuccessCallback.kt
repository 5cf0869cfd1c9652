/*
 * Reacts to the server reply for an AI analysis submission by switching on its response code.
 * Codes 200 and 90008 fetch the AI result through the view model and report the submitted file and
 * member. Code 90006 asks the caller to upload data. Code 90009 schedules a result fetch after
 * 2000 ms. Any other code shows the server message and stops the view model's countdown and
 * analysis dialog.
 */
package com.jalrelia.ecgai.viewmodels

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.utils.BaseUtils
import java.util.Timer
import java.util.TreeMap

class AiAnalyseSuccessCallback(
    private val map: TreeMap<String, String>,
    private val model: AiEcgDetailsViewModel,
    private val activity: AppCompatActivity,
    private val ecgId: String,
    private val aiSubmitSuccess: (String, String) -> Unit,
    private val fileName: String,
    private val member: String,
    private val needToUploadDateTxt:()->Unit,
    private val listener: (RealmAnalysisResults, Boolean) -> Unit
):(RetrofitRes<String>?) -> Unit {
    override fun invoke(res: RetrofitRes<String>?) {
        LogUtils.e("aiAnalyse：回调参数：${map.toList().joinToString()} >>> $res")
        // A null reply is logged and does nothing else, so the countdown and dialog are left as
        // they are.
        if (res != null) {
            when(res.code){
                200,90008->{
                    model.getEcgAiResult(activity,ecgId,AiAnalyseResultCallback(listener))
                    aiSubmitSuccess(fileName,member)
                }
                90006->{
                    needToUploadDateTxt()
                }
                90009->{
                    // fetch the result again after 2 s
                    Timer().schedule(AiAnalyseRetryTask(model, activity,ecgId,listener),2000)
                }
                else->{
                    BaseUtils.showToast(activity,res.msg)
                    // Both fields are nullable, so each safe call skips a timer or dialog that was
                    // never set.
                    model.countDownTimer?.cancel()
                    model.analysisDialog?.dismiss()
                }
            }
        }
    }
}
