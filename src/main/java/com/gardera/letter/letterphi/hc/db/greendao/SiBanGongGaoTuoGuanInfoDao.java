/*
 * Stores SiBanGongGaoTuoGuanInfo objects as rows of a four-column SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and bindValues writes the id and three
 * text fields into a prepared statement. readEntity and readKey read them back from a cursor, and
 * all of these use the column positions fixed by Properties. Keys come from SQLite's AUTOINCREMENT
 * and are written back to the object by updateKeyAfterInsert.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "si_ban_gong_gao_tuo_guan_info".
*/
public class SiBanGongGaoTuoGuanInfoDao extends AbstractDao<SiBanGongGaoTuoGuanInfo, Long> {

    /**
     * Same name as the literal in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "si_ban_gong_gao_tuo_guan_info";

    /**
     * Properties of entity SiBanGongGaoTuoGuanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal is its cursor column relative to offset, and one less than its bind
         * index: IsClick is column offset + 3 and parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Notice_code = new Property(1, String.class, "notice_code", false, "NOTICE_CODE");
        public final static Property Notice_name = new Property(2, String.class, "notice_name", false, "NOTICE_NAME");
        public final static Property IsClick = new Property(3, String.class, "isClick", false, "IS_CLICK");
    }


    public SiBanGongGaoTuoGuanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true produces CREATE TABLE IF NOT EXISTS, which leaves an existing table and its rows
        // untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"si_ban_gong_gao_tuo_guan_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"NOTICE_CODE\" TEXT," + // 1: notice_code
                "\"NOTICE_NAME\" TEXT," + // 2: notice_name
                "\"IS_CLICK\" TEXT);"); // 3: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true keeps a drop of an absent table from raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"si_ban_gong_gao_tuo_guan_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiBanGongGaoTuoGuanInfo entity) {
        // Resets bindings left from the previous call; fields skipped below then stay NULL.
        stmt.clearBindings();
 
        // id is bound only when set; a new object with a null id gets its key from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String notice_code = entity.getNotice_code();
        if (notice_code != null) {
            stmt.bindString(2, notice_code);
        }
 
        String notice_name = entity.getNotice_name();
        if (notice_name != null) {
            stmt.bindString(3, notice_name);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(4, isClick);
        }
    }

    /**
     * Android SQLiteStatement twin of the overload above; the two must stay in sync when a column
     * is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiBanGongGaoTuoGuanInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String notice_code = entity.getNotice_code();
        if (notice_code != null) {
            stmt.bindString(2, notice_code);
        }
 
        String notice_name = entity.getNotice_name();
        if (notice_name != null) {
            stmt.bindString(3, notice_name);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(4, isClick);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when it holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SiBanGongGaoTuoGuanInfo readEntity(Cursor cursor, int offset) {
        // Builds the object from columns offset to offset + 3 in Properties order.
        SiBanGongGaoTuoGuanInfo entity = new SiBanGongGaoTuoGuanInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // notice_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // notice_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SiBanGongGaoTuoGuanInfo entity, int offset) {
        // Fills an existing object instead of creating one; the base class does this when it
        // refreshes an entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotice_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNotice_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsClick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SiBanGongGaoTuoGuanInfo entity, long rowId) {
        // Writes the SQLite-generated key into the object and returns it as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SiBanGongGaoTuoGuanInfo entity) {
        if(entity != null) {
            // A null entity has a null key.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SiBanGongGaoTuoGuanInfo entity) {
        // Calls entity.getId() directly, so entity must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true marks the entity as mutable, which key write-back after insert requires.
        return true;
    }
    
}
