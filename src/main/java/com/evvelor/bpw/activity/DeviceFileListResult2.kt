/*
 * Result callback for BpwMainActivity with the same flow: code 200 triggers an ECG wave download
 * before the dialog is dismissed, and the file list is refetched only when online.
 */
package com.evvelor.bpw.activity

internal class DeviceFileListResult2(private val activity: BpwMainActivity) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        with(activity) {
            if (code == 200) {
                downloadEcgWave {
                    loadingDialogDismiss()
                    if (!isOffline) {
                        getFileList()
                    }
                }
            } else {
                loadingDialogDismiss()
                if (!isOffline) {
                    getFileList()
                }
            }
        }
    }
}
