/*
 * Connects Ixnedex EX ECG records to the shared AI ECG history screen. It supplies the two view
 * models, opens the detail and report screens from a tapped list item, and handles upload requests
 * sent on the event bus. An upload request is an array of device name and record date, posted by
 * PulbitExDBHelper.afterBleRealmSaveForAi. The fragment looks that record up in Realm, converts it
 * and passes it to the history view model for upload. The observer is bound to viewLifecycleOwner,
 * so requests posted while no view exists are not handled here.
 */
package com.evvelor.ixnedex.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.ixnedex.activity.startExAiReportActivity
import com.evvelor.ixnedex.activity.startPublsebitExAiEcgDetailActivity
import com.evvelor.ixnedex.utils.LogUtils
import com.evvelor.ixnedex.utils.convertToEcgRecordItemUM
import com.evvelor.ixnedex.viewmodel.ExAiActivityViewModel
import com.evvelor.ixnedex.viewmodel.ExAiEcgFragmentViewModel
import com.jalrelia.ecgai.databinding.EcgAiBaseHistoryLayoutBinding
import com.jalrelia.ecgai.ui.fragment.BaseAiEcgFragment

/**
 * Lists, opens and uploads Ixnedex EX ECG records for the base AI history screen.
 */
class ExAIEcgFragment :
    BaseAiEcgFragment<EcgAiBaseHistoryLayoutBinding, ExAiEcgFragmentViewModel, ExAiActivityViewModel>() {

    private val pTag = "ExHistoryFragment"

    override fun createHistoryViewModel() = ExAiEcgFragmentViewModel()

    override fun createMainViewModel() = ExAiActivityViewModel()

    override fun registerChildLiveEventBus() {
        LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history")
            .observe(viewLifecycleOwner) { info ->
                LogUtils.d("ECG_AI_TO_UPLOAD_HISTORY, value = ${info.joinToString()}")
                // The posted array must hold the device name at index 0 and the record date at
                // index 1. The date must be a decimal string, because toLong throws on anything
                // else.
                val deviceName = info[0]
                val date = info[1]
                val item = IxnedexExRealmDao.queryExRealmEcgItem(
                    userId = BaseUtils.getUserId(),
                    deviceName = deviceName,
                    measureTime = date.toLong()
                )
                // If no stored record matches the user, device and time, the request is dropped
                // without uploading.
                item?.also {
                    // Device fields come from the fragment's currentDevice and not from the stored
                    // record.
                    val ecgItem = it.convertToEcgRecordItemUM(currentDevice)
                    // While the fragment is detached, activity is null and the upload is skipped.
                    activity?.also { ctx ->
                        viewModel.uploadEcgSingle(ctx, BaseUtils.getUserId(), currentDevice, currentMember, ecgItem)
                    }
                }
            }
    }

    override fun enterAiDetailActivity(item: EcgRecordItemUM) {
        activity?.let {
            // Records are identified by date plus device name, the same key the Realm lookups use.
            startPublsebitExAiEcgDetailActivity(it, item.date, item.deviceName)
        }
    }

    override fun enterAiReportActivity(item: EcgRecordItemUM) {
        activity?.let {
            startExAiReportActivity(it, item.date, item.deviceName)
        }
    }
}
