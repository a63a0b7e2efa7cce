/*
 * Maps AGuHangYeInfo entities to and from the nine-column table agu_hang_ye_info through
 * greenDAO's AbstractDao. createTable builds the table with an auto-incrementing _id and eight
 * TEXT columns, and dropTable removes it. bindValues copies an entity into statement slots 1 to 9,
 * while readEntity and readKey read the same nine columns back from a cursor at a given offset.
 * updateKeyAfterInsert then gives the entity the row id SQLite chose. The column order is id,
 * INDUSTRY_NAME, IS_CLICK, INDUSTRY_ID, CLASSIFY_CODE, CLASSIFY_NAME, CLASSIFY_TYPE, DATA_CHANNEL,
 * PARENT_CLASSIFY, and every method here must use it.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "agu_hang_ye_info".
*/
public class AGuHangYeInfoDao extends AbstractDao<AGuHangYeInfo, Long> {

    public static final String TABLENAME = "agu_hang_ye_info";

    /**
     * Properties of entity AGuHangYeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only key property and maps to _id. Every other property is a String
         * stored in an upper-case TEXT column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IndustryName = new Property(1, String.class, "industryName", false, "INDUSTRY_NAME");
        /**
         * IS_CLICK sits at ordinal 2, between the two industry columns, so its statement slot is 3
         * and its cursor position is offset+2, not the last position as in the shorter tables.
         */
        public final static Property IsClick = new Property(2, String.class, "isClick", false, "IS_CLICK");
        public final static Property IndustryId = new Property(3, String.class, "industryId", false, "INDUSTRY_ID");
        /**
         * Example of the numbering: classifyCode has ordinal 4, is read from offset+4 and is bound
         * to slot 5. Each property in this list follows the same rule.
         */
        public final static Property ClassifyCode = new Property(4, String.class, "classifyCode", false, "CLASSIFY_CODE");
        public final static Property ClassifyName = new Property(5, String.class, "classifyName", false, "CLASSIFY_NAME");
        public final static Property ClassifyType = new Property(6, String.class, "classifyType", false, "CLASSIFY_TYPE");
        public final static Property DataChannel = new Property(7, String.class, "dataChannel", false, "DATA_CHANNEL");
        public final static Property ParentClassify = new Property(8, String.class, "parentClassify", false, "PARENT_CLASSIFY");
    }


    public AGuHangYeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The constraint is either IF NOT EXISTS or empty. With the empty form, a second call on
        // the same database fails because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"agu_hang_ye_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"INDUSTRY_NAME\" TEXT," + // 1: industryName
                "\"IS_CLICK\" TEXT," + // 2: isClick
                "\"INDUSTRY_ID\" TEXT," + // 3: industryId
                "\"CLASSIFY_CODE\" TEXT," + // 4: classifyCode
                "\"CLASSIFY_NAME\" TEXT," + // 5: classifyName
                "\"CLASSIFY_TYPE\" TEXT," + // 6: classifyType
                "\"DATA_CHANNEL\" TEXT," + // 7: dataChannel
                "\"PARENT_CLASSIFY\" TEXT);"); // 8: parentClassify
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quoting the table name matches the quoted name used in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"agu_hang_ye_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AGuHangYeInfo entity) {
        // Every field after id is optional and skipped when null. Clearing first ensures those
        // slots are NULL when the statement is reused, instead of holding values bound for an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound makes the key column NULL on insert, so SQLite's AUTOINCREMENT
            // supplies the next row id.
            stmt.bindLong(1, id);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(2, industryName);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            // Slot 3 here, slot 4 for industryId: the slots follow the table's column order, not
            // any grouping of the fields by meaning.
            stmt.bindString(3, isClick);
        }
 
        String industryId = entity.getIndustryId();
        if (industryId != null) {
            stmt.bindString(4, industryId);
        }
 
        String classifyCode = entity.getClassifyCode();
        if (classifyCode != null) {
            stmt.bindString(5, classifyCode);
        }
 
        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(6, classifyName);
        }
 
        String classifyType = entity.getClassifyType();
        if (classifyType != null) {
            stmt.bindString(7, classifyType);
        }
 
        String dataChannel = entity.getDataChannel();
        if (dataChannel != null) {
            stmt.bindString(8, dataChannel);
        }
 
        String parentClassify = entity.getParentClassify();
        if (parentClassify != null) {
            // Slot 9 is the last column. A tenth column would need a new slot here and in the
            // other overload.
            stmt.bindString(9, parentClassify);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AGuHangYeInfo entity) {
        // Same nine bindings for Android's SQLiteStatement. Any slot change must be made in both
        // overloads, or rows would be written differently depending on which statement type is in
        // use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String industryName = entity.getIndustryName();
        if (industryName != null) {
            stmt.bindString(2, industryName);
        }
 
        String isClick = entity.getIsClick();
        if (isClick != null) {
            stmt.bindString(3, isClick);
        }
 
        String industryId = entity.getIndustryId();
        if (industryId != null) {
            stmt.bindString(4, industryId);
        }
 
        String classifyCode = entity.getClassifyCode();
        if (classifyCode != null) {
            stmt.bindString(5, classifyCode);
        }
 
        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(6, classifyName);
        }
 
        String classifyType = entity.getClassifyType();
        if (classifyType != null) {
            stmt.bindString(7, classifyType);
        }
 
        String dataChannel = entity.getDataChannel();
        if (dataChannel != null) {
            stmt.bindString(8, dataChannel);
        }
 
        String parentClassify = entity.getParentClassify();
        if (parentClassify != null) {
            stmt.bindString(9, parentClassify);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only offset+0, so the key is available without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AGuHangYeInfo readEntity(Cursor cursor, int offset) {
        // Values are passed positionally to the nine-argument constructor, all as Strings after
        // id. A shifted offset would therefore put each value into the wrong field without any
        // error. Example: with offset 2, id comes from column 2 and parentClassify from column 10.
        AGuHangYeInfo entity = new AGuHangYeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // industryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isClick
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // industryId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classifyCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // classifyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classifyType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataChannel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // parentClassify
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AGuHangYeInfo entity, int offset) {
        // Fills an existing entity and overwrites all nine fields, setting null wherever the
        // column is NULL, so a reload never leaves old values behind.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndustryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsClick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIndustryId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassifyCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClassifyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassifyType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDataChannel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParentClassify(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AGuHangYeInfo entity, long rowId) {
        // Example: an insert that lands at row 118 sets id to 118 and returns 118 as the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AGuHangYeInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AGuHangYeInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
