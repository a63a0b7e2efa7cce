package com.renraren.framework.defination;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * This interface defines metadata access for database.
 */
public interface DatabaseMetadata<T> {

    /**
     * Retrieves the name of the database table.
     */
    String getTableName();

    /**
     * Retrieves SQL statement to create the database table.
     */
    String getCreateTableSql();

    /**
     * Actions to perform when upgrading version of the database.
     */
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Translate info object to database record.
     */
    ContentValues getContentValues(T model);

    /**
     * Translate database cursor to info object.
     */
    T create(Cursor cursor);

    /**
     * Retrieves the columns names of the database table.
     */
    String[] getColumns();
}
