/*
 * Maps XinSanBanBanKuaiInfo objects via greenDAO's AbstractDao to a SQLite table holding an
 * auto-assigned _id, PLATE_NAME, PLATE_CODE and IS_CLICK. Every field sits at a fixed ordinal: the
 * cursor column is offset plus the ordinal, and the statement parameter is the ordinal plus one. A
 * null id on insert lets SQLite pick the key, which updateKeyAfterInsert then stores in the
 * object.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "xin_san_ban_ban_kuai_info".
*/
public class XinSanBanBanKuaiInfoDao extends AbstractDao<XinSanBanBanKuaiInfo, Long> {

    /**
     * The CREATE and DROP statements hard-code the same name, so it must be changed in all three
     * places.
     */
    public static final String TABLENAME = "xin_san_ban_ban_kuai_info";

    /**
     * Properties of entity XinSanBanBanKuaiInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable; PlateCode, ordinal 2, is
         * read from offset + 2 and bound to parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlateName = new Property(1, String.class, "plateName", false, "PLATE_NAME");
        public final static Property PlateCode = new Property(2, String.class, "plateCode", false, "PLATE_CODE");
        public final static Property IsClick = new Property(3, String.class, "isClick", false, "IS_CLICK");
    }


    public XinSanBanBanKuaiInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only when asked, so a call with false on an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"xin_san_ban_ban_kuai_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"PLATE_NAME\" TEXT," + // 1: plateName
                "\"PLATE_CODE\" TEXT," + // 2: plateCode
                "\"IS_CLICK\" TEXT);"); // 3: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table's rows are lost; with ifExists false a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xin_san_ban_ban_kuai_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XinSanBanBanKuaiInfo entity) {
        // Clears values left from the last entity so that each null field below is bound as NULL
        // rather than a stale value.
        stmt.clearBindings();
 
        // Bound only when non-null; a null id makes SQLite generate the AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String plateName = entity.getPlateName();
        if (plateName != null) {
            stmt.bindString(2, plateName);
        }
 
        String plateCode = entity.getPlateCode();
        if (plateCode != null) {
            stmt.bindString(3, plateCode);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(4, isClick);
        }
    }

    /**
     * Identical mapping for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, XinSanBanBanKuaiInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String plateName = entity.getPlateName();
        if (plateName != null) {
            stmt.bindString(2, plateName);
        }
 
        String plateCode = entity.getPlateCode();
        if (plateCode != null) {
            stmt.bindString(3, plateCode);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(4, isClick);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null for a NULL key column instead of the 0 getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public XinSanBanBanKuaiInfo readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in the row; for example, offset 4 reads
        // id from column 4 and isClick from column 7.
        XinSanBanBanKuaiInfo entity = new XinSanBanBanKuaiInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // plateName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // plateCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, XinSanBanBanKuaiInfo entity, int offset) {
        // Same column mapping, written into an existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlateName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlateCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsClick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(XinSanBanBanKuaiInfo entity, long rowId) {
        // rowId equals the new _id because that column is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(XinSanBanBanKuaiInfo entity) {
        if(entity != null) {
            // Returns null for a null entity rather than throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XinSanBanBanKuaiInfo entity) {
        // The entity must not be null; the result is false for an object whose id is unset, such
        // as one not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class modify existing objects, as updateKeyAfterInsert does.
        return true;
    }
    
}
