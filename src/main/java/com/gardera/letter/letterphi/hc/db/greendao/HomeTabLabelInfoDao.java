/*
 * Maps HomeTabLabelInfo objects to rows of the home_tab_label_info table through greenDAO's
 * AbstractDao, which calls these hooks itself. On insert the base class calls bindValues to fill
 * the statement in column order, then updateKeyAfterInsert to copy the new row id back into the
 * object. On query it calls readKey or readEntity with the cursor offset where this table's
 * columns start. Properties, createTable, bindValues and readEntity all rely on one column order
 * (_id, TAB_ID, TAB_NAME), so a change to one must be made in all four.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.HomeTabLabelInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "home_tab_label_info".
*/
public class HomeTabLabelInfoDao extends AbstractDao<HomeTabLabelInfo, Long> {

    public static final String TABLENAME = "home_tab_label_info";

    /**
     * Properties of entity HomeTabLabelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column position, so binding uses ordinal + 1 as the
         * parameter index and reading uses offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TabId = new Property(1, int.class, "tabId", false, "TAB_ID");
        public final static Property TabName = new Property(2, String.class, "tabName", false, "TAB_NAME");
    }


    public HomeTabLabelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so running it against
        // a table that already exists does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"home_tab_label_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"TAB_ID\" INTEGER NOT NULL," + // 1: tabId
                "\"TAB_NAME\" TEXT);"); // 2: tabName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"home_tab_label_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeTabLabelInfo entity) {
        // Clearing first leaves every parameter skipped below as NULL. Without it, a reused
        // statement would keep the previous object's id or name whenever the current one has null
        // there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite picks the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        // tabId is a primitive int and its column is NOT NULL, so it is bound every time with no
        // null check.
        stmt.bindLong(2, entity.getTabId());
 
        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(3, tabName);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on the plain Android statement
     * type; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeTabLabelInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getTabId());
 
        String tabName = entity.getTabName();
        if (tabName != null) {
            stmt.bindString(3, tabName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, which is not zero when
        // the query also selects other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HomeTabLabelInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before they are read, while TAB_ID is read
        // directly because the schema forbids NULL there.
        HomeTabLabelInfo entity = new HomeTabLabelInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // tabId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // tabName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeTabLabelInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTabId(cursor.getInt(offset + 1));
        entity.setTabName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HomeTabLabelInfo entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid, so storing rowId
        // gives the object the same key as its new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeTabLabelInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeTabLabelInfo entity) {
        // Unlike getKey, this needs a non-null object; a null id means the object has no row key
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
