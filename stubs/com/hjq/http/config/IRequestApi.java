// Stand-in for EasyHttp (com.hjq.http): the path of a request; the object's own fields are its parameters.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
