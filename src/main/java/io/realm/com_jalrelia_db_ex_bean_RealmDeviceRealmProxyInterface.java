/*
 * Declares realmGet$/realmSet$ accessors for stored device details, implemented by Realm's proxy
 * over the persisted row. Every column is a plain String or int, with no links to other objects.
 */
package io.realm;

public interface com_jalrelia_db_ex_bean_RealmDeviceRealmProxyInterface {
    public String realmGet$model();
    public void realmSet$model(String value);
    /**
     * mode is a separate column from model, so each has its own accessor pair.
     */
    public String realmGet$mode();
    public void realmSet$mode(String value);
    public String realmGet$sn();
    public void realmSet$sn(String value);
    public String realmGet$hardwareVer();
    public void realmSet$hardwareVer(String value);
    /**
     * softwareVer and languageVer are ints while the other version fields are Strings, so
     * comparing versions needs different handling for each kind.
     */
    public int realmGet$softwareVer();
    public void realmSet$softwareVer(int value);
    public String realmGet$spcpVer();
    public void realmSet$spcpVer(String value);
    public String realmGet$fileVer();
    public void realmSet$fileVer(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    public String realmGet$branchCode();
    public void realmSet$branchCode(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$curLanguage();
    public void realmSet$curLanguage(String value);
    public int realmGet$languageVer();
    public void realmSet$languageVer(int value);
}
