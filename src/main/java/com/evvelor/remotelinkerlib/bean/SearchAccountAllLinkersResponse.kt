/*
 * Parses an account's device lists from a JSON result into two lists, one for the account's own
 * devices ("my") and one for devices shared with it ("shared"), and offers lookups over them. The
 * secondary constructor fills both lists once, and the two lookup methods only read them. A
 * response built with only an exception has no lists, so both lookups return null for it.
 */
package com.evvelor.remotelinkerlib.bean

import com.blankj.utilcode.util.StringUtils
import org.json.JSONObject

class SearchAccountAllLinkersResponse(var ex: Throwable? = null) {

    var myLinkers: ArrayList<MyAllLinkersBean>? = null
    var shareLinkers: ArrayList<ShareLinkerBean>? = null

    constructor(result: JSONObject?) : this() {
        // A missing or empty array leaves the list null rather than empty, and an array element
        // that is not an object is passed on as null.
        result?.optJSONArray("my")?.takeIf { it.length() > 0 }?.let { myAllLinkersInfos ->
            myLinkers = ArrayList()
            (0 until myAllLinkersInfos.length()).forEach {
                myLinkers?.add(MyAllLinkersBean(myAllLinkersInfos.optJSONObject(it)))
            }
        }
        result?.optJSONArray("shared")?.takeIf { it.length() > 0 }?.let { sharedAllLinkersInfos ->
            shareLinkers = ArrayList()
            (0 until sharedAllLinkersInfos.length()).forEach {
                shareLinkers?.add(ShareLinkerBean(sharedAllLinkersInfos.optJSONObject(it)))
            }
        }
    }

    /**
     * @param　sn device serial number, type of String
     * @return the matching entry of myLinkers, or null
     *
     */
    fun isMyLinker(sn: String? = null): MyAllLinkersBean? {
        // Returns the first entry whose device_sn equals sn, because the return inside map leaves
        // the method at once; a null or empty sn gives null.
        sn?.takeIf { !StringUtils.isEmpty(it) and (!myLinkers.isNullOrEmpty()) }?.let { sn ->
            myLinkers?.map {
                if (sn == it.device_sn) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * @param　linkId type of String
     * @return the matching entry of shareLinkers, or null
     *
     */
    fun isShareLinker(linkId: String?): ShareLinkerBean? {

        // link_id is an Int, so it is compared as text: a linkId of "42" matches an entry whose
        // link_id is 42.
        linkId?.takeIf { !StringUtils.isEmpty(it) and (!shareLinkers.isNullOrEmpty()) }?.let { linkerId ->
            shareLinkers?.map {
                if (linkerId == it.link_id.toString()) {
                    return it
                }
            }
        }
        return null
    }
}
