package com.evberia.module.weiwo.base.sqliteUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 建库建表的描述
 */
public class DBCreateBean implements Serializable {
    private String dataBaseName;
    private int version;
    private String type;
    private String sql;
    private String tableName;
    private List<ColumnBean> column;
    private List<ConditionBean> condition;

    public String getDataBaseName() {
        return dataBaseName;
    }

    public void setDataBaseName(String dataBaseName) {
        this.dataBaseName = dataBaseName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }

    public void setColumn(List<ColumnBean> column) {
        this.column = column;
    }

    public List<ConditionBean> getCondition() {
        return condition;
    }

    public void setCondition(List<ConditionBean> condition) {
        this.condition = condition;
    }

    /** One argument of the query's SQL, in order. */
    public static class ConditionBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class ColumnBean implements Serializable {
        private String name;
        private String type;
        private boolean isId;
        private boolean isAutoIncrement;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isIsId() {
            return isId;
        }

        public void setIsId(boolean isId) {
            this.isId = isId;
        }

        public boolean isIsAutoIncrement() {
            return isAutoIncrement;
        }

        public void setIsAutoIncrement(boolean isAutoIncrement) {
            this.isAutoIncrement = isAutoIncrement;
        }
    }
}
