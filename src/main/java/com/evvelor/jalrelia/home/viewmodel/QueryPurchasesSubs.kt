/*
 * Callback for subscription purchase query results. It logs the list and passes each purchase, in
 * order, to the view model's empower. An empty list only logs.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils

private class QueryPurchasesSubs(private val viewModel: HomeSelfViewModel) : (List<Purchase>) -> Unit {
    override fun invoke(purchases: List<Purchase>) {
        LogUtils.d("empower,SUBS purchases = $purchases")
        for (purchase in purchases) {
            viewModel.empower(purchase)
        }
    }
}
