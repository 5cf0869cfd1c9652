/*
 * Declares the Realm getter and setter pairs for a stored clock value: an int year, byte month,
 * date, hour, minute and second, and raw data bytes.
 */
package io.realm;

public interface com_jalrelia_db_duoek_bean_DeviceTimeRealmProxyInterface {

    public int realmGet$year();
    public void realmSet$year(int value);
    /**
     * month through second are signed bytes limited to -128 to 127, and setting them does not
     * update the data column.
     */
    public byte realmGet$month();
    public void realmSet$month(byte value);
    public byte realmGet$date();
    public void realmSet$date(byte value);
    public byte realmGet$hour();
    public void realmSet$hour(byte value);
    public byte realmGet$minute();
    public void realmSet$minute(byte value);
    public byte realmGet$second();
    public void realmSet$second(byte value);
    public byte[] realmGet$data();
    public void realmSet$data(byte[] value);
}
