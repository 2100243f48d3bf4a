/*
 * Serializable wrapper that pairs a cabin price row with the parentPos and childPos values where
 * it was picked.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class CabinTypePriceBeanSelect implements Serializable {

    public int parentPos;
    public int childPos;

    public CabinTypePriceBean bean;

    public CabinTypePriceBeanSelect(CabinTypePriceBean bean, int parentPos, int childPos) {
        this.bean = bean;
        this.parentPos = parentPos;
        this.childPos = childPos;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (bean != null) {
                // Equality compares only the wrapped beans' inventoryNo and ignores both
                // positions; a null obj or a null own bean gives false.
                CabinTypePriceBeanSelect cp = (CabinTypePriceBeanSelect) obj;
                return cp.bean.inventoryNo.equals(bean.inventoryNo);
            }
        }
        return false;
    }
}
