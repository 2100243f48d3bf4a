// Stands in for okhttputils' com.lzy.okhttputils.request.GetRequest (not served).
package com.lzy.okhttputils.request;

public class GetRequest extends BaseRequest {

    public GetRequest(String url) {
        super(url);
    }
}
