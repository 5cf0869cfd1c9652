package com.evvelor.jalrelia.history.other

import com.evvelor.baselib.mvvm.BaseViewModel

/**
 * Adds no members to BaseViewModel; AdDetailActivity relies only on what it inherits.
 */
class AcListViewModel : BaseViewModel() {

}
