/*
 * Keeps the VbEcgRecord model in step with a Realm table: each instance of the class below is a
 * managed proxy whose getters and setters read and write one row through a ProxyState, using the
 * column keys held in VbEcgRecordColumnInfo. Static methods move data into the table by several
 * routes: JSON objects, JSON streams, copy/copyOrUpdate/update through OsObjectBuilder, and
 * insert/insertOrUpdate through native table calls. createDetachedCopy moves data back out into
 * plain unmanaged objects, and the three links (deviceInfo, analysis, vbRecord) are handed to the
 * linked type's own proxy class on every route. A proxy only works after realm$injectObjectContext
 * has pulled realm, row and column info from the thread-local object context, so instances are
 * made between objectContext.set and objectContext.clear.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.VbEcgAnalysis;
import com.jalrelia.db.duoek.bean.VbEcgRecord;
import com.jalrelia.db.duoek.bean.VbRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy extends VbEcgRecord
    implements RealmObjectProxy, com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface {

    /**
     * Caches one native column key per persisted property, resolved by name from the "VbEcgRecord"
     * object schema, so accessors index the row directly instead of looking names up on every
     * call.
     */
    static final class VbEcgRecordColumnInfo extends ColumnInfo {
        /**
         * Each key field is valid only for the schema it was read from; every field declared here
         * must also be listed in copy below, or a copied ColumnInfo would keep its default key for
         * the missing one.
         */
        long idColKey;
        long deviceInfoColKey;
        long analysisColKey;
        long vbRecordColKey;
        long startTimeColKey;
        long recordingTimeLengthColKey;
        long waveDataColKey;
        long hrDataColKey;
        long filterWaveDataColKey;
        long statusColKey;
        long noteColKey;
        long noteStrColKey;
        long resultColKey;

        /**
         * The 13 handed to super is the number of addColumnDetails calls that follow; adding a
         * property means raising both. The public and internal names are the same string because
         * no property here has an alias.
         */
        VbEcgRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VbEcgRecord");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.deviceInfoColKey = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.analysisColKey = addColumnDetails("analysis", "analysis", objectSchemaInfo);
            this.vbRecordColKey = addColumnDetails("vbRecord", "vbRecord", objectSchemaInfo);
            this.startTimeColKey = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.recordingTimeLengthColKey = addColumnDetails("recordingTimeLength", "recordingTimeLength", objectSchemaInfo);
            this.waveDataColKey = addColumnDetails("waveData", "waveData", objectSchemaInfo);
            this.hrDataColKey = addColumnDetails("hrData", "hrData", objectSchemaInfo);
            this.filterWaveDataColKey = addColumnDetails("filterWaveData", "filterWaveData", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.noteColKey = addColumnDetails("note", "note", objectSchemaInfo);
            this.noteStrColKey = addColumnDetails("noteStr", "noteStr", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
        }

        /**
         * super records the mutability flag, then copy fills in the keys from src; the keys are
         * taken from src at this moment, so later changes to src do not reach this instance.
         */
        VbEcgRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VbEcgRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VbEcgRecordColumnInfo src = (VbEcgRecordColumnInfo) rawSrc;
            final VbEcgRecordColumnInfo dst = (VbEcgRecordColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.deviceInfoColKey = src.deviceInfoColKey;
            dst.analysisColKey = src.analysisColKey;
            dst.vbRecordColKey = src.vbRecordColKey;
            dst.startTimeColKey = src.startTimeColKey;
            dst.recordingTimeLengthColKey = src.recordingTimeLengthColKey;
            dst.waveDataColKey = src.waveDataColKey;
            dst.hrDataColKey = src.hrDataColKey;
            dst.filterWaveDataColKey = src.filterWaveDataColKey;
            dst.statusColKey = src.statusColKey;
            dst.noteColKey = src.noteColKey;
            dst.noteStrColKey = src.noteStrColKey;
            dst.resultColKey = src.resultColKey;
        }
    }

    /**
     * Passed to the schema builder wherever an alias or public name is asked for, so every
     * property is registered under its plain Java name.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them, so a proxy that skipped injection fails with NullPointerException on first use.
     */
    private VbEcgRecordColumnInfo columnInfo;
    private ProxyState<VbEcgRecord> proxyState;

    /**
     * proxyState must already be set when this body runs, so construction relies on
     * realm$injectObjectContext having filled it from the object context first; until
     * setConstructionFinished is called, every setter takes its under-construction branch.
     */
    com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbEcgRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VbEcgRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether field-initializer writes made during construction
        // reach the row; the exclude list names links that the caller will set itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The id column is a required integer, so it is read as a long with no null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction the row already carries its primary key from creation, so a default id
     * from a field initializer is dropped. After construction every call throws, even when value
     * equals the stored id, because the key identifies the row.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the link is empty; otherwise asks the realm for a managed DeviceInfo bound
     * to the linked row's key, so each call builds a new proxy object for that row.
     */
    public DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deviceInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DeviceInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceInfoColKey), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths. During construction it writes the default value only if defaults are accepted
     * and the field is not excluded, first copying an unmanaged value into the realm so the link
     * has a row to point at. After construction it links only objects that checkValidObject
     * accepts and does not copy unmanaged values.
     */
    public void realmSet$deviceInfo(DeviceInfo value) {
        // The cast to Realm is needed because copyToRealmOrUpdate, used below for unmanaged
        // defaults, lives on Realm and not on BaseRealm.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // JSON import lists a link here when the JSON carries its own value, so this default
            // would only create an object that the import then replaces.
            if (proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealmOrUpdate returns the managed counterpart, which replaces value so
                // that its row key can be read for the link.
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoColKey);
            } else {
                proxyState.checkValidObject(value);
                // The link is set through the table with the row's object key; the final true
                // marks the write as a default value.
                row.getTable().setLink(columnInfo.deviceInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // From here on the proxy is fully built, so the realm is validated first and a null value
        // clears the link instead of writing anything.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deviceInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // Links to the row key of value's own row, so value must be managed; changing value's
        // fields later changes what this link sees.
        proxyState.getRow$realm().setLink(columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the analysis link the same way as deviceInfo: null for an empty link, otherwise a
     * managed VbEcgAnalysis for the linked row.
     */
    public VbEcgAnalysis realmGet$analysis() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.analysisColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VbEcgAnalysis.class, proxyState.getRow$realm().getLink(columnInfo.analysisColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same rules as realmSet$deviceInfo: defaults are gated by acceptDefaultValue and
     * the exclude list, unmanaged defaults are copied in first, and after construction only
     * objects that checkValidObject accepts are linked.
     */
    public void realmSet$analysis(VbEcgAnalysis value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // "analysis" is excluded when JSON import will set this link itself, which stops a
            // default VbEcgAnalysis from being created and then replaced.
            if (proxyState.getExcludeFields$realm().contains("analysis")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.analysisColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.analysisColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.analysisColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.analysisColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the vbRecord link the same way as the other links: null for an empty link, otherwise a
     * managed VbRecord for the linked row.
     */
    public VbRecord realmGet$vbRecord() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vbRecordColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VbRecord.class, proxyState.getRow$realm().getLink(columnInfo.vbRecordColKey), false, Collections.<String>emptyList());
    }

    /**
     * Same two-path scheme as the other link setters, applied to vbRecordColKey; a null value
     * clears the link on either path.
     */
    public void realmSet$vbRecord(VbRecord value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vbRecord")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vbRecordColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.vbRecordColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vbRecordColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.vbRecordColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * isNull is tested first so a null date column returns null instead of being converted;
     * startTime is declared nullable in the schema.
     */
    public Date realmGet$startTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startTimeColKey);
    }

    /**
     * Unlike the link setters, no exclude list is checked here; during construction only
     * acceptDefaultValue gates the write, and a null default stores a column null through the
     * table.
     */
    public void realmSet$startTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.startTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction null maps to setNull and any other Date is written as-is through
        // setDate.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.startTimeColKey, value);
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits: a stored
     * 4294967297 would read back as 1.
     */
    public int realmGet$recordingTimeLength() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recordingTimeLengthColKey);
    }

    /**
     * The int is widened to long on write, so every int value round-trips unchanged; there is no
     * null branch because the column is required.
     */
    public void realmSet$recordingTimeLength(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recordingTimeLengthColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recordingTimeLengthColKey, value);
    }

    /**
     * Returns the binary column as a byte array with no null test of its own; waveData is declared
     * nullable, so the setter below can store null.
     */
    public byte[] realmGet$waveData() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.waveDataColKey);
    }

    /**
     * A null array stores a column null on either path; during construction the write is made
     * through the table and flagged as a default.
     */
    public void realmSet$waveData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waveDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(columnInfo.waveDataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.waveDataColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.waveDataColKey, value);
    }

    /**
     * Reads hrData the same way as waveData.
     */
    public byte[] realmGet$hrData() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.hrDataColKey);
    }

    /**
     * Same null handling and construction gating as realmSet$waveData, applied to hrDataColKey.
     */
    public void realmSet$hrData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hrDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(columnInfo.hrDataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hrDataColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.hrDataColKey, value);
    }

    /**
     * Reads filterWaveData the same way as the other binary columns.
     */
    public byte[] realmGet$filterWaveData() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.filterWaveDataColKey);
    }

    /**
     * Same pattern as the other binary setters: null stores a column null and construction-time
     * writes depend on acceptDefaultValue.
     */
    public void realmSet$filterWaveData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filterWaveDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(columnInfo.filterWaveDataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filterWaveDataColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.filterWaveDataColKey, value);
    }

    /**
     * Required integer column narrowed to int on read, so only the low 32 bits of the stored value
     * survive.
     */
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * The int is widened to long; during construction the write goes through the table with the
     * default flag set, otherwise through the row after a validity check.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }

    /**
     * Same narrowing read as status.
     */
    public int realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.noteColKey);
    }

    /**
     * Same write pattern as realmSet$status, applied to noteColKey.
     */
    public void realmSet$note(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.noteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.noteColKey, value);
    }

    /**
     * Returns the string column directly; noteStr is nullable, so this can be null.
     */
    public String realmGet$noteStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noteStrColKey);
    }

    /**
     * A null value stores a column null; the construction path again depends only on
     * acceptDefaultValue, with no exclude check.
     */
    public void realmSet$noteStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteStrColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.noteStrColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noteStrColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.noteStrColKey, value);
    }

    /**
     * Same narrowing read as the other required int columns.
     */
    public int realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resultColKey);
    }

    /**
     * Same write pattern as the other int setters, applied to resultColKey.
     */
    public void realmSet$result(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.resultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.resultColKey, value);
    }

    /**
     * Describes the table the code expects: 13 persisted and 0 computed property slots. id is the
     * primary key and is required, as are the four int columns; the date, binary and string
     * columns are nullable, and three properties are links. Names and count must match
     * VbEcgRecordColumnInfo, which resolves keys by these same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VbEcgRecord", false, 13, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // Link properties name their target class, so DeviceInfo, VbEcgAnalysis and VbRecord must
        // be in the same schema for these links to resolve.
        builder.addPersistedLinkProperty(NO_ALIAS, "deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedLinkProperty(NO_ALIAS, "analysis", RealmFieldType.OBJECT, "VbEcgAnalysis");
        builder.addPersistedLinkProperty(NO_ALIAS, "vbRecord", RealmFieldType.OBJECT, "VbRecord");
        builder.addPersistedProperty(NO_ALIAS, "startTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "recordingTimeLength", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "waveData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "hrData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "filterWaveData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "note", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "noteStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "result", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; it does not build a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column keys anew from the given schema, so the result is only good
     * for that schema.
     */
    public static VbEcgRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbEcgRecordColumnInfo(schemaInfo);
    }

    /**
     * The name returned matches the table name used in the schema builder and the ColumnInfo
     * constructor.
     */
    public static String getSimpleClassName() {
        return "VbEcgRecord";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VbEcgRecord";
    }

    /**
     * When update is true and the JSON id matches a row, wraps that row; otherwise creates a new
     * row with the JSON id, and JSON without an "id" key throws. Each key present is then written
     * through the proxy setters, absent keys leave the row unchanged, and links recurse with the
     * same update flag. Example: {"id":5,"status":2} with update true and row 5 present changes
     * only status.
     */
    public static VbEcgRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Capacity 3 fits the three link fields, the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        VbEcgRecord obj = null;
        if (update) {
            Table table = realm.getTable(VbEcgRecord.class);
            VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, so rowIndex stays NO_MATCH and the code goes on to
            // create a new object.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false so VbEcgRecord's field initializers cannot
                    // overwrite stored values while the proxy is built; clear runs in finally so a
                    // failure here does not leave the thread-local context pointing at this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VbEcgRecord.class), false, Collections.emptyList());
                    obj = new io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Links present in the JSON are excluded from defaults, so createObjectInternal does
            // not build default linked objects that the code below would replace at once.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            if (json.has("vbRecord")) {
                excludeFields.add("vbRecord");
            }
            // createObjectInternal is asked to accept defaults, so fields the JSON does not
            // mention get the values from VbEcgRecord's initializers, except the excluded links.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy) realm.createObjectInternal(VbEcgRecord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy) realm.createObjectInternal(VbEcgRecord.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Every write below goes through the proxy interface; by now construction is finished, so
        // the setters write straight to the row.
        final com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) obj;
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                objProxy.realmSet$deviceInfo(null);
            } else {
                // The nested object is created or updated by its own proxy class first, so the
                // link is set to a managed object.
                DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                objProxy.realmSet$analysis(null);
            } else {
                VbEcgAnalysis analysisObj = com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("analysis"), update);
                objProxy.realmSet$analysis(analysisObj);
            }
        }
        if (json.has("vbRecord")) {
            if (json.isNull("vbRecord")) {
                objProxy.realmSet$vbRecord(null);
            } else {
                VbRecord vbRecordObj = com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vbRecord"), update);
                objProxy.realmSet$vbRecord(vbRecordObj);
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                // startTime may be a string, parsed by JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch: 1000 gives one second past 1970-01-01 UTC.
                Object timestamp = json.get("startTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$startTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$startTime(new Date(json.getLong("startTime")));
                }
            }
        }
        // A required int set to JSON null throws IllegalArgumentException; the fields handled
        // before it have already been written to the row by then.
        if (json.has("recordingTimeLength")) {
            if (json.isNull("recordingTimeLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTimeLength' to null.");
            } else {
                // json.getInt throws JSONException when the value cannot be read as an int.
                objProxy.realmSet$recordingTimeLength((int) json.getInt("recordingTimeLength"));
            }
        }
        if (json.has("waveData")) {
            if (json.isNull("waveData")) {
                objProxy.realmSet$waveData(null);
            } else {
                // Binary fields travel as JSON strings and are turned into bytes by
                // JsonUtils.stringToBytes.
                objProxy.realmSet$waveData(JsonUtils.stringToBytes(json.getString("waveData")));
            }
        }
        if (json.has("hrData")) {
            if (json.isNull("hrData")) {
                objProxy.realmSet$hrData(null);
            } else {
                objProxy.realmSet$hrData(JsonUtils.stringToBytes(json.getString("hrData")));
            }
        }
        if (json.has("filterWaveData")) {
            if (json.isNull("filterWaveData")) {
                objProxy.realmSet$filterWaveData(null);
            } else {
                objProxy.realmSet$filterWaveData(JsonUtils.stringToBytes(json.getString("filterWaveData")));
            }
        }
        // status, note and result follow the same rule as recordingTimeLength: JSON null throws, a
        // missing key keeps the current value.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            } else {
                objProxy.realmSet$note((int) json.getInt("note"));
            }
        }
        if (json.has("noteStr")) {
            if (json.isNull("noteStr")) {
                objProxy.realmSet$noteStr(null);
            } else {
                // A non-null noteStr is written as its string form.
                objProxy.realmSet$noteStr((String) json.getString("noteStr"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                objProxy.realmSet$result((int) json.getInt("result"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged VbEcgRecord, then persists it with
     * copyToRealmOrUpdate, so a stored row with the same id is overwritten. Fields not in the
     * stream keep the unmanaged object's own values and are written too, unlike the JSONObject
     * path, which leaves absent keys alone. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static VbEcgRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object stays unmanaged while it is read, so the setters below only fill Java fields
        // and nothing touches the realm until the last line.
        final VbEcgRecord obj = new VbEcgRecord();
        final com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed before throwing; id is required and cannot be null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Recorded so the missing-id check can run after the whole object has been read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceInfo(null);
                } else {
                    // The linked type's reader consumes the entire nested object from the same
                    // reader, leaving it positioned at the next name of this object.
                    DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$analysis(null);
                } else {
                    VbEcgAnalysis analysisObj = com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$analysis(analysisObj);
                }
            } else if (name.equals("vbRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vbRecord(null);
                } else {
                    VbRecord vbRecordObj = com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$vbRecord(vbRecordObj);
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$startTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$startTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("recordingTimeLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTimeLength' to null.");
                } else {
                    // reader.nextInt throws if the number is not an int, for example 2.5 or a
                    // value above 2147483647.
                    objProxy.realmSet$recordingTimeLength((int) reader.nextInt());
                }
            } else if (name.equals("waveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$waveData(null);
                } else {
                    // Binary fields arrive as strings and are turned into bytes the same way as in
                    // the JSONObject path.
                    objProxy.realmSet$waveData(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("hrData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hrData(null);
                } else {
                    objProxy.realmSet$hrData(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("filterWaveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filterWaveData(null);
                } else {
                    objProxy.realmSet$filterWaveData(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
                } else {
                    objProxy.realmSet$note((int) reader.nextInt());
                }
            } else if (name.equals("noteStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$noteStr(null);
                } else {
                    objProxy.realmSet$noteStr((String) reader.nextString());
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((int) reader.nextInt());
                }
            } else {
                // skipValue consumes the entire value, nested objects and arrays included, so the
                // loop stays on the next name.
                reader.skipValue();
            }
        }
        // Matches beginObject above; the reader must now be at the end of this object or endObject
        // throws.
        reader.endObject();
        // The check comes after endObject so the whole object has been consumed before the error
        // is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Persisting as the last step means a failure while reading leaves the realm untouched by
        // this object, apart from any linked objects already written.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy without writing to it: defaults are rejected so the
     * field initializers are dropped, and the context is cleared right after so later
     * constructions on this thread do not pick up this row.
     */
    static com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VbEcgRecord.class), false, Collections.<String> emptyList());
        io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy obj = new io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VbEcgRecord for object. Managed objects whose realm has the same path come
     * back as they are, and objects from another thread's realm are refused. A cache hit returns
     * the earlier result. With update true and a row already holding this id, update overwrites
     * that row; otherwise copy creates a new one.
     */
    public static VbEcgRecord copyOrUpdate(Realm realm, VbEcgRecordColumnInfo columnInfo, VbEcgRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check and fall through to copying, as do unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path means the same file, so the object is already stored here; a different
                // file falls through to a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VbEcgRecord) cachedRealmObject;
        }

        VbEcgRecord realmObject = null;
        boolean canUpdate = update;
        // canUpdate falls back to false when no row has the id, and copy then creates one; copy
        // still gets the original update flag, which it passes on to the linked objects.
        if (canUpdate) {
            Table table = realm.getTable(VbEcgRecord.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy();
                    // The proxy is cached before update runs so a link cycle leading back to this
                    // object resolves to this proxy rather than starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when the lookup above found a row, so realmObject is non-null
        // whenever update is called.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject. All scalar columns go into an OsObjectBuilder and become
     * the row in one createNewObject call; links are then set through the new proxy's setters. A
     * linked object already handled in this operation is found in the cache and linked without
     * being copied again.
     */
    public static VbEcgRecord copy(Realm realm, VbEcgRecordColumnInfo columnInfo, VbEcgRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbEcgRecord) cachedRealmObject;
        }

        // The source is read through the proxy interface, so newObject may be unmanaged or managed
        // by another realm.
        com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(VbEcgRecord.class);
        // The import flags are passed to the builder, which applies them when it writes the
        // values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addInteger(columnInfo.recordingTimeLengthColKey, realmObjectSource.realmGet$recordingTimeLength());
        builder.addByteArray(columnInfo.waveDataColKey, realmObjectSource.realmGet$waveData());
        builder.addByteArray(columnInfo.hrDataColKey, realmObjectSource.realmGet$hrData());
        builder.addByteArray(columnInfo.filterWaveDataColKey, realmObjectSource.realmGet$filterWaveData());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.noteStrColKey, realmObjectSource.realmGet$noteStr());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy is built on the new row and cached before any link is followed, which is what
        // lets a cycle back to newObject end at this copy.
        io.realm.com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        // The link setters run after construction, so they need managed values; null clears the
        // link, and a non-null object is turned into a managed one first.
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            DeviceInfo cachedmodel = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedmodel != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedmodel);
            } else {
                // The linked type's own copyOrUpdate makes or finds the managed DeviceInfo, given
                // that type's column info and the same update flag and cache.
                realmObjectCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }
        VbEcgAnalysis analysisObj = realmObjectSource.realmGet$analysis();
        if (analysisObj == null) {
            realmObjectCopy.realmSet$analysis(null);
        } else {
            VbEcgAnalysis cachedmodel = (VbEcgAnalysis) cache.get(analysisObj);
            if (cachedmodel != null) {
                realmObjectCopy.realmSet$analysis(cachedmodel);
            } else {
                // Same pattern as deviceInfo: a cached managed copy is reused, otherwise the
                // linked type's copyOrUpdate supplies one.
                realmObjectCopy.realmSet$analysis(com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(VbEcgAnalysis.class), analysisObj, update, cache, flags));
            }
        }
        VbRecord vbRecordObj = realmObjectSource.realmGet$vbRecord();
        if (vbRecordObj == null) {
            realmObjectCopy.realmSet$vbRecord(null);
        } else {
            VbRecord cachedmodel = (VbRecord) cache.get(vbRecordObj);
            if (cachedmodel != null) {
                realmObjectCopy.realmSet$vbRecord(cachedmodel);
            } else {
                // The same again for vbRecord, through the VbRecord proxy with its own column
                // info.
                realmObjectCopy.realmSet$vbRecord(com_jalrelia_db_duoek_bean_VbRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbRecordRealmProxy.VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class), vbRecordObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes object straight to the table with native calls and returns its row key, without
     * creating a proxy. A managed object of the same realm path returns its own row key, and a row
     * already holding the id makes it throw, because insert never updates. Null links and null
     * nullable fields are skipped, so the new row keeps its column defaults there. The cache maps
     * each model written to its row key.
     */
    public static long insert(Realm realm, VbEcgRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set, so later calls here only fill
            // the other columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
        } else {
            // Example: if a row with id 7 already exists, inserting another object with id 7
            // throws here before any other column is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed so a link cycle back to this object finds its row key
        // instead of inserting it again.
        cache.put(object, rowIndex);

        DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                // A linked object not yet in the cache is inserted through its own type's insert,
                // which also adds it to the cache, so a DeviceInfo shared by several records is
                // written once.
                cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }
            // The final false marks this as an ordinary write, not a default.
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
        }

        VbEcgAnalysis analysisObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cacheAnalysis = cache.get(analysisObj);
            if (cacheAnalysis == null) {
                cacheAnalysis = com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insert(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
        }

        VbRecord vbRecordObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$vbRecord();
        if (vbRecordObj != null) {
            Long cacheVbRecord = cache.get(vbRecordObj);
            if (cacheVbRecord == null) {
                cacheVbRecord = com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insert(realm, vbRecordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordColKey, rowIndex, cacheVbRecord, false);
        }
        java.util.Date startTimeDate = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$startTime();
        if (startTimeDate != null) {
            // Date.getTime gives milliseconds since the epoch, the value stored in the timestamp
            // column.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, rowIndex, startTimeDate.getTime(), false);
        }
        // Required ints are always written, since they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$recordingTimeLength(), false);
        byte[] waveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$waveData();
        if (waveDataArray != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, waveDataArray, false);
        }
        byte[] hrDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$hrData();
        if (hrDataArray != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataColKey, rowIndex, hrDataArray, false);
        }
        byte[] filterWaveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$filterWaveData();
        if (filterWaveDataArray != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataColKey, rowIndex, filterWaveDataArray, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$noteStr = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$noteStr();
        if (realmGet$noteStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$result(), false);
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for each object, but looks up the table,
     * native pointer and column info once for the whole batch. An object already in the cache is
     * skipped, so a repeat in the iterator is written once, and a managed object of the same realm
     * only has its row key recorded. A duplicate id throws midway, after the earlier objects have
     * been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        VbEcgRecord object = null;
        while (objects.hasNext()) {
            object = (VbEcgRecord) objects.next();
            // Skips objects already written in this batch or reached earlier as a link of another
            // object.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row so links from other objects can point to it without
                    // rewriting it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
            } else {
                // An id already in the table, including one written earlier in this same batch,
                // throws here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheDeviceInfo = cache.get(deviceInfoObj);
                if (cacheDeviceInfo == null) {
                    cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
            }

            VbEcgAnalysis analysisObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cacheAnalysis = cache.get(analysisObj);
                if (cacheAnalysis == null) {
                    cacheAnalysis = com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insert(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
            }

            VbRecord vbRecordObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$vbRecord();
            if (vbRecordObj != null) {
                Long cacheVbRecord = cache.get(vbRecordObj);
                if (cacheVbRecord == null) {
                    cacheVbRecord = com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insert(realm, vbRecordObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordColKey, rowIndex, cacheVbRecord, false);
            }
            java.util.Date startTimeDate = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$startTime();
            if (startTimeDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, rowIndex, startTimeDate.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$recordingTimeLength(), false);
            byte[] waveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$waveData();
            if (waveDataArray != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, waveDataArray, false);
            }
            byte[] hrDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$hrData();
            if (hrDataArray != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataColKey, rowIndex, hrDataArray, false);
            }
            byte[] filterWaveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$filterWaveData();
            if (filterWaveDataArray != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataColKey, rowIndex, filterWaveDataArray, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$note(), false);
            String realmGet$noteStr = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$noteStr();
            if (realmGet$noteStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$result(), false);
        }
    }

    /**
     * Like insert, but a row that already holds the id is reused and every column is written
     * again. Null links and null values are written explicitly, so an update clears what the new
     * object lacks: a stored noteStr of "x" becomes null when the incoming object has noteStr
     * null. Linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, VbEcgRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing row is created; an existing one is overwritten in place with no duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
        } else {
            // An empty link in the incoming object clears the stored link instead of leaving the
            // old target.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
        }

        VbEcgAnalysis analysisObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cacheAnalysis = cache.get(analysisObj);
            if (cacheAnalysis == null) {
                cacheAnalysis = com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisColKey, rowIndex);
        }

        VbRecord vbRecordObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$vbRecord();
        if (vbRecordObj != null) {
            Long cacheVbRecord = cache.get(vbRecordObj);
            if (cacheVbRecord == null) {
                cacheVbRecord = com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insertOrUpdate(realm, vbRecordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordColKey, rowIndex, cacheVbRecord, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vbRecordColKey, rowIndex);
        }
        java.util.Date startTimeDate = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$startTime();
        if (startTimeDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, rowIndex, startTimeDate.getTime(), false);
        } else {
            // Nullable columns are set to null explicitly so that an update clears old values.
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$recordingTimeLength(), false);
        byte[] waveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$waveData();
        if (waveDataArray != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, waveDataArray, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waveDataColKey, rowIndex, false);
        }
        byte[] hrDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$hrData();
        if (hrDataArray != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataColKey, rowIndex, hrDataArray, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrDataColKey, rowIndex, false);
        }
        byte[] filterWaveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$filterWaveData();
        if (filterWaveDataArray != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataColKey, rowIndex, filterWaveDataArray, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filterWaveDataColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$note(), false);
        String realmGet$noteStr = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$noteStr();
        if (realmGet$noteStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteStrColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$result(), false);
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: the table and column info are looked up once, objects
     * already in the cache or managed by this realm are skipped, and every other object creates or
     * overwrites the row for its id, with nulls written explicitly as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VbEcgRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgRecordColumnInfo columnInfo = (VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        VbEcgRecord object = null;
        while (objects.hasNext()) {
            object = (VbEcgRecord) objects.next();
            // A repeat in the iterator, or an object already written as a link, is skipped so it
            // is written once per call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
            }
            // No duplicate-key exception here: an existing id means the row is rewritten with this
            // object's values.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);

            DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheDeviceInfo = cache.get(deviceInfoObj);
                if (cacheDeviceInfo == null) {
                    cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
            } else {
                // As in the single-object form, a null link clears any existing link on a reused
                // row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
            }

            VbEcgAnalysis analysisObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cacheAnalysis = cache.get(analysisObj);
                if (cacheAnalysis == null) {
                    cacheAnalysis = com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisColKey, rowIndex);
            }

            VbRecord vbRecordObj = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$vbRecord();
            if (vbRecordObj != null) {
                Long cacheVbRecord = cache.get(vbRecordObj);
                if (cacheVbRecord == null) {
                    cacheVbRecord = com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insertOrUpdate(realm, vbRecordObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.vbRecordColKey, rowIndex, cacheVbRecord, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.vbRecordColKey, rowIndex);
            }
            java.util.Date startTimeDate = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$startTime();
            if (startTimeDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.startTimeColKey, rowIndex, startTimeDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$recordingTimeLength(), false);
            byte[] waveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$waveData();
            if (waveDataArray != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, waveDataArray, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.waveDataColKey, rowIndex, false);
            }
            byte[] hrDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$hrData();
            if (hrDataArray != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataColKey, rowIndex, hrDataArray, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrDataColKey, rowIndex, false);
            }
            byte[] filterWaveDataArray = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$filterWaveData();
            if (filterWaveDataArray != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.filterWaveDataColKey, rowIndex, filterWaveDataArray, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filterWaveDataColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$note(), false);
            String realmGet$noteStr = ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$noteStr();
            if (realmGet$noteStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteStrColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) object).realmGet$result(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed VbEcgRecord, following links only down to maxDepth,
     * below which links come back null. With maxDepth 1, this object is copied at depth 0, its
     * deviceInfo at depth 1, and that object's own links at depth 2 are null. The cache keeps one
     * copy per source and the smallest depth at which it was reached.
     */
    public static VbEcgRecord createDetachedCopy(VbEcgRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or one past maxDepth yields null, which the caller stores as an empty
        // link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VbEcgRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VbEcgRecord();
            // Registered before any field is copied so a link cycle back to this object returns
            // this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (VbEcgRecord) cachedObject.object;
            }
            unmanagedObject = (VbEcgRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of deviceInfo
        unmanagedCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of analysis
        unmanagedCopy.realmSet$analysis(com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createDetachedCopy(realmSource.realmGet$analysis(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vbRecord
        unmanagedCopy.realmSet$vbRecord(com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createDetachedCopy(realmSource.realmGet$vbRecord(), currentDepth + 1, maxDepth, cache));

        // Deep copy of startTime
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());

        // Deep copy of recordingTimeLength
        unmanagedCopy.realmSet$recordingTimeLength(realmSource.realmGet$recordingTimeLength());

        // Deep copy of waveData
        unmanagedCopy.realmSet$waveData(realmSource.realmGet$waveData());

        // Deep copy of hrData
        unmanagedCopy.realmSet$hrData(realmSource.realmGet$hrData());

        // Deep copy of filterWaveData
        unmanagedCopy.realmSet$filterWaveData(realmSource.realmGet$filterWaveData());

        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of note
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());

        // Deep copy of noteStr
        unmanagedCopy.realmSet$noteStr(realmSource.realmGet$noteStr());

        // Deep copy of result
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, then returns
     * realmObject. Links go into the same builder: null clears them, a cached managed copy is
     * reused, otherwise the linked type's copyOrUpdate with update true supplies a managed object,
     * so linked objects are updated as well. Null scalars are written too, clearing old values.
     */
    static VbEcgRecord update(Realm realm, VbEcgRecordColumnInfo columnInfo, VbEcgRecord realmObject, VbEcgRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(VbEcgRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Primary key first
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Fields that reference other Realm Objects
        DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // addNull on a link column clears the stored link when the source has none.
            builder.addNull(columnInfo.deviceInfoColKey);
        } else {
            DeviceInfo cachedmodel = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedmodel != null) {
                builder.addObject(columnInfo.deviceInfoColKey, cachedmodel);
            } else {
                // update is forced to true here, so a linked DeviceInfo that already exists is
                // updated rather than copied again.
                builder.addObject(columnInfo.deviceInfoColKey, com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }
        VbEcgAnalysis analysisObj = realmObjectSource.realmGet$analysis();
        if (analysisObj == null) {
            builder.addNull(columnInfo.analysisColKey);
        } else {
            VbEcgAnalysis cachedmodel = (VbEcgAnalysis) cache.get(analysisObj);
            if (cachedmodel != null) {
                builder.addObject(columnInfo.analysisColKey, cachedmodel);
            } else {
                builder.addObject(columnInfo.analysisColKey, com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(VbEcgAnalysis.class), analysisObj, true, cache, flags));
            }
        }
        VbRecord vbRecordObj = realmObjectSource.realmGet$vbRecord();
        if (vbRecordObj == null) {
            builder.addNull(columnInfo.vbRecordColKey);
        } else {
            VbRecord cachedmodel = (VbRecord) cache.get(vbRecordObj);
            if (cachedmodel != null) {
                builder.addObject(columnInfo.vbRecordColKey, cachedmodel);
            } else {
                builder.addObject(columnInfo.vbRecordColKey, com_jalrelia_db_duoek_bean_VbRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbRecordRealmProxy.VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class), vbRecordObj, true, cache, flags));
            }
        }
        builder.addDate(columnInfo.startTimeColKey, realmObjectSource.realmGet$startTime());
        builder.addInteger(columnInfo.recordingTimeLengthColKey, realmObjectSource.realmGet$recordingTimeLength());
        builder.addByteArray(columnInfo.waveDataColKey, realmObjectSource.realmGet$waveData());
        builder.addByteArray(columnInfo.hrDataColKey, realmObjectSource.realmGet$hrData());
        builder.addByteArray(columnInfo.filterWaveDataColKey, realmObjectSource.realmGet$filterWaveData());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.noteStrColKey, realmObjectSource.realmGet$noteStr());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());

        // Nothing on the row changes until this call; all collected values are applied together.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * A proxy that RealmObject.isValid rejects, such as one whose row was deleted, prints "Invalid
     * object" instead of reading the row. Links print only their type name or null, and binaries
     * only their length: a 250-byte waveData shows as "binary(250)".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbEcgRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analysis:");
        stringBuilder.append(realmGet$analysis() != null ? "VbEcgAnalysis" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vbRecord:");
        stringBuilder.append(realmGet$vbRecord() != null ? "VbRecord" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        // A null date prints "null"; otherwise the Date's own toString is appended.
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingTimeLength:");
        stringBuilder.append(realmGet$recordingTimeLength());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waveData:");
        stringBuilder.append(realmGet$waveData() == null ? "null" : "binary(" + realmGet$waveData().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrData:");
        stringBuilder.append(realmGet$hrData() == null ? "null" : "binary(" + realmGet$hrData().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterWaveData:");
        stringBuilder.append(realmGet$filterWaveData() == null ? "null" : "binary(" + realmGet$filterWaveData().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noteStr:");
        stringBuilder.append(realmGet$noteStr() != null ? realmGet$noteStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the realm path, the table name and the row key, not from field values,
     * so editing a field leaves it unchanged and two proxies of the same row hash alike. The key
     * is folded to 32 bits: a key of 0x100000002 becomes 0x100000003 after the xor and 3 after the
     * int cast.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share realm path, frozen state,
     * realm version, table name and row key, so a frozen proxy and a live one for the same row
     * differ. Every equal pair shares the path, table and key that hashCode uses, so equal proxies
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so a proxy never equals a plain VbEcgRecord, even one with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy aVbEcgRecord = (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aVbEcgRecord.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies read at different versions of the realm count as different objects even when
        // they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVbEcgRecord.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.getRow$realm().getObjectKey() != aVbEcgRecord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
