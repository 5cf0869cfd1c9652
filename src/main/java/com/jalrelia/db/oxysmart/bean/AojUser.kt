/*
 * Realm user profile keyed by id, which defaults to -1 until it is assigned.
 */
package com.jalrelia.db.oxysmart.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AojUser: RealmObject() {
    @PrimaryKey
    var id: Long = -1
    var name: String = ""
    var age: Byte = 18  //默认18岁
    var gender: Byte = 0
    var status: Byte = 0
}
