/*
 * Declares the Realm getter and setter pairs for an ECG record. It shares every field of
 * com_jalrelia_db_bp_bean_BeEcgResultRealmProxyInterface except aiDiagnosisCode. It adds a long
 * id, a Date, deviceType, measureState, an extra bytes array, isNoteUpdate and isNameUpdate flags,
 * an uploadState byte, a remoteId and a remark. As with the other records, each setter writes one
 * column only.
 */
package io.realm;

import java.util.Date;

public interface com_jalrelia_db_bp_bean_BpwEcgResultRealmProxyInterface {

    /**
     * Three identifiers sit side by side: the long id, the String ecgId and the String remoteId.
     * Each is its own column, so setting one never fills in the others.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public int realmGet$bpConnectMode();
    public void realmSet$bpConnectMode(int value);
    /**
     * The long time and the Date date are stored separately, as in
     * com_jalrelia_db_bp_bean_BpwBpResultRealmProxyInterface, and the caller must keep them
     * consistent.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * wave, diagnose and the later bytes field are three independent byte array columns.
     */
    public byte[] realmGet$wave();
    public void realmSet$wave(byte[] value);
    public int realmGet$fileType();
    public void realmSet$fileType(int value);
    public byte[] realmGet$diagnose();
    public void realmSet$diagnose(byte[] value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$pvcs();
    public void realmSet$pvcs(int value);
    public int realmGet$fileVersion();
    public void realmSet$fileVersion(int value);
    public int realmGet$qrs();
    public void realmSet$qrs(int value);
    public int realmGet$qtc();
    public void realmSet$qtc(int value);
    public String realmGet$analysisUrl();
    public void realmSet$analysisUrl(String value);
    public String realmGet$aiSuggestion();
    public void realmSet$aiSuggestion(String value);
    public String realmGet$aiDiagnosis();
    public void realmSet$aiDiagnosis(String value);
    /**
     * isUploading, isUploaded and the uploadState byte are independent columns. A caller moving a
     * record between upload states must write each one it relies on.
     */
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$memberIcon();
    public void realmSet$memberIcon(String value);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
    public int realmGet$deviceType();
    public void realmSet$deviceType(int value);
    public String realmGet$measureState();
    public void realmSet$measureState(String value);
    public String realmGet$ecgId();
    public void realmSet$ecgId(String value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public int realmGet$isAnalysis();
    public void realmSet$isAnalysis(int value);
    public boolean realmGet$isNoteUpdate();
    public void realmSet$isNoteUpdate(boolean value);
    public boolean realmGet$isNameUpdate();
    public void realmSet$isNameUpdate(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public String realmGet$member();
    public void realmSet$member(String value);
    public byte[] realmGet$bytes();
    public void realmSet$bytes(byte[] value);
    public byte realmGet$uploadState();
    public void realmSet$uploadState(byte value);
    public String realmGet$remoteId();
    public void realmSet$remoteId(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
}
