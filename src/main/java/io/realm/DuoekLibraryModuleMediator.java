/*
 * Routes every schema lookup, object creation, copy, insert and JSON import for fourteen model
 * classes to the matching per-class proxy type, by testing the requested class against each model
 * class in a fixed if/else chain. Where an argument may already be a managed proxy, the model
 * class is recovered from its superclass first, so a proxy and a plain instance of the same model
 * reach the same branch. The mediator keeps no mutable state of its own beyond the fixed
 * MODEL_CLASSES set; the only shared state it touches is the BaseRealm object context, which
 * newInstance fills and then clears. A class that matches no branch ends in
 * getMissingProxyClassException, and the class-to-name and name-to-class lookups must stay exact
 * inverses.
 */
package io.realm;

import android.util.JsonReader;

import com.jalrelia.db.duoek.bean.Analysis;
import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.DeviceTime;
import com.jalrelia.db.duoek.bean.FileRealm;
import com.jalrelia.db.duoek.bean.ItemResult;
import com.jalrelia.db.duoek.bean.PC80Data;
import com.jalrelia.db.duoek.bean.PC80Device;
import com.jalrelia.db.duoek.bean.Record;
import com.jalrelia.db.duoek.bean.TopResult;
import com.jalrelia.db.duoek.bean.VbEcgAnalysis;
import com.jalrelia.db.duoek.bean.VbEcgItemResult;
import com.jalrelia.db.duoek.bean.VbEcgRecord;
import com.jalrelia.db.duoek.bean.VbHrRecord;
import com.jalrelia.db.duoek.bean.VbRecord;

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
 * Registers the fourteen model classes below as one Realm module. Every dispatch chain in this
 * class tests the same classes in the same order, VbRecord first and Analysis last, so adding a
 * model means adding a branch to each chain as well as to MODEL_CLASSES and the schema map.
 */
