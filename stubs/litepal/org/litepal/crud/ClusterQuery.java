package org.litepal.crud;

import java.util.List;

/**
 * Stand-in for LitePal 1.x: a query built from DataSupport.where(...) or DataSupport.limit(...).
 * Rows come in id order unless order(...) names another (findLast: the row with the highest id).
 */
public class ClusterQuery {
    private final String[] conditions;
    private int limit = -1;
    private int offset = -1;
    private String order = "id";

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String limitClause = null;
        if (limit >= 0 || offset >= 0) {
            limitClause = limit + (offset > 0 ? " OFFSET " + offset : "");
        }
        return DataSupport.query(modelClass, conditions, order, limitClause);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> rows = DataSupport.query(modelClass, conditions, "id DESC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
