/*
 * Declares realmGet$/realmSet$ accessors for a stored ECG list entry, implemented by Realm's proxy
 * over the persisted row. It combines identifiers, sync flags, analysis results, member details
 * and raw byte data. Unlike the detail entry, it also carries upload and download state, so one
 * object describes both the measurement and its sync progress.
 */
package io.realm;

public interface com_jalrelia_db_ex_bean_RealmEcgItemRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$ecgId();
    public void realmSet$ecgId(String value);
    /**
     * date is a long rather than a Date, so callers convert times to and from a numeric value
     * themselves.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    /**
     * isUploaded, isUploading, isDownloaded, isDeleted and isRead are independent booleans, and
     * the interface does not stop isUploading and isUploaded from both being true.
     */
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isUploading();
    public void realmSet$isUploading(boolean value);
    public boolean realmGet$isDownloaded();
    public void realmSet$isDownloaded(boolean value);
    public boolean realmGet$isRead();
    public void realmSet$isRead(boolean value);
    /**
     * isAnalysis is an int despite its name, so it can hold more than two states, unlike the
     * boolean flags above.
     */
    public int realmGet$isAnalysis();
    public void realmSet$isAnalysis(int value);
    public int realmGet$ecgResult();
    public void realmSet$ecgResult(int value);
    public String realmGet$analysisUrl();
    public void realmSet$analysisUrl(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    /**
     * user is an int column, separate from the String memberId and member fields below.
     */
    public int realmGet$user();
    public void realmSet$user(int value);
    public int realmGet$indicator();
    public void realmSet$indicator(int value);
    public int realmGet$pr();
    public void realmSet$pr(int value);
    public int realmGet$hr();
    public void realmSet$hr(int value);
    public int realmGet$oxi();
    public void realmSet$oxi(int value);
    public String realmGet$aiDiagnosis();
    public void realmSet$aiDiagnosis(String value);
    public String realmGet$aiDiagnosisCode();
    public void realmSet$aiDiagnosisCode(String value);
    public String realmGet$aiSuggestion();
    public void realmSet$aiSuggestion(String value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    public byte[] realmGet$diagnosisBytes();
    public void realmSet$diagnosisBytes(byte[] value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$member();
    public void realmSet$member(String value);
    public String realmGet$memberIcon();
    public void realmSet$memberIcon(String value);
    public byte[] realmGet$waveDate();
    public void realmSet$waveDate(byte[] value);
    /**
     * waveDateSize is kept apart from waveDate, so both must be set together for the size to match
     * the array.
     */
    public int realmGet$waveDateSize();
    public void realmSet$waveDateSize(int value);
    public byte[] realmGet$file();
    public void realmSet$file(byte[] value);
    public int realmGet$oxiResult();
    public void realmSet$oxiResult(int value);
}
