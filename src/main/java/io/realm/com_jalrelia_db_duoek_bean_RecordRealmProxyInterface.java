/*
 * Declares the Realm getter and setter pairs for a stored recording. It holds an int id, a String
 * fileVersion, int magic, recordingTime, note, status and dataCrc values, raw waveData bytes and a
 * file name. It also holds links to DeviceInfo and Analysis, a RealmList of filtered wave values,
 * and an int result.
 */
package io.realm;

import com.jalrelia.db.duoek.bean.Analysis;
import com.jalrelia.db.duoek.bean.DeviceInfo;

public interface com_jalrelia_db_duoek_bean_RecordRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$fileVersion();
    public void realmSet$fileVersion(String value);
    public int realmGet$magic();
    public void realmSet$magic(int value);
    public int realmGet$recordingTime();
    public void realmSet$recordingTime(int value);
    /**
     * note is an int here, unlike the String note of the other records.
     */
    public int realmGet$note();
    public void realmSet$note(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * dataCrc and magic are only stored, and nothing in these accessors checks them against
     * waveData.
     */
    public int realmGet$dataCrc();
    public void realmSet$dataCrc(int value);
    public byte[] realmGet$waveData();
    public void realmSet$waveData(byte[] value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    /**
     * filterWaveDataList is a RealmList of Double. On a managed object it is live, so changes must
     * run inside a write transaction and reach the database at once.
     */
    public RealmList<Double> realmGet$filterWaveDataList();
    public void realmSet$filterWaveDataList(RealmList<Double> value);
    public Analysis realmGet$analysis();
    public void realmSet$analysis(Analysis value);
    public int realmGet$result();
    public void realmSet$result(int value);
}
