/*
 * Holds one share record read from JSON, with identity resting only on link_id and user_to_id.
 */
package com.evvelor.remotelinkerlib.bean

import org.json.JSONObject

class SearchShareByLinkerItem(
    var id: Int? = null,
    var link_id: Int? = null,
    var share_at:String? = null,
    var user_to_id: Int? = null,
    var user_to_name: String? = null,
    var user_to_email:String? = null
) {

    /**
     * A null json leaves every field null, and absent keys give the opt defaults.
     */
    constructor(json: JSONObject?) : this() {
        id = json?.optInt("id")
        link_id = json?.optInt("link_id")
        share_at = json?.optString("share_at")
        user_to_id = json?.optInt("user_to_id")
        user_to_name = json?.optString("user_to_name")
        user_to_email = json?.optString("user_to_email")
    }

    // Two shares are equal when they link the same linker to the same user
    override fun equals(other: Any?): Boolean {
        other?.let {
            (it as? SearchShareByLinkerItem)?.let {
                return it.link_id == link_id
                        && it.user_to_id == user_to_id

            }
            // Objects that are not items fall back to identity equality.
            return super.equals(other)
        }
        return super.equals(other)

    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, with null counting as 0, so link 2 and
        // user 5 give 31*2+5=67.
        return 31 * (link_id?.hashCode() ?: 0) + (user_to_id?.hashCode() ?: 0)
    }
}
