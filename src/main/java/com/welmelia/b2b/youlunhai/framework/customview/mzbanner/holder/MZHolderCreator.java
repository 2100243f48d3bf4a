/*
 * Factory interface whose single method supplies an MZViewHolder for banner items.
 */
package com.welmelia.b2b.youlunhai.framework.customview.mzbanner.holder;

/**
 * Desction: ViewHolder的创建者
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
