/*
 * Ends a paged load the same way as RefreshListDoneCallback, then increments fragment.currentPage
 * by one.
 */
package com.evvelor.bpw.fragment

class RefreshListPagedDoneCallback(private val fragment: BpwEcgAiFragment) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        fragment.loadingDialogDismiss()
        fragment.rvEcgList.refreshComplete(5)
        fragment.currentPage++
    }
}
