package com.evvelor.baselib.realm.dto

import io.realm.annotations.RealmModule

/**
 * Describe：实体类配置
 * Realm Support
 */
@RealmModule(classes = [RealmAnalysisResults::class, RealmUserListDto::class])
class UserRealmModule
