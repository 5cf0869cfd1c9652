package com.jalrelia.db.bodyfat.bean

import io.realm.RealmObject
import java.util.Date

open class BFUser : RealmObject() {
    var id: Long
    var name: String
    var gender: Byte = 0
    var date: Date
    var height: Short = 0
    var status: Byte = 0

    init {
        this.id = -1
        this.name = ""
        this.date = Date()
    }

    /**
     * Both years share the same 1900 offset, so it cancels; a year is taken off when the birthday
     * has not yet come this year: born December 2000, checked January 2024, gives 23.
     */
    val age: Int
        get() {
            val now = Date()
            val nowYear = now.year
            val birthYear = date.year
            var years = nowYear - birthYear
            if (now.month < date.month || (now.month == date.month && now.date < date.date)) years--
            return years
        }
}
