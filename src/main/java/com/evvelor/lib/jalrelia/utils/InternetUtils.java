/*
 * Helpers for server calls. They build the Basic Authorization header from the email and password
 * kept in preferences, and copy a patient record from server JSON into preferences and back out as
 * a JSON string. They also store the ids from a user response and build a TLS context that trusts
 * one certificate read from the app assets. savePatientResource and patientToString work as a
 * pair: the first splits the birthday into year, month and day and strips the height unit, and the
 * second reads the same keys, fills absent ones with placeholders and appends the unit again.
 */
package com.evvelor.lib.jalrelia.utils;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.application.O2Constant;
import com.evvelor.lib.jalrelia.mesurement.Patient;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetUtils {

    public static final String AUTH_HEADER = "Authorization";

    /*
        在授权请求头中，需要使用 Basic 加上由用户名和密码组成的字符串的 Base64。
        eg: Basic dGVzdDp0ZXN0
     */
    public static String makeAuthorization(Context context) {

        // The two values are joined as email:password and encoded with NO_WRAP so the header stays
        // on one line. A null value is formatted as the text null.
        String mEmail = PreferenceUtils.readStrPreferences(context, "email");
        String password = PreferenceUtils.readStrPreferences(context, "password");

        return String.format("Basic %s",
                Base64.encodeToString(String.format("%s:%s", mEmail, password).getBytes(), Base64.NO_WRAP));
    }

    /*
    save patient info from the server response into preferences
     */
    public static void savePatientResource(JSONObject response, Context context) {

        String jsonPatient = response.toString();

        // Gson maps the whole response onto Patient. The saves below call getIdentifier,
        // getBirthDate and getHeight on the result, so the response must carry those fields.
        Patient patient = new Gson().fromJson(jsonPatient, Patient.class);

        PreferenceUtils.savePreferences(context, "user_id", patient.getUser_id());
        PreferenceUtils.savePreferences(context, "medicalId", patient.getIdentifier().getMedicalId());
        PreferenceUtils.savePreferences(context, "name", patient.getName());
        PreferenceUtils.savePreferences(context, "gender", patient.getGender());
        PreferenceUtils.savePreferences(context, "birthday", patient.getBirthDate());

        //年月日都为0的生日不拆分保存
        if (!patient.getBirthDate().equals("0000-00-00")) {

            try {
                // If SDF cannot parse the date, the exception is logged and any year, month and
                // day saved earlier stay as they were.
                Date d = O2Constant.SDF.parse(patient.getBirthDate());

                final String year = O2Constant.SDF_Y.format(d);
                final String month = O2Constant.SDF_M.format(d);
                final String day = O2Constant.SDF_D.format(d);

                PreferenceUtils.savePreferences(context, "year", year);
                PreferenceUtils.savePreferences(context, "month", month);
                PreferenceUtils.savePreferences(context, "day", day);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        //去掉身高末尾的两个字符单位
        String heightStr = patient.getHeight();
        if (!heightStr.equals(context.getResources().getString(R.string.useless_val))) {
            // For a five-character value, only the first three characters are kept. The
            // placeholder string from useless_val is saved unchanged.
            String height = heightStr.substring(0, heightStr.length() - 2);
            PreferenceUtils.savePreferences(context, "height", height);
        } else {
            PreferenceUtils.savePreferences(context, "height", heightStr);
        }

        PreferenceUtils.savePreferences(context, "weight", patient.getWeight());
        PreferenceUtils.savePreferences(context, "stepSize", patient.getStepSize());
    }

    public static String patientToString(Context context){

        // Read as an int, matching the int that saveUserId stores under the same key.
        int userId = PreferenceUtils.readIntPreferences(context, "user_id");
        // Each missing string key becomes --, except birthday. That one falls back to the all-zero
        // date, which savePatientResource also skips when splitting.
        String medicalId = PreferenceUtils.readStrPreferences(context,"medicalId") == null ?
                "--":PreferenceUtils.readStrPreferences(context,"medicalId");
        String name = PreferenceUtils.readStrPreferences(context, "name") == null ?
                "--" : PreferenceUtils.readStrPreferences(context, "name");
        String gender = PreferenceUtils.readStrPreferences(context, "gender") == null ?
                "--" : PreferenceUtils.readStrPreferences(context, "gender");
        String birthday = PreferenceUtils.readStrPreferences(context, "birthday") == null ?
                "0000-00-00" : PreferenceUtils.readStrPreferences(context, "birthday");
        // The unit resource is appended again, restoring the suffix that savePatientResource
        // strips. The placeholder value is sent as it was stored.
        String storedHeight = PreferenceUtils.readStrPreferences(context, "height");
        String height = storedHeight == null ?
                "--" : storedHeight.equals(context.getResources().getString(R.string.useless_val)) ?
                storedHeight : storedHeight + context.getResources().getString(R.string.cm);
        String weight = PreferenceUtils.readStrPreferences(context, "weight") == null ?
                "--" : PreferenceUtils.readStrPreferences(context, "weight");

        // With no current device in O2Constant.sO2Device, the serial is a run of ten zeros.
        String serial = O2Constant.sO2Device==null ?
                "0000000000" : O2Constant.sO2Device.getSN();

        // The identifier pairs the device serial with the stored medical id. The Patient is built
        // with resource type Patient and -- as its last field.
        Patient.IdentifierBean identifier = new Patient.IdentifierBean("https://cloud.vendor.example", serial, medicalId);

        Patient patient = new Patient("Patient", userId, identifier, name, gender, birthday, height, weight, "--");

        String patientStr = new Gson().toJson(patient);
        LogTool.d(patientStr);

        return patientStr;
    }

    public static void saveUserId(JSONObject userStr,Context context){

        LogTool.d("saveUserId: "+userStr.toString());
        try {
            // All three fields are read before anything is saved. A missing or mistyped field
            // therefore throws JSONException, and none of the three is written.
            String patientId = userStr.getString("patient_id");
            int userId = userStr.getInt("userId");
            String medicalId = userStr.getString("medical_id");

            PreferenceUtils.savePreferences(context,"patientId",patientId);
            // Overwrites any user_id and medicalId that savePatientResource stored earlier.
            PreferenceUtils.savePreferences(context,"user_id",userId);
            PreferenceUtils.savePreferences(context,"medicalId",medicalId);

        } catch (JSONException e) {
            LogTool.d("InternetUtils saveUserId  JSONException: "+e.getMessage());
        }
    }

    public static SSLContext getSSLContext(Context context){

        Certificate ca = null;
        SSLContext sslContext = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream stream = context.getAssets().open("2cloudviatomtechcom.crt");

            try {
                // A parse failure is only logged. The finally block closes the stream in either
                // case.
                ca = cf.generateCertificate(stream);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, which then holds this one certificate
            // as the sole trust anchor for the trust manager factory.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("trust",ca);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so the context offers no client certificate.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());

            return sslContext;

        } catch (Exception e) {
            // Any exception, from opening the asset to initialising the context, is logged and
            // makes the method return null.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a fresh map for Volley requests with only the Authorization entry. Credentials are
     * read from preferences on each call, so a changed password takes effect on the next request.
     */
    public static Map<String,String> makeVolleyAuthHeader(Context context){


        Map<String,String>headers = new HashMap<>();
        headers.put(AUTH_HEADER,makeAuthorization(context));

        return headers;
    }

}
