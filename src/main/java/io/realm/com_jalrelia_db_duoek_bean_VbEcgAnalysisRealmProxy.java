/*
 * Binds the VbEcgAnalysis model to a Realm table, so each instance is a proxy over one stored row.
 * The proxy reads and writes the id, result, deviceInfo link and resultRealmList list columns
 * through that row instead of Java fields. The nested column-info class resolves column keys from
 * the schema once, and every accessor uses those keys. Static helpers move data in four ways: in
 * from JSON objects or streams, in from unmanaged objects by copy or update, in by bulk native
 * insert, and back out to unmanaged detached copies. Instances take their realm, row and column
 * info from a per-thread object context, which callers fill just before the constructor runs and
 * clear afterward; a shared identity cache keeps each source object mapped to a single target.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass that replaces the bean's field storage with row access; proxyState must be
 * injected before any accessor runs, and each getter first checks that the owning realm is still
 * usable.
 */
@SuppressWarnings("all")
public  class com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy extends com.jalrelia.db.duoek.bean.VbEcgAnalysis
    implements RealmObjectProxy, com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface {

    /**
     * Holds the column keys for the four persisted properties of the VbEcgAnalysis table, looked
     * up by name in the schema; accessors and the static helpers read keys from here instead of
     * resolving names on each call.
     */
    static final class VbEcgAnalysisColumnInfo extends ColumnInfo {
        long idColKey;
        long deviceInfoColKey;
        long resultColKey;
        long resultRealmListColKey;

        VbEcgAnalysisColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns this info tracks and matches the four
            // addColumnDetails calls below; adding a property means raising it together with a new
            // call.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VbEcgAnalysis");
            // Each call records the key for a property under the same public and internal name;
            // the returned key is what the Row and Table calls in this class take.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.deviceInfoColKey = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.resultRealmListColKey = addColumnDetails("resultRealmList", "resultRealmList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base records the mutability flag, and
         * copy(src, this) then fills the four key fields.
         */
        VbEcgAnalysisColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VbEcgAnalysisColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this class or these casts throw ClassCastException; a new
            // column needs its own assignment here or copies would keep a stale key.
            final VbEcgAnalysisColumnInfo src = (VbEcgAnalysisColumnInfo) rawSrc;
            final VbEcgAnalysisColumnInfo dst = (VbEcgAnalysisColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.deviceInfoColKey = src.deviceInfoColKey;
            dst.resultColKey = src.resultColKey;
            dst.resultRealmListColKey = src.resultRealmListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, from the thread's object context, and used by every
     * accessor to find its column.
     */
    private VbEcgAnalysisColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it carries the realm, row, default-value flag and
     * excluded field names that the accessors consult.
     */
    private ProxyState<com.jalrelia.db.duoek.bean.VbEcgAnalysis> proxyState;
    /**
     * Lazily built list wrapper returned by realmGet$resultRealmList, so repeated reads share one
     * RealmList over the same native list.
     */
    private RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListRealmList;

    com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy() {
        // proxyState must already be non-null here, or this line throws NullPointerException;
        // realm$injectObjectContext is what sets it. Marking construction finished ends the window
        // in which setters apply the default-value rules.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of
     * BaseRealm.objectContext, a per-thread slot the static helpers fill just before constructing
     * a proxy and clear right after.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early so a second call never replaces state that is already bound.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VbEcgAnalysisColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.jalrelia.db.duoek.bean.VbEcgAnalysis>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the id column of the bound row; checkIfValid runs first so a closed or unusable
        // realm throws instead of reading native memory.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    public void realmSet$id(long value) {
        // Writes during construction are ignored because the key was already fixed when the row
        // was created; after construction every call throws, so the id can only be chosen at row
        // creation.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public com.jalrelia.db.duoek.bean.DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deviceInfoColKey)) {
            return null;
        }
        // Resolves the stored object key to a DeviceInfo proxy in the same realm, passing false
        // and an empty list so that proxy accepts no default values and excludes no fields.
        return proxyState.getRealm$realm().get(com.jalrelia.db.duoek.bean.DeviceInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceInfoColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$deviceInfo(com.jalrelia.db.duoek.bean.DeviceInfo value) {
        // Two paths: during construction the write happens only if defaults are accepted and the
        // field is not excluded, with unmanaged values copied into the realm first; afterward it
        // writes straight to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }
            // An unmanaged DeviceInfo has no row key to link to, so it is stored via
            // copyToRealmOrUpdate and the returned managed copy is linked instead.
            if (value != null) {
                @SuppressWarnings("cast")
                com.jalrelia.db.duoek.bean.DeviceInfo obj = (com.jalrelia.db.duoek.bean.DeviceInfo) value;
                if (RealmObject.isManaged(obj)) {
                    value = obj;
                } else {
                    Realm realm = (Realm) proxyState.getRealm$realm();
                    value = realm.copyToRealmOrUpdate(value);
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The link is set through the table with the trailing true, marking it as a
            // default-value write made while the object is under construction.
            row.getTable().setLink(columnInfo.deviceInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Outside construction the value is not copied, so it must already be a managed object;
        // null clears the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deviceInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // The link stores only the target's object key, read from the target proxy's own row.
        proxyState.getRow$realm().setLink(columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @SuppressWarnings("cast")
    public int realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resultColKey);
    }

    public void realmSet$result(int value) {
        // During construction the value is written with the default flag only when defaults are
        // accepted; otherwise it is dropped and the column keeps what row creation gave it.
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
     * Builds the wrapper on the first call and caches it; later calls return the same instance,
     * though the realm check still runs each time.
     */
    public RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> realmGet$resultRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resultRealmListRealmList != null) {
            return resultRealmListRealmList;
        } else {
            // getModelList gives the native list for this row's column; the RealmList wraps it, so
            // edits through the wrapper write straight to the database.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resultRealmListColKey);
            resultRealmListRealmList = new RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult>(com.jalrelia.db.duoek.bean.VbEcgItemResult.class, osList, proxyState.getRealm$realm());
            return resultRealmListRealmList;
        }
    }

    /**
     * Replaces the whole list contents. During construction the write is skipped when defaults are
     * refused or the field is excluded, and otherwise unmanaged items are copied into the realm
     * first. The construction branch does not return: it falls through to the ordinary write below
     * with the converted list.
     */
    public void realmSet$resultRealmList(RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("resultRealmList")) {
                return;
            }
            // Builds a new list so the caller's unmanaged list is left unchanged; null and
            // already-managed items are kept as they are, and others are replaced by their managed
            // copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> original = value;
                value = new RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult>();
                for (com.jalrelia.db.duoek.bean.VbEcgItemResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The native list is fetched fresh on every set, independent of the cached wrapper used by
        // the getter.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resultRealmListColKey);
        int objects = (value == null) ? 0 : value.size();
        // When the new list has the same length as the stored one, each slot is overwritten in
        // place; for example, stored 3 and new 3 gives setRow for indexes 0, 1 and 2. Any other
        // length, or null, clears the stored list and appends; for example, stored 3 and new 2
        // gives removeAll and then two addRow calls.
        if(value!=null && value.size() == osList.size())
        {
            for(int i = 0; i < objects; ++i)
            {
                @SuppressWarnings("cast")
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
        else
        {
            osList.removeAll();
            // A null value leaves the stored list empty; it does not remove the column.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; ++i) {
                @SuppressWarnings("cast")
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Schema description built once when the class loads; it must match the columns this proxy
     * reads.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static VbEcgAnalysisColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VbEcgAnalysisColumnInfo(schemaInfo);
    }

    /**
     * Same class name that the column info looks up and the schema builder declares.
     */
    public static String getSimpleClassName() {
        return "VbEcgAnalysis";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VbEcgAnalysis";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the VbEcgAnalysis class as not embedded, with room for four persisted and no
        // computed properties. id is the required primary key, result is a required integer,
        // deviceInfo links to DeviceInfo, and resultRealmList is a list of VbEcgItemResult.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "VbEcgAnalysis", false, 4, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedProperty(NO_ALIAS, "result", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "resultRealmList", RealmFieldType.LIST, "VbEcgItemResult");
        return builder.build();
    }

    /**
     * Builds or updates a managed VbEcgAnalysis from a JSONObject. With update true, an existing
     * row with the same id is reused; otherwise a new row is created with the JSON's id. Each
     * field present in the JSON is then written, and absent fields keep their current or default
     * values.
     */
    public static com.jalrelia.db.duoek.bean.VbEcgAnalysis createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 fits the only two fields that can be excluded here, the link and the list.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.jalrelia.db.duoek.bean.VbEcgAnalysis obj = null;
        if (update) {
            Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
            VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // An explicit null id skips the lookup, so a new row is created below.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled only while the proxy is constructed and is
                // always cleared in finally, so a failing constructor cannot leave a row bound for
                // the next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Fields the JSON will set are excluded so createObjectInternal does not first write
            // their defaults.
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("resultRealmList")) {
                excludeFields.add("resultRealmList");
            }
            // A JSON null id is passed through as a null key; an absent id is an error even when
            // update was requested.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy) realm.createObjectInternal(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy) realm.createObjectInternal(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) obj;
        if (json.has("deviceInfo")) {
            if (json.isNull("deviceInfo")) {
                objProxy.realmSet$deviceInfo(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag, so
                // their own ids decide whether rows are reused.
                com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        // An absent result is left alone, but an explicit null is rejected because the column is
        // required.
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                objProxy.realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("resultRealmList")) {
            if (json.isNull("resultRealmList")) {
                objProxy.realmSet$resultRealmList(null);
            } else {
                // Clears the stored list before appending, so the list ends with exactly the JSON
                // array's items in order; an empty array leaves it empty.
                objProxy.realmGet$resultRealmList().clear();
                JSONArray array = json.getJSONArray("resultRealmList");
                for (int i = 0; i < array.length(); i++) {
                    com.jalrelia.db.duoek.bean.VbEcgItemResult item = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resultRealmList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.jalrelia.db.duoek.bean.VbEcgAnalysis createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.jalrelia.db.duoek.bean.VbEcgAnalysis obj = new com.jalrelia.db.duoek.bean.VbEcgAnalysis();
        final com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Tracked with a flag because JSON names can arrive in any order, so the check can
                // only happen after endObject.
                foundPrimaryKey = true;
            } else if (name.equals("deviceInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceInfo(null);
                } else {
                    com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("resultRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resultRealmList(null);
                } else {
                    // A fresh unmanaged list is set first so the loop can append each parsed item
                    // through the getter; each item is read from the same reader by the
                    // VbEcgItemResult helper.
                    objProxy.realmSet$resultRealmList(new RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.jalrelia.db.duoek.bean.VbEcgItemResult item = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resultRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Nothing for this top-level object reaches the realm until the whole JSON object has been
        // read.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set with defaults refused and no
     * excluded fields, the constructor picks it up through realm$injectObjectContext, and the
     * context is then cleared.
     */
    static com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while the proxy is built
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class), false, Collections.<String>emptyList());
        io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy obj = new io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object. A live object already in a realm at the same path is
     * returned unchanged, and one from another thread's realm is rejected. Otherwise a cached copy
     * is reused, and with update true an existing row with the same id is updated; in any other
     * case a new row is copied in.
     */
    public static com.jalrelia.db.duoek.bean.VbEcgAnalysis copyOrUpdate(Realm realm, VbEcgAnalysisColumnInfo columnInfo, com.jalrelia.db.duoek.bean.VbEcgAnalysis object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path comparison, so an object from the same file but held on
            // another thread is still refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed targets for the whole copy call, so an
        // object reached twice becomes one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.jalrelia.db.duoek.bean.VbEcgAnalysis) cachedRealmObject;
        }

        com.jalrelia.db.duoek.bean.VbEcgAnalysis realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
            long pkColumnKey = columnInfo.idColKey;
            com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) object;
            Object value = objProxy.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value != null) {
                rowIndex = table.findFirstLong(pkColumnKey, objProxy.realmGet$id());
            }
            // No row with this id means there is nothing to update, so the call falls back to copy
            // and creates a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy();
                    // The proxy is cached before update runs, so references back to this object
                    // met during the update resolve to this same row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every field of the found row; copy creates a new one and passes the
        // original update flag on to nested objects.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. The scalar columns go to the builder, then the
     * row is created and cached, and only then are the link and list set. A nested object that
     * points back here therefore finds the cached copy instead of making another.
     */
    public static com.jalrelia.db.duoek.bean.VbEcgAnalysis copy(Realm realm, VbEcgAnalysisColumnInfo columnInfo, com.jalrelia.db.duoek.bean.VbEcgAnalysis newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.jalrelia.db.duoek.bean.VbEcgAnalysis) cachedRealmObject;
        }

        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) newObject;

        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());

        // Create the underlying object and cache it before setting any object/objectlist references
        io.realm.com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A DeviceInfo already copied in this call is linked directly; otherwise it is copied
            // or updated recursively with the same update flag and cache.
            com.jalrelia.db.duoek.bean.DeviceInfo cachedDeviceInfoObj = (com.jalrelia.db.duoek.bean.DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfoObj != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfoObj);
            } else {
                realmObjectCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListList = realmObjectSource.realmGet$resultRealmList();
        if (resultRealmListList != null) {
            RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListRealmList = realmObjectCopy.realmGet$resultRealmList();
            // The new row's list is cleared before filling so it ends with exactly the source
            // items, in source order.
            resultRealmListRealmList.clear();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                com.jalrelia.db.duoek.bean.VbEcgItemResult cacheresultRealmList = (com.jalrelia.db.duoek.bean.VbEcgItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListRealmList.add(cacheresultRealmList);
                } else {
                    resultRealmListRealmList.add(com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.VbEcgItemResultColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgItemResult.class), resultRealmListItem, update, cache, flags));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one unmanaged object straight to the table and returns its object key without
     * creating proxies. An object already managed by a realm at this path just returns its key. A
     * row with the same id makes the call throw, since insert never overwrites.
     */
    public static long insert(Realm realm, com.jalrelia.db.duoek.bean.VbEcgAnalysis object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long pkColumnKey = columnInfo.idColKey;
        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) object;
        Object primaryKeyValue = objProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns NO_MATCH when no row has this id, and that leads to row
            // creation below.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before links are followed, so a nested object referring back to this
        // one reuses this row instead of inserting it again.
        cache.put(object, rowIndex);

        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();
        // A null deviceInfo writes nothing, and the fresh row keeps an empty link.
        if (deviceInfoObj != null) {
            // Here the cache holds object keys, not proxies; on a miss the DeviceInfo is inserted
            // first and its returned key is linked.
            Long cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = cache.get(deviceInfoObj);
            if (cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj == null) {
                cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj, false);
        }
        // The trailing false on the native setters marks these as ordinary writes rather than
        // default values.
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, objProxy.realmGet$result(), false);

        RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListList = objProxy.realmGet$resultRealmList();
        // Items are appended in source order; an item already in the cache is linked by its cached
        // key, so the same item listed twice adds its key twice without a second insert.
        if (resultRealmListList != null) {
            OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
            for (com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem : resultRealmListList) {
                Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                if (cacheItemIndexresultRealmList == null) {
                    cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once, and each
     * object is then handled as in the single form. Objects already in the cache are skipped, and
     * managed objects from this realm only record their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long pkColumnKey = columnInfo.idColKey;
        com.jalrelia.db.duoek.bean.VbEcgAnalysis object = null;
        while (objects.hasNext()) {
            object = (com.jalrelia.db.duoek.bean.VbEcgAnalysis) objects.next();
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
            com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) object;
            Object primaryKeyValue = objProxy.realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
            } else {
                // As in the single form, a duplicate id throws and stops the loop at this object.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = cache.get(deviceInfoObj);
                if (cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj == null) {
                    cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, objProxy.realmGet$result(), false);

            RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListList = objProxy.realmGet$resultRealmList();
            if (resultRealmListList != null) {
                OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
                for (com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem : resultRealmListList) {
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
                }
            }

        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of rejected. Every
     * column is rewritten: a null deviceInfo clears the link, and the list is either overwritten
     * slot by slot or rebuilt.
     */
    public static long insertOrUpdate(Realm realm, com.jalrelia.db.duoek.bean.VbEcgAnalysis object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long pkColumnKey = columnInfo.idColKey;
        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) object;
        Object primaryKeyValue = objProxy.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
        }
        cache.put(object, rowIndex);

        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = cache.get(deviceInfoObj);
            if (cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj == null) {
                cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj, false);
        } else {
            // Needed here, unlike in insert, because a reused row may still hold an old link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, objProxy.realmGet$result(), false);
        OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
        RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListList = objProxy.realmGet$resultRealmList();
        // Same length means each slot is replaced in place; for example, stored [a,b] and new
        // [c,d] gives setRow(0,c) and setRow(1,d). Other lengths clear the list and append every
        // item, and a null source list leaves it empty.
        if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.size())
        {
            int objects = resultRealmListList.size();
            for (int i = 0; i < objects; i++) {
                com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                if (cacheItemIndexresultRealmList == null) {
                    cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.setRow(i, cacheItemIndexresultRealmList);
            }
        } else {
            resultRealmListOsList.removeAll();
            if (resultRealmListList != null) {
                for (com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem : resultRealmListList) {
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules; the table and column info are
     * looked up once, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long tableNativePtr = table.getNativePtr();
        VbEcgAnalysisColumnInfo columnInfo = (VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        long pkColumnKey = columnInfo.idColKey;
        com.jalrelia.db.duoek.bean.VbEcgAnalysis object = null;
        while (objects.hasNext()) {
            object = (com.jalrelia.db.duoek.bean.VbEcgAnalysis) objects.next();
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
            com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = objProxy.realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$id());
            }
            cache.put(object, rowIndex);
            com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = objProxy.realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = cache.get(deviceInfoObj);
                if (cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj == null) {
                    cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedreal_jalrelia_db_duoek_bean_DeviceInfoobj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, objProxy.realmGet$result(), false);

            OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
            RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListList = objProxy.realmGet$resultRealmList();
            if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.size())
            {
                int objs = resultRealmListList.size();
                for (int i = 0; i < objs; i++) {
                    com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.setRow(i, cacheItemIndexresultRealmList);
                }
            } else {
                resultRealmListOsList.removeAll();
                if (resultRealmListList != null) {
                    for (com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem : resultRealmListList) {
                        Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                        if (cacheItemIndexresultRealmList == null) {
                            cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                        }
                        resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
                    }
                }
            }

        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth. Depth rises by one per link or
     * list hop, and past maxDepth a reference becomes null. The cache maps each managed object to
     * its copy and the shallowest depth it was copied at, so a shared object yields one instance
     * and cycles terminate.
     */
    public static com.jalrelia.db.duoek.bean.VbEcgAnalysis createDetachedCopy(com.jalrelia.db.duoek.bean.VbEcgAnalysis realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.jalrelia.db.duoek.bean.VbEcgAnalysis unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.jalrelia.db.duoek.bean.VbEcgAnalysis();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at this depth or a shallower one already reaches at least as deep, so it
            // is returned as is. A visit shallower than before refills the same instance so its
            // references reach further; for example, an object first copied at depth 2 is refilled
            // when met again at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.jalrelia.db.duoek.bean.VbEcgAnalysis) cachedObject.object;
            }
            unmanagedObject = (com.jalrelia.db.duoek.bean.VbEcgAnalysis) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of deviceInfo
        unmanagedCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());

        // Deep copy of resultRealmList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$resultRealmList(null);
        } else {
            RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> managedresultRealmListList = realmSource.realmGet$resultRealmList();
            RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> unmanagedresultRealmListList = new RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult>();
            // The empty list is attached before it is filled, so the copy already holds it if a
            // nested call reaches this object again through the cache.
            unmanagedCopy.realmSet$resultRealmList(unmanagedresultRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedresultRealmListList.size();
            for (int i = 0; i < size; i++) {
                com.jalrelia.db.duoek.bean.VbEcgItemResult item = com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createDetachedCopy(managedresultRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedresultRealmListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every field of the existing row realmObject with values from newObject in one
     * builder pass. The nested DeviceInfo and list items are copied or updated with update forced
     * to true. The method returns the same managed object it was given.
     */
    static com.jalrelia.db.duoek.bean.VbEcgAnalysis update(Realm realm, VbEcgAnalysisColumnInfo columnInfo, com.jalrelia.db.duoek.bean.VbEcgAnalysis realmObject, com.jalrelia.db.duoek.bean.VbEcgAnalysis newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) newObject;
        Table table = realm.getTable(com.jalrelia.db.duoek.bean.VbEcgAnalysis.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is written too, with the same value the row was found by.
        builder.addInteger(columnInfo.idColKey, ((com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) newObject).realmGet$id());

        com.jalrelia.db.duoek.bean.DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null source link is written as null, clearing any old link.
            builder.addNull(columnInfo.deviceInfoColKey);
        } else {
            com.jalrelia.db.duoek.bean.DeviceInfo cachedreal_jalrelia_db_duoek_bean_DeviceInfoObj = (com.jalrelia.db.duoek.bean.DeviceInfo) cache.get(deviceInfoObj);
            if (cachedreal_jalrelia_db_duoek_bean_DeviceInfoObj != null) {
                builder.addObject(columnInfo.deviceInfoColKey, cachedreal_jalrelia_db_duoek_bean_DeviceInfoObj);
            } else {
                builder.addObject(columnInfo.deviceInfoColKey, com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.resultColKey, ((com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxyInterface) newObject).realmGet$result());

        RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListList = realmObjectSource.realmGet$resultRealmList();
        if (resultRealmListList != null) {
            RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult> resultRealmListManagedCopy = new RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult>();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                com.jalrelia.db.duoek.bean.VbEcgItemResult resultRealmListItem = resultRealmListList.get(i);
                com.jalrelia.db.duoek.bean.VbEcgItemResult cacheresultRealmList = (com.jalrelia.db.duoek.bean.VbEcgItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListManagedCopy.add(cacheresultRealmList);
                } else {
                    resultRealmListManagedCopy.add(com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.VbEcgItemResultColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.duoek.bean.VbEcgItemResult.class), resultRealmListItem, true, cache, flags));
                }
            }
            // The list is rebuilt from managed items, so the stored list ends with exactly the
            // source items in order.
            builder.addObjectList(columnInfo.resultRealmListColKey, resultRealmListManagedCopy);
        } else {
            // A null source list is written as an empty list, removing all old items.
            builder.addObjectList(columnInfo.resultRealmListColKey, new RealmList<com.jalrelia.db.duoek.bean.VbEcgItemResult>());
        }

        // Applies every value gathered above to the existing row with this id.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Deleted or closed objects print as "Invalid object". Otherwise the output lists id,
        // result and the list size, and shows deviceInfo only as its type name or null, so
        // printing never walks into the linked object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VbEcgAnalysis = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultRealmList:");
        stringBuilder.append("RealmList<VbEcgItemResult>[").append(realmGet$resultRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other proxies and the static helpers access to this object's realm and row, as used by
     * the setters and the insert and copy paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and object key with the usual 31 multiplier; the key's
        // two 32-bit halves are XORed, so key 5 contributes 5. It reads proxyState and so needs a
        // bound proxy.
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
     * Two proxies are equal only when realm path, frozen state, realm version, table name and
     * object key all match. A live view and a frozen view of one row are unequal, and so is the
     * same row read at two versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means an unmanaged VbEcgAnalysis never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy aVbEcgAnalysis = (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy)o;

        BaseRealm otherRealm = aVbEcgAnalysis.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVbEcgAnalysis.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same object key in the same snapshot identify the same row.
        if (proxyState.getRow$realm().getObjectKey() != aVbEcgAnalysis.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
