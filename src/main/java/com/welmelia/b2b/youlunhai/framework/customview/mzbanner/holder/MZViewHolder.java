package com.welmelia.b2b.youlunhai.framework.customview.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Desction:  创建BannerItem布局,并绑定相关数据
 */
public interface MZViewHolder<T> {
 /**
  * @return 返回根布局
  */
 View createView(Context context);

 /**
  * 绑定数据
  * @param position
  * @param data
  */
 void onBind(Context context, int position, T data);
}
