/*
 * After waiting delayMillis, ends the pull-to-refresh and clears isRefresh; a non-empty info is
 * then shown in tvRefresh for three seconds and hidden again.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.view.View
import com.evvelor.jalrelia.databinding.FragmentBloodOxyHistoryBinding

internal suspend fun BloodOxyHistoryFragment.refreshHint(delayMillis: Long, info: String) {
      kotlinx.coroutines.delay(delayMillis)
      (binding as FragmentBloodOxyHistoryBinding).refresh.finishRefreshing()
      isRefresh = false

      // An empty info skips the hint, so the function returns right after the refresh ends.
      if (info.isNotEmpty()) {
          (binding as FragmentBloodOxyHistoryBinding).tvRefresh.text = info
          (binding as FragmentBloodOxyHistoryBinding).tvRefresh.visibility = View.VISIBLE
          kotlinx.coroutines.delay(3 * 1000.toLong())
          (binding as FragmentBloodOxyHistoryBinding).tvRefresh.visibility = View.GONE
      }
}
