/*
 * Holds one table column's name, data type and null flag. Both strings default to empty text, and
 * the flag defaults to false until set.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

/**
 * 列的内容
 */

class ColumnInfo {

    /**
     * 列名
     */
    private String columnname = "";

    /**
     * 数据类型
     */
    private String datatype = "";

    /**
     * 判断列是否为空
     */
    private boolean isNull = false;

    public ColumnInfo(String columnname, String datatype, boolean isNull) {
        this.columnname = columnname;
        this.datatype = datatype;
        this.isNull = isNull;
    }

    public String getColumnname() {
        return columnname;
    }

    public String getDatatype() {
        return datatype;
    }

    public boolean isNull() {
        return isNull;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }
}
