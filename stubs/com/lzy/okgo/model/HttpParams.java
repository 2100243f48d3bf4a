// Stands in for OkGo 3's com.lzy.okgo.model.HttpParams (not served): ordered text and file params.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, File file) {
        fileParams.put(key, file);
    }

    @Override
    public String toString() {
        return urlParams + " " + fileParams;
    }
}
