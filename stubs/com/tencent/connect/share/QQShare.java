// Stands in for the QQ open SDK's QQShare (com.tencent.connect.share): share parameter keys.
package com.tencent.connect.share;

/**
 * SHARE_TO_QQ_TYPE_IMAGE is 2 here but 5 in the QQ SDK, whose type and target URL keys are other
 * strings too.
 */
public class QQShare {
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 2;
    public static final String SHARE_TO_QQ_KEY_TYPE = "type";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "image_url";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "image_local_url";
    public static final String SHARE_TO_QQ_APP_NAME = "app_name";
}
