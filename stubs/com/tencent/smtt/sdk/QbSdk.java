// Stands in for Tencent TBS X5's QbSdk (com.tencent.smtt.sdk): there is no X5 file reader here, so
// opening a file answers -1 (not opened).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.ValueCallback;

import java.util.HashMap;

public class QbSdk {

    public static int openFileReader(Context context, String filePath, HashMap<String, String> params, ValueCallback<String> callback) {
        return -1;
    }
}
