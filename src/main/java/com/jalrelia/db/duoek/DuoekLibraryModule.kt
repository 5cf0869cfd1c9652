/*
 * Declares the fixed set of fourteen persisted classes that DuoEKRealm's configuration opens, so
 * the duoek.realm file holds only these types.
 */
package com.jalrelia.db.duoek

import com.jalrelia.db.duoek.bean.Analysis
import com.jalrelia.db.duoek.bean.DeviceInfo
import com.jalrelia.db.duoek.bean.DeviceTime
import com.jalrelia.db.duoek.bean.FileRealm
import com.jalrelia.db.duoek.bean.ItemResult
import com.jalrelia.db.duoek.bean.PC80Data
import com.jalrelia.db.duoek.bean.PC80Device
import com.jalrelia.db.duoek.bean.Record
import com.jalrelia.db.duoek.bean.TopResult
import com.jalrelia.db.duoek.bean.VbEcgAnalysis
import com.jalrelia.db.duoek.bean.VbEcgItemResult
import com.jalrelia.db.duoek.bean.VbEcgRecord
import com.jalrelia.db.duoek.bean.VbHrRecord
import com.jalrelia.db.duoek.bean.VbRecord

import io.realm.annotations.RealmModule

/**
 * With library = true, Realm needs every class listed here; adding, removing or changing one
 * alters the schema, which calls for a schemaVersion bump and matching migration step in
 * DuoEKRealm.
 */
@RealmModule(library = true, classes = [VbHrRecord::class, VbEcgRecord::class, VbRecord::class, Record::class, Analysis::class, TopResult::class, ItemResult::class, VbEcgAnalysis::class, VbEcgItemResult::class, DeviceTime::class, DeviceInfo::class, FileRealm::class, PC80Data::class, PC80Device::class])
class DuoekLibraryModule
