/*
 * Maps each of seven model types from com.jalrelia.db.oxysmart.bean to its Realm proxy class.
 * Every operation tests the class, or the simple class name, against the same seven entries in the
 * same order and hands the work to the matching proxy's static method of the same purpose;
 * anything else ends in the inherited missing-proxy exception. Operations that receive an object
 * first find its model class, stepping up to the superclass when the object is a proxy. The only
 * shared state is the unmodifiable model-class set, built once at class load.
 */
package io.realm;

import android.util.JsonReader;

import com.jalrelia.db.oxysmart.bean.AojNote;
import com.jalrelia.db.oxysmart.bean.AojTemp;
import com.jalrelia.db.oxysmart.bean.AojUser;
import com.jalrelia.db.oxysmart.bean.OxySmartData;
import com.jalrelia.db.oxysmart.bean.OxySmartDevice;
import com.jalrelia.db.oxysmart.bean.OxyTempData;
import com.jalrelia.db.oxysmart.bean.PcRecord;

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
 * The seven classes in MODEL_CLASSES, the schema map and every dispatch chain below must list the
 * same types; adding a model means adding a branch to each method, or calls for it reach
 * getMissingProxyClassException.
 */
@RealmModule
class OxySmartRealmModuleMediator extends RealmProxyMediator {

