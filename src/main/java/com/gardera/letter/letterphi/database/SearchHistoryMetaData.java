/*
 * Names the search history table and logs version changes on upgrade, leaving the rest of the
 * table description to CommonDBMetaData.
 */
package com.gardera.letter.letterphi.database;

import android.database.sqlite.SQLiteDatabase;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.database.CommonDBMetaData;

public class SearchHistoryMetaData<CommonDBModel>  extends CommonDBMetaData {
    @Override
    public String getTableName() {
        return "SearchHistory";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.printDatabase(SearchHistoryMetaData.class.getSimpleName(), getTableName() + " upgrade, oldVersion: " + oldVersion + " newVersion: " + newVersion);
    }
}
