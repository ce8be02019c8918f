// Stand-in for EasyHttp (com.hjq.http): starts a GET request tied to a lifecycle owner.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.request.HttpRequest;

public final class EasyHttp {
    private EasyHttp() {
    }

    public static HttpRequest<?> get(LifecycleOwner owner) {
        return new HttpRequest<>(owner);
    }
}
