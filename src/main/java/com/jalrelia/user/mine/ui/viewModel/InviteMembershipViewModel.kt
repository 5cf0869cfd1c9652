/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.jalrelia.user.mine.ui.viewModel

import com.evvelor.baselib.mvvm.BaseViewModel

class InviteMembershipViewModel : BaseViewModel() {

}
