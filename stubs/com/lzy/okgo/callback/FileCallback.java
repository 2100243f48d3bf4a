// Stands in for OkGo 3's com.lzy.okgo.callback.FileCallback (not served): saves the body as destFileDir/destFileName.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final File file;

    public FileCallback(String destFileDir, String destFileName) {
        // A null file name throws here, unlike OkGo, which takes the name from the response.
        file = new File(destFileDir, destFileName);
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        return save(response.body(), file);
    }

    /** Writes body to file (making its folder) and returns the file. */
    public static File save(ResponseBody body, File file) throws IOException {
        file.getParentFile().mkdirs();
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        return file;
    }
}
