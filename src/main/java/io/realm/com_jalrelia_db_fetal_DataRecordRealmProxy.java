/*
 * Binds the DataRecord model to a Realm table, so that each proxy instance reads and writes one
 * database row through column keys instead of Java fields. DataRecordColumnInfo resolves those
 * keys from the schema, and realm$injectObjectContext takes the realm, row and column info from
 * the thread-local object context. Every path that builds a proxy fills that context just before
 * calling the constructor and clears it afterwards. Static helpers declare the expected schema,
 * create or update rows from JSON, copy unmanaged objects in, bulk-insert through native table
 * calls, and make detached copies. Rows are keyed by the long date column, which cannot be changed
 * once the row exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.fetal.DataRecord;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of DataRecord. Every accessor goes through proxyState to the bound row, so an
 * instance is only usable once realm$injectObjectContext has set proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class com_jalrelia_db_fetal_DataRecordRealmProxy extends DataRecord
        implements RealmObjectProxy, com_jalrelia_db_fetal_DataRecordRealmProxyInterface {

    /**
     * Holds the key of each of the fifteen DataRecord columns as found in the open schema. The
     * accessors and static helpers pass these keys to Row, Table and OsObjectBuilder instead of
     * looking columns up by name on each call.
     */
    static final class DataRecordColumnInfo extends ColumnInfo {
        /**
         * Each key field is assigned once in the schema constructor and copied as-is by copy(src,
         * dst). A new column therefore needs a field here, an addColumnDetails call and a line in
         * copy.
         */
        long dateColKey;
        long recordStartTimeColKey;
        long deviceTypeColKey;
        long kicksColKey;
        long durationColKey;
        long noteColKey;
        long dataFileNameColKey;
        long soundFileNameColKey;
        long avgHrColKey;
        long maxHrColKey;
        long minHrColKey;
        long hasSoundColKey;
        long isReadColKey;
        long dataRecordsColKey;
        long kickRecordsColKey;

        /**
         * super(15) sizes the base for fifteen columns, which matches the fifteen addColumnDetails
         * calls below and the property count in createExpectedObjectSchemaInfo. All three places
         * must stay in step when a property is added or removed.
         */
        DataRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            // Looks up the table by its internal name, which must match getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DataRecord");
            // The first argument is the Java field name and the second is the stored column name.
            // Both are the same for every column because no property uses an alias.
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.recordStartTimeColKey = addColumnDetails("recordStartTime", "recordStartTime", objectSchemaInfo);
            this.deviceTypeColKey = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.kicksColKey = addColumnDetails("kicks", "kicks", objectSchemaInfo);
            this.durationColKey = addColumnDetails("duration", "duration", objectSchemaInfo);
            this.noteColKey = addColumnDetails("note", "note", objectSchemaInfo);
            this.dataFileNameColKey = addColumnDetails("dataFileName", "dataFileName", objectSchemaInfo);
            this.soundFileNameColKey = addColumnDetails("soundFileName", "soundFileName", objectSchemaInfo);
            this.avgHrColKey = addColumnDetails("avgHr", "avgHr", objectSchemaInfo);
            this.maxHrColKey = addColumnDetails("maxHr", "maxHr", objectSchemaInfo);
            this.minHrColKey = addColumnDetails("minHr", "minHr", objectSchemaInfo);
            this.hasSoundColKey = addColumnDetails("hasSound", "hasSound", objectSchemaInfo);
            this.isReadColKey = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.dataRecordsColKey = addColumnDetails("dataRecords", "dataRecords", objectSchemaInfo);
            this.kickRecordsColKey = addColumnDetails("kickRecords", "kickRecords", objectSchemaInfo);
        }

        /**
         * The base constructor copies its own bookkeeping and sets mutability, and copy(src, this)
         * then copies the fifteen subclass keys that the base knows nothing about.
         */
        DataRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DataRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DataRecordColumnInfo src = (DataRecordColumnInfo) rawSrc;
            final DataRecordColumnInfo dst = (DataRecordColumnInfo) rawDst;
            dst.dateColKey = src.dateColKey;
            dst.recordStartTimeColKey = src.recordStartTimeColKey;
            dst.deviceTypeColKey = src.deviceTypeColKey;
            dst.kicksColKey = src.kicksColKey;
            dst.durationColKey = src.durationColKey;
            dst.noteColKey = src.noteColKey;
            dst.dataFileNameColKey = src.dataFileNameColKey;
            dst.soundFileNameColKey = src.soundFileNameColKey;
            dst.avgHrColKey = src.avgHrColKey;
            dst.maxHrColKey = src.maxHrColKey;
            dst.minHrColKey = src.minHrColKey;
            dst.hasSoundColKey = src.hasSoundColKey;
            dst.isReadColKey = src.isReadColKey;
            dst.dataRecordsColKey = src.dataRecordsColKey;
            dst.kickRecordsColKey = src.kickRecordsColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and returned unchanged by
     * getExpectedObjectSchemaInfo. NO_ALIAS is a compile-time constant, so it is available even
     * though this initialiser runs during class setup.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Until then every accessor would throw
     * NullPointerException when it dereferences a column key.
     */
    private DataRecordColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag and default-value policy for this proxy. The
     * constructor body dereferences it, so it must already be injected by the time that body runs.
     */
    private ProxyState<DataRecord> proxyState;

    /**
     * Ends the construction phase. While proxyState reports under construction, setters skip the
     * normal write path and either drop the value or store it as a default. Callers must fill
     * BaseRealm.objectContext before calling this constructor.
     */
    com_jalrelia_db_fetal_DataRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is a thread-local that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject set just before constructing a proxy. Reading it at any
        // other time yields whatever was last left in it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DataRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DataRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Controls whether setters called during construction write their value as a default or
        // ignore it entirely.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }

        // Primary keys are not supposed to be changed.
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction fails with RealmException. The validity check runs first, so
        // on a closed realm its own exception is thrown instead of this one.
        throw new RealmException("Primary key field 'date' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$recordStartTime() {
        // The column stores a long, and it is returned without narrowing.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.recordStartTimeColKey);
    }

    @Override
    public void realmSet$recordStartTime(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with the row's object key,
            // because it carries the default-value flag that Row.setLong has no parameter for.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recordStartTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recordStartTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$deviceType() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a long and narrowed to int, so values outside the int range wrap. A stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceTypeColKey);
    }

    @Override
    public void realmSet$deviceType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deviceTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deviceTypeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$kicks() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long in the same way as deviceType.
        return (int) proxyState.getRow$realm().getLong(columnInfo.kicksColKey);
    }

    @Override
    public void realmSet$kicks(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.kicksColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kicksColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$duration() {
        // The column is nullable, so null is a valid result here as well as any stored string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.durationColKey);
    }

    @Override
    public void realmSet$duration(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null is recorded as a default null, with the same trailing
                // true flag as the string write below.
                row.getTable().setNull(columnInfo.durationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the column instead of being passed to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.durationColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the note column is empty, because the schema marks it as not required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noteColKey);
    }

    @Override
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.noteColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$dataFileName() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so callers must allow for a null file name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dataFileNameColKey);
    }

    @Override
    public void realmSet$dataFileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataFileNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.dataFileNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataFileNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dataFileNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$soundFileName() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable soundFileName column. The result is independent of the hasSound flag,
        // because nothing here ties the two columns together.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.soundFileNameColKey);
    }

    @Override
    public void realmSet$soundFileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.soundFileNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.soundFileNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.soundFileNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.soundFileNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$avgHr() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int like the other integer columns, so a stored value outside the int range
        // wraps.
        return (int) proxyState.getRow$realm().getLong(columnInfo.avgHrColKey);
    }

    @Override
    public void realmSet$avgHr(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.avgHrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.avgHrColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$maxHr() {
        proxyState.getRealm$realm().checkIfValid();
        // Read and narrowed exactly as avgHr; this code does not check that it is at least avgHr
        // or minHr.
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxHrColKey);
    }

    @Override
    public void realmSet$maxHr(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maxHrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxHrColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$minHr() {
        proxyState.getRealm$realm().checkIfValid();
        // Read and narrowed exactly as avgHr.
        return (int) proxyState.getRow$realm().getLong(columnInfo.minHrColKey);
    }

    @Override
    public void realmSet$minHr(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.minHrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minHrColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$hasSound() {
        proxyState.getRealm$realm().checkIfValid();
        // Booleans are stored natively, so no narrowing applies.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasSoundColKey);
    }

    @Override
    public void realmSet$hasSound(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasSoundColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasSoundColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isRead() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required isRead flag, which cannot be null.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReadColKey);
    }

    @Override
    public void realmSet$isRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReadColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public byte[] realmGet$dataRecords() {
        proxyState.getRealm$realm().checkIfValid();
        // A binary column that may be null, because the schema does not require it. Callers must
        // check for null before using the array.
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.dataRecordsColKey);
    }

    @Override
    public void realmSet$dataRecords(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataRecordsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.dataRecordsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataRecordsColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.dataRecordsColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public byte[] realmGet$kickRecords() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable binary read as realmGet$dataRecords, using the kickRecords column.
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.kickRecordsColKey);
    }

    @Override
    public void realmSet$kickRecords(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kickRecordsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.kickRecordsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kickRecordsColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.kickRecordsColKey, value);
    }

    /**
     * Declares the schema that the open database must match. The fifteen persisted and zero
     * computed properties in the builder constructor must equal the number of addPersistedProperty
     * calls. The isRequired flags decide which setters and JSON paths accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DataRecord", false, 15, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "date", RealmFieldType.INTEGER, true, false, true);
        // Primitive-backed columns are required, which is why the JSON readers reject null for
        // them.
        builder.addPersistedProperty(NO_ALIAS, "recordStartTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "kicks", RealmFieldType.INTEGER, false, false, true);
        // String columns are not required, so their setters and JSON readers map null to a cleared
        // column.
        builder.addPersistedProperty(NO_ALIAS, "duration", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dataFileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "soundFileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "avgHr", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "maxHr", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "minHr", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "hasSound", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isRead", RealmFieldType.BOOLEAN, false, false, true);
        // Binary columns are nullable, like the string columns.
        builder.addPersistedProperty(NO_ALIAS, "dataRecords", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "kickRecords", RealmFieldType.BINARY, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema built at class initialisation, not a new instance per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema of an open realm. The keys depend on that
     * schema, so they cannot be computed once at class initialisation like
     * expectedObjectSchemaInfo.
     */
    public static DataRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DataRecordColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used for the schema and column lookups in this class.
     */
    public static String getSimpleClassName() {
        return "DataRecord";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DataRecord";
    }

    @SuppressWarnings("cast")
    public static DataRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        DataRecord obj = null;
        // No fields are excluded, so every present JSON property is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        if (update) {
            Table table = realm.getTable(DataRecord.class);
            DataRecordColumnInfo columnInfo = (DataRecordColumnInfo) realm.getSchema().getColumnInfo(DataRecord.class);
            long pkColumnKey = columnInfo.dateColKey;
            long rowIndex = Table.NO_MATCH;
            // A null date skips the lookup, so rowIndex stays NO_MATCH and control moves to the
            // create path below.
            if (!json.isNull("date")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("date"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here. Once the constructor finishes, the setters
                    // below write to the row as ordinary updates.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DataRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_fetal_DataRecordRealmProxy();
                } finally {
                    // Clearing in finally keeps this row binding from leaking into a later proxy
                    // construction on the same thread, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached without update, or when no row matched. In both cases the JSON must carry the
        // primary key.
        if (obj == null) {
            if (json.has("date")) {
                if (json.isNull("date")) {
                    obj = (io.realm.com_jalrelia_db_fetal_DataRecordRealmProxy) realm.createObjectInternal(DataRecord.class, null, true, excludeFields);
                } else {
                    // The key is given at creation because realmSet$date refuses to change it
                    // later.
                    obj = (io.realm.com_jalrelia_db_fetal_DataRecordRealmProxy) realm.createObjectInternal(DataRecord.class, json.getLong("date"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
            }
        }
        final com_jalrelia_db_fetal_DataRecordRealmProxyInterface objProxy = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) obj;
        // Required columns follow the same pattern: an explicit JSON null throws
        // IllegalArgumentException, and an absent key leaves the column as it is. For example,
        // {"date":5,"kicks":null} fails at kicks after date has been resolved.
        if (json.has("recordStartTime")) {
            if (json.isNull("recordStartTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordStartTime' to null.");
            } else {
                objProxy.realmSet$recordStartTime((long) json.getLong("recordStartTime"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                objProxy.realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        if (json.has("kicks")) {
            if (json.isNull("kicks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
            } else {
                objProxy.realmSet$kicks((int) json.getInt("kicks"));
            }
        }
        // Nullable columns accept an explicit JSON null and clear the column.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((java.lang.String) json.getString("duration"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note(null);
            } else {
                objProxy.realmSet$note((java.lang.String) json.getString("note"));
            }
        }
        if (json.has("dataFileName")) {
            if (json.isNull("dataFileName")) {
                objProxy.realmSet$dataFileName(null);
            } else {
                objProxy.realmSet$dataFileName((java.lang.String) json.getString("dataFileName"));
            }
        }
        if (json.has("soundFileName")) {
            if (json.isNull("soundFileName")) {
                objProxy.realmSet$soundFileName(null);
            } else {
                objProxy.realmSet$soundFileName((java.lang.String) json.getString("soundFileName"));
            }
        }
        if (json.has("avgHr")) {
            if (json.isNull("avgHr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avgHr' to null.");
            } else {
                objProxy.realmSet$avgHr((int) json.getInt("avgHr"));
            }
        }
        if (json.has("maxHr")) {
            if (json.isNull("maxHr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxHr' to null.");
            } else {
                objProxy.realmSet$maxHr((int) json.getInt("maxHr"));
            }
        }
        if (json.has("minHr")) {
            if (json.isNull("minHr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minHr' to null.");
            } else {
                objProxy.realmSet$minHr((int) json.getInt("minHr"));
            }
        }
        if (json.has("hasSound")) {
            if (json.isNull("hasSound")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasSound' to null.");
            } else {
                objProxy.realmSet$hasSound((boolean) json.getBoolean("hasSound"));
            }
        }
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("dataRecords")) {
            if (json.isNull("dataRecords")) {
                objProxy.realmSet$dataRecords(null);
            } else {
                // The JSON carries binary data as a string, which JsonUtils.stringToBytes turns
                // into the byte array that is stored.
                objProxy.realmSet$dataRecords(JsonUtils.stringToBytes(json.getString("dataRecords")));
            }
        }
        if (json.has("kickRecords")) {
            if (json.isNull("kickRecords")) {
                objProxy.realmSet$kickRecords(null);
            } else {
                objProxy.realmSet$kickRecords(JsonUtils.stringToBytes(json.getString("kickRecords")));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static DataRecord createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        DataRecord obj = new DataRecord();
        final com_jalrelia_db_fetal_DataRecordRealmProxyInterface objProxy = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                // Required fields consume the null token with skipValue before throwing.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    objProxy.realmSet$date((long) reader.nextLong());
                }
                // Set only after a non-null date has been read, because the null branch has
                // already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("recordStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordStartTime' to null.");
                } else {
                    objProxy.realmSet$recordStartTime((long) reader.nextLong());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    objProxy.realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("kicks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kicks' to null.");
                } else {
                    objProxy.realmSet$kicks((int) reader.nextInt());
                }
            } else if (name.equals("duration")) {
                // For nullable fields the null token is consumed and the field is set to null, so
                // parsing continues with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                } else {
                    objProxy.realmSet$duration((java.lang.String) reader.nextString());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$note(null);
                } else {
                    objProxy.realmSet$note((java.lang.String) reader.nextString());
                }
            } else if (name.equals("dataFileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataFileName(null);
                } else {
                    objProxy.realmSet$dataFileName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("soundFileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$soundFileName(null);
                } else {
                    objProxy.realmSet$soundFileName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("avgHr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'avgHr' to null.");
                } else {
                    objProxy.realmSet$avgHr((int) reader.nextInt());
                }
            } else if (name.equals("maxHr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxHr' to null.");
                } else {
                    objProxy.realmSet$maxHr((int) reader.nextInt());
                }
            } else if (name.equals("minHr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minHr' to null.");
                } else {
                    objProxy.realmSet$minHr((int) reader.nextInt());
                }
            } else if (name.equals("hasSound")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasSound' to null.");
                } else {
                    objProxy.realmSet$hasSound((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                } else {
                    objProxy.realmSet$isRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dataRecords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataRecords(null);
                } else {
                    // Decoded from its string form with JsonUtils, as in the JSONObject variant.
                    objProxy.realmSet$dataRecords(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("kickRecords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$kickRecords(null);
                } else {
                    objProxy.realmSet$kickRecords(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing key is reported
        // after every other field has been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'date'.");
        }
        // Creates the row or overwrites the one with the same date, and returns the managed object
        // instead of the unmanaged obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a proxy to an existing row. The context is filled with acceptDefaultValue false and no
     * excluded fields, and it is cleared once the constructor returns.
     */
    static com_jalrelia_db_fetal_DataRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DataRecord.class), false, Collections.<String>emptyList());
        io.realm.com_jalrelia_db_fetal_DataRecordRealmProxy obj = new io.realm.com_jalrelia_db_fetal_DataRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DataRecord for object. Four cases are checked in order: the object already
     * belongs to this realm, the source has already been handled in this call, an update of a row
     * with the same date, or a fresh copy.
     */
    public static DataRecord copyOrUpdate(Realm realm, DataRecordColumnInfo columnInfo, DataRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread is rejected, and one whose realm has the same
        // path is returned as is. Frozen objects and objects from a different path fall through
        // and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one call, so a source seen
        // twice yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DataRecord) cachedRealmObject;
        }

        DataRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DataRecord.class);
            long pkColumnKey = columnInfo.dateColKey;
            // Finds the row with the source's date key; NO_MATCH means no such row exists.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
            if (rowIndex == Table.NO_MATCH) {
                // When no row matches, the request to update falls back to creating a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_jalrelia_db_fetal_DataRecordRealmProxy();
                    // The proxy is cached before update runs, so any repeat of the same source
                    // during this call maps to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the matched row; copy creates a new row. update is
        // passed on to copy unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all fifteen values of newObject in one builder call, binds a proxy
     * to it through newProxyInstance and caches the result. A source already in the cache returns
     * its earlier copy without creating another row.
     */
    public static DataRecord copy(Realm realm, DataRecordColumnInfo columnInfo, DataRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DataRecord) cachedRealmObject;
        }

        com_jalrelia_db_fetal_DataRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(DataRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes into the builder with the other columns, so the row exists with its
        // key from the start.
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.recordStartTimeColKey, realmObjectSource.realmGet$recordStartTime());
        builder.addInteger(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addInteger(columnInfo.kicksColKey, realmObjectSource.realmGet$kicks());
        builder.addString(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.dataFileNameColKey, realmObjectSource.realmGet$dataFileName());
        builder.addString(columnInfo.soundFileNameColKey, realmObjectSource.realmGet$soundFileName());
        builder.addInteger(columnInfo.avgHrColKey, realmObjectSource.realmGet$avgHr());
        builder.addInteger(columnInfo.maxHrColKey, realmObjectSource.realmGet$maxHr());
        builder.addInteger(columnInfo.minHrColKey, realmObjectSource.realmGet$minHr());
        builder.addBoolean(columnInfo.hasSoundColKey, realmObjectSource.realmGet$hasSound());
        builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
        builder.addByteArray(columnInfo.dataRecordsColKey, realmObjectSource.realmGet$dataRecords());
        builder.addByteArray(columnInfo.kickRecordsColKey, realmObjectSource.realmGet$kickRecords());

        // The row is only created here, after every column value has been collected.
        Row row = builder.createNewObject();
        com_jalrelia_db_fetal_DataRecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table through native calls and returns the object key of its
     * row without creating a proxy. A managed object from the same realm path just returns its own
     * key. An existing row with the same date makes the call throw, so insert never overwrites.
     */
    public static long insert(Realm realm, DataRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                BaseRealm sameRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (sameRealm.getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        long rowIndex;
        Table table = realm.getTable(DataRecord.class);
        long tableNativePtr = table.getNativePtr();
        DataRecordColumnInfo columnInfo = (DataRecordColumnInfo) realm.getSchema().getColumnInfo(DataRecord.class);
        long pkColumnKey = columnInfo.dateColKey;
        long rowIndex_2;
        // The date is boxed so it can be passed as the value reported by
        // throwDuplicatePrimaryKeyException.
        Object value = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date();
        if (value != null) {
            rowIndex_2 = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
        } else {
            rowIndex_2 = -1;
        }
        // -1 means no row has this date, so a new row is created with the key already set.
        if (rowIndex_2 == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
        } else {
            // An existing row with the same key makes the call throw here.
            Table.throwDuplicatePrimaryKeyException(value);
            rowIndex = rowIndex_2;
        }
        // The object is recorded against its object key before the other columns are written.
        cache.put(object, rowIndex);
        // The trailing false marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordStartTimeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$recordStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$deviceType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kicks(), false);
        String realmGet$duration = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$duration();
        // A null string is skipped, which leaves the column at the value the new row was created
        // with.
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, rowIndex, realmGet$duration, false);
        }
        String realmGet$note = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
        }
        String realmGet$dataFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataFileName();
        if (realmGet$dataFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataFileNameColKey, rowIndex, realmGet$dataFileName, false);
        }
        String realmGet$soundFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$soundFileName();
        if (realmGet$soundFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundFileNameColKey, rowIndex, realmGet$soundFileName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$avgHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$maxHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$minHr(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSoundColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$hasSound(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$isRead(), false);
        byte[] realmGet$dataRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataRecords();
        // Null byte arrays are skipped in the same way as null strings.
        if (realmGet$dataRecords != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataRecordsColKey, rowIndex, realmGet$dataRecords, false);
        }
        byte[] realmGet$kickRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kickRecords();
        if (realmGet$kickRecords != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.kickRecordsColKey, rowIndex, realmGet$kickRecords, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column keys are resolved once, and then
     * each object is written as in the single-object insert. A duplicate date throws while
     * handling that object, and the objects before it in the iterator have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.getTable(DataRecord.class);
        long tableNativePtr = table.getNativePtr();
        DataRecordColumnInfo columnInfo = (DataRecordColumnInfo) realm.getSchema().getColumnInfo(DataRecord.class);
        long pkColumnKey = columnInfo.dateColKey;
        DataRecord object = null;
        while (objects.hasNext()) {
            object = (DataRecord) objects.next();
            // Objects already in the cache are skipped, so the same instance listed twice is
            // written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null) {
                    BaseRealm sameRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                    if (sameRealm.getPath().equals(realm.getPath())) {
                        // A managed object from the same realm path is recorded with its own key
                        // and not written again.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex_2;
            Object value = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date();
            if (value != null) {
                rowIndex_2 = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
            } else {
                rowIndex_2 = -1;
            }
            // New keys get a fresh row; an existing key throws, as in the single-object insert.
            if (rowIndex_2 == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
            } else {
                Table.throwDuplicatePrimaryKeyException(value);
                rowIndex = rowIndex_2;
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.recordStartTimeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$recordStartTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.kicksColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kicks(), false);
            String realmGet$duration = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$duration();
            // Null values are skipped, because the row has just been created.
            if (realmGet$duration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, rowIndex, realmGet$duration, false);
            }
            String realmGet$note = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
            }
            String realmGet$dataFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataFileName();
            if (realmGet$dataFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataFileNameColKey, rowIndex, realmGet$dataFileName, false);
            }
            String realmGet$soundFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$soundFileName();
            if (realmGet$soundFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.soundFileNameColKey, rowIndex, realmGet$soundFileName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$avgHr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$maxHr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.minHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$minHr(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSoundColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$hasSound(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$isRead(), false);
            byte[] realmGet$dataRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataRecords();
            if (realmGet$dataRecords != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.dataRecordsColKey, rowIndex, realmGet$dataRecords, false);
            }
            byte[] realmGet$kickRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kickRecords();
            if (realmGet$kickRecords != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.kickRecordsColKey, rowIndex, realmGet$kickRecords, false);
            }
        }
    }

    /**
     * Upsert form of insert. The row with the same date is reused if one exists, and otherwise a
     * new row is created. Every column is then written. Unlike insert, nullable columns are set to
     * null explicitly when the object holds null, so stale values in an existing row are cleared.
     */
    public static long insertOrUpdate(Realm realm, DataRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                BaseRealm sameRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (sameRealm.getPath().equals(realm.getPath())) {
                    return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        long rowIndex;
        Table table = realm.getTable(DataRecord.class);
        long tableNativePtr = table.getNativePtr();
        DataRecordColumnInfo columnInfo = (DataRecordColumnInfo) realm.getSchema().getColumnInfo(DataRecord.class);
        long pkColumnKey = columnInfo.dateColKey;
        Object value = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date();
        long rowIndex_2;
        if (value != null) {
            rowIndex_2 = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
        } else {
            rowIndex_2 = -1;
        }
        // No row with this key exists, so a new one is created with the key already set.
        if (rowIndex_2 == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
        } else {
            // An existing row is reused and overwritten instead of raising a duplicate-key error.
            rowIndex = rowIndex_2;
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.recordStartTimeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$recordStartTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$deviceType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.kicksColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kicks(), false);
        String realmGet$duration = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$duration();
        // A null string clears the column. For example, a row holding note "a" gets a null note
        // when the object's note is null.
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, rowIndex, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, rowIndex, false);
        }
        String realmGet$note = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteColKey, rowIndex, false);
        }
        String realmGet$dataFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataFileName();
        if (realmGet$dataFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataFileNameColKey, rowIndex, realmGet$dataFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataFileNameColKey, rowIndex, false);
        }
        String realmGet$soundFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$soundFileName();
        if (realmGet$soundFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.soundFileNameColKey, rowIndex, realmGet$soundFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.soundFileNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$avgHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$maxHr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.minHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$minHr(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSoundColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$hasSound(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$isRead(), false);
        byte[] realmGet$dataRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataRecords();
        // Binary columns are cleared on null for the same reason as the strings, since the row may
        // be an old one.
        if (realmGet$dataRecords != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataRecordsColKey, rowIndex, realmGet$dataRecords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataRecordsColKey, rowIndex, false);
        }
        byte[] realmGet$kickRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kickRecords();
        if (realmGet$kickRecords != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.kickRecordsColKey, rowIndex, realmGet$kickRecords, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kickRecordsColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Column keys are resolved once, cached and same-realm managed
     * objects are skipped, and every other object either overwrites the row with its date or
     * creates a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.getTable(DataRecord.class);
        long tableNativePtr = table.getNativePtr();
        DataRecordColumnInfo columnInfo = (DataRecordColumnInfo) realm.getSchema().getColumnInfo(DataRecord.class);
        long pkColumnKey = columnInfo.dateColKey;
        while (objects.hasNext()) {
            DataRecord object = (DataRecord) objects.next();
            // A source already handled in this call is not written again.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null) {
                    BaseRealm sameRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                    if (sameRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex_2;
            Object value = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date();
            if (value != null) {
                rowIndex_2 = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
            } else {
                rowIndex_2 = -1;
            }
            // A missing key creates a row; an existing key reuses that row with no error.
            if (rowIndex_2 == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$date());
            } else {
                rowIndex = rowIndex_2;
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.recordStartTimeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$recordStartTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$deviceType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.kicksColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kicks(), false);
            String realmGet$duration = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$duration();
            // Nullable columns are set to null explicitly, because the target row may hold older
            // values.
            if (realmGet$duration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, rowIndex, realmGet$duration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationColKey, rowIndex, false);
            }
            String realmGet$note = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteColKey, rowIndex, false);
            }
            String realmGet$dataFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataFileName();
            if (realmGet$dataFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataFileNameColKey, rowIndex, realmGet$dataFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataFileNameColKey, rowIndex, false);
            }
            String realmGet$soundFileName = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$soundFileName();
            if (realmGet$soundFileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.soundFileNameColKey, rowIndex, realmGet$soundFileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.soundFileNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.avgHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$avgHr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maxHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$maxHr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.minHrColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$minHr(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasSoundColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$hasSound(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$isRead(), false);
            byte[] realmGet$dataRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$dataRecords();
            if (realmGet$dataRecords != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.dataRecordsColKey, rowIndex, realmGet$dataRecords, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataRecordsColKey, rowIndex, false);
            }
            byte[] realmGet$kickRecords = ((com_jalrelia_db_fetal_DataRecordRealmProxyInterface) object).realmGet$kickRecords();
            if (realmGet$kickRecords != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.kickRecordsColKey, rowIndex, realmGet$kickRecords, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kickRecordsColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed record, sharing one copy per source through the cache.
     * It returns null when realmObject is null or currentDepth exceeds maxDepth. A cached copy is
     * reused when it was already made at the same or a shallower depth. Otherwise the copy is
     * filled again and its recorded depth lowered.
     */
    public static DataRecord createDetachedCopy(DataRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DataRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DataRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, a copy cached at minDepth 2 and reached again at depth 3 is returned as
            // is. Reached at depth 1, it is filled again and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DataRecord) cachedObject.object;
            }
            unmanagedObject = (DataRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_fetal_DataRecordRealmProxyInterface unmanagedCopy = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_fetal_DataRecordRealmProxyInterface realmSource = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
        // All fifteen values are copied by value through the proxy getters, so the copy stays
        // readable after the realm is closed.
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$recordStartTime(realmSource.realmGet$recordStartTime());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$kicks(realmSource.realmGet$kicks());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        unmanagedCopy.realmSet$dataFileName(realmSource.realmGet$dataFileName());
        unmanagedCopy.realmSet$soundFileName(realmSource.realmGet$soundFileName());
        unmanagedCopy.realmSet$avgHr(realmSource.realmGet$avgHr());
        unmanagedCopy.realmSet$maxHr(realmSource.realmGet$maxHr());
        unmanagedCopy.realmSet$minHr(realmSource.realmGet$minHr());
        unmanagedCopy.realmSet$hasSound(realmSource.realmGet$hasSound());
        unmanagedCopy.realmSet$isRead(realmSource.realmGet$isRead());
        unmanagedCopy.realmSet$dataRecords(realmSource.realmGet$dataRecords());
        unmanagedCopy.realmSet$kickRecords(realmSource.realmGet$kickRecords());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with the values of newObject in one
     * builder call, and returns the same proxy. The date is written too, and it equals the key
     * that copyOrUpdate matched on.
     */
    static DataRecord update(Realm realm, DataRecordColumnInfo columnInfo, DataRecord realmObject, DataRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_fetal_DataRecordRealmProxyInterface realmObjectTarget = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) realmObject;
        com_jalrelia_db_fetal_DataRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_fetal_DataRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(DataRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.recordStartTimeColKey, realmObjectSource.realmGet$recordStartTime());
        builder.addInteger(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addInteger(columnInfo.kicksColKey, realmObjectSource.realmGet$kicks());
        builder.addString(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addString(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.dataFileNameColKey, realmObjectSource.realmGet$dataFileName());
        builder.addString(columnInfo.soundFileNameColKey, realmObjectSource.realmGet$soundFileName());
        builder.addInteger(columnInfo.avgHrColKey, realmObjectSource.realmGet$avgHr());
        builder.addInteger(columnInfo.maxHrColKey, realmObjectSource.realmGet$maxHr());
        builder.addInteger(columnInfo.minHrColKey, realmObjectSource.realmGet$minHr());
        builder.addBoolean(columnInfo.hasSoundColKey, realmObjectSource.realmGet$hasSound());
        builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
        builder.addByteArray(columnInfo.dataRecordsColKey, realmObjectSource.realmGet$dataRecords());
        builder.addByteArray(columnInfo.kickRecordsColKey, realmObjectSource.realmGet$kickRecords());
        // Applies the collected values to the existing top-level row instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DataRecord = proxy[");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordStartTime:");
        stringBuilder.append(realmGet$recordStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kicks:");
        stringBuilder.append(realmGet$kicks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataFileName:");
        stringBuilder.append(realmGet$dataFileName() != null ? realmGet$dataFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundFileName:");
        stringBuilder.append(realmGet$soundFileName() != null ? realmGet$soundFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avgHr:");
        stringBuilder.append(realmGet$avgHr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxHr:");
        stringBuilder.append(realmGet$maxHr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minHr:");
        stringBuilder.append(realmGet$minHr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasSound:");
        stringBuilder.append(realmGet$hasSound());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataRecords:");
        // Prints only the length of the array, not its bytes.
        stringBuilder.append(realmGet$dataRecords() == null ? "null" : "binary(" + realmGet$dataRecords().length + ")");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kickRecords:");
        stringBuilder.append(realmGet$kickRecords() != null ? "binary(" + realmGet$kickRecords().length + ")" : "null");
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
        // Folds the 64-bit key into 32 bits. For example, key 5 contributes 5, while key
        // 4294967297 has the same upper and lower words and contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_jalrelia_db_fetal_DataRecordRealmProxy aDataRecord = (com_jalrelia_db_fetal_DataRecordRealmProxy)o;

        BaseRealm otherRealm = aDataRecord.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A live proxy never equals a frozen one, even for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        OsSharedRealm s1 = thisRealm.sharedRealm;
        OsSharedRealm s2 = otherRealm.sharedRealm;
        // Two proxies at different database versions are unequal, even when they point at the same
        // row.
        if (!s1.getVersionID().equals(s2.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aDataRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Last check: the object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aDataRecord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
