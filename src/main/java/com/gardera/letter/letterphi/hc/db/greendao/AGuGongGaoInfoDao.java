/*
 * Maps AGuGongGaoInfo entities to and from the four-column table agu_gong_gao_info through
 * greenDAO's AbstractDao. createTable and dropTable manage the table. The two bindValues overloads
 * turn an entity into statement parameters, readEntity and readKey turn a cursor row back into an
 * entity or key, and updateKeyAfterInsert records the id SQLite assigned. All of them assume the
 * same column order: id, NOTICE_CODE, NOTICE_NAME, IS_CLICK at ordinals 0 to 3.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "agu_gong_gao_info".
*/
public class AGuGongGaoInfoDao extends AbstractDao<AGuGongGaoInfo, Long> {

    public static final String TABLENAME = "agu_gong_gao_info";

    /**
     * Properties of entity AGuGongGaoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only key property and maps to _id. The later ordinals give both the
         * cursor offset and, plus one, the statement index used below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NoticeCode = new Property(1, String.class, "noticeCode", false, "NOTICE_CODE");
        public final static Property NoticeName = new Property(2, String.class, "noticeName", false, "NOTICE_NAME");
        public final static Property IsClick = new Property(3, String.class, "isClick", false, "IS_CLICK");
    }


    public AGuGongGaoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS when asked lets callers run creation on every start without an
        // error once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"agu_gong_gao_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"NOTICE_CODE\" TEXT," + // 1: noticeCode
                "\"NOTICE_NAME\" TEXT," + // 2: noticeName
                "\"IS_CLICK\" TEXT);"); // 3: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"agu_gong_gao_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AGuGongGaoInfo entity) {
        // Bindings are cleared first because null fields are skipped below. Without the clear, a
        // reused statement would write the previous entity's value into those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With id null, slot 1 stays NULL, and the AUTOINCREMENT key column receives the next
            // row id from SQLite.
            stmt.bindLong(1, id);
        }
 
        String noticeCode = entity.getNoticeCode();
        if (noticeCode != null) {
            stmt.bindString(2, noticeCode);
        }
 
        String noticeName = entity.getNoticeName();
        if (noticeName != null) {
            stmt.bindString(3, noticeName);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            // isClick is stored as TEXT like the other fields, so whatever string the entity holds
            // is written unchanged.
            stmt.bindString(4, isClick);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AGuGongGaoInfo entity) {
        // Identical binding for Android's SQLiteStatement. The slot numbers here must match the
        // DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String noticeCode = entity.getNoticeCode();
        if (noticeCode != null) {
            stmt.bindString(2, noticeCode);
        }
 
        String noticeName = entity.getNoticeName();
        if (noticeName != null) {
            stmt.bindString(3, noticeName);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(4, isClick);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AGuGongGaoInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in constructor order id, noticeCode, noticeName, isClick, read from
        // offsets 0 to 3 past offset. A NULL column becomes a null argument.
        AGuGongGaoInfo entity = new AGuGongGaoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // noticeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // noticeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AGuGongGaoInfo entity, int offset) {
        // Updates the given entity in place, writing null for NULL columns so earlier values are
        // replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoticeCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsClick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AGuGongGaoInfo entity, long rowId) {
        // Example: an insert that lands at row 5 sets the entity's id to 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AGuGongGaoInfo entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AGuGongGaoInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
