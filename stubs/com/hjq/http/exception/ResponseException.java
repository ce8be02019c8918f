// Stand-in for EasyHttp (com.hjq.http).
package com.hjq.http.exception;

import okhttp3.Response;

public class ResponseException extends Exception {
    private final Response response;

    public ResponseException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
