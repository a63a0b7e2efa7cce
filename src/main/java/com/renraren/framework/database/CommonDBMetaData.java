/*
 * Describes a four-column table named commonTable for CommonDBModel. It supplies the SQL and the
 * row mapping that SQLHelper and BaseDatabaseUtil rely on. The TableFields enum lists the columns
 * in order, with ROW_ID first. That order drives both the CREATE statement and the column array,
 * and BaseDatabaseUtil treats the first column as the key. getContentValues and create convert
 * between a model and a row by column name.
 */
package com.renraren.framework.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.defination.DatabaseMetadata;

import java.util.ArrayList;
import java.util.List;

public class CommonDBMetaData implements DatabaseMetadata<CommonDBModel> {

    /**
     * Declaration order matters, because values() walks it for both the schema and the column
     * list.
     */
    enum TableFields {
        ROW_ID("ROW_ID", EDatabaseFieldType.INTEGER, "PRIMARY KEY AUTOINCREMENT NOT NULL"),
        CONTENT("CONTENT", EDatabaseFieldType.TEXT, ""),
        TIMESTAMP("TIMESTAMP", EDatabaseFieldType.LONG, ""),
        DELETE_FLAG("DELETE_FLAG", EDatabaseFieldType.BOOLEAN, ""), ;

        private String name;
        private EDatabaseFieldType databaseFieldType;
        private String description;

        TableFields(String name, EDatabaseFieldType databaseFieldType, String description) {
            this.name = name;
            this.databaseFieldType = databaseFieldType;
            this.description = description;
        }

        /**
         * Builds one column definition, for example "ROW_ID INTEGER PRIMARY KEY AUTOINCREMENT NOT
         * NULL". An empty description leaves a trailing space, as in "CONTENT TEXT ".
         */
        private String generateFieldSql() {
            StringBuilder fields = new StringBuilder();
            fields.append(this.name).append(" ").append(this.databaseFieldType.getName()).append(" ").append(this.description);
            return fields.toString();
        }

        @Override
        public String toString() {
            return name;
        }

        public String getName() {
            return name;
        }
    }

    @Override
    public String getTableName() {
        return "commonTable";
    }

    @Override
    public String getCreateTableSql() {
        StringBuilder fields = new StringBuilder("CREATE TABLE IF NOT EXISTS " + getTableName() + " (");
        for (TableFields tableFields : TableFields.values()) {
            fields.append(tableFields.generateFieldSql()).append(", ");
        }

        // Replaces the final ", " with ");", which ends the statement in "DELETE_FLAG BOOLEAN );".
        // Because the statement uses IF NOT EXISTS, running it again on an existing table does not
        // fail.
        return fields.replace(fields.length() - 2, fields.length(), ");").toString();
    }

    @Override
    public String[] getColumns() {
        List<String> columns = new ArrayList<>();
        for (TableFields messageFields : TableFields.values()) {
            columns.add(messageFields.getName());
        }
        // The array passed in has length 1, but toArray returns a new array sized to the list, so
        // the result holds all four names in enum order.
        return columns.toArray(new String[1]);
    }

    @Override
    public ContentValues getContentValues(CommonDBModel value) {
        ContentValues values = new ContentValues();
        // A rowId of 0 counts as unset and is left out, so SQLite can assign the key.
        if (value.rowId != 0) {
            values.put(TableFields.ROW_ID.getName(), value.rowId);
        }

        values.put(TableFields.CONTENT.getName(), value.content);
        values.put(TableFields.TIMESTAMP.getName(), value.timestamp);
        // deleteFlag is stored as its int value in a column declared BOOLEAN.
        values.put(TableFields.DELETE_FLAG.getName(), value.deleteFlag);

        return values;
    }

    @Override
    public CommonDBModel create(Cursor cursor) {
        CommonDBModel commonDBModel = new CommonDBModel();

        // getColumnIndex returns -1 for a column the cursor lacks, so the query must select all
        // four columns, as the getColumns-based queries do.
        commonDBModel.rowId = cursor.getInt(cursor.getColumnIndex(TableFields.ROW_ID.getName()));
        commonDBModel.content = cursor.getString(cursor.getColumnIndex(TableFields.CONTENT.getName()));
        commonDBModel.timestamp = cursor.getLong(cursor.getColumnIndex(TableFields.TIMESTAMP.getName()));
        commonDBModel.deleteFlag = cursor.getInt(cursor.getColumnIndex(TableFields.DELETE_FLAG.getName()));

        return commonDBModel;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs the version change; SQLHelper has already rerun getCreateTableSql before
        // calling this.
        LogUtil.printDatabase("CommonDbMetaData", getTableName() + " upgrade, oldVersion: " + oldVersion + " newVersion: "
                + newVersion);
    }

}
