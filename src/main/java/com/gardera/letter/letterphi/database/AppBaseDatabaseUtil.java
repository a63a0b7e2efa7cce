/*
 * Base for the app's table helpers: each instance keeps its table metadata and shares one
 * SQLHelper per database name, built on first use and kept in dbHelperPool.
 */
package com.gardera.letter.letterphi.database;

import android.content.Context;

import com.renraren.framework.database.BaseDatabaseUtil;
import com.renraren.framework.database.SQLHelper;
import com.renraren.framework.defination.DatabaseMetadata;

public abstract class AppBaseDatabaseUtil<T> extends BaseDatabaseUtil<T> {

    public AppBaseDatabaseUtil(Context context, String databaseName, DatabaseMetadata<T> metadata) {
        databaseMetadata = metadata;
        // The lock keeps two threads from building two helpers for the same database name.
        synchronized (DB_LOCK) {
            dbHelper = dbHelperPool.get(databaseName);
            if (dbHelper == null) {
                dbHelper = new SQLHelper(context, databaseName);
                dbHelperPool.put(databaseName, dbHelper);
            }
        }
    }
}
