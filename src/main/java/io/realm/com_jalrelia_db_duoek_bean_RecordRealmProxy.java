/*
 * Maps the Record model onto Realm's native storage. It is a proxy subclass whose accessors read
 * and write a database row in place of Java fields, plus static helpers that create, copy, insert,
 * update and detach Record objects. RecordColumnInfo resolves each property's column key by name
 * from the schema, and each proxy reaches it through proxyState, which also holds the realm, the
 * row and construction flags taken from the thread-local object context. Every creation path finds
 * rows by the integer primary key id, and the deviceInfo and analysis links go to the matching
 * methods of their own proxy classes. A cache map passed through these calls writes each source
 * object once, so repeated or circular references resolve to the same row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.duoek.bean.Analysis;
import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.Record;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * Proxy for a managed Record. It keeps no field values of its own: every accessor goes through
 * proxyState to the bound row, so an instance works only while checkIfValid passes for its realm.
 * Setters run in two modes. While the object is under construction they write default values
 * through the table with the default flag set, and only when the context allows it. After
 * construction they check the realm and write straight to the row. Each instance is bound to
 * exactly one row by realm$injectObjectContext.
 */
@SuppressWarnings("all")
public class com_jalrelia_db_duoek_bean_RecordRealmProxy extends Record
    implements RealmObjectProxy, com_jalrelia_db_duoek_bean_RecordRealmProxyInterface {

    /**
     * Holds the native column key for each of the thirteen Record properties, looked up by name
     * from the live schema so accessors do not depend on column order. It reaches each proxy
     * through the object context and can be copied into a mutable or immutable snapshot through
     * copy(boolean).
     */
    static final class RecordColumnInfo extends ColumnInfo {
        /**
         * Each key field is set by the schema constructor and copied by copy(ColumnInfo,
         * ColumnInfo). A key added to this class must be set in both places, or a copied column
         * info would carry Java's default of 0 for it.
         */
        long idColKey;
        long fileNameColKey;
        long deviceInfoColKey;
        long analysisColKey;
        long fileVersionColKey;
        long waveDataColKey;
        long recordingTimeColKey;
        long dataCrcColKey;
        long magicColKey;
        long resultColKey;
        long statusColKey;
        long noteColKey;
        long filterWaveDataListColKey;

        RecordColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 13 matches the thirteen addColumnDetails calls below and the thirteen
            // persisted properties declared in createExpectedObjectSchemaInfo. Adding a property
            // means raising all of these counts together.
            super(13);
            // The lookup name "Record" must match the name used in createExpectedObjectSchemaInfo
            // and returned by getSimpleClassName, or no object schema is found for these keys.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Record");
            // The Java name and the stored column name are the same for every property, so each
            // call passes the name twice. addColumnDetails returns the key that the accessors
            // later hand to Row and Table.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.fileNameColKey = addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.deviceInfoColKey = addColumnDetails("deviceInfo", "deviceInfo", objectSchemaInfo);
            this.analysisColKey = addColumnDetails("analysis", "analysis", objectSchemaInfo);
            this.fileVersionColKey = addColumnDetails("fileVersion", "fileVersion", objectSchemaInfo);
            this.waveDataColKey = addColumnDetails("waveData", "waveData", objectSchemaInfo);
            this.recordingTimeColKey = addColumnDetails("recordingTime", "recordingTime", objectSchemaInfo);
            this.dataCrcColKey = addColumnDetails("dataCrc", "dataCrc", objectSchemaInfo);
            this.magicColKey = addColumnDetails("magic", "magic", objectSchemaInfo);
            this.resultColKey = addColumnDetails("result", "result", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.noteColKey = addColumnDetails("note", "note", objectSchemaInfo);
            this.filterWaveDataListColKey = addColumnDetails("filterWaveDataList", "filterWaveDataList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, then
         * copy(src, this) fills in the thirteen key fields the base class does not know about.
         */
        RecordColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this column info with the requested mutability by running the
         * copy constructor on itself.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecordColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to RecordColumnInfo, so only Record column infos may be passed.
         * A column info of another model raises ClassCastException here. The assignments must list
         * every key field declared above.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecordColumnInfo src = (RecordColumnInfo) rawSrc;
            final RecordColumnInfo dst = (RecordColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fileNameColKey = src.fileNameColKey;
            dst.deviceInfoColKey = src.deviceInfoColKey;
            dst.analysisColKey = src.analysisColKey;
            dst.fileVersionColKey = src.fileVersionColKey;
            dst.waveDataColKey = src.waveDataColKey;
            dst.recordingTimeColKey = src.recordingTimeColKey;
            dst.dataCrcColKey = src.dataCrcColKey;
            dst.magicColKey = src.magicColKey;
            dst.resultColKey = src.resultColKey;
            dst.statusColKey = src.statusColKey;
            dst.noteColKey = src.noteColKey;
            dst.filterWaveDataListColKey = src.filterWaveDataListColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller gets the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set together with proxyState by realm$injectObjectContext and null until then, so no
     * accessor may run before injection.
     */
    private RecordColumnInfo columnInfo;
    private ProxyState<Record> proxyState;
    /**
     * Lazily created wrapper around the native double list. realmGet$filterWaveDataList caches it
     * here, so repeated calls on one proxy return the same RealmList instance.
     */
    private RealmList<Double> filterWaveDataListRealmList;

    /**
     * The constructor calls proxyState directly. It therefore relies on realm$injectObjectContext
     * having already filled proxyState from the thread-local context, which callers such as
     * newProxyInstance set just before construction. setConstructionFinished then moves the
     * setters from default-writing mode to normal mode.
     */
    com_jalrelia_db_duoek_bean_RecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the creating code placed in the
     * thread-local object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Injection runs only once per instance. A proxy that already has state keeps it, so a
        // second call cannot rebind it to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and is filled by the creating code right before construction.
        // It supplies the column info, the realm, the row, whether default values may be written,
        // and which fields must be left alone during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecordColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Record>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The row stores the id as a long, and the cast keeps only its low 32 bits. A stored
        // 4294967301 (2^32 + 5) would read back as 5. Values written from this model's int fields
        // round-trip exactly.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is write-once. It is fixed when the row is created, and any later change is
     * refused.
     */
    public void realmSet$id(int value) {
        // During construction the key has already come from createObjectInternal or the object
        // builder. The Record constructor's default id therefore must not overwrite it, and the
        // call returns without effect.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must not be used here.
            return;
        }

        // The validity check runs first, so a proxy on an invalid realm fails with that error
        // before the primary-key message is thrown.
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameColKey);
    }

    public void realmSet$fileName(String value) {
        // Construction mode writes nothing unless the context allows default values. Proxies bound
        // to an existing row through a context set with false, as in copyOrUpdate and
        // newProxyInstance, always skip the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the table with the default flag true, marking it as a default
            // value, and skips checkIfValid because the row was just handed over by the creating
            // code.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal mode checks the realm first. A null string stores null, because fileName is
        // declared optional in the schema.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileNameColKey, value);
    }

    /**
     * A null link reads as null. Otherwise the realm returns a DeviceInfo object for the linked
     * object key with no excluded fields, so changes made through it reach the linked row.
     */
    public DeviceInfo realmGet$deviceInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deviceInfoColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DeviceInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceInfoColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$deviceInfo(DeviceInfo value) {
        // The cast assumes this proxy belongs to a typed Realm, which the copyToRealmOrUpdate call
        // below needs.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are left untouched during construction. The JSON
            // import adds deviceInfo to that list when the JSON carries it, so the constructor's
            // default is neither stored nor later replaced.
            if (proxyState.getExcludeFields$realm().contains("deviceInfo")) {
                return;
            }
            // A default that is still an unmanaged object cannot be linked by key. It is first
            // copied into the realm with copyToRealmOrUpdate, and the managed result is linked in
            // its place.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deviceInfoColKey);
                return;
            }
            // checkValidObject validates the value against this proxy's state before the target's
            // row key is read for the link.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.deviceInfoColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Setting null only clears the link column. The DeviceInfo row it pointed to stays in the
        // realm.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.deviceInfoColKey);
            return;
        }
        proxyState.checkValidObject(value);
        // A link is stored as the target row's object key, so the value must be a managed proxy
        // whose state carries a row.
        proxyState.getRow$realm().setLink(columnInfo.deviceInfoColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    public Analysis realmGet$analysis() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.analysisColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Analysis.class, proxyState.getRow$realm().getLink(columnInfo.analysisColKey), false, Collections.<String>emptyList());
    }

    /**
     * Uses the same two-mode logic as realmSet$deviceInfo, applied to the analysis link column and
     * the "analysis" exclusion name.
     */
    public void realmSet$analysis(Analysis value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("analysis")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.analysisColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.analysisColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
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

    public String realmGet$fileVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileVersionColKey);
    }

    public void realmSet$fileVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileVersionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileVersionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileVersionColKey, value);
    }

    public byte[] realmGet$waveData() {
        proxyState.getRealm$realm().checkIfValid();
        // Binary column read as a byte array. toString relies on a null check of this value to
        // print "null" or the array length.
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.waveDataColKey);
    }

    /**
     * waveData is an optional binary column, so null stores a null value in both construction mode
     * and normal mode.
     */
    public void realmSet$waveData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.waveDataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.waveDataColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.waveDataColKey);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.waveDataColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$recordingTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.recordingTimeColKey);
    }

    /**
     * The int widens to long without loss. recordingTime is declared required, so there is no null
     * branch, and construction mode writes the value whenever defaults are accepted.
     */
    public void realmSet$recordingTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.recordingTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.recordingTimeColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$dataCrc() {
        proxyState.getRealm$realm().checkIfValid();
        // Uses the same narrowing read as id. A stored -1 reads back as -1, while a stored
        // 2147483648 would read as -2147483648, because only the low 32 bits survive the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dataCrcColKey);
    }

    public void realmSet$dataCrc(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dataCrcColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dataCrcColKey, value);
    }

    /**
     * magic, result, status and note follow the pattern of recordingTime and dataCrc. Each is a
     * required integer column, read with a cast to int and written as a widened long, and none of
     * them has a null path.
     */
    @SuppressWarnings("cast")
    public int realmGet$magic() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.magicColKey);
    }

    public void realmSet$magic(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.magicColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.magicColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.resultColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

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

    @SuppressWarnings("cast")
    public int realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.noteColKey);
    }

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
     * The wrapper is made once per proxy and then reused. It is backed by the native list, so
     * additions and removals through it go straight to the row.
     */
    public RealmList<Double> realmGet$filterWaveDataList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (filterWaveDataListRealmList != null) {
            return filterWaveDataListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.filterWaveDataListColKey, RealmFieldType.DOUBLE_LIST);
            filterWaveDataListRealmList = new RealmList<Double>(Double.class, osList, proxyState.getRealm$realm());
            return filterWaveDataListRealmList;
        }
    }

    public void realmSet$filterWaveDataList(RealmList<Double> value) {
        int i = 0;
        // Construction mode here only decides whether to return early. If it continues, the same
        // replace logic as normal mode runs, including the realm validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("filterWaveDataList")) {
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.filterWaveDataListColKey, RealmFieldType.DOUBLE_LIST);
        // The stored list is cleared first, so a call replaces the contents rather than appending.
        // Passing null therefore leaves an empty list, not a null one.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // The loop compares the long size with the int counter widened to long, and advances i
        // only after a successful add. If element k is null, elements 0 to k-1 stay added when the
        // exception is thrown. For [1.5, null, 2.0] the stored list holds [1.5] at that point.
        long size = (long) value.size();
        while (((long) i) < size) {
            Double linkedObject = value.get(i);
            if (linkedObject == null) {
                // The schema declares required elements for filterWaveDataList, so a null Double
                // is refused here instead of being stored.
                throw new IllegalArgumentException("Storing 'null' into filterWaveDataList' is not allowed by the schema.");
            } else {
                osList.addDouble(linkedObject);
                i++;
            }
        }
    }

    /**
     * Describes the Record table that this proxy expects: property names, storage types, which
     * property is the primary key, which properties are required, and the target classes of the
     * two links.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The object is named "Record" with room for 13 persisted and 0 computed properties. The
        // 13 must stay equal to the RecordColumnInfo capacity and to the number of properties
        // added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Record", false, 13, 0);
        // The three booleans are primary key, indexed and required. id is the required primary
        // key, the two strings and the binary are optional, and every other integer column is
        // required. This is why the JSON paths throw on null integers.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, false);
        // Link properties name only their target class. The link setters handle null by clearing
        // the link column.
        builder.addPersistedLinkProperty("", "deviceInfo", RealmFieldType.OBJECT, "DeviceInfo");
        builder.addPersistedLinkProperty("", "analysis", RealmFieldType.OBJECT, "Analysis");
        builder.addPersistedProperty("", "fileVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "waveData", RealmFieldType.BINARY, false, false, false);
        builder.addPersistedProperty("", "recordingTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "dataCrc", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "magic", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "result", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "note", RealmFieldType.INTEGER, false, false, true);
        // The trailing true marks the list elements as required. This matches
        // realmSet$filterWaveDataList refusing null items.
        builder.addPersistedValueListProperty("", "filterWaveDataList", RealmFieldType.DOUBLE_LIST, true);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load, for comparison with or creation of
     * the stored table.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, so the returned info matches that realm
     * file's actual columns.
     */
    public static RecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RecordColumnInfo(schemaInfo);
    }

    /**
     * Class name used for schema lookups. It must equal the name in createExpectedObjectSchemaInfo
     * and RecordColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Record";
    }

    /**
     * Creates or updates a managed Record from a JSONObject. With update true and a matching id,
     * the existing row is bound, and only keys present in the JSON are overwritten. Otherwise a
     * new row is created with the JSON's id, and a missing id key throws before any row is
     * created. Nested deviceInfo and analysis objects are created or updated recursively with the
     * same update flag. The double list is filled last through ProxyUtils.
     */
    public static Record createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Sized for the three fields that can be excluded: deviceInfo, analysis and
        // filterWaveDataList.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_jalrelia_db_duoek_bean_RecordRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Record.class);
            long pkColumnKey = ((RecordColumnInfo) realm.getSchema().getColumnInfo(Record.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. In either
            // case the lookup is skipped and the create path below decides what happens.
            if (!json.isNull("id")) {
                // findFirstLong returns the index of the first row whose id column equals the
                // value, or Table.NO_MATCH if no row does.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context gets the found row and acceptDefaultValue false, so the
                    // constructor binds to that row without writing defaults. The finally block
                    // clears the context even if construction fails, so a later construction on
                    // this thread cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Record.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link and list fields present in the JSON
        // are excluded from default writing, because they are set from the JSON right after
        // creation.
        if (obj == null) {
            if (json.has("deviceInfo")) {
                excludeFields.add("deviceInfo");
            }
            if (json.has("analysis")) {
                excludeFields.add("analysis");
            }
            if (json.has("filterWaveDataList")) {
                excludeFields.add("filterWaveDataList");
            }
            // has("id") is checked first because an explicit JSON null still counts as present. A
            // null goes to createObjectInternal with a null key, and a number goes with its getInt
            // value.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy) realm.createObjectInternal(Record.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON value to an int. An id of 42 creates the row with
                    // primary key 42.
                    obj = (io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy) realm.createObjectInternal(Record.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_jalrelia_db_duoek_bean_RecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) obj;
        // Each remaining field is written only if its key exists in the JSON. On update, absent
        // fields keep their current values. On creation, they keep whatever construction mode
        // wrote.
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
                // The nested object is created or updated by the DeviceInfo proxy with the same
                // update flag, and the result is then linked.
                DeviceInfo deviceInfoObj = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceInfo"), update);
                objProxy.realmSet$deviceInfo(deviceInfoObj);
            }
        }
        if (json.has("analysis")) {
            if (json.isNull("analysis")) {
                objProxy.realmSet$analysis(null);
            } else {
                Analysis analysisObj = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("analysis"), update);
                objProxy.realmSet$analysis(analysisObj);
            }
        }
        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                objProxy.realmSet$fileVersion(null);
            } else {
                objProxy.realmSet$fileVersion((String) json.getString("fileVersion"));
            }
        }
        if (json.has("waveData")) {
            if (json.isNull("waveData")) {
                objProxy.realmSet$waveData(null);
            } else {
                // The JSON string is converted to bytes by JsonUtils.stringToBytes before it is
                // stored in the binary column.
                objProxy.realmSet$waveData((byte[]) JsonUtils.stringToBytes(json.getString("waveData")));
            }
        }
        if (json.has("recordingTime")) {
            if (json.isNull("recordingTime")) {
                // Integer fields are required in the schema, so an explicit JSON null throws.
                // Fields handled earlier in this method have already been written to the row when
                // that happens.
                throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
            } else {
                objProxy.realmSet$recordingTime((int) json.getInt("recordingTime"));
            }
        }
        if (json.has("dataCrc")) {
            if (json.isNull("dataCrc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataCrc' to null.");
            } else {
                objProxy.realmSet$dataCrc((int) json.getInt("dataCrc"));
            }
        }
        if (json.has("magic")) {
            if (json.isNull("magic")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
            } else {
                objProxy.realmSet$magic((int) json.getInt("magic"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                objProxy.realmSet$result((int) json.getInt("result"));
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
        // The double list is handed to ProxyUtils with the managed list, the JSON and the key
        // name, after all scalar and link fields are set.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$filterWaveDataList(), json, "filterWaveDataList", update);
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged Record, then copies it into the
     * realm with copyToRealmOrUpdate, so an existing row with the same id is updated. Keys may
     * come in any order, and unknown keys are skipped. A null on any integer field, including id,
     * throws. A missing id throws only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static Record createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Record obj = new Record();
        final com_jalrelia_db_duoek_bean_RecordRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. endObject below consumes its
        // closing brace, so the caller's reader is left just after this object.
        reader.beginObject();
        boolean hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader is not stuck
                    // on the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    hasId = true;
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
                    // The nested object is parsed from the same reader by the DeviceInfo proxy,
                    // which consumes exactly that sub-object before the loop reads the next name.
                    objProxy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("analysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$analysis(null);
                } else {
                    objProxy.realmSet$analysis(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("fileVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileVersion(null);
                } else {
                    objProxy.realmSet$fileVersion((String) reader.nextString());
                }
            } else if (name.equals("waveData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$waveData(null);
                } else {
                    objProxy.realmSet$waveData((byte[]) JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("recordingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recordingTime' to null.");
                } else {
                    objProxy.realmSet$recordingTime((int) reader.nextInt());
                }
            } else if (name.equals("dataCrc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataCrc' to null.");
                } else {
                    objProxy.realmSet$dataCrc((int) reader.nextInt());
                }
            } else if (name.equals("magic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magic' to null.");
                } else {
                    objProxy.realmSet$magic((int) reader.nextInt());
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((int) reader.nextInt());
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
            } else if (name.equals("filterWaveDataList")) {
                // The list is built by ProxyUtils straight from the stream. The element type is
                // Double, and the stream path has no null-check branch of its own here.
                objProxy.realmSet$filterWaveDataList(ProxyUtils.createRealmListWithJsonStream(Double.class, reader));
            } else {
                // Names not in the schema are skipped together with their whole value, so extra
                // JSON keys do not cause a failure.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The id check comes after the loop, so id may appear anywhere in the object, even after
        // all other fields.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Until this point the Record is unmanaged. The copy makes it managed, updating any row
        // that already has the same id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread-local context with the row, the
     * Record column info, acceptDefaultValue false and no excluded fields, constructs the proxy,
     * and clears the context so the next construction on this thread starts empty.
     */
    static io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Record.class), false, Collections.<String> emptyList());
        io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy obj = new io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Record for the given object. An object already managed by a realm at the
     * same path comes back unchanged. With update true and a row having the same id, that row is
     * overwritten through update. Otherwise a new row is created through copy. The cache maps
     * source objects to their managed results, so one object reached twice in a single operation
     * yields one row.
     */
    public static Record copyOrUpdate(Realm realm, RecordColumnInfo columnInfo, Record object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object skips this block even when managed, so it is copied like an unmanaged
        // object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects of a realm on another thread are refused before anything is
                // looked up or written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Only a realm file at the same path counts as this realm. A managed object from a
                // different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the managed object already produced in this operation, which ends
        // cycles such as two records sharing a link target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Record) cachedRealmObject;
        }

        io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Record.class);
            long pkColumnKey = columnInfo.idColKey;
            // The lookup uses the source object's int id widened to long. Table.NO_MATCH means no
            // row has that key yet.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
            // With no matching row, canUpdate becomes false and the object is copied. The original
            // update flag is still passed to copy so that nested links are updated where they
            // already exist.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy();
                    // The bound proxy is cached before update runs, so nested links that lead back
                    // to this same source object resolve to this row instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a Record that is not yet in this realm. All scalar values and the
     * double list go into one OsObjectBuilder and are written together. The new proxy is cached
     * before the links are resolved. Link targets that are already cached are reused. Otherwise
     * the DeviceInfo and Analysis proxies copy or update them with the same update flag.
     */
    public static Record copy(Realm realm, RecordColumnInfo columnInfo, Record newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Record) cachedRealmObject;
        }

        final com_jalrelia_db_duoek_bean_RecordRealmProxyInterface unmanagedSource = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) newObject;

        Table table = realm.getTable(Record.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is added with the other scalar fields, so the row is created with its primary key
        // and values in one step.
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, unmanagedSource.realmGet$fileName());
        builder.addString(columnInfo.fileVersionColKey, unmanagedSource.realmGet$fileVersion());
        builder.addByteArray(columnInfo.waveDataColKey, unmanagedSource.realmGet$waveData());
        builder.addInteger(columnInfo.recordingTimeColKey, unmanagedSource.realmGet$recordingTime());
        builder.addInteger(columnInfo.dataCrcColKey, unmanagedSource.realmGet$dataCrc());
        builder.addInteger(columnInfo.magicColKey, unmanagedSource.realmGet$magic());
        builder.addInteger(columnInfo.resultColKey, unmanagedSource.realmGet$result());
        builder.addInteger(columnInfo.statusColKey, unmanagedSource.realmGet$status());
        builder.addInteger(columnInfo.noteColKey, unmanagedSource.realmGet$note());
        // The source list's doubles are added to the builder, so the new row starts with the same
        // list contents.
        builder.addDoubleList(columnInfo.filterWaveDataListColKey, unmanagedSource.realmGet$filterWaveDataList());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the freshly created row with acceptDefaultValue false,
        // so no Record defaults are written over the builder's values.
        io.realm.com_jalrelia_db_duoek_bean_RecordRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DeviceInfo deviceInfoObj = unmanagedSource.realmGet$deviceInfo();
        // A null source link leaves the new row's link cleared through the normal-mode setter.
        if (deviceInfoObj == null) {
            realmObjectCopy.realmSet$deviceInfo(null);
        } else {
            // The cache is keyed by source object, so a DeviceInfo copied earlier in this
            // operation is linked again instead of being copied a second time.
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                realmObjectCopy.realmSet$deviceInfo(cachedDeviceInfo);
            } else {
                com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo deviceInfoColumnInfo = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
                // The DeviceInfo proxy decides between update and copy for the target. Its result
                // is managed, so the setter can link it by object key.
                realmObjectCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, deviceInfoColumnInfo, deviceInfoObj, update, cache, flags));
            }
        }

        Analysis analysisObj = unmanagedSource.realmGet$analysis();
        if (analysisObj == null) {
            realmObjectCopy.realmSet$analysis(null);
        } else {
            Analysis cachedAnalysis = (Analysis) cache.get(analysisObj);
            if (cachedAnalysis != null) {
                realmObjectCopy.realmSet$analysis(cachedAnalysis);
            } else {
                com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo analysisColumnInfo = (com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
                realmObjectCopy.realmSet$analysis(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.copyOrUpdate(realm, analysisColumnInfo, analysisObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Record to the table through native calls without building a proxy, and returns
     * the row key. A managed object of a realm at the same path returns its existing key
     * unchanged. Otherwise a row with the same id must not exist, or
     * throwDuplicatePrimaryKeyException is called. Null strings and binaries are not written.
     * Linked objects are inserted recursively through the shared cache.
     */
    public static long insert(Realm realm, Record object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.getSchema().getColumnInfo(Record.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row holds this id. An existing one means a duplicate,
        // because insert does not overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the links are processed, so a link chain that leads back to
        // this object reuses this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileName();
        // A null string is simply not written, so the fresh row keeps its initial value for that
        // column.
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        }

        DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            // Linked objects already inserted in this call are reused by their cached key. Only
            // new ones are inserted, through the DeviceInfo proxy's insert.
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
        }

        Analysis analysisObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cacheAnalysis = cache.get(analysisObj);
            if (cacheAnalysis == null) {
                cacheAnalysis = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insert(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
        }
        String realmGet$fileVersion = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
        }
        byte[] realmGet$waveData = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$waveData();
        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
        }
        // The integer fields have no null state, so all six are written unconditionally as longs.
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataCrcColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$dataCrc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$note(), false);

        RealmList<Double> filterWaveDataListList = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$filterWaveDataList();
        // A null list leaves the new row's list empty. Null elements are passed on with addNull,
        // and the others are added as doubles in iteration order.
        if (filterWaveDataListList != null) {
            OsList filterWaveDataListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterWaveDataListColKey);
            for (Double filterWaveDataListItem : filterWaveDataListList) {
                if (filterWaveDataListItem == null) {
                    filterWaveDataListOsList.addNull();
                } else {
                    filterWaveDataListOsList.addDouble((double) filterWaveDataListItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to each element of the iterator, looking up the
     * table, its native pointer and the column info once for the whole batch. A duplicate id
     * anywhere in the batch throws through throwDuplicatePrimaryKeyException. Rows written before
     * that point stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.getSchema().getColumnInfo(Record.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache were written earlier in this batch, either as an
            // element or as a link target, and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of a realm at the same path are not rewritten. Only their existing
            // key is recorded, so later links to them resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            // From here each object is handled exactly as in the single-object insert, including
            // the duplicate-key check and the link recursion.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            }

            DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheDeviceInfo = cache.get(deviceInfoObj);
                if (cacheDeviceInfo == null) {
                    cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
            }

            Analysis analysisObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cacheAnalysis = cache.get(analysisObj);
                if (cacheAnalysis == null) {
                    cacheAnalysis = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insert(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
            }
            String realmGet$fileVersion = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
            }
            byte[] realmGet$waveData = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$waveData();
            if (realmGet$waveData != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataCrcColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$dataCrc(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$magic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$result(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$note(), false);

            RealmList<Double> filterWaveDataListList = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$filterWaveDataList();
            if (filterWaveDataListList != null) {
                OsList filterWaveDataListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterWaveDataListColKey);
                for (Double filterWaveDataListItem : filterWaveDataListList) {
                    if (filterWaveDataListItem == null) {
                        filterWaveDataListOsList.addNull();
                    } else {
                        filterWaveDataListOsList.addDouble((double) filterWaveDataListItem);
                    }
                }
            }

        }
    }

    /**
     * Writes one Record by id, reusing the row if that id already exists and creating it
     * otherwise, then returns the row key. Unlike insert, every field is written even when empty.
     * Null strings and binaries are set to null, null links are cleared, and the double list is
     * emptied before refilling. An update therefore fully replaces the old values. Linked objects
     * go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Record object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.getSchema().getColumnInfo(Record.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check here. A matching row is reused as the target of the writes that
        // follow.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        } else {
            // The null is written explicitly so that updating a row whose fileName was "a" with an
            // object whose fileName is null leaves null, not "a".
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
        }

        DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$deviceInfo();
        if (deviceInfoObj != null) {
            Long cacheDeviceInfo = cache.get(deviceInfoObj);
            if (cacheDeviceInfo == null) {
                cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
        } else {
            // Clearing the link on null keeps an old DeviceInfo link from surviving an update
            // whose object has none. The old target row is not removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
        }

        Analysis analysisObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$analysis();
        if (analysisObj != null) {
            Long cacheAnalysis = cache.get(analysisObj);
            if (cacheAnalysis == null) {
                cacheAnalysis = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insertOrUpdate(realm, analysisObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisColKey, rowIndex);
        }
        String realmGet$fileVersion = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileVersion();
        if (realmGet$fileVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, false);
        }
        byte[] realmGet$waveData = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$waveData();
        if (realmGet$waveData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waveDataColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$recordingTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataCrcColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$dataCrc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$magic(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$result(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$note(), false);

        OsList filterWaveDataListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterWaveDataListColKey);
        // The list is emptied first, so a row that held [1.0, 2.0] and is updated with [3.0] ends
        // as [3.0], not [1.0, 2.0, 3.0].
        filterWaveDataListOsList.removeAll();
        RealmList<Double> filterWaveDataListList = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$filterWaveDataList();
        if (filterWaveDataListList != null) {
            for (Double filterWaveDataListItem : filterWaveDataListList) {
                if (filterWaveDataListItem == null) {
                    filterWaveDataListOsList.addNull();
                } else {
                    filterWaveDataListOsList.addDouble((double) filterWaveDataListItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate logic to each element of the iterator. Objects
     * already in the cache, or already managed by a realm at the same path, are recorded or
     * skipped instead of rewritten, and table lookups are done once for the batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Record.class);
        long tableNativePtr = table.getNativePtr();
        RecordColumnInfo columnInfo = (RecordColumnInfo) realm.getSchema().getColumnInfo(Record.class);
        long pkColumnKey = columnInfo.idColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
            }

            DeviceInfo deviceInfoObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$deviceInfo();
            if (deviceInfoObj != null) {
                Long cacheDeviceInfo = cache.get(deviceInfoObj);
                if (cacheDeviceInfo == null) {
                    cacheDeviceInfo = com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, deviceInfoObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex, cacheDeviceInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceInfoColKey, rowIndex);
            }

            Analysis analysisObj = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) object).realmGet$analysis();
            if (analysisObj != null) {
                Long cacheAnalysis = cache.get(analysisObj);
                if (cacheAnalysis == null) {
                    cacheAnalysis = com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insertOrUpdate(realm, analysisObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.analysisColKey, rowIndex, cacheAnalysis, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.analysisColKey, rowIndex);
            }
            String realmGet$fileVersion = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$fileVersion();
            if (realmGet$fileVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, realmGet$fileVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, false);
            }
            byte[] realmGet$waveData = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$waveData();
            if (realmGet$waveData != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveDataColKey, rowIndex, realmGet$waveData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.waveDataColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.recordingTimeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$recordingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.dataCrcColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$dataCrc(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.magicColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$magic(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.resultColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$result(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$status(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noteColKey, rowIndex, ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$note(), false);

            OsList filterWaveDataListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.filterWaveDataListColKey);
            filterWaveDataListOsList.removeAll();
            RealmList<Double> filterWaveDataListList = ((com_jalrelia_db_duoek_bean_RecordRealmProxyInterface)object).realmGet$filterWaveDataList();
            if (filterWaveDataListList != null) {
                for (Double filterWaveDataListItem : filterWaveDataListList) {
                    if (filterWaveDataListItem == null) {
                        filterWaveDataListOsList.addNull();
                    } else {
                        filterWaveDataListOsList.addDouble((double) filterWaveDataListItem);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged Record holding the values of a managed one, following links until
     * maxDepth. The cache maps each managed object to its copy and to the smallest depth at which
     * it was filled. An object reached again at the same or a greater depth returns the existing
     * copy. One reached at a smaller depth is refilled, so its links can go deeper. Links beyond
     * maxDepth become null.
     */
    public static Record createDetachedCopy(Record realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 1, the Record at depth 0 and its deviceInfo at depth 1 are copied.
        // Anything linked from that deviceInfo is asked for at depth 2 and comes back as null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Record unmanagedObject;
        // On the first visit, the copy is cached before its fields are filled, so a cycle leading
        // back here finds it and stops.
        if (cachedObject == null) {
            unmanagedObject = new Record();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object seen before at depth 1 and now reached at depth 2 or 1 keeps its
                // earlier copy, since that copy already went at least as deep.
                return (Record)cachedObject.object;
            }
            // The earlier copy was made deeper in the graph, for example at depth 2, and is now
            // reached at depth 1. The same object is refilled below with the larger remaining
            // budget, so every holder of it sees the deeper version.
            unmanagedObject = (Record)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_duoek_bean_RecordRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_RecordRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of fileName
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());

        // Deep copy of deviceInfo
        unmanagedCopy.realmSet$deviceInfo(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceInfo(), currentDepth + 1, maxDepth, cache));

        // Deep copy of analysis
        unmanagedCopy.realmSet$analysis(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createDetachedCopy(realmSource.realmGet$analysis(), currentDepth + 1, maxDepth, cache));

        // Deep copy of fileVersion
        unmanagedCopy.realmSet$fileVersion(realmSource.realmGet$fileVersion());

        // Deep copy of waveData
        unmanagedCopy.realmSet$waveData(realmSource.realmGet$waveData());

        // Deep copy of recordingTime
        unmanagedCopy.realmSet$recordingTime(realmSource.realmGet$recordingTime());

        // Deep copy of dataCrc
        unmanagedCopy.realmSet$dataCrc(realmSource.realmGet$dataCrc());

        // Deep copy of magic
        unmanagedCopy.realmSet$magic(realmSource.realmGet$magic());

        // Deep copy of result
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());

        // Deep copy of status
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of note
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());

        // Deep copy of filterWaveDataList
        unmanagedCopy.realmSet$filterWaveDataList(new RealmList<Double>());
        // A new unmanaged list receives the managed list's elements, so the detached copy does not
        // share the live list with the realm.
        unmanagedCopy.realmGet$filterWaveDataList().addAll(realmSource.realmGet$filterWaveDataList());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of the source object in one builder
     * pass, then returns the managed proxy that was passed in. Null links are written as null,
     * cached link targets are reused, and other targets are copied or updated with update forced
     * to true. The builder writes to the existing top-level object rather than creating a new one.
     */
    static Record update(Realm realm, RecordColumnInfo columnInfo, Record realmObject, Record newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_duoek_bean_RecordRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_RecordRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_RecordRealmProxyInterface) newObject;
        Table table = realm.getTable(Record.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id goes into the builder with the other fields. The row was found by this same id in
        // copyOrUpdate, so the value does not change.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());

        DeviceInfo deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
        // A null source link is written as a null in the builder, clearing any link the row held
        // before.
        if (deviceInfoObj == null) {
            builder.addNull(columnInfo.deviceInfoColKey);
        } else {
            DeviceInfo cachedDeviceInfo = (DeviceInfo) cache.get(deviceInfoObj);
            if (cachedDeviceInfo != null) {
                builder.addObject(columnInfo.deviceInfoColKey, cachedDeviceInfo);
            } else {
                com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo deviceInfoColumnInfo = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
                // Nested objects are always updated here, whatever flag the caller passed
                // originally, because the whole operation is an update.
                builder.addObject(columnInfo.deviceInfoColKey, com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, deviceInfoColumnInfo, deviceInfoObj, true, cache, flags));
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
                com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo analysisColumnInfo = (com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class);
                builder.addObject(columnInfo.analysisColKey, com_jalrelia_db_duoek_bean_AnalysisRealmProxy.copyOrUpdate(realm, analysisColumnInfo, analysisObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.fileVersionColKey, realmObjectSource.realmGet$fileVersion());
        builder.addByteArray(columnInfo.waveDataColKey, realmObjectSource.realmGet$waveData());
        builder.addInteger(columnInfo.recordingTimeColKey, realmObjectSource.realmGet$recordingTime());
        builder.addInteger(columnInfo.dataCrcColKey, realmObjectSource.realmGet$dataCrc());
        builder.addInteger(columnInfo.magicColKey, realmObjectSource.realmGet$magic());
        builder.addInteger(columnInfo.resultColKey, realmObjectSource.realmGet$result());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addInteger(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addDoubleList(columnInfo.filterWaveDataListColKey, realmObjectSource.realmGet$filterWaveDataList());

        // All values gathered above are applied to the existing row at once, replacing scalars,
        // links and the double list together.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was removed or whose realm was closed,
        // prints only this marker instead of reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Record = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileName:");
        stringBuilder.append(realmGet$fileName() != null ? realmGet$fileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceInfo:");
        // Links print only their type name, so toString does not follow deviceInfo or analysis and
        // cannot loop through cyclic links.
        stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analysis:");
        stringBuilder.append(realmGet$analysis() != null ? "Analysis" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileVersion:");
        stringBuilder.append(realmGet$fileVersion() != null ? realmGet$fileVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waveData:");
        // Binary data prints only its length. A 512-byte waveData appears as "binary(512)".
        stringBuilder.append(realmGet$waveData() != null ? "binary(" + realmGet$waveData().length + ")" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordingTime:");
        stringBuilder.append(realmGet$recordingTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataCrc:");
        stringBuilder.append(realmGet$dataCrc());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magic:");
        stringBuilder.append(realmGet$magic());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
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
        stringBuilder.append("{filterWaveDataList:");
        // The list prints as its type and size, for example "RealmList<Double>[3]" for three
        // elements.
        stringBuilder.append("RealmList<Double>[").append(realmGet$filterWaveDataList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to this proxy's realm, row and construction flags. The copy and
     * insert paths use it to recognise already-managed objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends on row identity, meaning realm path, table name and object key, and not on
     * field values. Editing fields therefore does not change it, and it stays consistent with
     * equals, which compares the same identity plus the frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The hash is built as 17, then 31 times that plus the path hash, then 31 times that plus
        // the table-name hash, then 31 times that plus the folded key. Nulls contribute 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit object key folds to an int by XOR of its high and low halves. A key of 5
        // contributes 5. A key of 2^32 + 5 contributes 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row in the same realm file, with the same
     * frozen state and the same database version. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain unmanaged Record is never equal to a proxy, even
        // when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_duoek_bean_RecordRealmProxy aRecord = (com_jalrelia_db_duoek_bean_RecordRealmProxy)o;

        final BaseRealm otherRealm = aRecord.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two objects for the same row taken at different versions, for example before and after a
        // change, compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecord.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // The final test compares object keys, which identify the row within the table already
        // matched by name.
        if (proxyState.getRow$realm().getObjectKey() != aRecord.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
