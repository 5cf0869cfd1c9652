/*
 * Declares the Realm getter and setter pairs for a measured result with a long id. The fields hold
 * sys, dia, pr and mean values, a long time beside a separate Date, device and user details, and
 * measurement interval, mode and status codes. They also hold file metadata and upload, edit, read
 * and delete markers. Each field access goes through one of these pairs, so on a managed object it
 * reads or writes the database row directly.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_bp_bean_BpwBpResultRealmProxyInterface {

    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$sys();
    public void realmSet$sys(int value);
    public int realmGet$dia();
    public void realmSet$dia(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    /**
     * time and date are two separate columns. Setting one leaves the other unchanged, so code that
     * needs both must write both.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public int realmGet$measureInterval();
    public void realmSet$measureInterval(int value);
    public int realmGet$measureMode();
    public void realmSet$measureMode(int value);
    public int realmGet$statusCode();
    public void realmSet$statusCode(int value);
    public int realmGet$mean();
    public void realmSet$mean(int value);
    /**
     * Upload progress is held in three places: the isUploaded and isUploading booleans and the
     * uploadState byte further down. These accessors do not link them.
     */
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public int realmGet$fileType();
    public void realmSet$fileType(int value);
    public int realmGet$fileVersion();
    public void realmSet$fileVersion(int value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    /**
     * isNoteUpdate and isNameUpdate are plain booleans stored next to note and name, and writing
     * note or name through these setters does not set them.
     */
    public boolean realmGet$isNoteUpdate();
    public void realmSet$isNoteUpdate(boolean value);
    public boolean realmGet$isNameUpdate();
    public void realmSet$isNameUpdate(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public byte realmGet$uploadState();
    public void realmSet$uploadState(byte value);
    /**
     * remoteId is a String column that is separate from the local long id.
     */
    public String realmGet$remoteId();
    public void realmSet$remoteId(String value);
    public int realmGet$diagnose();
    public void realmSet$diagnose(int value);
}
