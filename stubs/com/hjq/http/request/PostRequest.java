// Stand-in for EasyHttp (com.hjq.http.request.PostRequest): parameters go into a form or JSON body.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public String getRequestMethod() {
        return "POST";
    }
}
