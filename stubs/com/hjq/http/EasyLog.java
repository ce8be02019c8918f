// Stand-in for EasyHttp (com.hjq.http): logs a response text when logging is on.
package com.hjq.http;

import com.hjq.http.request.HttpRequest;

public final class EasyLog {
    private EasyLog() {
    }

    public static void printJson(HttpRequest<?> request, String json) {
        if (EasyConfig.getInstance().isLogEnabled()) {
            System.out.println("EasyHttp " + request.getRequestApi().getApi() + ": " + json);
        }
    }
}
