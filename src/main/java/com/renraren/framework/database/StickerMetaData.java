/*
 * Reuses CommonDBMetaData's columns, SQL generation and row mapping for a second table named
 * StickerFace, overriding only the table name and the upgrade log tag.
 */
package com.renraren.framework.database;

import android.database.sqlite.SQLiteDatabase;

import com.baidu.image.utils.LogUtil;

public class StickerMetaData<CommonDBModel> extends CommonDBMetaData {

    /**
     * 数据库表名
     */
    @Override
    public String getTableName() {
        return "StickerFace";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.printDatabase("StickerData", getTableName() + " upgrade, oldVersion: " + oldVersion + " newVersion: "
                + newVersion);
    }

}
