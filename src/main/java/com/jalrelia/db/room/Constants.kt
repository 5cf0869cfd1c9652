package com.jalrelia.db.room

/**
 * Values the DAO queries build into their SQL text.
 */
object Constants {
    /** remark text of records that came back from an upload */
    const val UPLOAD = "upload"
}
