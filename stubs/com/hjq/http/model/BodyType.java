// Stand-in for EasyHttp (com.hjq.http.model.BodyType): how a request's parameters are sent in its body.
package com.hjq.http.model;

public enum BodyType {
    /** application/x-www-form-urlencoded */
    FORM,
    /** application/json */
    JSON
}
