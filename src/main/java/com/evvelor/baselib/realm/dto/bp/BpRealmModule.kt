/*
 * Declares a Realm module naming exactly the seven classes the migration builds.
 */
package com.evvelor.baselib.realm.dto.bp

import io.realm.annotations.RealmModule

@RealmModule(classes = [BeBpResult::class, BeDevice::class, BeEcgResult::class, BeFile::class, BpmData::class, BpwBpResult::class, BpwEcgResult::class])
class BpRealmModule
