/*
 * Declares Realm's get and set accessor pairs for an analysis result tied to a file, a user and a
 * member. It holds heart-rate figures, timing, device details, AI diagnosis text and report links.
 * Every field is a String except isAnalysis, which is an int, so callers convert numbers and times
 * themselves.
 */
package io.realm;

public interface com_jalrelia_db_user_bean_RealmAnalysisResultsRealmProxyInterface {
    /**
     * The id is text, unlike the long ids in the oxysmart records.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$fileId();
    public void realmSet$fileId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$age();
    public void realmSet$age(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * Heart-rate figures are text, so a string comparison puts "9" after "10". Parse them before
     * sorting or averaging.
     */
    public String realmGet$averageHeartRate();
    public void realmSet$averageHeartRate(String value);
    public String realmGet$minHeartRate();
    public void realmSet$minHeartRate(String value);
    public String realmGet$maxHeartRate();
    public void realmSet$maxHeartRate(String value);
    /**
     * Times are stored as strings, and timeZone is kept as a separate field beside measureTime.
     */
    public String realmGet$analysisTime();
    public void realmSet$analysisTime(String value);
    public String realmGet$analysisUrl();
    public void realmSet$analysisUrl(String value);
    public String realmGet$fileUrl();
    public void realmSet$fileUrl(String value);
    public String realmGet$analysisReport();
    public void realmSet$analysisReport(String value);
    public String realmGet$aiDiagnosisCode();
    public void realmSet$aiDiagnosisCode(String value);
    public String realmGet$aiDiagnosis();
    public void realmSet$aiDiagnosis(String value);
    public String realmGet$aiSuggestion();
    public void realmSet$aiSuggestion(String value);
    public String realmGet$diagnosisResult();
    public void realmSet$diagnosisResult(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    /**
     * This is the only int field in the interface.
     */
    public int realmGet$isAnalysis();
    public void realmSet$isAnalysis(int value);
    public String realmGet$heartRate();
    public void realmSet$heartRate(String value);
    public String realmGet$measureTime();
    public void realmSet$measureTime(String value);
    public String realmGet$measureState();
    public void realmSet$measureState(String value);
    public String realmGet$timeZone();
    public void realmSet$timeZone(String value);
    public String realmGet$deviceId();
    public void realmSet$deviceId(String value);
    public String realmGet$deviceSn();
    public void realmSet$deviceSn(String value);
    public String realmGet$deviceName();
    public void realmSet$deviceName(String value);
    /**
     * member is a String here, alongside the separate memberId.
     */
    public String realmGet$member();
    public void realmSet$member(String value);
}
