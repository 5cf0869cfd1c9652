/*
 * Declares the Realm getter and setter pairs for a stored file record: owner and device names,
 * file name, int type and version, raw content bytes with a separate fileSize, and delete and
 * downloaded flags.
 */
package io.realm;

public interface com_jalrelia_db_bp_bean_BeFileRealmProxyInterface {

    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$version();
    public void realmSet$version(int value);
    public byte[] realmGet$content();
    public void realmSet$content(byte[] value);
    /**
     * fileSize is its own column, so setting content does not change it.
     */
    public int realmGet$fileSize();
    public void realmSet$fileSize(int value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public boolean realmGet$downloaded();
    public void realmSet$downloaded(boolean value);
}
