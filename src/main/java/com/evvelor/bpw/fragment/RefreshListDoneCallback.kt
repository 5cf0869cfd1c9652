/*
 * Ends a list refresh by dismissing the loading dialog and calling refreshComplete(5).
 */
package com.evvelor.bpw.fragment

class RefreshListDoneCallback(private val fragment: BpwEcgAiFragment) :
    Function1<Int, Unit> {
    override fun invoke(code: Int) {
        fragment.loadingDialogDismiss()
        fragment.rvEcgList.refreshComplete(5)
    }
}
