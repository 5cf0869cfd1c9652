/*
 * Flow collector that writes each emitted list of users into the view model's _userList, replacing
 * the previous value.
 */
package com.evvelor.jalrelia.history.sleep

import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.FlowCollector

class GetUserMemberCollector(
  private val viewModel: SleepHistoryViewModel
) : FlowCollector<List<UserData>> {
  override suspend fun emit(value: List<UserData>) {
    viewModel._userList.value = value
  }
}
