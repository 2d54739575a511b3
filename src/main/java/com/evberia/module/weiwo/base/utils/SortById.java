/*
 * Comparator that sorts HomePageBlocksBean items by ascending getOrder(); an element of any other
 * type throws ClassCastException.
 */
package com.evberia.module.weiwo.base.utils;

import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;

import java.util.Comparator;

/**
 * @ClassName SortById
 */
public class SortById implements Comparator {

    /**
     * order小的排在前面
     */
    @Override
    public int compare(Object object1, Object object2) {
        return ((HomePageBlocksBean) object1).getOrder() > ((HomePageBlocksBean) object2).getOrder() ? 1 : -1;
    }

}
