/*
 * Declares Realm's get and set accessor pairs for a temperature record: a long id, several byte
 * codes, float celDegree, fahDegree and temp readings, a date, a note, and a link to an AojUser
 * object.
 */
package io.realm;

import com.jalrelia.db.oxysmart.bean.AojUser;

import java.util.Date;

public interface com_jalrelia_db_oxysmart_bean_AojTempRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public byte realmGet$mode();
    public void realmSet$mode(byte value);
    public float realmGet$celDegree();
    public void realmSet$celDegree(float value);
    public float realmGet$fahDegree();
    public void realmSet$fahDegree(float value);
    /**
     * Holds a reference to another Realm object rather than a plain value.
     */
    public AojUser realmGet$user();
    public void realmSet$user(AojUser value);
    public byte realmGet$status();
    public void realmSet$status(byte value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * Java bytes range from -128 to 127, so larger codes wrap.
     */
    public byte realmGet$temp1();
    public void realmSet$temp1(byte value);
    public byte realmGet$temp0();
    public void realmSet$temp0(byte value);
    public float realmGet$temp();
    public void realmSet$temp(float value);
    public String realmGet$note();
    public void realmSet$note(String value);
}
