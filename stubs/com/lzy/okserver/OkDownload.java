// Stands in for OkServer's com.lzy.okserver.OkDownload (not served): makes download tasks saving into its folder.
package com.lzy.okserver;

import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

public class OkDownload {
    private static final OkDownload instance = new OkDownload();
    private String folder;

    public static OkDownload getInstance() {
        return instance;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public static DownloadTask request(String tag, Request<File, ?> request) {
        // The tag is ignored in this stub; OkDownload hands back the task it already holds for
        // that tag.
        return new DownloadTask(request, instance.folder);
    }
}
