/*
 * Connects the RealmDevice model to a Realm table. Instance getters and setters read and write the
 * columns of one row, using the column keys held in RealmDeviceColumnInfo. Static helpers import
 * objects from JSON, copy unmanaged objects in, insert them directly by native table calls, and
 * build detached copies. A proxy takes its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, so each constructor call in this class is preceded by setting that
 * context and followed by clearing it. The string column "name" is the primary key: looking it up
 * decides whether an import updates an existing row or creates a new one. Equality and hashing use
 * the realm path, table name and object key, never field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.ex.bean.RealmDevice;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_jalrelia_db_ex_bean_RealmDeviceRealmProxy extends RealmDevice
    implements RealmObjectProxy, com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface {

    /**
     * Holds one column key per persisted field. The accessors and every static helper reach the
     * table through these keys, not through column names. A field added to the model therefore
     * needs a key here, an assignment in the schema constructor, and a line in copy.
     */
    static final class RealmDeviceColumnInfo extends ColumnInfo {
        /**
         * Each key is assigned from the schema in the first constructor and carried over unchanged
         * by copy. A key left unassigned keeps Java's default of 0.
         */
        long nameColKey;
        long regionColKey;
        long modelColKey;
        long hardwareVerColKey;
        long softwareVerColKey;
        long languageVerColKey;
        long curLanguageColKey;
        long spcpVerColKey;
        long fileVerColKey;
        long modeColKey;
        long snColKey;
        long branchCodeColKey;

        /**
         * Looks up the object schema registered under "RealmDevice" and stores the key that
         * addColumnDetails returns for each column. The 12 passed to super equals the number of
         * keys assigned below and the number of properties declared in
         * createExpectedObjectSchemaInfo.
         */
        RealmDeviceColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmDevice");
            // The two name arguments are the same string for every column of this model.
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.regionColKey = this.addColumnDetails("region", "region", objectSchemaInfo);
            this.modelColKey = this.addColumnDetails("model", "model", objectSchemaInfo);
            this.hardwareVerColKey = this.addColumnDetails("hardwareVer", "hardwareVer", objectSchemaInfo);
            this.softwareVerColKey = this.addColumnDetails("softwareVer", "softwareVer", objectSchemaInfo);
            this.languageVerColKey = this.addColumnDetails("languageVer", "languageVer", objectSchemaInfo);
            this.curLanguageColKey = this.addColumnDetails("curLanguage", "curLanguage", objectSchemaInfo);
            this.spcpVerColKey = this.addColumnDetails("spcpVer", "spcpVer", objectSchemaInfo);
            this.fileVerColKey = this.addColumnDetails("fileVer", "fileVer", objectSchemaInfo);
            this.modeColKey = this.addColumnDetails("mode", "mode", objectSchemaInfo);
            this.snColKey = this.addColumnDetails("sn", "sn", objectSchemaInfo);
            this.branchCodeColKey = this.addColumnDetails("branchCode", "branchCode", objectSchemaInfo);
        }

        /**
         * Copy path used by copy(boolean). The base class receives the mutability flag, then
         * copy(src, this) transfers all twelve keys.
         */
        RealmDeviceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the same keys, either mutable or not, according to the
            // flag.
            return new RealmDeviceColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass, so this only pairs instances of RealmDeviceColumnInfo.
            final RealmDeviceColumnInfo src = (RealmDeviceColumnInfo) rawSrc;
            final RealmDeviceColumnInfo dst = (RealmDeviceColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.regionColKey = src.regionColKey;
            dst.modelColKey = src.modelColKey;
            dst.hardwareVerColKey = src.hardwareVerColKey;
            dst.softwareVerColKey = src.softwareVerColKey;
            dst.languageVerColKey = src.languageVerColKey;
            dst.curLanguageColKey = src.curLanguageColKey;
            dst.spcpVerColKey = src.spcpVerColKey;
            dst.fileVerColKey = src.fileVerColKey;
            dst.modeColKey = src.modeColKey;
            dst.snColKey = src.snColKey;
            dst.branchCodeColKey = src.branchCodeColKey;
        }
    }

    /**
     * Built once when the class is loaded. getExpectedObjectSchemaInfo returns this same instance
     * to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 12 equals the number of addPersistedProperty calls that follow; changing one without
        // the other makes the declared count disagree with the properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmDevice", false, 12, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "region", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "model", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hardwareVer", RealmFieldType.STRING, false, false, false);
        // softwareVer and languageVer are the only required columns, matching their int type. The
        // JSON importers reject null for exactly these two fields, while every string column
        // accepts null.
        builder.addPersistedProperty("", "softwareVer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "languageVer", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "curLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "spcpVer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileVer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "branchCode", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Assigned only by realm$injectObjectContext. Until that runs it is null, and every accessor
     * dereferences it.
     */
    private RealmDeviceColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row. It also supplies the under-construction flag and the
     * accept-default-value flag that every setter consults.
     */
    private ProxyState<RealmDevice> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with a
     * context set on BaseRealm.objectContext. Marking construction finished switches every setter
     * from the construction path to the direct-write path, and from then on realmSet$name throws.
     */
    com_jalrelia_db_ex_bean_RealmDeviceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled by the caller just before construction. Callers
        // clear it right afterwards so that a later construction on the same thread cannot pick up
        // a leftover row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmDeviceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmDevice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter calls checkIfValid first, so reading a proxy whose realm cannot be used throws
     * instead of returning data. The value comes straight from the row on each call; nothing is
     * cached in the proxy.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * While the object is under construction the call is ignored, because the key value was
     * written when the row was created. After that, every call throws RealmException, even one
     * that passes the current value. checkIfValid runs first, so a closed realm reports that
     * problem instead.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key is set when the object is created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; region is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionColKey);
    }

    /**
     * Two paths. While the object is being built, a value is written only if the context accepts
     * default values; otherwise the call is dropped and the value written at row creation stays.
     * Once the object is built, the realm is checked and the row is written directly. In both
     * paths a null argument stores null rather than an empty string.
     */
    public void realmSet$region(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the row's object
            // key, rather than through the row's own setters as in the later path.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.regionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.regionColKey, value);
    }

    /**
     * Same read pattern as realmGet$region, for the model column.
     */
    @SuppressWarnings("cast")
    public String realmGet$model() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modelColKey);
    }

    /**
     * Same two-path rule as realmSet$region: construction-time writes depend on the default-value
     * flag, later writes check the realm first, and null clears the column.
     */
    public void realmSet$model(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modelColKey, value);
    }

    /**
     * Reads the hardwareVer column; null is a possible result.
     */
    @SuppressWarnings("cast")
    public String realmGet$hardwareVer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hardwareVerColKey);
    }

    /**
     * Same two-path rule as realmSet$region, applied to hardwareVer.
     */
    public void realmSet$hardwareVer(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hardwareVerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.hardwareVerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hardwareVerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hardwareVerColKey, value);
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int. Every writer in this class
     * passes an int, so stored values fit. A stored 4294967299 would come back as 3 after the
     * cast.
     */
    public int realmGet$softwareVer() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.softwareVerColKey);
    }

    /**
     * There is no null branch, because the parameter is a primitive and the column is required.
     * Only the construction-time default-value check applies before the write.
     */
    public void realmSet$softwareVer(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.softwareVerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.softwareVerColKey, value);
    }

    /**
     * Same narrowing read as realmGet$softwareVer, for languageVer.
     */
    public int realmGet$languageVer() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.languageVerColKey);
    }

    /**
     * Same shape as realmSet$softwareVer: the default-value check during construction, then a
     * direct long write after a validity check.
     */
    public void realmSet$languageVer(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.languageVerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.languageVerColKey, value);
    }

    /**
     * Reads curLanguage, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$curLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.curLanguageColKey);
    }

    /**
     * Same two-path rule as realmSet$region, for curLanguage.
     */
    public void realmSet$curLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.curLanguageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.curLanguageColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.curLanguageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.curLanguageColKey, value);
    }

    /**
     * Reads spcpVer, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$spcpVer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.spcpVerColKey);
    }

    /**
     * Same two-path rule as realmSet$region, for spcpVer.
     */
    public void realmSet$spcpVer(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.spcpVerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.spcpVerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.spcpVerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.spcpVerColKey, value);
    }

    /**
     * Reads fileVer, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$fileVer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileVerColKey);
    }

    /**
     * Same two-path rule as realmSet$region, for fileVer.
     */
    public void realmSet$fileVer(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileVerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileVerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileVerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileVerColKey, value);
    }

    /**
     * Reads mode, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.modeColKey);
    }

    /**
     * Same two-path rule as realmSet$region, for mode.
     */
    public void realmSet$mode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modeColKey, value);
    }

    /**
     * Reads sn, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$sn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snColKey);
    }

    /**
     * Same two-path rule as realmSet$region, for sn.
     */
    public void realmSet$sn(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.snColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.snColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.snColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.snColKey, value);
    }

    /**
     * Reads branchCode, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$branchCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchCodeColKey);
    }

    /**
     * Same two-path rule as realmSet$region, for branchCode, the last of the twelve columns.
     */
    public void realmSet$branchCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.branchCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.branchCodeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.branchCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.branchCodeColKey, value);
    }

    /**
     * Returns the schema built when the class was loaded, always the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of the realm actually opened. The result can
     * therefore differ from one realm file to another, unlike expectedObjectSchemaInfo.
     */
    public static RealmDeviceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmDeviceColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name given to the schema builder and to getObjectSchemaInfo in
     * RealmDeviceColumnInfo, since all three refer to the same table.
     */
    public static String getSimpleClassName() {
        return "RealmDevice";
    }

    public static final class ClassNameHelper {
        /**
         * Same name as getSimpleClassName, exposed as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "RealmDevice";
    }

    /**
     * Imports one JSON object. With update true, it first looks for a row whose name equals the
     * JSON name and wraps that row. Otherwise, or when nothing matches, it creates a new row keyed
     * by the JSON name. Fields absent from the JSON are left untouched; explicit nulls clear
     * string columns and throw for the two int columns.
     */
    @SuppressWarnings("cast")
    public static RealmDevice createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Passed to createObjectInternal below; it is always empty in this method.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_jalrelia_db_ex_bean_RealmDeviceRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RealmDevice.class);
            RealmDeviceColumnInfo columnInfo = (RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(RealmDevice.class);
            long pkColumnKey = columnInfo.nameColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "name" is missing. With update true and no name
            // key, this therefore searches for a row with a null key; if one exists it is wrapped
            // and updated. The missing-key rejection below is reached only when no row matched.
            if (json.isNull("name")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("name"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the thread-local context, so the context is set to
                // the found row just before new. The finally block clears it even when
                // construction throws, so no later construction inherits it.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmDevice.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_ex_bean_RealmDeviceRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the key lookup found no row.
        if (obj == null) {
            if (json.has("name")) {
                if (json.isNull("name")) {
                    // A JSON null key creates a row whose primary key is null.
                    obj = (io.realm.com_jalrelia_db_ex_bean_RealmDeviceRealmProxy) realm.createObjectInternal(RealmDevice.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_jalrelia_db_ex_bean_RealmDeviceRealmProxy) realm.createObjectInternal(RealmDevice.class, json.getString("name"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so an object without a name key leaves the
                // table unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
        }

        // From here every field goes through the proxy setters, so each write is checked against
        // the realm's validity.
        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface objProxy = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) obj;
        // Every string field follows the same rule. An absent key leaves the column as it is, JSON
        // null clears it, and any other value is written from getString.
        if (json.has("region")) {
            if (json.isNull("region")) {
                objProxy.realmSet$region(null);
            } else {
                objProxy.realmSet$region((String) json.getString("region"));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                objProxy.realmSet$model(null);
            } else {
                objProxy.realmSet$model((String) json.getString("model"));
            }
        }
        if (json.has("hardwareVer")) {
            if (json.isNull("hardwareVer")) {
                objProxy.realmSet$hardwareVer(null);
            } else {
                objProxy.realmSet$hardwareVer((String) json.getString("hardwareVer"));
            }
        }
        // The int columns are required, so JSON null throws IllegalArgumentException. By this
        // point the row and the string fields before it may already be written.
        if (json.has("softwareVer")) {
            if (json.isNull("softwareVer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'softwareVer' to null.");
            } else {
                objProxy.realmSet$softwareVer((int) json.getInt("softwareVer"));
            }
        }
        // Same null rejection as softwareVer. The fields that follow are not reached if this
        // throws.
        if (json.has("languageVer")) {
            if (json.isNull("languageVer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageVer' to null.");
            } else {
                objProxy.realmSet$languageVer((int) json.getInt("languageVer"));
            }
        }
        // The remaining five fields are strings and repeat the region rule in declaration order.
        if (json.has("curLanguage")) {
            if (json.isNull("curLanguage")) {
                objProxy.realmSet$curLanguage(null);
            } else {
                objProxy.realmSet$curLanguage((String) json.getString("curLanguage"));
            }
        }
        if (json.has("spcpVer")) {
            if (json.isNull("spcpVer")) {
                objProxy.realmSet$spcpVer(null);
            } else {
                objProxy.realmSet$spcpVer((String) json.getString("spcpVer"));
            }
        }
        if (json.has("fileVer")) {
            if (json.isNull("fileVer")) {
                objProxy.realmSet$fileVer(null);
            } else {
                objProxy.realmSet$fileVer((String) json.getString("fileVer"));
            }
        }
        if (json.has("mode")) {
            if (json.isNull("mode")) {
                objProxy.realmSet$mode(null);
            } else {
                objProxy.realmSet$mode((String) json.getString("mode"));
            }
        }
        if (json.has("sn")) {
            if (json.isNull("sn")) {
                objProxy.realmSet$sn(null);
            } else {
                objProxy.realmSet$sn((String) json.getString("sn"));
            }
        }
        if (json.has("branchCode")) {
            if (json.isNull("branchCode")) {
                objProxy.realmSet$branchCode(null);
            } else {
                objProxy.realmSet$branchCode((String) json.getString("branchCode"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged RealmDevice, then passes it to
     * copyToRealmOrUpdate. An existing row with the same name is updated; otherwise a new row is
     * created. Unlike the JSONObject variant, nothing reaches the realm until the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static RealmDevice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the name key was seen at all, since an unmanaged object cannot reveal
        // that afterwards.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not a proxy. The setters called below are the model's own
        // accessors, not the ones defined in this class, so realmSet$name here is not the throwing
        // proxy setter.
        final RealmDevice obj = new RealmDevice();
        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface objProxy = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) obj;
        // Expects the reader to be positioned at an object start; beginObject throws for any other
        // token.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly, including case; a key spelled differently falls to the
            // final skip branch.
            if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    // The null token is consumed with skipValue before null is stored, which keeps
                    // the reader positioned at the next name.
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
                // A JSON null key still counts as present, so an object with "name": null passes
                // the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("region")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$region((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$region(null);
                }
            } else if (name.equals("model")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$model((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$model(null);
                }
            } else if (name.equals("hardwareVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hardwareVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hardwareVer(null);
                }
            } else if (name.equals("softwareVer")) {
                // nextInt reads the number token and fails if it is not a valid int. A value too
                // large for int is not narrowed silently.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$softwareVer((int) reader.nextInt());
                } else {
                    // The null token is skipped before throwing. The exception leaves the reader
                    // inside the object, and the realm has not been touched.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'softwareVer' to null.");
                }
            } else if (name.equals("languageVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageVer((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'languageVer' to null.");
                }
            } else if (name.equals("curLanguage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$curLanguage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$curLanguage(null);
                }
            } else if (name.equals("spcpVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$spcpVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$spcpVer(null);
                }
            } else if (name.equals("fileVer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileVer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileVer(null);
                }
            } else if (name.equals("mode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mode(null);
                }
            } else if (name.equals("sn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sn(null);
                }
            } else if (name.equals("branchCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branchCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branchCode(null);
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array they hold,
                // so extra JSON properties are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for a caller
        // reading an array of them.
        reader.endObject();
        // Checked only after the whole object is consumed, so the reader is already past endObject
        // when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        // Returns the managed object produced by copyToRealmOrUpdate, not obj, which stays
        // unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The default-value flag is false and no fields are
     * excluded, so construction-time setters would not write.
     */
    static com_jalrelia_db_ex_bean_RealmDeviceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Must precede the constructor, which reads this context through
        // realm$injectObjectContext.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmDevice.class), false, Collections.<String> emptyList());
        com_jalrelia_db_ex_bean_RealmDeviceRealmProxy obj = new com_jalrelia_db_ex_bean_RealmDeviceRealmProxy();
        // Clears the context so the next proxy built on this thread does not reuse this row.
        objectContext.clear();
        return obj;
    }

    public static long insert(Realm realm, RealmDevice object, Map<RealmModel, Long> cache) {
        // An unfrozen object already managed by a realm at the same path needs no copy; its
        // existing object key is returned and the cache is not touched.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmDevice.class);
        long tableNativePtr = table.getNativePtr();
        RealmDeviceColumnInfo columnInfo = (RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(RealmDevice.class);
        // Writes one object through native table calls without creating a proxy, and returns the
        // new object key.
        long pkColumnKey = columnInfo.nameColKey;
        String primaryKeyValue = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$name();
        long rowIndex = Table.NO_MATCH;
        // A null name searches for a row with a null key, so a second object with a null name is
        // reported as a duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row. Unlike insertOrUpdate, an existing key is never
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Raises the duplicate-key exception for an existing name, so no field of that row is
            // modified.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its key, so that the iterator variant can skip this object if
        // it comes up again.
        cache.put(object, rowIndex);
        String realmGet$region = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$region();
        // Null strings are skipped, because the row was just created and its column still holds
        // whatever a new row starts with.
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
        }
        String realmGet$model = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        }
        String realmGet$hardwareVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$hardwareVer();
        if (realmGet$hardwareVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hardwareVerColKey, rowIndex, realmGet$hardwareVer, false);
        }
        // Int fields are written unconditionally, since a primitive cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.softwareVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$softwareVer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.languageVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$languageVer(), false);
        String realmGet$curLanguage = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$curLanguage();
        if (realmGet$curLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.curLanguageColKey, rowIndex, realmGet$curLanguage, false);
        }
        String realmGet$spcpVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$spcpVer();
        if (realmGet$spcpVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spcpVerColKey, rowIndex, realmGet$spcpVer, false);
        }
        String realmGet$fileVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$fileVer();
        if (realmGet$fileVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVerColKey, rowIndex, realmGet$fileVer, false);
        }
        String realmGet$mode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$mode();
        if (realmGet$mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, rowIndex, realmGet$mode, false);
        }
        String realmGet$sn = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$sn();
        if (realmGet$sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
        }
        String realmGet$branchCode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Batch form of insert. The table, native pointer and column info are fetched once for all
        // objects instead of once per object.
        Table table = realm.getTable(RealmDevice.class);
        long tableNativePtr = table.getNativePtr();
        RealmDeviceColumnInfo columnInfo = (RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(RealmDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        RealmDevice object = null;
        // A duplicate key throws and stops the loop, and rows written for earlier objects remain.
        while (objects.hasNext()) {
            object = (RealmDevice) objects.next();
            // An object that appears twice in the iterator is written only the first time.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is cached with its own key and not copied, matching
            // the early return in the single-object insert.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here each object follows the single-object insert: key lookup, duplicate check,
            // new row, non-null strings, then both ints.
            String primaryKeyValue = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$name();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$region = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$region();
            if (realmGet$region != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
            }
            String realmGet$model = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$model();
            if (realmGet$model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
            }
            String realmGet$hardwareVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$hardwareVer();
            if (realmGet$hardwareVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hardwareVerColKey, rowIndex, realmGet$hardwareVer, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.softwareVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$softwareVer(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.languageVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$languageVer(), false);
            String realmGet$curLanguage = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$curLanguage();
            if (realmGet$curLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.curLanguageColKey, rowIndex, realmGet$curLanguage, false);
            }
            String realmGet$spcpVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$spcpVer();
            if (realmGet$spcpVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spcpVerColKey, rowIndex, realmGet$spcpVer, false);
            }
            String realmGet$fileVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$fileVer();
            if (realmGet$fileVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVerColKey, rowIndex, realmGet$fileVer, false);
            }
            String realmGet$mode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$mode();
            if (realmGet$mode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, rowIndex, realmGet$mode, false);
            }
            String realmGet$sn = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$sn();
            if (realmGet$sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
            }
            String realmGet$branchCode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$branchCode();
            if (realmGet$branchCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, RealmDevice object, Map<RealmModel, Long> cache) {
        // Same as insert for an object already managed by this realm: its key is returned
        // unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmDevice.class);
        long tableNativePtr = table.getNativePtr();
        RealmDeviceColumnInfo columnInfo = (RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(RealmDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        String primaryKeyValue = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$name();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no else branch: a found row is kept and all of its columns are overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache records the reused or new key either way.
        cache.put(object, rowIndex);
        String realmGet$region = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$region();
        // Each nullable string is written whether or not it is null.
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionColKey, rowIndex, false);
        }
        String realmGet$model = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$model();
        if (realmGet$model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
        }
        String realmGet$hardwareVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$hardwareVer();
        if (realmGet$hardwareVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hardwareVerColKey, rowIndex, realmGet$hardwareVer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVerColKey, rowIndex, false);
        }
        // Both ints are overwritten each time, so a reused row takes the object's values even when
        // they are 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.softwareVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$softwareVer(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.languageVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$languageVer(), false);
        String realmGet$curLanguage = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$curLanguage();
        if (realmGet$curLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.curLanguageColKey, rowIndex, realmGet$curLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.curLanguageColKey, rowIndex, false);
        }
        String realmGet$spcpVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$spcpVer();
        if (realmGet$spcpVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spcpVerColKey, rowIndex, realmGet$spcpVer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spcpVerColKey, rowIndex, false);
        }
        String realmGet$fileVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$fileVer();
        if (realmGet$fileVer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVerColKey, rowIndex, realmGet$fileVer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileVerColKey, rowIndex, false);
        }
        String realmGet$mode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$mode();
        if (realmGet$mode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, rowIndex, realmGet$mode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modeColKey, rowIndex, false);
        }
        String realmGet$sn = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$sn();
        if (realmGet$sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snColKey, rowIndex, false);
        }
        String realmGet$branchCode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmDevice.class);
        long tableNativePtr = table.getNativePtr();
        RealmDeviceColumnInfo columnInfo = (RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(RealmDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        RealmDevice object = null;
        // Same per-object rules as the single insertOrUpdate, sharing one table lookup.
        while (objects.hasNext()) {
            object = (RealmDevice) objects.next();
            // Objects already handled in this call are skipped, so a repeated object is written
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of this realm is recorded with its own key and left unchanged.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            String primaryKeyValue = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$name();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // An existing name reuses its row; only a new name creates one.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$region = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$region();
            // Nulls are written explicitly here too, clearing old values in reused rows.
            if (realmGet$region != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionColKey, rowIndex, realmGet$region, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regionColKey, rowIndex, false);
            }
            String realmGet$model = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$model();
            if (realmGet$model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modelColKey, rowIndex, realmGet$model, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modelColKey, rowIndex, false);
            }
            String realmGet$hardwareVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$hardwareVer();
            if (realmGet$hardwareVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hardwareVerColKey, rowIndex, realmGet$hardwareVer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hardwareVerColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.softwareVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$softwareVer(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.languageVerColKey, rowIndex, ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$languageVer(), false);
            String realmGet$curLanguage = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$curLanguage();
            if (realmGet$curLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.curLanguageColKey, rowIndex, realmGet$curLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.curLanguageColKey, rowIndex, false);
            }
            String realmGet$spcpVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$spcpVer();
            if (realmGet$spcpVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.spcpVerColKey, rowIndex, realmGet$spcpVer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.spcpVerColKey, rowIndex, false);
            }
            String realmGet$fileVer = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$fileVer();
            if (realmGet$fileVer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVerColKey, rowIndex, realmGet$fileVer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileVerColKey, rowIndex, false);
            }
            String realmGet$mode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$mode();
            if (realmGet$mode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modeColKey, rowIndex, realmGet$mode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.modeColKey, rowIndex, false);
            }
            String realmGet$sn = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$sn();
            if (realmGet$sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snColKey, rowIndex, false);
            }
            String realmGet$branchCode = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$branchCode();
            if (realmGet$branchCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged RealmDevice holding the current values of a managed one. The cache,
     * keyed by source object, keeps each copy with the smallest depth at which it was reached.
     */
    public static RealmDevice createDetachedCopy(RealmDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A currentDepth above maxDepth returns null. With maxDepth 0, depth 0 is copied and depth
        // 1 yields null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Checking the cache first lets an object reached along several paths map to a single
        // copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmDevice unmanagedObject;
        // First visit: the new copy is cached before its fields are filled, with its depth as
        // minDepth.
        if (cachedObject == null) {
            unmanagedObject = new RealmDevice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmDevice) cachedObject.object;
            }
            // Reached only at a shallower depth than before. If an object was first seen at depth
            // 2 and is now seen at depth 1, the same copy is refilled and minDepth drops to 1. A
            // later visit at depth 3 returns the cached copy unchanged.
            unmanagedObject = (RealmDevice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface unmanagedCopy = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) unmanagedObject;
        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface realmSource = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) realmObject;
        Realm objRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each field is read from the managed source through its getter, so the source's realm
        // must still be usable here; every getter checks this.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$region(realmSource.realmGet$region());
        unmanagedCopy.realmSet$model(realmSource.realmGet$model());
        unmanagedCopy.realmSet$hardwareVer(realmSource.realmGet$hardwareVer());
        unmanagedCopy.realmSet$softwareVer(realmSource.realmGet$softwareVer());
        unmanagedCopy.realmSet$languageVer(realmSource.realmGet$languageVer());
        unmanagedCopy.realmSet$curLanguage(realmSource.realmGet$curLanguage());
        unmanagedCopy.realmSet$spcpVer(realmSource.realmGet$spcpVer());
        unmanagedCopy.realmSet$fileVer(realmSource.realmGet$fileVer());
        unmanagedCopy.realmSet$mode(realmSource.realmGet$mode());
        unmanagedCopy.realmSet$sn(realmSource.realmGet$sn());
        unmanagedCopy.realmSet$branchCode(realmSource.realmGet$branchCode());

        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    static RealmDevice update(Realm realm, RealmDeviceColumnInfo columnInfo, RealmDevice realmObject, RealmDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Overwrites every column of the row behind realmObject with the values of newObject,
        // including the primary key, and returns realmObject itself.
        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface realmObjectTarget = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) realmObject;
        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface realmObjectSource = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmDevice.class);
        // The builder collects values and applies the import flags; nothing is written until
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        // Null strings are passed on as they are, so the row's value becomes null rather than
        // being kept.
        builder.addString(columnInfo.regionColKey, realmObjectSource.realmGet$region());
        builder.addString(columnInfo.modelColKey, realmObjectSource.realmGet$model());
        builder.addString(columnInfo.hardwareVerColKey, realmObjectSource.realmGet$hardwareVer());
        builder.addInteger(columnInfo.softwareVerColKey, realmObjectSource.realmGet$softwareVer());
        builder.addInteger(columnInfo.languageVerColKey, realmObjectSource.realmGet$languageVer());
        builder.addString(columnInfo.curLanguageColKey, realmObjectSource.realmGet$curLanguage());
        builder.addString(columnInfo.spcpVerColKey, realmObjectSource.realmGet$spcpVer());
        builder.addString(columnInfo.fileVerColKey, realmObjectSource.realmGet$fileVer());
        builder.addString(columnInfo.modeColKey, realmObjectSource.realmGet$mode());
        builder.addString(columnInfo.snColKey, realmObjectSource.realmGet$sn());
        builder.addString(columnInfo.branchCodeColKey, realmObjectSource.realmGet$branchCode());

        // Writes all the collected values onto the existing row in one step and creates no new
        // proxy. The cache already holds realmObject from copyOrUpdate.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @SuppressWarnings("cast")
    public static RealmDevice copyOrUpdate(Realm realm, RealmDeviceColumnInfo columnInfo, RealmDevice object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Entry point for copying one object into the realm. Objects already managed by this realm
        // are returned as they are, cached copies are reused, and with update true an existing row
        // with the same name is overwritten; otherwise copy creates a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so an object from another thread's realm is
            // rejected even when the file is the same.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Already managed by this realm file, so it is returned with no copy and no cache
            // entry.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Taken before the cache check; it is used only if an existing row is wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy made earlier in the same operation, so an object reached twice maps to
        // one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmDevice) cachedRealmObject;
        }

        RealmDevice realmObject = null;
        // Starts as the caller's update flag and is turned off when no row with this key exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmDevice.class);
            long pkColumnKey = columnInfo.nameColKey;
            String value = ((com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) object).realmGet$name();
            long objKey = Table.NO_MATCH;
            // A null name looks for a row with a null key, matching how insert and the JSON
            // importers treat null.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key exists, so the work falls back to a plain copy, which creates
            // the row.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    // Constructed while the context points at the found row, so the proxy reads
                    // and writes that row.
                    realmObject = new io.realm.com_jalrelia_db_ex_bean_RealmDeviceRealmProxy();
                    // Cached before update runs, so a second reference to the same source object
                    // resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmDevice copy(Realm realm, RealmDeviceColumnInfo columnInfo, RealmDevice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object copied earlier in the same operation returns its existing proxy, and no second
        // row is created.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmDevice) cachedRealmObject;
        }

        final com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface realmSource = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmDevice.class);
        // Collects all twelve values, then createNewObject inserts them as a single new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmSource.realmGet$name());
        // Null strings are carried over as null.
        builder.addString(columnInfo.regionColKey, realmSource.realmGet$region());
        builder.addString(columnInfo.modelColKey, realmSource.realmGet$model());
        builder.addString(columnInfo.hardwareVerColKey, realmSource.realmGet$hardwareVer());
        builder.addInteger(columnInfo.softwareVerColKey, realmSource.realmGet$softwareVer());
        builder.addInteger(columnInfo.languageVerColKey, realmSource.realmGet$languageVer());
        builder.addString(columnInfo.curLanguageColKey, realmSource.realmGet$curLanguage());
        builder.addString(columnInfo.spcpVerColKey, realmSource.realmGet$spcpVer());
        builder.addString(columnInfo.fileVerColKey, realmSource.realmGet$fileVer());
        builder.addString(columnInfo.modeColKey, realmSource.realmGet$mode());
        builder.addString(columnInfo.snColKey, realmSource.realmGet$sn());
        builder.addString(columnInfo.branchCodeColKey, realmSource.realmGet$branchCode());

        // Create the underlying object and cache it
        com_jalrelia_db_ex_bean_RealmDeviceRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching right after creation means a later reference to newObject returns this proxy
        // instead of creating a duplicate row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the realm and row binding that the static helpers use to tell whether an object
        // is already managed, and by which realm.
        return proxyState;
    }

    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, yields "Invalid object" without reading
        // any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields are listed in declaration order, with null strings shown as the text null. For
        // example, name "A" and softwareVer 3 with everything else null or 0 gives RealmDevice =
        // proxy[{name:A},{region:null},{model:null},{hardwareVer:null},{softwareVer:3},{languageVer:0},...].
        StringBuilder stringBuilder = new StringBuilder("RealmDevice = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(realmGet$model() != null ? realmGet$model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hardwareVer:");
        stringBuilder.append(realmGet$hardwareVer() != null ? realmGet$hardwareVer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softwareVer:");
        stringBuilder.append(realmGet$softwareVer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageVer:");
        stringBuilder.append(realmGet$languageVer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{curLanguage:");
        stringBuilder.append(realmGet$curLanguage() != null ? realmGet$curLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spcpVer:");
        stringBuilder.append(realmGet$spcpVer() != null ? realmGet$spcpVer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileVer:");
        stringBuilder.append(realmGet$fileVer() != null ? realmGet$fileVer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mode:");
        stringBuilder.append(realmGet$mode() != null ? realmGet$mode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sn:");
        stringBuilder.append(realmGet$sn() != null ? realmGet$sn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchCode:");
        stringBuilder.append(realmGet$branchCode() != null ? realmGet$branchCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and object key, the same identity that equals
        // compares. Field values play no part, so the hash stays fixed while fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 combination. Equal proxies always share path, table and key, so they
        // hash alike even though equals also compares frozen state and version.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5, while key 4294967296 gives
        // (int)(4294967296 ^ 1) = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged RealmDevice is never equal to a proxy
        // here, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_ex_bean_RealmDeviceRealmProxy aRealmDevice = (com_jalrelia_db_ex_bean_RealmDeviceRealmProxy)o;

        final BaseRealm realm = this.proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmDevice.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different realm files are never equal. A null path equals only another null
        // path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen snapshot and a live object for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies read at different versions of the realm are not equal, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
          return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmDevice.proxyState.getRow$realm().getTable().getName();
        // Same table-name rule as the path comparison: null matches only null.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test compares object keys. Everything before it confirms that the two keys
        // belong to the same table in the same realm state.
        if (proxyState.getRow$realm().getObjectKey() != aRealmDevice.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
