/*
 * Connects Realm's generic object operations to the per-class proxy code for seven model classes:
 * schema and column info, class-name lookup, proxy creation, copying, inserting, JSON import and
 * detached copies. Each operation gets the model class, either passed in, derived from an object
 * (a proxy's superclass or the object's own class) or looked up by simple name. It then walks the
 * same seven-way equality chain to the matching proxy's static method. A class outside the seven
 * ends in getMissingProxyClassException in most methods, while hasPrimaryKeyImpl just answers
 * false. The only shared state is the read-only MODEL_CLASSES set built at class load, and
 * newInstance fills and clears the BaseRealm object context around proxy construction.
 */
package io.realm;

import android.util.JsonReader;

import com.jalrelia.db.bp.bean.BeBpResult;
import com.jalrelia.db.bp.bean.BeDevice;
import com.jalrelia.db.bp.bean.BeEcgResult;
import com.jalrelia.db.bp.bean.BeFile;
import com.jalrelia.db.bp.bean.BpmData;
import com.jalrelia.db.bp.bean.BpwBpResult;
import com.jalrelia.db.bp.bean.BpwEcgResult;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adding or removing a model class means changing MODEL_CLASSES, the schema map and every equality
 * chain below together. A class left out of any one chain reaches that method's fallback branch,
 * even if the other methods accept it.
 */
