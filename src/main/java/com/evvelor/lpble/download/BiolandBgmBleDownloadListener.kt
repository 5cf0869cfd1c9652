package com.evvelor.lpble.download

/**
 * The Bioland meter sends its readings one by one; after each saved reading the owner may ask for
 * the next one (isSendGetFile).
 */
interface BiolandBgmBleDownloadListener : BleDownloadListener {

    fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, isSendGetFile: Boolean, onComplete: (String?) -> Unit)

}
