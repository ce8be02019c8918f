// Stand-in for EasyHttp (com.hjq.http).
package com.hjq.http.exception;

public class DataException extends Exception {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
