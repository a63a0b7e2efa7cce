/*
 * Maps SiBanDiQuInfo objects to rows of a five-column SQLite table through greenDAO's AbstractDao.
 * The Properties ordinals fix each column's position. That position gives both the 1-based indexes
 * used when binding and the 0-based cursor indexes used when reading. On insert a null id is left
 * unbound so SQLite assigns one, and updateKeyAfterInsert copies it back into the object.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "si_ban_di_qu_info".
*/
public class SiBanDiQuInfoDao extends AbstractDao<SiBanDiQuInfo, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "si_ban_di_qu_info";

    /**
     * Properties of entity SiBanDiQuInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must follow the CREATE TABLE column order. Property n is read at cursor index
         * offset + n and bound at index n + 1, so AreaCode (2) is bound at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaName = new Property(1, String.class, "areaName", false, "AREA_NAME");
        public final static Property AreaCode = new Property(2, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AreaAcronym = new Property(3, String.class, "areaAcronym", false, "AREA_ACRONYM");
        public final static Property IsClick = new Property(4, String.class, "isClick", false, "IS_CLICK");
    }


    public SiBanDiQuInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"si_ban_di_qu_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"AREA_NAME\" TEXT," + // 1: areaName
                "\"AREA_CODE\" TEXT," + // 2: areaCode
                "\"AREA_ACRONYM\" TEXT," + // 3: areaAcronym
                "\"IS_CLICK\" TEXT);"); // 4: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"si_ban_di_qu_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SiBanDiQuInfo entity) {
        // Statements are reused, so earlier values must be cleared. A parameter left unbound then
        // counts as NULL, which is how null fields are stored.
        stmt.clearBindings();
 
        // A null id stays unbound, letting the AUTOINCREMENT key choose the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }
 
        String areaAcronym = entity.getAreaAcronym();
        if (areaAcronym != null) {
            stmt.bindString(4, areaAcronym);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(5, isClick);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's own statement type; both must bind
     * the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiBanDiQuInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }
 
        String areaAcronym = entity.getAreaAcronym();
        if (areaAcronym != null) {
            stmt.bindString(4, areaAcronym);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(5, isClick);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SiBanDiQuInfo readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset; with offset 3, id comes from column 3
        // and isClick from column 7.
        SiBanDiQuInfo entity = new SiBanDiQuInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaAcronym
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // isClick
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SiBanDiQuInfo entity, int offset) {
        // Overwrites every field of an existing object, using the same index mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaAcronym(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsClick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SiBanDiQuInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id SQLite returns is the stored id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SiBanDiQuInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SiBanDiQuInfo entity) {
        // Unlike getKey, entity must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class change objects after creation, as updateKeyAfterInsert and the
        // in-place readEntity do.
        return true;
    }
    
}
