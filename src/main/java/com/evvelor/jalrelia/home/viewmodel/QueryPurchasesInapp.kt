/*
 * Callback for in-app purchase query results. It logs the list and passes each purchase, in order,
 * to the view model's empower. An empty list only logs.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils

private class QueryPurchasesInapp(private val viewModel: HomeSelfViewModel) : (List<Purchase>) -> Unit {
    override fun invoke(purchases: List<Purchase>) {
        LogUtils.d("empower,INAPP purchases = $purchases")
        for (purchase in purchases) {
            viewModel.empower(purchase)
        }
    }
}
