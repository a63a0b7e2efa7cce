/*
 * Holds the current account's database name and builds one ResponseDBUtil on it when first asked.
 * init must run before getResponseDBUtil, because the name is set only there. changeAccount closes
 * the open helper before switching names, so the next get opens the new account's file.
 */
package com.gardera.letter.letterphi.database;

import com.gardera.letter.letterphi.LetterPhiApplication;
import com.renraren.framework.defination.DatabaseMetadata;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private String databaseName;

    /**
     * Static, so registrations from every manager go into one list; calling
     * registerUserDatabaseMetadata() twice adds each metadata twice.
     */
    static List<DatabaseMetadata> userDatabaseMetadataList = new ArrayList<>();

    public void registerUserDatabaseMetadata() {
        registerUserDatabaseMetadata(new SearchHistoryMetaData());
        registerUserDatabaseMetadata(new ResponseMetaData());
    }

    private ResponseDBUtil responseDBUtil;

    public synchronized ResponseDBUtil getResponseDBUtil() {
        if (responseDBUtil == null) {
            responseDBUtil = new ResponseDBUtil(LetterPhiApplication.getInstance().getApplicationContext(), databaseName);
        }
        return responseDBUtil;
    }

    public void init(String account) {
        // Account "abc" gives the file "abc.db"; a null account gives "null.db".
        databaseName = account + ".db";
    }

    public void registerUserDatabaseMetadata(DatabaseMetadata metadata) {
        userDatabaseMetadataList.add(metadata);
    }

    public void changeAccount(final String account) {
        // Close first: getResponseDBUtil only builds a new helper while the field is null, so
        // skipping this would keep using the old account's file.
        close();
        init(account);
    }

    public void close() {
        if (responseDBUtil != null) {
            responseDBUtil.closeDB();
            responseDBUtil = null;
        }
    }
}
