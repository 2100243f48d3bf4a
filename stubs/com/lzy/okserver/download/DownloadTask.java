// Stands in for OkServer's com.lzy.okserver.download.DownloadTask (not served): start() downloads the request into
// folder/fileName through OkGo's client, reporting start, then finish or error on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a single OkGo file download each time start is called; unlike OkServer, priority and save
 * do nothing here, so tasks are neither ordered by priority nor stored for later.
 */
public class DownloadTask {
    private final Request<File, ?> request;
    private final String folder;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private String fileName;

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

    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start() {
        final Progress progress = new Progress();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadListener l : listeners) l.onStart(progress);
        });
        request.execute(new FileCallback(folder, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                for (DownloadListener l : listeners) l.onFinish(response.body(), progress);
            }

            @Override
            public void onError(Response<File> response) {
                for (DownloadListener l : listeners) l.onError(progress);
            }
        });
    }
}
