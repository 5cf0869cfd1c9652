/*
 * Maps the DeviceInfo model onto a Realm table. A proxy subclass reads and writes each property
 * directly on a database row, and static helpers build, copy, import and export such objects.
 * Column keys are resolved once per schema into DeviceInfoColumnInfo. Every accessor works through
 * the proxyState that realm$injectObjectContext copies from the per-thread
 * BaseRealm.objectContext, so that context must be filled before a proxy is constructed and
 * cleared afterwards. The id column is the primary key: imports look rows up by it, copyOrUpdate
 * and update reuse a matching row, insert rejects a duplicate, and insertOrUpdate overwrites it.
 * The one link, currentTime, is taken from the shared cache when already handled, otherwise from
 * the DeviceTime proxy's matching helper, so each source object maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.DeviceTime;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * Extends DeviceInfo so a managed object can be used wherever a DeviceInfo is expected, with each
 * realmGet$/realmSet$ accessor redirected from plain fields to the row held in proxyState. An
 * instance is usable only after realm$injectObjectContext has bound it to a realm, a row and
 * column info.
 */
public class com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy extends DeviceInfo
    implements RealmObjectProxy,
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface {

    /**
     * Holds the table column key for each of the 15 DeviceInfo properties, so accessors and import
     * helpers use stored keys instead of looking columns up by name on every call. An instance
     * comes either from the schema constructor or as a copy of another instance. A new key field
     * must be added both to the schema constructor and to copy(ColumnInfo, ColumnInfo); otherwise
     * copies keep the Java default of 0 for it.
     */
    static final class DeviceInfoColumnInfo extends ColumnInfo {
        long idColKey;
        long deviceNameColKey;
        long deviceMacAddressColKey;
        long productTypeNameColKey;
        long hwVersionColKey;
        long fwVersionColKey;
        long blVersionColKey;
        long branchCodeColKey;
        long deviceTypeColKey;
        long protocolVersionColKey;
        long currentTimeColKey;
        long protocolDataMaxLenColKey;
        long snLengthColKey;
        long serialNumColKey;
        long dataColKey;

        /**
         * Looks up the "DeviceInfo" object schema and resolves each property's key by name through
         * addColumnDetails. super(15) sizes the base for the 15 properties registered here, so the
         * count must change whenever a property is added or removed.
         */
        DeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeviceInfo");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.deviceNameColKey = this.addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.deviceMacAddressColKey = this.addColumnDetails("deviceMacAddress", "deviceMacAddress", objectSchemaInfo);
            this.productTypeNameColKey = this.addColumnDetails("productTypeName", "productTypeName", objectSchemaInfo);
            this.hwVersionColKey = this.addColumnDetails("hwVersion", "hwVersion", objectSchemaInfo);
            this.fwVersionColKey = this.addColumnDetails("fwVersion", "fwVersion", objectSchemaInfo);
            this.blVersionColKey = this.addColumnDetails("blVersion", "blVersion", objectSchemaInfo);
            this.branchCodeColKey = this.addColumnDetails("branchCode", "branchCode", objectSchemaInfo);
            this.deviceTypeColKey = this.addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.protocolVersionColKey = this.addColumnDetails("protocolVersion", "protocolVersion", objectSchemaInfo);
            this.currentTimeColKey = this.addColumnDetails("currentTime", "currentTime", objectSchemaInfo);
            this.protocolDataMaxLenColKey = this.addColumnDetails("protocolDataMaxLen", "protocolDataMaxLen", objectSchemaInfo);
            this.snLengthColKey = this.addColumnDetails("snLength", "snLength", objectSchemaInfo);
            this.serialNumColKey = this.addColumnDetails("serialNum", "serialNum", objectSchemaInfo);
            this.dataColKey = this.addColumnDetails("data", "data", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base constructor receives src and the mutable flag, then copy(src,
         * this) transfers every key, so the new instance addresses exactly the same columns as
         * src.
         */
        DeviceInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same keys and passes the mutable flag through to
         * the base constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DeviceInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to DeviceInfoColumnInfo, so column info belonging to another
         * model class makes this throw ClassCastException. Every key is copied one by one; a key
         * left out here would stay 0 in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceInfoColumnInfo src = (DeviceInfoColumnInfo) rawSrc;
            final DeviceInfoColumnInfo dst = (DeviceInfoColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.deviceNameColKey = src.deviceNameColKey;
            dst.deviceMacAddressColKey = src.deviceMacAddressColKey;
            dst.productTypeNameColKey = src.productTypeNameColKey;
            dst.hwVersionColKey = src.hwVersionColKey;
            dst.fwVersionColKey = src.fwVersionColKey;
            dst.blVersionColKey = src.blVersionColKey;
            dst.branchCodeColKey = src.branchCodeColKey;
            dst.deviceTypeColKey = src.deviceTypeColKey;
            dst.protocolVersionColKey = src.protocolVersionColKey;
            dst.currentTimeColKey = src.currentTimeColKey;
            dst.protocolDataMaxLenColKey = src.protocolDataMaxLenColKey;
            dst.snLengthColKey = src.snLengthColKey;
            dst.serialNumColKey = src.serialNumColKey;
            dst.dataColKey = src.dataColKey;
        }
    }

    /**
     * Used in the alias position of every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table layout this proxy's accessors assume.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to. Only realm$injectObjectContext sets it, and
     * every getter and setter reads it.
     */
    private DeviceInfoColumnInfo columnInfo;
    /**
     * Binds the proxy to its realm, row, default-value flag and excluded fields. It is null until
     * realm$injectObjectContext runs, and that method uses the null check to make any second call
     * a no-op.
     */
    private ProxyState<DeviceInfo> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run on this
     * instance. Callers such as newProxyInstance fill BaseRealm.objectContext before calling new.
     * After setConstructionFinished, setters stop taking the under-construction path.
     */
    com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context (realm, row, column info, default-value flag,
     * excluded fields) into the proxy. It runs at most once per instance because of the null
     * check. The context's column info must belong to DeviceInfo, or the cast throws
     * ClassCastException.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the caller stored with objectContext.set just before construction. If the
        // context was not set, the proxy is bound to stale or empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeviceInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeviceInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. The integer column is read as a long and narrowed to int, which gives
     * back exactly any value an int setter wrote. checkIfValid runs first so an invalid realm is
     * reported before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key cannot be set through the proxy. During construction the call is silently
     * ignored, because the row already exists with its key (from createNewObject,
     * createRowWithPrimaryKey or a looked-up row). Any later call throws RealmException, after
     * checkIfValid, so an invalid realm is reported first.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * deviceName is declared REQUIRED in createExpectedObjectSchemaInfo; the value is read
     * straight from the row.
     */
    @Override
    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceNameColKey);
    }

    /**
     * Has two write paths. While the proxy is under construction, the write goes through the row's
     * table using its object key, and it is skipped entirely when the context does not accept
     * default values, as with newProxyInstance and the update lookups. After construction, the
     * realm is validated and the row is written directly. Because deviceName is required, null
     * throws IllegalArgumentException on both paths, but during construction only when defaults
     * are accepted.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here keeps writes made while DeviceInfo is being constructed from
            // overwriting the values of an existing row that the proxy has just been wrapped
            // around.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
            }
            row.getTable().setString(columnInfo.deviceNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.deviceNameColKey, value);
        }
    }

    /**
     * Reads the required deviceMacAddress string column, after the same validity check as the
     * other getters.
     */
    @Override
    public String realmGet$deviceMacAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceMacAddressColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$deviceName. deviceMacAddress is also required, so
     * null is rejected with IllegalArgumentException rather than stored.
     */
    @Override
    public void realmSet$deviceMacAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceMacAddress' to null.");
            }
            row.getTable().setString(columnInfo.deviceMacAddressColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceMacAddress' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.deviceMacAddressColKey, value);
        }
    }

    /**
     * Reads productTypeName, which the schema declares nullable and indexed.
     */
    @Override
    public String realmGet$productTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productTypeNameColKey);
    }

    /**
     * Unlike the required strings, productTypeName is nullable, so null clears the column with
     * setNull instead of throwing. The early return keeps the null from reaching setString. The
     * under-construction and default-value rules match the other setters.
     */
    @Override
    public void realmSet$productTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productTypeNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.productTypeNameColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.productTypeNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.productTypeNameColKey, value);
        }
    }

    /**
     * Reads the nullable hwVersion string column.
     */
    @Override
    public String realmGet$hwVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hwVersionColKey);
    }

    /**
     * Nullable string setter: null becomes setNull on whichever path applies, and any other value
     * is stored as given. While under construction, the write is dropped when defaults are not
     * accepted.
     */
    @Override
    public void realmSet$hwVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hwVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.hwVersionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.hwVersionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.hwVersionColKey, value);
        }
    }

    /**
     * Reads the nullable fwVersion string column.
     */
    @Override
    public String realmGet$fwVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fwVersionColKey);
    }

    /**
     * Same behaviour as realmSet$hwVersion, applied to the fwVersion column.
     */
    @Override
    public void realmSet$fwVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fwVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fwVersionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fwVersionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.fwVersionColKey, value);
        }
    }

    /**
     * Reads the nullable blVersion string column.
     */
    @Override
    public String realmGet$blVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.blVersionColKey);
    }

    /**
     * Same behaviour as realmSet$hwVersion, applied to the blVersion column.
     */
    @Override
    public void realmSet$blVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.blVersionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.blVersionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.blVersionColKey, value);
        }
    }

    /**
     * Reads the nullable branchCode string column.
     */
    @Override
    public String realmGet$branchCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branchCodeColKey);
    }

    /**
     * Same behaviour as realmSet$hwVersion, applied to the branchCode column.
     */
    @Override
    public void realmSet$branchCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.branchCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.branchCodeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.branchCodeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.branchCodeColKey, value);
        }
    }

    /**
     * deviceType is stored as a 64-bit integer. The int cast keeps the low 32 bits, which returns
     * exactly what realmSet$deviceType wrote.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$deviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.deviceTypeColKey);
    }

    /**
     * Widens the int to long for storage. As a primitive it has no null case, but during
     * construction the write is still skipped when defaults are not accepted.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$deviceType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deviceTypeColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.deviceTypeColKey, (long) value);
        }
    }

    /**
     * Reads the nullable protocolVersion string column.
     */
    @Override
    public String realmGet$protocolVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.protocolVersionColKey);
    }

    /**
     * Same behaviour as realmSet$hwVersion, applied to the protocolVersion column.
     */
    @Override
    public void realmSet$protocolVersion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.protocolVersionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.protocolVersionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.protocolVersionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.protocolVersionColKey, value);
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the realm for a DeviceTime bound to
     * the linked object key, with default values not accepted and no excluded fields.
     */
    @Override
    public DeviceTime realmGet$currentTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.currentTimeColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(DeviceTime.class, proxyState.getRow$realm().getLink(columnInfo.currentTimeColKey), false, Collections.<String>emptyList());
    }

    /**
     * The realm is cast to Realm because copyToRealm is needed when an unmanaged DeviceTime has to
     * be stored. After construction the realm is validated, a null clears the link, and any other
     * value goes to checkValidObject and is then cast to RealmObjectProxy to read its object key.
     */
    @Override
    public void realmSet$currentTime(DeviceTime value) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "currentTime" to the excluded fields whenever its
            // JSON carries that key. Skipping here means no link is set during construction, and
            // the JSON value applied afterwards is the only one written.
            if (proxyState.getExcludeFields$realm().contains("currentTime")) {
                return;
            }
            // An unmanaged DeviceTime is first stored with copyToRealm, and the link then points
            // at the stored copy, not at the object that was passed in.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.currentTimeColKey);
                return;
            }
            proxyState.checkValidObject(value);
            // The link stores the target's object key, read from its proxy state. At this point
            // value is managed, either from the start or through the copyToRealm above.
            row.getTable().setLink(columnInfo.currentTimeColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.currentTimeColKey);
                return;
            }
            // checkValidObject runs before the cast, so it reports the problem before any link is
            // written.
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.currentTimeColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Narrows the stored long to int; the value round-trips exactly when it was written by
     * realmSet$protocolDataMaxLen.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$protocolDataMaxLen() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.protocolDataMaxLenColKey);
    }

    /**
     * Required primitive int, widened to long for storage. The under-construction and
     * default-value rules are the same as for realmSet$deviceType.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$protocolDataMaxLen(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.protocolDataMaxLenColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.protocolDataMaxLenColKey, (long) value);
        }
    }

    /**
     * The column holds a long, and the byte cast keeps its low 8 bits. Because the setter stores
     * the sign-extended byte, -56 is written as -56L and read back as -56.
     */
    @Override
    @SuppressWarnings("cast")
    public byte realmGet$snLength() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte) proxyState.getRow$realm().getLong(columnInfo.snLengthColKey);
    }

    /**
     * (long) value sign-extends, so a value written through this setter always lies in -128..127.
     * Callers that start from an int must narrow it to byte first, as both JSON imports do.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$snLength(byte value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.snLengthColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.snLengthColKey, (long) value);
        }
    }

    /**
     * Reads the nullable serialNum string column.
     */
    @Override
    public String realmGet$serialNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serialNumColKey);
    }

    /**
     * Same behaviour as realmSet$hwVersion, applied to the serialNum column.
     */
    @Override
    public void realmSet$serialNum(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serialNumColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.serialNumColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serialNumColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.serialNumColKey, value);
        }
    }

    /**
     * Reads the data column, which the schema declares as nullable BINARY, as a byte array.
     */
    @Override
    public byte[] realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBinaryByteArray(columnInfo.dataColKey);
    }

    /**
     * Nullable binary setter that mirrors the nullable string setters: null clears the column, and
     * any array is stored with setBinaryByteArray.
     */
    @Override
    public void realmSet$data(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.dataColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.dataColKey);
                return;
            }
            proxyState.getRow$realm().setBinaryByteArray(columnInfo.dataColKey, value);
        }
    }

    /**
     * Describes the table DeviceInfo needs: 14 typed properties plus the currentTime link to
     * DeviceTime, 15 in all, matching the capacity argument and DeviceInfoColumnInfo. id is the
     * INTEGER primary key. deviceName, deviceMacAddress, deviceType, protocolDataMaxLen and
     * snLength are required. productTypeName is the only indexed property, and the remaining
     * strings and data are nullable. The names here must match those passed to addColumnDetails.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DeviceInfo", false, 15, 0);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "deviceName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "deviceMacAddress", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "productTypeName", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "hwVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "fwVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "blVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "branchCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "deviceType", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "protocolVersion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedLinkProperty(NO_ALIAS, "currentTime", RealmFieldType.OBJECT, "DeviceTime");
        builder.addPersistedProperty(NO_ALIAS, "protocolDataMaxLen", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "snLength", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "serialNum", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "data", RealmFieldType.BINARY, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema description is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves a fresh set of column keys against the given schema on every call.
     */
    public static DeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name that DeviceInfoColumnInfo looks up in the schema and that
     * ClassNameHelper.INTERNAL_CLASS_NAME holds.
     */
    public static String getSimpleClassName() {
        return "DeviceInfo";
    }

    /**
     * Exposes the same model name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeviceInfo";
    }

    /**
     * Finds or creates a managed DeviceInfo from a JSONObject, then copies each key that is
     * present onto it through the proxy setters. Keys absent from the JSON leave the column as it
     * was, or as construction set it. The nested currentTime object is imported with the same
     * update flag. A JSON null on deviceType, protocolDataMaxLen or snLength throws
     * IllegalArgumentException here; on deviceName or deviceMacAddress the setter throws instead.
     */
    @SuppressWarnings("cast")
    public static DeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy obj = null;
        // A missing "id" key reads as null to isNull, so the lookup is skipped and objKey stays
        // NO_MATCH, which sends control to the create path below.
        if (update) {
            Table table = realm.getTable(DeviceInfo.class);
            DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            long objKey = Table.NO_MATCH;
            if (!json.isNull("id")) {
                objKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is wrapped with default values not accepted, so
                    // constructing the proxy cannot overwrite stored data. clear() runs in finally
                    // so a failed construction does not leave this row in the thread's context.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(DeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No row was reused, so a new one is created. "currentTime" is excluded from defaults so
        // that construction does not set that link before the JSON value is applied.
        if (obj == null) {
            if (json.has("currentTime")) {
                excludeFields.add("currentTime");
            }
            // Without an "id" key the object cannot be created, and IllegalArgumentException is
            // thrown. This also happens when update is true, because a missing id never matches a
            // row.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy) realm.createObjectInternal(DeviceInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy) realm.createObjectInternal(DeviceInfo.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        final com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) obj;
        // deviceName is required, so a JSON null reaches realmSet$deviceName(null), which throws
        // IllegalArgumentException rather than storing null.
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        if (json.has("deviceMacAddress")) {
            if (json.isNull("deviceMacAddress")) {
                objProxy.realmSet$deviceMacAddress(null);
            } else {
                objProxy.realmSet$deviceMacAddress((String) json.getString("deviceMacAddress"));
            }
        }
        if (json.has("productTypeName")) {
            if (json.isNull("productTypeName")) {
                objProxy.realmSet$productTypeName(null);
            } else {
                objProxy.realmSet$productTypeName((String) json.getString("productTypeName"));
            }
        }
        if (json.has("hwVersion")) {
            if (json.isNull("hwVersion")) {
                objProxy.realmSet$hwVersion(null);
            } else {
                objProxy.realmSet$hwVersion((String) json.getString("hwVersion"));
            }
        }
        if (json.has("fwVersion")) {
            if (json.isNull("fwVersion")) {
                objProxy.realmSet$fwVersion(null);
            } else {
                objProxy.realmSet$fwVersion((String) json.getString("fwVersion"));
            }
        }
        if (json.has("blVersion")) {
            if (json.isNull("blVersion")) {
                objProxy.realmSet$blVersion(null);
            } else {
                objProxy.realmSet$blVersion((String) json.getString("blVersion"));
            }
        }
        if (json.has("branchCode")) {
            if (json.isNull("branchCode")) {
                objProxy.realmSet$branchCode(null);
            } else {
                objProxy.realmSet$branchCode((String) json.getString("branchCode"));
            }
        }
        // Primitive int columns have no null state, so a JSON null is rejected here before any
        // setter runs. getInt converts numeric values the way org.json does.
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
            } else {
                objProxy.realmSet$deviceType((int) json.getInt("deviceType"));
            }
        }
        if (json.has("protocolVersion")) {
            if (json.isNull("protocolVersion")) {
                objProxy.realmSet$protocolVersion(null);
            } else {
                objProxy.realmSet$protocolVersion((String) json.getString("protocolVersion"));
            }
        }
        // The nested object is built by the DeviceTime proxy's own JSON import with the same
        // update flag and then linked. The result is managed and construction has finished, so
        // realmSet$currentTime takes its post-construction path and stores the object key.
        if (json.has("currentTime")) {
            if (json.isNull("currentTime")) {
                objProxy.realmSet$currentTime(null);
            } else {
                DeviceTime currentTimeObj = com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("currentTime"), update);
                objProxy.realmSet$currentTime(currentTimeObj);
            }
        }
        if (json.has("protocolDataMaxLen")) {
            if (json.isNull("protocolDataMaxLen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'protocolDataMaxLen' to null.");
            } else {
                objProxy.realmSet$protocolDataMaxLen((int) json.getInt("protocolDataMaxLen"));
            }
        }
        // (byte) keeps the low 8 bits of the JSON integer, so 200 becomes -56 and 300 becomes 44.
        if (json.has("snLength")) {
            if (json.isNull("snLength")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snLength' to null.");
            } else {
                objProxy.realmSet$snLength((byte) json.getInt("snLength"));
            }
        }
        if (json.has("serialNum")) {
            if (json.isNull("serialNum")) {
                objProxy.realmSet$serialNum(null);
            } else {
                objProxy.realmSet$serialNum((String) json.getString("serialNum"));
            }
        }
        // JsonUtils.stringToBytes converts the JSON string into the bytes stored in the binary
        // column.
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                objProxy.realmSet$data(JsonUtils.stringToBytes(json.getString("data")));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged DeviceInfo, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same id is overwritten rather than
     * rejected. Values are applied in stream order through DeviceInfo's own setters, and unknown
     * keys are skipped. A null "id" throws at once; a missing one throws only after the whole
     * object has been read.
     */
    @SuppressWarnings("cast")
    public static DeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DeviceInfo obj = new DeviceInfo();
        final com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface objProxy = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed with skipValue before the exception, so the reader is
                // positioned past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("deviceName")) {
                // obj is a plain DeviceInfo, not a proxy. This null therefore goes to DeviceInfo's
                // own setter, not to the proxy setter that throws for this required field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                } else {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                }
            } else if (name.equals("deviceMacAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceMacAddress(null);
                } else {
                    objProxy.realmSet$deviceMacAddress((String) reader.nextString());
                }
            } else if (name.equals("productTypeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$productTypeName(null);
                } else {
                    objProxy.realmSet$productTypeName((String) reader.nextString());
                }
            } else if (name.equals("hwVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hwVersion(null);
                } else {
                    objProxy.realmSet$hwVersion((String) reader.nextString());
                }
            } else if (name.equals("fwVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fwVersion(null);
                } else {
                    objProxy.realmSet$fwVersion((String) reader.nextString());
                }
            } else if (name.equals("blVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$blVersion(null);
                } else {
                    objProxy.realmSet$blVersion((String) reader.nextString());
                }
            } else if (name.equals("branchCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$branchCode(null);
                } else {
                    objProxy.realmSet$branchCode((String) reader.nextString());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deviceType' to null.");
                } else {
                    objProxy.realmSet$deviceType((int) reader.nextInt());
                }
            } else if (name.equals("protocolVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$protocolVersion(null);
                } else {
                    objProxy.realmSet$protocolVersion((String) reader.nextString());
                }
            } else if (name.equals("currentTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currentTime(null);
                } else {
                    // Delegates to the DeviceTime proxy, which reads the nested object from the
                    // same reader. Its result is set on the unmanaged object and is handled by
                    // copyToRealmOrUpdate together with it.
                    DeviceTime currentTimeObj = com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$currentTime(currentTimeObj);
                }
            } else if (name.equals("protocolDataMaxLen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'protocolDataMaxLen' to null.");
                } else {
                    objProxy.realmSet$protocolDataMaxLen((int) reader.nextInt());
                }
            } else if (name.equals("snLength")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'snLength' to null.");
                } else {
                    // Uses the same low-byte narrowing as the JSONObject import: 200 becomes -56.
                    objProxy.realmSet$snLength((byte) reader.nextInt());
                }
            } else if (name.equals("serialNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$serialNum(null);
                } else {
                    objProxy.realmSet$serialNum((String) reader.nextString());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    objProxy.realmSet$data(JsonUtils.stringToBytes(reader.nextString()));
                }
            } else {
                // An unrecognised key is skipped together with its whole value, nested or not, so
                // extra JSON fields do not make the import fail.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the stream has moved past
        // the whole object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate either reuses the row whose id matches and replaces its values, or
        // creates a new row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread's object context is filled with the realm,
     * the row and DeviceInfo's column info, proxy construction reads them through
     * realm$injectObjectContext, and clear() then resets the context so the next proxy built on
     * this thread does not pick up this row.
     */
    static com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DeviceInfo.class), false, Collections.<String>emptyList());
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy obj = new com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DeviceInfo for object. A non-frozen proxy already in a realm with the same
     * path is returned unchanged, and one from another thread throws. Otherwise the cache is
     * consulted so each source object is copied once. With update, a row whose id matches is
     * wrapped, cached and overwritten by update(); when none matches, or update is false, copy()
     * creates a new row.
     */
    public static DeviceInfo copyOrUpdate(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from this same
                // realm file is still refused when it belongs to another thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from a different realm file on this thread falls through and is copied
                // like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced during this copy, so an object
        // reached twice, for example through a shared link, yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DeviceInfo.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy();
                    // Cached before update() runs, so a link path that leads back to this object
                    // resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values. Scalar and binary fields go into an
     * OsObjectBuilder and the row is created in one step; then the new proxy is cached before the
     * link is set. The currentTime link is taken from the cache when present, otherwise copied by
     * the DeviceTime proxy with the same update flag.
     */
    public static DeviceInfo copy(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }

        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(DeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addString(columnInfo.deviceMacAddressColKey, realmObjectSource.realmGet$deviceMacAddress());
        builder.addString(columnInfo.productTypeNameColKey, realmObjectSource.realmGet$productTypeName());
        builder.addString(columnInfo.hwVersionColKey, realmObjectSource.realmGet$hwVersion());
        builder.addString(columnInfo.fwVersionColKey, realmObjectSource.realmGet$fwVersion());
        builder.addString(columnInfo.blVersionColKey, realmObjectSource.realmGet$blVersion());
        builder.addString(columnInfo.branchCodeColKey, realmObjectSource.realmGet$branchCode());
        builder.addInteger(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addString(columnInfo.protocolVersionColKey, realmObjectSource.realmGet$protocolVersion());
        builder.addInteger(columnInfo.protocolDataMaxLenColKey, realmObjectSource.realmGet$protocolDataMaxLen());
        builder.addInteger(columnInfo.snLengthColKey, realmObjectSource.realmGet$snLength());
        builder.addString(columnInfo.serialNumColKey, realmObjectSource.realmGet$serialNum());
        builder.addByteArray(columnInfo.dataColKey, realmObjectSource.realmGet$data());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        DeviceTime currenttimeObj = realmObjectSource.realmGet$currentTime();
        // The link is set through the proxy setter after construction has finished, so the value
        // given must already be managed; both branches below supply a managed DeviceTime.
        if (currenttimeObj == null) {
            realmObjectCopy.realmSet$currentTime(null);
        } else {
            // A DeviceTime already copied earlier in this operation is reused, so two DeviceInfo
            // objects sharing one DeviceTime end up linked to the same row.
            DeviceTime cachecurrentTime = (DeviceTime) cache.get(currenttimeObj);
            if (cachecurrentTime != null) {
                realmObjectCopy.realmSet$currentTime(cachecurrentTime);
            } else {
                realmObjectCopy.realmSet$currentTime(com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.getSchema().getColumnInfo(DeviceTime.class), currenttimeObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into the realm without creating proxies and returns its row key. A proxy
     * already in a realm with the same path just returns its own key. Otherwise a new row is
     * created with the id, and an existing row with that id makes
     * throwDuplicatePrimaryKeyException throw. Null strings and arrays are not written, so those
     * columns keep whatever the new row was created with; the int fields are always written.
     */
    public static long insert(Realm realm, DeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // Only the path is compared here, not the thread, unlike copyOrUpdate.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
        } else {
            // Reached only when a row with this id already exists: insert never overwrites, unlike
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its link is handled, so a link path that reaches this object
        // again reuses this key.
        cache.put(object, rowIndex);
        String realmGet$deviceName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceMacAddress = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
        if (realmGet$deviceMacAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceMacAddressColKey, rowIndex, realmGet$deviceMacAddress, false);
        }
        String realmGet$productTypeName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
        if (realmGet$productTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productTypeNameColKey, rowIndex, realmGet$productTypeName, false);
        }
        String realmGet$hwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
        if (realmGet$hwVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hwVersionColKey, rowIndex, realmGet$hwVersion, false);
        }
        String realmGet$fwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
        if (realmGet$fwVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fwVersionColKey, rowIndex, realmGet$fwVersion, false);
        }
        String realmGet$blVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
        if (realmGet$blVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blVersionColKey, rowIndex, realmGet$blVersion, false);
        }
        String realmGet$branchCode = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$protocolVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
        if (realmGet$protocolVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.protocolVersionColKey, rowIndex, realmGet$protocolVersion, false);
        }
        DeviceTime currentTimeObj = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
        if (currentTimeObj != null) {
            // The cache maps source objects to row keys for the whole insert, so a DeviceTime
            // shared by several DeviceInfo objects is inserted once and linked from each.
            Long cacheCurrentTime = cache.get(currentTimeObj);
            if (cacheCurrentTime == null) {
                cacheCurrentTime = com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insert(realm, currentTimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, cacheCurrentTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.protocolDataMaxLenColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.snLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
        String realmGet$serialNum = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
        if (realmGet$serialNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumColKey, rowIndex, realmGet$serialNum, false);
        }
        byte[] realmGet$data = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column keys are fetched once for the
     * whole iterator. Elements already in the cache are skipped entirely, which also drops
     * repeats; managed elements from a realm with the same path only record their existing key.
     * Every other element goes through the same steps as the single-object insert, including the
     * duplicate-id exception, which ends the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        DeviceInfo object = null;
        while (objects.hasNext()) {
            // Each element is cast to DeviceInfo, so an element of another model class throws
            // ClassCastException.
            object = (DeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
                }
                String realmGet$deviceMacAddress = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
                if (realmGet$deviceMacAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceMacAddressColKey, rowIndex, realmGet$deviceMacAddress, false);
                }
                String realmGet$productTypeName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
                if (realmGet$productTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productTypeNameColKey, rowIndex, realmGet$productTypeName, false);
                }
                String realmGet$hwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
                if (realmGet$hwVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hwVersionColKey, rowIndex, realmGet$hwVersion, false);
                }
                String realmGet$fwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
                if (realmGet$fwVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fwVersionColKey, rowIndex, realmGet$fwVersion, false);
                }
                String realmGet$blVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
                if (realmGet$blVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blVersionColKey, rowIndex, realmGet$blVersion, false);
                }
                String realmGet$branchCode = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
                if (realmGet$branchCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
                String realmGet$protocolVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
                if (realmGet$protocolVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.protocolVersionColKey, rowIndex, realmGet$protocolVersion, false);
                }
                DeviceTime currentTimeObj = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
                if (currentTimeObj != null) {
                    Long cacheCurrentTime = cache.get(currentTimeObj);
                    if (cacheCurrentTime == null) {
                        cacheCurrentTime = com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insert(realm, currentTimeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, cacheCurrentTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.protocolDataMaxLenColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.snLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
                String realmGet$serialNum = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
                if (realmGet$serialNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumColKey, rowIndex, realmGet$serialNum, false);
                }
                byte[] realmGet$data = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same id is reused instead of rejected. Every column is
     * therefore written: a null string or byte array becomes an explicit setNull, and a null
     * currentTime clears the link, so no value from the row's previous contents survives. The
     * linked DeviceTime also goes through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
        }
        // There is no duplicate check: a matching row key is kept as it is and overwritten by the
        // writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$deviceName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        } else {
            // The null is written explicitly, because on a reused row skipping it would leave the
            // old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
        }
        String realmGet$deviceMacAddress = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
        if (realmGet$deviceMacAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceMacAddressColKey, rowIndex, realmGet$deviceMacAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceMacAddressColKey, rowIndex, false);
        }
        String realmGet$productTypeName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
        if (realmGet$productTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productTypeNameColKey, rowIndex, realmGet$productTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productTypeNameColKey, rowIndex, false);
        }
        String realmGet$hwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
        if (realmGet$hwVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hwVersionColKey, rowIndex, realmGet$hwVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hwVersionColKey, rowIndex, false);
        }
        String realmGet$fwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
        if (realmGet$fwVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fwVersionColKey, rowIndex, realmGet$fwVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fwVersionColKey, rowIndex, false);
        }
        String realmGet$blVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
        if (realmGet$blVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blVersionColKey, rowIndex, realmGet$blVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blVersionColKey, rowIndex, false);
        }
        String realmGet$branchCode = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
        if (realmGet$branchCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
        String realmGet$protocolVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
        if (realmGet$protocolVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.protocolVersionColKey, rowIndex, realmGet$protocolVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.protocolVersionColKey, rowIndex, false);
        }
        DeviceTime currentTimeObj = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
        if (currentTimeObj != null) {
            Long cacheCurrentTime = cache.get(currentTimeObj);
            if (cacheCurrentTime == null) {
                cacheCurrentTime = com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insertOrUpdate(realm, currentTimeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, cacheCurrentTime, false);
        } else {
            // Clears a link left over from the previous contents of a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currentTimeColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.protocolDataMaxLenColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.snLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
        String realmGet$serialNum = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
        if (realmGet$serialNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serialNumColKey, rowIndex, realmGet$serialNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serialNumColKey, rowIndex, false);
        }
        byte[] realmGet$data = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert: cached elements
     * are passed over, and managed elements from a realm with the same path only record their key.
     * Two different elements with the same id in one batch end up in one row, and the last one
     * written wins, because the second lookup finds the row the first created.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class);
        long pkColumnKey = columnInfo.idColKey;
        DeviceInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
                }
                // A row found by id is neither rejected nor recreated; its key is reused and every
                // column below is rewritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$deviceName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
                }
                String realmGet$deviceMacAddress = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceMacAddress();
                if (realmGet$deviceMacAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceMacAddressColKey, rowIndex, realmGet$deviceMacAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceMacAddressColKey, rowIndex, false);
                }
                String realmGet$productTypeName = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$productTypeName();
                if (realmGet$productTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productTypeNameColKey, rowIndex, realmGet$productTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productTypeNameColKey, rowIndex, false);
                }
                String realmGet$hwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$hwVersion();
                if (realmGet$hwVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hwVersionColKey, rowIndex, realmGet$hwVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hwVersionColKey, rowIndex, false);
                }
                String realmGet$fwVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$fwVersion();
                if (realmGet$fwVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fwVersionColKey, rowIndex, realmGet$fwVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fwVersionColKey, rowIndex, false);
                }
                String realmGet$blVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$blVersion();
                if (realmGet$blVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blVersionColKey, rowIndex, realmGet$blVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.blVersionColKey, rowIndex, false);
                }
                String realmGet$branchCode = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$branchCode();
                if (realmGet$branchCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, realmGet$branchCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branchCodeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.deviceTypeColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$deviceType(), false);
                String realmGet$protocolVersion = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolVersion();
                if (realmGet$protocolVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.protocolVersionColKey, rowIndex, realmGet$protocolVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.protocolVersionColKey, rowIndex, false);
                }
                DeviceTime currentTimeObj = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$currentTime();
                if (currentTimeObj != null) {
                    Long cacheCurrentTime = cache.get(currentTimeObj);
                    if (cacheCurrentTime == null) {
                        cacheCurrentTime = com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insertOrUpdate(realm, currentTimeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.currentTimeColKey, rowIndex, cacheCurrentTime, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.currentTimeColKey, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.protocolDataMaxLenColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$protocolDataMaxLen(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.snLengthColKey, rowIndex, ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$snLength(), false);
                String realmGet$serialNum = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$serialNum();
                if (realmGet$serialNum != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serialNumColKey, rowIndex, realmGet$serialNum, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serialNumColKey, rowIndex, false);
                }
                byte[] realmGet$data = ((com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) object).realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.dataColKey, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed DeviceInfo, following the currentTime link down to
     * maxDepth. It returns null when currentDepth exceeds maxDepth or realmObject is null. For
     * example, with maxDepth 1 the top object is copied at depth 0 and its DeviceTime at depth 1,
     * and anything linked beyond that comes back null.
     */
    public static DeviceInfo createDetachedCopy(DeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // For each source object, the cache records the copy and the shallowest depth it was
        // filled at, so shared or circular links reuse one copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceInfo();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A visit at the same depth or deeper reuses the copy as it is. A shallower visit
            // refills the same instance so links that were cut off can go further: an object first
            // reached at depth 2 and later at depth 1 is refilled, and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (DeviceInfo)cachedObject.object;
            }
            unmanagedObject = (DeviceInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface unmanagedCopy = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) unmanagedObject;
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface realmSource = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of deviceName
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());

        // Deep copy of deviceMacAddress
        unmanagedCopy.realmSet$deviceMacAddress(realmSource.realmGet$deviceMacAddress());

        // Deep copy of productTypeName
        unmanagedCopy.realmSet$productTypeName(realmSource.realmGet$productTypeName());

        // Deep copy of hwVersion
        unmanagedCopy.realmSet$hwVersion(realmSource.realmGet$hwVersion());

        // Deep copy of fwVersion
        unmanagedCopy.realmSet$fwVersion(realmSource.realmGet$fwVersion());

        // Deep copy of blVersion
        unmanagedCopy.realmSet$blVersion(realmSource.realmGet$blVersion());

        // Deep copy of branchCode
        unmanagedCopy.realmSet$branchCode(realmSource.realmGet$branchCode());

        // Deep copy of deviceType
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());

        // Deep copy of protocolVersion
        unmanagedCopy.realmSet$protocolVersion(realmSource.realmGet$protocolVersion());

        // Deep copy of currentTime
        unmanagedCopy.realmSet$currentTime(com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createDetachedCopy(realmSource.realmGet$currentTime(), currentDepth + 1, maxDepth, cache));

        // Deep copy of protocolDataMaxLen
        unmanagedCopy.realmSet$protocolDataMaxLen(realmSource.realmGet$protocolDataMaxLen());

        // Deep copy of snLength
        unmanagedCopy.realmSet$snLength(realmSource.realmGet$snLength());

        // Deep copy of serialNum
        unmanagedCopy.realmSet$serialNum(realmSource.realmGet$serialNum());

        // Deep copy of data
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, including the
     * primary key and the link, through updateExistingTopLevelObject on a builder for the same
     * table. It returns realmObject and leaves newObject unchanged. A linked DeviceTime not yet in
     * the cache is passed to copyOrUpdate with update forced to true.
     */
    static DeviceInfo update(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo realmObject, DeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface realmObjectTarget = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) realmObject;
        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface realmObjectSource = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(DeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addString(columnInfo.deviceMacAddressColKey, realmObjectSource.realmGet$deviceMacAddress());
        builder.addString(columnInfo.productTypeNameColKey, realmObjectSource.realmGet$productTypeName());
        builder.addString(columnInfo.hwVersionColKey, realmObjectSource.realmGet$hwVersion());
        builder.addString(columnInfo.fwVersionColKey, realmObjectSource.realmGet$fwVersion());
        builder.addString(columnInfo.blVersionColKey, realmObjectSource.realmGet$blVersion());
        builder.addString(columnInfo.branchCodeColKey, realmObjectSource.realmGet$branchCode());
        builder.addInteger(columnInfo.deviceTypeColKey, realmObjectSource.realmGet$deviceType());
        builder.addString(columnInfo.protocolVersionColKey, realmObjectSource.realmGet$protocolVersion());

        // Add all "object reference" fields
        DeviceTime currentTimeObj = realmObjectSource.realmGet$currentTime();
        if (currentTimeObj == null) {
            // A null source link is recorded as null, so the update clears an existing link
            // instead of keeping it.
            builder.addNull(columnInfo.currentTimeColKey);
        } else {
            DeviceTime cachecurrentTime = (DeviceTime) cache.get(currentTimeObj);
            if (cachecurrentTime != null) {
                builder.addObject(columnInfo.currentTimeColKey, cachecurrentTime);
            } else {
                // The result of copyOrUpdate is managed, which is what addObject needs in order to
                // reference it from the updated row.
                builder.addObject(columnInfo.currentTimeColKey, com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.getSchema().getColumnInfo(DeviceTime.class), currentTimeObj, true, cache, flags));
            }
        }

        builder.addInteger(columnInfo.protocolDataMaxLenColKey, realmObjectSource.realmGet$protocolDataMaxLen());
        builder.addInteger(columnInfo.snLengthColKey, realmObjectSource.realmGet$snLength());
        builder.addString(columnInfo.serialNumColKey, realmObjectSource.realmGet$serialNum());
        builder.addByteArray(columnInfo.dataColKey, realmObjectSource.realmGet$data());
        // All the values collected above are written to the existing object in a single call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns the state that other helpers read to find this proxy's realm and row, for example in
     * the path checks of copyOrUpdate and insert.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, so two proxies over the same row of the
     * same realm file hash alike. The version and frozen state that equals also checks are left
     * out, which still gives equal hashes for equal objects.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves: key 0x1_0000_0002 gives 2 ^ 1 =
        // 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, their realms share path, frozen
     * state and version, and they point to the same table and object key. Field values are never
     * compared: two rows holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a proxy is never equal to an unmanaged DeviceInfo, even
        // one with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy aDeviceInfo = (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aDeviceInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies over the same row differ when their realms are at different versions, for
        // example a frozen snapshot and a later one.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeviceInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are only compared after path, version and table have matched, so equal keys
        // from different tables or files never count as equal.
        if (proxyState.getRow$realm().getObjectKey() != aDeviceInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
