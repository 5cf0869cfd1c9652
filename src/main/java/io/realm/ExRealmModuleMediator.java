/*
 * Routes every model-level persistence request for five model classes (RealmEcgItem,
 * RealmEcgDetail, RealmDevice, CkPodDeviceRecord, CkPodAppRecord) to the static methods of each
 * class's matching proxy type. Each method finds the model class, either from a Class argument or
 * from an object, and then picks a branch through an exact equals chain. When an object is a
 * proxy, its model class is taken as its superclass. Class names map both ways between
 * getSimpleClassNameImpl and getClazzImpl, and MODEL_CLASSES fixes the set of types handled. Any
 * other class ends in the missing-proxy exception.
 */
package io.realm;

import android.util.JsonReader;

import com.jalrelia.db.ex.bean.CkPodAppRecord;
import com.jalrelia.db.ex.bean.CkPodDeviceRecord;
import com.jalrelia.db.ex.bean.RealmDevice;
import com.jalrelia.db.ex.bean.RealmEcgDetail;
import com.jalrelia.db.ex.bean.RealmEcgItem;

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

@RealmModule
 class ExRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this mediator serves; every dispatch chain below must cover
     * exactly these five, so adding a model means updating this set and every chain together.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(RealmEcgItem.class);
        modelClasses.add(RealmEcgDetail.class);
        modelClasses.add(RealmDevice.class);
        modelClasses.add(CkPodDeviceRecord.class);
        modelClasses.add(CkPodAppRecord.class);
        // Wrapped as unmodifiable so the single shared instance returned by getModelClasses cannot
        // be changed by callers; the underlying HashSet gives no iteration order.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, pairing each model class with the schema description its
     * proxy reports.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 5 matches the number of model classes registered in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        infoMap.put(RealmEcgItem.class, com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmEcgDetail.class, com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmDevice.class, com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CkPodDeviceRecord.class, com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CkPodAppRecord.class, com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Delegates column-info creation to the proxy of the exact class given; clazz must be the
     * model class itself, since equals does not match a subclass.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any branch, so an invalid argument is rejected there
        // rather than reaching the equals chain.
        checkClass(clazz);

        if (clazz.equals(RealmEcgItem.class)) {
            return com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmDevice.class)) {
            return com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the five handled here, including a proxy subclass
            // passed in place of its model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the schema name for a model class; these strings must stay the exact inverse of
     * those matched in getClazzImpl.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmEcgItem.class)) {
            return "RealmEcgItem";
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return "RealmEcgDetail";
        } else if (clazz.equals(RealmDevice.class)) {
            return "RealmDevice";
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return "CkPodDeviceRecord";
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return "CkPodAppRecord";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse lookup from a schema name to its model class, using the same five strings returned
     * by getSimpleClassNameImpl.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Validates the name through the base-class check before the string comparisons.
        checkClassName(className);

        if (className.equals("RealmEcgItem")) {
            return RealmEcgItem.class;
        } else if (className.equals("RealmEcgDetail")) {
            return RealmEcgDetail.class;
        } else if (className.equals("RealmDevice")) {
            return RealmDevice.class;
        } else if (className.equals("CkPodDeviceRecord")) {
            return CkPodDeviceRecord.class;
        } else if (className.equals("CkPodAppRecord")) {
            return CkPodAppRecord.class;
        } else {
            // A name that matches none of the five strings, including one that differs only in
            // case, ends here, because String.equals is case-sensitive.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Unlike the other methods, this test uses isAssignableFrom, so a subclass of a listed model
     * also answers true; for example a proxy of RealmDevice returns true, while RealmEcgItem and
     * RealmEcgDetail, or any unknown class, return false without throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return RealmDevice.class.isAssignableFrom(clazz)
                || CkPodDeviceRecord.class.isAssignableFrom(clazz)
                || CkPodAppRecord.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy instance for clazz while the row, column info, default-value flag and
     * excluded fields are held in the shared object context from BaseRealm.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear, so the same
        // instance filled here is the one emptied in finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any proxy is constructed, so it
            // is already in place whenever a proxy is created.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(RealmEcgItem.class)) {
                return clazz.cast(new com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy());
            } else if (clazz.equals(RealmEcgDetail.class)) {
                return clazz.cast(new com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy());
            } else if (clazz.equals(RealmDevice.class)) {
                return clazz.cast(new com_jalrelia_db_ex_bean_RealmDeviceRealmProxy());
            } else if (clazz.equals(CkPodDeviceRecord.class)) {
                return clazz.cast(new com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy());
            } else if (clazz.equals(CkPodAppRecord.class)) {
                return clazz.cast(new com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, including when checkClass or the missing-proxy path throws, so
            // values for this row never remain in the context for the next call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an unmanaged object into the realm, or updates it when update is true, using the
     * column info the realm schema holds for the model class; cache and flags are passed unchanged
     * to the proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // a generated RealmProxy or an instance of the original model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Column info is looked up by the model class, not by the object's runtime class, and cast
        // to the proxy's own column-info type that its copyOrUpdate expects.
        if (clazz.equals(RealmEcgItem.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.RealmEcgItemColumnInfo) realm.getSchema().getColumnInfo(RealmEcgItem.class), (RealmEcgItem) obj, update, cache, flags));
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.RealmEcgDetailColumnInfo) realm.getSchema().getColumnInfo(RealmEcgDetail.class), (RealmEcgDetail) obj, update, cache, flags));
        } else if (clazz.equals(RealmDevice.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.RealmDeviceColumnInfo) realm.getSchema().getColumnInfo(RealmDevice.class), (RealmDevice) obj, update, cache, flags));
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.CkPodDeviceRecordColumnInfo) realm.getSchema().getColumnInfo(CkPodDeviceRecord.class), (CkPodDeviceRecord) obj, update, cache, flags));
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.CkPodAppRecordColumnInfo) realm.getSchema().getColumnInfo(CkPodAppRecord.class), (CkPodAppRecord) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the proxy's insert; the caller-supplied
     * cache, keyed by model object, is passed through so the proxy can consult and record entries.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same rule as copyOrUpdate: a proxy is reduced to its superclass so that managed and
        // plain instances of a model take the same branch.
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass());

        if (clazz.equals(RealmEcgItem.class)) {
            return com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.insert(realm, (RealmEcgItem) object, cache);
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.insert(realm, (RealmEcgDetail) object, cache);
        } else if (clazz.equals(RealmDevice.class)) {
            return com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.insert(realm, (RealmDevice) object, cache);
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.insert(realm, (CkPodDeviceRecord) object, cache);
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.insert(realm, (CkPodAppRecord) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert whose routing rests on one rule: every element is taken to be of the first
     * element's model class, since only that element's class is inspected.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // One cache is shared by the first insert and the remaining-elements insert, sized to the
        // collection so a collection of 100 objects starts with room for 100 entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved and nothing is inserted.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass());

            if (clazz.equals(RealmEcgItem.class)) {
                com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.insert(realm, (RealmEcgItem) object, cache);
            } else if (clazz.equals(RealmEcgDetail.class)) {
                com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.insert(realm, (RealmEcgDetail) object, cache);
            } else if (clazz.equals(RealmDevice.class)) {
                com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.insert(realm, (RealmDevice) object, cache);
            } else if (clazz.equals(CkPodDeviceRecord.class)) {
                com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.insert(realm, (CkPodDeviceRecord) object, cache);
            } else if (clazz.equals(CkPodAppRecord.class)) {
                com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.insert(realm, (CkPodAppRecord) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // After the first element is written, the same iterator, already advanced past it, is
            // handed to the proxy's iterator-based insert to process the rest; a one-element
            // collection stops after the first insert.
            if (iterator.hasNext()) {
                if (clazz.equals(RealmEcgItem.class)) {
                    com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmEcgDetail.class)) {
                    com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmDevice.class)) {
                    com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CkPodDeviceRecord.class)) {
                    com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CkPodAppRecord.class)) {
                    com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Unreachable in practice once the first chain has matched, because clazz is
                    // unchanged between the two chains; it keeps each chain complete on its own.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update; it resolves the model class as insert does and returns the
     * long the proxy's insertOrUpdate yields.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy)
                ? obj.getClass().getSuperclass()
                : obj.getClass());

        if (clazz.equals(RealmEcgItem.class)) {
            return com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.insertOrUpdate(realm, (RealmEcgItem) obj, cache);
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.insertOrUpdate(realm, (RealmEcgDetail) obj, cache);
        } else if (clazz.equals(RealmDevice.class)) {
            return com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.insertOrUpdate(realm, (RealmDevice) obj, cache);
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.insertOrUpdate(realm, (CkPodDeviceRecord) obj, cache);
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.insertOrUpdate(realm, (CkPodAppRecord) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update with the same structure as the bulk insert: the class comes from the
     * first element, that element is handled alone, and the rest are passed on as an iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object;
        // The cache spans both phases, so entries recorded while handling the first element remain
        // visible to the iterator-based call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Does nothing for an empty collection, so no exception is raised even for an unsupported
        // class there.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy)
                    ? object.getClass().getSuperclass()
                    : object.getClass());

            if (clazz.equals(RealmEcgItem.class)) {
                com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.insertOrUpdate(realm, (RealmEcgItem) object, cache);
            } else if (clazz.equals(RealmEcgDetail.class)) {
                com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.insertOrUpdate(realm, (RealmEcgDetail) object, cache);
            } else if (clazz.equals(RealmDevice.class)) {
                com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.insertOrUpdate(realm, (RealmDevice) object, cache);
            } else if (clazz.equals(CkPodDeviceRecord.class)) {
                com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.insertOrUpdate(realm, (CkPodDeviceRecord) object, cache);
            } else if (clazz.equals(CkPodAppRecord.class)) {
                com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.insertOrUpdate(realm, (CkPodAppRecord) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection held a single object.
            if (iterator.hasNext()) {
                if (clazz.equals(RealmEcgItem.class)) {
                    com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmEcgDetail.class)) {
                    com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmDevice.class)) {
                    com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CkPodDeviceRecord.class)) {
                    com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CkPodAppRecord.class)) {
                    com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object from a JSONObject through the proxy for clazz; update is passed
     * unchanged and any JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The check comes first, so an unsupported class is rejected before the JSON is read.
        checkClass(clazz);

        if (clazz.equals(RealmEcgItem.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDevice.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object by reading from a streaming JsonReader; the reader is handed to the proxy
     * as is, so how far it advances is up to that proxy, and IOException propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(RealmEcgItem.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDevice.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, following references down to maxDepth
     * levels, with cache passed through to the proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, the superclass is taken without an instanceof test, so realmObject
        // must be a proxy instance; its superclass is then the model class used for dispatch.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RealmEcgItem.class)) {
            // Copying starts at depth 0; for example with maxDepth 1 the root object is at depth 0
            // and one level of references below it is within the limit passed on.
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgItemRealmProxy.createDetachedCopy((RealmEcgItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxy.createDetachedCopy((RealmEcgDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDevice.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_RealmDeviceRealmProxy.createDetachedCopy((RealmDevice) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodDeviceRecordRealmProxy.createDetachedCopy((CkPodDeviceRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return clazz.cast(com_jalrelia_db_ex_bean_CkPodAppRecordRealmProxy.createDetachedCopy((CkPodAppRecord) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * None of the five model classes is embedded, so each known class answers false, while an
     * unknown class throws instead of returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(RealmEcgItem.class)) {
            return false;
        } else if (clazz.equals(RealmEcgDetail.class)) {
            return false;
        } else if (clazz.equals(RealmDevice.class)) {
            return false;
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            return false;
        } else if (clazz.equals(CkPodAppRecord.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Exists only for embedded types; since isEmbedded is false for all five classes, every known
     * class reaches a throw here and no update is performed.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is read from managedObject's superclass, so managedObject must be a proxy
        // instance for a known class to be recognised.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        if (clazz.equals(RealmEcgItem.class)) {
            // The fully qualified class name is passed to the exception, whereas
            // getSimpleClassNameImpl uses only the short name.
            throw getNotEmbeddedClassException("com.jalrelia.db.ex.bean.RealmEcgItem");
        } else if (clazz.equals(RealmEcgDetail.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.ex.bean.RealmEcgDetail");
        } else if (clazz.equals(RealmDevice.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.ex.bean.RealmDevice");
        } else if (clazz.equals(CkPodDeviceRecord.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.ex.bean.CkPodDeviceRecord");
        } else if (clazz.equals(CkPodAppRecord.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.ex.bean.CkPodAppRecord");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true; no input is considered.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
