// Stands in for okhttputils' com.lzy.okhttputils.callback.FileCallback (not served): saves the body as destFileDir/destFileName.
package com.lzy.okhttputils.callback;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final File file;

    public FileCallback(String destFileDir, String destFileName) {
        file = new File(destFileDir, destFileName);
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        return com.lzy.okgo.callback.FileCallback.save(response.body(), file);
    }
}
