/*
 * Base view model for blood-sugar home screens that holds the last saved reading and a glucose
 * state value, and passes readings to the repository's upload insert; the inherited measure,
 * download and upload hooks are left empty.
 */
package com.evvelor.jalrelia.home.base

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.jalrelia.db.room.BloodSugarData
import kotlinx.coroutines.launch

abstract class BaseBloodSugarHomeViewModel : BaseBleHomeViewModel() {
    var lastSaveSugarData: BloodSugarData? = null

    var currentGluState = 0

    fun uploadSugarState(bloodSugarData: BloodSugarData) {
        // viewModelScope ties the insert to the view model's lifetime.
        viewModelScope.launch {
            repository.apply {
                insertUploadBloodSugarData(bloodSugarData)
            }
        }
    }



    override fun clearMeasureCorrelation() {
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    override fun toUploadData(context: Context) {
    }
}
