// Stand-in for EasyHttp (com.hjq.http): the result of a request, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
