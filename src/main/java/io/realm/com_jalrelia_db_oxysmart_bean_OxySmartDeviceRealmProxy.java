/*
 * Maps the OxySmartDevice model onto a Realm table row, through a proxy subclass whose getters and
 * setters read and write the row's string columns instead of Java fields. Static helpers build the
 * expected schema, resolve column keys, import JSON, copy or insert unmanaged objects and make
 * detached copies. Column keys live in the nested ColumnInfo and reach each new proxy through the
 * thread-local object context, which must be set before a proxy is constructed and cleared after.
 * The string column "name" is the primary key, and all seven columns are required strings, so the
 * six non-key setters reject null. The copy and insert paths first look up an existing row by
 * name, then update it, reject a duplicate or create a new row, and record each source object in a
 * cache so it is written once per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * Managed form of OxySmartDevice: every accessor goes to the row held in proxyState rather than to
 * the superclass fields, so a proxy is only usable once realm$injectObjectContext has attached a
 * realm, a row and column keys.
 */
@SuppressWarnings("all")
public class com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy extends com.jalrelia.db.oxysmart.bean.OxySmartDevice
    implements RealmObjectProxy, com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface {

    /**
     * Holds the per-file column keys for the seven OxySmartDevice columns; the keys come from the
     * schema of the opened file, so they are looked up there rather than fixed in code.
     */
    static final class OxySmartDeviceColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property; any column added here must also be added to both
         * constructors' lookups, to copy(ColumnInfo, ColumnInfo), to the schema builder and to the
         * column count passed to super.
         */
        long nameColKey;
        long hwVColKey;
        long fmVColKey;
        long btlVColKey;
        long branchCodeColKey;
        long protocolVColKey;
        long snColKey;

        /**
         * Resolves each key by name from the "OxySmartDevice" object schema; the Java field name
         * and the internal column name are passed as the same string for every column.
         */
        OxySmartDeviceColumnInfo(OsSchemaInfo schemaInfo) {
            // The count must equal the number of addColumnDetails calls below, seven here.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OxySmartDevice");
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.hwVColKey = addColumnDetails("hwV", "hwV", objectSchemaInfo);
            this.fmVColKey = addColumnDetails("fmV", "fmV", objectSchemaInfo);
            this.btlVColKey = addColumnDetails("btlV", "btlV", objectSchemaInfo);
            this.branchCodeColKey = addColumnDetails("branchCode", "branchCode", objectSchemaInfo);
            this.protocolVColKey = addColumnDetails("protocolV", "protocolV", objectSchemaInfo);
            this.snColKey = addColumnDetails("sn", "sn", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability; the base constructor
         * handles the shared state and copy then fills in the seven keys.
         */
        OxySmartDeviceColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Used by the base class to take copies of this info; it returns the same concrete
         * subclass so the casts in copy(ColumnInfo, ColumnInfo) hold.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OxySmartDeviceColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be OxySmartDeviceColumnInfo, otherwise the casts throw
         * ClassCastException; every key field is copied, so a field left out here would keep its
         * default of zero in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OxySmartDeviceColumnInfo src = (OxySmartDeviceColumnInfo) rawSrc;
            final OxySmartDeviceColumnInfo dst = (OxySmartDeviceColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.hwVColKey = src.hwVColKey;
            dst.fmVColKey = src.fmVColKey;
            dst.btlVColKey = src.btlVColKey;
            dst.branchCodeColKey = src.branchCodeColKey;
            dst.protocolVColKey = src.protocolVColKey;
            dst.snColKey = src.snColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Cached from the object context at injection so that accessors need no schema lookup; it is
     * null until realm$injectObjectContext runs.
     */
    private OxySmartDeviceColumnInfo columnInfo;
    /**
     * Has no field initializer on purpose: it is assigned during injection, and an initializer
     * would run after the superclass constructor and overwrite that assignment with null.
     */
    private ProxyState<com.jalrelia.db.oxysmart.bean.OxySmartDevice> proxyState;

    /**
     * The body needs proxyState to be non-null already, and the only assignment to it in this
     * class is in realm$injectObjectContext, so injection with a filled object context must have
     * run before this line; otherwise it throws NullPointerException. Marking construction
     * finished switches the setters from their construction-time branch to the normal checked
     * branch.
     */
    com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the
     * thread-local object context that the caller set just before constructing this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Only the first injection takes effect; later calls leave the existing realm and row in
        // place.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context of the current thread, so construction must happen on the thread that
        // filled the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OxySmartDeviceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.jalrelia.db.oxysmart.bean.OxySmartDevice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the owning realm is still usable and then reads the string
     * from the bound row by column key; the remaining getters below follow this same pattern.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * The primary key cannot be assigned through the proxy at all: during construction the call
     * does nothing, and afterwards it always throws.
     */
    @Override
    public void realmSet$name(String value) {
        // The primary key field can't be changed once the object has been created.
        if (!proxyState.isUnderConstruction()) {
            // The validity check runs first, so a call on a closed or wrong-thread realm fails
            // with the realm's own error rather than the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'name' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$hwV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hwVColKey);
    }

    /**
     * Setters work in two phases. While the proxy is under construction, a write only goes through
     * when the context accepted default values, and it is applied through the table with the row's
     * object key; after construction, the realm is checked and the value is set on the row. In
     * both phases null is rejected because the schema marks the column required.
     */
    @Override
    public void realmSet$hwV(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a construction-time write is dropped without any
            // null check, so even a null value passes silently here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hwV' to null.");
            }
            // Writes through the table using the row's object key and a trailing true flag, unlike
            // the plain row setter used after construction.
            row.getTable().setString(columnInfo.hwVColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction every write first checks the realm, which fails outside a valid,
        // usable realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hwV' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.hwVColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$fmV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fmVColKey);
    }

    /**
     * Same two-phase rules as realmSet$hwV, applied to the fmV column.
     */
    @Override
    public void realmSet$fmV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fmV' to null.");
            }
            row.getTable().setString(columnInfo.fmVColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fmV' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fmVColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$btlV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.btlVColKey);
    }

    /**
     * Same two-phase rules as realmSet$hwV, applied to the btlV column.
     */
    @Override
    public void realmSet$btlV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'btlV' to null.");
            }
            row.getTable().setString(columnInfo.btlVColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'btlV' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.btlVColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$branchCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.branchCodeColKey);
    }

    /**
     * Same two-phase rules as realmSet$hwV, applied to the branchCode column.
     */
    @Override
    public void realmSet$branchCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'branchCode' to null.");
            }
            row.getTable().setString(columnInfo.branchCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'branchCode' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.branchCodeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$protocolV() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.protocolVColKey);
    }

    /**
     * Same two-phase rules as realmSet$hwV, applied to the protocolV column.
     */
    @Override
    public void realmSet$protocolV(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'protocolV' to null.");
            }
            row.getTable().setString(columnInfo.protocolVColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'protocolV' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.protocolVColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$sn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snColKey);
    }

    /**
     * Same two-phase rules as realmSet$hwV, applied to the sn column.
     */
    @Override
    public void realmSet$sn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sn' to null.");
            }
            row.getTable().setString(columnInfo.snColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.snColKey, value);
    }

    /**
     * Describes the table this class expects, and this description is checked against the file's
     * schema; it has to agree with the column list in OxySmartDeviceColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven addPersistedProperty calls below and must be changed along with
        // them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "OxySmartDevice", false, 7, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "name", RealmFieldType.STRING, true, false, true);
        // The six other columns are neither primary key nor indexed, but all are required, which
        // is why their setters reject null.
        builder.addPersistedProperty(NO_ALIAS, "hwV", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fmV", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "btlV", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "branchCode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "protocolV", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "sn", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once the schema of the opened file is known, because the column keys come from that
     * schema.
     */
    public static OxySmartDeviceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OxySmartDeviceColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "OxySmartDevice";
    }

    /**
     * Exposes the internal table name as a compile-time constant, matching getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OxySmartDevice";
    }

    /**
     * Creates or updates a managed OxySmartDevice from a JSONObject. With update set, an existing
     * row whose name matches is reused, and otherwise a new object is created with the JSON name
     * as primary key. Only keys present in the JSON are then written, so absent fields keep their
     * stored values. For example, with update true and {"name":"A","sn":"X"}, an existing row "A"
     * only gets sn changed to "X".
     */
    @SuppressWarnings("cast")
    public static com.jalrelia.db.oxysmart.bean.OxySmartDevice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded on the creation path.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.jalrelia.db.oxysmart.bean.OxySmartDevice obj = null;
        // Without update, no lookup happens and the method always goes on to create a new object.
        if (update) {
            Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
            OxySmartDeviceColumnInfo columnInfo = (OxySmartDeviceColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
            long pkColumnKey = columnInfo.nameColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or missing name skips the lookup, leaving rowIndex at NO_MATCH so the code
            // falls through to the creation branch.
            if (!json.isNull("name")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("name"));
            }
            // A match wraps the existing row in a proxy. Default values are not accepted here, so
            // the proxy's construction cannot overwrite stored columns.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy constructor runs, because the
                    // constructor reads its realm and row from it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale context from leaking into the next proxy
                    // built on this thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched; a JSON object with no "name" key is
        // rejected before anything is created.
        if (obj == null) {
            if (!json.has("name")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
            }
            // A JSON null name is passed on as a null primary key, and any other value is read as
            // a string.
            if (json.isNull("name")) {
                obj = (io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy) realm.createObjectInternal(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy) realm.createObjectInternal(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class, json.getString("name"), true, excludeFields);
            }
        }

        // From here on, writes go through the proxy setters, so a JSON null for any non-key field
        // throws IllegalArgumentException because every column is required.
        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface objProxy = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) obj;
        // The has check comes before isNull: a missing key leaves the column untouched, while an
        // explicit null is passed to the setter.
        if (json.has("hwV")) {
            if (json.isNull("hwV")) {
                objProxy.realmSet$hwV(null);
            } else {
                objProxy.realmSet$hwV((String) json.getString("hwV"));
            }
        }
        if (json.has("fmV")) {
            if (json.isNull("fmV")) {
                objProxy.realmSet$fmV(null);
            } else {
                objProxy.realmSet$fmV((String) json.getString("fmV"));
            }
        }
        if (json.has("btlV")) {
            if (json.isNull("btlV")) {
                objProxy.realmSet$btlV(null);
            } else {
                objProxy.realmSet$btlV((String) json.getString("btlV"));
            }
        }
        if (json.has("branchCode")) {
            if (json.isNull("branchCode")) {
                objProxy.realmSet$branchCode(null);
            } else {
                objProxy.realmSet$branchCode((String) json.getString("branchCode"));
            }
        }
        if (json.has("protocolV")) {
            if (json.isNull("protocolV")) {
                objProxy.realmSet$protocolV(null);
            } else {
                objProxy.realmSet$protocolV((String) json.getString("protocolV"));
            }
        }
        if (json.has("sn")) {
            if (json.isNull("sn")) {
                objProxy.realmSet$sn(null);
            } else {
                objProxy.realmSet$sn((String) json.getString("sn"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain, unmanaged OxySmartDevice and then hands
     * it to copyToRealmOrUpdate, so an existing row with the same name is updated. Keys that are
     * not model fields are skipped, and reading ends at the closing brace.
     */
    @SuppressWarnings("cast")
    public static com.jalrelia.db.oxysmart.bean.OxySmartDevice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain model instance, not this proxy, so the setters called below are the model's own
        // and none of this class's null checks run while parsing.
        com.jalrelia.db.oxysmart.bean.OxySmartDevice obj = new com.jalrelia.db.oxysmart.bean.OxySmartDevice();
        final com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface objProxy = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // Peeking first lets an explicit JSON null be consumed with skipValue, because
                // nextString would fail on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) obj).realmSet$name(null);
                }
                // Set whether the value was null or a string, so {"name":null} counts as having
                // the key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("hwV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hwV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hwV(null);
                }
            } else if (name.equals("fmV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fmV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fmV(null);
                }
            } else if (name.equals("btlV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$btlV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$btlV(null);
                }
            } else if (name.equals("branchCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$branchCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$branchCode(null);
                }
            } else if (name.equals("protocolV")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$protocolV((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$protocolV(null);
                }
            } else if (name.equals("sn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sn(null);
                }
            } else {
                // Unknown keys have their whole value skipped, including nested objects or arrays,
                // which keeps the reader aligned for the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object is fully read, so a stream without "name" is consumed
        // before the error is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'name'.");
        }
        // Primary-key matching and the copy into the realm happen here rather than during parsing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled first because the constructor
     * pulls its realm, row and column info from it, and cleared afterwards so later constructions
     * do not reuse it.
     */
    static com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are not accepted, so the row's stored columns are left as they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class), false, Collections.<String> emptyList());
        io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy obj = new io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed OxySmartDevice for the given object. An object already managed by a realm
     * with the same path comes back unchanged, an object seen earlier in this operation comes from
     * the cache, and otherwise the name is looked up to choose between updating the existing row
     * and copying into a new one. For example, with update true and no row named "A", canUpdate
     * becomes false and copy creates the row.
     */
    public static com.jalrelia.db.oxysmart.bean.OxySmartDevice copyOrUpdate(Realm realm, OxySmartDeviceColumnInfo columnInfo, com.jalrelia.db.oxysmart.bean.OxySmartDevice object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this same-realm shortcut and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object tied to another thread's realm is rejected rather than read across
                // threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored there, so no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results for the whole operation, so one
        // source reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.jalrelia.db.oxysmart.bean.OxySmartDevice) cachedRealmObject;
        } else {
            com.jalrelia.db.oxysmart.bean.OxySmartDevice realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
                long pkColumnKey = columnInfo.nameColKey;
                // The lookup uses the source object's own name value.
                long rowIndex = table.findFirstString(pkColumnKey, ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$name());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy();
                        // The source is cached before update runs, so later hits on the same
                        // object in this operation return this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update passes all seven columns through the builder onto the matched row; copy
            // creates a new row.
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object's seven values and returns a proxy bound to it.
     * The primary key is passed to the builder along with the other columns.
     */
    public static com.jalrelia.db.oxysmart.bean.OxySmartDevice copy(Realm realm, OxySmartDeviceColumnInfo columnInfo, com.jalrelia.db.oxysmart.bean.OxySmartDevice newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the existing copy if this source was already handled in this operation, so one
        // source never creates two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.jalrelia.db.oxysmart.bean.OxySmartDevice) cachedRealmObject;
        }

        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface realmObjectSource = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) newObject;

        Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        // The import flags are handed to the builder and apply to how the values below are
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.hwVColKey, realmObjectSource.realmGet$hwV());
        builder.addString(columnInfo.fmVColKey, realmObjectSource.realmGet$fmV());
        builder.addString(columnInfo.btlVColKey, realmObjectSource.realmGet$btlV());
        builder.addString(columnInfo.branchCodeColKey, realmObjectSource.realmGet$branchCode());
        builder.addString(columnInfo.protocolVColKey, realmObjectSource.realmGet$protocolV());
        builder.addString(columnInfo.snColKey, realmObjectSource.realmGet$sn());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The builder created the row; the proxy is made only afterwards, through
        // newProxyInstance, so it binds to that row.
        io.realm.com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source is cached only after the row exists, so if createNewObject throws nothing is
        // recorded.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object straight into the table without creating a proxy and returns its object
     * key. An existing row with the same name is an error here, unlike insertOrUpdate. The cache
     * records the key for this object.
     */
    public static long insert(Realm realm, com.jalrelia.db.oxysmart.bean.OxySmartDevice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed in this same file is not inserted again; its existing
            // object key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long tableNativePtr = table.getNativePtr();
        OxySmartDeviceColumnInfo columnInfo = (OxySmartDeviceColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        String primaryKeyValue = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$name();
        long rowIndex = Table.NO_MATCH;
        // A null name skips the search, so rowIndex stays NO_MATCH and a row is created with a
        // null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Despite its name, rowIndex holds the object key returned by the search or by row
        // creation.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A name that already exists raises the duplicate-key exception, so none of the later
            // writes happen for this object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the field writes.
        cache.put(object, rowIndex);
        String realmGet$hwV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$hwV();
        // Only non-null values are written; a null field leaves the new row's column as created.
        if (realmGet$hwV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hwVColKey, rowIndex, realmGet$hwV, false);
        }
        String realmGet$fmV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$fmV();
        if (realmGet$fmV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fmVColKey, rowIndex, realmGet$fmV, false);
        }
        String realmGet$btlV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$btlV();
        if (realmGet$btlV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btlVColKey, rowIndex, realmGet$btlV, false);
        }
        String realmGet$branchCode = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
        }
        String realmGet$protocolV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$protocolV();
        if (realmGet$protocolV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.protocolVColKey, rowIndex, realmGet$protocolV, false);
        }
        String realmGet$sn = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$sn();
        if (realmGet$sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer and column info are resolved once for
     * the whole iterator, and each object then goes through the same steps as the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long tableNativePtr = table.getNativePtr();
        OxySmartDeviceColumnInfo columnInfo = (OxySmartDeviceColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        com.jalrelia.db.oxysmart.bean.OxySmartDevice object = null;
        while (objects.hasNext()) {
            object = (com.jalrelia.db.oxysmart.bean.OxySmartDevice) objects.next();
            // An object already in the cache was written earlier in this batch and is skipped, so
            // repeats in the iterator produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Managed objects from this same file are only recorded with their existing key,
                // and no row is written for them.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$name();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Two distinct objects with the same name in one batch fail on the second, which
            // reaches the duplicate-key branch.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$hwV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$hwV();
            if (realmGet$hwV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hwVColKey, rowIndex, realmGet$hwV, false);
            }
            String realmGet$fmV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$fmV();
            if (realmGet$fmV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fmVColKey, rowIndex, realmGet$fmV, false);
            }
            String realmGet$btlV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$btlV();
            if (realmGet$btlV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.btlVColKey, rowIndex, realmGet$btlV, false);
            }
            String realmGet$branchCode = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$branchCode();
            if (realmGet$branchCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
            }
            String realmGet$protocolV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$protocolV();
            if (realmGet$protocolV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.protocolVColKey, rowIndex, realmGet$protocolV, false);
            }
            String realmGet$sn = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$sn();
            if (realmGet$sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same name is reused instead of rejected, and every
     * column is written: non-null values are set and null values are written as null, so the
     * stored row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, com.jalrelia.db.oxysmart.bean.OxySmartDevice object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long tableNativePtr = table.getNativePtr();
        OxySmartDeviceColumnInfo columnInfo = (OxySmartDeviceColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        String primaryKeyValue = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$name();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing row is created; a found row keeps its key and has all six non-key columns
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$hwV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$hwV();
        if (realmGet$hwV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hwVColKey, rowIndex, realmGet$hwV, false);
        } else {
            // Unlike insert, a null field here is actively written to the column instead of being
            // skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.hwVColKey, rowIndex, false);
        }
        String realmGet$fmV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$fmV();
        if (realmGet$fmV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fmVColKey, rowIndex, realmGet$fmV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fmVColKey, rowIndex, false);
        }
        String realmGet$btlV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$btlV();
        if (realmGet$btlV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btlVColKey, rowIndex, realmGet$btlV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btlVColKey, rowIndex, false);
        }
        String realmGet$branchCode = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, false);
        }
        String realmGet$protocolV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$protocolV();
        if (realmGet$protocolV != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.protocolVColKey, rowIndex, realmGet$protocolV, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.protocolVColKey, rowIndex, false);
        }
        String realmGet$sn = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$sn();
        if (realmGet$sn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same caching and same-file shortcuts as the batch
     * insert, and the overwrite-with-null rule of the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long tableNativePtr = table.getNativePtr();
        OxySmartDeviceColumnInfo columnInfo = (OxySmartDeviceColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        long pkColumnKey = columnInfo.nameColKey;
        com.jalrelia.db.oxysmart.bean.OxySmartDevice object = null;
        while (objects.hasNext()) {
            object = (com.jalrelia.db.oxysmart.bean.OxySmartDevice) objects.next();
            // Skipping cached objects means each distinct object is written once per batch, even
            // if the iterator yields it repeatedly.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$name();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // A name seen earlier in the batch through a different object finds that row and
            // overwrites it, so the last object wins.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$hwV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$hwV();
            if (realmGet$hwV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hwVColKey, rowIndex, realmGet$hwV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hwVColKey, rowIndex, false);
            }
            String realmGet$fmV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$fmV();
            if (realmGet$fmV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fmVColKey, rowIndex, realmGet$fmV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fmVColKey, rowIndex, false);
            }
            String realmGet$btlV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$btlV();
            if (realmGet$btlV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.btlVColKey, rowIndex, realmGet$btlV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.btlVColKey, rowIndex, false);
            }
            String realmGet$branchCode = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$branchCode();
            if (realmGet$branchCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, false);
            }
            String realmGet$protocolV = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$protocolV();
            if (realmGet$protocolV != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.protocolVColKey, rowIndex, realmGet$protocolV, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.protocolVColKey, rowIndex, false);
            }
            String realmGet$sn = ((com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) object).realmGet$sn();
            if (realmGet$sn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snColKey, rowIndex, realmGet$sn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, capped at maxDepth. The cache maps each
     * managed object to its copy and the smallest depth at which it was reached, so repeated or
     * circular references share a single copy.
     */
    public static com.jalrelia.db.oxysmart.bean.OxySmartDevice createDetachedCopy(com.jalrelia.db.oxysmart.bean.OxySmartDevice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or with no object, the result is null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.jalrelia.db.oxysmart.bean.OxySmartDevice unmanagedObject;
        // On the first visit a fresh unmanaged object is cached with the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.jalrelia.db.oxysmart.bean.OxySmartDevice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 2 and seen again at depth 3 returns the
                // cached copy unchanged, since 3 >= 2.
                return (com.jalrelia.db.oxysmart.bean.OxySmartDevice) cachedObject.object;
            }
            // Reached when the object now appears at a shallower depth, say 1 after 2: the same
            // copy is refilled and its recorded depth lowered to 1.
            unmanagedObject = (com.jalrelia.db.oxysmart.bean.OxySmartDevice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface unmanagedCopy = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface realmSource = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All seven fields are strings, so the copy is a flat value copy made through the model's
        // own setters, including name.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$hwV(realmSource.realmGet$hwV());
        unmanagedCopy.realmSet$fmV(realmSource.realmGet$fmV());
        unmanagedCopy.realmSet$btlV(realmSource.realmGet$btlV());
        unmanagedCopy.realmSet$branchCode(realmSource.realmGet$branchCode());
        unmanagedCopy.realmSet$protocolV(realmSource.realmGet$protocolV());
        unmanagedCopy.realmSet$sn(realmSource.realmGet$sn());

        return unmanagedObject;
    }

    /**
     * Writes all seven values from newObject onto the existing managed row behind realmObject and
     * returns realmObject, not the source. The name is passed too; the target row was found by
     * that name in copyOrUpdate.
     */
    static com.jalrelia.db.oxysmart.bean.OxySmartDevice update(Realm realm, OxySmartDeviceColumnInfo columnInfo, com.jalrelia.db.oxysmart.bean.OxySmartDevice realmObject, com.jalrelia.db.oxysmart.bean.OxySmartDevice newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface realmObjectTarget = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) realmObject;
        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface realmObjectSource = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxyInterface) newObject;
        Table table = realm.getTable(com.jalrelia.db.oxysmart.bean.OxySmartDevice.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Every column is placed in the builder, so null source values reach the builder as well.
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.hwVColKey, realmObjectSource.realmGet$hwV());
        builder.addString(columnInfo.fmVColKey, realmObjectSource.realmGet$fmV());
        builder.addString(columnInfo.btlVColKey, realmObjectSource.realmGet$btlV());
        builder.addString(columnInfo.branchCodeColKey, realmObjectSource.realmGet$branchCode());
        builder.addString(columnInfo.protocolVColKey, realmObjectSource.realmGet$protocolV());
        builder.addString(columnInfo.snColKey, realmObjectSource.realmGet$sn());
        // Applies the collected values to the existing object that matches the primary key instead
        // of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Renders every column as {field:value} in schema order, for example OxySmartDevice =
     * proxy[{name:A},{hwV:null},...], with null values shown as the text null.
     */
    @Override
    public String toString() {
        // Checked first so an invalid object returns fixed text instead of calling the getters,
        // which check the realm and read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OxySmartDevice = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hwV:");
        stringBuilder.append(realmGet$hwV() != null ? realmGet$hwV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fmV:");
        stringBuilder.append(realmGet$fmV() != null ? realmGet$fmV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btlV:");
        stringBuilder.append(realmGet$btlV() != null ? realmGet$btlV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branchCode:");
        stringBuilder.append(realmGet$branchCode() != null ? realmGet$branchCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protocolV:");
        stringBuilder.append(realmGet$protocolV() != null ? realmGet$protocolV() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sn:");
        stringBuilder.append(realmGet$sn() != null ? realmGet$sn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the file path, table name and object key, the same identity parts that equals
     * compares, so any two equal proxies get the same hash. The frozen state and version are left
     * out.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // Standard 17/31 combining; a null path or table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; for example, key 5 gives 5, since
        // its upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of this exact class and refer to the same object key
     * in the same table of the same file, at the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an unmanaged OxySmartDevice is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy aOxySmartDevice = (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy)o;

        BaseRealm otherRealm = aOxySmartDevice.proxyState.getRealm$realm();
        BaseRealm currentRealm = proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row are not equal.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions are compared too, so two frozen snapshots of one row taken at different
        // versions are not equal.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOxySmartDevice.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same file, table and version with different object keys means different
        // rows.
        if (proxyState.getRow$realm().getObjectKey() != aOxySmartDevice.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
