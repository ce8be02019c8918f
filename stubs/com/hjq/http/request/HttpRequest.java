// Stand-in for EasyHttp (com.hjq.http): a GET request. The api object's fields become the query (a field
// holding another object adds that object's fields); the interceptor and handler of EasyConfig run in
// EasyHttp's order, OkHttp does the call, and the listener hears back on the main thread.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner owner;
    private IRequestApi requestApi;

    public HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    public HttpRequest<T> api(IRequestApi api) {
        requestApi = api;
        return this;
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestInterceptor interceptor = config.getInterceptor();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        addFields(requestApi, params);
        if (interceptor != null) {
            interceptor.interceptArguments(this, params, headers);
        }
        IRequestServer server = requestApi instanceof IRequestServer ? (IRequestServer) requestApi : config.getServer();
        HttpUrl.Builder url = HttpUrl.get(server.getHost() + requestApi.getApi()).newBuilder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Request.Builder builder = new Request.Builder().url(url.build()).get();
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        if (interceptor != null) {
            request = interceptor.interceptRequest(this, request);
        }
        send(config, request, listener, config.getRetryCount());
    }

    private void send(EasyConfig config, Request request, OnHttpListener<?> listener, int retries) {
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retries > 0) {
                    send(config, request, listener, retries - 1);
                } else {
                    deliver(listener, null, config.getHandler().requestFail(HttpRequest.this, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    IRequestInterceptor interceptor = config.getInterceptor();
                    Response handled = interceptor != null ? interceptor.interceptResponse(HttpRequest.this, response) : response;
                    Object result = config.getHandler().requestSucceed(HttpRequest.this, handled, resultType(listener));
                    deliver(listener, result, null);
                } catch (Exception e) {
                    deliver(listener, null, config.getHandler().requestFail(HttpRequest.this, e));
                }
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(OnHttpListener listener, Object result, Exception error) {
        MAIN.post(() -> {
            // Only the callback is dropped once the owner is destroyed, and the call itself still
            // runs; EasyHttp cancels the call when the owner's lifecycle ends.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error != null) {
                listener.onFail(error);
            } else {
                listener.onSucceed(result);
            }
        });
    }

    /** The type argument the listener gives OnHttpListener, looked up through its class and supertypes. */
    static Type resultType(OnHttpListener<?> listener) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType
                        && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    /**
     * Each field's own name is used, and none of EasyHttp's field annotations are read, so a field
     * that the library would rename or skip is sent as it is.
     */
    private static void addFields(Object source, HttpParams params) {
        for (Class<?> type = source.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(source);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (value == null) {
                    continue;
                }
                if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
                    params.put(field.getName(), value);
                } else {
                    addFields(value, params);
                }
            }
        }
    }
}
