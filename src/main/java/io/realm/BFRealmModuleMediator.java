/*
 * Routes Realm's per-model operations to the proxy class for each of four model types:
 * LescaleDevice, LescaleData, BFUser and BFData. Each dispatching method compares the given class
 * against the four types in the same fixed order and forwards to the matching proxy's static
 * method. For an object argument, a proxy's superclass is used as the model class. Anything that
 * matches none of the four ends in the missing-proxy exception. Schema setup goes through
 * getExpectedObjectSchemaInfoMap and createColumnInfo, while reads, writes, JSON import and
 * detaching go through the rest; MODEL_CLASSES is the one piece of shared, read-only state.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a Realm module whose contents are exactly the four types listed in MODEL_CLASSES;
 * adding a model type means extending every if-else chain below and that set together, or the new
 * type reaches the missing-proxy exception.
 */
@io.realm.annotations.RealmModule
class BFRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Built once when the class loads and handed out as-is by getModelClasses, so it must not
     * change after the static block finishes.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 4 matches the four model types added right after.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>(4);
        modelClasses.add(com.jalrelia.db.bodyfat.bean.LescaleDevice.class);
        modelClasses.add(com.jalrelia.db.bodyfat.bean.LescaleData.class);
        modelClasses.add(com.jalrelia.db.bodyfat.bean.BFUser.class);
        modelClasses.add(com.jalrelia.db.bodyfat.bean.BFData.class);
        // Wrapping the set means any caller that tries to add or remove a class gets an
        // UnsupportedOperationException instead of altering the module's registry.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh map is built on every call, so a caller may modify the returned map without
        // affecting later calls; each value comes from the matching proxy's own schema
        // description.
        java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new java.util.HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(4);
        infoMap.put(com.jalrelia.db.bodyfat.bean.LescaleDevice.class, io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.jalrelia.db.bodyfat.bean.LescaleData.class, io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.jalrelia.db.bodyfat.bean.BFUser.class, io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.jalrelia.db.bodyfat.bean.BFData.class, io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class goes through checkClass before any comparison; a class that gets past it but
        // equals none of the four still falls through to the missing-proxy exception at the end.
        checkClass(clazz);

        // Matching uses equals, so only the exact model class is accepted here; a proxy subclass
        // passed directly would not match and would reach the throw.
        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Returns the bare class name without its package, for example BFUser.class gives
        // "BFUser"; getClazzImpl below performs the reverse mapping.
        checkClass(clazz);

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return "LescaleDevice";
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return "LescaleData";
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return "BFUser";
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return "BFData";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Names are compared with case-sensitive equals, so "BFUser" resolves to the BFUser class
        // while "bfuser" or a package-qualified name ends in the missing-proxy exception.
        checkClassName(className);

        if (className.equals("LescaleDevice")) {
            return com.jalrelia.db.bodyfat.bean.LescaleDevice.class;
        } else if (className.equals("LescaleData")) {
            return com.jalrelia.db.bodyfat.bean.LescaleData.class;
        } else if (className.equals("BFUser")) {
            return com.jalrelia.db.bodyfat.bean.BFUser.class;
        } else if (className.equals("BFData")) {
            return com.jalrelia.db.bodyfat.bean.BFData.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * isAssignableFrom accepts LescaleDevice and any subclass of it, such as its proxy, unlike the
     * exact equals used elsewhere; every other class, including one outside the module, yields
     * false rather than an exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Only LescaleDevice declares a primary key in this module.
        return com.jalrelia.db.bodyfat.bean.LescaleDevice.class.isAssignableFrom(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched from BaseRealm and filled before any proxy is built.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The proxy constructors below take no arguments, so the realm, row, column info,
            // default-value flag and excluded fields can reach the new object only through this
            // context; it must be set before construction, not after.
            objectContext.set((BaseRealm) baseRealm, row, (ColumnInfo) columnInfo, acceptDefaultValue, (List<String>) excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
                return clazz.cast(new io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy());
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
                return clazz.cast(new io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy());
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
                return clazz.cast(new io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy());
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
                return clazz.cast(new io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally empties the context even when checkClass or the missing-proxy
            // branch throws, so values from this call do not remain in the context for the next
            // construction.
            objectContext.clear();
        }
    }

    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        // The same unmodifiable instance is returned on every call.
        return MODEL_CLASSES;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, java.util.Map<RealmModel,RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            // The column info is looked up from the realm's schema on each call and cast to the
            // proxy's own column-info type; the update flag, cache and import flags pass through
            // unchanged, and the proxy's result is cast back to E.
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.copyOrUpdate(realm, (io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.LescaleDeviceColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.bodyfat.bean.LescaleDevice.class), (com.jalrelia.db.bodyfat.bean.LescaleDevice) obj, update, cache, flags));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.copyOrUpdate(realm, (io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.LescaleDataColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.bodyfat.bean.LescaleData.class), (com.jalrelia.db.bodyfat.bean.LescaleData) obj, update, cache, flags));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.copyOrUpdate(realm, (io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.BFUserColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.bodyfat.bean.BFUser.class), (com.jalrelia.db.bodyfat.bean.BFUser) obj, update, cache, flags));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.copyOrUpdate(realm, (io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.BFDataColumnInfo) realm.getSchema().getColumnInfo(com.jalrelia.db.bodyfat.bean.BFData.class), (com.jalrelia.db.bodyfat.bean.BFData) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public long insert(Realm realm, RealmModel object, java.util.Map<RealmModel,Long> cache) {
        // Same class resolution as in copyOrUpdate; the long returned by the proxy's insert is
        // handed back to the caller unchanged, and the caller's cache map is passed straight
        // through.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.LescaleDevice) object, cache);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.LescaleData) object, cache);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.BFUser) object, cache);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.BFData) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        // An empty collection skips the whole block, so nothing is inserted and no exception is
        // thrown.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single-object call and the iterator
        // call below, so both steps write into the same map.
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            // The class of the first object selects the proxy used for the whole collection.
            object = iterator.next();
            // For example, for three BFData objects the first one is inserted here on its own, and
            // the iterator, now already past it, carries the remaining two into the BFData proxy's
            // bulk insert, so no element is inserted twice.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.LescaleDevice) object, cache);
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.LescaleData) object, cache);
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.BFUser) object, cache);
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.insert(realm, (com.jalrelia.db.bodyfat.bean.BFData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Runs only when the collection held more than one element.
            if (iterator.hasNext()) {
                // Every remaining element goes to the proxy chosen from the first element's class;
                // with [BFUser, BFData], the BFData element is handed to the BFUser proxy's
                // iterator insert. This final else is never reached, because an unknown class
                // already threw in the chain above.
                if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, java.util.Map<RealmModel,Long> cache) {
        // Mirrors the single-object insert above, but forwards to each proxy's insertOrUpdate and
        // returns its long result unchanged.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.LescaleDevice) obj, cache);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.LescaleData) obj, cache);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.BFUser) obj, cache);
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.BFData) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insertOrUpdate(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        // Same flow as the collection insert: an empty collection does nothing, and one shared
        // cache spans both steps.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        java.util.Map<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        if (iterator.hasNext()) {
            // The class of the first object selects the proxy used for the whole collection.
            object = iterator.next();
            // The first element's class picks the proxy; that element is handled on its own, and
            // the rest go through the iterator overload of the same proxy.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.LescaleDevice) object, cache);
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.LescaleData) object, cache);
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.BFUser) object, cache);
            } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
                io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.insertOrUpdate(realm, (com.jalrelia.db.bodyfat.bean.BFData) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Entered only for two or more elements; the iterator has already moved past the first
            // one, so it is not processed a second time.
            if (iterator.hasNext()) {
                if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
                    io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag is forwarded to the proxy unchanged, and any JSONException the proxy
        // raises while reading fields propagates to the caller.
        checkClass(clazz);

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws java.io.IOException {
        // Unlike the JSONObject variant, there is no update flag, so this path only forwards to
        // each proxy's create-from-stream method; an IOException from reading propagates to the
        // caller.
        checkClass(clazz);

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, java.util.Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            // Each proxy's copy starts at depth 0 and receives the caller's maxDepth limit and
            // cache unchanged.
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDeviceRealmProxy.createDetachedCopy((com.jalrelia.db.bodyfat.bean.LescaleDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_LescaleDataRealmProxy.createDetachedCopy((com.jalrelia.db.bodyfat.bean.LescaleData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFUserRealmProxy.createDetachedCopy((com.jalrelia.db.bodyfat.bean.BFUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return clazz.cast(io.realm.com_jalrelia_db_bodyfat_bean_BFDataRealmProxy.createDetachedCopy((com.jalrelia.db.bodyfat.bean.BFData) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // All four model types report false; a class outside the module throws instead of
        // returning false.
        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            return false;
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            return false;
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            return false;
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, java.util.Map<RealmModel,RealmObjectProxy> cache, java.util.Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleDevice.class)) {
            // None of the four types is embedded, so every known class ends in the not-embedded
            // exception, which receives the fully qualified class name; unknown classes get the
            // missing-proxy exception instead.
            throw getNotEmbeddedClassException("com.jalrelia.db.bodyfat.bean.LescaleDevice");
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.LescaleData.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bodyfat.bean.LescaleData");
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFUser.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bodyfat.bean.BFUser");
        } else if (clazz.equals(com.jalrelia.db.bodyfat.bean.BFData.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.bodyfat.bean.BFData");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // A constant true, identical on every call.
        return true;
    }
}
