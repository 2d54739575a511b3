package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.litepal.LitePal;
import org.litepal.annotation.Encrypt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for LitePal 1.x: the base class of stored models, kept in Android's SQLite (see
 * LitePal). Each model class has its own table, named after the class, with an "id" INTEGER
 * PRIMARY KEY AUTOINCREMENT column and one column per field of the class and its model
 * superclasses: String and char as TEXT, whole numbers, boolean and Date as INTEGER, float and
 * double as REAL. Static and transient fields and other types (List associations among them) are
 * not stored; a found model keeps what its no-argument constructor gave them. A field named "id"
 * is the primary key and is filled on save and find. Tables are made, and missing columns added,
 * when a class is first used. Values go to SQL as parameters; where() clauses are the callers'
 * own SQL. @Encrypt(algorithm = AES) fields are stored Base64-encoded (see Encrypt).
 */
public class DataSupport {
    public static final String AES = "AES";

    private static final class Mapping {
        final List<Field> columns = new ArrayList<>();
        Field id;
    }

    private static final Map<Class<?>, Mapping> MAPPINGS = new HashMap<>();
    private static final Set<Class<?>> TABLES = new HashSet<>();
    private static SQLiteDatabase tablesDb;

    private long baseObjId;

    /** The model's class name, which the models use as their log tag. */
    protected String getClassName() {
        return getClass().getName();
    }

    public boolean save() {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(getClass());
            ContentValues values = values(this);
            if (baseObjId > 0 && db.update(table(getClass()), values, "id = ?", args(baseObjId)) > 0) {
                return true;
            }
            long id = db.insert(table(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            assign(this, id);
            return true;
        }
    }

    /** Without conditions this is save(); with them, the matching rows are updated or, if none match, this is saved. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        synchronized (DataSupport.class) {
            return database(getClass()).update(table(getClass()), values(this), conditions[0], rest(conditions)) > 0 || save();
        }
    }

    public int delete() {
        synchronized (DataSupport.class) {
            if (baseObjId <= 0) {
                return 0;
            }
            int rows = database(getClass()).delete(table(getClass()), "id = ?", args(baseObjId));
            baseObjId = 0;
            return rows;
        }
    }

    public static synchronized int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(database(modelClass), table(modelClass));
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        return database(modelClass).delete(table(modelClass), where, rest(conditions));
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, long id) {
        ContentValues stored = new ContentValues(values);
        for (Field field : mapping(modelClass).columns) {
            Object value = stored.get(field.getName());
            if (value instanceof String && encrypted(field)) {
                stored.put(field.getName(), encode((String) value));
            }
        }
        return database(modelClass).update(table(modelClass), stored, "id = ?", args(id));
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, "id", null);
        }
        String[] conditions = new String[ids.length + 1];
        StringBuilder where = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(")").toString();
        return query(modelClass, conditions, "id", null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, null, "id", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery(null).limit(value);
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = database(modelClass);
        String sql = "SELECT * FROM \"" + table(modelClass) + "\""
                + (conditions == null || conditions.length == 0 ? "" : " WHERE " + conditions[0])
                + " ORDER BY " + orderBy + (limit == null ? "" : " LIMIT " + limit);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, rest(conditions))) {
            Mapping mapping = mapping(modelClass);
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : mapping.columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    Object value = index < 0 ? null : read(field, cursor, index);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(row, value);
                    }
                }
                assign((DataSupport) row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return rows;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String[] args(long id) {
        return new String[]{String.valueOf(id)};
    }

    private static String[] rest(String[] conditions) {
        return conditions == null || conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || type == Boolean.class || type == Date.class
                || (Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang."))) {
            return "INTEGER";
        }
        return null;
    }

    private static synchronized Mapping mapping(Class<?> modelClass) {
        Mapping mapping = MAPPINGS.get(modelClass);
        if (mapping == null) {
            mapping = new Mapping();
            Set<String> names = new HashSet<>();
            for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || sqlType(field.getType()) == null || !names.add(field.getName().toLowerCase())) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.getName().equalsIgnoreCase("id")) {
                        mapping.id = field;
                    } else {
                        mapping.columns.add(field);
                    }
                }
            }
            MAPPINGS.put(modelClass, mapping);
        }
        return mapping;
    }

    /** Opens the database and makes sure the class's table has every column. */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != tablesDb) {
            TABLES.clear();
            tablesDb = db;
        }
        if (TABLES.add(modelClass)) {
            String table = table(modelClass);
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field field : mapping(modelClass).columns) {
                if (!existing.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + field.getName() + "\" " + sqlType(field.getType()));
                }
            }
        }
        return db;
    }

    private static boolean encrypted(Field field) {
        Encrypt encrypt = field.getAnnotation(Encrypt.class);
        return encrypt != null && AES.equalsIgnoreCase(encrypt.algorithm()) && field.getType() == String.class;
    }

    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String decode(String value) {
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private static ContentValues values(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mapping(model.getClass()).columns) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, encrypted(field) ? encode(value.toString()) : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Field field, Cursor cursor, int index) {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            return null;
        } else if (type == String.class) {
            return encrypted(field) ? decode(cursor.getString(index)) : cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? null : text.charAt(0);
        }
        return new Date(cursor.getLong(index));
    }

    private static void assign(DataSupport model, long id) {
        model.baseObjId = id;
        Field field = mapping(model.getClass()).id;
        try {
            if (field != null && (field.getType() == long.class || field.getType() == Long.class)) {
                field.set(model, id);
            } else if (field != null && (field.getType() == int.class || field.getType() == Integer.class)) {
                field.set(model, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
