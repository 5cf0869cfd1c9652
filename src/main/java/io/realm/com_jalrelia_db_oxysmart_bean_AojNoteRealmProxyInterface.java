/*
 * Declares Realm's get and set accessor pairs for a note's date and text fields.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_oxysmart_bean_AojNoteRealmProxyInterface {
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$note();
    public void realmSet$note(String value);
}
