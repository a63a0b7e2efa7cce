/*
 * Maps XinSanBanGongGaoInfo entities onto a four-column SQLite table for greenDAO: an
 * autoincrement id plus three text columns for a notice code, a notice name and an is-click value.
 * createTable and dropTable manage the schema. The two bindValues methods write an entity into a
 * prepared statement, and the two readEntity methods build or refill an entity from a cursor row.
 * Column order is shared by all of them: Properties ordinals 0 to 3, bind indexes 1 to 4 and
 * cursor offsets offset+0 to offset+3 must stay aligned, so a new column means changing each place
 * together.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "xin_san_ban_gong_gao_info".
*/
public class XinSanBanGongGaoInfoDao extends AbstractDao<XinSanBanGongGaoInfo, Long> {

    /**
     * The same name is also written literally in the createTable and dropTable SQL, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "xin_san_ban_gong_gao_info";

    /**
     * Properties of entity XinSanBanGongGaoInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only primary-key property; its "_id" column is the one createTable declares
         * INTEGER PRIMARY KEY AUTOINCREMENT, and ordinal 0 matches cursor offset+0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NoticeCode = new Property(1, String.class, "noticeCode", false, "NOTICE_CODE");
        public final static Property NoticeName = new Property(2, String.class, "noticeName", false, "NOTICE_NAME");
        /**
         * IsClick is stored as TEXT, not as a boolean, so any string round-trips unchanged and
         * null stays null.
         */
        public final static Property IsClick = new Property(3, String.class, "isClick", false, "IS_CLICK");
    }


    public XinSanBanGongGaoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so running it
        // against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"xin_san_ban_gong_gao_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"NOTICE_CODE\" TEXT," + // 1: noticeCode
                "\"NOTICE_NAME\" TEXT," + // 2: noticeName
                "\"IS_CLICK\" TEXT);"); // 3: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xin_san_ban_gong_gao_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XinSanBanGongGaoInfo entity) {
        // Statements are reused across entities, so bindings are cleared first; otherwise a value
        // from the previous entity would stay in any parameter this entity leaves null. Parameters
        // left unbound are NULL in SQLite.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT picks the key on insert; a set id is
        // written as given.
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
    protected final void bindValues(SQLiteStatement stmt, XinSanBanGongGaoInfo entity) {
        // This overload binds the plain Android SQLiteStatement exactly as the DatabaseStatement
        // overload does, and the two must stay identical.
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
        // A NULL _id column returns null instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public XinSanBanGongGaoInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order. Each column is null-checked so that a
        // NULL id or text comes back as null rather than a default value.
        XinSanBanGongGaoInfo entity = new XinSanBanGongGaoInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // noticeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // noticeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, XinSanBanGongGaoInfo entity, int offset) {
        // Every field is overwritten, with null where the column is NULL, so no stale value of the
        // passed entity survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNoticeCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsClick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(XinSanBanGongGaoInfo entity, long rowId) {
        // After an insert, the row id SQLite assigned is copied back into the entity, so hasKey
        // turns true and later updates or deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(XinSanBanGongGaoInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XinSanBanGongGaoInfo entity) {
        // Unlike getKey, this reads entity without a null check, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows that already exist.
        return true;
    }
    
}
