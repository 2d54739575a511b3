/*
 * Maps AppBean objects to rows of the APP_BEAN SQLite table for greenDAO's AbstractDao, keyed by
 * the text column APP_ID. Writes go through bindValues, which copies the 31 fields into statement
 * slots 1 to 31 in Properties order. Reads go through readEntity, which pulls the same fields back
 * from cursor positions offset+0 to offset+30. Three converter instances turn the function list,
 * the single FunctionBean and the screenshot list into TEXT on write and back on read. The
 * createTable column order, the Properties ordinals, the bind slots and the cursor offsets must
 * stay aligned, so adding or moving a field means changing all of them together.
 */
package greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evberia.module.weiwo.base.bean.FunctionBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.greendao.convert.FunctionBeanConvert;
import com.evberia.module.weiwo.base.greendao.convert.FunctionBeanListConvert;
import com.evberia.module.weiwo.base.greendao.convert.StringListConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table {@link AppBean}.
*/
public class AppBeanDao extends AbstractDao<AppBean, String> {

    /**
     * Must match the quoted table name written directly into the createTable and dropTable SQL
     * strings, which do not read this constant; renaming one without the other splits queries and
     * schema across two tables.
     */
    public static final String TABLENAME = "APP_BEAN";

    /**
     * Properties of entity AppBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. That ordinal equals its cursor
         * index relative to offset in readEntity and is one less than its bind slot in bindValues.
         * App_id is the only property whose fourth argument marks it as the primary key.
         */
        public final static Property App_id = new Property(0, String.class, "app_id", true, "APP_ID");
        public final static Property App_name = new Property(1, String.class, "app_name", false, "APP_NAME");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Version = new Property(3, String.class, "version", false, "VERSION");
        public final static Property Version_description = new Property(4, String.class, "version_description", false, "VERSION_DESCRIPTION");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property YellowLogo = new Property(6, String.class, "yellowLogo", false, "YELLOW_LOGO");
        public final static Property BlueLogo = new Property(7, String.class, "blueLogo", false, "BLUE_LOGO");
        public final static Property Download_url = new Property(8, String.class, "download_url", false, "DOWNLOAD_URL");
        /**
         * Declared boolean.class but kept in an INTEGER column holding 1 or 0; the other boolean
         * properties follow the same encoding.
         */
        public final static Property Is_update = new Property(9, boolean.class, "is_update", false, "IS_UPDATE");
        /**
         * AppBean holds a List of FunctionBean here, yet the property is declared String because
         * the column stores the converter's text form; FunctionBean and Screenshot work the same
         * way.
         */
        public final static Property Function_list = new Property(10, String.class, "function_list", false, "FUNCTION_LIST");
        public final static Property Code = new Property(11, String.class, "code", false, "CODE");
        public final static Property BundleID = new Property(12, String.class, "bundleID", false, "BUNDLE_ID");
        public final static Property FunctionBean = new Property(13, String.class, "functionBean", false, "FUNCTION_BEAN");
        public final static Property IsDownload = new Property(14, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property IsPhone = new Property(15, int.class, "isPhone", false, "IS_PHONE");
        public final static Property IsDownloadFromDetail = new Property(16, boolean.class, "isDownloadFromDetail", false, "IS_DOWNLOAD_FROM_DETAIL");
        public final static Property Screenshot = new Property(17, String.class, "screenshot", false, "SCREENSHOT");
        public final static Property IsFlag = new Property(18, int.class, "isFlag", false, "IS_FLAG");
        public final static Property IsComment = new Property(19, boolean.class, "isComment", false, "IS_COMMENT");
        public final static Property Platform = new Property(20, String.class, "platform", false, "PLATFORM");
        public final static Property Secret_key = new Property(21, String.class, "secret_key", false, "SECRET_KEY");
        public final static Property IsShowAll = new Property(22, boolean.class, "isShowAll", false, "IS_SHOW_ALL");
        public final static Property Force_update = new Property(23, int.class, "force_update", false, "FORCE_UPDATE");
        public final static Property IsShowMian = new Property(24, boolean.class, "isShowMian", false, "IS_SHOW_MIAN");
        public final static Property TypeId = new Property(25, String.class, "typeId", false, "TYPE_ID");
        public final static Property TypeName = new Property(26, String.class, "typeName", false, "TYPE_NAME");
        public final static Property Status = new Property(27, String.class, "status", false, "STATUS");
        /**
         * REAL column: the float is widened exactly to double when bound and narrowed back by
         * getFloat when read, so a value such as 4.5f round-trips unchanged.
         */
        public final static Property Score = new Property(28, float.class, "score", false, "SCORE");
        public final static Property Count = new Property(29, int.class, "count", false, "COUNT");
        public final static Property Use_index = new Property(30, int.class, "use_index", false, "USE_INDEX");
    }

