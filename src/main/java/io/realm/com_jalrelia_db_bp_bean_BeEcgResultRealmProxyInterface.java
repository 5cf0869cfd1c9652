/*
 * Declares the getter and setter pairs Realm uses to read and write each persisted field of an ECG
 * result record. The fields cover readings, device details, stored waveform and diagnosis bytes,
 * AI text, and upload, read and delete flags. On a managed object each call reads or writes the
 * database row, and on an unmanaged one it touches the object's own field. Every field has exactly
 * one realmGet$/realmSet$ pair, and each setter writes only its own column, so related values are
 * not kept in step here.
 */
package io.realm;

public interface com_jalrelia_db_bp_bean_BeEcgResultRealmProxyInterface {

    public String realmGet$ecgId();
    public void realmSet$ecgId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public int realmGet$bpConnectMode();
    public void realmSet$bpConnectMode(int value);
    public long realmGet$time();
    public void realmSet$time(long value);
    /**
     * wave and diagnose are raw byte arrays. The int fields such as hr, pvcs, qrs and qtc are
     * primitives, so a value that was never set reads as 0, not null.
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
    public int realmGet$isAnalysis();
    public void realmSet$isAnalysis(int value);
    public String realmGet$aiDiagnosisCode();
    public void realmSet$aiDiagnosisCode(String value);
    public String realmGet$aiDiagnosis();
    public void realmSet$aiDiagnosis(String value);
    public String realmGet$aiSuggestion();
    public void realmSet$aiSuggestion(String value);
    /**
     * isUploading and isUploaded are two independent booleans, and nothing in these accessors
     * stops both being true at once.
     */
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public String realmGet$member();
    public void realmSet$member(String value);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    public boolean realmGet$isDelete();
    public void realmSet$isDelete(boolean value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$memberIcon();
    public void realmSet$memberIcon(String value);
}
