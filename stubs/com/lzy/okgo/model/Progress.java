// Stands in for OkGo 3's com.lzy.okgo.model.Progress (not served): download progress, 0..1.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
}
