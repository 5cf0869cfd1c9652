/*
 * Declares the Realm getter and setter pairs for an analysis record. It holds single links to
 * Analysis, DeviceInfo and TopResult, a RealmList of ItemResult, an int id, a file name and an int
 * result.
 */
package io.realm;

import com.jalrelia.db.duoek.bean.Analysis;
import com.jalrelia.db.duoek.bean.DeviceInfo;
import com.jalrelia.db.duoek.bean.ItemResult;
import com.jalrelia.db.duoek.bean.TopResult;

public interface com_jalrelia_db_duoek_bean_AnalysisRealmProxyInterface {

    public Analysis realmGet$analysis();
    public void realmSet$analysis(Analysis value);
    public DeviceInfo realmGet$deviceInfo();
    public void realmSet$deviceInfo(DeviceInfo value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public TopResult realmGet$topResult();
    public void realmSet$topResult(TopResult value);
    public int realmGet$result();
    public void realmSet$result(int value);
    /**
     * On a managed object the returned RealmList is live, so adding or removing ItemResult entries
     * must happen inside a write transaction.
     */
    public RealmList<ItemResult> realmGet$resultRealmList();
    public void realmSet$resultRealmList(RealmList<ItemResult> value);
}
