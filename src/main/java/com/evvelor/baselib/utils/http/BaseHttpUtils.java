/*
 * Sends HTTP requests to a cloud service through one lazily created shared instance whose OkHttp
 * client logs full bodies, hides the Authorization header and times out after 15 seconds. Every
 * request runs asynchronously with enqueue, and its result goes only to the caller's Callback.
 * Each URL first passes through cloudUrl, which may point it at another server. The JSON post and
 * the file upload add a "sign" header from composeSign, an uppercase MD5 over the sorted
 * parameters plus the timestamp and salt. downloadFile builds its own client and adds every byte
 * it receives to the shared bytesRead counter.
 */
package com.evvelor.baselib.utils.http;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Okio;

import org.json.JSONObject;

public class BaseHttpUtils {
    public static final MediaType JSON = MediaType.get("application/json");
    public static final MediaType FORM_X = MediaType.get("application/x-www-form-urlencoded");
    public static final MediaType FORM = MediaType.get("multipart/form-data");

    private static BaseHttpUtils mHttpUtils;

    /**
     * Created on the first call and reused by every later call.
     */
    public static BaseHttpUtils getInstance() {
        if (mHttpUtils == null) {
            mHttpUtils = new BaseHttpUtils();
        }
        return mHttpUtils;
    }

    // OKHttpClient 是整个OkHttp最核心的类，不起眼却事半功倍，同时作为OkHttp最复杂的类，OKHttpClient
    // 也扮演着网络访问发起者的角色。
    private final OkHttpClient mOkHttpClient;
    /**
     * Running total of bytes read by all downloads; nothing in this class resets it.
     */
    AtomicLong bytesRead = new AtomicLong();

    private BaseHttpUtils() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.redactHeader("Authorization");
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /** The cloud URL [url] as given, or its path on the server the system property jalrelia.server names when it is set. */
    public static String cloudUrl(String url) {
        String server = System.getProperty("jalrelia.server");
        return server == null ? url : server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    public void httpPost(String url, String auth, String timeStamp, Map<String, String> body, Callback callback) {

        /*MediaType有两种，一种是JSON，以json的形式上传；另一种是FORM，以表单的形式上传
         */
        JSONObject jsonParam = new JSONObject(body);

        // 以json的形式上传参数
        RequestBody requestBody = RequestBody.create(JSON, jsonParam.toString());

        // The JSON body is already built at this point, and composeSign then puts timeStamp and
        // salt into the same map, so both are signed but left out of the body, and the caller's
        // map keeps them.
        String sign = composeSign(timeStamp, body);

        Request request = new Request.Builder()
                .url(cloudUrl(url))
                .addHeader("ContentType", "application/json")
                .addHeader("Authorization", auth)
                .addHeader("sign", sign)
                .addHeader("timeStamp", timeStamp)
                .post(requestBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 发送网络post请求
     */
    public void httpPost(String url, String timeStamp, Map<String, String> body, Callback callback) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(FORM);
        /*FORM以表单的形式上传参数*/
        Set<String> set = body.keySet();
        for (String key : set) {
            String value = body.get(key);
            if (value != null) {
                builder.addFormDataPart(key, value);
            }
        }
        RequestBody requestBody = builder.build();
        // The same parameters go both into the multipart body and, through composeUrl, into the
        // query string.
        url = composeUrl(url, body);
        Request request = new Request.Builder()
                .url(cloudUrl(url))
                .addHeader("ContentType", "application/x-www-form-urlencoded")
                .addHeader("timeStamp", timeStamp)
                .post(requestBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    public void httpPostFile(String url, String auth, String timeStamp, Map<String, String> body,
                             String fieldName, File file, String fieldName1, File file1, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(FORM);
        /*FORM以表单的形式上传参数*/
        Set<String> set = body.keySet();
        for (String key : set) {
            String value = body.get(key);
            if (value != null) {
                builder.addFormDataPart(key, value);
            }
        }
        // 上传的两个文件
        builder.addFormDataPart(fieldName, file.getAbsolutePath(),
                RequestBody.create(file, MediaType.get("application/octet-stream")));
        builder.addFormDataPart(fieldName1, file1.getAbsolutePath(),
                RequestBody.create(file1, MediaType.get("text/plain")));
        RequestBody requestBody = builder.build();
        // Signs a new empty map, so the sign covers only the timestamp and salt, not the form
        // fields or files.
        String sign = composeSign(timeStamp, new HashMap<String, String>());
        Request request = new Request.Builder()
                .url(cloudUrl(url))
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", auth)
                .addHeader("sign", sign)
                .addHeader("timeStamp", timeStamp)
                .post(requestBody)
                .build();

        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Its own client carries none of the shared client's logging or timeouts. The network
     * interceptor keeps the response's content type and length and wraps the body source, so each
     * length the tracking source reports is added to bytesRead as the caller reads.
     */
    public void downloadFile(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(cloudUrl(url))
                .addHeader("Connection", "keep-alive")
                .get()
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new RealResponseBody(originalResponse.header("Content-Type"),
                                    originalResponse.body().contentLength(),
                                    Okio.buffer(new LengthTrackingSource(originalResponse.body().source(), l -> {
                                        bytesRead.addAndGet(l);
                                    }))))
                            .build();
                })
                .build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * Adds each pair whose key and value are both non-empty as a query parameter, "?" before the
     * first and "&" before the rest, with only the value URI-encoded; {a=1, b="x y"} gives
     * "?a=1&b=x%20y" in the map's order.
     */
    private String composeUrl(String url, Map<String, String> body) {
        StringBuilder url_Builder = new StringBuilder(url);
        Set<String> set = body.keySet();
        int i = 0;
        for (String key : set) {
            String value = body.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                if (i == 0)
                    url_Builder.append("?");
                else
                    url_Builder.append("&");
                url_Builder.append(key);
                url_Builder.append("=");
                url_Builder.append(Uri.encode(value));
                ++i;
            }
        }
        return url_Builder.toString();
    }

    private String composeSign(String timeStamp, Map<String, String> body) {
        body.put("timeStamp", timeStamp);
        body.put("salt", "YOUR_SIGN_SALT");
        // Copying into a TreeMap sorts the keys, so the JSON, and with it the hash, does not
        // depend on the caller's map order.
        TreeMap<String, String> map = new TreeMap<>(body);
        JSONObject jsonParam = new JSONObject(map);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(jsonParam.toString().getBytes());
            return toHexString(md.digest()).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Without MD5 the request goes out with an empty sign header.
            return "";
        }
    }

    /**
     * Pads each byte to two lowercase digits, so 0x0A gives "0a"; composeSign upper-cases the
     * result.
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            int bt = b[i] & 0xFF;
            if (bt < 0x10)
                sb.append(0);
            sb.append(Integer.toHexString(bt));
        }
        return sb.toString();
    }
}
