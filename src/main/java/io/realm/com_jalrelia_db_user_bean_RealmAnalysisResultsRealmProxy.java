/*
 * Binds the RealmAnalysisResults model to rows of a Realm table. Each proxy instance reads and
 * writes its fields directly on one row, using column keys that RealmAnalysisResultsColumnInfo
 * resolves from the opened schema. The static methods cover the routes into that table: JSON
 * objects, JSON streams, copying or updating unmanaged instances, and bulk insert and
 * insertOrUpdate through native table calls. They also cover the route back out, detaching a
 * managed row into a plain object. The string column id is the primary key and is matched with
 * findFirstString before a row is created or reused. Proxies get their Realm, row and column keys
 * from the thread-local BaseRealm.objectContext, so each construction site here fills that
 * context, builds the proxy and clears it again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.user.bean.RealmAnalysisResults;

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
 * Subclasses the model so that code holding a RealmAnalysisResults reference reads and writes the
 * database row instead of Java fields. The proxy interface declares the realmGet$/realmSet$
 * accessors. The static helpers call them through casts to that interface on managed proxies and
 * on plain model objects alike.
 */
@SuppressWarnings("all")
public class com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy extends com.jalrelia.db.user.bean.RealmAnalysisResults
        implements RealmObjectProxy, com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface {
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for this table, taken from the object context in realm$injectObjectContext. Each
     * accessor indexes the row with one of these keys, so this must be set before any getter or
     * setter runs.
     */
    private RealmAnalysisResultsColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the accept-default flag and the excluded fields for this
     * instance. It stays null until realm$injectObjectContext runs, and the accessors, hashCode
     * and equals all dereference it.
     */
    private ProxyState<RealmAnalysisResults> proxyState;

    /**
     * Package-private. Every construction site shown in this class fills BaseRealm.objectContext
     * just before calling it and clears the context afterwards.
     */
    com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy() {
        // proxyState must already be non-null here, and realm$injectObjectContext is the only
        // method shown that assigns it, so it has to have run earlier during construction. Marking
        // construction finished switches the setters from their default-value branch to their
        // direct Row-write branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this instance once. The early return stops a
     * second call from rebinding an already bound proxy to another row or other column keys.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local and was filled by the caller, for example newProxyInstance,
        // right before the constructor ran. It therefore describes exactly the row this proxy is
        // meant to wrap.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmAnalysisResultsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAnalysisResults>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made while the proxy is still under
        // construction reach the row. The construction sites in this class pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key of the bound row after checking that the owning Realm is still valid.
     * Unlike the other string getters, its column is marked required in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key can only be supplied when the object is created. During construction the
     * value is dropped without error. Afterwards every call fails with a RealmException, even one
     * that passes the value already stored.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so a closed or invalid Realm reports that problem ahead of
        // the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        // This is the primary key of this object
        // We only support setter during construction for this one
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns userId from the bound row. The column is optional, so null comes back when the row
     * holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * Writes userId through one of two branches chosen by isUnderConstruction(). While
     * constructing, the write goes through the row's Table with the default flag; afterwards it
     * goes through the Row after a validity check. Null is accepted on both branches because the
     * schema leaves this column optional.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Writes made under construction are kept only when the object context allowed default
            // values. newProxyInstance and the primary-key lookups here pass false, so a fresh
            // proxy over an existing row never has that row overwritten by construction-time
            // writes.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value goes through the row's Table and object key, with true
            // as the trailing argument that marks it a default value. The Row setters used after
            // construction take no such flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the owning Realm must pass checkIfValid before the Row is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
    }

    /**
     * Returns measureTime as stored text. The column is a plain optional string, so no date
     * parsing happens here and callers get the raw value.
     */
    @SuppressWarnings("cast")
    public String realmGet$measureTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.measureTimeColKey);
    }

    /**
     * Same construction and normal split as realmSet$userId, applied to measureTimeColKey. Nothing
     * parses the text, so any format the caller supplies is stored as is, and null clears the
     * column.
     */
    public void realmSet$measureTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measureTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.measureTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measureTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.measureTimeColKey, value);
    }

    /**
     * heartRate is persisted in a string column, not a numeric one, so any numeric handling is
     * left to the caller. null is possible because the column is optional.
     */
    @SuppressWarnings("cast")
    public String realmGet$heartRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.heartRateColKey);
    }

    /**
     * Stores heartRate text unchanged; no check here confirms that it is numeric. A null argument
     * is written as a column null rather than being ignored.
     */
    public void realmSet$heartRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.heartRateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.heartRateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.heartRateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.heartRateColKey, value);
    }

    /**
     * Returns the fileUrl text exactly as stored; the value is neither resolved nor checked here.
     */
    @SuppressWarnings("cast")
    public String realmGet$fileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileUrlColKey);
    }

    /**
     * Accepts any string or null for fileUrl. During construction with defaults disabled the call
     * returns without writing, so a value passed to a freshly built proxy in that state does not
     * reach the row.
     */
    public void realmSet$fileUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileUrlColKey, value);
    }

    /**
     * Reads analysisReport from the row on each call. The proxy keeps no copy of column values,
     * only the row and the column keys, so reads reflect what the row currently holds.
     */
    @SuppressWarnings("cast")
    public String realmGet$analysisReport() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.analysisReportColKey);
    }

    /**
     * Writes analysisReport. Outside construction the Row setter needs the Realm to be valid,
     * which is checked just before, and like other Realm row writes it must happen inside a write
     * transaction on that Realm.
     */
    public void realmSet$analysisReport(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.analysisReportColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.analysisReportColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.analysisReportColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.analysisReportColKey, value);
    }

    /**
     * memberId is an ordinary optional string column, not a link to another table; the schema
     * built below declares no object-reference properties.
     */
    @SuppressWarnings("cast")
    public String realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberIdColKey);
    }

    /**
     * A null memberId is stored as a real null, so readers can tell a missing value apart from an
     * empty string.
     */
    public void realmSet$memberId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.memberIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.memberIdColKey, value);
    }

    /**
     * Reads member as text. It shares a prefix with memberId, but the two are independent columns
     * with separate keys.
     */
    @SuppressWarnings("cast")
    public String realmGet$member() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.memberColKey);
    }

    /**
     * Writes only the member column, on either branch. Setting member leaves memberId and every
     * other column untouched.
     */
    public void realmSet$member(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.memberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.memberColKey, value);
    }

    /**
     * Returns the avatar string of the bound row, or null when the optional column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$avatar() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avatarColKey);
    }

    /**
     * During construction with defaults accepted, the value is written as a default through the
     * Table; after construction it goes through the Row. On both branches a null argument takes
     * the setNull path and returns before setString is reached.
     */
    public void realmSet$avatar(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarColKey, value);
    }

    /**
     * Returns remark from the row after the validity check; the column is optional.
     */
    @SuppressWarnings("cast")
    public String realmGet$remark() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarkColKey);
    }

    /**
     * The construction check comes first, so checkIfValid is not run for default-value writes made
     * while the proxy is still being built; only writes after construction pay for it.
     */
    public void realmSet$remark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarkColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.remarkColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarkColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remarkColKey, value);
    }

    /**
     * isAnalysis lives in an INTEGER column, read as a long and narrowed to int. A stored 7 comes
     * back as 7, and values written through the int setters below stay within int range.
     */
    @SuppressWarnings("cast")
    public int realmGet$isAnalysis() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isAnalysisColKey);
    }

    /**
     * isAnalysis is a required primitive, so there is no null branch. The int is widened to long
     * for both the Table write during construction and the Row write afterwards; for example -1 is
     * stored as -1L.
     */
    public void realmSet$isAnalysis(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isAnalysisColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isAnalysisColKey, (long) value);
    }

    /**
     * Returns fileId from the bound row; the optional column may give null.
     */
    @SuppressWarnings("cast")
    public String realmGet$fileId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileIdColKey);
    }

    /**
     * Stores fileId as given. Like fileUrl it is free text, and this class keeps no link between
     * the two columns.
     */
    public void realmSet$fileId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileIdColKey, value);
    }

    /**
     * measureState is an optional string column, not an enum or integer one, so any stored text
     * comes back unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$measureState() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.measureStateColKey);
    }

    /**
     * Any text is accepted for measureState, and null clears the column. With defaults disabled
     * during construction, the value is dropped.
     */
    public void realmSet$measureState(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.measureStateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.measureStateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.measureStateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.measureStateColKey, value);
    }

    /**
     * Returns analysisUrl text from the bound row, null when unset.
     */
    @SuppressWarnings("cast")
    public String realmGet$analysisUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.analysisUrlColKey);
    }

    /**
     * Writes analysisUrl by the same two branches as the other optional strings. Outside
     * construction, an invalid Realm fails in checkIfValid before anything is written.
     */
    public void realmSet$analysisUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.analysisUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.analysisUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.analysisUrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.analysisUrlColKey, value);
    }

    /**
     * Although named a code, the column is a string: a value such as "12" is read back as text,
     * not as the number 12.
     */
    @SuppressWarnings("cast")
    public String realmGet$aiDiagnosisCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aiDiagnosisCodeColKey);
    }

    /**
     * Stores aiDiagnosisCode as text. No conversion or range check is applied, and null is kept as
     * a column null.
     */
    public void realmSet$aiDiagnosisCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aiDiagnosisCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aiDiagnosisCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aiDiagnosisCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aiDiagnosisCodeColKey, value);
    }

    /**
     * Returns aiDiagnosis from the bound row; optional, so it may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$aiDiagnosis() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aiDiagnosisColKey);
    }

    /**
     * Writes aiDiagnosis. This column is independent of aiDiagnosisCode: setting one never changes
     * the other.
     */
    public void realmSet$aiDiagnosis(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aiDiagnosisColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aiDiagnosisColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aiDiagnosisColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aiDiagnosisColKey, value);
    }

    /**
     * Returns aiSuggestion from the bound row, after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$aiSuggestion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aiSuggestionColKey);
    }

    /**
     * Writes aiSuggestion on the Table during construction only if defaults are accepted,
     * otherwise directly on the Row; null is allowed on both branches.
     */
    public void realmSet$aiSuggestion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aiSuggestionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.aiSuggestionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aiSuggestionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aiSuggestionColKey, value);
    }

    /**
     * Returns diagnosisResult as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$diagnosisResult() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.diagnosisResultColKey);
    }

    /**
     * Stores diagnosisResult unchanged. The column is optional, so a null argument clears it
     * instead of raising an error.
     */
    public void realmSet$diagnosisResult(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.diagnosisResultColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.diagnosisResultColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.diagnosisResultColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.diagnosisResultColKey, value);
    }

    /**
     * timeZone is kept as raw text next to measureTime and analysisTime; this class applies no
     * conversion between them.
     */
    @SuppressWarnings("cast")
    public String realmGet$timeZone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.timeZoneColKey);
    }

    /**
     * Writes timeZone by the two-branch pattern. Setting it does not reinterpret or rewrite the
     * stored time columns.
     */
    public void realmSet$timeZone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeZoneColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.timeZoneColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeZoneColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timeZoneColKey, value);
    }

    /**
     * Returns minHeartRate as a string; a numeric comparison needs parsing by the caller.
     */
    @SuppressWarnings("cast")
    public String realmGet$minHeartRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minHeartRateColKey);
    }

    /**
     * Each heart-rate column is written on its own: no setter here compares minHeartRate,
     * maxHeartRate and averageHeartRate.
     */
    public void realmSet$minHeartRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.minHeartRateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.minHeartRateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minHeartRateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minHeartRateColKey, value);
    }

    /**
     * Returns maxHeartRate as a string; null when the optional column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$maxHeartRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.maxHeartRateColKey);
    }

    /**
     * Writes maxHeartRate independently of the other heart-rate columns, with null accepted.
     */
    public void realmSet$maxHeartRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.maxHeartRateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.maxHeartRateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.maxHeartRateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.maxHeartRateColKey, value);
    }

    /**
     * Returns averageHeartRate as stored text; nothing here derives it from the minimum and
     * maximum columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$averageHeartRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.averageHeartRateColKey);
    }

    /**
     * Stores averageHeartRate as supplied. The value is not computed from minHeartRate or
     * maxHeartRate by this class.
     */
    public void realmSet$averageHeartRate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.averageHeartRateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.averageHeartRateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.averageHeartRateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.averageHeartRateColKey, value);
    }

    /**
     * age is text in the schema: storing "30" stores the string "30", and readers get "30" back,
     * not an int.
     */
    @SuppressWarnings("cast")
    public String realmGet$age() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ageColKey);
    }

    /**
     * Writes age as a string column value; null is allowed because the column is optional.
     */
    public void realmSet$age(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ageColKey, value);
    }

    /**
     * Returns gender as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.genderColKey);
    }

    /**
     * Writes gender. No set of allowed values is checked here, so any string or null is stored.
     */
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.genderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genderColKey, value);
    }

    /**
     * Returns analysisTime as stored text, separate from measureTime.
     */
    @SuppressWarnings("cast")
    public String realmGet$analysisTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.analysisTimeColKey);
    }

    /**
     * Writes analysisTime by the same branches as the other optional strings; it is not tied to
     * measureTime.
     */
    public void realmSet$analysisTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.analysisTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.analysisTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.analysisTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.analysisTimeColKey, value);
    }

    /**
     * The schema marks deviceId required, so the column itself cannot hold null.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceIdColKey);
    }

    /**
     * Rejects null with IllegalArgumentException on both branches because the column is required.
     * The accept-default check runs first, though: under construction with defaults disabled, even
     * a null returns silently instead of throwing.
     */
    public void realmSet$deviceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceId' to null.");
            }
            row.getTable().setString(columnInfo.deviceIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the null check comes after checkIfValid, so an invalid Realm is
        // reported ahead of the null argument.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'deviceId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.deviceIdColKey, value);
    }

    /**
     * Returns deviceName, a required string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceNameColKey);
    }

    /**
     * deviceName follows the same rule as deviceId: null throws, except in the silent no-op case
     * during construction with defaults disabled.
     */
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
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
     * Returns deviceSn, the third required string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceSn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSnColKey);
    }

    /**
     * deviceSn rejects null like the other two device fields, after the same construction and
     * validity checks.
     */
    public void realmSet$deviceSn(String value) {
        if (proxyState.isUnderConstruction()) {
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
     * Describes the table this proxy expects, sized for 28 persisted properties and none computed.
     * That 28 matches the capacity passed to the ColumnInfo constructor and its 28 key fields.
     * Only id is a primary key. id, isAnalysis, deviceId, deviceName and deviceSn are required,
     * and no property is indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: property name, type, isPrimaryKey, isIndexed, isRequired
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmAnalysisResults", false, 28, 0);
        // id is the only primary key, so each lookup in this class (findFirstString,
        // nativeFindFirstString) searches its column.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "measureTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "heartRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fileUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "analysisReport", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "memberId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "member", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "remark", RealmFieldType.STRING, false, false, false);
        // isAnalysis is the only integer property, and it is required. That is why both JSON paths
        // throw on a null value for it.
        builder.addPersistedProperty("", "isAnalysis", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fileId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "measureState", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "analysisUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aiDiagnosisCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aiDiagnosis", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "aiSuggestion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "diagnosisResult", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeZone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "minHeartRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "maxHeartRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "averageHeartRate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "age", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "gender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "analysisTime", RealmFieldType.STRING, false, false, false);
        // The last three properties are required strings. Their setters throw on null, while the
        // other optional strings accept it.
        builder.addPersistedProperty("", "deviceId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "deviceName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "deviceSn", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built during class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of the Realm actually opened, so keys come from that
     * schema rather than from the expected description above.
     */
    public static RealmAnalysisResultsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmAnalysisResultsColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "RealmAnalysisResults";
    }

    /**
     * Exposes the internal table name as a constant. It matches getSimpleClassName and the name
     * RealmAnalysisResultsColumnInfo uses to find the object schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmAnalysisResults";
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update true, an existing row
     * whose id equals the JSON id is wrapped and patched; otherwise, or when no row matches, a new
     * object is created with that id. Only keys present in the JSON are written, so absent keys
     * leave columns as they are. An explicit JSON null clears an optional column but throws for
     * isAnalysis, deviceId, deviceName and deviceSn.
     */
    @SuppressWarnings("cast")
    public static RealmAnalysisResults createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        // Nothing is excluded when creating an object from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy objProxy = null;
        if (update) {
            Table table = realm.getTable(RealmAnalysisResults.class);
            RealmAnalysisResultsColumnInfo columnInfo = (RealmAnalysisResultsColumnInfo) realm.getSchema().getColumnInfo(RealmAnalysisResults.class);
            long pkColumnKey = columnInfo.idColKey;
            // A missing or JSON-null id leaves rowIndex at NO_MATCH, because JSONObject.isNull is
            // true for both. No lookup is made, and the creation branch below decides what
            // happens.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the thread-local context, so the context is set only
                // for this construction and cleared in finally even if construction throws.
                // Passing false for default values keeps the matched row's stored fields intact.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmAnalysisResults.class), false, Collections.<String> emptyList());
                    objProxy = new com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the id.
        if (objProxy == null) {
            // has() tells a missing id, which is rejected, apart from an explicit null, which is
            // passed on as a null primary key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                objProxy = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy) realm.createObjectInternal(RealmAnalysisResults.class, null, true, excludeFields);
            } else {
                objProxy = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy) realm.createObjectInternal(RealmAnalysisResults.class, json.getString("id"), true, excludeFields);
            }
        }
        // From here on, objProxy is either the wrapped existing row or the newly created object.
        // Each block writes one column, and keys missing from the JSON are skipped.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$userId(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("measureTime")) {
            if (json.isNull("measureTime")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$measureTime(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$measureTime((String) json.getString("measureTime"));
            }
        }
        if (json.has("heartRate")) {
            if (json.isNull("heartRate")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$heartRate(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$heartRate((String) json.getString("heartRate"));
            }
        }
        if (json.has("fileUrl")) {
            if (json.isNull("fileUrl")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$fileUrl(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$fileUrl((String) json.getString("fileUrl"));
            }
        }
        if (json.has("analysisReport")) {
            if (json.isNull("analysisReport")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$analysisReport(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$analysisReport((String) json.getString("analysisReport"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$memberId(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$memberId((String) json.getString("memberId"));
            }
        }
        if (json.has("member")) {
            if (json.isNull("member")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$member(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$member((String) json.getString("member"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$avatar(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$avatar((String) json.getString("avatar"));
            }
        }
        if (json.has("remark")) {
            if (json.isNull("remark")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$remark(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$remark((String) json.getString("remark"));
            }
        }
        // isAnalysis is a required int, so a JSON null is rejected rather than stored. json.getInt
        // throws JSONException for a value it cannot convert to an int, and narrows a number such
        // as 2.9 to 2.
        if (json.has("isAnalysis")) {
            if (json.isNull("isAnalysis")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAnalysis' to null.");
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$isAnalysis((int) json.getInt("isAnalysis"));
            }
        }
        if (json.has("fileId")) {
            if (json.isNull("fileId")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$fileId(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$fileId((String) json.getString("fileId"));
            }
        }
        if (json.has("measureState")) {
            if (json.isNull("measureState")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$measureState(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$measureState((String) json.getString("measureState"));
            }
        }
        if (json.has("analysisUrl")) {
            if (json.isNull("analysisUrl")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$analysisUrl(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$analysisUrl((String) json.getString("analysisUrl"));
            }
        }
        if (json.has("aiDiagnosisCode")) {
            if (json.isNull("aiDiagnosisCode")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$aiDiagnosisCode(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$aiDiagnosisCode((String) json.getString("aiDiagnosisCode"));
            }
        }
        if (json.has("aiDiagnosis")) {
            if (json.isNull("aiDiagnosis")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$aiDiagnosis(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$aiDiagnosis((String) json.getString("aiDiagnosis"));
            }
        }
        if (json.has("aiSuggestion")) {
            if (json.isNull("aiSuggestion")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$aiSuggestion(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$aiSuggestion((String) json.getString("aiSuggestion"));
            }
        }
        if (json.has("diagnosisResult")) {
            if (json.isNull("diagnosisResult")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$diagnosisResult(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$diagnosisResult((String) json.getString("diagnosisResult"));
            }
        }
        if (json.has("timeZone")) {
            if (json.isNull("timeZone")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$timeZone(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$timeZone((String) json.getString("timeZone"));
            }
        }
        if (json.has("minHeartRate")) {
            if (json.isNull("minHeartRate")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$minHeartRate(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$minHeartRate((String) json.getString("minHeartRate"));
            }
        }
        if (json.has("maxHeartRate")) {
            if (json.isNull("maxHeartRate")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$maxHeartRate(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$maxHeartRate((String) json.getString("maxHeartRate"));
            }
        }
        if (json.has("averageHeartRate")) {
            if (json.isNull("averageHeartRate")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$averageHeartRate(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$averageHeartRate((String) json.getString("averageHeartRate"));
            }
        }
        if (json.has("age")) {
            if (json.isNull("age")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$age(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$age((String) json.getString("age"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$gender(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$gender((String) json.getString("gender"));
            }
        }
        if (json.has("analysisTime")) {
            if (json.isNull("analysisTime")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$analysisTime(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$analysisTime((String) json.getString("analysisTime"));
            }
        }
        // deviceId, deviceName and deviceSn are also required, but here a JSON null is passed on
        // to the setter. The proxy is past construction by then, so the setter throws
        // IllegalArgumentException.
        if (json.has("deviceId")) {
            if (json.isNull("deviceId")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$deviceId(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$deviceId((String) json.getString("deviceId"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$deviceName(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        if (json.has("deviceSn")) {
            if (json.isNull("deviceSn")) {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$deviceSn(null);
            } else {
                ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) objProxy).realmSet$deviceSn((String) json.getString("deviceSn"));
            }
        }
        // The returned proxy is managed by realm and already holds the JSON values written above.
        return objProxy;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged RealmAnalysisResults, then saves
     * it with copyToRealmOrUpdate. An existing row with the same id is overwritten; otherwise a
     * new row is created. Field names outside the schema are skipped, and the stream must contain
     * an id key, even if its value is null.
     */
    @SuppressWarnings("cast")
    public static RealmAnalysisResults createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set when the id key is seen, whatever its value, and checked only after the whole object
        // has been consumed.
        boolean jsonHasPrimaryKey = false;
        final com.jalrelia.db.user.bean.RealmAnalysisResults obj = new com.jalrelia.db.user.bean.RealmAnalysisResults();
        // obj is a plain model instance, so these realmSet$ calls run the model's own methods, not
        // this proxy's overrides. Setting id here therefore never meets the proxy's primary-key
        // exception.
        final com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface objProxy = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue before the setter runs; otherwise
                // the next nextName() would find a value where a name is expected.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("measureTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$measureTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$measureTime(null);
                }
            } else if (name.equals("heartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$heartRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$heartRate(null);
                }
            } else if (name.equals("fileUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileUrl(null);
                }
            } else if (name.equals("analysisReport")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$analysisReport((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$analysisReport(null);
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$memberId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$memberId(null);
                }
            } else if (name.equals("member")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$member((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$member(null);
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avatar((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avatar(null);
                }
            } else if (name.equals("remark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remark(null);
                }
            } else if (name.equals("isAnalysis")) {
                // Null is consumed and then rejected because isAnalysis is required. nextInt
                // throws NumberFormatException when the token cannot be read as an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAnalysis' to null.");
                } else {
                    objProxy.realmSet$isAnalysis((int) reader.nextInt());
                }
            } else if (name.equals("fileId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileId(null);
                }
            } else if (name.equals("measureState")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$measureState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$measureState(null);
                }
            } else if (name.equals("analysisUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$analysisUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$analysisUrl(null);
                }
            } else if (name.equals("aiDiagnosisCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$aiDiagnosisCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aiDiagnosisCode(null);
                }
            } else if (name.equals("aiDiagnosis")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$aiDiagnosis((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aiDiagnosis(null);
                }
            } else if (name.equals("aiSuggestion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$aiSuggestion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aiSuggestion(null);
                }
            } else if (name.equals("diagnosisResult")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$diagnosisResult((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$diagnosisResult(null);
                }
            } else if (name.equals("timeZone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$timeZone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$timeZone(null);
                }
            } else if (name.equals("minHeartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$minHeartRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$minHeartRate(null);
                }
            } else if (name.equals("maxHeartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$maxHeartRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$maxHeartRate(null);
                }
            } else if (name.equals("averageHeartRate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$averageHeartRate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$averageHeartRate(null);
                }
            } else if (name.equals("age")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$age((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$age(null);
                }
            } else if (name.equals("gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                }
            } else if (name.equals("analysisTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$analysisTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$analysisTime(null);
                }
            } else if (name.equals("deviceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceId(null);
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                }
            } else if (name.equals("deviceSn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSn(null);
                }
            } else {
                // Unknown field names are skipped along with their values, so extra keys in the
                // JSON do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A stream without an id key is rejected only after endObject, so the reader has already
        // moved past the object when the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate matches on the id read above, so the plain object's values replace a
        // stored row with that id or create a new row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context holds this Realm, the row and
     * its column keys just long enough for the constructor to pick them up, then it is cleared so
     * a later construction cannot inherit them.
     */
    static com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RealmAnalysisResults.class), false, Collections.<String>emptyList());
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy obj = new com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RealmAnalysisResults for object in realm. An unfrozen proxy already in a
     * Realm with the same path on this thread is returned as is; one from another thread is
     * rejected. Otherwise the cache short-circuits objects already handled in this operation. With
     * update true the id decides: a matching row is wrapped and overwritten by update, and no
     * match falls back to copy, which creates a new row.
     */
    public static com.jalrelia.db.user.bean.RealmAnalysisResults copyOrUpdate(Realm realm, RealmAnalysisResultsColumnInfo columnInfo, com.jalrelia.db.user.bean.RealmAnalysisResults object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and plain objects bypass this branch and go through the cache and copy
        // paths below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path falls through, so the object is copied into
                // this Realm as a new or updated row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this operation, so the
        // same source seen twice resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAnalysisResults) cachedRealmObject;
        }
        com.jalrelia.db.user.bean.RealmAnalysisResults realmObject = null;
        if (update) {
            Table table = realm.getTable(RealmAnalysisResults.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read from the source object, which may be a plain model or a proxy from
            // another Realm.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row has this id, so update is cleared and the return below routes to copy,
                // which creates the row.
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy();
                    // Cached before update runs, so the source maps to the proxy of the existing
                    // row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 28 fields of newObject in one OsObjectBuilder pass and returns a
     * proxy bound to it. A cache hit returns the earlier proxy instead and creates nothing.
     */
    public static com.jalrelia.db.user.bean.RealmAnalysisResults copy(Realm realm, RealmAnalysisResultsColumnInfo columnInfo, com.jalrelia.db.user.bean.RealmAnalysisResults newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAnalysisResults) cachedRealmObject;
        }

        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface realmObjectSource = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmAnalysisResults.class);
        // The builder gathers every value before the native object exists, so the row is created
        // with its primary key and all columns in the single createNewObject call below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.measureTimeColKey, realmObjectSource.realmGet$measureTime());
        builder.addString(columnInfo.heartRateColKey, realmObjectSource.realmGet$heartRate());
        builder.addString(columnInfo.fileUrlColKey, realmObjectSource.realmGet$fileUrl());
        builder.addString(columnInfo.analysisReportColKey, realmObjectSource.realmGet$analysisReport());
        builder.addString(columnInfo.memberIdColKey, realmObjectSource.realmGet$memberId());
        builder.addString(columnInfo.memberColKey, realmObjectSource.realmGet$member());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.remarkColKey, realmObjectSource.realmGet$remark());
        // isAnalysis is the one value added as an integer; every other property goes in with
        // addString.
        builder.addInteger(columnInfo.isAnalysisColKey, realmObjectSource.realmGet$isAnalysis());
        builder.addString(columnInfo.fileIdColKey, realmObjectSource.realmGet$fileId());
        builder.addString(columnInfo.measureStateColKey, realmObjectSource.realmGet$measureState());
        builder.addString(columnInfo.analysisUrlColKey, realmObjectSource.realmGet$analysisUrl());
        builder.addString(columnInfo.aiDiagnosisCodeColKey, realmObjectSource.realmGet$aiDiagnosisCode());
        builder.addString(columnInfo.aiDiagnosisColKey, realmObjectSource.realmGet$aiDiagnosis());
        builder.addString(columnInfo.aiSuggestionColKey, realmObjectSource.realmGet$aiSuggestion());
        builder.addString(columnInfo.diagnosisResultColKey, realmObjectSource.realmGet$diagnosisResult());
        builder.addString(columnInfo.timeZoneColKey, realmObjectSource.realmGet$timeZone());
        builder.addString(columnInfo.minHeartRateColKey, realmObjectSource.realmGet$minHeartRate());
        builder.addString(columnInfo.maxHeartRateColKey, realmObjectSource.realmGet$maxHeartRate());
        builder.addString(columnInfo.averageHeartRateColKey, realmObjectSource.realmGet$averageHeartRate());
        builder.addString(columnInfo.ageColKey, realmObjectSource.realmGet$age());
        builder.addString(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addString(columnInfo.analysisTimeColKey, realmObjectSource.realmGet$analysisTime());
        builder.addString(columnInfo.deviceIdColKey, realmObjectSource.realmGet$deviceId());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addString(columnInfo.deviceSnColKey, realmObjectSource.realmGet$deviceSn());

        // Create the underlying object and cache it
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so later references to the same source in this operation
        // reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts object into the table through native calls without building a proxy, and returns the
     * row's object key. A proxy already managed by a Realm with the same path just returns its own
     * key. Otherwise the id is looked up: a match throws a duplicate-primary-key exception, and no
     * match creates a row with that id. Null optional strings are skipped; isAnalysis is written
     * unconditionally.
     */
    public static long insert(Realm realm, com.jalrelia.db.user.bean.RealmAnalysisResults object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // Only the path is compared here; unlike copyOrUpdate, no thread check is made.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmAnalysisResults.class);
        // The native table pointer is fetched once and reused for every native write in this
        // method.
        long tableNativePtr = table.getNativePtr();
        RealmAnalysisResultsColumnInfo columnInfo = (RealmAnalysisResultsColumnInfo) realm.getSchema().getColumnInfo(RealmAnalysisResults.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$id();
        // A null id skips the search, so createRowWithPrimaryKey receives null as the key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // insert does not reuse an existing id: a found row raises the duplicate-primary-key
            // exception instead of being overwritten, which is what insertOrUpdate does.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the inserted object to its new row key before the columns are filled.
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$userId();
        // Skipping null is enough here because the row was just created, so the column holds no
        // earlier value that would need clearing.
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        }
        String realmGet$measureTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColKey, rowIndex, realmGet$measureTime, false);
        }
        String realmGet$heartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$heartRate();
        if (realmGet$heartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate, false);
        }
        String realmGet$fileUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
        }
        String realmGet$analysisReport = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisReport();
        if (realmGet$analysisReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisReportColKey, rowIndex, realmGet$analysisReport, false);
        }
        String realmGet$memberId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
        }
        String realmGet$member = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$member();
        if (realmGet$member != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
        }
        String realmGet$avatar = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        }
        String realmGet$remark = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        }
        // isAnalysis is a primitive int, so there is no null to skip and it is written for every
        // inserted row.
        Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$isAnalysis(), false);
        String realmGet$fileId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
        }
        String realmGet$measureState = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureState();
        if (realmGet$measureState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
        }
        String realmGet$analysisUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisUrl();
        if (realmGet$analysisUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
        }
        String realmGet$aiDiagnosisCode = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosisCode();
        if (realmGet$aiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisCodeColKey, rowIndex, realmGet$aiDiagnosisCode, false);
        }
        String realmGet$aiDiagnosis = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosis();
        if (realmGet$aiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
        }
        String realmGet$aiSuggestion = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiSuggestion();
        if (realmGet$aiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
        }
        String realmGet$diagnosisResult = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$diagnosisResult();
        if (realmGet$diagnosisResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diagnosisResultColKey, rowIndex, realmGet$diagnosisResult, false);
        }
        String realmGet$timeZone = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
        }
        String realmGet$minHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$minHeartRate();
        if (realmGet$minHeartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minHeartRateColKey, rowIndex, realmGet$minHeartRate, false);
        }
        String realmGet$maxHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$maxHeartRate();
        if (realmGet$maxHeartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxHeartRateColKey, rowIndex, realmGet$maxHeartRate, false);
        }
        String realmGet$averageHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$averageHeartRate();
        if (realmGet$averageHeartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.averageHeartRateColKey, rowIndex, realmGet$averageHeartRate, false);
        }
        String realmGet$age = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$age();
        if (realmGet$age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, rowIndex, realmGet$age, false);
        }
        String realmGet$gender = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
        }
        String realmGet$analysisTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisTime();
        if (realmGet$analysisTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisTimeColKey, rowIndex, realmGet$analysisTime, false);
        }
        String realmGet$deviceId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowIndex, realmGet$deviceId, false);
        }
        String realmGet$deviceName = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceSn = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
        }
        // The returned value is the key of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column keys are resolved once, then each
     * object from the iterator is handled as in the single-object insert. Objects already in the
     * cache are skipped, so a repeated reference is inserted once. A duplicate id throws partway
     * through, and rows already written for earlier objects are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAnalysisResults.class);
        long tableNativePtr = table.getNativePtr();
        RealmAnalysisResultsColumnInfo columnInfo = (RealmAnalysisResultsColumnInfo) realm.getSchema().getColumnInfo(RealmAnalysisResults.class);
        long pkColumnKey = columnInfo.idColKey;
        com.jalrelia.db.user.bean.RealmAnalysisResults object = null;
        while (objects.hasNext()) {
            object = (com.jalrelia.db.user.bean.RealmAnalysisResults) objects.next();
            // A cache hit means this object was already inserted or mapped in this batch or a
            // caller's earlier step.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Nothing is written for an object this Realm already manages. Its key is
                    // cached so later references resolve to the same row.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single-object insert, a second object with an id already in the table
                // ends the batch with an exception.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            }
            String realmGet$measureTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureTime();
            if (realmGet$measureTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColKey, rowIndex, realmGet$measureTime, false);
            }
            String realmGet$heartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$heartRate();
            if (realmGet$heartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate, false);
            }
            String realmGet$fileUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
            }
            String realmGet$analysisReport = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisReport();
            if (realmGet$analysisReport != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisReportColKey, rowIndex, realmGet$analysisReport, false);
            }
            String realmGet$memberId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
            }
            String realmGet$member = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$member();
            if (realmGet$member != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
            }
            String realmGet$avatar = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            }
            String realmGet$remark = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            }
            // Written without a null check, as isAnalysis is primitive.
            Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$isAnalysis(), false);
            String realmGet$fileId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
            }
            String realmGet$measureState = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureState();
            if (realmGet$measureState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
            }
            String realmGet$analysisUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisUrl();
            if (realmGet$analysisUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
            }
            String realmGet$aiDiagnosisCode = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosisCode();
            if (realmGet$aiDiagnosisCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisCodeColKey, rowIndex, realmGet$aiDiagnosisCode, false);
            }
            String realmGet$aiDiagnosis = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosis();
            if (realmGet$aiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
            }
            String realmGet$aiSuggestion = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiSuggestion();
            if (realmGet$aiSuggestion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
            }
            String realmGet$diagnosisResult = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$diagnosisResult();
            if (realmGet$diagnosisResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.diagnosisResultColKey, rowIndex, realmGet$diagnosisResult, false);
            }
            String realmGet$timeZone = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
            }
            String realmGet$minHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$minHeartRate();
            if (realmGet$minHeartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minHeartRateColKey, rowIndex, realmGet$minHeartRate, false);
            }
            String realmGet$maxHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$maxHeartRate();
            if (realmGet$maxHeartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxHeartRateColKey, rowIndex, realmGet$maxHeartRate, false);
            }
            String realmGet$averageHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$averageHeartRate();
            if (realmGet$averageHeartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.averageHeartRateColKey, rowIndex, realmGet$averageHeartRate, false);
            }
            String realmGet$age = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$age();
            if (realmGet$age != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, rowIndex, realmGet$age, false);
            }
            String realmGet$gender = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
            }
            String realmGet$analysisTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisTime();
            if (realmGet$analysisTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisTimeColKey, rowIndex, realmGet$analysisTime, false);
            }
            String realmGet$deviceId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceId();
            if (realmGet$deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowIndex, realmGet$deviceId, false);
            }
            String realmGet$deviceName = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
            }
            String realmGet$deviceSn = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused instead of rejected, and
     * every column is written. Non-null values are set, and null optional strings are explicitly
     * set to null, so values left from the row's earlier state do not survive. The result is the
     * key of the created or reused row.
     */
    public static long insertOrUpdate(Realm realm, com.jalrelia.db.user.bean.RealmAnalysisResults object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            // A proxy already managed by a Realm at this path is not rewritten; its own key is
            // returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmAnalysisResults.class);
        long tableNativePtr = table.getNativePtr();
        RealmAnalysisResultsColumnInfo columnInfo = (RealmAnalysisResultsColumnInfo) realm.getSchema().getColumnInfo(RealmAnalysisResults.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing id creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            // This else branch is what separates insertOrUpdate from insert: a reused row may hold
            // an older userId, which would otherwise remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$measureTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureTime();
        if (realmGet$measureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColKey, rowIndex, realmGet$measureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeColKey, rowIndex, false);
        }
        String realmGet$heartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$heartRate();
        if (realmGet$heartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.heartRateColKey, rowIndex, false);
        }
        String realmGet$fileUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileUrl();
        if (realmGet$fileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, false);
        }
        String realmGet$analysisReport = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisReport();
        if (realmGet$analysisReport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisReportColKey, rowIndex, realmGet$analysisReport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.analysisReportColKey, rowIndex, false);
        }
        String realmGet$memberId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$memberId();
        if (realmGet$memberId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColKey, rowIndex, false);
        }
        String realmGet$member = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$member();
        if (realmGet$member != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberColKey, rowIndex, false);
        }
        String realmGet$avatar = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$avatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
        }
        String realmGet$remark = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$remark();
        if (realmGet$remark != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
        }
        // isAnalysis is overwritten unconditionally, so the object's current int replaces whatever
        // the reused row held.
        Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$isAnalysis(), false);
        String realmGet$fileId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileId();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColKey, rowIndex, false);
        }
        String realmGet$measureState = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureState();
        if (realmGet$measureState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.measureStateColKey, rowIndex, false);
        }
        String realmGet$analysisUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisUrl();
        if (realmGet$analysisUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, false);
        }
        String realmGet$aiDiagnosisCode = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosisCode();
        if (realmGet$aiDiagnosisCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisCodeColKey, rowIndex, realmGet$aiDiagnosisCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisCodeColKey, rowIndex, false);
        }
        String realmGet$aiDiagnosis = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosis();
        if (realmGet$aiDiagnosis != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, false);
        }
        String realmGet$aiSuggestion = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiSuggestion();
        if (realmGet$aiSuggestion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, false);
        }
        String realmGet$diagnosisResult = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$diagnosisResult();
        if (realmGet$diagnosisResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diagnosisResultColKey, rowIndex, realmGet$diagnosisResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.diagnosisResultColKey, rowIndex, false);
        }
        String realmGet$timeZone = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$timeZone();
        if (realmGet$timeZone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, false);
        }
        String realmGet$minHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$minHeartRate();
        if (realmGet$minHeartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minHeartRateColKey, rowIndex, realmGet$minHeartRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minHeartRateColKey, rowIndex, false);
        }
        String realmGet$maxHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$maxHeartRate();
        if (realmGet$maxHeartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maxHeartRateColKey, rowIndex, realmGet$maxHeartRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxHeartRateColKey, rowIndex, false);
        }
        String realmGet$averageHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$averageHeartRate();
        if (realmGet$averageHeartRate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.averageHeartRateColKey, rowIndex, realmGet$averageHeartRate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.averageHeartRateColKey, rowIndex, false);
        }
        String realmGet$age = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$age();
        if (realmGet$age != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, rowIndex, realmGet$age, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageColKey, rowIndex, false);
        }
        String realmGet$gender = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, rowIndex, false);
        }
        String realmGet$analysisTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisTime();
        if (realmGet$analysisTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.analysisTimeColKey, rowIndex, realmGet$analysisTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.analysisTimeColKey, rowIndex, false);
        }
        String realmGet$deviceId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowIndex, realmGet$deviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdColKey, rowIndex, false);
        }
        String realmGet$deviceName = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
        }
        String realmGet$deviceSn = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceSn();
        if (realmGet$deviceSn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, false);
        }
        // The returned key belongs to the new row or to the existing row with the same id.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with table and column setup moved out of the loop. The cache
     * check writes a repeated object once. Two different objects with the same id both land on one
     * row: the second finds the row created or updated by the first and overwrites every column,
     * so its values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmAnalysisResults.class);
        long tableNativePtr = table.getNativePtr();
        RealmAnalysisResultsColumnInfo columnInfo = (RealmAnalysisResultsColumnInfo) realm.getSchema().getColumnInfo(RealmAnalysisResults.class);
        long pkColumnKey = columnInfo.idColKey;
        com.jalrelia.db.user.bean.RealmAnalysisResults object = null;
        while (objects.hasNext()) {
            object = (com.jalrelia.db.user.bean.RealmAnalysisResults) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy)object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed at this path are recorded and not rewritten.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // A row is created only for an id not yet in the table, including ids created earlier
            // in this same loop.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$measureTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureTime();
            if (realmGet$measureTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureTimeColKey, rowIndex, realmGet$measureTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureTimeColKey, rowIndex, false);
            }
            String realmGet$heartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$heartRate();
            if (realmGet$heartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.heartRateColKey, rowIndex, realmGet$heartRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.heartRateColKey, rowIndex, false);
            }
            String realmGet$fileUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileUrl();
            if (realmGet$fileUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, realmGet$fileUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileUrlColKey, rowIndex, false);
            }
            String realmGet$analysisReport = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisReport();
            if (realmGet$analysisReport != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisReportColKey, rowIndex, realmGet$analysisReport, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.analysisReportColKey, rowIndex, false);
            }
            String realmGet$memberId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$memberId();
            if (realmGet$memberId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberIdColKey, rowIndex, realmGet$memberId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberIdColKey, rowIndex, false);
            }
            String realmGet$member = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$member();
            if (realmGet$member != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memberColKey, rowIndex, realmGet$member, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memberColKey, rowIndex, false);
            }
            String realmGet$avatar = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$avatar();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColKey, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColKey, rowIndex, false);
            }
            String realmGet$remark = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$remark();
            if (realmGet$remark != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.remarkColKey, rowIndex, realmGet$remark, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.remarkColKey, rowIndex, false);
            }
            // isAnalysis is written for every object regardless of value, as in the single-object
            // version.
            Table.nativeSetLong(tableNativePtr, columnInfo.isAnalysisColKey, rowIndex, ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$isAnalysis(), false);
            String realmGet$fileId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$fileId();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdColKey, rowIndex, realmGet$fileId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdColKey, rowIndex, false);
            }
            String realmGet$measureState = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$measureState();
            if (realmGet$measureState != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.measureStateColKey, rowIndex, realmGet$measureState, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.measureStateColKey, rowIndex, false);
            }
            String realmGet$analysisUrl = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisUrl();
            if (realmGet$analysisUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, realmGet$analysisUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.analysisUrlColKey, rowIndex, false);
            }
            String realmGet$aiDiagnosisCode = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosisCode();
            if (realmGet$aiDiagnosisCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisCodeColKey, rowIndex, realmGet$aiDiagnosisCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisCodeColKey, rowIndex, false);
            }
            String realmGet$aiDiagnosis = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiDiagnosis();
            if (realmGet$aiDiagnosis != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, realmGet$aiDiagnosis, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiDiagnosisColKey, rowIndex, false);
            }
            String realmGet$aiSuggestion = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$aiSuggestion();
            if (realmGet$aiSuggestion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, realmGet$aiSuggestion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aiSuggestionColKey, rowIndex, false);
            }
            String realmGet$diagnosisResult = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$diagnosisResult();
            if (realmGet$diagnosisResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.diagnosisResultColKey, rowIndex, realmGet$diagnosisResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.diagnosisResultColKey, rowIndex, false);
            }
            String realmGet$timeZone = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, realmGet$timeZone, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneColKey, rowIndex, false);
            }
            String realmGet$minHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$minHeartRate();
            if (realmGet$minHeartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.minHeartRateColKey, rowIndex, realmGet$minHeartRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.minHeartRateColKey, rowIndex, false);
            }
            String realmGet$maxHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$maxHeartRate();
            if (realmGet$maxHeartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.maxHeartRateColKey, rowIndex, realmGet$maxHeartRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxHeartRateColKey, rowIndex, false);
            }
            String realmGet$averageHeartRate = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$averageHeartRate();
            if (realmGet$averageHeartRate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.averageHeartRateColKey, rowIndex, realmGet$averageHeartRate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.averageHeartRateColKey, rowIndex, false);
            }
            String realmGet$age = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$age();
            if (realmGet$age != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ageColKey, rowIndex, realmGet$age, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ageColKey, rowIndex, false);
            }
            String realmGet$gender = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.genderColKey, rowIndex, realmGet$gender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderColKey, rowIndex, false);
            }
            String realmGet$analysisTime = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$analysisTime();
            if (realmGet$analysisTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.analysisTimeColKey, rowIndex, realmGet$analysisTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.analysisTimeColKey, rowIndex, false);
            }
            String realmGet$deviceId = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceId();
            if (realmGet$deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceIdColKey, rowIndex, realmGet$deviceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdColKey, rowIndex, false);
            }
            String realmGet$deviceName = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
            }
            String realmGet$deviceSn = ((com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) object).realmGet$deviceSn();
            if (realmGet$deviceSn != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, realmGet$deviceSn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSnColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by copying every field from the row. Depth
     * gates entry only: past maxDepth, or for a null object, the result is null. The cache, keyed
     * by the managed object, holds the copy and the smallest depth it was made at. A repeat visit
     * at the same or greater depth returns the cached copy; a shallower visit refills it and
     * lowers minDepth, so minDepth 3 revisited at depth 1 becomes 1.
     */
    public static com.jalrelia.db.user.bean.RealmAnalysisResults createDetachedCopy(com.jalrelia.db.user.bean.RealmAnalysisResults realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example currentDepth 2 with maxDepth 1 returns null, while 1 with maxDepth 1 still
        // copies.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.jalrelia.db.user.bean.RealmAnalysisResults standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new com.jalrelia.db.user.bean.RealmAnalysisResults();
            // Registered before the fields are copied, so a revisit during this copy finds the
            // same plain object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (com.jalrelia.db.user.bean.RealmAnalysisResults)cachedObject.object;
            }
            standaloneObject = (com.jalrelia.db.user.bean.RealmAnalysisResults) cachedObject.object;
            // The cached plain object is reused and its fields are overwritten below, rather than
            // replaced by a new instance.
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface standaloneObjectProxy = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) standaloneObject;
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface realmObjectProxy = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // standaloneObject is a plain model instance, so its own setter takes the id; this proxy's
        // primary-key guard is not involved.
        standaloneObjectProxy.realmSet$id(realmObjectProxy.realmGet$id());
        standaloneObjectProxy.realmSet$userId(realmObjectProxy.realmGet$userId());
        standaloneObjectProxy.realmSet$measureTime(realmObjectProxy.realmGet$measureTime());
        standaloneObjectProxy.realmSet$heartRate(realmObjectProxy.realmGet$heartRate());
        standaloneObjectProxy.realmSet$fileUrl(realmObjectProxy.realmGet$fileUrl());
        standaloneObjectProxy.realmSet$analysisReport(realmObjectProxy.realmGet$analysisReport());
        standaloneObjectProxy.realmSet$memberId(realmObjectProxy.realmGet$memberId());
        standaloneObjectProxy.realmSet$member(realmObjectProxy.realmGet$member());
        standaloneObjectProxy.realmSet$avatar(realmObjectProxy.realmGet$avatar());
        standaloneObjectProxy.realmSet$remark(realmObjectProxy.realmGet$remark());
        standaloneObjectProxy.realmSet$isAnalysis(realmObjectProxy.realmGet$isAnalysis());
        standaloneObjectProxy.realmSet$fileId(realmObjectProxy.realmGet$fileId());
        standaloneObjectProxy.realmSet$measureState(realmObjectProxy.realmGet$measureState());
        standaloneObjectProxy.realmSet$analysisUrl(realmObjectProxy.realmGet$analysisUrl());
        standaloneObjectProxy.realmSet$aiDiagnosisCode(realmObjectProxy.realmGet$aiDiagnosisCode());
        standaloneObjectProxy.realmSet$aiDiagnosis(realmObjectProxy.realmGet$aiDiagnosis());
        standaloneObjectProxy.realmSet$aiSuggestion(realmObjectProxy.realmGet$aiSuggestion());
        standaloneObjectProxy.realmSet$diagnosisResult(realmObjectProxy.realmGet$diagnosisResult());
        standaloneObjectProxy.realmSet$timeZone(realmObjectProxy.realmGet$timeZone());
        standaloneObjectProxy.realmSet$minHeartRate(realmObjectProxy.realmGet$minHeartRate());
        standaloneObjectProxy.realmSet$maxHeartRate(realmObjectProxy.realmGet$maxHeartRate());
        standaloneObjectProxy.realmSet$averageHeartRate(realmObjectProxy.realmGet$averageHeartRate());
        standaloneObjectProxy.realmSet$age(realmObjectProxy.realmGet$age());
        standaloneObjectProxy.realmSet$gender(realmObjectProxy.realmGet$gender());
        standaloneObjectProxy.realmSet$analysisTime(realmObjectProxy.realmGet$analysisTime());
        standaloneObjectProxy.realmSet$deviceId(realmObjectProxy.realmGet$deviceId());
        standaloneObjectProxy.realmSet$deviceName(realmObjectProxy.realmGet$deviceName());
        standaloneObjectProxy.realmSet$deviceSn(realmObjectProxy.realmGet$deviceSn());
        return standaloneObject;
    }

    /**
     * Overwrites the row behind realmObject with the fields of newObject and returns realmObject
     * itself, so the caller keeps the same proxy. All 28 values are gathered in the builder and
     * applied in one updateExistingTopLevelObject call.
     */
    static com.jalrelia.db.user.bean.RealmAnalysisResults update(Realm realm, RealmAnalysisResultsColumnInfo columnInfo, com.jalrelia.db.user.bean.RealmAnalysisResults realmObject, com.jalrelia.db.user.bean.RealmAnalysisResults newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface realmObjectTarget = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) realmObject;
        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface realmObjectSource = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface) newObject;
        Table table = realm.getTable(RealmAnalysisResults.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is passed along with the rest even though it equals the stored key: copyOrUpdate
        // reaches update only after a row matched on this id.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.measureTimeColKey, realmObjectSource.realmGet$measureTime());
        builder.addString(columnInfo.heartRateColKey, realmObjectSource.realmGet$heartRate());
        builder.addString(columnInfo.fileUrlColKey, realmObjectSource.realmGet$fileUrl());
        builder.addString(columnInfo.analysisReportColKey, realmObjectSource.realmGet$analysisReport());
        builder.addString(columnInfo.memberIdColKey, realmObjectSource.realmGet$memberId());
        builder.addString(columnInfo.memberColKey, realmObjectSource.realmGet$member());
        builder.addString(columnInfo.avatarColKey, realmObjectSource.realmGet$avatar());
        builder.addString(columnInfo.remarkColKey, realmObjectSource.realmGet$remark());
        builder.addInteger(columnInfo.isAnalysisColKey, realmObjectSource.realmGet$isAnalysis());
        builder.addString(columnInfo.fileIdColKey, realmObjectSource.realmGet$fileId());
        builder.addString(columnInfo.measureStateColKey, realmObjectSource.realmGet$measureState());
        builder.addString(columnInfo.analysisUrlColKey, realmObjectSource.realmGet$analysisUrl());
        builder.addString(columnInfo.aiDiagnosisCodeColKey, realmObjectSource.realmGet$aiDiagnosisCode());
        builder.addString(columnInfo.aiDiagnosisColKey, realmObjectSource.realmGet$aiDiagnosis());
        builder.addString(columnInfo.aiSuggestionColKey, realmObjectSource.realmGet$aiSuggestion());
        builder.addString(columnInfo.diagnosisResultColKey, realmObjectSource.realmGet$diagnosisResult());
        builder.addString(columnInfo.timeZoneColKey, realmObjectSource.realmGet$timeZone());
        builder.addString(columnInfo.minHeartRateColKey, realmObjectSource.realmGet$minHeartRate());
        builder.addString(columnInfo.maxHeartRateColKey, realmObjectSource.realmGet$maxHeartRate());
        builder.addString(columnInfo.averageHeartRateColKey, realmObjectSource.realmGet$averageHeartRate());
        builder.addString(columnInfo.ageColKey, realmObjectSource.realmGet$age());
        builder.addString(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addString(columnInfo.analysisTimeColKey, realmObjectSource.realmGet$analysisTime());
        builder.addString(columnInfo.deviceIdColKey, realmObjectSource.realmGet$deviceId());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addString(columnInfo.deviceSnColKey, realmObjectSource.realmGet$deviceSn());
        // Applies the gathered values to the existing object in one step instead of through 28
        // separate Row writes.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lets the static helpers and the library reach this proxy's Realm and row. It returns null if
     * realm$injectObjectContext never ran.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its field values: the Realm path, table name and object
     * key, combined with 17 as seed and 31 as multiplier. The long key is folded into an int by
     * XOR with its upper half; a key of 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which narrows to
     * 4.
     */
    @Override
    public int hashCode() {
        // Only identity feeds the hash, so writing new field values leaves it unchanged, and a
        // managed proxy used as a map or set key stays findable after an update.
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
     * Two proxies are equal only when they are the same class and point at the same object: same
     * Realm path, same frozen state, same version of the shared Realm, same table name and same
     * object key. Field values are never compared, so two rows with identical data but different
     * keys are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() comparison means a plain RealmAnalysisResults is never equal to a proxy, even
        // one wrapping a row with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy aRealmAnalysisResults = (com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRealmAnalysisResults.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen view and a live view of one row compare unequal, as do proxies from Realm
        // instances at different versions, although hashCode ignores both aspects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAnalysisResults.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key is the final test; equal paths, versions and tables with different keys
        // still give false.
        if (proxyState.getRow$realm().getObjectKey() != aRealmAnalysisResults.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds one column key per persisted property, in schema order. The keys are looked up by
     * name, so they come from the opened table rather than being fixed in code. Instances can be
     * duplicated into mutable or immutable versions through the copy methods.
     */
    static final class RealmAnalysisResultsColumnInfo extends ColumnInfo {
        /**
         * Each key is valid only for the schema it was resolved from. The accessors and static
         * helpers pass these keys to Row, Table and OsObjectBuilder.
         */
        long idColKey;
        long userIdColKey;
        long measureTimeColKey;
        long heartRateColKey;
        long fileUrlColKey;
        long analysisReportColKey;
        long memberIdColKey;
        long memberColKey;
        long avatarColKey;
        long remarkColKey;
        long isAnalysisColKey;
        long fileIdColKey;
        long measureStateColKey;
        long analysisUrlColKey;
        long aiDiagnosisCodeColKey;
        long aiDiagnosisColKey;
        long aiSuggestionColKey;
        long diagnosisResultColKey;
        long timeZoneColKey;
        long minHeartRateColKey;
        long maxHeartRateColKey;
        long averageHeartRateColKey;
        long ageColKey;
        long genderColKey;
        long analysisTimeColKey;
        long deviceIdColKey;
        long deviceNameColKey;
        long deviceSnColKey;

        /**
         * The capacity 28 equals the number of addColumnDetails calls that follow. Each call names
         * the Java field and the internal column, which coincide for every property here, and
         * returns that column's key.
         */
        RealmAnalysisResultsColumnInfo(OsSchemaInfo schemaInfo) {
            super(28);
            // Looks up the object schema under the same internal name that ClassNameHelper and
            // getSimpleClassName expose.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmAnalysisResults");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.measureTimeColKey = addColumnDetails("measureTime", "measureTime", objectSchemaInfo);
            this.heartRateColKey = addColumnDetails("heartRate", "heartRate", objectSchemaInfo);
            this.fileUrlColKey = addColumnDetails("fileUrl", "fileUrl", objectSchemaInfo);
            this.analysisReportColKey = addColumnDetails("analysisReport", "analysisReport", objectSchemaInfo);
            this.memberIdColKey = addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.memberColKey = addColumnDetails("member", "member", objectSchemaInfo);
            this.avatarColKey = addColumnDetails("avatar", "avatar", objectSchemaInfo);
            this.remarkColKey = addColumnDetails("remark", "remark", objectSchemaInfo);
            this.isAnalysisColKey = addColumnDetails("isAnalysis", "isAnalysis", objectSchemaInfo);
            this.fileIdColKey = addColumnDetails("fileId", "fileId", objectSchemaInfo);
            this.measureStateColKey = addColumnDetails("measureState", "measureState", objectSchemaInfo);
            this.analysisUrlColKey = addColumnDetails("analysisUrl", "analysisUrl", objectSchemaInfo);
            this.aiDiagnosisCodeColKey = addColumnDetails("aiDiagnosisCode", "aiDiagnosisCode", objectSchemaInfo);
            this.aiDiagnosisColKey = addColumnDetails("aiDiagnosis", "aiDiagnosis", objectSchemaInfo);
            this.aiSuggestionColKey = addColumnDetails("aiSuggestion", "aiSuggestion", objectSchemaInfo);
            this.diagnosisResultColKey = addColumnDetails("diagnosisResult", "diagnosisResult", objectSchemaInfo);
            this.timeZoneColKey = addColumnDetails("timeZone", "timeZone", objectSchemaInfo);
            this.minHeartRateColKey = addColumnDetails("minHeartRate", "minHeartRate", objectSchemaInfo);
            this.maxHeartRateColKey = addColumnDetails("maxHeartRate", "maxHeartRate", objectSchemaInfo);
            this.averageHeartRateColKey = addColumnDetails("averageHeartRate", "averageHeartRate", objectSchemaInfo);
            this.ageColKey = addColumnDetails("age", "age", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.analysisTimeColKey = addColumnDetails("analysisTime", "analysisTime", objectSchemaInfo);
            this.deviceIdColKey = addColumnDetails("deviceId", "deviceId", objectSchemaInfo);
            this.deviceNameColKey = addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.deviceSnColKey = addColumnDetails("deviceSn", "deviceSn", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state first, then copy(src, this) copies
         * the 28 keys.
         */
        RealmAnalysisResultsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmAnalysisResultsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmAnalysisResultsColumnInfo src = (RealmAnalysisResultsColumnInfo) rawSrc;
            final RealmAnalysisResultsColumnInfo dst = (RealmAnalysisResultsColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.measureTimeColKey = src.measureTimeColKey;
            dst.heartRateColKey = src.heartRateColKey;
            dst.fileUrlColKey = src.fileUrlColKey;
            dst.analysisReportColKey = src.analysisReportColKey;
            dst.memberIdColKey = src.memberIdColKey;
            dst.memberColKey = src.memberColKey;
            dst.avatarColKey = src.avatarColKey;
            dst.remarkColKey = src.remarkColKey;
            dst.isAnalysisColKey = src.isAnalysisColKey;
            dst.fileIdColKey = src.fileIdColKey;
            dst.measureStateColKey = src.measureStateColKey;
            dst.analysisUrlColKey = src.analysisUrlColKey;
            dst.aiDiagnosisCodeColKey = src.aiDiagnosisCodeColKey;
            dst.aiDiagnosisColKey = src.aiDiagnosisColKey;
            dst.aiSuggestionColKey = src.aiSuggestionColKey;
            dst.diagnosisResultColKey = src.diagnosisResultColKey;
            dst.timeZoneColKey = src.timeZoneColKey;
            dst.minHeartRateColKey = src.minHeartRateColKey;
            dst.maxHeartRateColKey = src.maxHeartRateColKey;
            dst.averageHeartRateColKey = src.averageHeartRateColKey;
            dst.ageColKey = src.ageColKey;
            dst.genderColKey = src.genderColKey;
            dst.analysisTimeColKey = src.analysisTimeColKey;
            dst.deviceIdColKey = src.deviceIdColKey;
            dst.deviceNameColKey = src.deviceNameColKey;
            dst.deviceSnColKey = src.deviceSnColKey;
        }
    }
}
