/*
 * Starts reading history measurement files from the connected device. It first computes a CRC over
 * the file list for cmd, using the users from BleControlHelper.getMax10ServerUser converted to the
 * Bp2w user list format. It then passes that CRC, the logged-in user id and the file names already
 * stored in the database to the BLE layer, choosing the Bp3 or the Bp2 Pro request by the view
 * model's model.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ble.BleControlHelper
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.bind.viewmodel.convertToBp2wUserList

class RetryReadMeasureData(private val cmd: Int, private val viewModel: Bp2MainViewModel) {

    suspend operator fun invoke() {
        val users = BleControlHelper.getMax10ServerUser()
        val crc = LpBleUtil.getFileListCRC(cmd, users.convertToBp2wUserList(BaseApplication.context))
        LogUtils.d("读完用户文件，再读历史数据 isMeasuring = ${viewModel.isMeasuring}")
        // Bp3 models also need the real-time device status; every other model goes through the Bp2
        // Pro file-list request.
        if (!BleControl.isBp3(viewModel.model)) {
            BleControl.startGetBp2ProFileList(
                viewModel.model,
                LoginHelper.userId,
                viewModel.dbAllMeasureDataFileNames(),
                SCENE.HISTORY,
                crc
            )
        } else {
            BleControl.startGetBp3FileList(
                viewModel.model,
                LoginHelper.userId,
                viewModel.rtDeviceStatus,
                viewModel.dbAllMeasureDataFileNames(),
                SCENE.HISTORY,
                crc
            )
        }
    }
}
