// Stand-in for EasyHttp (com.hjq.http.config.IRequestServer): the host that request paths are appended to.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}
