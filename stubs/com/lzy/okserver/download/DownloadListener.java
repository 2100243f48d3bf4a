// Stands in for OkServer's com.lzy.okserver.download.DownloadListener (not served): DownloadTask calls onStart, then
// onFinish or onError, on the main thread; onProgress and onRemove are never called.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

public abstract class DownloadListener {
    public DownloadListener(Object tag) {
    }

    public abstract void onStart(Progress progress);

    public abstract void onProgress(Progress progress);

    public abstract void onError(Progress progress);

    public abstract void onFinish(File file, Progress progress);

    public abstract void onRemove(Progress progress);
}
