// Stand-in for EasyHttp (com.hjq.http.request.GetRequest): parameters go into the query string.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public String getRequestMethod() {
        return "GET";
    }
}
