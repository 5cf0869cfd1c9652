/*
 * Declares the realmGet$/realmSet$ pairs for a stored user record; height is a short (-32768 to
 * 32767), while gender and status are bytes (-128 to 127).
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_bodyfat_bean_BFUserRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public short realmGet$height();
    public void realmSet$height(short value);
    public byte realmGet$gender();
    public void realmSet$gender(byte value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public byte realmGet$status();
    public void realmSet$status(byte value);
}
