// Stand-in for EasyHttp (com.hjq.http), which no registry serves: the members the app calls.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {
    String getHost();

    default BodyType getBodyType() {
        return BodyType.FORM;
    }
}
