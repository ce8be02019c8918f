// Stand-in for EasyHttp (com.hjq.http): the headers of a request.
package com.hjq.http.model;

import java.util.LinkedHashMap;

public final class HttpHeaders {
    final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        headers.put(key, value);
    }

    public LinkedHashMap<String, String> getHeaders() {
        return headers;
    }
}
