/*
 * Describes the response cache table to the framework's database helpers: its name, CREATE
 * statement, column list and the mapping between ResponseDBModel and rows. TableFields is the one
 * column list; the create SQL, getColumns and both mappings read their names from it. A field
 * added there enters the schema and the column array, but getContentValues and create must be
 * edited by hand to carry it. An upgrade only logs the versions and leaves the table as it is.
 */
package com.gardera.letter.letterphi.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.image.utils.LogUtil;
import com.renraren.framework.database.EDatabaseFieldType;
import com.renraren.framework.defination.DatabaseMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台请求返回数据的存储
 */
public class ResponseMetaData implements DatabaseMetadata<ResponseDBModel> {

    @Override
    public String getTableName() {
        return "responseTable";
    }

    @Override
    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS " + getTableName() + " (");
        for (TableFields tableFields : TableFields.values()) {
            sql.append(tableFields.generateFieldSql());
            sql.append(", ");
        }
        // Replaces the comma and space left after the last field with the closing ");".
        sql = sql.replace(sql.length() - 2, sql.length(), ");");
        return sql.toString();
    }

    @Override
    public String[] getColumns() {
        List<String> columnList = new ArrayList<String>();
        for (TableFields field : TableFields.values()) {
            // Names come in enum order, ROW_ID first.
            columnList.add(field.getName());
        }
        return columnList.toArray(new String[]{});
    }

    @Override
    public ContentValues getContentValues(ResponseDBModel item) {
        ContentValues contentValues = new ContentValues();
        // Leaving ROW_ID out when it is 0 lets the AUTOINCREMENT key choose the id on insert; a
        // nonzero id is written through as is.
        if (item.rowId != 0) {
            contentValues.put(TableFields.ROW_ID.getName(), item.rowId);
        }
        contentValues.put(TableFields.TYPE.getName(), item.type);
        contentValues.put(TableFields.REQUEST.getName(), item.request);
        contentValues.put(TableFields.RESPONSE.getName(), item.response);
        contentValues.put(TableFields.TIMESTAMP.getName(), item.timestamp);
        contentValues.put(TableFields.DELETE_FLAG.getName(), item.deleteFlag);
        return contentValues;
    }

    @Override
    public ResponseDBModel create(Cursor cursor) {
        ResponseDBModel model = new ResponseDBModel();
        // Columns are looked up by name, so the cursor must include every TableFields column.
        model.rowId = cursor.getInt(cursor.getColumnIndex(TableFields.ROW_ID.getName()));
        model.type = cursor.getString(cursor.getColumnIndex(TableFields.TYPE.getName()));
        model.request = cursor.getString(cursor.getColumnIndex(TableFields.REQUEST.getName()));
        model.response = cursor.getString(cursor.getColumnIndex(TableFields.RESPONSE.getName()));
        model.timestamp = cursor.getLong(cursor.getColumnIndex(TableFields.TIMESTAMP.getName()));
        model.deleteFlag = cursor.getInt(cursor.getColumnIndex(TableFields.DELETE_FLAG.getName()));
        return model;
    }

    /**
     * Each constant gives one column definition: its name, the field type's SQL name, then any
     * extra constraints held in description.
     */
    enum TableFields {
        ROW_ID("ROW_ID", EDatabaseFieldType.INTEGER, "PRIMARY KEY AUTOINCREMENT NOT NULL"),
        TYPE("TYPE", EDatabaseFieldType.TEXT, ""),
        REQUEST("REQUEST", EDatabaseFieldType.TEXT, ""),
        RESPONSE("RESPONSE", EDatabaseFieldType.TEXT, ""),
        TIMESTAMP("TIMESTAMP", EDatabaseFieldType.LONG, ""),
        DELETE_FLAG("DELETE_FLAG", EDatabaseFieldType.BOOLEAN, "");//删除标志
        private String name;
        private EDatabaseFieldType databaseFieldType;
        private String description;

        TableFields(String name, EDatabaseFieldType fieldType, String description) {
            this.name = name;
            this.databaseFieldType = fieldType;
            this.description = description;
        }

        /**
         * For ROW_ID this yields "ROW_ID", the INTEGER type name, then "PRIMARY KEY AUTOINCREMENT
         * NOT NULL"; the other fields end in a space because their description is empty.
         */
        private String generateFieldSql() {
            StringBuilder fieldSql = new StringBuilder();
            fieldSql.append(name).append(" ")
                    .append(databaseFieldType.getName()).append(" ")
                    .append(description);
            return fieldSql.toString();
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
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs; a version change does not alter or recreate the table.
        LogUtil.printDatabase(ResponseMetaData.class.getSimpleName(), getTableName() + " upgrade, oldVersion: " + oldVersion + " newVersion: " + newVersion);
    }
}
