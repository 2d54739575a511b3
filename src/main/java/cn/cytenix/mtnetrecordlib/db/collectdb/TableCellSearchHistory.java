/*
 * Stores one cell search history entry as a LitePal row, pairing a type with the searched name,
 * both AES-encrypted by LitePal on save.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class TableCellSearchHistory extends DataSupport {

    @Encrypt(algorithm = "AES")
    private String type;


    @Encrypt(algorithm = "AES")
    private String searchName;

    public TableCellSearchHistory() {
    }

    public String getSearchName() {
        return searchName;
    }

    public String getType() {
        return type;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the in-memory plain-text values of both fields, not the stored ciphertext.
     */
    @Override
    public String toString() {
        return "TableCellSearchHistory{" +
                "type='" + type + '\'' +
                ", searchName='" + searchName + '\'' +
                '}';
    }

    public TableCellSearchHistory(String type, String searchName) {
        this.type = type;
        this.searchName = searchName;
    }
}
