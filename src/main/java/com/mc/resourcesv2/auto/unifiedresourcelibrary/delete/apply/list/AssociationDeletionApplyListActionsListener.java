/*
 * Callback contract that hands one apply-list item map back as a result.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list;

import java.util.HashMap;

/**
 *
 * 级联删除申请列表 交互操作
 *
 */
public interface AssociationDeletionApplyListActionsListener {
    void applyResult(HashMap<String, Object> item);
}
