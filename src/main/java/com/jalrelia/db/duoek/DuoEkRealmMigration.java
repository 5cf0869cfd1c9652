/*
 * Upgrades the on-disk Realm schema one version at a time, working through the dynamic schema API
 * instead of model classes. migrate has one if-block per step, and every block except the last
 * increments oldVersion. A database at version 0 therefore passes through all five blocks in
 * order, while one at version 3 runs only the last two. Each create or change is guarded by a
 * lookup, so classes that already exist are left alone and classes whose linked classes are
 * missing are skipped. newVersion is only logged and never limits which steps run.
 */
package com.jalrelia.db.duoek;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class DuoEkRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Log.d("DuoEkRealmMigration", "V2.4.0 migrate oldVersion == " + oldVersion);
        Log.d("DuoEkRealmMigration", "V2.4.0 migrate newVersion == " + newVersion);

        // The schema is fetched once and shared by all steps, so a class created in one block can
        // be found through get in a later block of the same call.
        RealmSchema schema = realm.getSchema();
        // 从V0版本升级到V1版本时，新建VbRecord数据库结构
        if (oldVersion == 0) {
            // VbEcgItemResult comes first because VbEcgAnalysis links to it as a list; if it
            // already exists, the existing schema object is reused for that link.
            RealmObjectSchema vbEcgItemResultSchema = schema.get("VbEcgItemResult");
            if (vbEcgItemResultSchema == null) {
                vbEcgItemResultSchema = schema.create("VbEcgItemResult")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("result", int.class)
                        .addField("hr", int.class)//每分钟心率
                        .addField("maxHr", int.class)//最大心率
                        .addField("minHr", int.class)//最小心率
                        .addField("note", String.class)
                        .addField("analysisId", long.class);
            }
            // DeviceInfo is only looked up here, never created. If it is absent, VbHrRecord,
            // VbEcgAnalysis, VbEcgRecord and VbRecord are all skipped because each needs it for
            // its deviceInfo link, yet oldVersion still advances.
            RealmObjectSchema deviceInfoSchema = schema.get("DeviceInfo");
            RealmObjectSchema vbHrRecordSchema = schema.get("VbHrRecord");
            if (vbHrRecordSchema == null && deviceInfoSchema != null) {
                vbHrRecordSchema = schema.create("VbHrRecord")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("fileName", String.class)
                        .addRealmObjectField("deviceInfo", deviceInfoSchema)
                        .addField("fileVersion", String.class)
                        .addField("recordingTime", int.class)
                        .addField("magic", int.class)
                        .addField("status", int.class)
                        .addField("note", int.class)
                        .addField("noteStr", String.class)
                        .addField("hrDataSet", byte[].class)//心率数据集
                        .addField("motionDataSet", byte[].class)//动作数据集
                        .addField("vibrationDataSet", byte[].class)//震动数据集
                        .addField("waveData", byte[].class);
            }
            RealmObjectSchema vbEcgAnalysisSchema = schema.get("VbEcgAnalysis");
            if (vbEcgAnalysisSchema == null && deviceInfoSchema != null && vbEcgItemResultSchema != null) {
                vbEcgAnalysisSchema = schema.create("VbEcgAnalysis")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("deviceInfo", deviceInfoSchema)
                        .addField("result", int.class)
                        .addRealmListField("resultRealmList", vbEcgItemResultSchema);
            }
            RealmObjectSchema vbEcgRecordSchema = schema.get("VbEcgRecord");
            if (vbEcgRecordSchema == null && deviceInfoSchema != null && vbEcgAnalysisSchema != null) {
                vbEcgRecordSchema = schema.create("VbEcgRecord")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("deviceInfo", deviceInfoSchema)
                        .addRealmObjectField("analysis", vbEcgAnalysisSchema)
                        .addField("startTime", Date.class)//开始录制时间
                        .addField("recordingTimeLength", int.class)//记录时长
                        .addField("waveData", byte[].class)//波形数据-原始数据
                        .addField("hrData", byte[].class)//心率数据
                        .addField("filterWaveData", byte[].class)//滤过后的心电波形数据
                        .addField("status", int.class)
                        .addField("note", int.class)
                        .addField("noteStr", String.class)
                        .addField("result", int.class);
            }
            RealmObjectSchema vbRecordSchema = schema.get("VbRecord");
            // VbRecord is created last because it links to both record kinds. The null checks form
            // a chain: a missing VbEcgAnalysis leaves VbEcgRecord null, and that in turn skips
            // VbRecord.
            if (vbRecordSchema == null && deviceInfoSchema != null && vbHrRecordSchema != null && vbEcgRecordSchema != null) {
                vbRecordSchema = schema.create("VbRecord")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("fileName", String.class)
                        .addRealmObjectField("deviceInfo", deviceInfoSchema)
                        .addRealmObjectField("hrRecord", vbHrRecordSchema)//hr记录
                        .addRealmObjectField("ecgRecord", vbEcgRecordSchema)//ecg记录
                        .addField("recordType", int.class)
                        .addField("status", int.class);
            }
            // Advancing here lets the next block run in the same call, so a version 0 database
            // also goes through the V1 to V2 step.
            oldVersion++;
        }

        // 从V1版本升级到V2版本时，为VbEcgRecord添加vbRecord属性
        if (oldVersion == 1) {
            RealmObjectSchema vbRecordSchema = schema.get("VbRecord");
            RealmObjectSchema vbEcgRecordSchema = schema.get("VbEcgRecord");
            if (vbRecordSchema != null && vbEcgRecordSchema != null) {
                // Adds a link from each ECG record to a VbRecord, while VbRecord already links
                // forward through ecgRecord, so the two objects can point at each other.
                vbEcgRecordSchema.addRealmObjectField("vbRecord", vbRecordSchema);
            }
            oldVersion++;
        }

        // 从V2版本升级到V3版本时，从VbEcgAnalysis中删除analysis属性
        if (oldVersion == 2) {
            RealmObjectSchema vbEcgAnalysisSchema = schema.get("VbEcgAnalysis");
            // The removal happens only when the field is present; a VbEcgAnalysis created in the
            // first step never has it.
            if (vbEcgAnalysisSchema != null && vbEcgAnalysisSchema.hasField("analysis")) {
                vbEcgAnalysisSchema.removeField("analysis");
            }
            oldVersion++;
        }

        // 从V3版本升级到V4版本时，为ItemResult添加order属性
        if(oldVersion==3){
            RealmObjectSchema itemResultSchema = schema.get("ItemResult");
            if(itemResultSchema != null){
                // Existing ItemResult objects get the int default of 0 in the new order field.
                itemResultSchema.addField("order",int.class);
            }
            oldVersion++;
        }

        // 新增PC80Device和PC80Data数据库表
        if(oldVersion==4){
            RealmObjectSchema PC80DeviceSchema = schema.get("PC80Device");
            if(PC80DeviceSchema == null){
                // REQUIRED makes these String columns non-null; the int and long columns are
                // non-null by their type.
                schema.create("PC80Device")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("deviceName", String.class, FieldAttribute.REQUIRED)
                        .addField("macAddress", String.class,FieldAttribute.REQUIRED)
                        .addField("deviceType", int.class)
                        .addField("softwareVer", String.class,FieldAttribute.REQUIRED)
                        .addField("hardwareVer", String.class,FieldAttribute.REQUIRED)
                        .addField("algorithmV", String.class,FieldAttribute.REQUIRED)
                        .addField("sn", String.class,FieldAttribute.REQUIRED)
                        .addField("branchCode", String.class,FieldAttribute.REQUIRED);

            }
            RealmObjectSchema PC80DataSchema = schema.get("PC80Data");
            if(PC80DataSchema == null){
                // The date is stored twice, as createdTime and as separate int parts. ecgData,
                // resultMess and remark are required, so null cannot be stored in them.
                schema.create("PC80Data")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("createdTime", long.class)
                        .addField("year", int.class)
                        .addField("month", int.class)
                        .addField("day", int.class)
                        .addField("hour",int.class)
                        .addField("minute",int.class)
                        .addField("second",int.class)
                        .addField("ecgLength",int.class)
                        .addField("ecgData", byte[].class, FieldAttribute.REQUIRED)
                        .addField("hr",int.class)
                        .addField("result",int.class)
                        .addField("resultMess",String.class,FieldAttribute.REQUIRED)
                        .addField("filterMode",int.class)
                        .addField("status",int.class)
                        .addField("remark",String.class,FieldAttribute.REQUIRED)
                        .addField("deleted",boolean.class)
                        .addField("uploaded",boolean.class)
                        .addField("uploading",boolean.class);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, so configurations built with separate migration instances
        // still compare equal.
        return o instanceof DuoEkRealmMigration;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return 37;
    }
}
