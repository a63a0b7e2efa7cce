/*
 * Maps QueDraftInfo objects to rows of que_draft_info through greenDAO's AbstractDao, which drives
 * each hook here. Writes go through bindValues and then updateKeyAfterInsert, which copies the row
 * id SQLite assigns back into the object. Reads go through readKey and the two readEntity methods,
 * each reading from a cursor offset. The column order _id, USER_ID, TITLE, MSG is shared by
 * Properties, createTable, bindValues and readEntity, so it must match in all of them. Every
 * column except the key allows NULL.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.QueDraftInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "que_draft_info".
*/
public class QueDraftInfoDao extends AbstractDao<QueDraftInfo, Long> {

    public static final String TABLENAME = "que_draft_info";

    /**
     * Properties of entity QueDraftInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Both the field name and the column name are _id, so query conditions on the key use
         * Properties._id. Ordinals 0 to 3 give the bind indexes 1 to 4 and the read offsets +0 to
         * +3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
    }


    public QueDraftInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. The three TEXT columns
        // have no NOT NULL, so a draft may have any of them missing.
        db.execSQL("CREATE TABLE " + constraint + "\"que_draft_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"TITLE\" TEXT," + // 2: title
                "\"MSG\" TEXT);"); // 3: msg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"que_draft_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueDraftInfo entity) {
        // Clearing first turns every skipped parameter into NULL. For example, after binding a
        // draft titled "a", a second draft with a null title is written with a NULL TITLE rather
        // than "a".
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Left unbound when null, so an insert lets SQLite choose the key.
            stmt.bindLong(1, _id);
        }
 
        // Each text field is bound only when it is non-null, at indexes 2, 3 and 4, in column
        // order.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for the raw Android statement; any
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QueDraftInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(4, msg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this table's columns in the cursor, returning null for a
        // NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QueDraftInfo readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull because none is declared NOT NULL; a row holding
        // only an id gives an object whose three strings are null.
        QueDraftInfo entity = new QueDraftInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // msg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QueDraftInfo entity, int offset) {
        // Overwrites all four fields of an existing object, so a value from an earlier load does
        // not survive where the row now has NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QueDraftInfo entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so the same as SQLite's rowid; writing rowId here keeps
        // the object and its row in step after insert.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QueDraftInfo entity) {
        // Accepts null and returns null for it, whereas hasKey below needs a non-null object.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QueDraftInfo entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that objects of this type may be changed in place, such as when a
        // key is set after insert.
        return true;
    }
    
}
