/*
 * Publishes the given records by replacing the view model's _ecgDataLast value.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.EcgData

internal class LastEcgDataSetter(private val viewModel: EcgHistoryViewModel){

    suspend operator fun invoke(list: List<EcgData>) {
        viewModel._ecgDataLast.value = list
    }


}
