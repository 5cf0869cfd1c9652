/*
 * Declares the realmGet$/realmSet$ pairs through which Realm reads and writes each field of a
 * stored result record; on a managed object, setters must run inside a write transaction.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_bp_bean_BeBpResultRealmProxyInterface {
    public String realmGet$bpId();
    public void realmSet$bpId(String value);
    public int realmGet$statusCode();
    public void realmSet$statusCode(int value);
    /**
     * sys, dia and mean are ints, so a fractional value must be cast and loses its fraction, e.g.
     * (int) 120.8 is 120.
     */
    public int realmGet$sys();
    public void realmSet$sys(int value);
    public int realmGet$dia();
    public void realmSet$dia(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    /**
     * time is a long while date is a Date, and each has its own setter, so writing one leaves the
     * other unchanged.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public int realmGet$mean();
    public void realmSet$mean(int value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$member();
    public void realmSet$member(String value);
    public int realmGet$diagnose();
    public void realmSet$diagnose(int value);
    public int realmGet$fileVersion();
    public void realmSet$fileVersion(int value);
    /**
     * isDelete, isRead and isUploaded are independent booleans, and fileVersion and fileType below
     * are ints with no range check here.
     */
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
    public int realmGet$fileType();
    public void realmSet$fileType(int value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
