/*
 * Process-wide access point for writing the recording in progress to the shared Realm database.
 * createRecord starts a recording and stores its id in Constant.curVbRecordingId. Each later
 * updateRecordData call looks the record up by that id and appends data to it. Both writes run as
 * asynchronous Realm transactions on a background realm.
 */
package com.evvelor.lib.vbeat.model;

import android.content.Context;

import com.evvelor.lib.db.DuoEkRealmMigration;
import com.evvelor.lib.duoek.model.DeviceInfo;
import com.evvelor.lib.duoek.model.DuoEKLibraryModule;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.DateConvert;
import com.evvelor.lib.duoek.utils.SharedPrefHelper;
import com.evvelor.v2.utils.Logger;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Date;

import org.apache.commons.lang3.ArrayUtils;

public class VbEcgRecordDao {
    /**
     * Created once with double-checked locking; volatile makes the fully built instance visible to
     * other threads.
     */
    private static volatile VbEcgRecordDao instance;
    protected SharedPrefHelper sharedPrefHelper;
    protected Realm realm;

    public static VbEcgRecordDao newInstance(Context ctx) {
        if (instance == null) {
            synchronized (VbEcgRecordDao.class) {
                if (instance == null) {
                    instance = new VbEcgRecordDao(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Only the application context is passed on, so no activity is held. The Realm is opened once
     * here, and Realm instances are confined to the thread that opened them, so later calls should
     * come from that thread.
     */
    private VbEcgRecordDao(Context ctx) {
        this.sharedPrefHelper = SharedPrefHelper.newInstance(ctx.getApplicationContext());
        realm = Realm.getInstance(new RealmConfiguration.Builder()
                .name("duoek.realm")
                .schemaVersion(4)
                .migration(new DuoEkRealmMigration())
                .modules(new DuoEKLibraryModule())
                .allowWritesOnUiThread(true)
                .build());
    }

    public void createRecord() {
        // The device comes from the id saved under currentDeviceId and may be null when no device
        // matches.
        realm.executeTransactionAsync(bgRealm -> {
            DeviceInfo deviceInfo = bgRealm.where(DeviceInfo.class)
                    .equalTo("id", sharedPrefHelper.readIntValue("currentDeviceId")).findFirst();

            Number num = bgRealm.where(VbEcgRecord.class).max("id");
            long mId;
            if (num == null) {
                mId = 1;
            } else {
                mId = num.longValue() + 1;
            }
            // New ids are the current maximum plus one, or 1 for an empty table; the same rule is
            // used for the VbRecord below.
            VbEcgRecord vbEcgRecord = bgRealm.createObject(VbEcgRecord.class, mId);
            vbEcgRecord.setDeviceInfo(deviceInfo);
            vbEcgRecord.setStatus(2);
            vbEcgRecord.setStartTime(new Date());

            // The id is published from inside the transaction, before it commits; the null check
            // in updateRecordData drops any chunk that arrives before the record is visible.
            Constant.curVbRecordingId = vbEcgRecord.getId();

            num = bgRealm.where(VbRecord.class).max("id");
            if (num == null) {
                mId = 1;
            } else {
                mId = num.longValue() + 1;
            }
            // The linked VbRecord is named after the start time and, like the recording, starts
            // with status 2; the two are linked to each other.
            VbRecord vbRecord = bgRealm.createObject(VbRecord.class, mId);
            vbRecord.setFileName(DateConvert.getDateTime(vbEcgRecord.getStartTime(), "yyyyMMddHHmmss"));
            vbRecord.setDeviceInfo(deviceInfo);
            vbRecord.setEcgRecord(vbEcgRecord);
            vbRecord.setRecordType(1);
            vbRecord.setStatus(2);
            vbEcgRecord.setVbRecord(vbRecord);
        });
    }

    /**
     * Returns at once while curVbRecordingId is -1. The arrays are read later on a background
     * thread, so the caller should not change waveData after passing it. Each call appends one
     * heart-rate byte and one wave chunk.
     */
    public void updateRecordData(byte hrData, byte[] waveData) {
        if (Constant.curVbRecordingId == -1)
            return;

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                VbEcgRecord vbEcgRecord = bgRealm.where(VbEcgRecord.class)
                        .equalTo("id", Constant.curVbRecordingId).findFirst();
                if (vbEcgRecord != null) {
                    vbEcgRecord.setHrData(ArrayUtils.addAll(vbEcgRecord.getHrData(), hrData));
                    vbEcgRecord.setWaveData(ArrayUtils.addAll(vbEcgRecord.getWaveData(), waveData));
                    // Recomputes the length from the grown wave data before the status check below
                    // uses it.
                    vbEcgRecord.setRecordingTimeLength();

                    VbRecord vbRecord = bgRealm.where(VbRecord.class)
                            .equalTo("id", vbEcgRecord.getVbRecord().getId()).findFirst();
                    if (vbRecord != null) {
                        int l = vbEcgRecord.getRecordingTimeLength();
                        Constant.vbRecordingTime = l;
                        Logger.d(VbEcgRecordDao.class, "updateRecordData getRecordLength() == " + l);
                        // Status switches from 2 to 0 once the length passes 29 seconds: 7500 wave
                        // bytes give 30 seconds and status 0.
                        if (l > 29) {
                            vbRecord.setStatus(0);
                        } else {
                            vbRecord.setStatus(2);
                        }
                    }
                    bgRealm.insertOrUpdate(vbEcgRecord);
                }
            }
        }, () -> {
            Logger.d(VbEcgRecordDao.class, "updateRecordData success");
        }, (error) -> {
            Logger.e(VbEcgRecordDao.class, "updateRecordData error");
            new Exception(error).printStackTrace();
        });
    }
}
