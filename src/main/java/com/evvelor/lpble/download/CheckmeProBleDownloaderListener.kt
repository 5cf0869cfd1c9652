/*
 * Extends BleDownloadListener with three callbacks: a save hook for measurement data, a report of
 * a timed-out command, and delivery of the user list.
 */
package com.evvelor.lpble.download

import com.welsanex.blepro.ble.cmd.CheckmeBleResponse

interface CheckmeProBleDownloaderListener: BleDownloadListener {

    fun <T> toSaveMeasureData(model: Int, user: Pair<Int, Long?>?, data: T, slmRecord: CheckmeBleResponse.SlmRecord? = null, onComplete: ((String) -> Unit)?)

    fun onCmdTimeOut(model: Int, cmd: Int, scene: SCENE?,lastSavedFileName: String?)

    fun onReceiveUserList(model: Int, users: CheckmeBleResponse.UserList)

}
