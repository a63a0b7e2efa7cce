/*
 * Opens one SQLite file at schema version 7 and builds its tables from the descriptions registered
 * in DatabaseManager.commonDatabaseMetadataList. onCreate runs each table's CREATE statement.
 * onUpgrade runs them again, so tables missing from an older file get added, and then passes the
 * version numbers to each description. open caches a writable handle and reuses it until it is
 * closed.
 */
package com.renraren.framework.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.renraren.framework.defination.DatabaseMetadata;

/**
 * 功能描述：数据库帮助类，创建、删除、更改数据库表结构在这里处理
 */
@NBSInstrumented
public class SQLHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public SQLHelper(Context context, String databaseName) {
        // Raising this version makes Android call onUpgrade on the next open of an existing file;
        // no cursor factory is passed.
        super(context, databaseName, null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.printMainProcess("SQLHelper", "onCreate() ");
        // Tables come from the static list, so the descriptions must be registered before the
        // first open, as DatabaseManager's constructor does.
        for (DatabaseMetadata databaseMetadata : DatabaseManager.commonDatabaseMetadataList) {
            String sql = databaseMetadata.getCreateTableSql();
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        LogUtil.printMainProcess("SQLHelper", " oldVersion: " + oldVersion + " newVersion: "
                + newVersion);

        for (DatabaseMetadata databaseMetadata : DatabaseManager.commonDatabaseMetadataList) {
            // Running these again leaves existing tables alone because they use CREATE TABLE IF
            // NOT EXISTS; existing columns are never altered.
            String sql = databaseMetadata.getCreateTableSql();
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            } else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }
        }

        for (DatabaseMetadata databaseMetadata : DatabaseManager.commonDatabaseMetadataList) {
            databaseMetadata.onUpgrade(db, oldVersion, newVersion);
        }
    }

    public SQLiteDatabase open() throws SQLException {
        // Opens lazily on first use or after a close; getWritableDatabase triggers onCreate or
        // onUpgrade as needed.
        if (null == db || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void close() throws SQLException {
        // Closes only the cached handle, and logs a failure instead of rethrowing it.
        if (db != null && db.isOpen()) {
            try {
                db.close();
            } catch (Exception e) {
                LogUtil.e("SQLHelper", "close-close");
            }
        }
    }

}
