/*
 * Declares the accessor pairs Realm uses for a record model: each stored field gets a realmGet$
 * and realmSet$ method, which Realm's proxy classes implement to read and write the persisted
 * object.
 */
package io.realm;

import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.VbEcgRecord;
import com.jalrelia.db.duoek.bean.VbHrRecord;

public interface com_jalrelia_db_duoek_bean_VbRecordRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$recordType();
    public void realmSet$recordType(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * deviceInfo, hrRecord and ecgRecord are links to other Realm model objects, not copied
     * fields.
     */
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public VbHrRecord realmGet$hrRecord();
    public void realmSet$hrRecord(VbHrRecord value);
    public VbEcgRecord realmGet$ecgRecord();
    public void realmSet$ecgRecord(VbEcgRecord value);
}
