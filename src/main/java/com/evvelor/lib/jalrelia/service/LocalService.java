/*
 * Keeps locally recorded sleep data and device records in step with a cloud account, as a bound
 * Android service driven by EventBus events. A network or upload event passes the sync state
 * checks and then runs one round: it uploads device records not yet sent, then unsent sleep
 * records, then pulls the user's device list and every page of sleep resources, saving any that
 * are not already stored locally. Each stage starts only when the previous stage's per-request
 * counters show that every callback has finished. The current state lives both in uploadStatus and
 * in O2Constant.globalSyncStatus, and the on/off choice is also saved as the "backupSwitch"
 * preference.
 */
package com.evvelor.lib.jalrelia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Base64;

import com.evvelor.baselib.BaseApplication;
import com.evvelor.baselib.utils.LogUtils;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.customerclass.StaticRunable;
import com.evvelor.lib.jalrelia.eventbusevent.FlushUpLoadEvent;
import com.evvelor.lib.jalrelia.eventbusevent.NetWorkEvent;
import com.evvelor.lib.jalrelia.eventbusevent.SyncStatusEvent;
import com.evvelor.lib.jalrelia.eventbusevent.UploadDataEvent;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.evvelor.lib.jalrelia.tools.NetWorkUtils;
import com.evvelor.lib.jalrelia.utils.DbUtils;
import com.evvelor.lib.jalrelia.utils.InternetUtils;
import com.evvelor.lib.jalrelia.utils.JsonUtils;
import com.evvelor.lib.jalrelia.utils.LogTool;
import com.evvelor.lib.jalrelia.utils.MyStringUtils;
import com.evvelor.lib.jalrelia.utils.PreferenceUtils;
import com.evvelor.lib.jalrelia.utils.RegisterReceiverUtils;
import com.evvelor.lib.jalrelia.utils.StatusUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Sync states move from NEED_SYNC to IN_SYNC to SYNC_DONE, or to SYNC_OFF. A new round can start
 * only from NEED_SYNC or SYNC_DONE, so IN_SYNC blocks a second round from overlapping a running
 * one.
 */
public class LocalService extends Service {

    /**
     * Bound clients get this binder and call getService() to reach this instance, for example to
     * read getUploadStatus or call postUploadEvent.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Opened once in onCreate and shared by every upload and download callback, which run on
     * xUtils task and HTTP threads.
     */
    private DbManager db;
    /**
     * Volatile because EventBus background threads and xUtils callback threads write this value,
     * and getUploadStatus may read it from any thread.
     */
    private volatile  int uploadStatus;
    /**
     * The numbering matters: NEED_SYNC is 0, so a freshly created instance starts in that state
     * until onCreate sets it.
     */
    public static final int NEED_SYNC = 0;
    public static final int SYNC_OFF = 1;
    public static final int IN_SYNC = 2;
    public static final int SYNC_DONE = 3;

