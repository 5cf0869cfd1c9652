/*
 * Declares Realm's get and set accessor pairs for a user or member entry. Ids, name, avatar, birth
 * date, gender and body figures are Strings, several flags are ints, and the isCurMember,
 * isMainUser, isUploading, isDelete, fitbit and googleFit markers are booleans.
 */
package io.realm;

public interface com_jalrelia_db_user_bean_RealmUserListDtoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$dateBirth();
    public void realmSet$dateBirth(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * These flags are ints, while the markers further down are booleans, so keep each accessor's
     * own type when reading it.
     */
    public int realmGet$babyFlag();
    public void realmSet$babyFlag(int value);
    public int realmGet$aiDefault();
    public void realmSet$aiDefault(int value);
    /**
     * Height, weight and targetWeight are text, so any arithmetic needs parsing first.
     */
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$weight();
    public void realmSet$weight(String value);
    public int realmGet$sportFlag();
    public void realmSet$sportFlag(int value);
    /**
     * isHostUser is an int, unlike the boolean isMainUser below.
     */
    public int realmGet$isHostUser();
    public void realmSet$isHostUser(int value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public boolean realmGet$isCurMember();
    public void realmSet$isCurMember(boolean value);
    public String realmGet$targetWeight();
    public void realmSet$targetWeight(String value);
    public boolean realmGet$isMainUser();
    public void realmSet$isMainUser(boolean value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public boolean realmGet$fitbit();
    public void realmSet$fitbit(boolean value);
    public boolean realmGet$googleFit();
    public void realmSet$googleFit(boolean value);
    public String realmGet$locationBase64Path();
    public void realmSet$locationBase64Path(String value);
}
