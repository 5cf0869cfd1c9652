/*
 * Declares the Realm getter and setter pairs for one item of a result: a String id, an int
 * analysisId and order, int pvcs, qrs, hr and qtc values, an int result and a note.
 */
package io.realm;

public interface com_jalrelia_db_duoek_bean_ItemResultRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * analysisId is a plain int column, not a Realm link. It has the same type as the int id in
     * the Analysis accessors, but nothing here enforces a match.
     */
    public int realmGet$analysisId();
    public void realmSet$analysisId(int value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public int realmGet$pvcs();
    public void realmSet$pvcs(int value);
    public int realmGet$qrs();
    public void realmSet$qrs(int value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public int realmGet$result();
    public void realmSet$result(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$qtc();
    public void realmSet$qtc(int value);
}
