/*
 * Declares a library Realm module that limits the body-fat Realm schema to these four model
 * classes, which BFRealm passes to its configuration.
 */
package com.jalrelia.db.bodyfat

import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.bodyfat.bean.BFUser
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.bodyfat.bean.LescaleDevice
import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [
    (BFData::class),
    (BFUser::class),

    (LescaleDevice::class),
    (LescaleData::class)
])
class BFRealmModule {
}