@RealmModule
class BpRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of the seven model classes served here. It is built once in the static block
     * and getModelClasses returns this same instance, so callers share it, and any add or remove
     * on it throws UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 7 is only an initial capacity hint, not a limit; the set would grow if more classes
        // were added.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(BpwEcgResult.class);
        modelClasses.add(BpwBpResult.class);
        modelClasses.add(BpmData.class);
        modelClasses.add(BeFile.class);
        modelClasses.add(BeEcgResult.class);
        modelClasses.add(BeDevice.class);
        modelClasses.add(BeBpResult.class);
        // Only the unmodifiable view escapes. The backing HashSet stays local to this block, so
        // nothing can change the contents after class load.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, pairing each of the same seven classes with the schema its
     * proxy expects. Callers can modify the returned map without affecting later calls or
     * MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        infoMap.put(BpwEcgResult.class, com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BpwBpResult.class, com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BpmData.class, com_jalrelia_db_bp_bean_BpmDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BeFile.class, com_jalrelia_db_bp_bean_BeFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BeEcgResult.class, com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BeDevice.class, com_jalrelia_db_bp_bean_BeDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BeBpResult.class, com_jalrelia_db_bp_bean_BeBpResultRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Hands the same schemaInfo to the matching proxy's createColumnInfo. checkClass runs first,
     * so any failure it raises happens before a proxy is touched.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Classes are compared with equals, not isAssignableFrom, so a subclass or proxy class
        // passed here matches no branch and falls through to the exception.
        if (clazz.equals(BpwEcgResult.class)) {
            return com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BpwBpResult.class)) {
            return com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BpmData.class)) {
            return com_jalrelia_db_bp_bean_BpmDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BeFile.class)) {
            return com_jalrelia_db_bp_bean_BeFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BeEcgResult.class)) {
            return com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BeDevice.class)) {
            return com_jalrelia_db_bp_bean_BeDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BeBpResult.class)) {
            return com_jalrelia_db_bp_bean_BeBpResultRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class outside the seven; the exception is built by
            // getMissingProxyClassException and thrown here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed simple-name string. The strings must stay identical to those
     * in getClazzImpl so the two lookups invert each other: BeDevice.class gives "BeDevice", and
     * "BeDevice" gives back BeDevice.class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(BpwEcgResult.class)) {
            return "BpwEcgResult";
        } else if (clazz.equals(BpwBpResult.class)) {
            return "BpwBpResult";
        } else if (clazz.equals(BpmData.class)) {
            return "BpmData";
        } else if (clazz.equals(BeFile.class)) {
            return "BeFile";
        } else if (clazz.equals(BeEcgResult.class)) {
            return "BeEcgResult";
        } else if (clazz.equals(BeDevice.class)) {
            return "BeDevice";
        } else if (clazz.equals(BeBpResult.class)) {
            return "BeBpResult";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl, matched with case-sensitive String.equals after
     * checkClassName runs. "BpmData" returns BpmData.class, while "bpmdata" or a fully qualified
     * name matches nothing and throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("BpwEcgResult")) {
            return BpwEcgResult.class;
        } else if (className.equals("BpwBpResult")) {
            return BpwBpResult.class;
        } else if (className.equals("BpmData")) {
            return BpmData.class;
        } else if (className.equals("BeFile")) {
            return BeFile.class;
        } else if (className.equals("BeEcgResult")) {
            return BeEcgResult.class;
        } else if (className.equals("BeDevice")) {
            return BeDevice.class;
        } else if (className.equals("BeBpResult")) {
            return BeBpResult.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Only four of the seven classes report a primary key: BpwEcgResult, BpwBpResult, BpmData and
     * BeDevice. BeFile, BeEcgResult and BeBpResult answer false. This method uses
     * isAssignableFrom, so a subclass of one of the four, such as its proxy, also answers true. It
     * neither calls checkClass nor throws, so an unknown class simply yields false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return (BpwEcgResult.class.isAssignableFrom(clazz)
                || BpwBpResult.class.isAssignableFrom(clazz)
                || BpmData.class.isAssignableFrom(clazz)
                || BeDevice.class.isAssignableFrom(clazz));
    }

    /**
     * Builds a proxy object for a row. The object context is filled with realm, row, column info,
     * the default-value flag and the excluded fields before the constructor runs. It is cleared in
     * finally whatever happens, so a rejected or unknown class cannot leave this call's values in
     * the context for a later call.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched before the try, so the finally block always clears the same
        // instance that was set.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here; a value that is not a BaseRealm throws
            // ClassCastException, and the context is still cleared. Setting comes before
            // checkClass, so the clear also covers a class that checkClass rejects.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // The new proxy is returned through clazz.cast, which holds because each proxy is an
            // instance of its model class. The requested class must equal the model class exactly,
            // not the proxy class.
            if (clazz.equals(BpwEcgResult.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy());
            } else if (clazz.equals(BpwBpResult.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BpwBpResultRealmProxy());
            } else if (clazz.equals(BpmData.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BpmDataRealmProxy());
            } else if (clazz.equals(BeFile.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BeFileRealmProxy());
            } else if (clazz.equals(BeEcgResult.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BeEcgResultRealmProxy());
            } else if (clazz.equals(BeDevice.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BeDeviceRealmProxy());
            } else if (clazz.equals(BeBpResult.class)) {
                return clazz.cast(new com_jalrelia_db_bp_bean_BeBpResultRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on normal return and on every exception path, so the context is reset between
            // calls.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set from the static block, not a copy; every call gets the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Routes obj to its proxy's copyOrUpdate, passing update, cache and flags through unchanged
     * and returning the proxy's result cast to E. No checkClass runs here; routing depends only on
     * the class derived from obj.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
		// generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // The class is derived, not passed in: a proxy instance maps to its superclass and any
        // other object to its own class. So a managed BeBpResult proxy and a plain new BeBpResult
        // both take the BeBpResult branch. An object of an unlisted subclass that is not a proxy
        // matches no branch and throws.
        if (clazz.equals(BpwEcgResult.class)) {
            // Each branch looks up the column info for its model class through realm.getSchema()
            // and casts it to that proxy's nested column-info type before the call.
            return clazz.cast(com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.BpwEcgResultColumnInfo) realm.getSchema().getColumnInfo(BpwEcgResult.class), (BpwEcgResult) obj, update, cache, flags));
        } else if (clazz.equals(BpwBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.BpwBpResultColumnInfo) realm.getSchema().getColumnInfo(BpwBpResult.class), (BpwBpResult) obj, update, cache, flags));
        } else if (clazz.equals(BpmData.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpmDataRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BpmDataRealmProxy.BpmDataColumnInfo) realm.getSchema().getColumnInfo(BpmData.class), (BpmData) obj, update, cache, flags));
        } else if (clazz.equals(BeFile.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeFileRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BeFileRealmProxy.BeFileColumnInfo) realm.getSchema().getColumnInfo(BeFile.class), (BeFile) obj, update, cache, flags));
        } else if (clazz.equals(BeEcgResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.BeEcgResultColumnInfo) realm.getSchema().getColumnInfo(BeEcgResult.class), (BeEcgResult) obj, update, cache, flags));
        } else if (clazz.equals(BeDevice.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeDeviceRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BeDeviceRealmProxy.BeDeviceColumnInfo) realm.getSchema().getColumnInfo(BeDevice.class), (BeDevice) obj, update, cache, flags));
        } else if (clazz.equals(BeBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeBpResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_bp_bean_BeBpResultRealmProxy.BeBpResultColumnInfo) realm.getSchema().getColumnInfo(BeBpResult.class), (BeBpResult) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy and returns the proxy's long result unchanged. The
     * cache map is passed through, so a caller inserting several objects can share one map across
     * calls, as the collection overload does.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
		// generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // Uses the same class derivation as copyOrUpdate. An unmatched class throws before any
        // proxy insert is attempted.
        if (clazz.equals(BpwEcgResult.class)) {
            return com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.insert(realm, (BpwEcgResult) object, cache);
        } else if (clazz.equals(BpwBpResult.class)) {
            return com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.insert(realm, (BpwBpResult) object, cache);
        } else if (clazz.equals(BpmData.class)) {
            return com_jalrelia_db_bp_bean_BpmDataRealmProxy.insert(realm, (BpmData) object, cache);
        } else if (clazz.equals(BeFile.class)) {
            return com_jalrelia_db_bp_bean_BeFileRealmProxy.insert(realm, (BeFile) object, cache);
        } else if (clazz.equals(BeEcgResult.class)) {
            return com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.insert(realm, (BeEcgResult) object, cache);
        } else if (clazz.equals(BeDevice.class)) {
            return com_jalrelia_db_bp_bean_BeDeviceRealmProxy.insert(realm, (BeDevice) object, cache);
        } else if (clazz.equals(BeBpResult.class)) {
            return com_jalrelia_db_bp_bean_BeBpResultRealmProxy.insert(realm, (BeBpResult) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that routes the whole collection by its first element's class. The first object
     * goes to the single-object insert; if more remain, the same iterator goes to that proxy's
     * iterator overload. The collection is therefore expected to hold objects of one model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. The next() below moves it past the first element, so the
        // iterator overload receives only the rest and the first is not inserted twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map, pre-sized to the collection, is shared by both insert calls. A new map is
        // made on each call, so nothing carries over between collections.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection this test fails and the method returns having built only the
        // empty map, with no class check and no exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element decides the branch. For three BeDevice objects, the first goes to
            // the single insert here, and the iterator, now at the second, goes to the BeDevice
            // iterator overload below.
            if (clazz.equals(BpwEcgResult.class)) {
                com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.insert(realm, (BpwEcgResult) object, cache);
            } else if (clazz.equals(BpwBpResult.class)) {
                com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.insert(realm, (BpwBpResult) object, cache);
            } else if (clazz.equals(BpmData.class)) {
                com_jalrelia_db_bp_bean_BpmDataRealmProxy.insert(realm, (BpmData) object, cache);
            } else if (clazz.equals(BeFile.class)) {
                com_jalrelia_db_bp_bean_BeFileRealmProxy.insert(realm, (BeFile) object, cache);
            } else if (clazz.equals(BeEcgResult.class)) {
                com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.insert(realm, (BeEcgResult) object, cache);
            } else if (clazz.equals(BeDevice.class)) {
                com_jalrelia_db_bp_bean_BeDeviceRealmProxy.insert(realm, (BeDevice) object, cache);
            } else if (clazz.equals(BeBpResult.class)) {
                com_jalrelia_db_bp_bean_BeBpResultRealmProxy.insert(realm, (BeBpResult) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, where the single insert above has already
            // handled everything.
            if (iterator.hasNext()) {
                // Repeats the chain on the clazz computed from the first element; later elements
                // are not inspected here, only passed on through the iterator.
                if (clazz.equals(BpwEcgResult.class)) {
                    com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BpwBpResult.class)) {
                    com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BpmData.class)) {
                    com_jalrelia_db_bp_bean_BpmDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BeFile.class)) {
                    com_jalrelia_db_bp_bean_BeFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BeEcgResult.class)) {
                    com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BeDevice.class)) {
                    com_jalrelia_db_bp_bean_BeDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BeBpResult.class)) {
                    com_jalrelia_db_bp_bean_BeBpResultRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update. Like insert, it derives the model class from obj, makes no
     * checkClass call and returns the proxy's long result unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
		// generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(BpwEcgResult.class)) {
            return com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.insertOrUpdate(realm, (BpwEcgResult) obj, cache);
        } else if (clazz.equals(BpwBpResult.class)) {
            return com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.insertOrUpdate(realm, (BpwBpResult) obj, cache);
        } else if (clazz.equals(BpmData.class)) {
            return com_jalrelia_db_bp_bean_BpmDataRealmProxy.insertOrUpdate(realm, (BpmData) obj, cache);
        } else if (clazz.equals(BeFile.class)) {
            return com_jalrelia_db_bp_bean_BeFileRealmProxy.insertOrUpdate(realm, (BeFile) obj, cache);
        } else if (clazz.equals(BeEcgResult.class)) {
            return com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.insertOrUpdate(realm, (BeEcgResult) obj, cache);
        } else if (clazz.equals(BeDevice.class)) {
            return com_jalrelia_db_bp_bean_BeDeviceRealmProxy.insertOrUpdate(realm, (BeDevice) obj, cache);
        } else if (clazz.equals(BeBpResult.class)) {
            return com_jalrelia_db_bp_bean_BeBpResultRealmProxy.insertOrUpdate(realm, (BeBpResult) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing as the bulk insert, using each proxy's insertOrUpdate. The first element picks
     * the class and goes through the single-object call, then the advanced iterator carries the
     * rest to the iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared by the single call and the iterator call below and sized to the collection; an
        // empty collection leaves it unused.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element's derived class picks the proxy; a first element of an unlisted
            // class throws before any proxy is called.
            if (clazz.equals(BpwEcgResult.class)) {
                com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.insertOrUpdate(realm, (BpwEcgResult) object, cache);
            } else if (clazz.equals(BpwBpResult.class)) {
                com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.insertOrUpdate(realm, (BpwBpResult) object, cache);
            } else if (clazz.equals(BpmData.class)) {
                com_jalrelia_db_bp_bean_BpmDataRealmProxy.insertOrUpdate(realm, (BpmData) object, cache);
            } else if (clazz.equals(BeFile.class)) {
                com_jalrelia_db_bp_bean_BeFileRealmProxy.insertOrUpdate(realm, (BeFile) object, cache);
            } else if (clazz.equals(BeEcgResult.class)) {
                com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.insertOrUpdate(realm, (BeEcgResult) object, cache);
            } else if (clazz.equals(BeDevice.class)) {
                com_jalrelia_db_bp_bean_BeDeviceRealmProxy.insertOrUpdate(realm, (BeDevice) object, cache);
            } else if (clazz.equals(BeBpResult.class)) {
                com_jalrelia_db_bp_bean_BeBpResultRealmProxy.insertOrUpdate(realm, (BeBpResult) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when a second element exists. The iterator already stands past the first
            // element, so that element is not handed on again.
            if (iterator.hasNext()) {
                if (clazz.equals(BpwEcgResult.class)) {
                    com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BpwBpResult.class)) {
                    com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BpmData.class)) {
                    com_jalrelia_db_bp_bean_BpmDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeFile.class)) {
                    com_jalrelia_db_bp_bean_BeFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeEcgResult.class)) {
                    com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeDevice.class)) {
                    com_jalrelia_db_bp_bean_BeDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeBpResult.class)) {
                    com_jalrelia_db_bp_bean_BeBpResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object of clazz from a JSONObject through the matching proxy, passing update
     * through. checkClass runs first, and a JSONException from the proxy propagates unchanged to
     * the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        // Here the class is passed in rather than derived, so no superclass step is needed; it
        // must equal one of the seven exactly.
        if (clazz.equals(BpwEcgResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BpwBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BpmData.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpmDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeFile.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeEcgResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeDevice.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeBpResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of the JSON-object import. The reader goes to the matching proxy's
     * createUsingJsonStream, there is no update flag, and an IOException from reading propagates
     * to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        // The proxy's result is cast to E with clazz.cast, so the generic return type is checked
        // at run time.
        if (clazz.equals(BpwEcgResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BpwBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BpmData.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpmDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeFile.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeEcgResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeDevice.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeBpResultRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of an object through its proxy, starting at depth 0 and handing
     * maxDepth and the cache map on to the proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class is always taken from the superclass with no instanceof
        // test. So realmObject must be a proxy whose superclass is one of the seven; a managed
        // BpmData proxy, for example, routes to the BpmData branch.
        if (clazz.equals(BpwEcgResult.class)) {
            // The 0 is the starting depth of the top object; maxDepth is passed alongside it
            // unchanged.
            return clazz.cast(com_jalrelia_db_bp_bean_BpwEcgResultRealmProxy.createDetachedCopy((BpwEcgResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BpwBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpwBpResultRealmProxy.createDetachedCopy((BpwBpResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BpmData.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BpmDataRealmProxy.createDetachedCopy((BpmData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeFile.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeFileRealmProxy.createDetachedCopy((BeFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeEcgResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeEcgResultRealmProxy.createDetachedCopy((BeEcgResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeDevice.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeDeviceRealmProxy.createDetachedCopy((BeDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeBpResult.class)) {
            return clazz.cast(com_jalrelia_db_bp_bean_BeBpResultRealmProxy.createDetachedCopy((BeBpResult) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * None of the seven classes is embedded, so each listed class answers false. A class outside
     * the seven throws instead of answering false, and no checkClass runs first.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(BpwEcgResult.class)) {
            return false;
        } else if (clazz.equals(BpwBpResult.class)) {
            return false;
        } else if (clazz.equals(BpmData.class)) {
            return false;
        } else if (clazz.equals(BeFile.class)) {
            return false;
        } else if (clazz.equals(BeEcgResult.class)) {
            return false;
        } else if (clazz.equals(BeDevice.class)) {
            return false;
        } else if (clazz.equals(BeBpResult.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Since none of the seven classes is embedded, this method never updates anything. Each listed
     * class throws getNotEmbeddedClassException with the model's fully qualified name, and any
     * other class throws the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from managedObject's superclass, so managedObject must be a proxy;
        // unmanagedObject plays no part in the routing.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Every branch throws; the chain only chooses which class name is passed to
        // getNotEmbeddedClassException.
        if (clazz.equals(BpwEcgResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BpwEcgResult");
        } else if (clazz.equals(BpwBpResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BpwBpResult");
        } else if (clazz.equals(BpmData.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BpmData");
        } else if (clazz.equals(BeFile.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BeFile");
        } else if (clazz.equals(BeEcgResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BeEcgResult");
        } else if (clazz.equals(BeDevice.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BeDevice");
        } else if (clazz.equals(BeBpResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bp.bean.BeBpResult");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true, with no condition or state behind it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
