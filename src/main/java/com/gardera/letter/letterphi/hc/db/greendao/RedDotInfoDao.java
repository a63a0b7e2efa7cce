/*
 * Maps RedDotInfo objects to rows of red_dot_info through greenDAO's AbstractDao, which calls
 * these hooks during inserts, updates and queries. bindValues writes id, TAG_NAME and COUNT into a
 * statement in column order. updateKeyAfterInsert then stores the row id SQLite assigned. The
 * readKey and readEntity methods rebuild or refill an object from a cursor at a given offset.
 * Properties, createTable, bindValues and readEntity must keep the same column order.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.RedDotInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "red_dot_info".
*/
public class RedDotInfoDao extends AbstractDao<RedDotInfo, Long> {

    public static final String TABLENAME = "red_dot_info";

    /**
     * Properties of entity RedDotInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TagName = new Property(1, String.class, "tagName", false, "TAG_NAME");
        /**
         * count is a primitive int matched to an INTEGER NOT NULL column, so it never takes the
         * null path that TAG_NAME can.
         */
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
    }


    public RedDotInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL throw, so callers pass
        // true when the table may already be there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"red_dot_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"TAG_NAME\" TEXT," + // 1: tagName
                "\"COUNT\" INTEGER NOT NULL);"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"red_dot_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RedDotInfo entity) {
        // Clearing first makes any parameter skipped below NULL, so a null tag name is not filled
        // from the last statement run.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is not bound, which lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }
 
        // The int count is widened to long for binding, so a count of 3 is stored as 3; it is
        // bound every time, even when it is zero.
        stmt.bindLong(3, entity.getCount());
    }

    /**
     * Mirrors the DatabaseStatement overload for the plain Android statement; keep the two in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RedDotInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(2, tagName);
        }
 
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset-based so the same code works when this table's columns do not start at index zero
        // in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RedDotInfo readEntity(Cursor cursor, int offset) {
        // TAG_NAME is checked with isNull, but COUNT is read directly because the schema keeps it
        // NOT NULL.
        RedDotInfo entity = new RedDotInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagName
            cursor.getInt(offset + 2) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RedDotInfo entity, int offset) {
        // Refills an existing object field by field in the same offset order used by the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RedDotInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so it equals SQLite's rowid; copying rowId gives the object
        // the key of the row just written.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RedDotInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RedDotInfo entity) {
        // Needs a non-null object, unlike getKey; a null id means the object has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
