/*
 * Declares the Realm library module that lists the seven model classes making up the
 * oxy_smart.realm schema. OxySmartRealm passes this module to its configuration, and
 * OxySmartRealmMigration creates or alters these tables.
 */
package com.jalrelia.db.oxysmart

import com.jalrelia.db.oxysmart.bean.AojNote
import com.jalrelia.db.oxysmart.bean.AojTemp
import com.jalrelia.db.oxysmart.bean.AojUser
import com.jalrelia.db.oxysmart.bean.OxySmartData
import com.jalrelia.db.oxysmart.bean.OxySmartDevice
import com.jalrelia.db.oxysmart.bean.OxyTempData
import com.jalrelia.db.oxysmart.bean.PcRecord
import io.realm.annotations.RealmModule

@RealmModule(classes = arrayOf(OxySmartDevice::class, OxySmartData::class, PcRecord::class, AojUser::class, AojTemp::class, AojNote::class, OxyTempData::class), library = true)
class OxySmartRealmModule {
}
