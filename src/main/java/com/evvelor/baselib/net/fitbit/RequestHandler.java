/*
 * Converts an OkHttp response into the type a request asks for and maps failures onto the HTTP
 * library's exceptions. requestSucceed answers raw types before touching the body, then reads the
 * body once as text, logs it, and parses it by type, checking HttpData results for success.
 * requestFail classifies thrown exceptions, and the cache hooks keep nothing.
 */
package com.evvelor.baselib.net.fitbit;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.exception.TokenException;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestHandler implements IRequestHandler {

    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public Object requestSucceed(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        // Checked before the status test, so a caller asking for Response receives even error
        // statuses unchanged.
        if (Response.class.equals(type)) {
            return response;
        }

        // Any status outside 200–299 ends here with a ServerException, so no later branch sees an
        // error body.
        if (!response.isSuccessful()) {
            throw new ServerException("服务器异常，code：" + response.code() + "，message：" + response.message());
        }
        if (Headers.class.equals(type)) {
            return response.headers();
        }



        final ResponseBody body = response.body();
        // A missing body yields null for every type checked below.
        if (body == null) {
            return null;
        }

        if (ResponseBody.class.equals(type)) {
            return body;
        }
        if (type instanceof GenericArrayType && byte.class.equals(((GenericArrayType)type).getGenericComponentType())){
            return  body.bytes();
        }
        if (InputStream.class.equals(type)) {
            return body.byteStream();
        }
        if (Bitmap.class.equals(type)) {
            // decodeStream returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeStream(body.byteStream());
        }

        String text;
        try {
            // The body can be read only once, so every later branch works from this string.
            text = body.string();
        } catch (IOException e) {
            throw new DataException("解析错误", e);
        }
        // 打印 Json，观察服务器返回的数据是否正确
        EasyLog.printJson(httpRequest, text);

        if (String.class.equals(type)) {
            return text;
        }
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException("JSONObject解析错误", e);
            }
        }

        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException("JSONArray解析错误", e);
            }
        }
        final Object result;
        try {
            // Gson returns null for empty text, which then falls through and is returned as null.
            result = new Gson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException("data 解析错误", e);
        }

        // Envelope checks run in order: success returns the model, a token failure throws
        // TokenException, and any other failure throws ResultException carrying the model and its
        // message.
        if (result instanceof HttpData) {
            final HttpData<?> model = (HttpData<?>) result;
            if (model.isRequestSucceed()) {
                return result;
            }
            if (model.isTokenFailure()) {
                // 登录令牌失效
                throw new TokenException("TOKEN 失效");
            }
            throw new ResultException(model.getMessage(), model);
        }

        return result;
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        // Branch order matters: SocketTimeoutException and UnknownHostException are IOException
        // subclasses, so testing IOException first would turn them into CancelException.
        if (e instanceof HttpException) {
            // HTTP 请求异常，原样返回
            return e;
        } else if (e instanceof SocketTimeoutException) {
            // 请求超时
            return new TimeoutException("请求超时", e);
        } else if (e instanceof UnknownHostException) {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                    mApplication.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A failed host lookup while a connected network exists is blamed on the server; with
            // no active network, or one not connected, it becomes a NetworkException.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return new ServerException("服务器异常", e);
            } else {
                return new NetworkException("网络异常", e);
            }
        } else if (e instanceof IOException) {
            return new CancelException("请求取消", e);
        }
        // Anything else is wrapped in a plain HttpException keeping the original message.
        return new HttpException(e.getMessage(), e);
    }

    @Override
    public Object readCache(HttpRequest<?> httpRequest, Type type, long l) {
        // No cache lookup happens; every call returns an empty string whatever its arguments.
        return "";
    }

    @Override
    public boolean writeCache(HttpRequest<?> httpRequest, Response response, Object o) {
        // Nothing is stored; returning false reports that no cache write took place.
        return false;
    }
}
