/*
 * Declares the Realm module that limits both BP realm files to exactly the seven listed model
 * classes.
 */
package com.jalrelia.db.bp

import com.jalrelia.db.bp.bean.BeBpResult
import com.jalrelia.db.bp.bean.BeDevice
import com.jalrelia.db.bp.bean.BeEcgResult
import com.jalrelia.db.bp.bean.BeFile
import com.jalrelia.db.bp.bean.BpmData
import com.jalrelia.db.bp.bean.BpwBpResult
import com.jalrelia.db.bp.bean.BpwEcgResult
import io.realm.annotations.RealmModule

/**
 * library = true requires the classes to be listed explicitly, so any new model must be added
 * here.
 */
@RealmModule(
    library = true, classes = arrayOf(
        BeBpResult::class,
        BeDevice::class,
        BeEcgResult::class,
        BeFile::class,
        BpmData::class,
        BpwBpResult::class,
        BpwEcgResult::class
    )
)
public class BpRealmModule()
