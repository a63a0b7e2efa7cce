/*
 * Generic table access over SQLite. A subclass supplies a DatabaseMetadata for the table name,
 * columns and row mapping, and an SQLHelper for opening the database. Reads go through select,
 * which opens the database under DB_LOCK and returns a cursor. find and findList turn the cursor
 * rows into objects with the metadata's create method. insert, delete and select catch and log any
 * Exception or Error, so callers get a null cursor, 0 or false instead of an exception. Their
 * elapsed time is logged in a finally block.
 */
package com.renraren.framework.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renraren.framework.defination.DatabaseMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述： 数据库操作基类封装
 */
@NBSInstrumented
public abstract class BaseDatabaseUtil<T> {

    protected static Map<String, SQLHelper> dbHelperPool = new HashMap<String, SQLHelper>();

    /**
     * A single static lock shared by every subclass, so opening the database and running
     * statements happen one at a time across all tables in the process.
     */
    public static final Object DB_LOCK = new Object();

    /**
     * Set by the subclass; the table name, the columns and the row conversion all delegate to it,
     * so it must be non-null before any call.
     */
    protected DatabaseMetadata<T> databaseMetadata;

    protected BaseDatabaseUtil() {

    }

    /**
     * Opened at the start of every operation; the subclass must set it before use.
     */
    protected SQLHelper dbHelper;

