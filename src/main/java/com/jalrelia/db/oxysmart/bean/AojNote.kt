/*
 * Realm object storing a note, keyed by its own text, with a timestamp.
 */
package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class AojNote : RealmObject() {
    @PrimaryKey
    var note: String = ""
    var date = Date()
}
