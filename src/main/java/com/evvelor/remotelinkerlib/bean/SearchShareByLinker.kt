/*
 * Parses a share-search reply, turning each element of its "list" array into an item.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

class SearchShareByLinker(result: JSONObject? = null, ex: Throwable? = null) :
    BaseRemoteLinkerRequest(result, ex) {
    var list: ArrayList<SearchShareByLinkerItem>? = null
    override fun initData(result: JSONObject) {
        // A missing "list" leaves list null, while an empty array gives an empty list.
        val listArray = result.optJSONArray("list") ?: return
        list = ArrayList()
        for (i in 0 until listArray.length()) {
            val item = SearchShareByLinkerItem(listArray.optJSONObject(i))
            list?.add(item)
        }
    }
}
