/*
 * Maps the Analysis model onto one row of a Realm table. Each instance getter and setter reads or
 * writes a column of the row held in proxyState, using column keys resolved once into
 * AnalysisColumnInfo. The static methods move data into the table from JSON objects, JSON streams
 * and unmanaged objects (copy, copyOrUpdate, update, insert, insertOrUpdate), and copy it back out
 * as detached unmanaged objects. Links to DeviceInfo, Analysis, TopResult and ItemResult are
 * passed to those types' own proxy methods, and an identity cache local to each call keeps shared
 * or circular references to a single row. A proxy is constructed only after a thread-local object
 * context has been filled with realm, row and column info, and that context is cleared right after
 * construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.duoek.bean.Analysis;
import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.ItemResult;
import com.jalrelia.db.duoek.bean.TopResult;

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

public class com_jalrelia_db_duoek_bean_AnalysisRealmProxy extends Analysis
    implements RealmObjectProxy, com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface {

    /**
     * Holds the native column key of each of the seven persisted fields, found by name in the
     * "Analysis" object schema of one realm. Getters and setters index the row with these keys
     * instead of looking up columns by name on each access.
     */
    static final class AnalysisColumnInfo extends ColumnInfo {
        long idColKey;
        long fileNameColKey;
        long deviceInfoColKey;
        long analysisColKey;
        long resultColKey;
        long topResultColKey;
        long resultRealmListColKey;

        AnalysisColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven addColumnDetails calls below and the property count given in
            // createExpectedObjectSchemaInfo. A new field has to update all three, and the key
            // copy in copy(src, dst) as well.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Analysis");
            // Both name arguments are the same string for every field here. The returned key is
            // the one every accessor passes to the Row.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.fileNameColKey = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.deviceInfoColKey = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.analysisColKey = addColumnDetails("analysis", "analysis", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.topResultColKey = addColumnDetails("topResult", "topResult", objectSchemaInfo);
            this.resultRealmListColKey = addColumnDetails("resultRealmList", "resultRealmList", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base state comes from super(src, mutable),
         * and the seven key fields are then copied over by copy(src, this).
         */
        AnalysisColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnalysisColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnalysisColumnInfo src = (AnalysisColumnInfo) rawSrc;
            final AnalysisColumnInfo dst = (AnalysisColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fileNameColKey = src.fileNameColKey;
            dst.deviceInfoColKey = src.deviceInfoColKey;
            dst.analysisColKey = src.analysisColKey;
            dst.resultColKey = src.resultColKey;
            dst.topResultColKey = src.topResultColKey;
            dst.resultRealmListColKey = src.resultRealmListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. They are set only in
     * realm$injectObjectContext and are read by every accessor.
     */
    private AnalysisColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded fields for this proxy. It stays null until
     * realm$injectObjectContext runs, and each accessor dereferences it without a null check.
     */
    private ProxyState<Analysis> proxyState;
    /**
     * Lazily built wrapper around the list column. It is kept so that repeated calls to
     * realmGet$resultRealmList on this proxy return the same RealmList instance.
     */
    private RealmList<ItemResult> resultRealmListRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * the time this runs. Otherwise the call throws NullPointerException. Marking construction
     * finished switches the setters from their default-value branch to their normal branch.
     */
    com_jalrelia_db_duoek_bean_AnalysisRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, because state is taken from the thread-local
        // context only once per instance.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before they call the constructor. The context
        // must hold this proxy's realm, row and Analysis column info at that moment.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (AnalysisColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<Analysis>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        // Checks that the realm is still usable before touching the row. The column holds a long,
        // and the cast keeps only its low 32 bits.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // While the proxy is being built, the value from the field initializer is ignored. The
        // primary key is already in the row, written by createObjectInternal, OsObjectBuilder or
        // createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // Outside construction, every call ends in the RealmException once the validity check
        // passes. The primary key of a managed Analysis is fixed for the life of the row.
        proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");

    }

    @Override
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameColKey);
    }

    @Override
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // The factory methods in this file pass false for accepting defaults. With false,
                // the initializer value is dropped and the row keeps what the database holds.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value writes go through the Table with a trailing true flag and the
                // row's object key. Writes after construction use the Row setters below instead.
                row.getTable().setNull(columnInfo.fileNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fileNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null fileName clears the column, because the schema declares fileName as nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileNameColKey, value);
    }

    @Override
    public DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null. Otherwise the realm is asked for the DeviceInfo at the linked
        // object key, with no excluded fields and defaults off. Compare results with equals rather
        // than ==.
        if (proxyState.getRow$realm().isNullLink(columnInfo.deviceInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DeviceInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceInfoColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceInfo(DeviceInfo value) {
        // The cast to Realm is needed for copyToRealmOrUpdate in the construction branch. It runs
        // before the construction check, so it applies on both paths.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped. createOrUpdateUsingJsonObject lists every
            // link present in the JSON, so the initializer's object is not created and then
            // replaced right away.
            if (proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }
            // An unmanaged DeviceInfo is upserted into this realm first so that a row key exists
            // to link to. An object that is already managed is linked as it is.
            if (value != null && !(RealmObject.isManaged(value))) {
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoColKey);
            } else {
                // The value is validated against this proxy's state before its row key is read
                // through the RealmObjectProxy cast. The trailing true marks this as a
                // default-value write.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.deviceInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deviceInfoColKey);
            return;
        }
        // After construction nothing is copied, so the value must already be a managed object
        // accepted by checkValidObject. Its object key is then stored in the link column.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public Analysis realmGet$analysis() {
        proxyState.getRealm$realm().checkIfValid();
        // The link points at another row in the same Analysis table, so chains and cycles of
        // Analysis are possible. copy, insert and createDetachedCopy all follow this link
        // recursively.
        if (proxyState.getRow$realm().isNullLink(columnInfo.analysisColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Analysis.class, proxyState.getRow$realm().getLink(columnInfo.analysisColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$analysis(Analysis value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("analysis")) {
                return;
            }
            // This is the same upsert-then-link sequence as deviceInfo. The linked object may be
            // this very Analysis, which gives a self-link.
            if (value != null && !(RealmObject.isManaged(value))) {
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

    @SuppressWarnings("cast")
    @Override
    public int realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resultColKey);
    }

    @Override
    public void realmSet$result(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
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

    @Override
    public TopResult realmGet$topResult() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.topResultColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TopResult.class, proxyState.getRow$realm().getLink(columnInfo.topResultColKey), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$topResult(TopResult value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("topResult")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                // Unlike the deviceInfo and analysis setters, an unmanaged TopResult is stored
                // with copyToRealm rather than copyToRealmOrUpdate. No update of an existing row
                // is requested for it.
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.topResultColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.topResultColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.topResultColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.topResultColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public RealmList<ItemResult> realmGet$resultRealmList() {
        // The RealmList wraps the live OsList of the row, so later changes to the column show
        // through the cached instance without rebuilding it.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (resultRealmListRealmList != null) {
            return resultRealmListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resultRealmListColKey);
            resultRealmListRealmList = new RealmList<ItemResult>(ItemResult.class, osList, proxyState.getRealm$realm());
            return resultRealmListRealmList;
        }
    }

    @Override
    public void realmSet$resultRealmList(RealmList<ItemResult> value) {
        // This is the only setter whose construction branch does not return after its work. The
        // list it checked or rebuilt falls through to the common write code below, so defaults are
        // written through the OsList like a normal set.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("resultRealmList")) {
                return;
            }
            // A managed list is used as given. An unmanaged list is replaced by a new RealmList in
            // the same order, where each unmanaged item is upserted and managed or null items are
            // kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ItemResult> original = value;
                value = new RealmList<ItemResult>();
                for (ItemResult item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Example: the column holds 3 rows and the value has 3 items, so each slot 0 to 2 is
        // overwritten with setRow. If the value has 2 items, the column is emptied and then 2 rows
        // are appended.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.resultRealmListColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ItemResult linkedObject = value.get(i);
                // Each item must pass checkValidObject before its object key is read. An unmanaged
                // item reaching this point outside construction is not copied.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // For a null value the list ends up empty after removeAll. Setting null clears the
            // list but does not remove the column.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ItemResult linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the on-disk shape that this proxy expects: seven properties in the same order
        // as AnalysisColumnInfo. The link properties name their target tables, "DeviceInfo",
        // "Analysis", "TopResult" and "ItemResult".
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Analysis", false, 7, 0);
        // id carries different flags from result and fileName. It is the key used by every lookup
        // in this file and the field that realmSet$id refuses to change.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // fileName may be null. The JSON readers and insertOrUpdate write null into it freely,
        // while a null result is rejected.
        builder.addPersistedProperty(NO_ALIAS, "fileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedLinkProperty(NO_ALIAS, "analysis", RealmFieldType.OBJECT, "Analysis");
        builder.addPersistedProperty(NO_ALIAS, "result", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "topResult", RealmFieldType.OBJECT, "TopResult");
        builder.addPersistedLinkProperty(NO_ALIAS, "resultRealmList", RealmFieldType.LIST, "ItemResult");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the seven column keys against the schema of one opened realm. The result is only
     * valid for that realm's tables.
     */
    public static AnalysisColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnalysisColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Analysis";
    }

    public static final class ClassNameHelper {
        /**
         * Table name used for this model. It matches the name passed to getObjectSchemaInfo and to
         * the schema builder above.
         */
        public static final String INTERNAL_CLASS_NAME = "Analysis";
    }

    @SuppressWarnings("cast")
    public static Analysis createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 4 matches the four link and list fields that can be excluded below.
        final List<String> excludeFields = new ArrayList<String>(4);
        Analysis obj = null;
        if (update) {
            Table table = realm.getTable(Analysis.class);
            AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // When the JSON id is null or missing, no lookup is made and rowIndex stays NO_MATCH.
            // The creation path below then receives a null id or throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Passing false for default values wraps the existing row without letting
                    // field initializers overwrite it. The finally clears the context even if
                    // construction throws, so a stale row is not injected into the next proxy on
                    // this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Analysis.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_duoek_bean_AnalysisRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link and list keys that the JSON will
        // set are collected first, so that creating the object skips their default values.
        if (obj == null) {
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            if (json.has("topResult")) {
                excludeFields.add("topResult");
            }
            if (json.has("resultRealmList")) {
                excludeFields.add("resultRealmList");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null primary key to createObjectInternal.
                    // It is not rejected here the way the stream reader rejects it.
                    obj = (io.realm.com_jalrelia_db_duoek_bean_AnalysisRealmProxy) realm.createObjectInternal(Analysis.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_AnalysisRealmProxy) realm.createObjectInternal(Analysis.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // A missing id key is rejected only on this creation path. With update true and a
                // matching row, this line is not reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, obj is either the proxy of the existing row or the newly created one.
        // Every setter call below writes through to the database.
        final com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) obj;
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
                // A nested object is created or updated through its own proxy with the same update
                // flag. The result is managed, so the setter only stores its key.
                DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                objProxy.realmSet$analysis(null);
            } else {
                // The nested Analysis goes through this same method recursively. Nesting depth is
                // limited only by the JSON, and each level needs its own id.
                Analysis analysisObj = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("analysis"), update);
                objProxy.realmSet$analysis(analysisObj);
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                // A null result throws after the row has already been created or found, and after
                // fileName and the links have been written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                objProxy.realmSet$result((int) json.getInt("result"));
            }
        }
        if (json.has("topResult")) {
            if (json.isNull("topResult")) {
                objProxy.realmSet$topResult(null);
            } else {
                TopResult topResultObj = com_jalrelia_db_duoek_bean_TopResultRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("topResult"), update);
                objProxy.realmSet$topResult(topResultObj);
            }
        }
        if (json.has("resultRealmList")) {
            if (json.isNull("resultRealmList")) {
                objProxy.realmSet$resultRealmList(null);
            } else {
                // The list is emptied before the array is read, so the JSON array fully replaces
                // the stored list. For example, [] leaves it empty, and two entries give exactly
                // two items in array order.
                objProxy.realmGet$resultRealmList().clear();
                JSONArray array = json.getJSONArray("resultRealmList");
                for (int i = 0; i < array.length(); i++) {
                    ItemResult item = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resultRealmList().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Analysis createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        Analysis obj = new Analysis();
        final com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is rejected as soon as it is read. The skipValue still consumes the
                // null token before the throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // The flag is set only after a non-null id has been stored. The check after
                // endObject therefore catches both a missing id and one that failed to parse.
                jsonHasPrimaryKey = true;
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
                    DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deviceInfo(deviceInfoObj);
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$analysis(null);
                } else {
                    // Recursion for a nested Analysis. The inner call ends with its own
                    // copyToRealmOrUpdate, so the object linked here is already managed.
                    Analysis analysisObj = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$analysis(analysisObj);
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((int) reader.nextInt());
                }
            } else if (name.equals("topResult")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$topResult(null);
                } else {
                    TopResult topResultObj = com_jalrelia_db_duoek_bean_TopResultRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$topResult(topResultObj);
                }
            } else if (name.equals("resultRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$resultRealmList(null);
                } else {
                    // A fresh unmanaged list replaces any earlier one. If "resultRealmList"
                    // appears twice, only the last array is kept.
                    objProxy.realmSet$resultRealmList(new RealmList<ItemResult>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ItemResult item = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$resultRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after the whole object has been read, so key order does not matter. For
        // example, {"result":1,"id":3} is accepted.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // An existing row with the same id is overwritten with the streamed values rather than
        // causing a duplicate-key error.
        return realm.copyToRealmOrUpdate(obj);
    }

    static com_jalrelia_db_duoek_bean_AnalysisRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is set right before construction so that the constructor's injection picks
        // up this row. It is cleared right after, so the next proxy built on this thread cannot
        // reuse it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Analysis.class), false, Collections.<String>emptyList());
        io.realm.com_jalrelia_db_duoek_bean_AnalysisRealmProxy obj = new io.realm.com_jalrelia_db_duoek_bean_AnalysisRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Analysis for the given object. A live proxy already stored in this realm
     * file is returned unchanged, and one from a realm on another thread is rejected. Anything
     * else is looked up in the cache, then matched by id when update is true, and finally passed
     * to update or copy.
     */
    public static Analysis copyOrUpdate(Realm realm, AnalysisColumnInfo columnInfo, Analysis object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied as plain values, even if they come from
        // the same realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a different realm file on the same thread falls through and is
                // copied into this realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in the same operation returns its earlier result.
        // Shared references stay shared, and cycles end here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Analysis) cachedRealmObject;
        }

        com_jalrelia_db_duoek_bean_AnalysisRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Analysis.class);
            // The lookup uses the id of the source object. Whether the source is a proxy or a
            // plain Analysis, it is read through the proxy interface.
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
            // With no row for this id the call falls back to copy. The update flag is still
            // passed on, so linked objects below are upserted.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_jalrelia_db_duoek_bean_AnalysisRealmProxy();
                    // The proxy is cached before update runs, so a cycle that leads back to this
                    // object during update resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and id 5 already stored, update rewrites row 5. With id 9 not
        // stored, copy creates row 9 and still passes update true to the links.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static Analysis copy(Realm realm, AnalysisColumnInfo columnInfo, Analysis newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy is also called directly, not only from
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Analysis) cachedRealmObject;
        }

        com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) newObject;

        Table table = realm.getTable(Analysis.class);
        // The import flags go to the builder and control how the scalar values are applied.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row with default values ignored. The link setters below then run on the
        // normal path, not the construction branch.
        com_jalrelia_db_duoek_bean_AnalysisRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        // A missing source link is written as an explicit null.
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // A DeviceInfo already converted in this operation reuses its managed copy. Otherwise
            // it is converted through DeviceInfo's own copyOrUpdate with the same update flag,
            // cache and flags.
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                realmObjectCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), deviceInfoObj, update, cache, flags));
            }
        }

        Analysis analysisObj = realmObjectSource.realmGet$analysis();
        if (analysisObj == null) {
            realmObjectCopy.realmSet$analysis(null);
        } else {
            // Example: if A.analysis is A itself, the cache hit returns A's own copy, and the new
            // row links to itself instead of recursing without end.
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                realmObjectCopy.realmSet$analysis(cachedAnalysis);
            } else {
                realmObjectCopy.realmSet$analysis(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class), analysisObj, update, cache, flags));
            }
        }

        TopResult topResultObj = realmObjectSource.realmGet$topResult();
        if (topResultObj == null) {
            realmObjectCopy.realmSet$topResult(null);
        } else {
            TopResult cachedTopResult = (TopResult) cache.get(topResultObj);
            if (cachedTopResult != null) {
                realmObjectCopy.realmSet$topResult(cachedTopResult);
            } else {
                realmObjectCopy.realmSet$topResult(com_jalrelia_db_duoek_bean_TopResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_TopResultRealmProxy.TopResultColumnInfo) realm.getSchema().getColumnInfo(TopResult.class), topResultObj, update, cache, flags));
            }
        }

        RealmList<ItemResult> resultRealmListList = realmObjectSource.realmGet$resultRealmList();
        // A null source list is skipped. Otherwise the target list is cleared and filled in source
        // order, and a repeated item resolves each time to the same cached managed object.
        if (resultRealmListList != null) {
            RealmList<ItemResult> resultRealmListRealmList = realmObjectCopy.realmGet$resultRealmList();
            resultRealmListRealmList.clear();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                ItemResult resultRealmListItem = resultRealmListList.get(i);
                ItemResult cacheresultRealmList = (ItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListRealmList.add(cacheresultRealmList);
                } else {
                    resultRealmListRealmList.add(com_jalrelia_db_duoek_bean_ItemResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_ItemResultRealmProxy.ItemResultColumnInfo) realm.getSchema().getColumnInfo(ItemResult.class), resultRealmListItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object and its linked graph with native table calls, without building proxies,
     * and returns the row's object key. It only ever creates rows: an id that already exists
     * throws, and a live proxy already stored in this realm file returns its key without writing.
     */
    public static long insert(Realm realm, Analysis object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The shortcut returns before caching, so the object is not recorded in the cache
                // on this path.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
        long pkColumnKey = columnInfo.idColKey;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
        }
        // No row with this id means a new row is created. A matching row means
        // throwDuplicatePrimaryKeyException is called, so insert never overwrites stored data.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before any links are written. A cycle such as A.analysis pointing to A
        // then finds A in the cache and links to A's own key.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$fileName();
        // A null fileName is not written, so the new row keeps its initial column value.
        // insertOrUpdate writes null explicitly, because there the row may already hold an older
        // value.
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachedDeviceInfo = cache.get(deviceInfoObj);
            if (cachedDeviceInfo == null) {
                cachedDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }
            // Native writes pass false for the trailing flag, while the setters' construction
            // branch passes true.
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedDeviceInfo, false);
        }

        Analysis analysisObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cachedAnalysis = cache.get(analysisObj);
            if (cachedAnalysis == null) {
                // Each level of an Analysis chain adds one recursive insert, and a duplicate id
                // anywhere in the chain throws.
                cachedAnalysis = insert(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cachedAnalysis, false);
        }
        // result is written every time because it is a primitive, and 0 is stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$result(), false);

        TopResult topResultObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$topResult();
        if (topResultObj != null) {
            Long cachedTopResult = cache.get(topResultObj);
            if (cachedTopResult == null) {
                cachedTopResult = com_jalrelia_db_duoek_bean_TopResultRealmProxy.insert(realm, topResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.topResultColKey, rowIndex, cachedTopResult, false);
        }

        RealmList<ItemResult> resultRealmListList = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$resultRealmList();
        if (resultRealmListList != null) {
            // The row is new, so items are simply appended in source order. A null list writes
            // nothing.
            OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
            for (ItemResult resultRealmListItem : resultRealmListList) {
                Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                if (cacheItemIndexresultRealmList == null) {
                    cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts many objects. The table pointer and column keys are resolved once before the loop,
     * and each object follows the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
        long pkColumnKey = columnInfo.idColKey;
        Analysis object = null;
        while (objects.hasNext()) {
            object = (Analysis) objects.next();
            // An object already in the cache was written earlier in this batch or as another
            // object's link, so it is skipped. The same instance listed twice is written once, but
            // two different instances with the same id throw.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live proxy already stored here is only recorded, so later links to it
                    // resolve to its existing key.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            }

            DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cachedDeviceInfo = cache.get(deviceInfoObj);
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedDeviceInfo, false);
            }

            Analysis analysisObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cachedAnalysis = cache.get(analysisObj);
                if (cachedAnalysis == null) {
                    cachedAnalysis = insert(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cachedAnalysis, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$result(), false);

            TopResult topResultObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$topResult();
            if (topResultObj != null) {
                Long cachedTopResult = cache.get(topResultObj);
                if (cachedTopResult == null) {
                    cachedTopResult = com_jalrelia_db_duoek_bean_TopResultRealmProxy.insert(realm, topResultObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.topResultColKey, rowIndex, cachedTopResult, false);
            }

            RealmList<ItemResult> resultRealmListList = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$resultRealmList();
            if (resultRealmListList != null) {
                OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
                for (ItemResult resultRealmListItem : resultRealmListList) {
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insert(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
                }
            }

        }
    }

    /**
     * Writes one object and its linked graph with native calls, reusing the row that has the same
     * id or creating a new one. Every field is written, including nulls and empty links, so the
     * stored row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Analysis object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
        }
        // There is no duplicate check here. A matching row is overwritten field by field.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        } else {
            // The explicit null clears a fileName left over from an earlier version of this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
        }

        DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cachedDeviceInfo = cache.get(deviceInfoObj);
            if (cachedDeviceInfo == null) {
                cachedDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedDeviceInfo, false);
        } else {
            // A null link in the object removes any stored link, instead of leaving the old target
            // in place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
        }

        Analysis analysisObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cachedAnalysis = cache.get(analysisObj);
            if (cachedAnalysis == null) {
                // Linked Analysis objects are upserted recursively, with the same overwrite rules
                // applied at every level.
                cachedAnalysis = insertOrUpdate(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cachedAnalysis, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$result(), false);

        TopResult topResultObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$topResult();
        if (topResultObj != null) {
            Long cachedTopResult = cache.get(topResultObj);
            if (cachedTopResult == null) {
                cachedTopResult = com_jalrelia_db_duoek_bean_TopResultRealmProxy.insertOrUpdate(realm, topResultObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.topResultColKey, rowIndex, cachedTopResult, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.topResultColKey, rowIndex);
        }

        // The list is matched against the row's current list. Example: stored [a,b] with new [c,d]
        // overwrites each slot in place, while stored [a,b] with new [c] is emptied and then gets
        // c appended. A null list leaves it empty.
        OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
        RealmList<ItemResult> resultRealmListList = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$resultRealmList();
        if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = resultRealmListList.size();
            for (int i = 0; i < objectCount; i++) {
                ItemResult resultRealmListItem = resultRealmListList.get(i);
                Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                if (cacheItemIndexresultRealmList == null) {
                    cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                }
                resultRealmListOsList.setRow(i, cacheItemIndexresultRealmList);
            }
        } else {
            resultRealmListOsList.removeAll();
            if (resultRealmListList != null) {
                for (ItemResult resultRealmListItem : resultRealmListList) {
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table and column keys are resolved once, cached and
     * already-stored objects are skipped, and each remaining object is upserted field by field
     * like the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Analysis.class);
        long tableNativePtr = table.getNativePtr();
        AnalysisColumnInfo columnInfo = (AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
        long pkColumnKey = columnInfo.idColKey;
        Analysis object = null;
        while (objects.hasNext()) {
            object = (Analysis) objects.next();
            // Skipping cached objects also avoids writing the same instance twice. A later
            // instance with an id already written in this batch overwrites that row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The key of a live proxy already stored here is recorded without writing, so
                    // links from later objects resolve to it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
            }

            DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cachedDeviceInfo = cache.get(deviceInfoObj);
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cachedDeviceInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
            }

            Analysis analysisObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cachedAnalysis = cache.get(analysisObj);
                if (cachedAnalysis == null) {
                    cachedAnalysis = insertOrUpdate(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cachedAnalysis, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisColKey, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$result(), false);

            TopResult topResultObj = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) object).realmGet$topResult();
            if (topResultObj != null) {
                Long cachedTopResult = cache.get(topResultObj);
                if (cachedTopResult == null) {
                    cachedTopResult = com_jalrelia_db_duoek_bean_TopResultRealmProxy.insertOrUpdate(realm, topResultObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.topResultColKey, rowIndex, cachedTopResult, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.topResultColKey, rowIndex);
            }

            // The same in-place versus clear-and-append choice as the single-object form, made for
            // each row in the batch.
            OsList resultRealmListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.resultRealmListColKey);
            RealmList<ItemResult> resultRealmListList = ((com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface)object).realmGet$resultRealmList();
            if (resultRealmListList != null && resultRealmListList.size() == resultRealmListOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectCount = resultRealmListList.size();
                for (int i = 0; i < objectCount; i++) {
                    ItemResult resultRealmListItem = resultRealmListList.get(i);
                    Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                    if (cacheItemIndexresultRealmList == null) {
                        cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                    }
                    resultRealmListOsList.setRow(i, cacheItemIndexresultRealmList);
                }
            } else {
                resultRealmListOsList.removeAll();
                if (resultRealmListList != null) {
                    for (ItemResult resultRealmListItem : resultRealmListList) {
                        Long cacheItemIndexresultRealmList = cache.get(resultRealmListItem);
                        if (cacheItemIndexresultRealmList == null) {
                            cacheItemIndexresultRealmList = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, resultRealmListItem, cache);
                        }
                        resultRealmListOsList.addRow(cacheItemIndexresultRealmList);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed Analysis, following links up to maxDepth. Example with
     * maxDepth 0: id, fileName and result are copied, each link call runs at depth 1 and returns
     * null, and resultRealmList is set to null.
     */
    public static Analysis createDetachedCopy(Analysis realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // it was reached.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Analysis unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Analysis();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // returns the same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reaching the object again at the same or a greater depth reuses the copy as it
                // is. Example: cached at minDepth 1 and reached again at depth 3, it is returned
                // without change.
                return (Analysis) cachedObject.object;
            }
            // Reaching it at a smaller depth, for example cached at 2 and now at 1, refills the
            // same instance so that its links can go one level deeper.
            unmanagedObject = (Analysis) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of fileName
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());

        // Deep copy of deviceInfo
        unmanagedCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of analysis
        unmanagedCopy.realmSet$analysis(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createDetachedCopy(realmSource.realmGet$analysis(), currentDepth + 1, maxDepth, cache));

        // Deep copy of result
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());

        // Deep copy of topResult
        unmanagedCopy.realmSet$topResult(com_jalrelia_db_duoek_bean_TopResultRealmProxy.createDetachedCopy(realmSource.realmGet$topResult(), currentDepth + 1, maxDepth, cache));

        // Deep copy of resultRealmList
        if (currentDepth == maxDepth) {
            // At maxDepth the list becomes null rather than an empty list. The single links get
            // null at this depth through the depth check in the child calls.
            unmanagedCopy.realmSet$resultRealmList(null);
        } else {
            RealmList<ItemResult> managedresultRealmListList = realmSource.realmGet$resultRealmList();
            // The new list is attached before it is filled. An object reached again through this
            // list during a cycle already sees the attached list.
            RealmList<ItemResult> unmanagedresultRealmListList = new RealmList<ItemResult>();
            unmanagedCopy.realmSet$resultRealmList(unmanagedresultRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedresultRealmListList.size();
            for (int i = 0; i < size; i++) {
                // Items are copied at currentDepth + 1, which never exceeds maxDepth on this
                // branch. Shared items resolve through the same cache as the single links.
                ItemResult item = com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createDetachedCopy(managedresultRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedresultRealmListList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Rewrites an existing row from newObject in a single builder step and returns the proxy it
     * was given. Linked objects are always converted with update true, whatever the caller's flag.
     */
    static Analysis update(Realm realm, AnalysisColumnInfo columnInfo, Analysis realmObject, Analysis newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface) newObject;
        Table table = realm.getTable(Analysis.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());

        DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        if (deviceInfoObj == null) {
            // A null link is added as null, so any stored link is removed.
            builder.addNull(columnInfo.deviceInfoColKey);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                // A linked object already converted in this operation reuses its managed copy,
                // which keeps cycles finite.
                builder.addObject(columnInfo.deviceInfoColKey, cachedDeviceInfo);
            } else {
                builder.addObject(columnInfo.deviceInfoColKey, com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), deviceInfoObj, true, cache, flags));
            }
        }

        Analysis analysisObj = realmObjectSource.realmGet$analysis();
        if (analysisObj == null) {
            builder.addNull(columnInfo.analysisColKey);
        } else {
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                builder.addObject(columnInfo.analysisColKey, cachedAnalysis);
            } else {
                builder.addObject(columnInfo.analysisColKey, com_jalrelia_db_duoek_bean_AnalysisRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class), analysisObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());

        TopResult topResultObj = realmObjectSource.realmGet$topResult();
        if (topResultObj == null) {
            builder.addNull(columnInfo.topResultColKey);
        } else {
            TopResult cachedTopResult = (TopResult) cache.get(topResultObj);
            if (cachedTopResult != null) {
                builder.addObject(columnInfo.topResultColKey, cachedTopResult);
            } else {
                builder.addObject(columnInfo.topResultColKey, com_jalrelia_db_duoek_bean_TopResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_TopResultRealmProxy.TopResultColumnInfo) realm.getSchema().getColumnInfo(TopResult.class), topResultObj, true, cache, flags));
            }
        }

        RealmList<ItemResult> resultRealmListList = realmObjectSource.realmGet$resultRealmList();
        // The list is rebuilt from managed items in source order. A null source list is written as
        // an empty list, which clears the stored one.
        if (resultRealmListList != null) {
            RealmList<ItemResult> resultRealmListManagedCopy = new RealmList<ItemResult>();
            for (int i = 0; i < resultRealmListList.size(); i++) {
                ItemResult resultRealmListItem = resultRealmListList.get(i);
                ItemResult cacheresultRealmList = (ItemResult) cache.get(resultRealmListItem);
                if (cacheresultRealmList != null) {
                    resultRealmListManagedCopy.add(cacheresultRealmList);
                } else {
                    resultRealmListManagedCopy.add(com_jalrelia_db_duoek_bean_ItemResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_ItemResultRealmProxy.ItemResultColumnInfo) realm.getSchema().getColumnInfo(ItemResult.class), resultRealmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.resultRealmListColKey, resultRealmListManagedCopy);
        } else {
            builder.addObjectList(columnInfo.resultRealmListColKey, new RealmList<ItemResult>());
        }
        // All values gathered above are applied to the existing row together. The returned
        // realmObject already points at that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Formats scalars by value, links as their type name or "null", and the list as its size.
     * Example: Analysis =
     * proxy[{id:3},{fileName:null},{deviceInfo:DeviceInfo},...,{resultRealmList:RealmList<ItemResult>[2]}].
     */
    @Override
    public String toString() {
        // An invalid proxy returns early, so no accessor runs its validity check and throws.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Analysis = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analysis:");
        stringBuilder.append(realmGet$analysis() != null ? "Analysis" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topResult:");
        stringBuilder.append(realmGet$topResult() != null ? "TopResult" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultRealmList:");
        stringBuilder.append("RealmList<ItemResult>[").append(realmGet$resultRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies read this to get the row key when they link to this object, and the copy and
     * insert shortcuts read it to find the realm path.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses realm path, table name and object key, the same identity fields equals
     * compares. Equal proxies therefore hash alike, even though the frozen state and version are
     * left out of the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR-ing its high and low halves. For example,
        // key 5 adds 5 and key 2^32 adds 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain unmanaged Analysis
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_duoek_bean_AnalysisRealmProxy aAnalysis = (com_jalrelia_db_duoek_bean_AnalysisRealmProxy)o;

        BaseRealm otherRealm = (BaseRealm) aAnalysis.proxyState.getRealm$realm();
        BaseRealm thisRealm = (BaseRealm) proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy for the same row are not equal, and neither are two proxies on
        // different versions of the same file.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnalysis.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With path, frozen state, version and table all equal, the two proxies are equal exactly
        // when their object keys match.
        if (proxyState.getRow$realm().getObjectKey() != aAnalysis.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
