/*
 * Maps VbHrRecord objects onto rows of a Realm table. Instance getters and setters read and write
 * the row bound through proxyState, using column keys cached in a VbHrRecordColumnInfo, while
 * static helpers copy objects into a realm, insert or upsert rows, update rows, detach copies and
 * parse JSON. Every managed instance is built inside a window where BaseRealm.objectContext holds
 * the realm, row and column info: the caller fills the context, constructs the proxy, whose
 * realm$injectObjectContext pulls those values in, then clears it. copyOrUpdate chooses copy for a
 * new id or update for an existing one. The DeviceInfo link is handed to the DeviceInfo proxy
 * class with the same cache, so each source object is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.VbHrRecord;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of VbHrRecord whose accessors go to the database row instead of Java fields.
 * Every getter calls checkIfValid on the owning realm before touching the row, so an instance used
 * after its realm can no longer be read from fails there instead of returning data.
 */
public class com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy extends com.jalrelia.db.duoek.bean.VbHrRecord
        implements RealmObjectProxy, com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface {

    /**
     * Holds the 13 column keys of the VbHrRecord table, looked up by property name in the schema.
     * The count passed to super must match the number of addColumnDetails calls, and every key
     * field must also appear in copy(ColumnInfo, ColumnInfo).
     */
    static final class VbHrRecordColumnInfo extends ColumnInfo {

        /**
         * Each key is resolved once in the constructor and then used by every accessor and static
         * helper below to address its column of the row.
         */
        long idColKey;
        long fileNameColKey;
        long deviceInfoColKey;
        long fileVersionColKey;
        long recordingTimeColKey;
        long magicColKey;
        long statusColKey;
        long noteColKey;
        long noteStrColKey;
        long hrDataSetColKey;
        long motionDataSetColKey;
        long vibrationDataSetColKey;
        long waveDataColKey;

        /**
         * Reads the object schema registered under ClassNameHelper.INTERNAL_CLASS_NAME. Both
         * arguments of each addColumnDetails call are the same name, so each Java property and its
         * stored column share one name.
         */
        VbHrRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(ClassNameHelper.INTERNAL_CLASS_NAME);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.fileNameColKey = this.addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.deviceInfoColKey = this.addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.fileVersionColKey = this.addColumnDetails("fileVersion", "fileVersion", objectSchemaInfo);
            this.recordingTimeColKey = this.addColumnDetails("recordingTime", "recordingTime", objectSchemaInfo);
            this.magicColKey = this.addColumnDetails("magic", "magic", objectSchemaInfo);
            this.statusColKey = this.addColumnDetails("status", "status", objectSchemaInfo);
            this.noteColKey = this.addColumnDetails("note", "note", objectSchemaInfo);
            this.noteStrColKey = this.addColumnDetails("noteStr", "noteStr", objectSchemaInfo);
            this.hrDataSetColKey = this.addColumnDetails("hrDataSet", "hrDataSet", objectSchemaInfo);
            this.motionDataSetColKey = this.addColumnDetails("motionDataSet", "motionDataSet", objectSchemaInfo);
            this.vibrationDataSetColKey = this.addColumnDetails("vibrationDataSet", "vibrationDataSet", objectSchemaInfo);
            this.waveDataColKey = this.addColumnDetails("waveData", "waveData", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state with the mutability flag, then
         * copy(src, this) fills in the 13 keys, so the result addresses the same columns as src.
         */
        VbHrRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VbHrRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            VbHrRecordColumnInfo src = (VbHrRecordColumnInfo) rawSrc;
            VbHrRecordColumnInfo dst = (VbHrRecordColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fileNameColKey = src.fileNameColKey;
            dst.deviceInfoColKey = src.deviceInfoColKey;
            dst.fileVersionColKey = src.fileVersionColKey;
            dst.recordingTimeColKey = src.recordingTimeColKey;
            dst.magicColKey = src.magicColKey;
            dst.statusColKey = src.statusColKey;
            dst.noteColKey = src.noteColKey;
            dst.noteStrColKey = src.noteStrColKey;
            dst.hrDataSetColKey = src.hrDataSetColKey;
            dst.motionDataSetColKey = src.motionDataSetColKey;
            dst.vibrationDataSetColKey = src.vibrationDataSetColKey;
            dst.waveDataColKey = src.waveDataColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext. Every accessor dereferences it, so it has to be
     * injected before any getter or setter runs.
     */
    private VbHrRecordColumnInfo columnInfo;

    /**
     * Binds this proxy to its realm and row and records whether construction is still in progress.
     * It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<VbHrRecord> proxyState;

    /**
     * Meant to run only while BaseRealm.objectContext is populated, as in newProxyInstance and the
     * lookup branches below. proxyState must already be set when this line runs, otherwise it
     * throws NullPointerException. Once construction is marked finished, setters stop taking their
     * under-construction path.
     */
    com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbHrRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VbHrRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        if (!this.proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();

            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fileNameColKey);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.fileNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.fileNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.fileNameColKey);
            } else {
                proxyState.getRow$realm().setString(this.columnInfo.fileNameColKey, value);
            }
        }
    }

    @Override
    public com.jalrelia.db.duoek.bean.DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();

        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.deviceInfoColKey)) {
            return null;
        }

        return (com.jalrelia.db.duoek.bean.DeviceInfo) this.proxyState.getRealm$realm()
                .get(com.jalrelia.db.duoek.bean.DeviceInfo.class, this.proxyState.getRow$realm().getLink(this.columnInfo.deviceInfoColKey),
                        false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(com.jalrelia.db.duoek.bean.DeviceInfo value) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();

        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }

            // Under construction an unmanaged DeviceInfo is copied in first, so the link points at
            // a real row: a freshly constructed DeviceInfo gets inserted or updated, while a
            // managed one is linked as is. The post-construction branch does no such copy and
            // passes the value straight to checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.nullifyLink(this.columnInfo.deviceInfoColKey);
            } else {
                // Checked before reading the target's row, since the link is stored as that row's
                // object key.
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(this.columnInfo.deviceInfoColKey, row.getObjectKey(),
                        ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            // null removes the link; the DeviceInfo row it pointed at is left in place.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(this.columnInfo.deviceInfoColKey);
            } else {
                this.proxyState.checkValidObject(value);
                proxyState.getRow$realm()
                        .setLink(this.columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public String realmGet$fileVersion() {
        proxyState.getRealm$realm().checkIfValid();

        return this.proxyState.getRow$realm().getString(this.columnInfo.fileVersionColKey);
    }

    @Override
    public void realmSet$fileVersion(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.fileVersionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.fileVersionColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.fileVersionColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.fileVersionColKey, value);
            }
        }
    }

    @Override
    public int realmGet$recordingTime() {
        proxyState.getRealm$realm().checkIfValid();

        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.recordingTimeColKey);
    }

    @Override
    public void realmSet$recordingTime(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            row.getTable().setLong(this.columnInfo.recordingTimeColKey, row.getObjectKey(), (long) value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            this.proxyState.getRow$realm().setLong(this.columnInfo.recordingTimeColKey, value);
        }
    }

    @Override
    public int realmGet$magic() {
        this.proxyState.getRealm$realm().checkIfValid();

        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.magicColKey);
    }

    @Override
    public void realmSet$magic(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            row.getTable().setLong(this.columnInfo.magicColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();

            this.proxyState.getRow$realm().setLong(this.columnInfo.magicColKey, value);
        }
    }

    @Override
    public int realmGet$status() {
        this.proxyState.getRealm$realm().checkIfValid();

        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            row.getTable().setLong(this.columnInfo.statusColKey, row.getObjectKey(), (long) value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            this.proxyState.getRow$realm().setLong(this.columnInfo.statusColKey, value);
        }
    }

    @Override
    public int realmGet$note() {
        this.proxyState.getRealm$realm().checkIfValid();

        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.noteColKey);
    }

    @Override
    public void realmSet$note(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            row.getTable().setLong(this.columnInfo.noteColKey, row.getObjectKey(), (long) value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();

            proxyState.getRow$realm().setLong(this.columnInfo.noteColKey, value);
        }
    }

    @Override
    public String realmGet$noteStr() {
        proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.noteStrColKey);
    }

    @Override
    public void realmSet$noteStr(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.noteStrColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.noteStrColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.noteStrColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.noteStrColKey, value);
            }
        }
    }

    @Override
    public byte[] realmGet$hrDataSet() {
        proxyState.getRealm$realm().checkIfValid();

        return this.proxyState.getRow$realm().getBinaryByteArray(this.columnInfo.hrDataSetColKey);
    }

    @Override
    public void realmSet$hrDataSet(byte[] value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.hrDataSetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(this.columnInfo.hrDataSetColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.hrDataSetColKey);
            } else {
                this.proxyState.getRow$realm().setBinaryByteArray(this.columnInfo.hrDataSetColKey, value);
            }
        }
    }

    @Override
    public byte[] realmGet$motionDataSet() {
        proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBinaryByteArray(this.columnInfo.motionDataSetColKey);
    }

    @Override
    public void realmSet$motionDataSet(byte[] value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.motionDataSetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(this.columnInfo.motionDataSetColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.motionDataSetColKey);
            } else {
                this.proxyState.getRow$realm().setBinaryByteArray(this.columnInfo.motionDataSetColKey, value);
            }
        }
    }

    @Override
    public byte[] realmGet$vibrationDataSet() {
        this.proxyState.getRealm$realm().checkIfValid();

        return this.proxyState.getRow$realm().getBinaryByteArray(this.columnInfo.vibrationDataSetColKey);
    }

    @Override
    public void realmSet$vibrationDataSet(byte[] value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.vibrationDataSetColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(this.columnInfo.vibrationDataSetColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.vibrationDataSetColKey);
            } else {
                this.proxyState.getRow$realm().setBinaryByteArray(this.columnInfo.vibrationDataSetColKey, value);
            }
        }
    }

    @Override
    public byte[] realmGet$waveData() {
        this.proxyState.getRealm$realm().checkIfValid();

        return this.proxyState.getRow$realm().getBinaryByteArray(this.columnInfo.waveDataColKey);
    }

    @Override
    public void realmSet$waveData(byte[] value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(this.columnInfo.waveDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBinaryByteArray(this.columnInfo.waveDataColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();

            if (value == null) {
                proxyState.getRow$realm().setNull(this.columnInfo.waveDataColKey);
            } else {
                this.proxyState.getRow$realm().setBinaryByteArray(this.columnInfo.waveDataColKey, value);
            }
        }
    }

    /**
     * Declares the table layout the stored schema is expected to match: 13 persisted properties
     * and no computed ones, not embedded. The order and types here must stay in step with
     * VbHrRecordColumnInfo and with every helper that writes columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS,
                ClassNameHelper.INTERNAL_CLASS_NAME, false, 13, 0);

        // The boolean flags are primary key, indexed and required. id is the required primary key;
        // the four int columns are required, and strings and binaries are nullable, which is why
        // only those setters have a null branch.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fileName", RealmFieldType.STRING, false, false, false);
        // A single object link to the class named DeviceInfo, so each record points at one
        // DeviceInfo row or none.
        builder.addPersistedLinkProperty(NO_ALIAS, "deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedProperty(NO_ALIAS, "fileVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "magic", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "note", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "noteStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "hrDataSet", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "motionDataSet", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "vibrationDataSet", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "waveData", RealmFieldType.BINARY, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {

        return expectedObjectSchemaInfo;
    }

    public static VbHrRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {

        return new VbHrRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {

        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    @SuppressWarnings("cast")
    public static VbHrRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {

        // Receives deviceInfo when the JSON carries it, so creation skips that link and the later
        // explicit set is the one that sticks.
        final List<String> excludeFields = new ArrayList<String>(1);
        com.jalrelia.db.duoek.bean.VbHrRecord obj = null;

        if (update) {
            Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);

            long pkColumnKey = ((VbHrRecordColumnInfo) realm.getSchema()
                    .getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class)).idColKey;

            long rowIndex = Table.NO_MATCH;

            // org.json reports a missing key as null too, so with no id or a null id no lookup
            // happens and control falls through to the creation path.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }

            // The row exists: a proxy is bound to it through the object context, and no new row is
            // created.
            if (rowIndex != Table.NO_MATCH) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

                // The finally block clears the thread-local context even if construction throws,
                // so a later proxy on this thread does not inherit this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex),
                            realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class),
                            false, Collections.<String>emptyList());

                    obj = new com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (obj == null) {
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }

            // A missing id key always fails here, even in update mode. A present but null id is
            // passed to createObjectInternal as null, and a numeric id becomes the new row's
            // primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy) realm.createObjectInternal(
                            com.jalrelia.db.duoek.bean.VbHrRecord.class, (Object) null, true, excludeFields);
                } else {
                    obj = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy) realm.createObjectInternal(
                            com.jalrelia.db.duoek.bean.VbHrRecord.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) obj;

        // Nullable fields follow the same rule: a present null clears the column, a present value
        // overwrites it, and an absent key leaves it untouched.
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                objProxy.realmSet$fileName(null);
            } else {
                objProxy.realmSet$fileName((String) json.getString("fileName"));
            }
        }

        // The nested object is built or updated with the same update flag before the link is set,
        // so in update mode an existing DeviceInfo with a matching key is reused.
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                objProxy.realmSet$deviceInfo(null);
            } else {
                com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy
                        .createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);

                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }

        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                objProxy.realmSet$fileVersion(null);
            } else {
                objProxy.realmSet$fileVersion((String) json.getString("fileVersion"));
            }
        }

        // Required int columns cannot take null, so a JSON null throws instead of storing zero; a
        // numeric value goes through json.getInt.
        if (json.has("recordingTime")) {
            if (json.isNull("recordingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                objProxy.realmSet$recordingTime((int) json.getInt("recordingTime"));
            }
        }

        if (json.has("magic")) {
            if (json.isNull("magic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
            } else {
                objProxy.realmSet$magic((int) json.getInt("magic"));
            }
        }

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
                objProxy.realmSet$noteStr((String) json.getString("noteStr"));
            }
        }

        // Binary fields arrive as JSON strings and are turned into bytes by
        // JsonUtils.stringToBytes before being stored.
        if (json.has("hrDataSet")) {
            if (json.isNull("hrDataSet")) {
                objProxy.realmSet$hrDataSet(null);
            } else {
                objProxy.realmSet$hrDataSet(JsonUtils.stringToBytes(json.getString("hrDataSet")));
            }
        }

        if (json.has("motionDataSet")) {
            if (json.isNull("motionDataSet")) {
                objProxy.realmSet$motionDataSet(null);
            } else {
                objProxy.realmSet$motionDataSet(JsonUtils.stringToBytes(json.getString("motionDataSet")));
            }
        }

        if (json.has("vibrationDataSet")) {
            if (json.isNull("vibrationDataSet")) {
                objProxy.realmSet$vibrationDataSet(null);
            } else {
                objProxy.realmSet$vibrationDataSet(JsonUtils.stringToBytes(json.getString("vibrationDataSet")));
            }
        }

        if (json.has("waveData")) {
            if (json.isNull("waveData")) {
                objProxy.realmSet$waveData(null);
            } else {
                objProxy.realmSet$waveData(JsonUtils.stringToBytes(json.getString("waveData")));
            }
        }

        return obj;
    }

    @SuppressWarnings("cast")
    public static com.jalrelia.db.duoek.bean.VbHrRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {

        com.jalrelia.db.duoek.bean.VbHrRecord obj = new com.jalrelia.db.duoek.bean.VbHrRecord();
        final com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) obj;

        // Set only once a non-null id has been read; it is checked after the whole object has been
        // consumed.
        boolean jsonHasPrimaryKey = false;

        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();

            if (name.equals("id")) {
                // The null token is skipped before throwing, leaving the reader positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileName(null);
                } else {
                    objProxy.realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceInfo(null);
                } else {
                    // Reads the nested object from the same reader, which must be positioned at
                    // its start; the result becomes the link value on the unmanaged object.
                    com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy
                            .createUsingJsonStream(realm, reader);

                    objProxy.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("fileVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileVersion(null);
                } else {
                    objProxy.realmSet$fileVersion((String) reader.nextString());
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                } else {
                    objProxy.realmSet$recordingTime((int) reader.nextInt());
                }
            } else if (name.equals("magic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
                } else {
                    objProxy.realmSet$magic((int) reader.nextInt());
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
            } else if (name.equals("hrDataSet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hrDataSet(null);
                } else {
                    objProxy.realmSet$hrDataSet(JsonUtils.stringToBytes((String) reader.nextString()));
                }
            } else if (name.equals("motionDataSet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$motionDataSet(null);
                } else {
                    objProxy.realmSet$motionDataSet(JsonUtils.stringToBytes((String) reader.nextString()));
                }
            } else if (name.equals("vibrationDataSet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vibrationDataSet(null);
                } else {
                    objProxy.realmSet$vibrationDataSet(JsonUtils.stringToBytes((String) reader.nextString()));
                }
            } else if (name.equals("waveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$waveData(null);
                } else {
                    objProxy.realmSet$waveData(JsonUtils.stringToBytes((String) reader.nextString()));
                }
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();

        // Thrown only after endObject, so the reader is past this object even when the id is
        // missing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }

        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Order matters: the context must be populated before the constructor runs, because injection
     * reads it, and cleared afterwards so the row does not leak to the next proxy built on this
     * thread.
     */
    static com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class), false,
                Collections.<String>emptyList());
        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy obj = new com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy();
        objectContext.clear();

        return obj;
    }

    /**
     * Entry point for copying a VbHrRecord into realm. A live managed object already in this realm
     * comes back unchanged, and a source already in cache returns its earlier copy. Otherwise,
     * with update set and an existing row holding the same id, update overwrites that row; in
     * every other case copy creates a new one.
     */
    public static com.jalrelia.db.duoek.bean.VbHrRecord copyOrUpdate(Realm realm,
            VbHrRecordColumnInfo columnInfo, com.jalrelia.db.duoek.bean.VbHrRecord object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;

            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();

                // Managed objects from a realm opened on another thread cannot be read here, so
                // the call is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same file on the same thread: the object is already stored where it would be
                // copied, so it is returned without writing.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for the whole operation; a hit
        // means this object was already handled earlier in the graph.
        RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return (com.jalrelia.db.duoek.bean.VbHrRecord) cachedRealmObject;
        }

        com.jalrelia.db.duoek.bean.VbHrRecord realmObject = null;
        boolean canUpdate = update;

        // With no row holding this id, canUpdate is turned off and the object takes the copy path
        // even though update was requested.
        if (canUpdate) {
            Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) object).realmGet$id());

            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy();
                    // Cached before update runs, so a reference back to this object met while
                    // updating resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags)
                : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's field values and returns its proxy, going through the
     * cache first. The update flag is not used for this row, only passed on to the DeviceInfo
     * copy.
     */
    public static com.jalrelia.db.duoek.bean.VbHrRecord copy(Realm realm, VbHrRecordColumnInfo columnInfo,
            com.jalrelia.db.duoek.bean.VbHrRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        RealmObjectProxy cachedRealmObject = cache.get(newObject);

        if (cachedRealmObject != null) {
            return (com.jalrelia.db.duoek.bean.VbHrRecord) cachedRealmObject;
        }

        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Every column except the link is collected first; the row is created in one step by
        // createNewObject.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());
        builder.addString(columnInfo.fileVersionColKey, realmObjectSource.realmGet$fileVersion());
        builder.addInteger(columnInfo.recordingTimeColKey, realmObjectSource.realmGet$recordingTime());
        builder.addInteger(columnInfo.magicColKey, realmObjectSource.realmGet$magic());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.noteStrColKey, realmObjectSource.realmGet$noteStr());
        builder.addByteArray(columnInfo.hrDataSetColKey, realmObjectSource.realmGet$hrDataSet());
        builder.addByteArray(columnInfo.motionDataSetColKey, realmObjectSource.realmGet$motionDataSet());
        builder.addByteArray(columnInfo.vibrationDataSetColKey, realmObjectSource.realmGet$vibrationDataSet());
        builder.addByteArray(columnInfo.waveDataColKey, realmObjectSource.realmGet$waveData());

        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());

        // Stored before the link is handled, so a DeviceInfo graph that leads back to this source
        // object finds the copy instead of copying it again.
        cache.put(newObject, realmObjectCopy);

        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();

        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A DeviceInfo already copied in this operation is reused; otherwise it is copied or
            // updated with the same update flag and cache.
            com.jalrelia.db.duoek.bean.DeviceInfo cacheobj = (DeviceInfo) cache.get(deviceInfoObj);

            if (cacheobj != null) {
                realmObjectCopy.realmSet$deviceInfo(cacheobj);
            } else {
                realmObjectCopy.realmSet$deviceInfo(
                        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm,
                                (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema()
                                        .getColumnInfo(com.jalrelia.db.duoek.bean.DeviceInfo.class),
                                deviceInfoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table and returns its object key without building
     * a proxy. A live managed object from the same file just returns its own key. A row that
     * already holds the same id makes the insert throw instead of overwriting it.
     */
    public static long insert(Realm realm, com.jalrelia.db.duoek.bean.VbHrRecord object, Map<RealmModel, Long> cache) {

        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;

            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath()
                    .equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.getSchema()
                .getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) object;

        // id is a primitive long, so the boxed value is never null and the lookup always runs.
        primaryKeyValue = objProxy.realmGet$id();

        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
        }
        // No match creates a row keyed by the id; a match goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }

        // Recorded before the link is written, so a later reference to this object in the same
        // call reuses this key.
        cache.put(object, rowIndex);

        // On a newly created row, null strings and arrays are skipped rather than written, leaving
        // the column as the row was created.
        String realmGet$fileName = objProxy.realmGet$fileName();

        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        }

        // The linked DeviceInfo is inserted only when it has no cached key yet; the link stores
        // whichever key results.
        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();

        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = (Long) cache.get(deviceInfoObj);

            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }

            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
        }

        String realmGet$fileVersion = objProxy.realmGet$fileVersion();

        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
        }

        // Required int columns are always written, so zeros in the source become zeros in the row.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, objProxy.realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, objProxy.realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, objProxy.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, objProxy.realmGet$note(), false);

        String realmGet$noteStr = objProxy.realmGet$noteStr();

        if (realmGet$noteStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
        }

        byte[] realmGet$hrDataSet = objProxy.realmGet$hrDataSet();

        if (realmGet$hrDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataSetColKey, rowIndex, realmGet$hrDataSet, false);
        }

        byte[] realmGet$motionDataSet = objProxy.realmGet$motionDataSet();

        if (realmGet$motionDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.motionDataSetColKey, rowIndex, realmGet$motionDataSet, false);
        }

        byte[] realmGet$vibrationDataSet = objProxy.realmGet$vibrationDataSet();

        if (realmGet$vibrationDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.vibrationDataSetColKey, rowIndex, realmGet$vibrationDataSet, false);
        }

        byte[] realmGet$waveData = objProxy.realmGet$waveData();

        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator of VbHrRecord objects. Objects already in cache are
     * skipped, live managed objects from the same file only record their existing key, and the
     * rest go through the same lookup, create and field writes as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {

        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.getSchema()
                .getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface objProxy = null;

        while (object.hasNext()) {
            com.jalrelia.db.duoek.bean.VbHrRecord obj = (com.jalrelia.db.duoek.bean.VbHrRecord) object.next();

            // The cache is shared across the whole bulk call, so an object repeated in the
            // iterator, or reached earlier through a link, is written once.
            if (cache.containsKey(obj)) {
                continue;
            }
            if (obj instanceof RealmObjectProxy && !RealmObject.isFrozen(obj)) {
                RealmObjectProxy proxy = (RealmObjectProxy) obj;

                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    cache.put(obj, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            objProxy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) obj;

            // As in the single-object form, the boxed id is never null, so rowIndex is looked up
            // again for each object and never carries over from the previous one.
            primaryKeyValue = objProxy.realmGet$id();

            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
            } else {
                // A duplicate id stops the loop here; rows already written for earlier objects are
                // not removed by this method.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }

            cache.put(obj, rowIndex);

            String realmGet$fileName = objProxy.realmGet$fileName();

            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            }

            com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();

            if (deviceInfoObj != null) {
                Long cacheDeviceInfo = (Long) cache.get(deviceInfoObj);

                if (cacheDeviceInfo == null) {
                    cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
            }

            String realmGet$fileVersion = objProxy.realmGet$fileVersion();

            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, objProxy.realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, objProxy.realmGet$magic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, objProxy.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, objProxy.realmGet$note(), false);

            String realmGet$noteStr = objProxy.realmGet$noteStr();

            if (realmGet$noteStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
            }

            byte[] realmGet$hrDataSet = objProxy.realmGet$hrDataSet();

            if (realmGet$hrDataSet != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataSetColKey, rowIndex, realmGet$hrDataSet, false);
            }

            byte[] realmGet$motionDataSet = objProxy.realmGet$motionDataSet();

            if (realmGet$motionDataSet != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.motionDataSetColKey, rowIndex, realmGet$motionDataSet, false);
            }

            byte[] realmGet$vibrationDataSet = objProxy.realmGet$vibrationDataSet();

            if (realmGet$vibrationDataSet != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.vibrationDataSetColKey, rowIndex, realmGet$vibrationDataSet, false);
            }

            byte[] realmGet$waveData = objProxy.realmGet$waveData();

            if (realmGet$waveData != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and overwritten instead
     * of causing an exception. Because that row may already hold values, each nullable column is
     * written in both cases: the value when present, null otherwise.
     */
    public static long insertOrUpdate(Realm realm, com.jalrelia.db.duoek.bean.VbHrRecord object, Map<RealmModel, Long> cache) {

        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;

            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath()
                    .equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }

        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.getSchema()
                .getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) object;

        primaryKeyValue = objProxy.realmGet$id();

        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            /// 本地不存在数据记录
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
        }

        cache.put(object, rowIndex);

        // Here null is written explicitly, so a field that is null in the source clears an older
        // value on a reused row.
        String realmGet$fileName = objProxy.realmGet$fileName();

        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
        }

        // A null link is removed for the same reason, and the linked DeviceInfo goes through
        // insertOrUpdate rather than insert.
        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();

        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = (Long) cache.get(deviceInfoObj);

            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }

            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
        }

        String realmGet$fileVersion = objProxy.realmGet$fileVersion();

        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, false);
        }

        // Int columns are overwritten unconditionally on both new and reused rows.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, objProxy.realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, objProxy.realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, objProxy.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, objProxy.realmGet$note(), false);

        String realmGet$noteStr = objProxy.realmGet$noteStr();

        if (realmGet$noteStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteStrColKey, rowIndex, false);
        }

        byte[] realmGet$hrDataSet = objProxy.realmGet$hrDataSet();

        if (realmGet$hrDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataSetColKey, rowIndex, realmGet$hrDataSet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hrDataSetColKey, rowIndex, false);
        }

        byte[] realmGet$motionDataSet = objProxy.realmGet$motionDataSet();

        if (realmGet$motionDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.motionDataSetColKey, rowIndex, realmGet$motionDataSet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.motionDataSetColKey, rowIndex, false);
        }

        byte[] realmGet$vibrationDataSet = objProxy.realmGet$vibrationDataSet();

        if (realmGet$vibrationDataSet != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.vibrationDataSetColKey, rowIndex, realmGet$vibrationDataSet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vibrationDataSetColKey, rowIndex, false);
        }

        byte[] realmGet$waveData = objProxy.realmGet$waveData();

        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waveDataColKey, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping rules as the bulk insert. A matching id
     * never stops the loop; the row is simply overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {

        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbHrRecordColumnInfo columnInfo = (VbHrRecordColumnInfo) realm.getSchema()
                .getColumnInfo(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = null;
        io.realm.com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface objProxy = null;

        while (object.hasNext()) {
            com.jalrelia.db.duoek.bean.VbHrRecord obj = (com.jalrelia.db.duoek.bean.VbHrRecord) object.next();

            // Skips objects already handled in this call, including ones reached earlier through a
            // link.
            if (cache.containsKey(obj)) {
                continue;
            }
            if (obj instanceof RealmObjectProxy && !RealmObject.isFrozen(obj)) {
                RealmObjectProxy proxy = (RealmObjectProxy) obj;

                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath()
                        .equals(realm.getPath())) {
                    cache.put(obj, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            objProxy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) obj;

            primaryKeyValue = objProxy.realmGet$id();

            // As in the single-object form, the lookup always runs, so each object gets its own
            // row.
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                /// 本地不存在数据记录
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
            }

            cache.put(obj, rowIndex);

            String realmGet$fileName = objProxy.realmGet$fileName();

            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
            }

            com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();

            if (deviceInfoObj != null) {
                Long cacheDeviceInfo = (Long) cache.get(deviceInfoObj);

                if (cacheDeviceInfo == null) {
                    cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
            }

            String realmGet$fileVersion = objProxy.realmGet$fileVersion();

            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, objProxy.realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, objProxy.realmGet$magic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, objProxy.realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, objProxy.realmGet$note(), false);

            String realmGet$noteStr = objProxy.realmGet$noteStr();

            if (realmGet$noteStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteStrColKey, rowIndex, realmGet$noteStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteStrColKey, rowIndex, false);
            }

            byte[] realmGet$hrDataSet = objProxy.realmGet$hrDataSet();

            if (realmGet$hrDataSet != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.hrDataSetColKey, rowIndex, realmGet$hrDataSet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hrDataSetColKey, rowIndex, false);
            }

            byte[] realmGet$motionDataSet = objProxy.realmGet$motionDataSet();

            if (realmGet$motionDataSet != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.motionDataSetColKey, rowIndex, realmGet$motionDataSet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.motionDataSetColKey, rowIndex, false);
            }

            byte[] realmGet$vibrationDataSet = objProxy.realmGet$vibrationDataSet();

            if (realmGet$vibrationDataSet != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.vibrationDataSetColKey, rowIndex, realmGet$vibrationDataSet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vibrationDataSetColKey, rowIndex, false);
            }

            byte[] realmGet$waveData = objProxy.realmGet$waveData();

            if (realmGet$waveData != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.waveDataColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed record, following the DeviceInfo link one level deeper
     * per step. The cache maps each managed object to its copy and the shallowest depth it was
     * filled at, so shared or cyclic references become one unmanaged object.
     */
    public static com.jalrelia.db.duoek.bean.VbHrRecord createDetachedCopy(com.jalrelia.db.duoek.bean.VbHrRecord realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit the link is cut off with null. With maxDepth 0, for example, the
        // record is copied but the DeviceInfo call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }

        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.jalrelia.db.duoek.bean.VbHrRecord unmanagedObject;

        // First visit: a new unmanaged object is registered at the current depth before its fields
        // are filled, so a cycle back to it returns this instance.
        if (cachedObject == null) {
            unmanagedObject = new com.jalrelia.db.duoek.bean.VbHrRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper level: the earlier copy is already complete
            // enough. Reached at a shallower level, say 1 after 2, the same instance is refilled
            // and minDepth drops to 1, so its link can be followed one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.jalrelia.db.duoek.bean.VbHrRecord) cachedObject.object;
            }
            unmanagedObject = (com.jalrelia.db.duoek.bean.VbHrRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        // The link is copied at currentDepth + 1 and shares this cache, so depth limits and reuse
        // apply across both classes.
        unmanagedCopy.realmSet$deviceInfo(
                com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceInfo(), currentDepth + 1,
                        maxDepth, cache));
        unmanagedCopy.realmSet$fileVersion(realmSource.realmGet$fileVersion());
        unmanagedCopy.realmSet$recordingTime(realmSource.realmGet$recordingTime());
        unmanagedCopy.realmSet$magic(realmSource.realmGet$magic());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        unmanagedCopy.realmSet$noteStr(realmSource.realmGet$noteStr());
        unmanagedCopy.realmSet$hrDataSet(realmSource.realmGet$hrDataSet());
        unmanagedCopy.realmSet$motionDataSet(realmSource.realmGet$motionDataSet());
        unmanagedCopy.realmSet$vibrationDataSet(realmSource.realmGet$vibrationDataSet());
        unmanagedCopy.realmSet$waveData(realmSource.realmGet$waveData());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row behind realmObject with every field of newObject and
     * returns realmObject itself. Nullable fields that are null in newObject become null in the
     * row, and the link is cleared when newObject has no DeviceInfo.
     */
    static com.jalrelia.db.duoek.bean.VbHrRecord update(Realm realm, VbHrRecordColumnInfo columnInfo,
            com.jalrelia.db.duoek.bean.VbHrRecord realmObject, com.jalrelia.db.duoek.bean.VbHrRecord newObject,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {

        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbHrRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id written is newObject's, which matches the row because copyOrUpdate found the row
        // by that id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());

        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();

        if (deviceInfoObj == null) {
            builder.addNull(columnInfo.deviceInfoColKey);
        } else {
            com.jalrelia.db.duoek.bean.DeviceInfo cacheobj = (com.jalrelia.db.duoek.bean.DeviceInfo) cache.get(deviceInfoObj);

            if (cacheobj != null) {
                builder.addObject(columnInfo.deviceInfoColKey, cacheobj);
            } else {
                // The nested DeviceInfo is always copied with update true here, regardless of the
                // caller's flag, so an existing DeviceInfo with the same key gets overwritten.
                builder.addObject(columnInfo.deviceInfoColKey,
                        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm,
                                (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema()
                                        .getColumnInfo(com.jalrelia.db.duoek.bean.DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.fileVersionColKey, realmObjectSource.realmGet$fileVersion());
        builder.addInteger(columnInfo.recordingTimeColKey, realmObjectSource.realmGet$recordingTime());
        builder.addInteger(columnInfo.magicColKey, realmObjectSource.realmGet$magic());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.noteStrColKey, realmObjectSource.realmGet$noteStr());
        builder.addByteArray(columnInfo.hrDataSetColKey, realmObjectSource.realmGet$hrDataSet());
        builder.addByteArray(columnInfo.motionDataSetColKey, realmObjectSource.realmGet$motionDataSet());
        builder.addByteArray(columnInfo.vibrationDataSetColKey, realmObjectSource.realmGet$vibrationDataSet());
        builder.addByteArray(columnInfo.waveDataColKey, realmObjectSource.realmGet$waveData());
        // Until this call the builder has only gathered values; the row is written here in one
        // step.
        builder.updateExistingTopLevelObject();

        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbHrRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // The linked object is shown only by its class name, not its contents, so printing does
        // not descend into DeviceInfo.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileVersion:");
        stringBuilder.append(realmGet$fileVersion() != null ? realmGet$fileVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingTime:");
        stringBuilder.append(realmGet$recordingTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magic:");
        stringBuilder.append(realmGet$magic());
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
        stringBuilder.append("{hrDataSet:");
        // Binary fields print their length rather than their bytes; a 3-byte hrDataSet appears as
        // {hrDataSet:binary(3)}.
        stringBuilder.append(realmGet$hrDataSet() == null ? "null" : "binary(" + realmGet$hrDataSet().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motionDataSet:");
        stringBuilder.append(realmGet$motionDataSet() == null ? "null" : "binary(" + realmGet$motionDataSet().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vibrationDataSet:");
        stringBuilder.append(realmGet$vibrationDataSet() == null ? "null" : "binary(" + realmGet$vibrationDataSet().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waveData:");
        stringBuilder.append(realmGet$waveData() != null ? "binary(" + realmGet$waveData().length + ")" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");

        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so only another instance of this proxy class
        // can match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy aRealmObject = (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy) o;

        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmObject.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();

        if (path1 != null ? !path1.equals(path2) : path2 != null) {
            return false;
        }

        // A frozen and a live view of the same row are different objects here.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies read at different versions compare unequal even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = aRealmObject.proxyState.getRow$realm().getTable().getName();

        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) {
            return false;
        }
        // The object key identifies the row within the table compared just above.
        if (this.proxyState.getRow$realm().getObjectKey() != aRealmObject.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the table class name used for the schema lookups in this class and returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VbHrRecord";
    }

}