    /**
     * Shared by both bindValues overloads and both readEntity overloads. Each converter is called
     * only for non-null values, so a null list is stored as SQL NULL and read back as null without
     * ever reaching the converter.
     */
    private final FunctionBeanListConvert function_listConverter = new FunctionBeanListConvert();
    private final FunctionBeanConvert functionBeanConverter = new FunctionBeanConvert();
    /**
     * Flattens the screenshot list into one TEXT value and back; the text format is decided by
     * StringListConvert, so changing it affects rows already stored.
     */
    private final StringListConvert screenshotConverter = new StringListConvert();

    /**
     * Used when the DAO is built from a config alone, without an owning session.
     */
    public AppBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning session to AbstractDao together with the table config, linking this DAO to
     * that session.
     */
    public AppBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists. With
        // false, creating an existing table makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order 0 to 30. Every primitive field is NOT NULL because
        // readEntity reads those columns without an isNull check, while object fields stay
        // nullable. APP_ID is TEXT PRIMARY KEY NOT NULL, so a second row with an equal app_id
        // breaks the key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_BEAN\" (" + //
                "\"APP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: app_id
                "\"APP_NAME\" TEXT," + // 1: app_name
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"VERSION\" TEXT," + // 3: version
                "\"VERSION_DESCRIPTION\" TEXT," + // 4: version_description
                "\"ICON\" TEXT," + // 5: icon
                "\"YELLOW_LOGO\" TEXT," + // 6: yellowLogo
                "\"BLUE_LOGO\" TEXT," + // 7: blueLogo
                "\"DOWNLOAD_URL\" TEXT," + // 8: download_url
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 9: is_update
                "\"FUNCTION_LIST\" TEXT," + // 10: function_list
                "\"CODE\" TEXT," + // 11: code
                "\"BUNDLE_ID\" TEXT," + // 12: bundleID
                "\"FUNCTION_BEAN\" TEXT," + // 13: functionBean
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 14: isDownload
                "\"IS_PHONE\" INTEGER NOT NULL ," + // 15: isPhone
                "\"IS_DOWNLOAD_FROM_DETAIL\" INTEGER NOT NULL ," + // 16: isDownloadFromDetail
                "\"SCREENSHOT\" TEXT," + // 17: screenshot
                "\"IS_FLAG\" INTEGER NOT NULL ," + // 18: isFlag
                "\"IS_COMMENT\" INTEGER NOT NULL ," + // 19: isComment
                "\"PLATFORM\" TEXT," + // 20: platform
                "\"SECRET_KEY\" TEXT," + // 21: secret_key
                "\"IS_SHOW_ALL\" INTEGER NOT NULL ," + // 22: isShowAll
                "\"FORCE_UPDATE\" INTEGER NOT NULL ," + // 23: force_update
                "\"IS_SHOW_MIAN\" INTEGER NOT NULL ," + // 24: isShowMian
                "\"TYPE_ID\" TEXT," + // 25: typeId
                "\"TYPE_NAME\" TEXT," + // 26: typeName
                "\"STATUS\" TEXT," + // 27: status
                "\"SCORE\" REAL NOT NULL ," + // 28: score
                "\"COUNT\" INTEGER NOT NULL ," + // 29: count
                "\"USE_INDEX\" INTEGER NOT NULL );"); // 30: use_index
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_BEAN\"";
        // Removes the table together with every stored AppBean row; createTable must run again
        // before the DAO can be used.
        db.execSQL(sql);
    }

    /**
     * Fills the 31 parameters of an insert or update statement from one entity. Slot n holds the
     * property with ordinal n-1; for example typeId, ordinal 25, goes to slot 26.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppBean entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null ends
        // up NULL rather than keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        String app_id = entity.getApp_id();
        // Null object fields are left unbound and so stored as NULL. APP_ID is declared NOT NULL,
        // so an entity with a null app_id is rejected when the statement executes.
        if (app_id != null) {
            stmt.bindString(1, app_id);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(2, app_name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
 
        String version_description = entity.getVersion_description();
        if (version_description != null) {
            stmt.bindString(5, version_description);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String yellowLogo = entity.getYellowLogo();
        if (yellowLogo != null) {
            stmt.bindString(7, yellowLogo);
        }
 
        String blueLogo = entity.getBlueLogo();
        if (blueLogo != null) {
            stmt.bindString(8, blueLogo);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(9, download_url);
        }
        // Booleans are written as 1L or 0L; is_update true becomes 1 in IS_UPDATE.
        stmt.bindLong(10, entity.getIs_update() ? 1L: 0L);
 
        List<FunctionBean> function_list = entity.getFunction_list();
        if (function_list != null) {
            // The whole list becomes one string through the converter. A non-null but empty list
            // still goes through the converter and does not become NULL.
            stmt.bindString(11, function_listConverter.convertToDatabaseValue(function_list));
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(12, code);
        }
 
        String bundleID = entity.getBundleID();
        if (bundleID != null) {
            stmt.bindString(13, bundleID);
        }
 
        FunctionBean functionBean = entity.getFunctionBean();
        if (functionBean != null) {
            // The single FunctionBean is stored as text through its own converter, separate from
            // the list converter used for slot 11.
            stmt.bindString(14, functionBeanConverter.convertToDatabaseValue(functionBean));
        }
        stmt.bindLong(15, entity.getIsDownload() ? 1L: 0L);
        // Int fields are widened to long with no change in value, so a negative isPhone is stored
        // as it is.
        stmt.bindLong(16, entity.getIsPhone());
        stmt.bindLong(17, entity.getIsDownloadFromDetail() ? 1L: 0L);
 
        List<String> screenshot = entity.getScreenshot();
        if (screenshot != null) {
            // Same null rule as the function list: only a non-null screenshot list reaches the
            // converter.
            stmt.bindString(18, screenshotConverter.convertToDatabaseValue(screenshot));
        }
        stmt.bindLong(19, entity.getIsFlag());
        stmt.bindLong(20, entity.getIsComment() ? 1L: 0L);
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(21, platform);
        }
 
        String secret_key = entity.getSecret_key();
        if (secret_key != null) {
            stmt.bindString(22, secret_key);
        }
        stmt.bindLong(23, entity.getIsShowAll() ? 1L: 0L);
        stmt.bindLong(24, entity.getForce_update());
        stmt.bindLong(25, entity.getIsShowMian() ? 1L: 0L);
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(26, typeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(27, typeName);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(28, status);
        }
        // The float score is widened to double for binding; this is exact, so 4.5f is stored as
        // 4.5.
        stmt.bindDouble(29, entity.getScore());
        stmt.bindLong(30, entity.getCount());
        // Slot 31 is the last one, matching 31 columns. A new field needs slot 32 here, in the
        // other overload, in createTable and in both readEntity methods.
        stmt.bindLong(31, entity.getUse_index());
    }

    /**
     * Same binding as the DatabaseStatement overload but against Android's SQLiteStatement. The
     * two bodies must stay in step, or what is written would depend on which statement type
     * happens to be used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppBean entity) {
        // Cleared slots make the skipped null fields below NULL, exactly as in the other overload.
        stmt.clearBindings();
 
        String app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindString(1, app_id);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(2, app_name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
 
        String version_description = entity.getVersion_description();
        if (version_description != null) {
            stmt.bindString(5, version_description);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String yellowLogo = entity.getYellowLogo();
        if (yellowLogo != null) {
            stmt.bindString(7, yellowLogo);
        }
 
        String blueLogo = entity.getBlueLogo();
        if (blueLogo != null) {
            stmt.bindString(8, blueLogo);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(9, download_url);
        }
        // Same 1L or 0L boolean encoding as the other overload.
        stmt.bindLong(10, entity.getIs_update() ? 1L: 0L);
 
        List<FunctionBean> function_list = entity.getFunction_list();
        if (function_list != null) {
            stmt.bindString(11, function_listConverter.convertToDatabaseValue(function_list));
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(12, code);
        }
 
        String bundleID = entity.getBundleID();
        if (bundleID != null) {
            stmt.bindString(13, bundleID);
        }
 
        FunctionBean functionBean = entity.getFunctionBean();
        if (functionBean != null) {
            stmt.bindString(14, functionBeanConverter.convertToDatabaseValue(functionBean));
        }
        stmt.bindLong(15, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsPhone());
        stmt.bindLong(17, entity.getIsDownloadFromDetail() ? 1L: 0L);
 
        List<String> screenshot = entity.getScreenshot();
        if (screenshot != null) {
            // Converter output for the screenshot list goes to slot 18, matching ordinal 17.
            stmt.bindString(18, screenshotConverter.convertToDatabaseValue(screenshot));
        }
        stmt.bindLong(19, entity.getIsFlag());
        stmt.bindLong(20, entity.getIsComment() ? 1L: 0L);
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(21, platform);
        }
 
        String secret_key = entity.getSecret_key();
        if (secret_key != null) {
            stmt.bindString(22, secret_key);
        }
        stmt.bindLong(23, entity.getIsShowAll() ? 1L: 0L);
        stmt.bindLong(24, entity.getForce_update());
        stmt.bindLong(25, entity.getIsShowMian() ? 1L: 0L);
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(26, typeId);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(27, typeName);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(28, status);
        }
        stmt.bindDouble(29, entity.getScore());
        stmt.bindLong(30, entity.getCount());
        // Final slot 31 again; both overloads end at the same index.
        stmt.bindLong(31, entity.getUse_index());
    }

    /**
     * The key is the first of this entity's columns, so it is read at offset itself; a NULL key
     * cell gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must match
        // ordinals 0 to 30. Column i sits at cursor index offset + i; with offset 5 the score is
        // read at index 33. Object columns are checked with isNull first, while primitive columns
        // are read directly because createTable declares them NOT NULL.
        AppBean entity = new AppBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // app_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // app_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // version_description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // yellowLogo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // blueLogo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // download_url
            cursor.getShort(offset + 9) != 0, // is_update
            cursor.isNull(offset + 10) ? null : function_listConverter.convertToEntityProperty(cursor.getString(offset + 10)), // function_list
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // code
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bundleID
            cursor.isNull(offset + 13) ? null : functionBeanConverter.convertToEntityProperty(cursor.getString(offset + 13)), // functionBean
            cursor.getShort(offset + 14) != 0, // isDownload
            cursor.getInt(offset + 15), // isPhone
            cursor.getShort(offset + 16) != 0, // isDownloadFromDetail
            cursor.isNull(offset + 17) ? null : screenshotConverter.convertToEntityProperty(cursor.getString(offset + 17)), // screenshot
            cursor.getInt(offset + 18), // isFlag
            cursor.getShort(offset + 19) != 0, // isComment
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // platform
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // secret_key
            cursor.getShort(offset + 22) != 0, // isShowAll
            cursor.getInt(offset + 23), // force_update
            cursor.getShort(offset + 24) != 0, // isShowMian
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // typeId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // typeName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // status
            cursor.getFloat(offset + 28), // score
            cursor.getInt(offset + 29), // count
            cursor.getInt(offset + 30) // use_index
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same order and null
        // handling as the constructing overload, so the object can be refreshed in place. A NULL
        // in FUNCTION_LIST sets the function list to null even if the entity held one.
        entity.setApp_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setApp_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion_description(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYellowLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBlueLogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownload_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Booleans are read as getShort != 0: 1 gives true, 0 gives false, and any other non-zero
        // stored value also reads as true.
        entity.setIs_update(cursor.getShort(offset + 9) != 0);
        entity.setFunction_list(cursor.isNull(offset + 10) ? null : function_listConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBundleID(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFunctionBean(cursor.isNull(offset + 13) ? null : functionBeanConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setIsDownload(cursor.getShort(offset + 14) != 0);
        entity.setIsPhone(cursor.getInt(offset + 15));
        entity.setIsDownloadFromDetail(cursor.getShort(offset + 16) != 0);
        // The converter sees only non-NULL text; a NULL SCREENSHOT column sets the list to null,
        // not to an empty list.
        entity.setScreenshot(cursor.isNull(offset + 17) ? null : screenshotConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setIsFlag(cursor.getInt(offset + 18));
        entity.setIsComment(cursor.getShort(offset + 19) != 0);
        entity.setPlatform(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSecret_key(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsShowAll(cursor.getShort(offset + 22) != 0);
        entity.setForce_update(cursor.getInt(offset + 23));
        entity.setIsShowMian(cursor.getShort(offset + 24) != 0);
        entity.setTypeId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTypeName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setStatus(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Read back with getFloat, which reverses the bindDouble widening used when writing.
        entity.setScore(cursor.getFloat(offset + 28));
        entity.setCount(cursor.getInt(offset + 29));
        entity.setUse_index(cursor.getInt(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AppBean entity, long rowId) {
        // The key is the app_id text, not SQLite's numeric rowId, so rowId is ignored and the
        // entity's own app_id is returned unchanged.
        return entity.getApp_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AppBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getApp_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. The result depends only on whether app_id is null, not on its content.
        return entity.getApp_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true for AppBean, whose setters for every column are what the in-place readEntity
        // overload relies on.
        return true;
    }
    
}
