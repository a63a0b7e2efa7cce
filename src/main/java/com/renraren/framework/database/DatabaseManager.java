/*
 * Keeps the process-wide list of table descriptions that SQLHelper walks to create and upgrade
 * tables, and derives a database file name from a user id.
 */
package com.renraren.framework.database;

import com.renraren.framework.defination.DatabaseMetadata;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {

    /**
     * Static and shared by every instance; each constructor call appends its two entries to it.
     */
    public static List<DatabaseMetadata> commonDatabaseMetadataList = new ArrayList<>();

    private String databaseName;

    public DatabaseManager() {
        registerCommonDatabaseMetadata(new StickerMetaData<CommonDBModel>());
        registerCommonDatabaseMetadata(new CommonDBMetaData());
    }

    public void init(final String uid) {
        // For example, "anonymous" becomes "anonymous.db".
        databaseName = uid + ".db";
    }

    public void registerCommonDatabaseMetadata(DatabaseMetadata databaseMetadata) {
        commonDatabaseMetadataList.add(databaseMetadata);
    }

}
