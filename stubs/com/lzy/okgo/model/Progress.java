// Stands in for OkGo 3's com.lzy.okgo.model.Progress (not served): handed to DownloadListener; no caller reads it.
package com.lzy.okgo.model;

/**
 * Empty in this stub, unlike OkGo, whose Progress carries sizes, fraction and speed.
 */
public class Progress {
}
