/*
 * Backs the "mine" screen with three LiveData values: whether to show a Google Fit guide entry,
 * the loaded NPS survey, and the outcome of submitting it. needShowGoogleFitGuide queries the
 * user's stored health records one type at a time. The NPS methods pass repository calls to the
 * base class's launch and publish a value only on Response.Success.
 */
package com.evvelor.jalrelia.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.data.user.NpsDto
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.user.mine.base.BaseMineViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MineViewModel : BaseMineViewModel() {
    /**
     * Backing value for needShowGoogleFitGuide. No step below moves it from true back to false.
     */
    val _needShowGoogleFitGuide = MutableLiveData<Boolean>()
    var needShowGoogleFitGuide: LiveData<Boolean> = _needShowGoogleFitGuide

    private val _nps = MutableLiveData<NpsDto>()
    var nps: LiveData<NpsDto> = _nps

    private val _submitNps = MutableLiveData<Boolean>()
    var submitNps: LiveData<Boolean> = _submitNps

    //判断GoogleFit Guide条目展示
    fun needShowGoogleFitGuide() {
        // Types are checked in order: blood oxygen, blood pressure, ECG, heart rate, temperature.
        // The first non-empty list sets true and returns, so later queries are skipped. For
        // example, with no oxygen records but one BP record, ECG is never queried.
        viewModelScope.launch {
            val bloodOxyLists = repository.getBloodOxyDataByUserId(LoginHelper.userId)
            // If the value is already true, this branch is skipped and the next type is still
            // queried.
            if (bloodOxyLists.isNotEmpty() && _needShowGoogleFitGuide.value != true) {
                _needShowGoogleFitGuide.value = true
                return@launch
            }

            val bpLists = repository.getBpDataByUserId(LoginHelper.userId)
            if (bpLists.isNotEmpty() && _needShowGoogleFitGuide.value != true) {
                _needShowGoogleFitGuide.value = true
                return@launch
            }

            val ecgLists = repository.getEcgDataByUserId(LoginHelper.userId)
            if (ecgLists.isNotEmpty() && _needShowGoogleFitGuide.value != true) {
                _needShowGoogleFitGuide.value = true
                return@launch
            }

            val hrLists = repository.getHrDataByUserId(LoginHelper.userId)
            // Heart rate and temperature results may be null; null counts as empty here.
            if (!hrLists.isNullOrEmpty() && _needShowGoogleFitGuide.value != true) {
                _needShowGoogleFitGuide.value = true
                return@launch
            }

            val tempLists = repository.getTempDataByUserId(LoginHelper.userId)
            if (!tempLists.isNullOrEmpty() && _needShowGoogleFitGuide.value != true) {
                _needShowGoogleFitGuide.value = true
                return@launch
            }

            // The rest runs once per emission of baby tone data. return@collect ends only the
            // current emission, not the collection.
            repository.getAllBabyToneData(LoginHelper.userId).collect { it3 ->
                if (it3.isNotEmpty() && _needShowGoogleFitGuide.value != true) {
                    _needShowGoogleFitGuide.value = true
                    return@collect
                }

                val glucoseLists = repository.getBloodSugarDataByUserId(LoginHelper.userId)
                // Glucose decides the result only when nothing earlier matched. The OR keeps an
                // earlier true.
                _needShowGoogleFitGuide.value =
                    glucoseLists.isNotEmpty() || _needShowGoogleFitGuide.value == true

            }
        }
    }

    fun loadNps() {
        launch(
            block = {
                repository.getNps()?.let {
                    // Null or non-success responses leave the previous NPS value unchanged.
                    if (it is Response.Success) {
                        _nps.value = it.data
                    }
                }
            },
            onError = {
                //todo error
            }
        )
    }

    fun submitNps(userId: Int, score: Int, options: String, suggestion: String) {
        launch(
            block = {
                repository.submitNps(userId, score, options, suggestion)?.let {
                    if (it is Response.Success) {
                        // A success with null data publishes false.
                        _submitNps.value = it.data!=null
                    }
                }
            },
            onError = {
                //todo error
            }
        )
    }
}
