/*
 * Realm-stored user profile that temperature history records point to through their user link.
 */
package com.evvelor.lib.aoj20a.objs.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AojUser : RealmObject() {
    /**
     * An id of -1 marks an unsaved user: AojUserDao creates only those and updates only the
     * others.
     */
    @PrimaryKey
    var id: Long = -1
    var name: String = ""
    var gender: Byte = 0
    var age: Byte = 18
    var status : Byte = 0
}
