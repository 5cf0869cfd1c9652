/*
 * Adds the data items in all the given lists into one count and shows it as a badge on the history
 * fragment's data icon. When the data_claim_hint preference is on, the fragment is visible and the
 * count has grown since the value stored last time, it shows a hint popup. The new count is then
 * always stored, so the next call compares against it.
 */
package com.evvelor.jalrelia.history

import android.view.View
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.utils.sp.putInt
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.databinding.FragmentDefaultLayoutBinding
import com.evvelor.jalrelia.history.dataClaim.DataClaimHintPopup
import kotlinx.coroutines.CoroutineScope

private suspend fun DefaultHistoryFragment.updateDataClaimHint(lists: Array<List<Any>>, scope: CoroutineScope) =
    with(binding as FragmentDefaultLayoutBinding) {
        var count = 0

        lists.forEach { list->
            count += list.size
        }

        ivData.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvData.visibility = if (count > 0) View.VISIBLE else View.GONE

        // Counts above 99 show the ellipsis text instead of digits, so 120 shows "···" and 99
        // shows "99".
        tvData.text = if (count > 99) "···" else count.toString()

        if (scope.sp().getBoolean(
                "data_claim_hint",
                true
            )
        ) {
            // The popup shows only when the count grows. With 3 stored and 5 counted it shows; a
            // later call that counts 5 again does not show it.
            if (scope.sp()
                    .getInt("dataClaimSize", 0) < count && !isHidden
            ) {
                // popupView is cached on the fragment: it is built once on first need and then
                // reused, and it is shown again only if it is not already showing.
                if (popupView == null) {
                    popupView = (XPopup.Builder(requireContext())
                        .asCustom(DataClaimHintPopup(requireContext())) as DataClaimHintPopup)

                    popupView?.show()
                } else {
                    var isShow = false
                    popupView?.let {
                        isShow = it.isShow
                    }

                    if (!isShow)
                        popupView?.show()
                }
            }
        }

        // This is stored even when the preference is off or the fragment is hidden, so growth that
        // happens during those calls never triggers the hint later.
        scope.sp().putInt("dataClaimSize", count)

    }
