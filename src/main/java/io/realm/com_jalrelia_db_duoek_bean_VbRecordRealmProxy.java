/*
 * Maps the VbRecord model onto a Realm table with seven columns: a required integer primary key
 * id, a nullable fileName string, single-object links to DeviceInfo, VbHrRecord and VbEcgRecord,
 * and two required integers, recordType and status. Each proxy instance is bound to one row
 * through a ProxyState and a VbRecordColumnInfo, which realm$injectObjectContext reads from the
 * shared object context. That context must be set just before the proxy is constructed and cleared
 * afterwards. The accessors check that the Realm is still valid, then read or write that row
 * directly. The static helpers import JSON, copy or update unmanaged object graphs, insert rows
 * through native table calls without building proxies, and make unmanaged detached copies; the
 * copying, inserting and detaching ones pass an identity map through their recursion so an object
 * reached twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.VbEcgRecord;
import com.jalrelia.db.duoek.bean.VbHrRecord;
import com.jalrelia.db.duoek.bean.VbRecord;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_jalrelia_db_duoek_bean_VbRecordRealmProxy extends VbRecord
    implements
        RealmObjectProxy,
        com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Holds the column key of each VbRecord property, looked up by name once from the schema, so
     * the accessors and insert helpers address columns by key instead of by name on every call.
     */
    static final class VbRecordColumnInfo extends ColumnInfo {
        long idColKey;
        long fileNameColKey;
        long deviceInfoColKey;
        long hrRecordColKey;
        long ecgRecordColKey;
        long recordTypeColKey;
        long statusColKey;

        VbRecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 is the number of columns this info tracks and matches the property count given
            // to the schema builder in createExpectedObjectSchemaInfo; adding a property means
            // raising both and adding its key here, in copy and in every helper below.
            super(7);
            // The class name looked up here must equal the name registered by the schema builder
            // and ClassNameHelper.INTERNAL_CLASS_NAME, or no object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VbRecord");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.fileNameColKey = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.deviceInfoColKey = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.hrRecordColKey = addColumnDetails("hrRecord", "hrRecord", objectSchemaInfo);
            this.ecgRecordColKey = addColumnDetails("ecgRecord", "ecgRecord", objectSchemaInfo);
            this.recordTypeColKey = addColumnDetails("recordType", "recordType", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass records mutability, then
         * copy(src, this) transfers the seven keys.
         */
        VbRecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VbRecordColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VbRecordColumnInfo src = (VbRecordColumnInfo) rawSrc;
            final VbRecordColumnInfo dst = (VbRecordColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fileNameColKey = src.fileNameColKey;
            dst.deviceInfoColKey = src.deviceInfoColKey;
            dst.hrRecordColKey = src.hrRecordColKey;
            dst.ecgRecordColKey = src.ecgRecordColKey;
            dst.recordTypeColKey = src.recordTypeColKey;
            dst.statusColKey = src.statusColKey;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * proxyState without a null check.
     */
    private VbRecordColumnInfo columnInfo;
    private ProxyState<VbRecord> proxyState;

    /**
     * proxyState must already be set when this body runs, by realm$injectObjectContext reading the
     * object context, which is why every place that calls new sets that context first and clears
     * it afterwards.
     */
    com_jalrelia_db_duoek_bean_VbRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once per instance, so a second call cannot rebind the proxy
        // to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info, default-value flag and excluded fields that the
        // creating method stored just before calling new.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbRecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VbRecord>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made while the object is still
        // under construction are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$id() {
        // Every getter starts with checkIfValid so use of a closed or invalid Realm fails here,
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        // While under construction any id value is dropped, because the row's key was already
        // fixed by whoever created the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished any call throws, even one passing the row's current id.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileNameColKey);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as in newProxyInstance, the value is dropped and the
            // row keeps what its creator wrote.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The trailing true on setNull and setString marks these writes as default values,
            // unlike the plain row writes used after construction.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.fileNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.fileNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // fileName is a nullable column, so null is stored as a real null and read back as null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fileNameColKey, value);
        }
    }

    @Override
    public DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is tested first so getLink is only called on a link that holds a row key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.deviceInfoColKey)) {
            return null;
        }
        // Builds a new proxy for the linked row on each call, with defaults not accepted and no
        // excluded fields, so two reads give distinct objects that compare equal only through
        // equals.
        return proxyState.getRealm$realm().get(DeviceInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceInfoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        // The cast to Realm is needed for copyToRealmOrUpdate in the construction branch below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists a link here when its JSON carries that key, so a
            // value set during construction is dropped and the JSON value is the only one written.
            if (proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }
            // An unmanaged value is replaced by its managed copy before linking, so the link
            // always stores the key of a row in this Realm.
            if (value != null) {
                boolean isManagedObject = RealmObject.isManaged(value);
                if (!isManagedObject) {
                    // Unmanaged objects are copied into the Realm first.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoColKey);
                return;
            }
            // checkValidObject runs before the target's row key is read, so a value it does not
            // accept never reaches setLink.
            proxyState.checkValidObject(value);
            // Stores the target row's object key in the link column, marked as a default value
            // like the other writes made during construction.
            row.getTable().setLink(columnInfo.deviceInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Setting null only clears the link; the DeviceInfo row it pointed at is left in its
        // table.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deviceInfoColKey);
            return;
        }
        // Unlike the construction branch, an unmanaged value is not copied here; it goes to
        // checkValidObject as it is, and the cast to RealmObjectProxy below expects a managed
        // object.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public VbHrRecord realmGet$hrRecord() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link test as deviceInfo, so getLink is only reached when the hrRecord link
        // holds a row key.
        if (proxyState.getRow$realm().isNullLink(columnInfo.hrRecordColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VbHrRecord.class, proxyState.getRow$realm().getLink(columnInfo.hrRecordColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$hrRecord(VbHrRecord value) {
        // Same flow as realmSet$deviceInfo: during construction the value is filtered by the
        // default flag and exclusion list and copied in if unmanaged; afterwards it is only
        // validated and linked.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the hrRecord JSON key is present, so the JSON-built value is written
            // instead of any value set during construction.
            if (proxyState.getExcludeFields$realm().contains("hrRecord")) {
                return;
            }
            if (value != null) {
                boolean isManagedObject = RealmObject.isManaged(value);
                if (!isManagedObject) {
                    // Unmanaged objects are copied into the Realm first.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.hrRecordColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.hrRecordColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing the hrRecord link leaves the VbHrRecord row in place.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.hrRecordColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.hrRecordColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public VbEcgRecord realmGet$ecgRecord() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link test for the ecgRecord column before the linked proxy is built.
        if (proxyState.getRow$realm().isNullLink(columnInfo.ecgRecordColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(VbEcgRecord.class, proxyState.getRow$realm().getLink(columnInfo.ecgRecordColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$ecgRecord(VbEcgRecord value) {
        // Mirrors the deviceInfo setter for the VbEcgRecord link, with the same construction and
        // managed branches.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the ecgRecord JSON key is present, as with the other two links.
            if (proxyState.getExcludeFields$realm().contains("ecgRecord")) {
                return;
            }
            if (value != null) {
                boolean isManagedObject = RealmObject.isManaged(value);
                if (!isManagedObject) {
                    // Unmanaged objects are copied into the Realm first.
                    value = realm.copyToRealmOrUpdate(value);
                }
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ecgRecordColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.ecgRecordColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing the ecgRecord link leaves the VbEcgRecord row in place.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ecgRecordColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.ecgRecordColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public int realmGet$recordType() {
        proxyState.getRealm$realm().checkIfValid();
        // recordType lives in a 64-bit integer column and is narrowed to int on read; the setter
        // widens the int on write.
        return (int) proxyState.getRow$realm().getLong(columnInfo.recordTypeColKey);
    }

    @Override
    public void realmSet$recordType(int value) {
        if (proxyState.isUnderConstruction()) {
            // Same default-value rule as fileName: recordType writes made during construction are
            // kept only when defaults are accepted.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.recordTypeColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recordTypeColKey, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // status is stored like recordType, as a 64-bit column narrowed to int on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            // Same default-value rule for status during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.statusColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
    }

    /**
     * Describes the table this proxy expects: seven persisted properties and no computed ones, in
     * the same order as the keys in VbRecordColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VbRecord", false, 7, 0);
        // The three flags mark id as the primary key, not separately indexed, and required, so it
        // can never be null.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // fileName is the only scalar column that is not required, matching the null handling in
        // its setter and in insertOrUpdate.
        builder.addPersistedProperty(NO_ALIAS, "fileName", RealmFieldType.STRING, false, false, false);
        // Object links take the target class name instead of the three flags; each link can be
        // empty.
        builder.addPersistedLinkProperty(NO_ALIAS, "deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedLinkProperty(NO_ALIAS, "hrRecord", RealmFieldType.OBJECT, "VbHrRecord");
        builder.addPersistedLinkProperty(NO_ALIAS, "ecgRecord", RealmFieldType.OBJECT, "VbEcgRecord");
        // recordType and status are required integers, so JSON null for either is rejected by both
        // JSON readers.
        builder.addPersistedProperty(NO_ALIAS, "recordType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "status", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from a live schema, resolving each key by property name.
     */
    public static VbRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "VbRecord";
    }

    /**
     * Exposes the table's internal class name as a constant, the same string used in the schema
     * builder and column lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VbRecord";
    }

    /**
     * Imports one JSON object, either onto the existing row with the same id when update is true
     * or into a new row, and returns a managed proxy; nested link objects are imported recursively
     * with the same update flag.
     */
    public static VbRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three link fields that can be added to the exclusion list.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_jalrelia_db_duoek_bean_VbRecordRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VbRecord.class);
            long pkColumnKey = ((VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so with no id or a null id the
            // lookup is skipped and the new-object branch below handles it.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds a proxy to the found row with defaults not accepted, so nothing set
                    // during construction overwrites stored values; the finally block clears the
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VbRecord.class), false, Collections.<String> emptyList());
                    obj = new com_jalrelia_db_duoek_bean_VbRecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A link key is excluded when present even if its value is null; the null is then
            // written explicitly by the setter further down.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("hrRecord")) {
                excludeFields.add("hrRecord");
            }
            if (json.has("ecgRecord")) {
                excludeFields.add("ecgRecord");
            }
            // Example: {"fileName":"a"} with update true skips the lookup, has no id key and ends
            // in the exception below; {"id":null} creates a row whose key is null.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts defaults, so values set during construction are
                    // written except for the excluded link fields.
                    obj = (io.realm.com_jalrelia_db_duoek_bean_VbRecordRealmProxy) realm.createObjectInternal(VbRecord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_VbRecordRealmProxy) realm.createObjectInternal(VbRecord.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here fields are applied only for keys present in the JSON; absent keys leave the
        // found row's current values or the new row's initial values untouched.
        final com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) obj;
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                objProxy.realmSet$fileName(null);
            } else {
                objProxy.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                objProxy.realmSet$deviceInfo(null);
            } else {
                // The nested DeviceInfo object is imported first and returns a managed object, so
                // the setter links it without copying.
                DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("hrRecord")) {
            if (json.isNull("hrRecord")) {
                objProxy.realmSet$hrRecord(null);
            } else {
                // Same nested import for hrRecord, using the VbHrRecord proxy with the same update
                // flag.
                VbHrRecord hrRecordObj = com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hrRecord"), update);
                objProxy.realmSet$hrRecord(hrRecordObj);
            }
        }
        if (json.has("ecgRecord")) {
            if (json.isNull("ecgRecord")) {
                objProxy.realmSet$ecgRecord(null);
            } else {
                // Same nested import for ecgRecord, using the VbEcgRecord proxy.
                VbEcgRecord ecgRecordObj = com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("ecgRecord"), update);
                objProxy.realmSet$ecgRecord(ecgRecordObj);
            }
        }
        if (json.has("recordType")) {
            if (json.isNull("recordType")) {
                // A null for a required integer throws after the fields before it have already
                // been written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordType' to null.");
            } else {
                objProxy.realmSet$recordType((int) json.getInt("recordType"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged VbRecord, then hands the whole graph
     * to copyToRealmOrUpdate, so a row already holding the same id is overwritten.
     */
    public static VbRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain VbRecord, not a proxy, so the setters below go to the model class itself
        // and nothing touches the Realm until the final copy.
        final VbRecord obj = new VbRecord();
        final com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        // Keys are accepted in any order; foundPrimaryKey records whether id was seen anywhere in
        // the object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed and then rejected, because the primary key is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                foundPrimaryKey = true;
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
                    // The nested reader consumes the whole DeviceInfo object, leaving the reader
                    // on the next key of this object.
                    DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("hrRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hrRecord(null);
                } else {
                    // Same nested stream read for the hrRecord object.
                    VbHrRecord hrRecordObj = com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$hrRecord(hrRecordObj);
                }
            } else if (name.equals("ecgRecord")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ecgRecord(null);
                } else {
                    // Same nested stream read for the ecgRecord object.
                    VbEcgRecord ecgRecordObj = com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$ecgRecord(ecgRecordObj);
                }
            } else if (name.equals("recordType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordType' to null.");
                } else {
                    objProxy.realmSet$recordType((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the closing brace, so a missing id is reported after the entire
        // object has been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy with defaults not accepted and no excluded fields; used
     * by copy once the row has been created.
     */
    static com_jalrelia_db_duoek_bean_VbRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VbRecord.class), false, Collections.<String> emptyList());
        com_jalrelia_db_duoek_bean_VbRecordRealmProxy obj = new com_jalrelia_db_duoek_bean_VbRecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VbRecord for object: the object itself if it is already a live object of
     * this Realm, an earlier result from cache, the existing row updated when update is true and
     * the id is found, or otherwise a new copy.
     */
    public static VbRecord copyOrUpdate(Realm realm, VbRecordColumnInfo columnInfo, VbRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or used to update, even when
        // they come from a Realm at the same path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object owned by a Realm on another thread is rejected before its fields
                // are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives in this Realm, so it is
                // returned unchanged; a different path falls through to copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already handled earlier in the same copy, which keeps shared
        // or circular references to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VbRecord) cachedRealmObject;
        }

        VbRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VbRecord.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks up the row by the source's id; with update false this lookup is skipped and a
            // new row is always created.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_jalrelia_db_duoek_bean_VbRecordRealmProxy();
                    // The proxy is cached before update runs, so a link cycle leading back to this
                    // object resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and id 42 missing gives canUpdate false, so copy runs but still
        // passes update true, and the linked objects may still update their own existing rows.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged VbRecord and returns its proxy, copying linked objects
     * through their own copyOrUpdate or the cache.
     */
    public static VbRecord copy(Realm realm, VbRecordColumnInfo columnInfo, VbRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VbRecord) cachedRealmObject;
        }

        final com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(VbRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        // A null fileName is added as null; the builder writes all scalar columns when the row is
        // created.
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());
        builder.addInteger(columnInfo.recordTypeColKey, realmObjectSource.realmGet$recordType());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_jalrelia_db_duoek_bean_VbRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DeviceInfo deviceInfo = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfo == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A linked object already handled in this copy reuses its managed result instead of
            // being copied again.
            DeviceInfo cachedderviceInfo = (DeviceInfo) cache.get(deviceInfo);
            if (cachedderviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedderviceInfo);
            } else {
                // The update flag passed in is forwarded, so the linked DeviceInfo follows the
                // same insert-or-update choice as this record.
                realmObjectCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), deviceInfo, update, cache, flags));
            }
        }

        VbHrRecord hrRecord = realmObjectSource.realmGet$hrRecord();
        if (hrRecord == null) {
            realmObjectCopy.realmSet$hrRecord(null);
        } else {
            VbHrRecord cachedhrRecord = (VbHrRecord) cache.get(hrRecord);
            if (cachedhrRecord != null) {
                realmObjectCopy.realmSet$hrRecord(cachedhrRecord);
            } else {
                // Same forwarding of the update flag for the linked VbHrRecord.
                realmObjectCopy.realmSet$hrRecord(com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.VbHrRecordColumnInfo) realm.getSchema().getColumnInfo(VbHrRecord.class), hrRecord, update, cache, flags));
            }
        }

        VbEcgRecord ecgRecord = realmObjectSource.realmGet$ecgRecord();
        if (ecgRecord == null) {
            realmObjectCopy.realmSet$ecgRecord(null);
        } else {
            VbEcgRecord cachedecgRecord = (VbEcgRecord) cache.get(ecgRecord);
            if (cachedecgRecord != null) {
                realmObjectCopy.realmSet$ecgRecord(cachedecgRecord);
            } else {
                // Same forwarding of the update flag for the linked VbEcgRecord.
                realmObjectCopy.realmSet$ecgRecord(com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class), ecgRecord, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one VbRecord and its links straight through native table calls, without building
     * proxies, and returns the object key of its row.
     */
    public static long insert(Realm realm, VbRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A live object of this same Realm already has a row, so its key is returned and
            // nothing is written.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the id column for the record's id; a match means a row with this key
            // already exists.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
        } else {
            // Plain insert never reuses a row: two distinct objects with id 7 make the second one
            // throw here.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are written, so a nested insert that reaches this object
        // again finds its key instead of adding a second row.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$fileName();
        // A null fileName is left unwritten, since the row was just created and holds no earlier
        // value.
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo deviceInfo = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfo != null) {
            // A linked object already inserted in this call reuses its cached key; otherwise it is
            // inserted first to obtain one.
            Long cachedevInfoIndex = cache.get(deviceInfo);
            if (cachedevInfoIndex == null) {
                cachedevInfoIndex = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfo, cache);
            }
            // A null deviceInfo is not touched, leaving the new row's link empty.
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedevInfoIndex, false);
        }

        VbHrRecord hrRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$hrRecord();
        if (hrRecord != null) {
            Long cachehrRecordIndex = cache.get(hrRecord);
            if (cachehrRecordIndex == null) {
                cachehrRecordIndex = com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insert(realm, hrRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordColKey, rowIndex, cachehrRecordIndex, false);
        }

        VbEcgRecord ecgRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$ecgRecord();
        if (ecgRecord != null) {
            Long cacheecgRecordIndex = cache.get(ecgRecord);
            if (cacheecgRecordIndex == null) {
                cacheecgRecordIndex = com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insert(realm, ecgRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordColKey, rowIndex, cacheecgRecordIndex, false);
        }

        // The two required integers are always written, whatever their values.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$recordType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Inserts every VbRecord from the iterator with the same rules as the single-object insert,
     * reusing the table handle, native pointer and column info fetched once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        VbRecord object = null;
        while (objects.hasNext()) {
            object = (VbRecord) objects.next();
            // An object already in the cache, for example one listed twice or reached earlier
            // through a link, is skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object of this Realm is only recorded with its existing key, so later
                    // links to it resolve without writing.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single insert, an id already present in the table throws instead of
                // overwriting that row.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            }
            DeviceInfo deviceInfo = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfo != null) {
                Long cachedevInfoIndex = cache.get(deviceInfo);
                if (cachedevInfoIndex == null) {
                    cachedevInfoIndex = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfo, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedevInfoIndex, false);
            }
            VbHrRecord hrRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$hrRecord();
            if (hrRecord != null) {
                Long cachehrRecordIndex = cache.get(hrRecord);
                if (cachehrRecordIndex == null) {
                    cachehrRecordIndex = com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insert(realm, hrRecord, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordColKey, rowIndex, cachehrRecordIndex, false);
            }
            VbEcgRecord ecgRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$ecgRecord();
            if (ecgRecord != null) {
                Long cacheecgRecordIndex = cache.get(ecgRecord);
                if (cacheecgRecordIndex == null) {
                    cacheecgRecordIndex = com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insert(realm, ecgRecord, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordColKey, rowIndex, cacheecgRecordIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$recordType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$status(), false);
        }
    }

    /**
     * Like insert, but a row whose id already exists is reused and fully overwritten instead of
     * causing an error.
     */
    public static long insertOrUpdate(Realm realm, VbRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
        }
        // No error on a match: the found row is reused and every column below is rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        } else {
            // Null is written explicitly here because a reused row may still hold an older
            // fileName.
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
        }

        DeviceInfo deviceInfo = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfo != null) {
            Long cachedevInfoIndex = cache.get(deviceInfo);
            if (cachedevInfoIndex == null) {
                // Nested objects also go through insertOrUpdate, so existing linked rows are
                // overwritten the same way.
                cachedevInfoIndex = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedevInfoIndex, false);
        } else {
            // An empty link is written as well, clearing any link an existing row had before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
        }

        VbHrRecord hrRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$hrRecord();
        if (hrRecord != null) {
            Long cachehrRecordIndex = cache.get(hrRecord);
            if (cachehrRecordIndex == null) {
                cachehrRecordIndex = com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insertOrUpdate(realm, hrRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordColKey, rowIndex, cachehrRecordIndex, false);
        } else {
            // Same explicit clearing for the hrRecord link of a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hrRecordColKey, rowIndex);
        }

        VbEcgRecord ecgRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$ecgRecord();
        if (ecgRecord != null) {
            Long cacheecgRecordIndex = cache.get(ecgRecord);
            if (cacheecgRecordIndex == null) {
                cacheecgRecordIndex = com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insertOrUpdate(realm, ecgRecord, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordColKey, rowIndex, cacheecgRecordIndex, false);
        } else {
            // Same explicit clearing for the ecgRecord link of a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ecgRecordColKey, rowIndex);
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$recordType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$status(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert and the same
     * explicit writing of nulls and cleared links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VbRecord.class);
        long tableNativePtr = table.getNativePtr();
        VbRecordColumnInfo columnInfo = (VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class);
        long pkColumnKey = columnInfo.idColKey;
        VbRecord object = null;
        while (objects.hasNext()) {
            object = (VbRecord) objects.next();
            // Objects already cached are skipped, so an object listed twice is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only a missing id creates a row; a found row is reused without error.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            } else {
                // Reused rows get null written so no stale fileName survives.
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
            }
            DeviceInfo deviceInfo = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfo != null) {
                Long cachedevInfoIndex = cache.get(deviceInfo);
                if (cachedevInfoIndex == null) {
                    cachedevInfoIndex = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfo, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedevInfoIndex, false);
            } else {
                // Reused rows get their deviceInfo link cleared when the source has none.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
            }
            VbHrRecord hrRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$hrRecord();
            if (hrRecord != null) {
                Long cachehrRecordIndex = cache.get(hrRecord);
                if (cachehrRecordIndex == null) {
                    cachehrRecordIndex = com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insertOrUpdate(realm, hrRecord, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.hrRecordColKey, rowIndex, cachehrRecordIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.hrRecordColKey, rowIndex);
            }
            VbEcgRecord ecgRecord = ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$ecgRecord();
            if (ecgRecord != null) {
                Long cacheecgRecordIndex = cache.get(ecgRecord);
                if (cacheecgRecordIndex == null) {
                    cacheecgRecordIndex = com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insertOrUpdate(realm, ecgRecord, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ecgRecordColKey, rowIndex, cacheecgRecordIndex, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ecgRecordColKey, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$recordType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) object).realmGet$status(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed VbRecord, following links down to maxDepth; cache maps
     * each managed object to its copy and the shallowest depth at which it was filled.
     */
    public static VbRecord createDetachedCopy(VbRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit a link becomes null: with maxDepth 0 the record is copied at depth
        // 0 and each child call gets depth 1, which returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VbRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VbRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // An object already copied at the same or a shallower depth is reused as it is, which
            // also stops cycles.
            if (currentDepth >= cachedObject.minDepth) {
                return (VbRecord) cachedObject.object;
            }
            // Reached now at a shallower depth, the earlier copy is filled again so its links may
            // go one level deeper than before.
            unmanagedObject = (VbRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());

        // Deep copy of deviceInfo
        DeviceInfo deviceInfo = realmSource.realmGet$deviceInfo();
        // Each link is copied one level deeper, sharing the cache so objects reached twice map to
        // one copy.
        unmanagedCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy(deviceInfo, currentDepth + 1, maxDepth, cache));
        // Deep copy of hrRecord
        unmanagedCopy.realmSet$hrRecord(com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createDetachedCopy(realmSource.realmGet$hrRecord(), currentDepth + 1, maxDepth, cache));
        // Deep copy of ecgRecord
        unmanagedCopy.realmSet$ecgRecord(com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createDetachedCopy(realmSource.realmGet$ecgRecord(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$recordType(realmSource.realmGet$recordType());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject; linked objects are always copied or updated with update true.
     */
    static VbRecord update(Realm realm, VbRecordColumnInfo columnInfo, VbRecord realmObject, VbRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(VbRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is written again with the same value, since the row was found by this id.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());

        DeviceInfo deviceInfo = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfo == null) {
            // Null links are added as null, so a link the row held before is cleared.
            builder.addNull(columnInfo.deviceInfoColKey);
        } else {
            DeviceInfo cachedderviceInfo = (DeviceInfo) cache.get(deviceInfo);
            if (cachedderviceInfo != null) {
                builder.addObject(columnInfo.deviceInfoColKey, cachedderviceInfo);
            } else {
                // Linked DeviceInfo goes through copyOrUpdate with update forced to true, whatever
                // update flag the caller of copyOrUpdate passed.
                builder.addObject(columnInfo.deviceInfoColKey, com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), deviceInfo, true, cache, flags));
            }
        }

        VbHrRecord hrRecord = realmObjectSource.realmGet$hrRecord();
        if (hrRecord == null) {
            // A null hrRecord clears the row's link.
            builder.addNull(columnInfo.hrRecordColKey);
        } else {
            VbHrRecord cachedhrRecord = (VbHrRecord) cache.get(hrRecord);
            if (cachedhrRecord != null) {
                builder.addObject(columnInfo.hrRecordColKey, cachedhrRecord);
            } else {
                builder.addObject(columnInfo.hrRecordColKey, com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.VbHrRecordColumnInfo) realm.getSchema().getColumnInfo(VbHrRecord.class), hrRecord, true, cache, flags));
            }
        }

        VbEcgRecord ecgRecord = realmObjectSource.realmGet$ecgRecord();
        if (ecgRecord == null) {
            // A null ecgRecord clears the row's link.
            builder.addNull(columnInfo.ecgRecordColKey);
        } else {
            VbEcgRecord cachedecgRecord = (VbEcgRecord) cache.get(ecgRecord);
            if (cachedecgRecord != null) {
                builder.addObject(columnInfo.ecgRecordColKey, cachedecgRecord);
            } else {
                builder.addObject(columnInfo.ecgRecordColKey, com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class), ecgRecord, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.recordTypeColKey, realmObjectSource.realmGet$recordType());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());

        // Writes the collected values onto the existing row with this primary key, instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or one from a closed Realm prints this text instead of reading its
        // columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbRecord = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Links show only the target class name or null, never the linked object's fields, so
        // printing does not walk the object graph.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hrRecord:");
        stringBuilder.append(realmGet$hrRecord() != null ? "VbHrRecord" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ecgRecord:");
        stringBuilder.append(realmGet$ecgRecord() != null ? "VbEcgRecord" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordType:");
        stringBuilder.append(realmGet$recordType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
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
        // Built from Realm path, table name and object key, the same properties equals compares,
        // so equal proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Example: with null path and table name and key 5 the steps give 527, then 16337, then
        // 506447 plus 5, which is 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 4294967298 gives 4294967298 xor 1, which is
        // 4294967299, cast to int as 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of this exact class can be equal, so a plain unmanaged VbRecord never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_duoek_bean_VbRecordRealmProxy aVbRecord = (com_jalrelia_db_duoek_bean_VbRecordRealmProxy)o;

        BaseRealm otherRealm = aVbRecord.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // Proxies from a frozen and a live Realm, or from two different versions, are unequal even
        // when they point at the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVbRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last, the object keys must match; same path, state, version, table and key mean the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aVbRecord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
