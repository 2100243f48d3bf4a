/*
 * Callbacks reporting a compression's start, resulting file, or failure.
 */
package com.welmelia.b2b.youlunhai.utils.compression;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
