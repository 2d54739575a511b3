/*
 * greenDAO mapping between SearchKey entities and the SEARCH_KEY SQLite table, whose four columns
 * are id, search key, search type and search value. createTable and dropTable manage the schema,
 * bindValues writes an entity into an insert or update statement, and readKey and readEntity read
 * one back from a cursor row starting at a given column offset. id is the primary key, and
 * updateKeyAfterInsert copies the new row id into the entity after an insert.
 */
package greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evberia.module.weiwo.base.greendao.bean.SearchKey;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_KEY".
 */
public class SearchKeyDao extends AbstractDao<SearchKey, Long> {

    public static final String TABLENAME = "SEARCH_KEY";

    /**
     * Properties of entity SearchKey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinals match the cursor offsets and the bind indexes minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Search_key = new Property(1, String.class, "search_key", false, "SEARCH_KEY");
        public final static Property Search_type = new Property(2, Integer.class, "search_type", false, "SEARCH_TYPE");
        public final static Property Search_value = new Property(3, String.class, "search_value", false, "SEARCH_VALUE");
    }


    public SearchKeyDao(DaoConfig config) {
        super(config);
    }
    
    public SearchKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows, and SEARCH_KEY is the only
        // required column.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEARCH_KEY\" TEXT NOT NULL ," + // 1: search_key
                "\"SEARCH_TYPE\" INTEGER," + // 2: search_type
                "\"SEARCH_VALUE\" TEXT);"); // 3: search_value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchKey entity) {
        // Clearing first makes every skipped parameter bind as SQL NULL, so no value from the
        // previously bound entity carries over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check, matching the NOT NULL column; binding a null string fails.
        stmt.bindString(2, entity.getSearch_key());
 
        Integer search_type = entity.getSearch_type();
        if (search_type != null) {
            stmt.bindLong(3, search_type);
        }
 
        String search_value = entity.getSearch_value();
        if (search_value != null) {
            stmt.bindString(4, search_value);
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; it must stay in step with the DatabaseStatement
     * version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchKey entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getSearch_key());
 
        Integer search_type = entity.getSearch_type();
        if (search_type != null) {
            stmt.bindLong(3, search_type);
        }
 
        String search_value = entity.getSearch_value();
        if (search_value != null) {
            stmt.bindString(4, search_value);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets entity columns be read from a row where they don't start at column 0,
        // such as a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchKey readEntity(Cursor cursor, int offset) {
        SearchKey entity = new SearchKey(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // search_key
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // search_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // search_value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchKey entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearch_key(cursor.getString(offset + 1));
        entity.setSearch_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSearch_value(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchKey entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchKey entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchKey entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows for this entity.
        return true;
    }
    
}