    /**
     * Registered model types, wrapped unmodifiable so the set handed out by getModelClasses cannot
     * be changed by callers.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(PcRecord.class);
        modelClasses.add(OxyTempData.class);
        modelClasses.add(OxySmartDevice.class);
        modelClasses.add(OxySmartData.class);
        modelClasses.add(AojUser.class);
        modelClasses.add(AojTemp.class);
        modelClasses.add(AojNote.class);
        // Only the unmodifiable view escapes; the mutable set stays local to this static block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, keyed by model class, with each value taken from that
     * proxy's getExpectedObjectSchemaInfo, so callers may change the returned map without touching
     * any shared state.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        // Keys are the model classes themselves, not their proxies, matching the classes tested in
        // createColumnInfo.
        infoMap.put(PcRecord.class, com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OxyTempData.class, com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OxySmartDevice.class, com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OxySmartData.class, com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AojUser.class, com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AojTemp.class, com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AojNote.class, com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Asks the matching proxy to build its ColumnInfo from the given schemaInfo. checkClass runs
     * before any comparison, and equals is used, so a proxy subclass passed here is not matched
     * and falls through to the thrown exception.
     */
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(PcRecord.class)) {
            return com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OxyTempData.class)) {
            return com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OxySmartData.class)) {
            return com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AojUser.class)) {
            return com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AojTemp.class)) {
            return com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AojNote.class)) {
            return com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached by any class that matches none of the seven branches above.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the fixed simple name of each model class, for example AojNote.class gives
     * "AojNote". These strings must stay the exact inverse of getClazzImpl, so a round trip
     * through both methods returns the original class.
     */
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(PcRecord.class)) {
            return "PcRecord";
        }
        if (clazz.equals(OxyTempData.class)) {
            return "OxyTempData";
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return "OxySmartDevice";
        }
        if (clazz.equals(OxySmartData.class)) {
            return "OxySmartData";
        }
        if (clazz.equals(AojUser.class)) {
            return "AojUser";
        }
        if (clazz.equals(AojTemp.class)) {
            return "AojTemp";
        }
        if (clazz.equals(AojNote.class)) {
            return "AojNote";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Matching is case-sensitive String.equals, so "pcrecord" matches nothing and reaches the
     * exception; the lookup runs only after checkClassName.
     */
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("PcRecord")) {
            return PcRecord.class;
        }
        if (className.equals("OxyTempData")) {
            return OxyTempData.class;
        }
        if (className.equals("OxySmartDevice")) {
            return OxySmartDevice.class;
        }
        if (className.equals("OxySmartData")) {
            return OxySmartData.class;
        }
        if (className.equals("AojUser")) {
            return AojUser.class;
        }
        if (className.equals("AojTemp")) {
            return AojTemp.class;
        }
        if (className.equals("AojNote")) {
            return AojNote.class;
        }
        throw getMissingProxyClassException(className);
    }

    /**
     * Unlike the equals-based dispatch elsewhere, isAssignableFrom also accepts subclasses, so a
     * proxy class answers the same as its model class. All seven types answer true; any other
     * class yields false and nothing is thrown here.
     */
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return PcRecord.class.isAssignableFrom(clazz) ||
                OxyTempData.class.isAssignableFrom(clazz) ||
                OxySmartDevice.class.isAssignableFrom(clazz) ||
                OxySmartData.class.isAssignableFrom(clazz) ||
                AojUser.class.isAssignableFrom(clazz) ||
                AojTemp.class.isAssignableFrom(clazz) ||
                AojNote.class.isAssignableFrom(clazz);
    }

    /**
     * Creates an empty proxy of the requested model class while the BaseRealm object context holds
     * the realm, row, column info, default-value flag and excluded fields given here.
     */
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched before the try so the finally block clears the same context instance that was
        // filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass runs, so even a rejected class passes through the finally
            // below with a context to clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(PcRecord.class)) {
                // clazz.cast succeeds because each proxy is an instance of its model class.
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy());
            }
            if (clazz.equals(OxyTempData.class)) {
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy());
            }
            if (clazz.equals(OxySmartDevice.class)) {
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy());
            }
            if (clazz.equals(OxySmartData.class)) {
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy());
            }
            if (clazz.equals(AojUser.class)) {
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_AojUserRealmProxy());
            }
            if (clazz.equals(AojTemp.class)) {
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_AojTempRealmProxy());
            }
            if (clazz.equals(AojNote.class)) {
                return clazz.cast(new com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // Runs on every exit, whether a proxy is returned or an exception is thrown, so the
            // realm and row set above never stay in the context for a later call.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on each call; its members must match the dispatch lists in
     * every method.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Finds the model class from the object itself rather than from a parameter, then hands the
     * object to its proxy's copyOrUpdate together with that class's ColumnInfo from the realm's
     * schema; update, cache and flags pass through unchanged.
     */
    @SuppressWarnings("cast")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The schema's ColumnInfo is cast to the proxy's own ColumnInfo subtype, which holds
        // because the lookup uses the same model class as the branch test.
        if (clazz.equals(PcRecord.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.PcRecordColumnInfo) realm.getSchema().getColumnInfo(PcRecord.class), (PcRecord) obj, update, cache, flags));
        }
        if (clazz.equals(OxyTempData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.OxyTempDataColumnInfo) realm.getSchema().getColumnInfo(OxyTempData.class), (OxyTempData) obj, update, cache, flags));
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.OxySmartDeviceColumnInfo) realm.getSchema().getColumnInfo(OxySmartDevice.class), (OxySmartDevice) obj, update, cache, flags));
        }
        if (clazz.equals(OxySmartData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.OxySmartDataColumnInfo) realm.getSchema().getColumnInfo(OxySmartData.class), (OxySmartData) obj, update, cache, flags));
        }
        if (clazz.equals(AojUser.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.AojUserColumnInfo) realm.getSchema().getColumnInfo(AojUser.class), (AojUser) obj, update, cache, flags));
        }
        if (clazz.equals(AojTemp.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.AojTempColumnInfo) realm.getSchema().getColumnInfo(AojTemp.class), (AojTemp) obj, update, cache, flags));
        }
        if (clazz.equals(AojNote.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.AojNoteColumnInfo) realm.getSchema().getColumnInfo(AojNote.class), (AojNote) obj, update, cache, flags));
        }
        throw getMissingProxyClassException(clazz);
    }

    @SuppressWarnings("unchecked")
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // For a proxy instance the superclass is the model class; for a plain model object its own
        // class is used. Example: an unmanaged AojUser gives AojUser.class directly, and a managed
        // one, whose runtime class is the AojUser proxy, also gives AojUser.class via
        // getSuperclass.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The returned long comes straight from the proxy's insert, and the caller's cache map is
        // passed in and shared with it.
        if (clazz.equals(PcRecord.class)) {
            return com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.insert(realm, (PcRecord) object, cache);
        } else if (clazz.equals(OxyTempData.class)) {
            return com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.insert(realm, (OxyTempData) object, cache);
        } else if (clazz.equals(OxySmartDevice.class)) {
            return com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.insert(realm, (OxySmartDevice) object, cache);
        } else if (clazz.equals(OxySmartData.class)) {
            return com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.insert(realm, (OxySmartData) object, cache);
        } else if (clazz.equals(AojUser.class)) {
            return com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.insert(realm, (AojUser) object, cache);
        } else if (clazz.equals(AojTemp.class)) {
            return com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.insert(realm, (AojTemp) object, cache);
        } else if (clazz.equals(AojNote.class)) {
            return com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.insert(realm, (AojNote) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * An empty collection does nothing. Otherwise the type of the first element alone picks the
     * proxy, and the remaining elements go to that same proxy's iterator-based insert, so the
     * collection must hold a single model type.
     */
    @SuppressWarnings("unchecked")
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<? extends RealmModel> clazz = null;
        if (iterator.hasNext()) {
            //  Enable fast-path by choosing first object
            RealmModel object = iterator.next();
            clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // One cache, sized to the full collection, is shared by the single insert of the first
            // element and the bulk insert of the rest.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

            // The first element is inserted on its own; the iterator has already moved past it, so
            // the bulk call below starts at the second element.
            if (clazz.equals(PcRecord.class)) {
                com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.insert(realm, (PcRecord) object, cache);
            } else if (clazz.equals(OxyTempData.class)) {
                com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.insert(realm, (OxyTempData) object, cache);
            } else if (clazz.equals(OxySmartDevice.class)) {
                com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.insert(realm, (OxySmartDevice) object, cache);
            } else if (clazz.equals(OxySmartData.class)) {
                com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.insert(realm, (OxySmartData) object, cache);
            } else if (clazz.equals(AojUser.class)) {
                com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.insert(realm, (AojUser) object, cache);
            } else if (clazz.equals(AojTemp.class)) {
                com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.insert(realm, (AojTemp) object, cache);
            } else if (clazz.equals(AojNote.class)) {
                com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.insert(realm, (AojNote) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. Example: for three OxySmartData objects, one
            // goes through the single insert above and the iterator hands the other two to the
            // bulk insert here.
            if (iterator.hasNext()) {
                if (clazz.equals(PcRecord.class)) {
                    com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OxyTempData.class)) {
                    com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OxySmartDevice.class)) {
                    com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OxySmartData.class)) {
                    com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AojUser.class)) {
                    com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AojTemp.class)) {
                    com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AojNote.class)) {
                    com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Same class resolution and dispatch as the single insert, but calls each proxy's
     * insertOrUpdate; the long result and the caller's cache pass through as is.
     */
    @SuppressWarnings("unchecked")
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(PcRecord.class)) {
            return com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.insertOrUpdate(realm, (PcRecord) obj, cache);
        } else if (clazz.equals(OxyTempData.class)) {
            return com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.insertOrUpdate(realm, (OxyTempData) obj, cache);
        } else if (clazz.equals(OxySmartDevice.class)) {
            return com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.insertOrUpdate(realm, (OxySmartDevice) obj, cache);
        } else if (clazz.equals(OxySmartData.class)) {
            return com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.insertOrUpdate(realm, (OxySmartData) obj, cache);
        } else if (clazz.equals(AojUser.class)) {
            return com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.insertOrUpdate(realm, (AojUser) obj, cache);
        } else if (clazz.equals(AojTemp.class)) {
            return com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.insertOrUpdate(realm, (AojTemp) obj, cache);
        } else if (clazz.equals(AojNote.class)) {
            return com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.insertOrUpdate(realm, (AojNote) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert: nothing happens for an empty collection, the first element
     * fixes the proxy and is written alone, and the rest of the same iterator goes to that proxy's
     * bulk insertOrUpdate with the shared cache.
     */
    @SuppressWarnings("unchecked")
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        Class<? extends RealmModel> clazz = null;
        if (iterator.hasNext()) {
            //  Enable fast-path by choosing first object
            RealmModel object = iterator.next();
            clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // Capacity is the full collection size even though the first element is already
            // consumed; the same map serves both calls below.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());

            if (clazz.equals(PcRecord.class)) {
                com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.insertOrUpdate(realm, (PcRecord) object, cache);
            } else if (clazz.equals(OxyTempData.class)) {
                com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.insertOrUpdate(realm, (OxyTempData) object, cache);
            } else if (clazz.equals(OxySmartDevice.class)) {
                com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.insertOrUpdate(realm, (OxySmartDevice) object, cache);
            } else if (clazz.equals(OxySmartData.class)) {
                com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.insertOrUpdate(realm, (OxySmartData) object, cache);
            } else if (clazz.equals(AojUser.class)) {
                com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.insertOrUpdate(realm, (AojUser) object, cache);
            } else if (clazz.equals(AojTemp.class)) {
                com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.insertOrUpdate(realm, (AojTemp) object, cache);
            } else if (clazz.equals(AojNote.class)) {
                com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.insertOrUpdate(realm, (AojNote) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only reached with two or more elements; a one-element collection stops after the
            // call above.
            if (iterator.hasNext()) {
                if (clazz.equals(PcRecord.class)) {
                    com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OxyTempData.class)) {
                    com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OxySmartDevice.class)) {
                    com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OxySmartData.class)) {
                    com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AojUser.class)) {
                    com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AojTemp.class)) {
                    com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AojNote.class)) {
                    com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Dispatches on the class argument, not on the JSON content, so the caller decides which model
     * the object is read as; the update flag and any JSONException from the proxy pass straight
     * through.
     */
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any proxy sees the JSON object.
        checkClass(clazz);

        if (clazz.equals(PcRecord.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(OxyTempData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(OxySmartData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AojUser.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AojTemp.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AojNote.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the given class from the stream through that class's proxy; there is no
     * update flag here, and an IOException from the reader propagates to the caller.
     */
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(PcRecord.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OxyTempData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OxySmartData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AojUser.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AojTemp.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AojNote.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Always takes the superclass of the object's runtime class, so the object must be a proxy; a
     * plain model instance yields its own parent class, which matches none of the seven and
     * reaches the exception.
     */
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(PcRecord.class)) {
            // Starts the copy at depth 0; maxDepth and the shared cache go to the proxy unchanged.
            return clazz.cast(com_jalrelia_db_oxysmart_bean_PcRecordRealmProxy.createDetachedCopy((PcRecord) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OxyTempData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxyTempDataRealmProxy.createDetachedCopy((OxyTempData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDeviceRealmProxy.createDetachedCopy((OxySmartDevice) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OxySmartData.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_OxySmartDataRealmProxy.createDetachedCopy((OxySmartData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AojUser.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojUserRealmProxy.createDetachedCopy((AojUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AojTemp.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojTempRealmProxy.createDetachedCopy((AojTemp) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AojNote.class)) {
            return clazz.cast(com_jalrelia_db_oxysmart_bean_AojNoteRealmProxy.createDetachedCopy((AojNote) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports false for each of the seven classes and throws for any other class, without calling
     * checkClass first.
     */
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(PcRecord.class)) {
            return false;
        }
        if (clazz.equals(OxyTempData.class)) {
            return false;
        }
        if (clazz.equals(OxySmartDevice.class)) {
            return false;
        }
        if (clazz.equals(OxySmartData.class)) {
            return false;
        }
        if (clazz.equals(AojUser.class)) {
            return false;
        }
        if (clazz.equals(AojTemp.class)) {
            return false;
        }
        if (clazz.equals(AojNote.class)) {
            return false;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * None of the seven types is embedded, matching isEmbedded, so every known class ends in a
     * not-embedded exception naming its fully qualified class, while an unknown class gets the
     * missing-proxy exception.
     */
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class comes from managedObject's superclass, so it must be a proxy instance for any
        // branch to match.
        Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();
        if (clazz.equals(PcRecord.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.PcRecord");
        }
        if (clazz.equals(OxyTempData.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.OxyTempData");
        }
        if (clazz.equals(OxySmartDevice.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.OxySmartDevice");
        }
        if (clazz.equals(OxySmartData.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.OxySmartData");
        }
        if (clazz.equals(AojUser.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.AojUser");
        }
        if (clazz.equals(AojTemp.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.AojTemp");
        }
        if (clazz.equals(AojNote.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.oxysmart.bean.AojNote");
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a constant true with no per-class check.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
