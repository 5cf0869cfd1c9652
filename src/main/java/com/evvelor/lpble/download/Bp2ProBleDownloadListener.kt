package com.evvelor.lpble.download

/**
 * The BP2 Wi-Fi devices keep the app's users: before the records are read, the user list on the
 * device is checked against the app's.
 */
interface Bp2ProBleDownloadListener : BleDownloadListener {

    /** The device has no user list. */
    fun onDeviceUserEmpty(scene: SCENE)

    /** The user list on the device is the app's (same user and CRC). */
    fun onUserCrcNotChanged(scene: SCENE)

    /** The user list on the device differs: another user, or the same user with other data. */
    fun onUserCrcChanged(isDifferentUserId: Boolean, scene: SCENE)

    /** Writes the user list again, then reads the files. */
    fun retryReadFileStartWithSyncUser(scene: SCENE)

    /** Reads the measurement files again. */
    fun retryReadMeasureData(scene: SCENE)

}
