/*
 * Keeps app-wide values in a companion object, so they are read without an instance: message and
 * event codes, device codes, an ECG sampling rate and two mutable flags that any code can change
 * for the whole process.
 */
package com.evvelor.bp.data

class Constant {

    companion object {
        val BP_INTRO_URL = "https://vendor.example/pages/faqs"
        var adminMode = false
        var switcherState = false
        /**
         * The event codes run 1010 to 1022 and 2014 to 2016, and no two are the same.
         */
        const val MSG_SHARE_CLICKED = 1010
        const val BITMAP_CONVERTED = 1011
        const val SHARE_TYPE_NET = 1012
        const val bpShareClickEvent = 1013
        const val factoryResetClickEvent = 1014
        const val bp2wWifiUpdateClickEvent = 1015
        const val bp2wBpListUpdateEvent = 1016
        const val bp2wReconnectEvent = 1017
        const val bp2wRebindDevice = 1018
        const val bp2wLoginEvent = 1019
        const val bp2wAccountInfoEvent = 1020
        const val bp2wRebindFinished = 1021
        const val bp2wUpdateBtState = 1022
        const val bpmClickEvent = 2014
        const val bpmMemoClickEvent = 2015
        const val bpmLoadingEvent = 2016
        const val CURRENT_BPM_USER = "CURRENT_BPM_USER"


        val BP_DEVICE_RO_CODES = arrayListOf("32010002", "32020002")

        private const val ECG_DATA_SAMPLING_FREQUENCY_ORIGIN = 125
        /**
         * Twice the private base rate, so 125 * 2 = 250, fixed at compile time.
         */
        const val ECG_DATA_SAMPLING_FREQUENCY = ECG_DATA_SAMPLING_FREQUENCY_ORIGIN * 2

    }


}
