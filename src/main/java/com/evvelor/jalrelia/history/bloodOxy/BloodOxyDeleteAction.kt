/*
 * A no-argument callback that starts deleting the blood-oxygen entry at the adapter position it
 * was built with.
 */
package com.evvelor.jalrelia.history.bloodOxy

internal class BloodOxyDeleteAction(
      private val position: Int,
      private val adapter: BoMultiAdapter,
      private val fragment: BloodOxyHistoryFragment
  ) : () -> Unit {
      override fun invoke() {
          // An out-of-range position does nothing, so no loading view appears.
          if (position < adapter.data.size) {
              // 显示加载中...
              fragment.showLoadingView(true)
              fragment.pos = position
              fragment.viewModel.deleteBloodOxyData((adapter.data[position] as BoMultiEntity).data)
          }
      }
}
