/*
 * Declares the Realm getter and setter pairs for a stored file: an int id, a file name, raw data
 * bytes and a DeviceInfo link named info.
 */
package io.realm;

import com.jalrelia.db.duoek.bean.DeviceInfo;

public interface com_jalrelia_db_duoek_bean_FileRealmRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
    public DeviceInfo realmGet$info();
    public void realmSet$info(DeviceInfo value);
}