    /**
     * A null or already-closed cursor is skipped, so calling this twice is harmless; the time is
     * logged either way.
     */
    public static void closeDataBase(Cursor cursor) {
        long startTime = SystemClock.elapsedRealtime();
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } finally {
            LogUtil.printDatabase("DataBaseUtil", " cost time:" + (SystemClock.elapsedRealtime() - startTime) + "ms  [closeDataBase]");
        }
    }

    public String[] getColumns() {
        return databaseMetadata.getColumns();
    }

    public String getTableName() {
        return databaseMetadata.getTableName();
    }

    /***
     * find the first row matching the conditions
     */
    public T find(String selection, String[] selectionArgs) {
        // The selection args bind to ? placeholders. Only the first row is read even when several
        // match, and a failed query returns null.
        Cursor cursor = select(getColumns(), selection, selectionArgs, null, null, null,
                null);
        T data = null;
        if (cursor != null && cursor.moveToFirst()) {
            data = create(cursor);
        }
        closeDataBase(cursor);
        return data;
    }

    /***
     * find all rows
     */
    public List<T> findList() {
        List<T> userDatas = new ArrayList<T>();
        // select(null) reads every column with no ordering. A null cursor from a failed query
        // gives an immutable empty list, while zero rows give an empty ArrayList.
        Cursor cursor = select(null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                userDatas.add(create(cursor));
            }
            cursor.close();
        } else {
            userDatas = Collections.emptyList();
        }
        return userDatas;
    }

    /***
     * find all rows order by orderBy
     */
    public List<T> findList(String orderBy) {
        List<T> userDatas = new ArrayList<T>();
        // Same as findList() except that orderBy goes straight into the ORDER BY clause, for
        // example "TIMESTAMP DESC".
        Cursor cursor = select(orderBy);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                userDatas.add(create(cursor));
            }
            cursor.close();
        } else {
            userDatas = Collections.emptyList();
        }
        return userDatas;
    }

    /***
     * insert the given value without its first column and return the row id
     */
    public long insert(T value) {
        long end = 0;
        long startTime = SystemClock.elapsedRealtime();
        try {
            synchronized (DB_LOCK) {
                try {
                    ContentValues contentValues = getContentValues(value);
                    // The first column is treated as the auto-increment key and removed, so SQLite
                    // assigns the id and a model's rowId is never written here, even when it is
                    // non-zero.
                    contentValues.remove(getColumns()[0]);
                    SQLiteDatabase db = dbHelper.open();
                    String tableName = getTableName();
                    if (!(db instanceof SQLiteDatabase)) {
                        end = db.insert(tableName, null, contentValues);
                    } else {
                        // If any step throws, end stays 0, so a result of 0 means the row was not
                        // stored.
                        end = NBSSQLiteInstrumentation.insert((SQLiteDatabase) db, tableName, null, contentValues);
                    }
                } catch (Exception e) {
                    // Errors are caught as well as exceptions, so even severe failures during the
                    // insert are only logged.
                    LogUtil.e("DataBaseUtil", e.getMessage());
                } catch (Error e) {
                    LogUtil.e("DataBaseUtil", e.getMessage());
                }
            }
        } finally {
            LogUtil.printDatabase("DataBaseUtil", " cost time:" + (SystemClock.elapsedRealtime() - startTime) + "ms  [insert]<" + getTableName() + ">:");
        }
        return end;
    }

    /***
     * delete the row whose first column equals the given id
     */
    public boolean delete(long id) {
        long startTime = SystemClock.elapsedRealtime();
        boolean result = false;
        try {
            synchronized (DB_LOCK) {
                try {
                    SQLiteDatabase db = dbHelper.open();
                    String tableName = getTableName();
                    // Matches on the same first column that insert strips; for CommonDBMetaData,
                    // id 42 gives "ROW_ID=?" with the argument "42".
                    String whereClause = getColumns()[0] + "=?";
                    String[] whereArgs = new String[]{String.valueOf(id)};
                    int delete;
                    if (!(db instanceof SQLiteDatabase)) {
                        delete = db.delete(tableName, whereClause, whereArgs);
                    } else {
                        delete = NBSSQLiteInstrumentation.delete((SQLiteDatabase) db, tableName, whereClause, whereArgs);
                    }
                    // True only when at least one row was removed; an unknown id or an exception
                    // returns false.
                    result = delete > 0;
                } catch (Exception e) {
                    LogUtil.e("DataBaseUtil", e.getMessage());
                } catch (Error e) {
                    LogUtil.e("DataBaseUtil", e.getMessage());
                }
            }
        } finally {
            LogUtil.printDatabase("DataBaseUtil", " cost time:" + (SystemClock.elapsedRealtime() - startTime) + "ms  [delete]<" + getTableName() + ">:");
        }
        return result;
    }


    /***
     * only logs the close request; the helper stays open
     */
    public void closeDB() {
        long startTime = SystemClock.elapsedRealtime();
        try {
            synchronized (DB_LOCK) {
                LogUtil.printDatabase("DataBaseUtil", "[closeDB]<" + getTableName() + ">:");
            }
        } finally {
            LogUtil.printDatabase("DataBaseUtil", " cost time:" + (SystemClock.elapsedRealtime() - startTime) + "ms  [closeDB]");
        }
    }

    /**
     * execute query
     */
    protected Cursor select(String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy,
            String limit) {
        long startTime = SystemClock.elapsedRealtime();
        Cursor cursor = null;
        try {
            synchronized (DB_LOCK) {
                try {
                    // The query runs under the lock, but the caller reads the returned cursor
                    // later, outside it.
                    SQLiteDatabase db = dbHelper.open();
                    String tableName = getTableName();
                    if (!(db instanceof SQLiteDatabase)) {
                        cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
                    } else {
                        cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase) db, tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
                    }
                } catch (Exception e) {
                    LogUtil.e("DataBaseUtil", e.getMessage());
                } catch (Error e) {
                    LogUtil.e("DataBaseUtil", e.getMessage());
                }
            }
        } finally {
            LogUtil.printDatabase("DataBaseUtil", " cost time:" + (SystemClock.elapsedRealtime() - startTime) + "ms  [select]<" + getTableName() + ">:");
        }
        // Null when opening or querying fails; callers must allow for that and must close any
        // non-null cursor.
        return cursor;
    }

    /***
     * select all columns from the table order by orderBy
     */
    protected Cursor select(String orderBy) {
        // All columns, with no filter, grouping or limit.
        return select(getColumns(), null, null, null, null, orderBy,
                null);
    }

    /**
     * 指定方式构建ContentValues,指定列插入或更新到表中
     */
    private ContentValues getContentValues(T value) {
        return databaseMetadata.getContentValues(value);
    }

    /**
     * 从游标从构造目标对象
     */
    private T create(Cursor cursor) {
        return databaseMetadata.create(cursor);
    }

}
