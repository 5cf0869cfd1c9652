/*
 * Routes Realm's per-class work for five model classes (RealmDevice, RealmEcgDetail, RealmEcgItem,
 * CkPodAppRecord and CkPodDeviceRecord) to the matching proxy class's static methods. Each method
 * first settles which model class it is dealing with. That class comes either from a Class
 * argument or from the object itself, stepping from a proxy instance up to its superclass. An
 * if/else chain of exact equals tests then picks the proxy call, and any class with no branch gets
 * the exception from getMissingProxyClassException. The five classes are listed again in the set,
 * the schema map and every chain, so adding or removing a model means editing all of them alike.
 */
package io.realm;

import android.util.JsonReader;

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
 * Marks this mediator as a Realm module. Its model set is the five classes registered below.
 */
@RealmModule
class IxnedexRealmModuleMediator extends RealmProxyMediator {

    /**
     * The single source of getModelClasses(). It is built once when the class loads and is
     * read-only after that.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 5 matches the five add calls below. More models still work, since the
        // set simply grows.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(com.evvelor.ixnedex.objects.RealmDevice.class);
        modelClasses.add(com.evvelor.ixnedex.objects.RealmEcgDetail.class);
        modelClasses.add(com.evvelor.ixnedex.objects.RealmEcgItem.class);
        modelClasses.add(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class);
        modelClasses.add(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class);
        // Wrapping the set keeps callers of getModelClasses() from adding or removing models
        // through the shared instance. Any such attempt throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, with one entry per model class. Each entry holds the
     * schema that class's proxy expects. Its keys must stay the same five classes as
     * MODEL_CLASSES, or the schema and the routing below would disagree.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(com.evvelor.ixnedex.objects.RealmDevice.class, io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.ixnedex.objects.RealmEcgDetail.class, io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.ixnedex.objects.RealmEcgItem.class, io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class, io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class, io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column-info object for one model class by delegating to that class's proxy with
     * the given schema info. The class's own check runs before any branch is tested.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            return io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            return io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            return io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            return io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            return io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached when clazz equals none of the five classes. Because the tests use exact
            // equals, a proxy subclass passed here also lands in this branch.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The names leave out the package, so a ixnedex and a checkpod model with the same simple
        // name would return the same string. Keep the simple names distinct across both packages.
        checkClass(clazz);

        // Each returned string is written out as a literal rather than taken from
        // clazz.getSimpleName(). A renamed model class therefore keeps its old name here until
        // this literal is edited.
        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            return "RealmDevice";
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            return "RealmEcgDetail";
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            return "RealmEcgItem";
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            return "CkPodAppRecord";
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            return "CkPodDeviceRecord";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy object for clazz. The proxies are built with no arguments, so the
     * realm, row, column info, default-value flag and excluded fields reach them only through the
     * object context filled on the next lines.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from BaseRealm and is reused across calls. That is why it is filled
        // right before construction and emptied in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context must be set before the proxy constructor runs, since that is the only
            // route by which these values reach the new object.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check sits inside the try, so the context is still cleared if it throws.
            checkClass(clazz);

            if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
                return clazz.cast(new io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy());
            } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
                return clazz.cast(new io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy());
            } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
                return clazz.cast(new io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy());
            } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
                return clazz.cast(new io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy());
            } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
                return clazz.cast(new io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing the context in finally means a failed construction or a class check that
            // throws does not leave this row and realm behind for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only set on every call. It is not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates the stored object when update is true, and returns the
     * result as E. The column info is looked up from the realm's schema and cast to that proxy's
     * own ColumnInfo type. The cache map and the import flags are handed through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // No checkClass call is made here, so an unknown class is caught only by the final else.
        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.copyOrUpdate(realm, (io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.ixnedex.objects.RealmDevice.class), (com.evvelor.ixnedex.objects.RealmDevice) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.copyOrUpdate(realm, (io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.RealmEcgDetailColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.ixnedex.objects.RealmEcgDetail.class), (com.evvelor.ixnedex.objects.RealmEcgDetail) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.copyOrUpdate(realm, (io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.RealmEcgItemColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.ixnedex.objects.RealmEcgItem.class), (com.evvelor.ixnedex.objects.RealmEcgItem) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.CkPodAppRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class), (com.evvelor.checkpod.objs.realm.CkPodAppRecord) obj, update, cache, flags));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.copyOrUpdate(realm, (io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.CkPodDeviceRecordColumnInfo) realm.getSchema().getColumnInfo(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class), (com.evvelor.checkpod.objs.realm.CkPodDeviceRecord) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object. The class is found as in copyOrUpdate. The cache of Long values keyed by
     * model object belongs to the caller and is passed straight to the proxy's insert.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.insert(realm, (com.evvelor.ixnedex.objects.RealmDevice) object, cache);
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.insert(realm, (com.evvelor.ixnedex.objects.RealmEcgDetail) object, cache);
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.insert(realm, (com.evvelor.ixnedex.objects.RealmEcgItem) object, cache);
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.insert(realm, (com.evvelor.checkpod.objs.realm.CkPodAppRecord) object, cache);
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.insert(realm, (com.evvelor.checkpod.objs.realm.CkPodDeviceRecord) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using the class of its first element only. An empty collection
     * does nothing and returns. Every later element goes to the first element's proxy, so the
     * collection is expected to hold one model class.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the single-object insert and the
        // iterator insert below. Both therefore see the same object-to-Long entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
                io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.insert(realm, (com.evvelor.ixnedex.objects.RealmDevice) object, cache);
            } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
                io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.insert(realm, (com.evvelor.ixnedex.objects.RealmEcgDetail) object, cache);
            } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
                io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.insert(realm, (com.evvelor.ixnedex.objects.RealmEcgItem) object, cache);
            } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
                io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.insert(realm, (com.evvelor.checkpod.objs.realm.CkPodAppRecord) object, cache);
            } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
                io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.insert(realm, (com.evvelor.checkpod.objs.realm.CkPodDeviceRecord) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
                    io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
                    io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
                    io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
                    io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
                    io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update. It resolves the class from obj the same way insert does and
     * passes the caller's cache to the proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.insertOrUpdate(realm, (com.evvelor.ixnedex.objects.RealmDevice) obj, cache);
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.insertOrUpdate(realm, (com.evvelor.ixnedex.objects.RealmEcgDetail) obj, cache);
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.insertOrUpdate(realm, (com.evvelor.ixnedex.objects.RealmEcgItem) obj, cache);
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.checkpod.objs.realm.CkPodAppRecord) obj, cache);
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.checkpod.objs.realm.CkPodDeviceRecord) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate. It has the same first-element routing,
     * empty-collection no-op and shared cache as insert(Realm, Collection), but calls each proxy's
     * insertOrUpdate instead.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
                io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.insertOrUpdate(realm, (com.evvelor.ixnedex.objects.RealmDevice) object, cache);
            } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
                io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.insertOrUpdate(realm, (com.evvelor.ixnedex.objects.RealmEcgDetail) object, cache);
            } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
                io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.insertOrUpdate(realm, (com.evvelor.ixnedex.objects.RealmEcgItem) object, cache);
            } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
                io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.checkpod.objs.realm.CkPodAppRecord) object, cache);
            } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
                io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.insertOrUpdate(realm, (com.evvelor.checkpod.objs.realm.CkPodDeviceRecord) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
                    io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
                    io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
                    io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
                    io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
                    io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject. The class is checked first, then the
     * realm, json and update flag go to the proxy. A JSONException from the proxy propagates to
     * the caller, and the result is cast back to E.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by reading from an android.util.JsonReader. Unlike the JSONObject
     * form there is no update flag. An IOException from reading propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a Realm object, following references down to maxDepth. The
     * current depth passed to the proxy starts at 0, so depth is counted from the object given
     * here.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.evvelor.ixnedex.objects.RealmDevice.class)) {
            // The caller's cache map is passed through, so objects reached more than once during
            // the copy share a single cache.
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmDeviceRealmProxy.createDetachedCopy((com.evvelor.ixnedex.objects.RealmDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgDetail.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgDetailRealmProxy.createDetachedCopy((com.evvelor.ixnedex.objects.RealmEcgDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.ixnedex.objects.RealmEcgItem.class)) {
            return clazz.cast(io.realm.com_evvelor_ixnedex_objects_RealmEcgItemRealmProxy.createDetachedCopy((com.evvelor.ixnedex.objects.RealmEcgItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodAppRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodAppRecordRealmProxy.createDetachedCopy((com.evvelor.checkpod.objs.realm.CkPodAppRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evvelor.checkpod.objs.realm.CkPodDeviceRecord.class)) {
            return clazz.cast(io.realm.com_evvelor_checkpod_objs_realm_CkPodDeviceRecordRealmProxy.createDetachedCopy((com.evvelor.checkpod.objs.realm.CkPodDeviceRecord) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true. It reports only a constant and does not vary with the models or the
     * realm.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
