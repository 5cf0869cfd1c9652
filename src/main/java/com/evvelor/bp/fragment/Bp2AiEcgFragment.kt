/*
 * Connects the BP2 device to a shared AI ECG history screen by supplying its two view models and
 * the screens opened for a record's detail or report. The base fragment calls these hooks. Both
 * launches pass only the record's file and device names, and do nothing when the fragment is
 * detached. A bus event uploads one stored result.
 */
package com.evvelor.bp.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.bp.activity.ecgai.startBp2AiEcgDetailActivity
import com.evvelor.bp.activity.ecgai.startBp2AiReportActivity
import com.evvelor.bp.utils.convertToEcgRecordItemUM
import com.evvelor.bp.viewmodel.Bp2AiActivityViewModel
import com.evvelor.bp.viewmodel.Bp2AiEcgFragmentViewModel
import com.jalrelia.ecgai.databinding.EcgAiBaseHistoryLayoutBinding
import com.jalrelia.ecgai.ui.fragment.BaseAiEcgFragment

class Bp2AiEcgFragment :
    BaseAiEcgFragment<EcgAiBaseHistoryLayoutBinding, Bp2AiEcgFragmentViewModel, Bp2AiActivityViewModel>() {

    override fun createHistoryViewModel(): Bp2AiEcgFragmentViewModel {
        return Bp2AiEcgFragmentViewModel()
    }

    override fun createMainViewModel(): Bp2AiActivityViewModel {
        return Bp2AiActivityViewModel()
    }

    override fun enterAiDetailActivity(item: EcgRecordItemUM) {
        activity?.apply {
            startBp2AiEcgDetailActivity(
                item.fileName,
                item.deviceName
            )
        }
    }

    override fun registerChildLiveEventBus() {
        // Tying the observer to viewLifecycleOwner stops delivery once the fragment's view is
        // destroyed.
        LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history").observe(viewLifecycleOwner) { value ->
            LogUtils.d("ECG_AI_TO_UPLOAD_HISTORY, value = ${value.joinToString()}")
            // The payload is read by position, with the uid first and the member id second, so a
            // shorter array throws here.
            val uid = value[0]
            val memId = value[1]
            val item = Bp2RealmDao.queryEcgResultItem(BaseUtils.getUserId(), uid, memId)
            // If no stored result matches the user, uid and member id, the event is silently
            // dropped.
            if (item != null) {
                val recordItemUM = item.convertToEcgRecordItemUM(currentDevice)
                activity?.let { viewModel.uploadEcgSingle(it, BaseUtils.getUserId(), currentDevice, currentMember, recordItemUM) }
            }
        }
    }

    override fun enterAiReportActivity(item: EcgRecordItemUM) {
        activity?.apply {
            startBp2AiReportActivity(
                item.fileName,
                item.deviceName
            )
        }
    }

}