    /**
     * The database must be opened before EventBus registration, because a queued NetWorkEvent can
     * reach the handlers right after register and start an upload that uses db.
     */
    @Override
    public void onCreate() {
        BaseApplication application = (BaseApplication) getApplication();
        // Looks up the BleApplication instance in the application's map by class name and opens
        // the xUtils database with its DaoConfig.
        db = x.getDb(((BleApplication) BaseApplication.getAppHashMap()
                .get(BleApplication.class.getName())).getDaoConfig());
        EventBus.getDefault().register(this);
        RegisterReceiverUtils.registerConnectionChangeReceiver(this);
        // The starting state comes only from StatusUtils.needSync. It is written straight to the
        // fields and not through setUploadStatus, so the saved "backupSwitch" preference is left
        // unchanged at startup.
        if(StatusUtils.needSync(this)){
            uploadStatus = NEED_SYNC;
            O2Constant.globalSyncStatus = NEED_SYNC;
        }else{
            O2Constant.globalSyncStatus = SYNC_OFF;
            uploadStatus = SYNC_OFF;
        }
    }

    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Unregisters in the reverse order of onCreate, so no events or connectivity broadcasts reach
     * a destroyed service. Requests already in flight still finish on their own threads.
     */
    @Override
    public void onDestroy() {
        LogTool.d("upload -- download service onDestroy");
        RegisterReceiverUtils.unregisterConnectionChangeReceiver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only works for clients in the same process, because it hands back the service object itself.
     */
    public class LocalBinder extends Binder {

        public LocalService getService() {
            return LocalService.this;
        }
    }

    /**
     * The event goes through the same onUpLoadDataEvent path as network events, so every state
     * check still applies.
     */
    public void postUploadEvent(){
        EventBus.getDefault().post(new UploadDataEvent(true));

    }

    /**
     * Runs on an EventBus background thread, so the reposted event and any database work never
     * block the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onNetWorkEvent(NetWorkEvent event){
        if(event.isConnected()){
                // A regained connection only asks for a round. onUpLoadDataEvent still checks the
                // state, the need to sync and the network before doing anything.
                EventBus.getDefault().post(new UploadDataEvent(true));
        }else{
            // When the link drops during a round, the state moves to SYNC_DONE and not back to
            // NEED_SYNC. The next connected event can then start a fresh round, while a user who
            // turned sync off stays off.
            if(getUploadStatus() != SYNC_OFF){
                setUploadStatus(SYNC_DONE);
            }
            // Status 6 tells listeners that the network is gone. It is posted whatever the current
            // state is.
            EventBus.getDefault().post(new SyncStatusEvent(6));
        }

    }

    /**
     * Handles both requests to switch sync on or off (the activate value) and requests to run a
     * round (isUpload). The switch is applied first, so one event can switch sync on and start a
     * round.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUpLoadDataEvent(UploadDataEvent uploadDataEvent){
        LogTool.d("uploadEvent received in service -- uploadStatus -- "+getUploadStatus());
       // Value 2 turns sync off. Value 1 asks to turn it on. Any other value leaves the state as
       // it is.
       switch (uploadDataEvent.getActivateSync()){
           case 2:
               setUploadStatus(SYNC_OFF);
               break;
           case 1:
            // Value 1 does not disturb a round that is running or has finished. It also moves to
            // NEED_SYNC only if needSync agrees, which saves "backupSwitch" as true.
            if(getUploadStatus() != IN_SYNC && getUploadStatus()!= SYNC_DONE && StatusUtils.needSync(this)){
               setUploadStatus(NEED_SYNC);
            }
               break;
       }
        if(uploadDataEvent.isUpload()){
            // Starting is allowed from NEED_SYNC or SYNC_DONE. Setting IN_SYNC before
            // upLoadingData runs means later events fall through here until the round sets the
            // state again.
            if(uploadStatus != SYNC_OFF && uploadStatus != IN_SYNC){
                if(StatusUtils.needSync(this) && NetWorkUtils.isNetWorkAvailable(this)){
                    setUploadStatus(IN_SYNC);
                    upLoadingData(db);
                }
            }
        }
    }
    /**
     * Every state change goes through here so the global copy in O2Constant and this field stay
     * equal. Only SYNC_OFF and NEED_SYNC change the saved switch; IN_SYNC and SYNC_DONE leave it
     * alone.
     */
    private void setUploadStatus(int syncStaus){
        O2Constant.globalSyncStatus = syncStaus;
        uploadStatus = syncStaus;
        switch (syncStaus){
            case SYNC_OFF:
                PreferenceUtils.savePreferences(this, "backupSwitch",false);
                break;
            case NEED_SYNC:
                PreferenceUtils.savePreferences(this, "backupSwitch",true);
                break;
        }
    }

    /**
     * Gives the value that the last setUploadStatus or onCreate wrote, with no locking beyond the
     * volatile field.
     */
    public int getUploadStatus(){
        return uploadStatus;
    }

    /**
     * Starts a round: it gathers pending rows on an xUtils worker thread and passes them to
     * NotLoadDataList.
     */
    private void upLoadingData(final DbManager db) {
        // Nothing is uploaded without a login and network. The status returns to SYNC_DONE in that case.
        if (StatusUtils.isLoggedIn(this) && NetWorkUtils.isNetWorkAvailable(getApplicationContext())) {
            LogTool.d("should upload");
            x.task().run(() -> {
                try {
                    List<SleepData> tempSleepDataList = null;
                    // Unsent sleep records are those with mIsUploaded false and isDeleted either
                    // false or null. A null column is read by a second query, because an equality
                    // test against false does not match null rows.
                    tempSleepDataList = db.selector(SleepData.class).where("mIsUploaded", "=", false).and("isDeleted", "=", false).findAll();

                    // The code treats a null result from the first query as no rows, so the second
                    // query's result becomes the list in that case.
                    if (tempSleepDataList != null) {
                        tempSleepDataList.addAll(db.selector(SleepData.class).where("mIsUploaded", "=", false).and("isDeleted", "=", null).findAll());
                    }else{
                        tempSleepDataList =  db.selector(SleepData.class).where("mIsUploaded", "=", false).and("isDeleted", "=", null).findAll();
                    }
                    // Device records count as unsent when isInfoUpload is null or false.
                    List<O2Device> tempDeviceInfoList = db.selector(O2Device.class).where("isInfoUpload", "=", null)
                            .or("isInfoUpload", "=", false).findAll();
                    LogTool.d("uploading begin");
                    // A DbException in any of these queries ends the round here. The state stays
                    // IN_SYNC and no later stage runs.
                    NotLoadDataList(tempDeviceInfoList,tempSleepDataList);
                } catch (DbException e) {
                    e.printStackTrace();
                    LogTool.d("uploading begin exception");
                }
            });
        } else {
            setUploadStatus(SYNC_DONE);
        }
    }

    /**
     * Chooses the first stage. Devices must be sent before sleep records, so when there are no
     * unsent devices it goes straight to sleep data.
     */
    private void NotLoadDataList(List<O2Device> tempDeviceInfoList,List<SleepData> tempSleepDataList){
        if (tempDeviceInfoList == null || tempDeviceInfoList.size() == 0) {
            LogUtils.e("是否上传：2");
            upLoadingDataList(tempSleepDataList);
        } else {
            LogUtils.e("是否上传：1");
            uploadDeviceData(tempDeviceInfoList,tempSleepDataList);
        }
    }

    /**
     * Fires one request per device. They all share uploadedCount, so the sleep upload starts once,
     * after the last device callback finishes.
     */
    private void uploadDeviceData(List<O2Device> tempDeviceInfoList,List<SleepData> tempSleepDataList){
        x.task().run(() -> {
            // Created once per batch so counts from an earlier round never carry over.
            AtomicInteger uploadedCount = new AtomicInteger(0);
            for (O2Device tempDeviceInfo : tempDeviceInfoList) {
                uploadSingleDeviceInfo(tempDeviceInfo, uploadedCount,tempDeviceInfoList,tempSleepDataList);
            }
        });

    }
    /**
     * Sends one device record. Its onFinished adds to the shared count whether the request
     * succeeded, failed or was cancelled, so a failure does not stall the chain.
     */
    private void uploadSingleDeviceInfo(O2Device o2Device, AtomicInteger uploadedCount,List<O2Device> tempDeviceInfoList,List<SleepData> tempSleepDataList) {
        LogUtils.e("是否上传：3");
        x.task().run(() -> {
            // Tells listeners a transfer is active and sets the global uploading flag before the
            // request goes out.
            EventBus.getDefault().post(new FlushUpLoadEvent(true));
            O2Constant.uploading = 1;
            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/oxiupload/device/create"));

            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            params.addHeader("Accept", "application/json+fhir");
            params.addHeader("Content-Type", "application/json+fhir");
            params.setAsJsonContent(true);
            params.setBodyContent(JsonUtils.makeDeviceData(getApplicationContext(), o2Device));
            params.setConnectTimeout(60000);
            x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(final JSONObject result) {
                    LogTool.d(result.toString());
                    try {
                        // The device is matched by serial number. It is marked as sent first, then
                        // the server's deviceId is stored, so a reply missing deviceId still
                        // leaves isInfoUpload true.
                        db.update(O2Device.class, WhereBuilder.b("mSN", "=", o2Device.getSN()),
                                new KeyValue("isInfoUpload", true));
                        String serverID = result.getString("deviceId");
                        db.update(O2Device.class, WhereBuilder.b("mSN", "=", o2Device.getSN()),
                                new KeyValue("deviceId", serverID));
                    } catch (DbException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogTool.d("upload deviceInfo onError");
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                // Example: with 3 devices, the counts after each finish are 1, 2 and 3. Only the
                // third equals size() == 3, and that one starts upLoadingDataList.
                @Override
                public void onFinished() {
                    LogTool.d(uploadedCount.get() + "-- loaded device info : all -- " + tempDeviceInfoList.size());
                    // incrementAndGet is atomic, so exactly one callback sees the final count even
                    // when callbacks run at the same time.
                    if (uploadedCount.incrementAndGet() == tempDeviceInfoList.size())
                        upLoadingDataList(tempSleepDataList);
                }
            });
        });
    }


    /**
     * Second stage: sends each unsent sleep record, then moves on to downloading. With nothing to
     * send it skips straight to the download stage.
     */
    private void upLoadingDataList(List<SleepData> uploadingDataList) {
        LogUtils.e("是否上传：4：");
        x.task().run(() -> {
            // An empty or null list still leads to downloadFromServer, so a round always reaches
            // the download stage even when there is nothing to upload.
            if (uploadingDataList == null || uploadingDataList.size() == 0) {
                downloadFromServer();
            } else {
                    LogTool.d("upload data size -- " + uploadingDataList.size());
                    // Status 8 carries how many records this round will upload, and the same total
                    // is stored in O2Constant.totalUpload for other readers.
                    EventBus.getDefault().post(new  SyncStatusEvent(8,uploadingDataList.size()));
                    O2Constant.totalUpload =  uploadingDataList.size();
                EventBus.getDefault().post(new FlushUpLoadEvent(true));
                x.task().run(() -> {
                    // Counts finished requests for this batch only. It is read in every onFinished
                    // to report progress and to find the last one.
                    AtomicInteger uploadedDataCount = new AtomicInteger(0);
                    for (SleepData sleepData : uploadingDataList) {//循环上传数据
                        EventBus.getDefault().post(new FlushUpLoadEvent(true));
                        O2Constant.uploading  = 1;
                        LogTool.d(sleepData.getSN());
                        RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/oxiupload/resource/create"));
                        params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                        params.addHeader("Accept", "application/json+fhir");
                        params.addHeader("Content-Type", "application/json+fhir");
                        params.setAsJsonContent(true);
                        params.setBodyContent(JsonUtils.makeSleepData(getApplicationContext(), sleepData));
                        params.setConnectTimeout(60000);
                        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                try {
                                    String resourceId = result.getString("resourceId");
                                    // Matched by the local id. The record is flagged as sent and
                                    // the server's resourceId is stored, so later download passes
                                    // recognise it as already present.
                                    db.update(SleepData.class, WhereBuilder.b("mId", "=", sleepData.getId()), new KeyValue("mIsUploaded", true));
                                    db.update(SleepData.class, WhereBuilder.b("mId", "=", sleepData.getId()), new KeyValue("resourceId", resourceId));
                                } catch (DbException | JSONException e) {
                                    e.printStackTrace();
                                    LogTool.d("DbException in updating mIsUploaded status");
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                ex.printStackTrace();
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                            }

                            // Runs after success, error or cancel alike, so progress always
                            // reaches the list size. Example: with 4 records, status 1 is posted
                            // with 1, 2, 3 and 4, and only the fourth call starts
                            // downloadFromServer.
                            @Override
                            public void onFinished() {
                                uploadedDataCount.getAndIncrement();
                                EventBus.getDefault().post(new  SyncStatusEvent(1,uploadedDataCount.get()));
                                LogTool.d(uploadedDataCount.get() + "-- loaded : all -- " + uploadingDataList.size());
                                // Uses get() after getAndIncrement, so two callbacks finishing
                                // together could both see the final value. The equality test still
                                // matches only when the count equals the size.
                                if (uploadedDataCount.get() == uploadingDataList.size()){
                                    LogTool.d("download from server");
                                    downloadFromServer();
                                }

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Third stage: it starts the device-list download, which is not waited for, and the paged
     * sleep-data download. Both run in parallel.
     */
    private void downloadFromServer() {
        LogUtils.e("是否上传：5");
        // Only the sleep-data chain decides when the round ends. Device downloads still running
        // are not counted toward completion.
        downloadDeviceInfo();
        // These four holders are shared by every page request and item callback of this round: the
        // next page number, how many items to fetch, how many have finished, and whether the last
        // page has been seen.
        AtomicInteger sleepDataPage = new AtomicInteger(1);
        AtomicInteger needLoadCount = new AtomicInteger(0);
        AtomicInteger loadedCount = new AtomicInteger(0);
        AtomicBoolean isLastPage = new AtomicBoolean(false);
        // A single snapshot of local sleep records is taken for the round. Every page compares
        // server ids against it, and records saved during the round are not added.
        List<SleepData> sleepDataList = null;
        try {
            sleepDataList = db.findAll(SleepData.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        downloadSleepData(sleepDataList, sleepDataPage,needLoadCount,loadedCount,isLastPage);
    }

    /**
     * Fetches the user's device ids and downloads each one whose id is not yet stored locally.
     */
    private void downloadDeviceInfo() {
        LogUtils.e("是否上传：6");
        x.task().run(() -> {
            EventBus.getDefault().post(new FlushUpLoadEvent(true));
            O2Constant.uploading = 1;
            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/oxiupload/device/byuser"));
            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
            params.addHeader("Content-Type", "application/json+fhir");
            params.setAsJsonContent(true);
            params.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
            params.setConnectTimeout(60000);
            LogUtils.e("是否上传："+ InternetUtils.patientToString(getApplicationContext()));
            x.http().get(params, new Callback.CommonCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    LogUtils.e("是否上传："+ result.toString());
                    List<O2Device> deviceList = null;
                    // Filled from the deviceId of each local device, so ids the server already
                    // assigned to local records are skipped.
                    Set<String> nameSet = new HashSet<>();
                    try {
                        deviceList = db.findAll(O2Device.class);
                        if (deviceList != null) {
                            for (O2Device device : deviceList) {
                                nameSet.add(device.getDeviceID());
                            }
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    ArrayList<String> deviceIdListDowmload = new ArrayList<>();
                    x.task().run(() ->{
                        LogTool.d("device list of a user -- result from server --"+ result);
                        try {
                        JSONArray jsonArray = result.getJSONArray("deviceList");
                        for ( int i= 0 ;i < jsonArray.length();i++){
                            JSONObject jsonObject =jsonArray.getJSONObject(i);
                            String resourceId  = jsonObject.getString("id");
                            // Only ids missing from the local set are queued. Example: server ids
                            // A, B, C with local A gives downloads for B and C only.
                            if(!nameSet.contains(resourceId)){
                                deviceIdListDowmload.add(resourceId);
                            }
                        }
                            LogUtils.e("是否上传："+ jsonArray.length());
                            LogUtils.e("是否上传："+ deviceIdListDowmload);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // One request per missing device. A JSONException while reading the list
                        // stops the loop that gathers ids, but the ids gathered before it are
                        // still fetched.
                        for (String deviceId : deviceIdListDowmload){
                            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/oxiupload/device/query/") + deviceId);
                            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                            params.addHeader("Content-Type", "application/json+fhir");
                            params.setAsJsonContent(true);
                            params.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
                            params.setConnectTimeout(60000);
                            x.http().get(params, new Callback.CommonCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    LogTool .d("download deviceInfo json -- "+result.toString());
                                    try {
                                        String serverIdForChannel = result.getString("deviceId");
                                        String dayliySN = result.getString("deviceSn");
                                        // The display name is the converted device name plus the
                                        // last four characters of the serial, so "…1234" becomes
                                        // "<name> 1234".
                                        String deviceName = MyStringUtils.transferDeviceName(result.getString("deviceName")) + " " + dayliySN.substring(dayliySN.length() - 4);
                                        LogTool.d("load deviceJson -- " +result.getString("deviceJson"));
                                        O2Device loadedDevice = O2Device.decodeO2DeviceForServer(serverIdForChannel, result.getString("deviceJson"),deviceName);
                                        // The decoder can return null, and that reply is then
                                        // dropped without saving. saveOrUpdate replaces a matching
                                        // stored row.
                                        if (loadedDevice != null) {
                                            db.saveOrUpdate(loadedDevice);
                                        }
                                        LogUtils.e("是否上传：" + String.valueOf(deviceIdListDowmload));
                                    } catch (JSONException   | DbException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    ex.printStackTrace();
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {
                                    cex.printStackTrace();
                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                        }

                    });
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    cex.printStackTrace();
                }

                @Override
                public void onFinished() {
                }
            });
        });
    }

    /**
     * Requests one page of the user's sleep resources. Pages are chained by calling itself again
     * until hasMore is false, while all pages share the same counters and flag.
     */
    private void downloadSleepData(List<SleepData> sleepDataList, AtomicInteger sleepDataPage, AtomicInteger needLoadCount, AtomicInteger loadedCount, AtomicBoolean isLastPage) {
        LogUtils.e("是否上传：7");
        LogUtils.e("是否上传：7" + InternetUtils.patientToString(getApplicationContext()));
        x.task().run(new StaticRunable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FlushUpLoadEvent(true));
                O2Constant.uploading  = 1;
                // The page number is read when the request is built. Because the next page is
                // requested only after this reply arrives, each page number is used once.
                RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/oxiupload/resource/byuser?page=")+sleepDataPage.get());
                params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                params.addHeader("Content-Type", "application/json+fhir");
                params.setAsJsonContent(true);
                params.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
                params.setConnectTimeout(60000);
                LogUtils.e("是否上传：8：" + sleepDataPage.get());
                x.http().get(params, new Callback.CommonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Built from the round's snapshot, so records already stored locally,
                        // including those uploaded earlier this round, are not downloaded again.
                        Set<String> nameSet = new HashSet<>();
                        if(sleepDataList != null){
                            for (SleepData sleepData : sleepDataList) {
                                nameSet.add(sleepData.getResourceID());
                            }
                        }
                        ArrayList<String> resourceIdListDowmload = new ArrayList<>();
                        x.task().run(() ->{
                            LogTool.d("sleepData list of a user -- result from server --"+ result);
                            try {
                                // The overall total is reported only once, from the first page, as
                                // status 7 for progress displays.
                                if(sleepDataPage.get() == 1) {
                                    int NeedLoadNumber =  result.getInt("total");//设置需要下载的个数
                                    EventBus.getDefault().post(new SyncStatusEvent(7,NeedLoadNumber));
                                }
                                JSONArray jsonArray = result.getJSONArray("resouceList");
                                for ( int i= 0 ;i < jsonArray.length();i++){
                                    JSONObject jsonObject =jsonArray.getJSONObject(i);
                                    String resourceId  = jsonObject.getString("resourceId");
                                    if(!nameSet.contains(resourceId)){
                                        resourceIdListDowmload.add(resourceId);
                                    }
                                }
                                // The count of items to fetch grows by each page's new ids before
                                // that page's downloads start. The finishing test can then compare
                                // against it.
                                needLoadCount.addAndGet(resourceIdListDowmload.size());
                                // The next page is requested before this page's items are fetched,
                                // so pages and item downloads overlap.
                                if(result.getBoolean("hasMore")){
                                    sleepDataPage.getAndIncrement();
                                    LogTool.d("sleepDataPage--"+sleepDataPage.get());
                                    downloadSleepData(sleepDataList,sleepDataPage, needLoadCount,loadedCount, isLastPage);
                                }else{
                                    // Set only when a page reports no more pages. Until then no
                                    // callback can end the round, even if every item counted so
                                    // far has finished.
                                    isLastPage.set(true);
                                }
                                // Example: page 1 adds 3 and page 2 adds 2, giving a need of 5. If
                                // page 1's three items finish before page 2 arrives, loaded is 3
                                // but isLastPage is still false, so completion waits for the fifth
                                // item.
                                downloadSinglePageList(resourceIdListDowmload,isLastPage,needLoadCount,loadedCount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This check covers a last page with nothing left to fetch. In that
                            // case no item callback runs, so it is the only place where the round
                            // can end.
                            if(isLastPage.get()){
                                // needLoadCount 0 ends the round right away. Otherwise it ends
                                // here only if every item download finished before this page was
                                // processed.
                                if(needLoadCount.get() == 0 ||(needLoadCount.get()!=0 && loadedCount.get() == needLoadCount.get()))
                                   checkSyncDone();
                            }
                        });
                    }

                    // Ends the round. If DbUtils reports no unsynced devices and no unsynced sleep
                    // data, the round records its time and status 4. Otherwise it asks for another
                    // round when the network is up.
                    private void checkSyncDone() {
                        setUploadStatus(SYNC_DONE);
                        LogTool.d(" -- unsync device info "+ (DbUtils.getUnSyncDeviceInfo(db) == null? 0:DbUtils.getUnSyncDeviceInfo(db).size()));
                        if(DbUtils.getUnSyncSleepData(db) != null){
                            LogTool.d("-- unsync sleepData -- "+ DbUtils.getUnSyncSleepData(db).size());
                        }
                        // Both lists must be null for the round to count as complete. Either one
                        // being non-null leads to a further upload attempt.
                        if( DbUtils.getUnSyncDeviceInfo(db) == null && DbUtils.getUnSyncSleepData(db) == null){
                            LogTool.d("download finished. 下载完成");
                            PreferenceUtils.savePreferences(LocalService.this, "syncUpdatedTime", System.currentTimeMillis());
                            EventBus.getDefault().post(new SyncStatusEvent(4));
                            // When the saved switch is off, an UploadDataEvent with upload false
                            // and the value 2 is posted. When that value reaches onUpLoadDataEvent
                            // it sets SYNC_OFF.
                            if(!PreferenceUtils.readBoolPreferences(LocalService.this, "backupSwitch"))
                                EventBus.getDefault().post(new UploadDataEvent(false,2));
                        }else {
                            // The state is already SYNC_DONE here, so this event passes the start
                            // check in onUpLoadDataEvent and runs another round if needSync still
                            // holds.
                            if(NetWorkUtils.isNetWorkAvailable(LocalService.this)){
                                EventBus.getDefault().post(new UploadDataEvent(true));
                            }
                        }
                    }

                    // Fetches each new resource id on this page. Every finish adds to the shared
                    // loadedCount so the last one across all pages can end the round.
                    private void downloadSinglePageList(ArrayList<String> resourceIdListDowmload,AtomicBoolean isLastPage,AtomicInteger needLoadCount, AtomicInteger loadedCount) {
                        for (String resourceId : resourceIdListDowmload){
                            RequestParams params = new RequestParams(O2Constant.cloudUrl("https://cloud.example/oxiupload/resource/query/") + resourceId);
                            params.addHeader("Authorization", InternetUtils.makeAuthorization(getApplicationContext()));
                            params.addHeader("Content-Type", "application/json+fhir");
                            params.setAsJsonContent(true);
                            params.setBodyContent(InternetUtils.patientToString(getApplicationContext()));
                            params.setConnectTimeout(60000);
                            x.http().get(params, new Callback.CommonCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    LogTool .d("download sleepDataInfo json -- "+result.toString());
                                    try {
                                        String resourceId = result.getString("resourceId");
                                        String SN = result.getJSONObject("device").getString("sn");
                                        result.getJSONObject("resourceDetail").getString("recordDate");
                                        SleepData sleepData = SleepData.decodeSleepDataForServer(resourceId, SN,
                                                Base64.decode(result.getString("resourceData"), Base64.NO_WRAP));
                                        String loadfilename = sleepData.getFileName();
                                        // An existing row with the same serial and file name is
                                        // treated as the same recording, which avoids inserting a
                                        // duplicate.
                                        SleepData sleepDataFindSn = db.selector(SleepData.class).where("mSN","=",SN).and("mFileName","=",loadfilename).findFirst();
                                        // For a match, only the server resourceId is attached to
                                        // the local row. A new recording is saved and reported
                                        // with status 9.
                                        if (sleepDataFindSn != null) {
                                            db.update(SleepData.class,WhereBuilder.b("mSN", "=", SN).and("mFileName","=",loadfilename),
                                                    new KeyValue("resourceId",resourceId));
                                        } else {
                                            db.saveOrUpdate(sleepData);
                                            EventBus.getDefault().post(new SyncStatusEvent(9));
                                        }
                                        LogUtils.e("保存的SN号："+SN);
                                    } catch (JSONException | DbException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    ex.printStackTrace();
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {
                                    cex.printStackTrace();
                                }

                                // Counts success, error and cancel alike, so a failed item still
                                // lets the round finish. Status 5 reports the running count.
                                @Override
                                public void onFinished() {
                                    loadedCount.incrementAndGet();
                                    EventBus.getDefault().post(new  SyncStatusEvent(5,loadedCount.get()));
                                    LogTool.d(needLoadCount.get()+" -- needLoadCount -- loadedCount -- "+loadedCount.get());

                                    // The non-zero test leaves the nothing-to-fetch case to the
                                    // page handler. The check needs isLastPage so a round cannot
                                    // end before every page's items have been counted.
                                    if(isLastPage.get() && needLoadCount.get() != 0 && loadedCount.get() == needLoadCount.get())
                                       checkSyncDone();

                                }
                            });
                        }
                    }

                    // A failed page request marks the round as SYNC_DONE and stops fetching pages.
                    // A later UploadDataEvent can then start a new round.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ex.printStackTrace();
                        setUploadStatus(SYNC_DONE);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        cex.printStackTrace();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });

    }
}
