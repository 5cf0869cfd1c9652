package com.jalrelia.db.ex

import com.jalrelia.db.ex.bean.CkPodAppRecord
import com.jalrelia.db.ex.bean.CkPodDeviceRecord
import com.jalrelia.db.ex.bean.RealmDevice
import com.jalrelia.db.ex.bean.RealmEcgDetail
import com.jalrelia.db.ex.bean.RealmEcgItem
import io.realm.annotations.RealmModule

/**
 * The schema of ixnedex.realm is only these five classes. A new bean must be listed here and also
 * created in the migration.
 */
@RealmModule(
    classes = [
        CkPodAppRecord::class,
        CkPodDeviceRecord::class,
        RealmDevice::class,
        RealmEcgDetail::class,
        RealmEcgItem::class
    ],
    library = true
)
class ExRealmModule
