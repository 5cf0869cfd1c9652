/*
 * Declares realmGet$/realmSet$ accessors for a stored ECG detail entry, implemented by Realm's
 * proxy. It holds several raw byte arrays alongside int measurement settings and text fields.
 */
package io.realm;

public interface com_jalrelia_db_ex_bean_RealmEcgDetailRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public byte[] realmGet$wavedate();
    public void realmSet$wavedate(byte[] value);
    /**
     * wavedateSize is stored apart from the wavedate array, and nothing here ties it to the array
     * length, so writing one without the other leaves them out of step.
     */
    public int realmGet$wavedateSize();
    public void realmSet$wavedateSize(int value);
    public byte[] realmGet$file();
    public void realmSet$file(byte[] value);
    public byte[] realmGet$diagnosisBytes();
    public void realmSet$diagnosisBytes(byte[] value);
    public byte[] realmGet$hrs();
    public void realmSet$hrs(byte[] value);
    /**
     * hrsSize pairs with hrs in the same way.
     */
    public int realmGet$hrsSize();
    public void realmSet$hrsSize(int value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public int realmGet$measureMode();
    public void realmSet$measureMode(int value);
    public int realmGet$filterMode();
    public void realmSet$filterMode(int value);
}
