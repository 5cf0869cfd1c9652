/*
 * Collects the ECG record for the logged-in user and the given file name. From that record it
 * fills the activity's gain, lead type and report data, and adds the chosen member's gender, name
 * and age. collectLatest cancels an unfinished handler when a newer value arrives, and null
 * emissions are skipped.
 */
package com.evvelor.jalrelia.history.ecg

import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.common.R
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun EcgNewReportActivity.loadEcgData(fileName: String, curMember: UserData) {
    viewModel.getEcgData(LoginHelper.userId, fileName).collectLatest {ecg->
        ecg?.let { data ->
            gain = EcgDetailActivity.getGain(data.deviceType,data.connectMode).toFloat()
            // Map the device measure mode to the lead type used for drawing
            leadType = when (data.measureMode) {
                // Example: mode 0x05 gives lead type 2, while a mode not listed, such as 2, passes
                // through as its own value.
                0x0c -> 0
                0x05 -> 2
                0x06 -> 1
                0x33 -> 6
                0x1f -> 4
                0x20 -> 5
                0x3d -> 7
                else -> {data.measureMode}
            }
            ecgData = data
            // An empty gender string keeps the record's own gender; otherwise the string is parsed
            // as an Int.
            if (curMember.gender.isNotEmpty()) ecgData?.gender = curMember.gender.toInt()
            ecgData?.member = curMember.name
            // Age is computed from the member's birthday and replaces the record's value.
            ecgData?.age = UserInfoTool.getActualAge(curMember.birthday)

            // The loading view is shown before the device-code request and is not hidden in this
            // function.
            showLoadingView(true)
            viewModel.getDeviceCode(data.userId, data.deviceSn)

            // Only records whose branch code passes codeIsSanR get the alternate label on the send
            // button.
            if(data.branchCode.codeIsSanR()){
                binding.send.text = getString(R.string.sanr_send_to_doctor)
            }
        }
    }
}
