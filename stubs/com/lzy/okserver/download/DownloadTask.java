// Stands in for OkServer's com.lzy.okserver.download.DownloadTask (not served): start() downloads the request into
// folder/fileName through OkGo's client, reporting start, progress, then finish or error on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    private final Request<File, ?> request;
    private final String folder;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private String fileName;
    private Serializable extra1;

    public DownloadTask(Request<File, ?> request, String folder) {
        this.request = request;
        this.folder = folder;
    }

    public DownloadTask priority(int priority) {
        return this;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        this.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        final Progress progress = new Progress();
        final File file = new File(folder, fileName);
        main.post(() -> {
            for (DownloadListener l : listeners) l.onStart(progress);
        });
        request.execute(new AbsCallback<File>() {
            @Override
            public File convertResponse(okhttp3.Response response) throws Exception {
                return FileCallback.save(response.body(), file, progress, () -> main.post(() -> {
                    for (DownloadListener l : listeners) l.onProgress(progress);
                }));
            }

            @Override
            public void onSuccess(Response<File> response) {
                progress.fraction = 1;
                for (DownloadListener l : listeners) l.onFinish(response.body(), progress);
            }

            @Override
            public void onError(Response<File> response) {
                for (DownloadListener l : listeners) l.onError(progress);
            }
        });
    }
}
