/*
 * Stores the record through repository.insertUploadBpData in viewModelScope; insertBpData returns
 * before the insert completes.
 */
package com.evvelor.jalrelia.history.bp

import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.jalrelia.db.room.BpData
import kotlinx.coroutines.launch

class BpAddDataViewModel : BaseViewModel() {



    fun insertBpData(bpData: BpData) {
        viewModelScope.launch {
            repository.insertUploadBpData(bpData)
        }
    }

}
