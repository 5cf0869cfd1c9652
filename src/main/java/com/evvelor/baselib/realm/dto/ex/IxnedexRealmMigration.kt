/*
 * Upgrades a stored Realm schema one version step at a time inside a single migrate call. A local
 * copy of oldVersion is bumped after each step, so an older file runs every later block in order:
 * version 0 gains the device and ECG classes, version 1 the two CkPod record classes, and version
 * 2 extra ECG columns. Class and field names are passed as strings and must match the fields
 * declared in the model classes, such as RealmDevice and CkPodDeviceRecord.
 */
package com.evvelor.baselib.realm.dto.ex

import com.blankj.utilcode.util.LogUtils

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

class IxnedexRealmMigration: RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Shadows the parameter so each step can increment it; without the increments a version 0
        // file would stop after the first block and never get the CkPod classes or the version 2
        // columns.
        var oldVersion = oldVersion
        val schema = realm.schema
        // Logs the from and to versions at error level on every migration.
        LogUtils.e("IxnedexRealmMigration："+oldVersion + " >>> " + newVersion)
        // Step from 0: each class is created only when absent, so a file that already holds one
        // keeps its table instead of having it created twice.
        if (oldVersion == 0L) {
            if (schema.get("RealmDevice") == null) {
                // name is the only primary key in this block, and every String column here stays
                // nullable because no REQUIRED attribute is given.
                schema.create("RealmDevice")
                    .addField("name", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("region", String::class.java)
                    .addField("model", String::class.java)
                    .addField("hardwareVer", String::class.java)
                    .addField("softwareVer", Int::class.java)
                    .addField("languageVer", Int::class.java)
                    .addField("curLanguage", String::class.java)
                    .addField("spcpVer", String::class.java)
                    .addField("fileVer", String::class.java)
                    .addField("mode", String::class.java)
                    .addField("sn", String::class.java)
                    .addField("branchCode", String::class.java)
            }

            if (schema.get("RealmEcgItem") == null) {
                // Int and Boolean columns use the Kotlin primitive classes, so they are non-null;
                // deviceName starts nullable here and is made required in the version 2 step.
                schema.create("RealmEcgItem")
                    .addField("deviceName", String::class.java)
                    .addField("date", Long::class.java)
                    .addField("hr", Int::class.java)
                    .addField("ecgResult", Int::class.java)
                    .addField("oxi", Int::class.java)
                    .addField("oxiResult", Int::class.java)
                    .addField("pr", Int::class.java)
                    .addField("user", Int::class.java)
                    .addField("isDownloaded", Boolean::class.java)
                    .addField("duration", Int::class.java)
                    .addField("isRead", Boolean::class.java)
                    .addField("isDeleted", Boolean::class.java)
                    .addField("indicator", Int::class.java)
            }

            if (schema.get("RealmEcgDetail") == null) {
                // Raw payloads such as hrs, wavedate and file are stored as binary columns, and
                // the field spelling wavedate must match the model class.
                schema.create("RealmEcgDetail")
                    .addField("fileName", String::class.java)
                    .addField("deviceName", String::class.java)
                    .addField("duration", Int::class.java)
                    .addField("hrsSize", Int::class.java)
                    .addField("wavedateSize", Int::class.java)
                    .addField("hr", Int::class.java)
                    .addField("diagnosisBytes", ByteArray::class.java)
                    .addField("measureMode", Int::class.java)
                    .addField("filterMode", Int::class.java)
                    .addField("hrs", ByteArray::class.java)
                    .addField("wavedate", ByteArray::class.java)
                    .addField("file", ByteArray::class.java)
            }
            // Lets the same call fall through into the version 1 block.
            oldVersion++
        }

        // Step from 1: both CkPod classes are keyed by a required String id, and every column is
        // REQUIRED, so none accepts null.
        if (oldVersion == 1L) {
            if (schema.get("CkPodAppRecord") == null) {
                schema.create("CkPodAppRecord")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("spo2Array", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("prArray", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("tempArray", ByteArray::class.java, FieldAttribute.REQUIRED)
                    .addField("state", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("note", String::class.java, FieldAttribute.REQUIRED)
            }

            if (schema.get("CkPodDeviceRecord") == null) {
                // Mirrors CkPodDeviceRecord: lead, spo2, pr and pi as Byte, temp as Short, date as
                // a Date column.
                schema.create("CkPodDeviceRecord")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("name", String::class.java, FieldAttribute.REQUIRED)
                    .addField("deviceName", String::class.java, FieldAttribute.REQUIRED)
                    .addField("date", Date::class.java, FieldAttribute.REQUIRED)
                    .addField("lead", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("spo2", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("pr", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("pi", Byte::class.java, FieldAttribute.REQUIRED)
                    .addField("temp", Short::class.java, FieldAttribute.REQUIRED)
                    .addField("isDelete", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            oldVersion++
        }

        // Last step: oldVersion is not incremented because no later block exists, and ?.run skips
        // a class that is absent from the schema.
        if (oldVersion==2L) {
            schema.get("RealmEcgItem")?.run {
                // Most new Strings are REQUIRED, while aiDiagnosisCode and the byte array columns
                // stay nullable; the final setRequired turns the existing deviceName column
                // non-null.
                addField("ecgId",String::class.java,FieldAttribute.REQUIRED)
                    .addField("userId",String::class.java,FieldAttribute.REQUIRED)
                    .addField("member",String::class.java,FieldAttribute.REQUIRED)
                    .addField("memberId",String::class.java,FieldAttribute.REQUIRED)
                    .addField("memberIcon",String::class.java,FieldAttribute.REQUIRED)
                    .addField("remark",String::class.java,FieldAttribute.REQUIRED)
                    .addField("fileId",String::class.java,FieldAttribute.REQUIRED)
                    .addField("fileUrl",String::class.java,FieldAttribute.REQUIRED)
                    .addField("analysisUrl",String::class.java,FieldAttribute.REQUIRED)
                    .addField("isUploaded",Boolean::class.java)
                    .addField("isAnalysis",Int::class.java)
                    .addField("aiDiagnosis",String::class.java,FieldAttribute.REQUIRED)
                    .addField("aiDiagnosisCode",String::class.java)
                    .addField("aiSuggestion",String::class.java,FieldAttribute.REQUIRED)
                    .addField("waveDateSize",Int::class.java)
                    .addField("file",ByteArray::class.java)
                    .addField("waveDate",ByteArray::class.java)
                    .addField("diagnosisBytes",ByteArray::class.java)
                    .addField("deviceSn",String::class.java,FieldAttribute.REQUIRED)
                    .setRequired("deviceName",true)
            }
            schema.get("RealmEcgDetail")?.run {
                // note and userId are added without REQUIRED, so they stay nullable.
                addField("note",String::class.java)
                    .addField("userId",String::class.java)
            }
        }

    }
}
