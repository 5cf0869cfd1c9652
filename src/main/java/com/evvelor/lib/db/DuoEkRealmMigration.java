/*
 * Upgrades the Realm schema of the module's database in steps, from the version stored in the file
 * to the one the configuration asks for. Each block handles one starting version and raises
 * oldVersion, so a single call runs every later block too. Version 0 creates the record classes in
 * link order, because a link field needs its target schema to exist already. Later steps add a
 * back link from ECG records to the combined record, drop a field from the analysis class and add
 * an ordering field to item results. equals and hashCode make every instance equal, so
 * configurations built with separate instances still match.
 */
package com.evvelor.lib.db;

import com.evvelor.v2.utils.Logger;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class DuoEkRealmMigration implements RealmMigration{
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Logger.d("DuoEkRealmMigration","V2.4.0 migrate oldVersion == " + oldVersion);
        Logger.d("DuoEkRealmMigration","V2.4.0 migrate newVersion == " + newVersion);
        RealmSchema schema = realm.getSchema();
        // Each class is created only when it is absent, so a file that already has one keeps it
        // with the fields it has now.
        if (oldVersion == 0) {
            // Item results link to nothing, so they come first, before the analysis class that
            // holds a list of them.
            RealmObjectSchema vbEcgItemResultSchema = schema.get("VbEcgItemResult");
            if (vbEcgItemResultSchema == null) {
                vbEcgItemResultSchema = schema.create("VbEcgItemResult")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("result", int.class)
                        .addField("hr", int.class)
                        .addField("maxHr", int.class)
                        .addField("minHr", int.class)
                        .addField("note", String.class)
                        .addField("analysisId", long.class);
            }
            // DeviceInfo is never created here. If it is missing, every class that links to it is
            // skipped, and that skip spreads: no VbHrRecord also means no VbRecord.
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
                        .addField("hrDataSet", byte[].class)
                        .addField("motionDataSet", byte[].class)
                        .addField("vibrationDataSet", byte[].class)
                        .addField("waveData", byte[].class);
            }
            RealmObjectSchema vbEcgAnalysisSchema = schema.get("VbEcgAnalysis");
            // Uses the item result schema whether it was just created or was already in the file.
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
                        .addField("startTime", Date.class)
                        .addField("recordingTimeLength", int.class)
                        .addField("waveData", byte[].class)
                        .addField("hrData", byte[].class)
                        .addField("filterWaveData", byte[].class)
                        .addField("status", int.class)
                        .addField("note", int.class)
                        .addField("noteStr", String.class)
                        .addField("result", int.class);
            }
            RealmObjectSchema vbRecordSchema = schema.get("VbRecord");
            // Created last because it links to both the heart-rate record and the ECG record.
            if (vbRecordSchema == null && deviceInfoSchema != null && vbHrRecordSchema != null && vbEcgRecordSchema != null) {
                vbRecordSchema = schema.create("VbRecord")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("fileName", String.class)
                        .addRealmObjectField("deviceInfo", deviceInfoSchema)
                        .addRealmObjectField("hrRecord", vbHrRecordSchema)
                        .addRealmObjectField("ecgRecord", vbEcgRecordSchema)
                        .addField("recordType", int.class)
                        .addField("status", int.class);
            }
            // Raising the version lets the version-1 block run in this same call, so a file at
            // version 0 passes through every step.
            oldVersion++;
        }

        // Adds a link from each ECG record back to its VbRecord. When either class is missing the
        // link is skipped, but the version still moves on.
        if (oldVersion == 1) {
            RealmObjectSchema vbRecordSchema = schema.get("VbRecord");
            RealmObjectSchema ecgRecordSchema = schema.get("VbEcgRecord");
            if (vbRecordSchema != null && ecgRecordSchema != null) {
                ecgRecordSchema.addRealmObjectField("vbRecord", vbRecordSchema);
            }
            oldVersion++;
        }

        if (oldVersion == 2) {
            RealmObjectSchema ecgAnalysisSchema = schema.get("VbEcgAnalysis");
            if (ecgAnalysisSchema != null) {
                // The hasField check lets files that never had this field pass the step without
                // calling removeField on it.
                if (ecgAnalysisSchema.hasField("analysis")) {
                    ecgAnalysisSchema.removeField("analysis");
                }
            }
            oldVersion++;
        }

        // Last step: adds an int field named order to ItemResult when that class exists. This
        // block does not raise oldVersion because no later step follows.
        if (oldVersion == 3) {
            RealmObjectSchema itemResultSchema = schema.get("ItemResult");
            if(null != itemResultSchema) {
                itemResultSchema.addField("order", int.class);
            }
        }

    }

    @Override
    public boolean equals(Object obj) {
        // Every instance is equal to every other, which matches the constant hash code below.
        return obj instanceof DuoEkRealmMigration;
    }

    @Override
    public int hashCode() {
        return 37;
    }
}
