// Stand-in for EasyHttp (com.hjq.http.request.HttpRequest): builds an OkHttp call from an IRequestApi (its fields are
// the parameters), runs it with retries, converts the result through the configured IRequestHandler and reports it
// to an OnHttpListener on the main thread, unless the lifecycle owner is gone by then.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private IRequestServer mRequestServer;
    private Object mTag;
    private long mDelayMillis;
    private RequestBody mBody;
    private Call mCall;
    private boolean mCancelled;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        mRequestServer = EasyConfig.getInstance().getServer();
        mTag = lifecycleOwner;
    }

    /** "GET" or "POST". */
    public abstract String getRequestMethod();

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /** A request without parameters at this path (or full URL). */
    public T api(final String path) {
        return api(new IRequestApi() {
            @Override
            public String getApi() {
                return path;
            }
        });
    }

    public T server(IRequestServer server) {
        mRequestServer = server;
        return (T) this;
    }

    public T server(final String host) {
        return server(new IRequestServer() {
            @Override
            public String getHost() {
                return host;
            }
        });
    }

    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    public T delay(long millis) {
        mDelayMillis = millis;
        return (T) this;
    }

    /** Sends this JSON text as the body instead of the api's fields. */
    public T json(String json) {
        // A body set through json() or body() is used only for non-GET methods, since
        // createRequest drops it for GET; EasyHttp itself offers these calls only on its body
        // requests such as PostRequest.
        mBody = RequestBody.create(json, JSON_TYPE);
        return (T) this;
    }

    public T body(RequestBody body) {
        mBody = body;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public IRequestServer getRequestServer() {
        return mRequestServer;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public Object getTag() {
        return mTag;
    }

    public String getUrl() {
        String api = mRequestApi == null ? "" : mRequestApi.getApi();
        if (api.startsWith("http://") || api.startsWith("https://")) return api;
        String host = mRequestServer == null ? "" : mRequestServer.getHost();
        return host + api;
    }

    public BodyType getBodyType() {
        if (mRequestApi instanceof IRequestType) return ((IRequestType) mRequestApi).getBodyType();
        if (mRequestServer instanceof IRequestType) return ((IRequestType) mRequestServer).getBodyType();
        return BodyType.FORM;
    }

    /** The api object's instance fields with non-null values, plus the global parameters. */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>(EasyConfig.getInstance().getParams());
        if (mRequestApi == null) return params;
        Class<?> cls = mRequestApi.getClass();
        while (cls != null && cls != Object.class) {
            for (Field field : cls.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields are sent under their own names whatever their annotations: EasyHttp's
                // @HttpIgnore, @HttpRename and @HttpHeader are not read here, so an ignored field
                // is still sent, and a header field becomes an ordinary parameter, because
                // createRequest adds only EasyConfig's headers.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) continue;
                field.setAccessible(true);
                try {
                    Object value = field.get(mRequestApi);
                    if (value != null && !params.containsKey(field.getName())) params.put(field.getName(), value);
                } catch (IllegalAccessException ignored) {
                    // inaccessible field: not a parameter
                }
            }
            cls = cls.getSuperclass();
        }
        return params;
    }

    protected Request createRequest() {
        Map<String, Object> params = getParams();
        Request.Builder builder = new Request.Builder().tag(mTag);
        for (Map.Entry<String, String> header : EasyConfig.getInstance().getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        if ("GET".equals(getRequestMethod())) {
            HttpUrl.Builder url = HttpUrl.get(getUrl()).newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                url.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            }
            builder.url(url.build()).get();
        } else {
            RequestBody body = mBody;
            if (body == null) {
                if (getBodyType() == BodyType.JSON) {
                    body = RequestBody.create(new Gson().toJson(params), JSON_TYPE);
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, Object> p : params.entrySet()) {
                        form.add(p.getKey(), String.valueOf(p.getValue()));
                    }
                    body = form.build();
                }
            }
            builder.url(getUrl()).method(getRequestMethod(), body);
        }
        return builder.build();
    }

    /** Runs the request asynchronously; the listener's type argument is the result type. */
    public void request(final OnHttpListener<?> listener) {
        final Type type = resultType(listener);
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAlive()) return;
                watchLifecycle();
                Request request = createRequest();
                EasyLog.print(getRequestMethod() + " " + request.url());
                start(request, listener, type, EasyConfig.getInstance().getRetryCount());
            }
        }, mDelayMillis);
    }

    private void start(final Request request, final OnHttpListener<?> listener, final Type type, final int retriesLeft) {
        final IRequestHandler handler = EasyConfig.getInstance().getHandler();
        mCall = EasyConfig.getInstance().getClient().newCall(request);
        final Call call = mCall;
        if (listener != null) listener.onStart(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                if (retriesLeft > 0 && !c.isCanceled() && !mCancelled) {
                    MAIN.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAlive()) start(request, listener, type, retriesLeft - 1);
                        }
                    }, EasyConfig.getInstance().getRetryTime());
                    return;
                }
                deliverFail(listener, call, handler.requestFail(HttpRequest.this, e));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                Object result;
                try {
                    result = handler.requestSucceed(HttpRequest.this, response, type);
                } catch (Exception e) {
                    response.close();
                    deliverFail(listener, call, handler.requestFail(HttpRequest.this, e));
                    return;
                }
                deliverSucceed(listener, call, result);
            }
        });
    }

    /** Cancels the running call; no callback follows. */
    public void cancel() {
        mCancelled = true;
        if (mCall != null) mCall.cancel();
    }

    private void deliverSucceed(final OnHttpListener<?> listener, final Call call, final Object result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || !isAlive()) return;
                ((OnHttpListener<Object>) listener).onSucceed(result);
                listener.onEnd(call);
            }
        });
    }

    private void deliverFail(final OnHttpListener<?> listener, final Call call, final Exception e) {
        EasyLog.print(e);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || !isAlive()) return;
                listener.onFail(e);
                listener.onEnd(call);
            }
        });
    }

    private boolean isAlive() {
        if (mCancelled) return false;
        if (mLifecycleOwner == null) return true;
        return mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private void watchLifecycle() {
        if (mLifecycleOwner == null) return;
        mLifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    cancel();
                }
            }
        });
    }

    /** The type argument the listener's class gives OnHttpListener, or Object when it cannot be read. */
    private static Type resultType(Object listener) {
        if (listener == null) return Object.class;
        Class<?> cls = listener.getClass();
        while (cls != null && cls != Object.class) {
            for (Type t : cls.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                if (args.length == 1 && !(args[0] instanceof java.lang.reflect.TypeVariable)) {
                    for (Type t : ((Class<?>) ((ParameterizedType) sup).getRawType()).getGenericInterfaces()) {
                        if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                            return args[0];
                        }
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
