// Stand-in for EasyHttp (com.hjq.http): the parameters of a request.
package com.hjq.http.model;

import java.util.LinkedHashMap;

public final class HttpParams {
    final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public LinkedHashMap<String, Object> getParams() {
        return params;
    }
}
