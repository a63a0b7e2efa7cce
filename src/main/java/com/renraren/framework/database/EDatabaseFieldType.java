/*
 * Maps each column type to the SQL type name that CommonDBMetaData writes into CREATE TABLE
 * statements.
 */
package com.renraren.framework.database;

public enum EDatabaseFieldType {
    INTEGER("INTEGER"),
    TEXT("TEXT"),
    LONG("LONG"),
    BOOLEAN("BOOLEAN");

    private String name;

    EDatabaseFieldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
