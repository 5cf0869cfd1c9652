// Stand-in for EasyHttp (com.hjq.http.config.IRequestType): chooses the body encoding of a request.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getBodyType();
}
