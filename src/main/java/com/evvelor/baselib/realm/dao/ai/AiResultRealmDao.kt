/*
 * Stores and looks up AI analysis results in the user Realm database by user id and file id.
 * Adding builds a configuration for the user realm file at its current schema version and module.
 * It then fills in a missing user id and upserts the fitted record in a transaction. Querying uses
 * the shared BaseApplication.USER_REALM instance instead and returns the first record matching
 * both ids, or null.
 */
package com.evvelor.baselib.realm.dao.ai

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.realm.RealmConfig
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.UserRealmMigration
import com.evvelor.baselib.realm.dto.UserRealmModule
import com.evvelor.baselib.realm.dto.fitValue
import com.evvelor.baselib.utils.BaseUtils
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlin.jvm.JvmStatic

object AiResultRealmDao {
        const val FILE_ID = "fileId"
        const val ID = "id"
        const val USERID = "userId"

        @JvmStatic
        fun addAnalysisResults(dto: RealmAnalysisResults) {
            val realmConfig: RealmConfiguration = RealmConfiguration.Builder()
                    .name(RealmConfig.USER_REALM_CONFIG_NAME)
                    .schemaVersion(RealmConfig.USER_CURRENT_REALM_CONFIG_VERSION)
                    .modules(UserRealmModule())
                    .migration(UserRealmMigration())//设置迁移
                    .allowWritesOnUiThread(true)
                    .build()
            LogUtils.e("添加分析结果成功A："+dto)
            // A null, empty or literal "null" user id is replaced by the current user's id, so
            // queryAnalysisResults can match the record by user.
            if (dto.userId.isNullOrEmpty() || dto.userId == "null")
                dto.userId = BaseUtils.getUserId()
            LogUtils.e("添加分析结果成功B："+dto)
            val instance = Realm.getInstance(realmConfig)
            try {
                // copyToRealmOrUpdate inserts, or overwrites an object that has the same primary
                // key.
                instance.executeTransaction { realm -> realm.copyToRealmOrUpdate(dto.fitValue()) }
            } finally {
                // Closing in finally releases the instance even when the transaction throws.
                instance.close()
            }
        }
        @JvmStatic
        fun queryAnalysisResults(fileId: String,userId:String): RealmAnalysisResults? {
            val realm = BaseApplication.USER_REALM
            return realm.where(RealmAnalysisResults::class.java)
                .equalTo(USERID, userId)
                .equalTo(FILE_ID, fileId)
                .findFirst()
        }
}
