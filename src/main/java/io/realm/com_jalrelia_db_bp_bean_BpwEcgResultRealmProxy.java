/*
 * Binds the BpwEcgResult model to a Realm table of 41 columns. A managed instance reads and writes
 * its row through the column keys held in BpwEcgResultColumnInfo, while static helpers build the
 * expected schema and move data into the table from JSON objects, JSON streams, unmanaged objects
 * or iterators. Every getter, and every setter once construction is over, first checks that the
 * owning Realm is valid and then goes straight to the Row kept in proxyState. A new proxy takes
 * its Realm, Row and column info from the thread-local BaseRealm.objectContext, so the creating
 * paths here set that context just before the constructor and clear it afterwards. The long id
 * column is the primary key: a lookup by id decides between updating an existing row and creating
 * one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.bp.bean.BpwEcgResult;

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
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BpwEcgResult so a managed instance can be used wherever the model is expected. The
 * interface supplies the realmGet$ and realmSet$ accessors that the static helpers call on managed
 * proxies and plain BpwEcgResult instances alike.
 */
public class com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy extends BpwEcgResult
        implements RealmObjectProxy, com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface {

    /**
     * Holds the native column key of each of the 41 persisted fields, looked up by name from the
     * schema. Accessors and static writers reach columns only through these keys, so a new
     * persisted field needs a key field here, a lookup in the schema constructor, a line in copy
     * and a property in createExpectedObjectSchemaInfo.
     */
    static final class BpwEcgResultColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The JSON update path, copyOrUpdate and the insert helpers
         * search it with findFirstLong or nativeFindFirstInt to find an existing row, and
         * createRowWithPrimaryKey uses it to create one.
         */
        long idColKey;
        /**
         * The remaining keys follow the schema order, one per persisted field. Each is used by
         * that field's getter and setter and by the copy, insert, insertOrUpdate and update
         * helpers.
         */
        long fileNameColKey;
        long deviceNameColKey;
        long fileVersionColKey;
        long fileTypeColKey;
        long timeColKey;
        long dateColKey;
        long uploadStateColKey;
        long durationColKey;
        long diagnoseColKey;
        long hrColKey;
        long qrsColKey;
        long pvcsColKey;
        long qtcColKey;
        long bpConnectModeColKey;
        long waveColKey;
        long bytesColKey;
        long isReadColKey;
        long isDeleteColKey;
        long noteColKey;
        long nameColKey;
        long isNoteUpdateColKey;
        long isNameUpdateColKey;
        long fileUrlColKey;
        long deviceSnColKey;
        long remoteIdColKey;
        long deviceTypeColKey;
        long userIdColKey;
        long measureStateColKey;
        long isUploadedColKey;
        long isUploadingColKey;
        long ecgIdColKey;
        long memberColKey;
        long memberIdColKey;
        long memberIconColKey;
        long remarkColKey;
        long fileIdColKey;
        long analysisUrlColKey;
        long isAnalysisColKey;
        long aiDiagnosisColKey;
        long aiSuggestionColKey;

        /**
         * Resolves every key against a live schema. super(41) sizes the base mapping for exactly
         * the 41 columns registered below, and each addColumnDetails call returns the key that the
         * matching field stores.
         */
        BpwEcgResultColumnInfo(OsSchemaInfo schemaInfo) {
            super(41);
            // Looks up the object schema under the internal class name, the same string that
            // getSimpleClassName and ClassNameHelper return, so those three must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BpwEcgResult");
            // The Java name and the internal column name are the same string for every field, so
            // no field is stored under a different column name.
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.fileNameColKey = this.addColumnDetails("fileName", "fileName", objectSchemaInfo);
            this.deviceNameColKey = this.addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.fileVersionColKey = this.addColumnDetails("fileVersion", "fileVersion", objectSchemaInfo);
            this.fileTypeColKey = this.addColumnDetails("fileType", "fileType", objectSchemaInfo);
            this.timeColKey = this.addColumnDetails("time", "time", objectSchemaInfo);
            this.dateColKey = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.uploadStateColKey = this.addColumnDetails("uploadState", "uploadState", objectSchemaInfo);
            this.durationColKey = this.addColumnDetails("duration", "duration", objectSchemaInfo);
            this.diagnoseColKey = this.addColumnDetails("diagnose", "diagnose", objectSchemaInfo);
            this.hrColKey = this.addColumnDetails("hr", "hr", objectSchemaInfo);
            this.qrsColKey = this.addColumnDetails("qrs", "qrs", objectSchemaInfo);
            this.pvcsColKey = this.addColumnDetails("pvcs", "pvcs", objectSchemaInfo);
            this.qtcColKey = this.addColumnDetails("qtc", "qtc", objectSchemaInfo);
            this.bpConnectModeColKey = this.addColumnDetails("bpConnectMode", "bpConnectMode", objectSchemaInfo);
            this.waveColKey = this.addColumnDetails("wave", "wave", objectSchemaInfo);
            this.bytesColKey = this.addColumnDetails("bytes", "bytes", objectSchemaInfo);
            this.isReadColKey = this.addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.isDeleteColKey = this.addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.noteColKey = this.addColumnDetails("note", "note", objectSchemaInfo);
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.isNoteUpdateColKey = this.addColumnDetails("isNoteUpdate", "isNoteUpdate", objectSchemaInfo);
            this.isNameUpdateColKey = this.addColumnDetails("isNameUpdate", "isNameUpdate", objectSchemaInfo);
            this.fileUrlColKey = this.addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.deviceSnColKey = this.addColumnDetails("deviceSn", "deviceSn", objectSchemaInfo);
            this.remoteIdColKey = this.addColumnDetails("remoteId", "remoteId", objectSchemaInfo);
            this.deviceTypeColKey = this.addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.userIdColKey = this.addColumnDetails("userId", "userId", objectSchemaInfo);
            this.measureStateColKey = this.addColumnDetails("measureState", "measureState", objectSchemaInfo);
            this.isUploadedColKey = this.addColumnDetails("isUploaded", "isUploaded", objectSchemaInfo);
            this.isUploadingColKey = this.addColumnDetails("isUploading", "isUploading", objectSchemaInfo);
            this.ecgIdColKey = this.addColumnDetails("ecgId", "ecgId", objectSchemaInfo);
            this.memberColKey = this.addColumnDetails("member", "member", objectSchemaInfo);
            this.memberIdColKey = this.addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.memberIconColKey = this.addColumnDetails("memberIcon", "memberIcon", objectSchemaInfo);
            this.remarkColKey = this.addColumnDetails("remark", "remark", objectSchemaInfo);
            this.fileIdColKey = this.addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.analysisUrlColKey = this.addColumnDetails("analysisUrl", "analysisUrl", objectSchemaInfo);
            this.isAnalysisColKey = this.addColumnDetails("isAnalysis", "isAnalysis", objectSchemaInfo);
            this.aiDiagnosisColKey = this.addColumnDetails("aiDiagnosis", "aiDiagnosis", objectSchemaInfo);
            this.aiSuggestionColKey = this.addColumnDetails("aiSuggestion", "aiSuggestion", objectSchemaInfo);
        }

        /**
         * Copy constructor. The base class takes over its own mapping and the mutable flag from
         * src, and only then can copy(src, this) fill the 41 typed keys that the base class does
         * not know about.
         */
        BpwEcgResultColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Called through the base class when a mutable or immutable copy of the column info is
         * needed. Delegating to the copy constructor makes the typed keys come along with the base
         * mapping.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BpwEcgResultColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be BpwEcgResultColumnInfo, and any other ColumnInfo makes the casts
         * throw ClassCastException. Keys are copied one by one, so a field missing here keeps
         * whatever dst held, which is zero for a fresh copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            BpwEcgResultColumnInfo src = (BpwEcgResultColumnInfo) rawSrc;
            BpwEcgResultColumnInfo dst = (BpwEcgResultColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.fileNameColKey = src.fileNameColKey;
            dst.deviceNameColKey = src.deviceNameColKey;
            dst.fileVersionColKey = src.fileVersionColKey;
            dst.fileTypeColKey = src.fileTypeColKey;
            dst.timeColKey = src.timeColKey;
            dst.dateColKey = src.dateColKey;
            dst.uploadStateColKey = src.uploadStateColKey;
            dst.durationColKey = src.durationColKey;
            dst.diagnoseColKey = src.diagnoseColKey;
            dst.hrColKey = src.hrColKey;
            dst.qrsColKey = src.qrsColKey;
            dst.pvcsColKey = src.pvcsColKey;
            dst.qtcColKey = src.qtcColKey;
            dst.bpConnectModeColKey = src.bpConnectModeColKey;
            dst.waveColKey = src.waveColKey;
            dst.bytesColKey = src.bytesColKey;
            dst.isReadColKey = src.isReadColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.noteColKey = src.noteColKey;
            dst.nameColKey = src.nameColKey;
            dst.isNoteUpdateColKey = src.isNoteUpdateColKey;
            dst.isNameUpdateColKey = src.isNameUpdateColKey;
            dst.fileUrlColKey = src.fileUrlColKey;
            dst.deviceSnColKey = src.deviceSnColKey;
            dst.remoteIdColKey = src.remoteIdColKey;
            dst.deviceTypeColKey = src.deviceTypeColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.measureStateColKey = src.measureStateColKey;
            dst.isUploadedColKey = src.isUploadedColKey;
            dst.isUploadingColKey = src.isUploadingColKey;
            dst.ecgIdColKey = src.ecgIdColKey;
            dst.memberColKey = src.memberColKey;
            dst.memberIdColKey = src.memberIdColKey;
            dst.memberIconColKey = src.memberIconColKey;
            dst.remarkColKey = src.remarkColKey;
            dst.fileIdColKey = src.fileIdColKey;
            dst.analysisUrlColKey = src.analysisUrlColKey;
            dst.isAnalysisColKey = src.isAnalysisColKey;
            dst.aiDiagnosisColKey = src.aiDiagnosisColKey;
            dst.aiSuggestionColKey = src.aiSuggestionColKey;
        }
    }

    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo
     * to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy belongs to. It is set only in realm$injectObjectContext,
     * from the context the creating caller prepared.
     */
    private BpwEcgResultColumnInfo columnInfo;
    /**
     * Realm, Row, construction flag and default-value policy for this instance. It stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it without a null
     * check.
     */
    private ProxyState<BpwEcgResult> proxyState;
    private static final String NO_ALIAS = "";

    /**
     * proxyState must already be set when this body runs, so realm$injectObjectContext has to be
     * called during the superclass part of construction. Marking construction as finished switches
     * every setter from the default-value path to the validated Row path.
     */
    com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context that the creating caller prepared into this proxy. The
     * context carries the Realm, the Row to wrap, the column info, the default-value policy and
     * the excluded fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has a state keeps it, so a second call cannot swap the Realm or Row
        // under an existing instance.
        if (proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is per thread, so this must run on the thread that set it and
        // before that caller clears it. Otherwise the getters below return whatever the context
        // holds at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast expects this class's column info in the context. Any other ColumnInfo type
        // throws ClassCastException here, before any state is created.
        this.columnInfo = (BpwEcgResultColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BpwEcgResult>(this);
        proxyState.setRealm$realm(context.getRealm());
        // The Row chosen by the caller: an existing row when wrapping or updating, or a freshly
        // created one.
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made under construction reach the row. newProxyInstance,
        // the JSON update path and copyOrUpdate all pass false, so the model's default field
        // values never overwrite stored data there.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored for the library's use; no accessor in this class reads the excluded fields.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key as a full long, with no narrowing. checkIfValid runs first, so a proxy
     * whose Realm is closed fails here instead of reading a stale row.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The id can only get its value when the row is created. Under construction any write is
     * ignored, even when default values are accepted, and after construction every call throws
     * RealmException.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // Validity is checked before the primary-key error, so on a closed Realm the validity
            // error surfaces first.
            proxyState.getRealm$realm().checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the required fileName string from the row on each call. The proxy keeps no Java field
     * for it, so the result always reflects the row, never a cached copy.
     */
    public String realmGet$fileName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileNameColKey);
    }

    /**
     * Writes a required string column along one of two paths. While the proxy is under
     * construction the write goes straight to the table as a default value, and only if defaults
     * are accepted. Once construction is finished the Realm is checked and the write goes through
     * the Row. Both paths reject null with IllegalArgumentException.
     */
    public void realmSet$fileName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With default values refused, the incoming value is dropped, so an existing row
                // wrapped by a new proxy keeps what it already stores.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileName' to null.");
            }

            // Writes by object key through the Table rather than the Row. The trailing true marks
            // the value as a default instead of an explicit change.
            row.getTable().setString(columnInfo.fileNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Validity is checked before the null test, so on a closed Realm the validity error
        // surfaces first, ahead of the null argument.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fileName' to null.");
        }
        // Outside construction the write goes through the Row, which addresses the column by key
        // and carries no default flag.
        proxyState.getRow$realm().setString(columnInfo.fileNameColKey, value);
    }

    /**
     * Reads deviceName straight from the row after the validity check, exactly as fileName is
     * read.
     */
    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceNameColKey);
    }

    /**
     * Follows the same two-path rule as fileName: a construction-time write is kept only when
     * defaults are accepted, and null throws on either path before anything is stored.
     */
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The null test also sits inside the construction branch, so even an accepted
                // default value must be non-null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
            }

            row.getTable().setString(columnInfo.deviceNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceNameColKey, value);
    }

    /**
     * fileVersion lives in a 64-bit integer column and is narrowed on read. Every writer in this
     * class passes an int, so rows written here read back unchanged, while a stored 4294967297
     * would read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$fileVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fileVersionColKey);
    }

    /**
     * Primitive setters have no null case. Under construction with defaults accepted, the int goes
     * to Table.setLong as a default value, and otherwise it goes through the Row after the
     * validity check.
     */
    public void realmSet$fileVersion(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long with its sign kept, so -1 is stored as -1 and not as
            // 4294967295.
            row.getTable().setLong(columnInfo.fileVersionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileVersionColKey, ((long) value));
    }

    /**
     * Narrowing read like fileVersion: the low 32 bits of the stored long become the result.
     */
    @SuppressWarnings("cast")
    public int realmGet$fileType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fileTypeColKey);
    }

    /**
     * Accepts any int, negatives included. Nothing here limits fileType to a range, so callers
     * that treat it as a code must check it themselves.
     */
    public void realmSet$fileType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileTypeColKey, ((long) value));
    }

    /**
     * time is a full long column, so no cast is needed and all 64 bits come back as stored.
     */
    public long realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeColKey);
    }

    /**
     * Unlike the int fields, the value reaches setLong unchanged, so Long.MAX_VALUE is stored and
     * read back exactly.
     */
    public void realmSet$time(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timeColKey, value);
    }

    /**
     * Reads the timestamp column and returns it as a java.util.Date built from the stored value.
     */
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.dateColKey);
    }

    /**
     * Date is an object type, so unlike the numeric setters this one needs a null check on both
     * paths. A null date throws IllegalArgumentException whether or not construction is finished.
     */
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }

            // Goes through setDate on the table with the default flag. The Date's millisecond
            // value is what reaches storage, so new Date(1500) is stored as 1500.
            row.getTable().setDate(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.dateColKey, value);
    }

    /**
     * The column holds a long but the field is a byte, so the cast keeps only the low 8 bits. A
     * stored 300 reads as 44 and a stored 255 reads as -1.
     */
    @SuppressWarnings("cast")
    public byte realmGet$uploadState() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte) proxyState.getRow$realm().getLong(columnInfo.uploadStateColKey);
    }

    /**
     * A byte widens to long with its sign kept, so -1 is stored as -1 and not as 255, and reading
     * it back gives -1 again.
     */
    public void realmSet$uploadState(byte value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.uploadStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.uploadStateColKey, ((long) value));
    }

    /**
     * duration is narrowed from the stored long to an int in the same way as the other int fields.
     */
    @SuppressWarnings("cast")
    public int realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.durationColKey);
    }

    /**
     * Like every int setter, it runs no range or sign check. A duration of 0 or -5 is stored as
     * given.
     */
    public void realmSet$duration(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationColKey, ((long) value));
    }

    /**
     * Reads the required binary column as a byte array.
     */
    public byte[] realmGet$diagnose() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.diagnoseColKey);
    }

    /**
     * A required binary column, so null is rejected on both paths. An empty array passes, because
     * only null is tested.
     */
    public void realmSet$diagnose(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'diagnose' to null.");
            }

            // The array goes to the table as a default value while the proxy is under construction
            // and defaults are accepted.
            row.getTable().setBinaryByteArray(columnInfo.diagnoseColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'diagnose' to null.");
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.diagnoseColKey, value);
    }

    /**
     * hr is stored as a 64-bit integer and narrowed to int on read. Values written through this
     * class always fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$hr() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hrColKey);
    }

    /**
     * Stores any int as a long. Under construction the write lands only when defaults are
     * accepted, and afterwards only when the Realm is valid.
     */
    public void realmSet$hr(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hrColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hrColKey, ((long) value));
    }

    /**
     * Narrowing read for qrs, the same as for the other int columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$qrs() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.qrsColKey);
    }

    /**
     * Same integer rule as hr: no null case, no range check, and a default-value write only while
     * under construction.
     */
    public void realmSet$qrs(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.qrsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.qrsColKey, ((long) value));
    }

    /**
     * pvcs is read from its integer column and cast to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$pvcs() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pvcsColKey);
    }

    /**
     * Writes pvcs as a long. A count such as 0 is stored like any other value, with no special
     * meaning in this class.
     */
    public void realmSet$pvcs(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pvcsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pvcsColKey, ((long) value));
    }

    /**
     * qtc is read back with the same long-to-int narrowing as the other int columns.
     */
    @SuppressWarnings("cast")
    public int realmGet$qtc() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.qtcColKey);
    }

    /**
     * Same two-path integer write as hr. The JSON helpers reach it only with a non-null number,
     * because they throw on null first.
     */
    public void realmSet$qtc(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.qtcColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.qtcColKey, ((long) value));
    }

    /**
     * bpConnectMode is read as an int from a 64-bit column.
     */
    @SuppressWarnings("cast")
    public int realmGet$bpConnectMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bpConnectModeColKey);
    }

    /**
     * Stores the int unchanged apart from widening. This class does not check which values count
     * as valid modes.
     */
    public void realmSet$bpConnectMode(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bpConnectModeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bpConnectModeColKey, ((long) value));
    }

    /**
     * Reads the required binary wave column as a byte array.
     */
    public byte[] realmGet$wave() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.waveColKey);
    }

    /**
     * Rejects null on both paths, like diagnose and bytes. In the JSON helpers a null wave reaches
     * this setter and fails here, not in the parser.
     */
    public void realmSet$wave(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wave' to null.");
            }

            row.getTable().setBinaryByteArray(columnInfo.waveColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'wave' to null.");
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.waveColKey, value);
    }

    /**
     * Reads the required binary bytes column.
     */
    public byte[] realmGet$bytes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.bytesColKey);
    }

    /**
     * Same rule as wave. insert skips a null bytes value instead of calling this setter, so that
     * path never sees the exception.
     */
    public void realmSet$bytes(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bytes' to null.");
            }

            row.getTable().setBinaryByteArray(columnInfo.bytesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bytes' to null.");
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.bytesColKey, value);
    }

    /**
     * Reads the boolean isRead column directly from the row.
     */
    public boolean realmGet$isRead() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isReadColKey);
    }

    /**
     * A boolean cannot be null, so there is no null check. Under construction the value is written
     * as a default only when defaults are accepted.
     */
    public void realmSet$isRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReadColKey, value);
    }

    /**
     * Reads the isDelete flag from the row. Reading it does not change which rows the query
     * helpers return.
     */
    public boolean realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeleteColKey);
    }

    /**
     * Writes the flag with the same construction-time rule as isRead. Setting it never removes the
     * row; only the stored boolean changes.
     */
    public void realmSet$isDelete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeleteColKey, value);
    }

    /**
     * Reads the required note string from the row.
     */
    public String realmGet$note() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.noteColKey);
    }

    /**
     * Rejects null on both paths. In insert a null note is skipped instead, and in insertOrUpdate
     * it is passed to nativeSetNull.
     */
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
            }

            row.getTable().setString(columnInfo.noteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'note' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.noteColKey, value);
    }

    /**
     * Reads the required name string from the row.
     */
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Same string rule as note. The JSON helpers pass a JSON null on to this setter, which throws
     * IllegalArgumentException.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }

            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Reads the boolean isNoteUpdate column.
     */
    public boolean realmGet$isNoteUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isNoteUpdateColKey);
    }

    /**
     * Nothing here links this flag to writes of note. Setting note never touches it, so callers
     * must keep the two in step themselves.
     */
    public void realmSet$isNoteUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNoteUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNoteUpdateColKey, value);
    }

    /**
     * Reads the boolean isNameUpdate column.
     */
    public boolean realmGet$isNameUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isNameUpdateColKey);
    }

    /**
     * Independent of realmSet$name, so a changed name leaves this flag untouched unless the caller
     * sets it.
     */
    public void realmSet$isNameUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isNameUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isNameUpdateColKey, value);
    }

    /**
     * Reads the required fileUrl string from the row.
     */
    public String realmGet$fileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileUrlColKey);
    }

    /**
     * The string is stored as given, with no format check. Only null is rejected, and an empty
     * string is accepted.
     */
    public void realmSet$fileUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileUrl' to null.");
            }

            row.getTable().setString(columnInfo.fileUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fileUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fileUrlColKey, value);
    }

    /**
     * Reads the required deviceSn string.
     */
    public String realmGet$deviceSn() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceSnColKey);
    }

    /**
     * Same two-path string rule. The JSONObject path uses getString, so a numeric deviceSn such as
     * 123 is stored as the text 123.
     */
    public void realmSet$deviceSn(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceSn' to null.");
            }

            row.getTable().setString(columnInfo.deviceSnColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceSn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceSnColKey, value);
    }

    /**
     * Reads the required remoteId string from the row.
     */
    public String realmGet$remoteId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remoteIdColKey);
    }

    /**
     * Rejects null, and the value is not used as a key anywhere in this class. Lookups for updates
     * go only by id.
     */
    public void realmSet$remoteId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remoteId' to null.");
            }

            row.getTable().setString(columnInfo.remoteIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'remoteId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.remoteIdColKey, value);
    }

    /**
     * deviceType is narrowed from long to int on read.
     */
    @SuppressWarnings("cast")
    public int realmGet$deviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceTypeColKey);
    }

    /**
     * Stores any int. The JSON paths throw on null before calling here, so this setter only sees
     * real numbers from them.
     */
    public void realmSet$deviceType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deviceTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deviceTypeColKey, ((long) value));
    }

    /**
     * Reads the required userId string.
     */
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * Same string rule as the others: a default is written only under construction when defaults
     * are accepted, and otherwise the write goes through the Row after the validity check.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }

            row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
    }

    /**
     * measureState is held as a string column, not as a number.
     */
    public String realmGet$measureState() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.measureStateColKey);
    }

    /**
     * Any non-null string is accepted. Nothing checks it against a fixed set of states.
     */
    public void realmSet$measureState(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'measureState' to null.");
            }

            row.getTable().setString(columnInfo.measureStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'measureState' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.measureStateColKey, value);
    }

    /**
     * Reads the boolean isUploaded column.
     */
    public boolean realmGet$isUploaded() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isUploadedColKey);
    }

    /**
     * Independent of isUploading and uploadState. Setting one flag leaves the others as stored.
     */
    public void realmSet$isUploaded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUploadedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUploadedColKey, value);
    }

    /**
     * Reads the boolean isUploading column.
     */
    public boolean realmGet$isUploading() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isUploadingColKey);
    }

    /**
     * Same construction-time rule as the other booleans. Outside construction the write requires a
     * valid Realm.
     */
    public void realmSet$isUploading(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isUploadingColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isUploadingColKey, value);
    }

    /**
     * Reads the required ecgId string. Lookups for updates use the long id and never this value.
     */
    public String realmGet$ecgId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ecgIdColKey);
    }

    /**
     * Rejects null on both paths. Two rows may share an ecgId, because nothing here checks for
     * duplicates.
     */
    public void realmSet$ecgId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ecgId' to null.");
            }

            row.getTable().setString(columnInfo.ecgIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ecgId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.ecgIdColKey, value);
    }

    /**
     * Reads the required member string.
     */
    public String realmGet$member() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memberColKey);
    }

    /**
     * Same two-path string rule. In the JSONObject path a JSON null member reaches this setter and
     * throws.
     */
    public void realmSet$member(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'member' to null.");
            }

            row.getTable().setString(columnInfo.memberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'member' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.memberColKey, value);
    }

    /**
     * Reads the required memberId string.
     */
    public String realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memberIdColKey);
    }

    /**
     * memberId is stored separately from member. Setting one never updates the other.
     */
    public void realmSet$memberId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memberId' to null.");
            }

            row.getTable().setString(columnInfo.memberIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memberId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.memberIdColKey, value);
    }

    /**
     * Reads the required memberIcon string.
     */
    public String realmGet$memberIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memberIconColKey);
    }

    /**
     * Stores the string as given, with no format check. Only null is rejected.
     */
    public void realmSet$memberIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memberIcon' to null.");
            }

            row.getTable().setString(columnInfo.memberIconColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memberIcon' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.memberIconColKey, value);
    }

    /**
     * Reads the required remark string.
     */
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remarkColKey);
    }

    /**
     * Same string rule as note, and in insertOrUpdate a null remark is passed to nativeSetNull.
     */
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remark' to null.");
            }

            row.getTable().setString(columnInfo.remarkColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'remark' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.remarkColKey, value);
    }

    /**
     * Reads the required fileId string.
     */
    public String realmGet$fileId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fileIdColKey);
    }

    /**
     * Rejects null on both paths. Nothing here ties the value to fileName or fileUrl.
     */
    public void realmSet$fileId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
            }

            row.getTable().setString(columnInfo.fileIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'fileId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.fileIdColKey, value);
    }

    /**
     * Reads the required analysisUrl string.
     */
    public String realmGet$analysisUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.analysisUrlColKey);
    }

    /**
     * Stored as a plain string, with no format check. An empty value passes because only null is
     * tested.
     */
    public void realmSet$analysisUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'analysisUrl' to null.");
            }

            row.getTable().setString(columnInfo.analysisUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'analysisUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.analysisUrlColKey, value);
    }

    /**
     * isAnalysis is an integer column despite its name, so any int can come back, not only 0 or 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$isAnalysis() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isAnalysisColKey);
    }

    /**
     * Stores any int value. In the JSON paths a boolean true here makes getInt or nextInt throw
     * rather than convert.
     */
    public void realmSet$isAnalysis(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isAnalysisColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isAnalysisColKey, ((long) value));
    }

    /**
     * Reads the required aiDiagnosis string.
     */
    public String realmGet$aiDiagnosis() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.aiDiagnosisColKey);
    }

    /**
     * Same two-path string rule: the default write only under construction with defaults accepted,
     * and the validated Row write otherwise.
     */
    public void realmSet$aiDiagnosis(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aiDiagnosis' to null.");
            }

            row.getTable().setString(columnInfo.aiDiagnosisColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'aiDiagnosis' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.aiDiagnosisColKey, value);
    }

    /**
     * Reads the required aiSuggestion string, the last of the 41 columns.
     */
    public String realmGet$aiSuggestion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.aiSuggestionColKey);
    }

    /**
     * Same string rule. As the last column, it is also the last value every copy and insert helper
     * writes.
     */
    public void realmSet$aiSuggestion(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aiSuggestion' to null.");
            }

            row.getTable().setString(columnInfo.aiSuggestionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'aiSuggestion' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.aiSuggestionColKey, value);
    }

    /**
     * Describes the table this class expects: 41 persisted properties in the same order as the
     * column keys, with none computed. Each line gives the internal name, the storage type and
     * three flags. Only the id line sets the first flag, and the last flag is true on every line,
     * matching setters that reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 41 persisted and 0 computed properties. The persisted count must equal the number of
        // addPersistedProperty lines below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BpwEcgResult", false, 41, 0);
        // The primary-key line. Java int, long and byte fields all map to INTEGER, and booleans
        // map to BOOLEAN.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "fileName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "deviceName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "fileVersion", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fileType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "time", RealmFieldType.INTEGER, false, false, true);
        // Date maps to DATE and is read back through Row.getDate.
        builder.addPersistedProperty("", "date", RealmFieldType.DATE, false, false, true);
        // uploadState is a byte in Java but shares the INTEGER type, so the narrowing happens only
        // in its getter.
        builder.addPersistedProperty("", "uploadState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "duration", RealmFieldType.INTEGER, false, false, true);
        // byte[] fields use BINARY. The same type serves diagnose, wave and bytes.
        builder.addPersistedProperty("", "diagnose", RealmFieldType.BINARY, false, false, true);
        builder.addPersistedProperty("", "hr", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "qrs", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pvcs", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "qtc", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "bpConnectMode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "wave", RealmFieldType.BINARY, false, false, true);
        builder.addPersistedProperty("", "bytes", RealmFieldType.BINARY, false, false, true);
        builder.addPersistedProperty("", "isRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDelete", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "note", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isNoteUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isNameUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "fileUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "deviceSn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "remoteId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "deviceType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "measureState", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isUploaded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isUploading", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "ecgId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "member", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "memberId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "memberIcon", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "remark", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "fileId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "analysisUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isAnalysis", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "aiDiagnosis", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "aiSuggestion", RealmFieldType.STRING, false, false, true);
        // Runs once, from the static initializer of expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared description built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a given schema. Different schemas may yield different keys, so
     * each Realm needs its own info.
     */
    public static BpwEcgResultColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BpwEcgResultColumnInfo(schemaInfo);
    }

    /**
     * The table name used by every schema lookup in this class.
     */
    public static String getSimpleClassName() {
        return "BpwEcgResult";
    }

    /**
     * Exposes the same internal table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BpwEcgResult";

    }

    /**
     * Creates or updates one row from a parsed JSONObject. With update true it first looks for a
     * row whose id equals the JSON id and wraps it in a proxy that ignores default values.
     * Otherwise, or when no row matches, it creates a new object with that id. Each key present in
     * the JSON is then written through the proxy setters, and absent keys leave the column
     * unchanged. A JSON null throws for every field: number and boolean fields throw here, while
     * string, date and binary fields throw inside their setters.
     */
    @SuppressWarnings("cast")
    public static BpwEcgResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        BpwEcgResult obj = null;
        if (update) {
            Table table = realm.getTable(BpwEcgResult.class);
            BpwEcgResultColumnInfo columnInfo = (BpwEcgResultColumnInfo) realm.getSchema().getColumnInfo(BpwEcgResult.class);
            long pkColumnKey = columnInfo.idColKey;
            // Stays NO_MATCH when the id is JSON null or missing, because isNull is true for both,
            // so the update lookup is skipped.
            long colKey = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // getLong throws JSONException for a non-numeric id. The result is the object key
                // of the first row with that id, passed to getUncheckedRow below.
                colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false for acceptDefaultValue keeps the model's default field values from
                    // overwriting the stored row while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(BpwEcgResult.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction cannot leave this thread's
                    // context pointing at the row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has this id.
        if (obj == null) {
            // The id key must be present even if null. A missing id throws before any object is
            // created.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // A JSON null id is handed on as a null primary key. The third argument is true
                // here, unlike the false used on the update path.
                obj = (io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy) realm.createObjectInternal(BpwEcgResult.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy) realm.createObjectInternal(BpwEcgResult.class, json.getLong("id"), true, excludeFields);
            }
        }

        // Found and new objects are both proxies, so each setter below writes straight into the
        // row.
        final com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface objProxy = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) obj;
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                // fileName is required, so a JSON null reaches the setter only to be rejected with
                // IllegalArgumentException.
                objProxy.realmSet$fileName(null);
            } else {
                // getString turns non-string JSON values into text, so a value of 5 is stored as
                // the string 5.
                objProxy.realmSet$fileName((String) json.getString("fileName"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        if (json.has("fileVersion")) {
            if (json.isNull("fileVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileVersion' to null.");
            } else {
                // getInt accepts numbers and numeric strings and drops a fraction, so 3.9 becomes
                // 3. Any other value throws JSONException.
                objProxy.realmSet$fileVersion((int) json.getInt("fileVersion"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
            } else {
                objProxy.realmSet$fileType((int) json.getInt("fileType"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                // getLong keeps all 64 bits, so a millisecond count such as 1700000000000 fits
                // without loss.
                objProxy.realmSet$time((long) json.getLong("time"));
            }
        }
        // Accepts a string, parsed by JsonUtils.stringToDate, or a number taken as milliseconds
        // since the epoch. For example, 86400000 gives a Date one day after the epoch.
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                // get returns the raw value, so its runtime type decides between string parsing
                // and the numeric path.
                if (timestamp instanceof String) {
                    objProxy.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("uploadState")) {
            if (json.isNull("uploadState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uploadState' to null.");
            } else {
                // The int is narrowed to a byte before storing, so 200 becomes -56 and 256 becomes
                // 0.
                objProxy.realmSet$uploadState((byte) json.getInt("uploadState"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                objProxy.realmSet$duration((int) json.getInt("duration"));
            }
        }
        if (json.has("diagnose")) {
            if (json.isNull("diagnose")) {
                objProxy.realmSet$diagnose(null);
            } else {
                // The string value is turned into bytes by JsonUtils.stringToBytes before it
                // reaches the setter.
                objProxy.realmSet$diagnose(JsonUtils.stringToBytes((String) json.getString("diagnose")));
            }
        }
        if (json.has("hr")) {
            if (json.isNull("hr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
            } else {
                objProxy.realmSet$hr((int) json.getInt("hr"));
            }
        }
        if (json.has("qrs")) {
            if (json.isNull("qrs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qrs' to null.");
            } else {
                objProxy.realmSet$qrs((int) json.getInt("qrs"));
            }
        }
        if (json.has("pvcs")) {
            if (json.isNull("pvcs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pvcs' to null.");
            } else {
                objProxy.realmSet$pvcs((int) json.getInt("pvcs"));
            }
        }
        if (json.has("qtc")) {
            if (json.isNull("qtc")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'qtc' to null.");
            } else {
                objProxy.realmSet$qtc((int) json.getInt("qtc"));
            }
        }
        if (json.has("bpConnectMode")) {
            if (json.isNull("bpConnectMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bpConnectMode' to null.");
            } else {
                objProxy.realmSet$bpConnectMode((int) json.getInt("bpConnectMode"));
            }
        }
        if (json.has("wave")) {
            if (json.isNull("wave")) {
                objProxy.realmSet$wave(null);
            } else {
                objProxy.realmSet$wave(JsonUtils.stringToBytes(json.getString("wave")));
            }
        }
        if (json.has("bytes")) {
            if (json.isNull("bytes")) {
                objProxy.realmSet$bytes(null);
            } else {
                objProxy.realmSet$bytes(JsonUtils.stringToBytes(json.getString("bytes")));
            }
        }
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                // getBoolean also accepts the strings true and false, ignoring case. Any other
                // value throws JSONException.
                objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                objProxy.realmSet$isDelete((boolean) json.getBoolean("isDelete"));
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                objProxy.realmSet$note(null);
            } else {
                objProxy.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("isNoteUpdate")) {
            if (json.isNull("isNoteUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNoteUpdate' to null.");
            } else {
                objProxy.realmSet$isNoteUpdate((boolean) json.getBoolean("isNoteUpdate"));
            }
        }
        if (json.has("isNameUpdate")) {
            if (json.isNull("isNameUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNameUpdate' to null.");
            } else {
                objProxy.realmSet$isNameUpdate((boolean) json.getBoolean("isNameUpdate"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                objProxy.realmSet$fileUrl(null);
            } else {
                objProxy.realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                objProxy.realmSet$deviceSn(null);
            } else {
                objProxy.realmSet$deviceSn((String) json.getString("deviceSn"));
            }
        }
        if (json.has("remoteId")) {
            if (json.isNull("remoteId")) {
                objProxy.realmSet$remoteId(null);
            } else {
                objProxy.realmSet$remoteId((String) json.getString("remoteId"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                objProxy.realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("measureState")) {
            if (json.isNull("measureState")) {
                objProxy.realmSet$measureState(null);
            } else {
                objProxy.realmSet$measureState((String) json.getString("measureState"));
            }
        }
        if (json.has("isUploaded")) {
            if (json.isNull("isUploaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
            } else {
                objProxy.realmSet$isUploaded((boolean) json.getBoolean("isUploaded"));
            }
        }
        if (json.has("isUploading")) {
            if (json.isNull("isUploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
            } else {
                objProxy.realmSet$isUploading((boolean) json.getBoolean("isUploading"));
            }
        }
        if (json.has("ecgId")) {
            if (json.isNull("ecgId")) {
                objProxy.realmSet$ecgId(null);
            } else {
                objProxy.realmSet$ecgId((String) json.getString("ecgId"));
            }
        }
        if (json.has("member")) {
            if (json.isNull("member")) {
                objProxy.realmSet$member(null);
            } else {
                objProxy.realmSet$member((String) json.getString("member"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                objProxy.realmSet$memberId(null);
            } else {
                objProxy.realmSet$memberId((String) json.getString("memberId"));
            }
        }
        if (json.has("memberIcon")) {
            if (json.isNull("memberIcon")) {
                objProxy.realmSet$memberIcon(null);
            } else {
                objProxy.realmSet$memberIcon((String) json.getString("memberIcon"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                objProxy.realmSet$remark(null);
            } else {
                objProxy.realmSet$remark((String) json.getString("remark"));
            }
        }
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                objProxy.realmSet$fileId(null);
            } else {
                objProxy.realmSet$fileId((String) json.getString("fileId"));
            }
        }
        if (json.has("analysisUrl")) {
            if (json.isNull("analysisUrl")) {
                objProxy.realmSet$analysisUrl(null);
            } else {
                objProxy.realmSet$analysisUrl((String) json.getString("analysisUrl"));
            }
        }
        if (json.has("isAnalysis")) {
            if (json.isNull("isAnalysis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAnalysis' to null.");
            } else {
                objProxy.realmSet$isAnalysis((int) json.getInt("isAnalysis"));
            }
        }
        if (json.has("aiDiagnosis")) {
            if (json.isNull("aiDiagnosis")) {
                objProxy.realmSet$aiDiagnosis(null);
            } else {
                objProxy.realmSet$aiDiagnosis((String) json.getString("aiDiagnosis"));
            }
        }
        if (json.has("aiSuggestion")) {
            if (json.isNull("aiSuggestion")) {
                objProxy.realmSet$aiSuggestion(null);
            } else {
                objProxy.realmSet$aiSuggestion((String) json.getString("aiSuggestion"));
            }
        }
        // Returns the managed proxy, whose row already holds the JSON values.
        return obj;
    }

    /**
     * Builds an unmanaged BpwEcgResult from one JSON object in a stream, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same id is updated and otherwise a new one
     * is created. Unlike the JSONObject path, unknown keys are skipped, and each null value is
     * consumed from the reader before its error is thrown. The id may appear anywhere in the
     * object but is required, and that check runs only after the closing brace.
     */
    @SuppressWarnings("cast")
    public static BpwEcgResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain object rather than a proxy, so nothing is written to the Realm until the final
        // copyToRealmOrUpdate.
        BpwEcgResult obj = new BpwEcgResult();
        final com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface objProxy = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, leaving the reader past
                    // this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong accepts a JSON number or a numeric string, and throws
                    // NumberFormatException if the value does not fit a long.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a successful read, because a null id has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("fileName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileName(null);
                } else {
                    // nextString also returns a JSON number as its text, so 42 becomes the string
                    // 42.
                    objProxy.realmSet$fileName((String) reader.nextString());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                } else {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                }
            } else if (name.equals("fileVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileVersion' to null.");
                } else {
                    // nextInt throws NumberFormatException for a fraction or a value outside int
                    // range. For example, 2.5 fails instead of being truncated.
                    objProxy.realmSet$fileVersion((int) reader.nextInt());
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileType' to null.");
                } else {
                    objProxy.realmSet$fileType((int) reader.nextInt());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    objProxy.realmSet$time((long) reader.nextLong());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("uploadState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uploadState' to null.");
                } else {
                    // The exact int from nextInt is narrowed to a byte, so 130 is stored as -126.
                    objProxy.realmSet$uploadState((byte) reader.nextInt());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    objProxy.realmSet$duration((int) reader.nextInt());
                }
            } else if (name.equals("diagnose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$diagnose(null);
                } else {
                    objProxy.realmSet$diagnose(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("hr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
                } else {
                    objProxy.realmSet$hr((int) reader.nextInt());
                }
            } else if (name.equals("qrs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qrs' to null.");
                } else {
                    objProxy.realmSet$qrs((int) reader.nextInt());
                }
            } else if (name.equals("pvcs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pvcs' to null.");
                } else {
                    objProxy.realmSet$pvcs((int) reader.nextInt());
                }
            } else if (name.equals("qtc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'qtc' to null.");
                } else {
                    objProxy.realmSet$qtc((int) reader.nextInt());
                }
            } else if (name.equals("bpConnectMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bpConnectMode' to null.");
                } else {
                    objProxy.realmSet$bpConnectMode((int) reader.nextInt());
                }
            } else if (name.equals("wave")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wave(null);
                } else {
                    objProxy.realmSet$wave(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("bytes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bytes(null);
                } else {
                    objProxy.realmSet$bytes(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                } else {
                    // nextBoolean accepts only a JSON boolean token, and a quoted true throws
                    // IllegalStateException.
                    objProxy.realmSet$isRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDelete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                } else {
                    objProxy.realmSet$isDelete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$note(null);
                } else {
                    objProxy.realmSet$note((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("isNoteUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNoteUpdate' to null.");
                } else {
                    objProxy.realmSet$isNoteUpdate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isNameUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNameUpdate' to null.");
                } else {
                    objProxy.realmSet$isNameUpdate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileUrl(null);
                } else {
                    objProxy.realmSet$fileUrl((String) reader.nextString());
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceSn(null);
                } else {
                    objProxy.realmSet$deviceSn((String) reader.nextString());
                }
            } else if (name.equals("remoteId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remoteId(null);
                } else {
                    objProxy.realmSet$remoteId((String) reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    objProxy.realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("measureState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$measureState(null);
                } else {
                    objProxy.realmSet$measureState((String) reader.nextString());
                }
            } else if (name.equals("isUploaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploaded' to null.");
                } else {
                    objProxy.realmSet$isUploaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isUploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUploading' to null.");
                } else {
                    objProxy.realmSet$isUploading((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ecgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ecgId(null);
                } else {
                    objProxy.realmSet$ecgId((String) reader.nextString());
                }
            } else if (name.equals("member")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$member(null);
                } else {
                    objProxy.realmSet$member((String) reader.nextString());
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberId(null);
                } else {
                    objProxy.realmSet$memberId((String) reader.nextString());
                }
            } else if (name.equals("memberIcon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberIcon(null);
                } else {
                    objProxy.realmSet$memberIcon((String) reader.nextString());
                }
            } else if (name.equals("remark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                } else {
                    objProxy.realmSet$remark((String) reader.nextString());
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileId(null);
                } else {
                    objProxy.realmSet$fileId((String) reader.nextString());
                }
            } else if (name.equals("analysisUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$analysisUrl(null);
                } else {
                    objProxy.realmSet$analysisUrl((String) reader.nextString());
                }
            } else if (name.equals("isAnalysis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAnalysis' to null.");
                } else {
                    objProxy.realmSet$isAnalysis((int) reader.nextInt());
                }
            } else if (name.equals("aiDiagnosis")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$aiDiagnosis(null);
                } else {
                    objProxy.realmSet$aiDiagnosis((String) reader.nextString());
                }
            } else if (name.equals("aiSuggestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$aiSuggestion(null);
                } else {
                    objProxy.realmSet$aiSuggestion((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is ready for the next value in the stream.
        reader.endObject();
        // Checked after the whole object is read, so an id appearing last is still found.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged object is copied in here, and the id decides between update and create.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context must be set before the constructor reads
     * it through realm$injectObjectContext, and is cleared right after so the next proxy built on
     * this thread cannot pick it up.
     */
    static com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the Realm's schema rather than from a parameter, so the keys
        // match that Realm.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BpwEcgResult.class), false, Collections.<String> emptyList());
        io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy obj = new io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given BpwEcgResult. A live proxy from the same Realm file
     * is returned as is, and a proxy from a Realm on another thread throws. Otherwise the cache
     * keeps each source object mapped to one copy: with update true an existing row with the same
     * id is overwritten through update, and every other case creates a new row through copy.
     */
    public static BpwEcgResult copyOrUpdate(Realm realm, BpwEcgResultColumnInfo columnInfo, BpwEcgResult object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this block and are copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a same-file object from another thread
                // is rejected, not returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Maps source objects to the managed proxies already made in this operation, so a repeated
        // source yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BpwEcgResult) cachedRealmObject;
        } else {
            BpwEcgResult realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(BpwEcgResult.class);
                final long pkColumnKey = columnInfo.idColKey;
                // Looks up the id and returns the object key of the match, or NO_MATCH.
                long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    // No existing row, so the object is created through copy with update still
                    // passed along.
                    canUpdate = false;
                } else {
                    try {
                        // Default values are refused so the wrapped row keeps its data until
                        // update writes the new values.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy();
                        // Cached before update runs, so later references to the same source reuse
                        // this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // Overwrites every column of the found row with the source values.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding every field of newObject. The values are gathered in an
     * OsObjectBuilder and written in one createNewObject call, then a proxy for the new row is
     * made and cached under the source object.
     */
    public static BpwEcgResult copy(Realm realm, BpwEcgResultColumnInfo columnInfo, BpwEcgResult newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BpwEcgResult) cachedRealmObject;
        } else {
            final com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface realmObjectSource = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) newObject;
            Table table = realm.getTable(BpwEcgResult.class);
            // The caller's import flags go to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The id is added like any other column, so the source's id becomes the new row's key
            // value.
            builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
            builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());
            builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
            builder.addInteger(columnInfo.fileVersionColKey, realmObjectSource.realmGet$fileVersion());
            builder.addInteger(columnInfo.fileTypeColKey, realmObjectSource.realmGet$fileType());
            builder.addInteger(columnInfo.timeColKey, realmObjectSource.realmGet$time());
            builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
            builder.addInteger(columnInfo.uploadStateColKey, realmObjectSource.realmGet$uploadState());
            builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
            builder.addByteArray(columnInfo.diagnoseColKey, realmObjectSource.realmGet$diagnose());
            builder.addInteger(columnInfo.hrColKey, realmObjectSource.realmGet$hr());
            builder.addInteger(columnInfo.qrsColKey, realmObjectSource.realmGet$qrs());
            builder.addInteger(columnInfo.pvcsColKey, realmObjectSource.realmGet$pvcs());
            builder.addInteger(columnInfo.qtcColKey, realmObjectSource.realmGet$qtc());
            builder.addInteger(columnInfo.bpConnectModeColKey, realmObjectSource.realmGet$bpConnectMode());
            builder.addByteArray(columnInfo.waveColKey, realmObjectSource.realmGet$wave());
            builder.addByteArray(columnInfo.bytesColKey, realmObjectSource.realmGet$bytes());
            builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
            builder.addBoolean(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
            builder.addString(columnInfo.noteColKey, realmObjectSource.realmGet$note());
            builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
            builder.addBoolean(columnInfo.isNoteUpdateColKey, realmObjectSource.realmGet$isNoteUpdate());
            builder.addBoolean(columnInfo.isNameUpdateColKey, realmObjectSource.realmGet$isNameUpdate());
            builder.addString(columnInfo.fileUrlColKey, realmObjectSource.realmGet$fileUrl());
            builder.addString(columnInfo.deviceSnColKey, realmObjectSource.realmGet$deviceSn());
            builder.addString(columnInfo.remoteIdColKey, realmObjectSource.realmGet$remoteId());
            builder.addInteger(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
            builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
            builder.addString(columnInfo.measureStateColKey, realmObjectSource.realmGet$measureState());
            builder.addBoolean(columnInfo.isUploadedColKey, realmObjectSource.realmGet$isUploaded());
            builder.addBoolean(columnInfo.isUploadingColKey, realmObjectSource.realmGet$isUploading());
            builder.addString(columnInfo.ecgIdColKey, realmObjectSource.realmGet$ecgId());
            builder.addString(columnInfo.memberColKey, realmObjectSource.realmGet$member());
            builder.addString(columnInfo.memberIdColKey, realmObjectSource.realmGet$memberId());
            builder.addString(columnInfo.memberIconColKey, realmObjectSource.realmGet$memberIcon());
            builder.addString(columnInfo.remarkColKey, realmObjectSource.realmGet$remark());
            builder.addString(columnInfo.fileIdColKey, realmObjectSource.realmGet$fileId());
            builder.addString(columnInfo.analysisUrlColKey, realmObjectSource.realmGet$analysisUrl());
            builder.addInteger(columnInfo.isAnalysisColKey, realmObjectSource.realmGet$isAnalysis());
            builder.addString(columnInfo.aiDiagnosisColKey, realmObjectSource.realmGet$aiDiagnosis());
            builder.addString(columnInfo.aiSuggestionColKey, realmObjectSource.realmGet$aiSuggestion());

            // A single native call creates the row with all 41 values.
            Row row = builder.createNewObject();
            // Wraps the new row through newProxyInstance, so default values are ignored and the
            // stored values stay.
            io.realm.com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Cached so later calls in the same operation return this proxy for the same source.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Inserts one object without building a proxy and returns the new row's object key. A live
     * proxy from this Realm file is not copied, and its existing key is returned. Otherwise a row
     * is created for the id, and an existing row with that id throws a duplicate primary key
     * exception. Values go straight to the native table, and null strings, dates and byte arrays
     * are skipped rather than written.
     */
    public static long insert(Realm realm, BpwEcgResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BpwEcgResult.class);
        // The native pointer lets every column be set with static Table calls, without a Row
        // object.
        long tableNativePtr = table.getNativePtr();
        BpwEcgResultColumnInfo columnInfo = (BpwEcgResultColumnInfo) realm.getSchema().getColumnInfo(BpwEcgResult.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // The long id is boxed here, and the boxed value is what the duplicate-key exception
        // reports.
        Object primaryKeyValue = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the primary-key column natively and returns NO_MATCH when no row has this
            // id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with the id already set, so only the other 40 columns are written
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
        } else {
            // An id already present aborts the insert with an exception, so nothing is
            // overwritten.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the columns are written, mapping this object to its new row key.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            // The final false on these native setters marks each value as explicit, not as a
            // default.
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        }
        String realmGet$deviceName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        }
        // The int is widened to long, sign included.
        Table.nativeSetLong(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$time(), false);
        java.util.Date realmGet$date = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            // Dates are stored as the milliseconds from getTime, so new Date(1500) is written as
            // 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        }
        // The byte is widened with its sign, so -56 stays -56.
        Table.nativeSetLong(tableNativePtr, columnInfo.uploadStateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$uploadState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$duration(), false);
        byte[] realmGet$diagnose = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$diagnose();
        if (realmGet$diagnose != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.diagnoseColKey, rowIndex, realmGet$diagnose, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hrColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$hr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qrsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qrs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$pvcs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtcColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qtc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bpConnectModeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bpConnectMode(), false);
        byte[] realmGet$wave = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$wave();
        if (realmGet$wave != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveColKey, rowIndex, realmGet$wave, false);
        }
        byte[] realmGet$bytes = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bytes();
        if (realmGet$bytes != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.bytesColKey, rowIndex, realmGet$bytes, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isDelete(), false);
        String realmGet$note = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
        }
        String realmGet$name = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNoteUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNoteUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNameUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNameUpdate(), false);
        String realmGet$fileUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
        }
        String realmGet$deviceSn = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
        }
        String realmGet$remoteId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdColKey, rowIndex, realmGet$remoteId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$userId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        }
        String realmGet$measureState = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$measureState();
        if (realmGet$measureState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploading(), false);
        String realmGet$ecgId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$ecgId();
        if (realmGet$ecgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ecgIdColKey, rowIndex, realmGet$ecgId, false);
        }
        String realmGet$member = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$member();
        if (realmGet$member != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
        }
        String realmGet$memberId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
        }
        String realmGet$memberIcon = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberIcon();
        if (realmGet$memberIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIconColKey, rowIndex, realmGet$memberIcon, false);
        }
        String realmGet$remark = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        }
        String realmGet$fileId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
        }
        String realmGet$analysisUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$analysisUrl();
        if (realmGet$analysisUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isAnalysis(), false);
        String realmGet$aiDiagnosis = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiDiagnosis();
        if (realmGet$aiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
        }
        String realmGet$aiSuggestion = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiSuggestion();
        if (realmGet$aiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
        }
        // The object key of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are looked up once and reused
     * for every object. Objects already in the cache are skipped, and live proxies of this Realm
     * file only record their existing key. Every other object gets a new row or a duplicate
     * primary key exception. Nothing is returned, so callers read row keys from the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BpwEcgResult.class);
        long tableNativePtr = table.getNativePtr();
        BpwEcgResultColumnInfo columnInfo = (BpwEcgResultColumnInfo) realm.getSchema().getColumnInfo(BpwEcgResult.class);
        long pkColumnKey = columnInfo.idColKey;
        BpwEcgResult object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a different model type.
            object = (BpwEcgResult) objects.next();
            // Skips repeats within the iterator and objects handled by an earlier call that shares
            // the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Records the existing row key without creating a new row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single form, a repeated id throws. An earlier object in the same
                // iteration with that id triggers it too, since its row now exists.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached per object, so the caller can map each source to its row key afterwards.
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            }
            String realmGet$deviceName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$time(), false);
            java.util.Date realmGet$date = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.uploadStateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$uploadState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$duration(), false);
            byte[] realmGet$diagnose = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$diagnose();
            if (realmGet$diagnose != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.diagnoseColKey, rowIndex, realmGet$diagnose, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.hrColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$hr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qrsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qrs(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$pvcs(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtcColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qtc(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bpConnectModeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bpConnectMode(), false);
            byte[] realmGet$wave = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$wave();
            if (realmGet$wave != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveColKey, rowIndex, realmGet$wave, false);
            }
            byte[] realmGet$bytes = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bytes();
            if (realmGet$bytes != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.bytesColKey, rowIndex, realmGet$bytes, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isDelete(), false);
            String realmGet$note = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
            }
            String realmGet$name = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNoteUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNoteUpdate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNameUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNameUpdate(), false);
            String realmGet$fileUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
            }
            String realmGet$deviceSn = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
            }
            String realmGet$remoteId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remoteId();
            if (realmGet$remoteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdColKey, rowIndex, realmGet$remoteId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$userId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            }
            String realmGet$measureState = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$measureState();
            if (realmGet$measureState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploaded(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploading(), false);
            String realmGet$ecgId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$ecgId();
            if (realmGet$ecgId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ecgIdColKey, rowIndex, realmGet$ecgId, false);
            }
            String realmGet$member = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$member();
            if (realmGet$member != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
            }
            String realmGet$memberId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
            }
            String realmGet$memberIcon = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberIcon();
            if (realmGet$memberIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIconColKey, rowIndex, realmGet$memberIcon, false);
            }
            String realmGet$remark = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            }
            String realmGet$fileId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
            }
            String realmGet$analysisUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$analysisUrl();
            if (realmGet$analysisUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isAnalysis(), false);
            String realmGet$aiDiagnosis = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiDiagnosis();
            if (realmGet$aiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
            }
            String realmGet$aiSuggestion = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiSuggestion();
            if (realmGet$aiSuggestion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same id is reused and overwritten instead of
     * throwing. All 40 non-key columns are written, and a null string, date or byte array goes to
     * nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, BpwEcgResult object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BpwEcgResult.class);
        long tableNativePtr = table.getNativePtr();
        BpwEcgResultColumnInfo columnInfo = (BpwEcgResultColumnInfo) realm.getSchema().getColumnInfo(BpwEcgResult.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row, and a match is reused. This is the one branch that
        // differs from insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
        }
        // The same key is cached whether the row was found or newly created.
        cache.put(object, rowIndex);
        String realmGet$fileName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileName();
        if (realmGet$fileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
        } else {
            // Where insert skips a null, this path calls nativeSetNull for the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
        }
        String realmGet$deviceName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$time(), false);
        java.util.Date realmGet$date = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.uploadStateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$uploadState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$duration(), false);
        byte[] realmGet$diagnose = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$diagnose();
        if (realmGet$diagnose != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.diagnoseColKey, rowIndex, realmGet$diagnose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.diagnoseColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.hrColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$hr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qrsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qrs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$pvcs(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.qtcColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qtc(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bpConnectModeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bpConnectMode(), false);
        byte[] realmGet$wave = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$wave();
        if (realmGet$wave != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.waveColKey, rowIndex, realmGet$wave, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.waveColKey, rowIndex, false);
        }
        byte[] realmGet$bytes = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bytes();
        if (realmGet$bytes != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.bytesColKey, rowIndex, realmGet$bytes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bytesColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isDelete(), false);
        String realmGet$note = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteColKey, rowIndex, false);
        }
        String realmGet$name = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNoteUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNoteUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isNameUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNameUpdate(), false);
        String realmGet$fileUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, false);
        }
        String realmGet$deviceSn = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, false);
        }
        String realmGet$remoteId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remoteId();
        if (realmGet$remoteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteIdColKey, rowIndex, realmGet$remoteId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$userId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$measureState = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$measureState();
        if (realmGet$measureState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureStateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploaded(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploading(), false);
        String realmGet$ecgId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$ecgId();
        if (realmGet$ecgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ecgIdColKey, rowIndex, realmGet$ecgId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ecgIdColKey, rowIndex, false);
        }
        String realmGet$member = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$member();
        if (realmGet$member != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberColKey, rowIndex, false);
        }
        String realmGet$memberId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColKey, rowIndex, false);
        }
        String realmGet$memberIcon = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberIcon();
        if (realmGet$memberIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIconColKey, rowIndex, realmGet$memberIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIconColKey, rowIndex, false);
        }
        String realmGet$remark = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
        }
        String realmGet$fileId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColKey, rowIndex, false);
        }
        String realmGet$analysisUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$analysisUrl();
        if (realmGet$analysisUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isAnalysis(), false);
        String realmGet$aiDiagnosis = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiDiagnosis();
        if (realmGet$aiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, false);
        }
        String realmGet$aiSuggestion = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiSuggestion();
        if (realmGet$aiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, false);
        }
        // Returns the key of the found or created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same lookup-once setup as the bulk insert. An id
     * already present reuses its row instead of throwing, so two objects with the same id in one
     * iteration end with the later one's values in a single row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BpwEcgResult.class);
        long tableNativePtr = table.getNativePtr();
        BpwEcgResultColumnInfo columnInfo = (BpwEcgResultColumnInfo) realm.getSchema().getColumnInfo(BpwEcgResult.class);
        long pkColumnKey = columnInfo.idColKey;
        BpwEcgResult object = null;
        while (objects.hasNext()) {
            object = (BpwEcgResult) objects.next();
            // A cached object is skipped entirely, so it is not rewritten even if its fields
            // changed since it was cached.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Proxies already stored in this file only record their key and are not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue =  ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
            }
            // Creates a row only when the id is absent, with no duplicate check, unlike the bulk
            // insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$fileName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileName();
            if (realmGet$fileName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileNameColKey, rowIndex, realmGet$fileName, false);
            } else {
                // A null string is passed to nativeSetNull instead of being skipped.
                Table.nativeSetNull(tableNativePtr, columnInfo.fileNameColKey, rowIndex, false);
            }
            String realmGet$deviceName = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.fileVersionColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fileTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileType(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$time(), false);
            java.util.Date realmGet$date = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.uploadStateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$uploadState(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.durationColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$duration(), false);
            byte[] realmGet$diagnose = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$diagnose();
            if (realmGet$diagnose != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.diagnoseColKey, rowIndex, realmGet$diagnose, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.diagnoseColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.hrColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$hr(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qrsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qrs(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.pvcsColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$pvcs(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.qtcColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$qtc(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.bpConnectModeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bpConnectMode(), false);
            byte[] realmGet$wave = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$wave();
            if (realmGet$wave != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.waveColKey, rowIndex, realmGet$wave, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.waveColKey, rowIndex, false);
            }
            byte[] realmGet$bytes = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$bytes();
            if (realmGet$bytes != null) {
                Table.nativeSetByteArray(tableNativePtr, columnInfo.bytesColKey, rowIndex, realmGet$bytes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bytesColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isRead(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isDelete(), false);
            String realmGet$note = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteColKey, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteColKey, rowIndex, false);
            }
            String realmGet$name = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNoteUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNoteUpdate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isNameUpdateColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isNameUpdate(), false);
            String realmGet$fileUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, false);
            }
            String realmGet$deviceSn = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, false);
            }
            String realmGet$remoteId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remoteId();
            if (realmGet$remoteId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remoteIdColKey, rowIndex, realmGet$remoteId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remoteIdColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$deviceType(), false);
            String realmGet$userId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$measureState = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$measureState();
            if (realmGet$measureState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureStateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadedColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploaded(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isUploadingColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isUploading(), false);
            String realmGet$ecgId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$ecgId();
            if (realmGet$ecgId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ecgIdColKey, rowIndex, realmGet$ecgId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ecgIdColKey, rowIndex, false);
            }
            String realmGet$member = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$member();
            if (realmGet$member != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberColKey, rowIndex, false);
            }
            String realmGet$memberId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColKey, rowIndex, false);
            }
            String realmGet$memberIcon = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$memberIcon();
            if (realmGet$memberIcon != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIconColKey, rowIndex, realmGet$memberIcon, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIconColKey, rowIndex, false);
            }
            String realmGet$remark = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
            }
            String realmGet$fileId = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColKey, rowIndex, false);
            }
            String realmGet$analysisUrl = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$analysisUrl();
            if (realmGet$analysisUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$isAnalysis(), false);
            String realmGet$aiDiagnosis = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiDiagnosis();
            if (realmGet$aiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, false);
            }
            String realmGet$aiSuggestion = ((com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) object).realmGet$aiSuggestion();
            if (realmGet$aiSuggestion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object by reading each field through the proxy getters
     * and setting it on a new BpwEcgResult. The cache stores each copy with the smallest depth it
     * was made at. A source seen again at the same or a deeper level returns the existing copy,
     * while one reached at a shallower depth refills that copy. Returns null for a null source or
     * when currentDepth exceeds maxDepth.
     */
    public static BpwEcgResult createDetachedCopy(BpwEcgResult realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        BpwEcgResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BpwEcgResult();
            // Cached before the fields are copied, with this depth as its minimum.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: a copy cached at depth 2 and met again at depth 3 is returned as is, while
            // one met at depth 1 is refilled and its minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (BpwEcgResult) cachedObject.object;
            }
            unmanagedObject = (BpwEcgResult) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface unmanagedCopy = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface realmSource = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter checks the source Realm's validity, so a closed Realm fails here on the
        // first field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$fileName(realmSource.realmGet$fileName());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$fileVersion(realmSource.realmGet$fileVersion());
        unmanagedCopy.realmSet$fileType(realmSource.realmGet$fileType());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$uploadState(realmSource.realmGet$uploadState());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$diagnose(realmSource.realmGet$diagnose());
        unmanagedCopy.realmSet$hr(realmSource.realmGet$hr());
        unmanagedCopy.realmSet$qrs(realmSource.realmGet$qrs());
        unmanagedCopy.realmSet$pvcs(realmSource.realmGet$pvcs());
        unmanagedCopy.realmSet$qtc(realmSource.realmGet$qtc());
        unmanagedCopy.realmSet$bpConnectMode(realmSource.realmGet$bpConnectMode());
        unmanagedCopy.realmSet$wave(realmSource.realmGet$wave());
        unmanagedCopy.realmSet$bytes(realmSource.realmGet$bytes());
        unmanagedCopy.realmSet$isRead(realmSource.realmGet$isRead());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());
        unmanagedCopy.realmSet$note(realmSource.realmGet$note());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$isNoteUpdate(realmSource.realmGet$isNoteUpdate());
        unmanagedCopy.realmSet$isNameUpdate(realmSource.realmGet$isNameUpdate());
        unmanagedCopy.realmSet$fileUrl(realmSource.realmGet$fileUrl());
        unmanagedCopy.realmSet$deviceSn(realmSource.realmGet$deviceSn());
        unmanagedCopy.realmSet$remoteId(realmSource.realmGet$remoteId());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$measureState(realmSource.realmGet$measureState());
        unmanagedCopy.realmSet$isUploaded(realmSource.realmGet$isUploaded());
        unmanagedCopy.realmSet$isUploading(realmSource.realmGet$isUploading());
        unmanagedCopy.realmSet$ecgId(realmSource.realmGet$ecgId());
        unmanagedCopy.realmSet$member(realmSource.realmGet$member());
        unmanagedCopy.realmSet$memberId(realmSource.realmGet$memberId());
        unmanagedCopy.realmSet$memberIcon(realmSource.realmGet$memberIcon());
        unmanagedCopy.realmSet$remark(realmSource.realmGet$remark());
        unmanagedCopy.realmSet$fileId(realmSource.realmGet$fileId());
        unmanagedCopy.realmSet$analysisUrl(realmSource.realmGet$analysisUrl());
        unmanagedCopy.realmSet$isAnalysis(realmSource.realmGet$isAnalysis());
        unmanagedCopy.realmSet$aiDiagnosis(realmSource.realmGet$aiDiagnosis());
        unmanagedCopy.realmSet$aiSuggestion(realmSource.realmGet$aiSuggestion());
        return unmanagedObject;
    }

    /**
     * Overwrites all 41 columns of an existing row with newObject's values. The builder gathers
     * every value, including the id, and updateExistingTopLevelObject writes them to the row in
     * one call. The same realmObject proxy is returned.
     */
    static BpwEcgResult update(Realm realm, BpwEcgResultColumnInfo columnInfo, BpwEcgResult realmObject, BpwEcgResult newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface realmObjectTarget = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) realmObject;
        com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface realmObjectSource = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface) newObject;
        Table table = realm.getTable(BpwEcgResult.class);
        // The caller's flags go to the builder, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.fileNameColKey, realmObjectSource.realmGet$fileName());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addInteger(columnInfo.fileVersionColKey, realmObjectSource.realmGet$fileVersion());
        builder.addInteger(columnInfo.fileTypeColKey, realmObjectSource.realmGet$fileType());
        builder.addInteger(columnInfo.timeColKey, realmObjectSource.realmGet$time());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.uploadStateColKey, realmObjectSource.realmGet$uploadState());
        builder.addInteger(columnInfo.durationColKey, realmObjectSource.realmGet$duration());
        builder.addByteArray(columnInfo.diagnoseColKey, realmObjectSource.realmGet$diagnose());
        builder.addInteger(columnInfo.hrColKey, realmObjectSource.realmGet$hr());
        builder.addInteger(columnInfo.qrsColKey, realmObjectSource.realmGet$qrs());
        builder.addInteger(columnInfo.pvcsColKey, realmObjectSource.realmGet$pvcs());
        builder.addInteger(columnInfo.qtcColKey, realmObjectSource.realmGet$qtc());
        builder.addInteger(columnInfo.bpConnectModeColKey, realmObjectSource.realmGet$bpConnectMode());
        builder.addByteArray(columnInfo.waveColKey, realmObjectSource.realmGet$wave());
        builder.addByteArray(columnInfo.bytesColKey, realmObjectSource.realmGet$bytes());
        builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
        builder.addBoolean(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addString(columnInfo.noteColKey, realmObjectSource.realmGet$note());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addBoolean(columnInfo.isNoteUpdateColKey, realmObjectSource.realmGet$isNoteUpdate());
        builder.addBoolean(columnInfo.isNameUpdateColKey, realmObjectSource.realmGet$isNameUpdate());
        builder.addString(columnInfo.fileUrlColKey, realmObjectSource.realmGet$fileUrl());
        builder.addString(columnInfo.deviceSnColKey, realmObjectSource.realmGet$deviceSn());
        builder.addString(columnInfo.remoteIdColKey, realmObjectSource.realmGet$remoteId());
        builder.addInteger(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.measureStateColKey, realmObjectSource.realmGet$measureState());
        builder.addBoolean(columnInfo.isUploadedColKey, realmObjectSource.realmGet$isUploaded());
        builder.addBoolean(columnInfo.isUploadingColKey, realmObjectSource.realmGet$isUploading());
        builder.addString(columnInfo.ecgIdColKey, realmObjectSource.realmGet$ecgId());
        builder.addString(columnInfo.memberColKey, realmObjectSource.realmGet$member());
        builder.addString(columnInfo.memberIdColKey, realmObjectSource.realmGet$memberId());
        builder.addString(columnInfo.memberIconColKey, realmObjectSource.realmGet$memberIcon());
        builder.addString(columnInfo.remarkColKey, realmObjectSource.realmGet$remark());
        builder.addString(columnInfo.fileIdColKey, realmObjectSource.realmGet$fileId());
        builder.addString(columnInfo.analysisUrlColKey, realmObjectSource.realmGet$analysisUrl());
        builder.addInteger(columnInfo.isAnalysisColKey, realmObjectSource.realmGet$isAnalysis());
        builder.addString(columnInfo.aiDiagnosisColKey, realmObjectSource.realmGet$aiDiagnosis());
        builder.addString(columnInfo.aiSuggestionColKey, realmObjectSource.realmGet$aiSuggestion());
        // Writes to the existing row instead of creating one, which is the one step that differs
        // from copy.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Exposes the state so the static helpers can compare Realm paths and read the row key of any
     * proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row key, three of the parts equals
     * compares, so equal proxies hash alike. The frozen flag and version that equals also checks
     * are left out, so some unequal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 seeds the running hash and 31 multiplies it at each step. A null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. A key of 5 gives 5, and a key of 4294967297 gives
        // 4294967297 ^ 1, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row key in the same table of the same
     * Realm file, are both frozen or both live, and see the same version of that Realm. Field
     * values are never compared, so two rows holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain BpwEcgResult is never equal to a proxy, even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy aBpwEcgResult = (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBpwEcgResult.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely: two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions, such as a frozen snapshot and a later one, make proxies unequal even
        // for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBpwEcgResult.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aBpwEcgResult.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
