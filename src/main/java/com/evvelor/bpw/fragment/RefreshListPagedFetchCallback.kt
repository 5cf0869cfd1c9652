/*
 * Paged form of the fetch step: only code 200 chains to RefreshListPagedDoneCallback, so a failed
 * load leaves currentPage unchanged.
 */
package com.evvelor.bpw.fragment

class RefreshListPagedFetchCallback(private val fragment: BpwEcgAiFragment) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        if (code == 200) {
            fragment.downloadEcgWave(RefreshListPagedDoneCallback(fragment))
        } else {
            fragment.loadingDialogDismiss()
            fragment.rvEcgList.refreshComplete(0)
        }
    }
}
