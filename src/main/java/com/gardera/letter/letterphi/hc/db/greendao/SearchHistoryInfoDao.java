/*
 * Maps SearchHistoryInfo objects to rows of search_history_info through greenDAO's AbstractDao,
 * which invokes these hooks itself. On write, bindValues fills the columns _id, ACCID_ID, KEYWORD
 * and TIME in that order, and updateKeyAfterInsert stores the row id SQLite assigned. On read,
 * readKey and readEntity pull the same columns from a cursor, starting at an offset. The column
 * order in Properties, createTable, bindValues and readEntity must match, because each uses
 * positions rather than names.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.SearchHistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "search_history_info".
*/
public class SearchHistoryInfoDao extends AbstractDao<SearchHistoryInfo, Long> {

    public static final String TABLENAME = "search_history_info";

    /**
     * Properties of entity SearchHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccidId = new Property(1, String.class, "accidId", false, "ACCID_ID");
        public final static Property Keyword = new Property(2, String.class, "keyword", false, "KEYWORD");
        /**
         * time is a primitive long stored in an INTEGER NOT NULL column; SQLite integers hold up
         * to 64 bits, so the full long range fits.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public SearchHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so ids only grow across
        // inserts.
        db.execSQL("CREATE TABLE " + constraint + "\"search_history_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"ACCID_ID\" TEXT," + // 1: accidId
                "\"KEYWORD\" TEXT," + // 2: keyword
                "\"TIME\" INTEGER NOT NULL);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL reads DROP TABLE IF EXISTS, so dropping a missing table does
        // not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryInfo entity) {
        // Clearing first makes every parameter skipped below NULL; without it, a null keyword
        // would reuse the previous statement's keyword.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so that SQLite chooses the key on insert.
            stmt.bindLong(1, id);
        }
 
        // The two text fields are bound only when they are non-null, at indexes 2 and 3.
        String accidId = entity.getAccidId();
        if (accidId != null) {
            stmt.bindString(2, accidId);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
 
        // time is always bound as a full long, with no null check, at the last index, 4.
        stmt.bindLong(4, entity.getTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, on the raw Android statement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String accidId = entity.getAccidId();
        if (accidId != null) {
            stmt.bindString(2, accidId);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(3, keyword);
        }
 
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column at offset is NULL, otherwise the row id as a Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryInfo readEntity(Cursor cursor, int offset) {
        // TIME is read with getLong and no isNull check, matching its NOT NULL column; the text
        // columns go through isNull so they come back as null rather than a string.
        SearchHistoryInfo entity = new SearchHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accidId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // keyword
            cursor.getLong(offset + 3) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryInfo entity, int offset) {
        // Overwrites every field of an existing object, so nothing from its previous state is left
        // once the row is read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccidId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and therefore the same as SQLite's rowid; storing rowId makes
        // the object's id equal its new row's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryInfo entity) {
        // Returns null for a null object instead of failing, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryInfo entity) {
        // Needs a non-null object; returns false until an id has been set, for example by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat objects of this type as changeable in place.
        return true;
    }
    
}
