/*
 * Serializes device details, stored measurement records, order ids and usage statistics into JSON
 * strings for upload. makeDeviceData and makeSleepData fill org.json objects from an O2Device or a
 * SleepData record. makeSleepModeData and makeFitnessModeData splice a FHIR-style Observation
 * together by string concatenation from the record, stored preferences and, for fitness mode, the
 * globally held current device. Every builder logs the finished text before returning it; where
 * org.json is used, a JSONException is printed and the partially filled object is still returned.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.evvelor.baselib.BaseApplication;
import com.evvelor.lib.jalrelia.application.BleApplication;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.mesurement.O2Device;
import com.evvelor.lib.jalrelia.mesurement.O2Item;
import com.evvelor.lib.jalrelia.mesurement.SleepData;
import com.xtremeprog.sdk.ble.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Stateless holder of static builders, so no instance is ever needed.
 */
public class JsonUtils {

    /**
     * Copies seven device properties into a flat object, with SPCPVer turned into text so it
     * travels as a string rather than a number. A null property makes org.json drop that key,
     * because put with a null value removes the mapping instead of writing null.
     */
    public static String makeDeviceData(Context context, O2Device o2Device) {
        String deviceName = MyStringUtils.btNameToNetDeviceName(o2Device.getDeviceName());
        String deviceSn = o2Device.getSN();
        String branchCode = o2Device.getBranchCode();
        String fileVersion = String.valueOf(o2Device.getSPCPVer());
        String btlVersion = o2Device.getBootloaderVer();
        String appVersion = o2Device.getSoftwareVer();
        // The result of toDeviceJson is stored as a string value, so it arrives escaped inside
        // this object rather than as a nested object.
        String deviceJson = o2Device.toDeviceJson();

        JSONObject deviceInfoData = new JSONObject();

        try {
            deviceInfoData.put("deviceName", deviceName);
            deviceInfoData.put("deviceSn", deviceSn);
            deviceInfoData.put("branchCode", branchCode);
            deviceInfoData.put("fileVersion", fileVersion);
            deviceInfoData.put("btlVersion", btlVersion);
            deviceInfoData.put("appVersion", appVersion);
            deviceInfoData.put("deviceJson", deviceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("single deviceInfoData upload json getStringToInt" + deviceInfoData.toString());

        return deviceInfoData.toString();
    }

    /**
     * Builds the upload record for one stored sleep file. Type and version sit at the top level,
     * date and duration under resourceDetail, and the owning device's name and serial under
     * device, followed by the data buffer as Base64 and the user's note.
     */
    public static String makeSleepData(Context context, SleepData sleepData) {
        // Device mode 0 is labelled sleep, and every other mode value is labelled monitor.
        String resourceType = sleepData.getDeviceMode() == 0 ? "sleep" : "monitor";
        String resourceVersion = String.valueOf(sleepData.getFileVer());
        // The start time is handed to Date as epoch milliseconds before formatting.
        String recordDate = MyStringUtils.makeRecordDateString(new Date(sleepData.getStartTime()));
        String recordDuration = String.valueOf(sleepData.getRecordingTime());
        BaseApplication application = (BaseApplication) context;
        // The BleApplication is looked up in the static application map by its fully qualified
        // class name. Its DaoConfig opens the database that holds the device records, so a missing
        // entry ends in a NullPointerException on getDaoConfig.
        BleApplication bleApp = (BleApplication) BaseApplication.getAppHashMap()
                .get("com.evvelor.lib.jalrelia.application.BleApplication");
        DbManager mDbManager = x.getDb(bleApp.getDaoConfig());
        String deviceSn = null;
        String deviceName = null;
        try {
            // Name and serial stay null when no device is linked to this record or the field is
            // empty. The later put calls then leave name or sn out of the device object.
            if (sleepData.getO2Device(mDbManager) == null) {
                deviceSn = null;
                deviceName = null;
            } else {
                if (!TextUtils.isEmpty(sleepData.getO2Device(mDbManager).getDeviceName()))
                    deviceName = MyStringUtils.btNameToNetDeviceName(sleepData.getO2Device(mDbManager).getDeviceName());
                if (!TextUtils.isEmpty(sleepData.getO2Device(mDbManager).getSN()))
                    deviceSn = sleepData.getO2Device(mDbManager).getSN();
            }
        } catch (DbException e) {
            // A database error is only logged, and the record is still built without device
            // details.
            e.printStackTrace();
            LogTool.d("db exception in getting device name from a sleep data record");
        }
        byte[] tempData = sleepData.getDataBuf();
        // Only file version 3 buffers go through SleepDataUtil.getOriginalDataBuf before encoding;
        // every other version is sent exactly as stored.
        if (sleepData.getFileVer() == 3) {
            tempData = SleepDataUtil.getOriginalDataBuf(tempData);
        }
        // NO_WRAP keeps the Base64 text on one line with no embedded newlines.
        String resourceData = Base64.encodeToString(tempData, Base64.NO_WRAP);
        String note = sleepData.getNote();

        JSONObject sleepDataJson = new JSONObject();
        JSONObject resourceDetail = new JSONObject();
        JSONObject deviceInfo = new JSONObject();

        try {
            resourceDetail.put("recordDate", recordDate);
            resourceDetail.put("recordDuration", recordDuration);

            deviceInfo.put("name", deviceName);
            deviceInfo.put("sn", deviceSn);

            sleepDataJson.put("resourceType", resourceType);
            sleepDataJson.put("resourceVersion", resourceVersion);
            sleepDataJson.put("resourceDetail", resourceDetail);
            sleepDataJson.put("device", deviceInfo);
            sleepDataJson.put("resourceData", resourceData);
            // A null note leaves resourceNote out, in the same way as the device fields.
            sleepDataJson.put("resourceNote", note);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("single sleepData upload json getStringToInt" + sleepDataJson.toString());

        return sleepDataJson.toString();
    }

    /**
     * Produces a sleep-mode Observation. Identity and subject come from the name, medicalId and
     * patientId preferences, and each summary value is formatted into text. Everything is then
     * spliced into one hand-written JSON string with seven measurement components plus a waveform
     * string. Values are inserted as raw text with no escaping applied.
     */
    public static String makeSleepModeData(Context context, SleepData sleepData) {
        String resourceName = PreferenceUtils.readStrPreferences(context, "name");
        String resourceMedId = PreferenceUtils.readStrPreferences(context, "medicalId");
        String resourcePatId = PreferenceUtils.readStrPreferences(context, "patientId");
        // The identifier joins serial, medical id and formatted start time with no separator, so
        // serial A1, medical id M7 and start text T give A1M7T.
        String resourceId = sleepData.getSN() + resourceMedId + MyStringUtils.makeStartTimeString(sleepData.getStartTime());
        String effectiveDateTime = MyStringUtils.makeTimeString(sleepData.getStartTime());
        // Each summary value starts empty and is replaced below by either formatted text or the
        // placeholder --.
        String average = "";
        String drops = "";
        String lowest = "";
        String sleepTime = "";
        String signal = "";
        String hr = "";
        String score = "";

        //waveform data
        String waveformData = MyStringUtils.byte2hex(sleepData.getO2DataBuf());

        //average
        if (sleepData.getAverageSPO2() == -1) {
            // The placeholder carries its own quotes, so the unquoted value slot in the template
            // still receives a JSON string. A real reading goes in bare as a number.
            average = "\"--\"";
        } else {
            average = "" + sleepData.getAverageSPO2();
        }

        //lowest
        if (sleepData.getLowestSPO2() == -1) {
            lowest = "\"--\"";
        } else {
            lowest = "" + sleepData.getLowestSPO2();
        }

        //drops
        if (sleepData.getM4PercentODI() == -1) {
            // When the ODI value equals -1, the text ≥255 is used instead of a count.
            drops = "≥255";
        } else {
            drops = "" + sleepData.getM4PercentODI();
        }

        //time below 90% SpO2
        if (sleepData.getLowSPO2Time() == 0xFF) {
            // A LowSPO2Time of 0xFF becomes --, and any other value gets an s suffix, so 42
            // becomes 42s. The template wraps either result in quotes.
            sleepTime = "--";
        } else {
            sleepTime = "" + sleepData.getLowSPO2Time() + "s";
        }

        List<O2Item> hrList = sleepData.getO2List();

        List<O2Item> validHrList = new ArrayList<>();

        // Heart rate entries equal to 65535 are left out of both the sum and the count. For
        // example, HR values 70, 65535 and 74 give ip 144 over 2 entries.
        int ip = 0;
        for (O2Item o2Item : hrList) {
            if (o2Item.getHR() != 65535) {
                validHrList.add(o2Item);
                ip += o2Item.getHR();
            }
        }

        //average hr
        if (validHrList.size() != 0) {
            // Integer division truncates: 144 / 2 gives 72, while 143 / 2 gives 71. With no usable
            // entries, the quoted -- placeholder is used instead.
            hr = "" + ip / validHrList.size();
        } else {
            hr = "\"--\"";
        }

        //sleep time
        if (sleepData.getRecordingTime() == 0xFFFF) {
            // A recording time of 0xFFFF becomes --; otherwise MyStringUtils.secondToMinute
            // formats the seconds.
            signal = "--";
        } else {
            signal = MyStringUtils.secondToMinute(sleepData.getRecordingTime());
        }

        //score
        float o2Score = (float) (sleepData.getSleepDataItem().getO2Score() * 0.1);
        if (sleepData.getSleepDataItem().getO2Score() != -1) {
            score = "" + o2Score;
        } else {
            score = "--";
        }


        // Array order is average SpO2, lowest SpO2, 4% drops, time below 90%, average HR, sleep
        // time, O2 score, then the waveform hex as valueString. Average, lowest, drops and HR are
        // inserted unquoted, while sleepTime, signal and score are always wrapped in quotes by the
        // template.
        String postSleepModelData = "" +
                "{" +
                "\"resourceType\":\"Observation\"" + "," +
                "\"id\":\"sleep\"" + "," +
                "\"identifier\":" +
                "{" +
                "\"system\":" + "\"" + "https://cloud.health-vendor.example/fhir" + "\"" + "," +
                "\"value\":" + "\"" + resourceId + "\"" +
                "}" + "," +
                "\"category\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"http://hl7.org/fhir/observation-category\"" + "," +
                "\"code\":\"procedure\"" + "," +
                "\"display\":\"Procedure\"" +
                "}" +
                "}" + "," +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501\"" + "," +
                "\"display\":\"Sleep\"" +
                "}" +
                "}" + "," +
                "\"effectiveDateTime\": " + "\"" + effectiveDateTime + "\"" + "," +
                "\"subject\":" +
                "{" +
                "\"reference\":" + "\"" + resourcePatId + "\"" + "," +
                "\"display\":" + "\"" + resourceName + "\"" +
                "}" + "," +
                "\"device\":" +
                "{" +
                "\"sn\": " + "\"" + sleepData.getSN() + "\"" + "," +
                "\"display\":\"Check O2\"" +
                "}" + "," +
                "\"component\":[" +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-1\"" + "," +
                "\"display\":\"Average SpO2\"" +
                "}" +
                "}" + "," +
                "\"valueQuantity\":" +
                "{" +
                "\"value\":" + average + "," +
                "\"unit\":\"%\"" + "," +
                "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + "%" + "\"" +
                "}" +
                "}," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-2\"" + "," +
                "\"display\":\"Lowest SpO2\"" +
                "}" +
                "}" + "," +
                "\"valueQuantity\":" +
                "{" +
                "\"value\":" + lowest + "," +
                "\"unit\":\"%\"" + "," +
                "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + "%" + "\"" +
                "}" +
                "}," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\": \"160501-9\"" + "," +
                "\"display\":\"4% Drops\"" +
                "}" +
                "}" + "," +
                "\"valueQuantity\": " +
                "{" +
                "\"value\":" + drops + "," +
                "\"unit\":\" \"" + "," +
                "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + " " + "\"" +
                "}" +
                "}," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-4\"" + "," +
                "\"display\":\"<90% Duration\"" +
                "}" +
                "}" + "," +
                "\"valueQuantity\": " +
                "{" +
                "\"value\":\"" + sleepTime + "\"" + "," +
                "\"unit\":\" \"" + "," +
                "\"system\": " + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + " " + "\"" +
                "}" +
                "}," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-5\"" + "," +
                "\"display\":\"Average HR\"" +
                "}" +
                "}," +
                "\"valueQuantity\":" +
                "{" +
                "\"value\":" + hr + "," +
                "\"unit\":\"/min\"" + "," +
                "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + "/min" + "\"" +
                "}" +
                "}," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-6\"" + "," +
                "\"display\":\"Sleep Time\"" +
                "}" +
                "}," +
                "\"valueQuantity\":" +
                "{" +
                "\"value\":\"" + signal + "\"" + "," +
                "\"unit\":\" \"" + "," +
                "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + " " + "\"" +
                "}" +
                "}" + "," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-7\"" + "," +
                "\"display\":\"O2 Score\"" +
                "}" +
                "}" + "," +
                "\"valueQuantity\": " +
                "{" +
                "\"value\":\"" + score + "\"" + "," +
                "\"unit\":\" \"" + "," +
                "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
                "\"code\":" + "\"" + " " + "\"" +
                "}" +
                "}," +
                "{" +
                "\"code\":" +
                "{" +
                "\"coding\": " +
                "{" +
                "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
                "\"code\":\"160501-10\"" + "," +
                "\"display\":\"SLEEP_III\"" +
                "}" +
                "}," +
                "\"valueString\":" + "\"" + waveformData + "\"" +
                "}" +
                "]" +
                "}";

        // The whole document is logged before it is returned, including the full waveform hex
        // text.
        LogTool.d(postSleepModelData);
        return postSleepModelData;
    }


/**
 * Builds the monitor-mode counterpart of makeSleepModeData, with the same identifier, subject and
 * device blocks. Its components are steps-oriented: average and lowest SpO2, average HR, steps,
 * recording time, goal and the waveform hex.
 */
public static String makeFitnessModeData(Context context, SleepData sleepData) {
    String resourceName = PreferenceUtils.readStrPreferences(context, "name");

    String resourceMedId = PreferenceUtils.readStrPreferences(context, "medicalId");
    String resourcePatId = PreferenceUtils.readStrPreferences(context, "patientId");
    // Same unseparated serial, medical id and start time identifier as in sleep mode.
    String resourceId = sleepData.getSN() + resourceMedId + MyStringUtils.makeStartTimeString(sleepData.getStartTime());
    String effectiveDateTime = MyStringUtils.makeTimeString(sleepData.getStartTime());

    //waveform data
    String waveformData = MyStringUtils.byte2hex(sleepData.getO2DataBuf());

    String averSao2 = "";
    String lowestSao2 = "";
    String averHR = "";
    String steps = "";
    String recordTime = "";
    // The goal comes from the globally held O2Constant.sO2Device, not from sleepData. That field
    // must be set before this call or a NullPointerException follows, and its text is inserted
    // into the template unquoted.
    String goal = O2Constant.sO2Device.getCurPedtar();

    //average
    if (sleepData.getAverageSPO2() == -1) {
        // As in sleep mode, the placeholder includes its own quotes while real readings go in as
        // bare numbers.
        averSao2 = "\"--\"";
    } else {
        averSao2 = "" + sleepData.getAverageSPO2();
    }

    //lowest
    if (sleepData.getLowestSPO2() == -1) {
        lowestSao2 = "\"--\"";
    } else {
        lowestSao2 = "" + sleepData.getLowestSPO2();
    }

    List<O2Item> hrList = sleepData.getO2List();

    List<O2Item> validHrList = new ArrayList<>();

    // Uses the same 65535 exclusion and truncating integer average as makeSleepModeData.
    int ip = 0;
    for (O2Item o2Item : hrList) {
        if (o2Item.getHR() != 65535) {
            validHrList.add(o2Item);
            ip += o2Item.getHR();
        }
    }

    //average hr
    if (validHrList.size() != 0) {
        averHR = "" + ip / validHrList.size();
    } else {
        averHR = "\"--\"";
    }

    //steps
    steps = "" + sleepData.getStepResult();

    //recording time
    if (sleepData.getRecordingTime() == 0xFFFF) {
        // Formatted like the sleep time: 0xFFFF becomes --, and the template always quotes this
        // value.
        recordTime = "--";
    } else {
        recordTime = MyStringUtils.secondToMinute(sleepData.getRecordingTime());
    }


    // Component order is average SpO2, lowest SpO2, average HR, steps, recording time, goal, then
    // the waveform hex. The codes do not follow that order numerically; for example, lowest SpO2
    // uses 160502-6 between -1 and -2.
    String postSleepModelData = "" +
            "{" +
            "\"resourceType\":\"Observation\"" + "," +
            "\"id\": \"monitor\"" + "," +
            "\"identifier\":" + "{" +
            "\"system\":" + "\"" + "https://cloud.health-vendor.example/fhir" + "\"" + "," +
            "\"value\":" + "\"" + resourceId + "\"" +
            "}" + "," +
            "\"category\":" +
            "{" +
            "\"coding\": " +
            "{" +
            "\"system\":" + "\"" + "http://hl7.org/fhir/observation-category" + "\"" + "," +
            "\"code\":" + "\"" + "procedure" + "\"" + "," +
            "\"display\":" + "\"" + "Procedure" + "\"" +
            "}" +
            "}," +
            "\"code\":" + "{" +
            "\"coding\": " + "{" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\":" + "\"" + "160502" + "\"" + "," +
            "\"display\":\"Steps\"" +
            "}" +
            "}," +
            "\"effectiveDateTime\": " + "\"" + effectiveDateTime + "\"" + "," +
            "\"subject\":" +
            "{" +
            "\"reference\":" + "\"" + resourcePatId + "\"" + "," +
            "\"display\":" + "\"" + resourceName + "\"" +
            "}" + "," +
            "\"device\":" + "{" +
            "\"sn\":" + "\"" + sleepData.getSN() + "\"" + "," +
            "\"display\": \"Check O2\"" +
            "}" + "," +
            "\"component\":[" +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\": " + "\"" + "160502-1" + "\"" + "," +
            "\"display\":\"Average SpO2\"" +
            "}" +
            "}," +
            "\"valueQuantity\": {" +
            "\"value\":" + averSao2 + "," +
            "\"unit\":\"%\"" + "," +
            "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
            "\"code\":" + "\"" + "%" + "\"" +
            "}" +
            "}," +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\": " + "\"" + "160502-6" + "\"" + "," +
            "\"display\":\"Lowest SpO2\"" +
            "}" +
            "}," +
            "\"valueQuantity\": {" +
            "\"value\":" + lowestSao2 + "," +
            "\"unit\":\"%\"" + "," +
            "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
            "\"code\":" + "\"" + "%" + "\"" +
            "}" +
            "}," +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\": " + "\"" + "160502-2" + "\"" + "," +
            "\"display\":\"Average HR\"" +
            "}" +
            "}," +
            "\"valueQuantity\": {" +
            "\"value\":" + averHR + "," +
            "\"unit\":\"/min\"" + "," +
            "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
            "\"code\":" + "\"" + "/min" + "\"" +
            "}" +
            "}," +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\": " + "\"" + "160502-3" + "\"" + "," +
            "\"display\":\"Steps\"" +
            "}" +
            "}," +
            "\"valueQuantity\": {" +
            "\"value\":" + steps + "," +
            "\"unit\":\" \"" + "," +
            "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
            "\"code\":" + "\"" + " " + "\"" +
            "}" +
            "}," +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\": " + "\"" + "160502-7" + "\"" + "," +
            "\"display\":\"Recording Time\"" +
            "}" +
            "}," +
            "\"valueQuantity\": {" +
            "\"value\":" + "\"" + recordTime + "\"" + "," +
            "\"unit\":\" \"" + "," +
            "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
            "\"code\":" + "\"" + " " + "\"" +
            "}" +
            "}," +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\":" + "\"" + "160502-4" + "\"" + "," +
            "\"display\":\"Goal\"" +
            "}" +
            "}," +
            "\"valueQuantity\":{" +
            "\"value\":" + goal + "," +
            "\"unit\":\" \"" + "," +
            "\"system\":" + "\"" + "http://unitsofmeasure.org" + "\"" + "," +
            "\"code\":" + "\"" + " " + "\"" +
            "}" +
            "}," +
            "{" +
            "\"code\":{" +
            "\"coding\": {" +
            "\"system\":\"https://cloud.health-vendor.example/fhir\"" + "," +
            "\"code\":" + "\"" + "160502-8" + "\"" + "," +
            "\"display\":\"Steps-II\"" +
            "}" +
            "}," +
            "\"valueString\":" + "\"" + waveformData + "\"" +
            "}]}";

    LogTool.d(postSleepModelData);
    return postSleepModelData;
}

    /**
     * Wraps the orderId member of a Gson object as unique_order_id. Gson's get returns null for a
     * missing member, so the input must contain orderId or getAsString throws a
     * NullPointerException.
     */
    public static String makeOrderConsumeData(JsonObject jsonObject) {
        String orderId = jsonObject.get("orderId").getAsString();
        JSONObject orderConsumeJson = new JSONObject();

        try {
            orderConsumeJson.put("unique_order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogTool.d("orderConsumeJson -- " + orderConsumeJson.toString());

        return orderConsumeJson.toString();
    }

    /**
     * Reports the platform, the default locale's country and language, and how many SleepData rows
     * the database holds.
     */
    public static String makeLocaleStat(DbManager dbManager) {
        JSONObject stat = new JSONObject();

        try {
            stat.put("os", "android");
            stat.put("country", Locale.getDefault().getCountry());
            stat.put("language", Locale.getDefault().getLanguage());
            // findAll runs twice, once for the null check and once for the size, and a null result
            // counts as 0 records. If a DbException is thrown, only the records key is missing,
            // since os, country and language were already set.
            stat.put("records", dbManager.findAll(SleepData.class) == null ? 0 :
                    dbManager.findAll(SleepData.class).size());
        } catch (JSONException | DbException e) {
            e.printStackTrace();
        }
        LogTool.d("orderConsumeJson -- " + stat.toString());

        return stat.toString();

    }


}
