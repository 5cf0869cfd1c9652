/*
 * Runs after the list fetch: code 200 downloads ECG waves and finishes through
 * RefreshListDoneCallback, and any other code ends the refresh at once.
 */
package com.evvelor.bpw.fragment

class RefreshListFetchCallback(private val fragment: BpwEcgAiFragment) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (code == 200) {
            fragment.downloadEcgWave(RefreshListDoneCallback(fragment))
        } else {
            fragment.loadingDialogDismiss()
            fragment.rvEcgList.refreshComplete(0)
        }
    }
}
