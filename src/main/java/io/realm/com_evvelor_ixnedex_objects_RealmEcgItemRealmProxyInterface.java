package io.realm;

/**
 * Realm's accessor contract for the RealmEcgItem model of com.evvelor.ixnedex.objects: one
 * realmGet$/realmSet$ pair per stored field, with the field's name and type.
 */
public interface com_evvelor_ixnedex_objects_RealmEcgItemRealmProxyInterface {
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public int realmGet$ecgResult();
    public void realmSet$ecgResult(int value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public int realmGet$indicator();
    public void realmSet$indicator(int value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public int realmGet$oxi();
    public void realmSet$oxi(int value);
    public int realmGet$oxiResult();
    public void realmSet$oxiResult(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    public int realmGet$user();
    public void realmSet$user(int value);
}
