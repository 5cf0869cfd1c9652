/*
 * Upgrades the bp realm schemas step by step from version 0 to version 5, creating or extending
 * the model classes that BpRealmModule lists. migrate keeps a local copy of oldVersion and walks a
 * chain of if blocks; most blocks apply one step and then advance the counter, so later blocks run
 * in the same call. The final version must match the schemaVersion of 5 set in BPRealm, and the
 * class and field types built here must agree with the Realm model beans. Two blocks test
 * oldVersion 3: the first adds edit flags, and the second adds the cloud fields and then moves the
 * counter to 4.
 */
package com.jalrelia.db.bp

import com.blankj.utilcode.util.LogUtils
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema
import java.util.Date

/**
 * BpRealm数据迁移类
 */
public class BpRealmMigration : RealmMigration {
    /**
     * Trace for a file at version 0 opened at version 5: the blocks for 0, 1 and 2 each run and
     * bump the counter to 3. Both blocks for 3 then run, and only the second bumps it to 4. The
     * block for 4 runs last. A file already at version 3 runs only the last three blocks.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema: RealmSchema = realm.getSchema()
        // Logs the from and to versions at error level on every migration run.
        LogUtils.e("BpRealmMigration：" + oldVersion + " >>> " + newVersion)
        // This local copy shadows the read-only parameter so each step can advance it.
        var oldVersion = oldVersion

        // DynamicRealm exposes an editable schema
        //版本0：将所有数据从v0迁移到v1
        if (oldVersion == 0L) {
            // Each class is created only when it is absent, so an existing BeDevice keeps its
            // current definition untouched.
            if (schema.get("BeDevice") == null) {
                // name is both the primary key and required; all eleven fields are required
                // Strings, Ints or a Long.
                schema.create("BeDevice")
                    .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("hwV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fmV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("btlV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("branchCode", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("protocolV", String::class.java, FieldAttribute.REQUIRED)
                    .addField("curTime", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("protocolMaxLen", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("snLen", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("sn", String::class.java, FieldAttribute.REQUIRED)
                schema.get("BeDevice")
            }
            // BeBpResult gets no primary key; sixteen required fields are created, including a
            // Date and two Boolean flags.
            if (schema.get("BeBpResult") == null) {
                schema.create("BeBpResult").addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("statusCode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("mean", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("diagnose", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                schema.get("BeBpResult")
            }
            // diagnose and wave are byte arrays added without REQUIRED, so they start out
            // nullable; the step for version 1 later marks both as required.
            if (schema.get("BeEcgResult") == null) {
                schema.create("BeEcgResult").addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("duration", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("diagnose", ByteArray::class.java)
                    .addField("hr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("qrs", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("pvcs", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("qtc", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("bpConnectMode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("wave", ByteArray::class.java)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                schema.get("BeEcgResult")
            }
            // fileName, deviceName and content are created nullable here and made required in the
            // step for version 1; BeFile has no primary key.
            if (schema.get("BeFile") == null) {
                schema.create("BeFile").addField("fileName", String::class.java)
                    .addField("deviceName", String::class.java)
                    .addField("version", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("type", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileSize", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("downloaded", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("content", ByteArray::class.java)
                schema.get("BeFile")
            }
            // Advancing the counter lets the step for version 1 run next in the same call.
            oldVersion++
        }
        //版本1：迁移到v2
        if (oldVersion == 1L) {
            //修复没有Required属性的字段
            val schemaBeEcgResult = schema.get("BeEcgResult")
            // BeEcgResult is adjusted only if the class exists; when it is absent, get returns
            // null and this part is skipped.
            if (schemaBeEcgResult != null) {
                schemaBeEcgResult.setRequired("diagnose", true)
                schemaBeEcgResult.setRequired("wave", true)
            }

            //修复没有Required属性的字段
            val schemaBeFile = schema.get("BeFile")
            // The same null guard applies here; the three fields changed are exactly those created
            // without REQUIRED in step 0.
            if (schemaBeFile != null) {
                schemaBeFile.setRequired("deviceName", true)
                schemaBeFile.setRequired("fileName", true)
                schemaBeFile.setRequired("content", true)
            }

            // BpmData uses a required String id as its primary key; regularHrFlag and userId are
            // stored as Byte.
            if (schema.get("BpmData") == null) {
                schema.create("BpmData")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("regularHrFlag", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("userId", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("storeId", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                schema.get("BpmData")
            }
            // Moving the counter to 2 lets the next block add the Bpw classes.
            oldVersion++
        }

        //v2：BpwBpResult、BpwEcgResult
        if (oldVersion == 2L) {
            // Unlike the older result classes, BpwBpResult has a Long primary key id. It also
            // stores uploadState, deviceSn, remoteId, deviceType and userId.
            if (schema.get("BpwBpResult") == null) {
                schema.create("BpwBpResult")
                    .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("measureMode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("measureInterval", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("uploadState", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("statusCode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("sys", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("dia", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("mean", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("diagnose", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                    .addField("remoteId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                schema.get("BpwBpResult")
            }
            // BpwEcgResult repeats the ECG fields of BeEcgResult, but diagnose, wave and the extra
            // bytes array are required from the start, and it has a Long primary key.
            if (schema.get("BpwEcgResult") == null) {
                schema.create("BpwEcgResult")
                    .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("fileName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileVersion", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("fileType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("time", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("uploadState", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("duration", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("diagnose", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("hr", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("qrs", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("pvcs", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("qtc", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("bpConnectMode", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("wave", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("bytes", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("isRead", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("fileUrl", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                    .addField("remoteId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceType", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("userId", String::class.java, FieldAttribute.REQUIRED)
                    .addField("measureState", String::class.java, FieldAttribute.REQUIRED)

                schema.get("BpwEcgResult")
            }
            // Advances the counter to 3, which both of the following blocks test.
            oldVersion++
        }

        //v3:
        //存储数据，v3版本开始增加name是否有编辑和note是否有编辑
        if (oldVersion == 3L) {
            // Adds isNoteUpdate and isNameUpdate to both Bpw classes. oldVersion is left at 3
            // here, so the next block also runs in this same call.
            val schemaBpw = schema.get("BpwBpResult")
            if (schemaBpw != null) {
                schemaBpw.addField("isNoteUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.addField("isNameUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            val schemaBpwecg = schema.get("BpwEcgResult")
            if (schemaBpwecg != null) {
                schemaBpwecg.addField("isNoteUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
                    ?.addField("isNameUpdate", Boolean::class.java, FieldAttribute.REQUIRED)
            }
        }

        //版本4：云同步：img、账户
        if (oldVersion == 3L){//不是4
            //BpwEcgResult
            val schemaBpwecg = schema.get("BpwEcgResult")
            // This block is reached with oldVersion still at 3 after the block above. It adds
            // twelve fields to BpwEcgResult, and ?. skips the chain when the class is missing.
            schemaBpwecg?.addField("ecgId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("member", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("memberIcon", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("remark", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("fileId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("analysisUrl", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isAnalysis", Int::class.java, FieldAttribute.REQUIRED)
                ?.addField("aiDiagnosis", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("aiSuggestion", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                ?.addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
            //BpwBpResult
            val schemaBpw = schema.get("BpwBpResult")
            // BpwBpResult gets four fields: memberId, avatar, and the isUploaded and isUploading
            // flags.
            schemaBpw?.addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("avatar", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                ?.addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
            //BeBpResult
            val schemaBeBpResult = schema.get("BeBpResult")
            // BeBpResult gets six fields, including its own bpId and deviceSn.
            schemaBeBpResult?.addField("bpId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("userId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("member", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
                ?.addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
            //BeEcg
            val schemaBeEcgResult = schema.get("BeEcgResult")
            // BeEcgResult gets fourteen fields here but not isUploading, which only the step for
            // version 4 adds.
            schemaBeEcgResult?.addField("userId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("ecgId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("member", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("memberId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("memberIcon", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("fileId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("analysisUrl", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("fileUrl", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isAnalysis", Int::class.java, FieldAttribute.REQUIRED)
                ?.addField("aiDiagnosis", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("aiDiagnosisCode", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("aiSuggestion", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("deviceSn", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isUploaded", Boolean::class.java, FieldAttribute.REQUIRED)
            //BeFile添加account字段
            val schemaBeFileResult = schema.get("BeFile")
            // BeFile gains userId and an isDelete flag.
            schemaBeFileResult?.addField("userId", String::class.java, FieldAttribute.REQUIRED)
                ?.addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
            // This increment, not anything in the block above, moves the counter to 4.
            oldVersion++
        }

        // This is the final step, to version 5. No increment follows, because no later block
        // exists and BPRealm opens at version 5.
        if (oldVersion == 4L) {//v5
            //BeEcgResult
            val schemaBeEcgResult = schema.get("BeEcgResult")
            // Realm's addField throws if the field name already exists, so isUploading must stay
            // out of the version 3 field list for BeEcgResult.
            schemaBeEcgResult?.addField("isUploading", Boolean::class.java, FieldAttribute.REQUIRED)
        }
    }

    /**
     * Every BpRealmMigration equals every other one. As a result, RealmConfiguration objects built
     * with separate new BpRealmMigration() instances can compare equal when the same file is
     * opened again.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is BpRealmMigration
    }

    /**
     * The constant hash stays consistent with the class-wide equality above.
     */
    override fun hashCode(): Int {
        return 37
    }
}