@RealmModule
class DuoekLibraryModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of the fourteen model classes this module serves, built once in the static block
     * and returned as-is by every call to getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Sized for the fourteen classes added below; the order of the adds does not matter, since
        // a HashSet keeps no order.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(14);
        modelClasses.add(VbRecord.class);
        modelClasses.add(VbHrRecord.class);
        modelClasses.add(VbEcgRecord.class);
        modelClasses.add(VbEcgItemResult.class);
        modelClasses.add(VbEcgAnalysis.class);
        modelClasses.add(TopResult.class);
        modelClasses.add(Record.class);
        modelClasses.add(PC80Device.class);
        modelClasses.add(PC80Data.class);
        modelClasses.add(ItemResult.class);
        modelClasses.add(FileRealm.class);
        modelClasses.add(DeviceTime.class);
        modelClasses.add(DeviceInfo.class);
        modelClasses.add(Analysis.class);
        // Wrapping in an unmodifiable view means a caller of getModelClasses that tries to add or
        // remove a class gets UnsupportedOperationException; the backing set is referenced only
        // here, so its contents cannot change after class initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on each call, pairing every model class with the schema its proxy
     * expects. Its key set equals MODEL_CLASSES, so a model registered in one but not the other
     * would leave the two views of the schema out of step.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized for fourteen entries; each value comes from the proxy of its own key's class, and
        // the model order matches the other chains.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(14);
        infoMap.put(VbRecord.class, com_jalrelia_db_duoek_bean_VbRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VbHrRecord.class, com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VbEcgRecord.class, com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VbEcgItemResult.class, com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VbEcgAnalysis.class, com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TopResult.class, com_jalrelia_db_duoek_bean_TopResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Record.class, com_jalrelia_db_duoek_bean_RecordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PC80Device.class, com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PC80Data.class, com_jalrelia_db_duoek_bean_PC80DataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ItemResult.class, com_jalrelia_db_duoek_bean_ItemResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FileRealm.class, com_jalrelia_db_duoek_bean_FileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeviceTime.class, com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeviceInfo.class, com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Analysis.class, com_jalrelia_db_duoek_bean_AnalysisRealmProxy.getExpectedObjectSchemaInfo());
        // The caller gets a new HashMap that nothing here keeps a reference to, so editing it has
        // no effect on later calls.
        return infoMap;
    }

    /**
     * Returns the column-info object for one model class, built by that class's proxy from the
     * OsSchemaInfo passed in. checkClass is the first step, before any branch is tried, and a
     * class that matches none of the fourteen branches reaches getMissingProxyClassException.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo columnInfo) {
        // A null clazz cannot reach a branch: if checkClass does not reject it, the first
        // clazz.equals call throws NullPointerException.
        checkClass(clazz);

        // Example: for Record.class the first six equals tests fail and the seventh matches, so
        // the Record proxy builds the column info. Class.equals compares exact Class objects, so a
        // subclass of a model class matches no branch here.
        if (clazz.equals(VbRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(VbHrRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(VbEcgRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(TopResult.class)) {
            return com_jalrelia_db_duoek_bean_TopResultRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(Record.class)) {
            return com_jalrelia_db_duoek_bean_RecordRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(PC80Device.class)) {
            return com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(PC80Data.class)) {
            return com_jalrelia_db_duoek_bean_PC80DataRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(ItemResult.class)) {
            return com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(FileRealm.class)) {
            return com_jalrelia_db_duoek_bean_FileRealmRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(DeviceTime.class)) {
            return com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(DeviceInfo.class)) {
            return com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createColumnInfo(columnInfo);
        } else if (clazz.equals(Analysis.class)) {
            // Last in the chain, so Analysis.class is compared fourteen times before its proxy is
            // asked; the order changes only the number of comparisons, not which proxy answers,
            // because each class equals exactly one branch.
            return com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createColumnInfo(columnInfo);
        } else {
            // Reached only when clazz equals none of the fourteen models; the exception is thrown,
            // so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the name string used for it in the schema. Each string here is the
     * class's simple name, and getClazzImpl maps the same strings back, so the two chains must
     * change together.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Example: VbEcgItemResult.class fails the first three tests and matches the fourth,
        // yielding "VbEcgItemResult"; getClazzImpl("VbEcgItemResult") then returns
        // VbEcgItemResult.class, closing the round trip.
        if (clazz.equals(VbRecord.class)) {
            return "VbRecord";
        } else if (clazz.equals(VbHrRecord.class)) {
            return "VbHrRecord";
        } else if (clazz.equals(VbEcgRecord.class)) {
            return "VbEcgRecord";
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return "VbEcgItemResult";
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return "VbEcgAnalysis";
        } else if (clazz.equals(TopResult.class)) {
            return "TopResult";
        } else if (clazz.equals(Record.class)) {
            return "Record";
        } else if (clazz.equals(PC80Device.class)) {
            return "PC80Device";
        } else if (clazz.equals(PC80Data.class)) {
            return "PC80Data";
        } else if (clazz.equals(ItemResult.class)) {
            return "ItemResult";
        } else if (clazz.equals(FileRealm.class)) {
            return "FileRealm";
        } else if (clazz.equals(DeviceTime.class)) {
            return "DeviceTime";
        } else if (clazz.equals(DeviceInfo.class)) {
            return "DeviceInfo";
        } else if (clazz.equals(Analysis.class)) {
            return "Analysis";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of getSimpleClassNameImpl: resolves a schema name string to its model class.
     * Matching uses String.equals, so case matters: "vbrecord" finds no branch and ends in the
     * missing-proxy exception carrying that name.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName runs before any comparison, so a name it rejects never reaches the equals
        // chain.
        checkClassName(className);

        //noinspection StringEquality
        if (className.equals("VbRecord")) {
            return VbRecord.class;
        } else if (className.equals("VbHrRecord")) {
            return VbHrRecord.class;
        } else if (className.equals("VbEcgRecord")) {
            return VbEcgRecord.class;
        } else if (className.equals("VbEcgItemResult")) {
            return VbEcgItemResult.class;
        } else if (className.equals("VbEcgAnalysis")) {
            return VbEcgAnalysis.class;
        } else if (className.equals("TopResult")) {
            return TopResult.class;
        } else if (className.equals("Record")) {
            return Record.class;
        } else if (className.equals("PC80Device")) {
            return PC80Device.class;
        } else if (className.equals("PC80Data")) {
            return PC80Data.class;
        } else if (className.equals("ItemResult")) {
            return ItemResult.class;
        } else if (className.equals("FileRealm")) {
            return FileRealm.class;
        } else if (className.equals("DeviceTime")) {
            return DeviceTime.class;
        } else if (className.equals("DeviceInfo")) {
            return DeviceInfo.class;
        } else if (className.equals("Analysis")) {
            // The last named branch; a name equal to none of the fourteen literals falls through
            // to the exception below.
            return Analysis.class;
        } else {
            // The String overload of getMissingProxyClassException is used because an unknown name
            // has no Class object to report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a model class has a primary key. Twelve of the fourteen classes are listed;
     * TopResult and DeviceTime are absent and answer false. Unlike the other lookups this uses
     * isAssignableFrom instead of equals and skips checkClass, so a proxy subclass of a listed
     * model also answers true, while a class outside the module answers false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Evaluation stops at the first true term. For DeviceTime.class every one of the twelve
        // terms is tested, and the answer is false as long as DeviceTime extends none of the
        // listed classes.
        return VbRecord.class.isAssignableFrom(clazz)
            || VbHrRecord.class.isAssignableFrom(clazz)
            || VbEcgRecord.class.isAssignableFrom(clazz)
            || VbEcgItemResult.class.isAssignableFrom(clazz)
            || VbEcgAnalysis.class.isAssignableFrom(clazz)
            || Record.class.isAssignableFrom(clazz)
            || PC80Device.class.isAssignableFrom(clazz)
            || PC80Data.class.isAssignableFrom(clazz)
            || ItemResult.class.isAssignableFrom(clazz)
            || FileRealm.class.isAssignableFrom(clazz)
            || DeviceInfo.class.isAssignableFrom(clazz)
            || Analysis.class.isAssignableFrom(clazz);
    }

    /**
     * Creates a proxy instance bound to an existing row. The realm, row, column info,
     * default-value flag and excluded fields are placed in the BaseRealm object context before the
     * proxy constructor runs and removed in finally afterwards, so the context holds them only
     * while this one proxy is being built. baseRealm is cast to BaseRealm inside the try, so a
     * wrong type throws ClassCastException and still leaves the context cleared.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm,
                                                Row row, ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear, so both calls act
        // on the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Every value stored here belongs to this one call; acceptDefaultValue and
            // excludeFields are passed on without being inspected.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try so that, if it rejects the class, the finally block
            // still clears the context that was just set.
            checkClass(clazz);

            if (clazz.equals(VbRecord.class)) {
                // clazz.cast succeeds because the proxy type is a subclass of the model class it
                // stands for, so the result can be returned as E without an unchecked conversion.
                return clazz.cast(new com_jalrelia_db_duoek_bean_VbRecordRealmProxy());
            } else if (clazz.equals(VbHrRecord.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy());
            } else if (clazz.equals(VbEcgRecord.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy());
            } else if (clazz.equals(VbEcgItemResult.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy());
            } else if (clazz.equals(VbEcgAnalysis.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy());
            } else if (clazz.equals(TopResult.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_TopResultRealmProxy());
            } else if (clazz.equals(Record.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_RecordRealmProxy());
            } else if (clazz.equals(PC80Device.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy());
            } else if (clazz.equals(PC80Data.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_PC80DataRealmProxy());
            } else if (clazz.equals(ItemResult.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_ItemResultRealmProxy());
            } else if (clazz.equals(FileRealm.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_FileRealmRealmProxy());
            } else if (clazz.equals(DeviceTime.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy());
            } else if (clazz.equals(DeviceInfo.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy());
            } else if (clazz.equals(Analysis.class)) {
                return clazz.cast(new com_jalrelia_db_duoek_bean_AnalysisRealmProxy());
            } else {
                // Thrown from inside the try, so finally clears the context before the exception
                // leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, whether a normal return, a rejected class or a constructor
            // failure, so a later newInstance never sees this row or column info.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call; no copy is made, and classes cannot be
     * added through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the existing row when update is set, through the
     * matching proxy. There is no checkClass step here, so an unknown class goes straight to the
     * missing-proxy exception. The cache map and the import flags are handed to the proxy
     * unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache,
                                                 Set<ImportFlag> flags) {
        // Example: an unmanaged Record has class Record and matches directly; a managed Record is
        // an instance of the Record proxy type, whose superclass is Record, so both reach the same
        // branch. A subclass of a model that is not a proxy keeps its own class and matches no
        // branch.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(VbRecord.class)) {
            // Each branch looks up the column info for its own model class in the realm schema and
            // casts it to that proxy's column-info type before the call; the outer (E) cast on the
            // raw Class result is unchecked, which the cast warning suppression covers.
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_VbRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbRecordRealmProxy.VbRecordColumnInfo) realm.getSchema().getColumnInfo(VbRecord.class), (VbRecord) obj, update, cache, flags));
        } else if (clazz.equals(VbHrRecord.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.VbHrRecordColumnInfo) realm.getSchema().getColumnInfo(VbHrRecord.class), (VbHrRecord) obj, update, cache, flags));
        } else if (clazz.equals(VbEcgRecord.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.VbEcgRecordColumnInfo) realm.getSchema().getColumnInfo(VbEcgRecord.class), (VbEcgRecord) obj, update, cache, flags));
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.VbEcgItemResultColumnInfo) realm.getSchema().getColumnInfo(VbEcgItemResult.class), (VbEcgItemResult) obj, update, cache, flags));
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.VbEcgAnalysisColumnInfo) realm.getSchema().getColumnInfo(VbEcgAnalysis.class), (VbEcgAnalysis) obj, update, cache, flags));
        } else if (clazz.equals(TopResult.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_TopResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_TopResultRealmProxy.TopResultColumnInfo) realm.getSchema().getColumnInfo(TopResult.class), (TopResult) obj, update, cache, flags));
        } else if (clazz.equals(Record.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_RecordRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_RecordRealmProxy.RecordColumnInfo) realm.getSchema().getColumnInfo(Record.class), (Record) obj, update, cache, flags));
        } else if (clazz.equals(PC80Device.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.PC80DeviceColumnInfo) realm.getSchema().getColumnInfo(PC80Device.class), (PC80Device) obj, update, cache, flags));
        } else if (clazz.equals(PC80Data.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_PC80DataRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_PC80DataRealmProxy.PC80DataColumnInfo) realm.getSchema().getColumnInfo(PC80Data.class), (PC80Data) obj, update, cache, flags));
        } else if (clazz.equals(ItemResult.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_ItemResultRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_ItemResultRealmProxy.ItemResultColumnInfo) realm.getSchema().getColumnInfo(ItemResult.class), (ItemResult) obj, update, cache, flags));
        } else if (clazz.equals(FileRealm.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_FileRealmRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_FileRealmRealmProxy.FileRealmColumnInfo) realm.getSchema().getColumnInfo(FileRealm.class), (FileRealm) obj, update, cache, flags));
        } else if (clazz.equals(DeviceTime.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.DeviceTimeColumnInfo) realm.getSchema().getColumnInfo(DeviceTime.class), (DeviceTime) obj, update, cache, flags));
        } else if (clazz.equals(DeviceInfo.class)) {
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.DeviceInfoColumnInfo) realm.getSchema().getColumnInfo(DeviceInfo.class), (DeviceInfo) obj, update, cache, flags));
        } else if (clazz.equals(Analysis.class)) {
            // Analysis is last, so it is reached after thirteen failed comparisons; each branch
            // uses the same class literal for its equals test and for its column-info lookup.
            return (E) clazz.cast(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.copyOrUpdate(realm, (com_jalrelia_db_duoek_bean_AnalysisRealmProxy.AnalysisColumnInfo) realm.getSchema().getColumnInfo(Analysis.class), (Analysis) obj, update, cache, flags));
        } else {
            // Also reached for a non-proxy subclass of a model class, because equals demands the
            // exact model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object and returns the long produced by the matching proxy's insert. The cache
     * map is passed through, so a caller inserting several objects can reuse one map across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Same class recovery as copyOrUpdate: a proxy instance is resolved to its superclass,
        // anything else to its own class, and the result must equal one of the fourteen models
        // exactly.
        Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(VbRecord.class)) {
            // Each branch casts object to its model type; the cast cannot fail, because clazz
            // equals that model exactly, either as object's own class or as its superclass.
            return com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insert(realm, (VbRecord) object, cache);
        } else if (clazz.equals(VbHrRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insert(realm, (VbHrRecord) object, cache);
        } else if (clazz.equals(VbEcgRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insert(realm, (VbEcgRecord) object, cache);
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insert(realm, (VbEcgItemResult) object, cache);
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insert(realm, (VbEcgAnalysis) object, cache);
        } else if (clazz.equals(TopResult.class)) {
            return com_jalrelia_db_duoek_bean_TopResultRealmProxy.insert(realm, (TopResult) object, cache);
        } else if (clazz.equals(Record.class)) {
            return com_jalrelia_db_duoek_bean_RecordRealmProxy.insert(realm, (Record) object, cache);
        } else if (clazz.equals(PC80Device.class)) {
            return com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.insert(realm, (PC80Device) object, cache);
        } else if (clazz.equals(PC80Data.class)) {
            return com_jalrelia_db_duoek_bean_PC80DataRealmProxy.insert(realm, (PC80Data) object, cache);
        } else if (clazz.equals(ItemResult.class)) {
            return com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insert(realm, (ItemResult) object, cache);
        } else if (clazz.equals(FileRealm.class)) {
            return com_jalrelia_db_duoek_bean_FileRealmRealmProxy.insert(realm, (FileRealm) object, cache);
        } else if (clazz.equals(DeviceTime.class)) {
            return com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insert(realm, (DeviceTime) object, cache);
        } else if (clazz.equals(DeviceInfo.class)) {
            return com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, (DeviceInfo) object, cache);
        } else if (clazz.equals(Analysis.class)) {
            return com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insert(realm, (Analysis) object, cache);
        } else {
            // Reached when clazz is none of the fourteen models; nothing is inserted and no value
            // is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection through the proxies: the first element is inserted alone, then
     * the already advanced iterator is handed to the same proxy's iterator overload for the rest.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created before any proxy call and shared with the proxy in the second
        // step, so the proxy continues from wherever this method left it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache map, sized to the collection, serves both the first-object call and the
        // iterator call below, so entries recorded while inserting the first object stay visible
        // while the rest are inserted.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());

        // Guards the empty case: with no first element there is no class to dispatch on, so the
        // method returns without calling any proxy.
        if (iterator.hasNext()) {
            // The class of the first object decides which proxy inserts the rest of the collection.
            object = iterator.next();
            // Only this first element's class is examined; later elements are not classified here.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(VbRecord.class)) {
                com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insert(realm, (VbRecord) object, cache);
            } else if (clazz.equals(VbHrRecord.class)) {
                com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insert(realm, (VbHrRecord) object, cache);
            } else if (clazz.equals(VbEcgRecord.class)) {
                com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insert(realm, (VbEcgRecord) object, cache);
            } else if (clazz.equals(VbEcgItemResult.class)) {
                com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insert(realm, (VbEcgItemResult) object, cache);
            } else if (clazz.equals(VbEcgAnalysis.class)) {
                com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insert(realm, (VbEcgAnalysis) object, cache);
            } else if (clazz.equals(TopResult.class)) {
                com_jalrelia_db_duoek_bean_TopResultRealmProxy.insert(realm, (TopResult) object, cache);
            } else if (clazz.equals(Record.class)) {
                com_jalrelia_db_duoek_bean_RecordRealmProxy.insert(realm, (Record) object, cache);
            } else if (clazz.equals(PC80Device.class)) {
                com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.insert(realm, (PC80Device) object, cache);
            } else if (clazz.equals(PC80Data.class)) {
                com_jalrelia_db_duoek_bean_PC80DataRealmProxy.insert(realm, (PC80Data) object, cache);
            } else if (clazz.equals(ItemResult.class)) {
                com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insert(realm, (ItemResult) object, cache);
            } else if (clazz.equals(FileRealm.class)) {
                com_jalrelia_db_duoek_bean_FileRealmRealmProxy.insert(realm, (FileRealm) object, cache);
            } else if (clazz.equals(DeviceTime.class)) {
                com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insert(realm, (DeviceTime) object, cache);
            } else if (clazz.equals(DeviceInfo.class)) {
                com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, (DeviceInfo) object, cache);
            } else if (clazz.equals(Analysis.class)) {
                com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insert(realm, (Analysis) object, cache);
            } else {
                // An unknown first class throws before the iterator is touched again, so no later
                // element is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element. Example: for three VbRecord
            // objects the first goes to the single-object insert, this test is true, and the two
            // remaining ones go to the iterator overload; for a one-element collection this test
            // is false and the second chain is skipped.
            if (iterator.hasNext()) {
                // This second chain repeats the class tests in the same order, so for a given
                // clazz it picks the same proxy type as the first chain.
                if (clazz.equals(VbRecord.class)) {
                    com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VbHrRecord.class)) {
                    com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VbEcgRecord.class)) {
                    com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VbEcgItemResult.class)) {
                    com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VbEcgAnalysis.class)) {
                    com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TopResult.class)) {
                    com_jalrelia_db_duoek_bean_TopResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Record.class)) {
                    com_jalrelia_db_duoek_bean_RecordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PC80Device.class)) {
                    com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PC80Data.class)) {
                    com_jalrelia_db_duoek_bean_PC80DataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ItemResult.class)) {
                    com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileRealm.class)) {
                    com_jalrelia_db_duoek_bean_FileRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceTime.class)) {
                    com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceInfo.class)) {
                    com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Analysis.class)) {
                    com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Cannot be reached: a clazz that gets here matched one of the same fourteen
                    // tests in the first chain, which would otherwise have thrown.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update: like insert, but routed to each proxy's insertOrUpdate,
     * whose long result is returned unchanged. The class is resolved the same way, with no
     * checkClass step.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // Example: a managed DeviceInfo resolves to DeviceInfo.class and reaches the thirteenth
        // branch; the returned long is the DeviceInfo proxy's result.
        if (clazz.equals(VbRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insertOrUpdate(realm, (VbRecord) obj, cache);
        } else if (clazz.equals(VbHrRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insertOrUpdate(realm, (VbHrRecord) obj, cache);
        } else if (clazz.equals(VbEcgRecord.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insertOrUpdate(realm, (VbEcgRecord) obj, cache);
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, (VbEcgItemResult) obj, cache);
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, (VbEcgAnalysis) obj, cache);
        } else if (clazz.equals(TopResult.class)) {
            return com_jalrelia_db_duoek_bean_TopResultRealmProxy.insertOrUpdate(realm, (TopResult) obj, cache);
        } else if (clazz.equals(Record.class)) {
            return com_jalrelia_db_duoek_bean_RecordRealmProxy.insertOrUpdate(realm, (Record) obj, cache);
        } else if (clazz.equals(PC80Device.class)) {
            return com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.insertOrUpdate(realm, (PC80Device) obj, cache);
        } else if (clazz.equals(PC80Data.class)) {
            return com_jalrelia_db_duoek_bean_PC80DataRealmProxy.insertOrUpdate(realm, (PC80Data) obj, cache);
        } else if (clazz.equals(ItemResult.class)) {
            return com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, (ItemResult) obj, cache);
        } else if (clazz.equals(FileRealm.class)) {
            return com_jalrelia_db_duoek_bean_FileRealmRealmProxy.insertOrUpdate(realm, (FileRealm) obj, cache);
        } else if (clazz.equals(DeviceTime.class)) {
            return com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insertOrUpdate(realm, (DeviceTime) obj, cache);
        } else if (clazz.equals(DeviceInfo.class)) {
            return com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, (DeviceInfo) obj, cache);
        } else if (clazz.equals(Analysis.class)) {
            return com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insertOrUpdate(realm, (Analysis) obj, cache);
        } else {
            // Thrown before any proxy is called, so nothing is written for an unrecognised class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same shape as the collection insert: the first
     * element is handled alone, then the advanced iterator goes to the same proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Shared across the two proxy calls below, just as in the collection insert.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());

        // For an empty collection this test fails and the method returns having written nothing.
        if (iterator.hasNext()) {
            // The class of the first object decides which proxy handles the rest of the collection.
            object = iterator.next();
            // Later elements are not checked against this class here; every element of a mixed
            // collection reaches the proxy chosen for the first one.
            Class clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            if (clazz.equals(VbRecord.class)) {
                com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insertOrUpdate(realm, (VbRecord) object, cache);
            } else if (clazz.equals(VbHrRecord.class)) {
                com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insertOrUpdate(realm, (VbHrRecord) object, cache);
            } else if (clazz.equals(VbEcgRecord.class)) {
                com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insertOrUpdate(realm, (VbEcgRecord) object, cache);
            } else if (clazz.equals(VbEcgItemResult.class)) {
                com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, (VbEcgItemResult) object, cache);
            } else if (clazz.equals(VbEcgAnalysis.class)) {
                com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, (VbEcgAnalysis) object, cache);
            } else if (clazz.equals(TopResult.class)) {
                com_jalrelia_db_duoek_bean_TopResultRealmProxy.insertOrUpdate(realm, (TopResult) object, cache);
            } else if (clazz.equals(Record.class)) {
                com_jalrelia_db_duoek_bean_RecordRealmProxy.insertOrUpdate(realm, (Record) object, cache);
            } else if (clazz.equals(PC80Device.class)) {
                com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.insertOrUpdate(realm, (PC80Device) object, cache);
            } else if (clazz.equals(PC80Data.class)) {
                com_jalrelia_db_duoek_bean_PC80DataRealmProxy.insertOrUpdate(realm, (PC80Data) object, cache);
            } else if (clazz.equals(ItemResult.class)) {
                com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, (ItemResult) object, cache);
            } else if (clazz.equals(FileRealm.class)) {
                com_jalrelia_db_duoek_bean_FileRealmRealmProxy.insertOrUpdate(realm, (FileRealm) object, cache);
            } else if (clazz.equals(DeviceTime.class)) {
                com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insertOrUpdate(realm, (DeviceTime) object, cache);
            } else if (clazz.equals(DeviceInfo.class)) {
                com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, (DeviceInfo) object, cache);
            } else if (clazz.equals(Analysis.class)) {
                com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insertOrUpdate(realm, (Analysis) object, cache);
            } else {
                // Throws before the iterator moves further, so nothing after an unknown first
                // element is written.
                throw getMissingProxyClassException(clazz);
            }
            // Example: for a two-element list of Record objects the first goes through the
            // single-object overload and the second through the iterator overload of the Record
            // proxy.
            if (iterator.hasNext()) {
                if (clazz.equals(VbRecord.class)) {
                    com_jalrelia_db_duoek_bean_VbRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VbHrRecord.class)) {
                    com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VbEcgRecord.class)) {
                    com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VbEcgItemResult.class)) {
                    com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VbEcgAnalysis.class)) {
                    com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TopResult.class)) {
                    com_jalrelia_db_duoek_bean_TopResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Record.class)) {
                    com_jalrelia_db_duoek_bean_RecordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PC80Device.class)) {
                    com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PC80Data.class)) {
                    com_jalrelia_db_duoek_bean_PC80DataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemResult.class)) {
                    com_jalrelia_db_duoek_bean_ItemResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FileRealm.class)) {
                    com_jalrelia_db_duoek_bean_FileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceTime.class)) {
                    com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceInfo.class)) {
                    com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Analysis.class)) {
                    com_jalrelia_db_duoek_bean_AnalysisRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object, or updates an existing one when update is true, from a JSONObject through
     * the proxy for clazz. A JSONException from the proxy propagates unchanged, and clazz.cast
     * checks that the proxy's result is an instance of the requested class.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
                                                                  JSONObject json, boolean update)
            throws JSONException {
        // Rejects the class before any JSON is read, so a rejected request leaves the json object
        // untouched.
        checkClass(clazz);

        // Dispatch is by exact equality on the requested class rather than on an object, so no
        // superclass lookup is needed here.
        if (clazz.equals(VbRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VbHrRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VbEcgRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TopResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_TopResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Record.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_RecordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PC80Device.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PC80Data.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_PC80DataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileRealm.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_FileRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceTime.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceInfo.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Analysis.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached when clazz equals none of the fourteen models; the json argument is left
            // unread.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject: the proxy reads the object from the
     * Android JsonReader, and this form has no update flag. An IOException raised while reading
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm,
                                                          JsonReader reader)
        throws IOException {
        // The class is checked before the reader is handed on, so when the class is rejected no
        // token has been consumed from the stream.
        checkClass(clazz);

        // Example: FileRealm.class fails ten tests and matches the eleventh, so the FileRealm
        // proxy consumes the reader.
        if (clazz.equals(VbRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VbHrRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VbEcgRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TopResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_TopResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Record.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_RecordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PC80Device.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PC80Data.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_PC80DataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FileRealm.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_FileRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceTime.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceInfo.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Analysis.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object through its proxy, passing 0 as the starting
     * depth with the caller's maxDepth and handing the cache map through. There is no instanceof
     * RealmObjectProxy check here, unlike copyOrUpdate, so an object whose superclass is none of
     * the fourteen models ends in the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(VbRecord.class)) {
            // Example: with maxDepth 2 the copy starts at depth 0 for the VbRecord itself; the 0
            // is fixed here, so callers control only the upper bound.
            return clazz.cast(com_jalrelia_db_duoek_bean_VbRecordRealmProxy.createDetachedCopy((VbRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VbHrRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbHrRecordRealmProxy.createDetachedCopy((VbHrRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VbEcgRecord.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgRecordRealmProxy.createDetachedCopy((VbEcgRecord) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgItemResultRealmProxy.createDetachedCopy((VbEcgItemResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_VbEcgAnalysisRealmProxy.createDetachedCopy((VbEcgAnalysis) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_TopResultRealmProxy.createDetachedCopy((TopResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Record.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_RecordRealmProxy.createDetachedCopy((Record) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PC80Device.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_PC80DeviceRealmProxy.createDetachedCopy((PC80Device) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PC80Data.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_PC80DataRealmProxy.createDetachedCopy((PC80Data) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemResult.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_ItemResultRealmProxy.createDetachedCopy((ItemResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileRealm.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_FileRealmRealmProxy.createDetachedCopy((FileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceTime.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_DeviceTimeRealmProxy.createDetachedCopy((DeviceTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceInfo.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_DeviceInfoRealmProxy.createDetachedCopy((DeviceInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Analysis.class)) {
            return clazz.cast(com_jalrelia_db_duoek_bean_AnalysisRealmProxy.createDetachedCopy((Analysis) realmObject, 0, maxDepth, cache));
        } else {
            // Thrown without reading realmObject any further; the cache map is left as it was.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers whether a model class is embedded: each of the fourteen classes answers false, and
     * any other class throws instead of answering. There is no checkClass step, and because
     * equality is exact, passing a proxy class throws rather than answering false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Example: DeviceTime.class reaches the twelfth test and returns false.
        if (clazz.equals(VbRecord.class)) {
            return false;
        } else if (clazz.equals(VbHrRecord.class)) {
            return false;
        } else if (clazz.equals(VbEcgRecord.class)) {
            return false;
        } else if (clazz.equals(VbEcgItemResult.class)) {
            return false;
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            return false;
        } else if (clazz.equals(TopResult.class)) {
            return false;
        } else if (clazz.equals(Record.class)) {
            return false;
        } else if (clazz.equals(PC80Device.class)) {
            return false;
        } else if (clazz.equals(PC80Data.class)) {
            return false;
        } else if (clazz.equals(ItemResult.class)) {
            return false;
        } else if (clazz.equals(FileRealm.class)) {
            return false;
        } else if (clazz.equals(DeviceTime.class)) {
            return false;
        } else if (clazz.equals(DeviceInfo.class)) {
            return false;
        } else if (clazz.equals(Analysis.class)) {
            return false;
        } else {
            // A class outside the fourteen throws here rather than being reported as not embedded.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws: each of the fourteen classes gets getNotEmbeddedClassException with its
     * fully qualified name, and any other class gets the missing-proxy exception, so this method
     * never completes normally. This agrees with isEmbedded answering false for the same fourteen
     * classes.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedObject is taken to be a proxy, whose superclass is the model class; a null
        // managedObject throws NullPointerException here before any branch is tried.
        Class clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(VbRecord.class)) {
            // The string is the fully qualified name of the model class, matching the import
            // above, so the exception names the exact class.
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.VbRecord");
        } else if (clazz.equals(VbHrRecord.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.VbHrRecord");
        } else if (clazz.equals(VbEcgRecord.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.VbEcgRecord");
        } else if (clazz.equals(VbEcgItemResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.VbEcgItemResult");
        } else if (clazz.equals(VbEcgAnalysis.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.VbEcgAnalysis");
        } else if (clazz.equals(TopResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.TopResult");
        } else if (clazz.equals(Record.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.Record");
        } else if (clazz.equals(PC80Device.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.PC80Device");
        } else if (clazz.equals(PC80Data.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.PC80Data");
        } else if (clazz.equals(ItemResult.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.ItemResult");
        } else if (clazz.equals(FileRealm.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.FileRealm");
        } else if (clazz.equals(DeviceTime.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.DeviceTime");
        } else if (clazz.equals(DeviceInfo.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.DeviceInfo");
        } else if (clazz.equals(Analysis.class)) {
            throw getNotEmbeddedClassException("com.jalrelia.db.duoek.bean.Analysis");
        } else {
            // Reached for a managed object whose superclass is not one of the fourteen models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true to every caller; no model class or state in this mediator changes
     * the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
