/*
 * Shows the user's purchase history. setContentData asks HttpUtils for the order list and
 * registers a listener. When that listener receives the list, it builds a BuyHistoryAdapter and
 * attaches it to the recycler view.
 */
package com.zalrinix.o2smart.cloud

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.adapter.BuyHistoryAdapter
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.bean.BuyHistoryDto
import com.zalrinix.o2smart.http.HttpUtils
import com.zalrinix.o2smart.tool.O2Tools

import kotlinx.android.synthetic.main.activity_buy_history.*

class BuyHistoryActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_buy_history
    }

    override fun onConnectState(state: Boolean) {}

    override fun getTitleResId(): Int = R.string.purchase_history

    override fun setContentData() {
        HttpUtils.buyHistory(this)
        HttpUtils.setOnHistoryListener(object : HttpUtils.Companion.OnHistoryListener {
            override fun historyList(list: MutableList<BuyHistoryDto.OrderList>) {
                    initAdapter(list)
            }
        })
    }

    // A new adapter is built for each delivered list. The recycler layout is set up before the
    // adapter is attached.
    private fun initAdapter(list: MutableList<BuyHistoryDto.OrderList>) {
        val adapter = BuyHistoryAdapter(this, list)
        O2Tools.initRecycler(this, recyclerBuyHistory)
        recyclerBuyHistory.adapter = adapter

    }
}
