/*
 * Realm library module that limits the schema to RealmAnalysisResults and RealmUserListDto;
 * UserRealm passes it to its configuration.
 */
package com.jalrelia.db.user

import com.jalrelia.db.user.bean.RealmAnalysisResults
import com.jalrelia.db.user.bean.RealmUserListDto
import io.realm.annotations.RealmModule

/*声明RealmModule */
@RealmModule(classes =
    [RealmAnalysisResults::class, RealmUserListDto::class], library = true)
class UserRealmModule
