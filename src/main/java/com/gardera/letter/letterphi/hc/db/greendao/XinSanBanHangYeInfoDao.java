/*
 * Maps XinSanBanHangYeInfo objects to and from a nine-column SQLite table through greenDAO. The
 * base class calls bindValues to fill insert and update statements, and calls readKey and
 * readEntity to turn cursor rows back into objects. updateKeyAfterInsert writes the generated row
 * id back into the object. attachEntity hands the stored DaoSession to each entity it manages.
 * Table creation and removal send their SQL through the NBS instrumentation wrapper when the
 * database is a plain Android SQLiteDatabase, and through the greenDAO Database otherwise.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "xin_san_ban_hang_ye_info".
*/
@NBSInstrumented
public class XinSanBanHangYeInfoDao extends AbstractDao<XinSanBanHangYeInfo, Long> {

    /**
     * This must stay equal to the quoted table name in the createTable and dropTable SQL, which
     * repeat it as a literal.
     */
    public static final String TABLENAME = "xin_san_ban_hang_ye_info";
    /**
     * Kept only so attachEntity can pass the same session on to each entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity XinSanBanHangYeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor column offset that readEntity reads (0 to 8) and, plus
         * one, the statement bind index. Id is the key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IndustryName = new Property(1, String.class, "industryName", false, "INDUSTRY_NAME");
        public final static Property IsClick = new Property(2, String.class, "isClick", false, "IS_CLICK");
        public final static Property IndustryId = new Property(3, String.class, "industryId", false, "INDUSTRY_ID");
        public final static Property ClassifyCode = new Property(4, String.class, "classifyCode", false, "CLASSIFY_CODE");
        public final static Property ClassifyName = new Property(5, String.class, "classifyName", false, "CLASSIFY_NAME");
        public final static Property ClassifyType = new Property(6, String.class, "classifyType", false, "CLASSIFY_TYPE");
        public final static Property DataChannel = new Property(7, String.class, "dataChannel", false, "DATA_CHANNEL");
        public final static Property ParentClassify = new Property(8, String.class, "parentClassify", false, "PARENT_CLASSIFY");
    }


    /**
     * The session goes to the base class and is also kept locally for attachEntity.
     */
    public XinSanBanHangYeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, a second call on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must follow the Property ordinals, because bindValues and
        // readEntity address columns by position, not by name.
        String sql = "CREATE TABLE " + constraint + "\"xin_san_ban_hang_ye_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"INDUSTRY_NAME\" TEXT," + // 1: industryName
                "\"IS_CLICK\" TEXT," + // 2: isClick
                "\"INDUSTRY_ID\" TEXT," + // 3: industryId
                "\"CLASSIFY_CODE\" TEXT," + // 4: classifyCode
                "\"CLASSIFY_NAME\" TEXT," + // 5: classifyName
                "\"CLASSIFY_TYPE\" TEXT," + // 6: classifyType
                "\"DATA_CHANNEL\" TEXT," + // 7: dataChannel
                "\"PARENT_CLASSIFY\" TEXT);"; // 8: parentClassify
        // The Object cast lets the instanceof test compile against the Database interface. A
        // matching instance has its SQL run through the instrumentation wrapper.
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xin_san_ban_hang_ye_info\"";
        if (!((Object) db instanceof SQLiteDatabase))
            db.execSQL(sql);
        else
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
    }

    /**
     * Fills a reused compiled statement from the entity. Bind index is ordinal plus one, so id is
     * at 1 and parentClassify at 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, XinSanBanHangYeInfo entity) {
        // Compiled statements are reused, so this clears the previous entity's values. A null
        // field here is then left unbound and stored as NULL.
        stmt.clearBindings();
 
        // When id is null it stays unbound, and the AUTOINCREMENT key lets SQLite choose the row
        // id.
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

    /**
     * This overload does the same binding for a raw Android SQLiteStatement. It must be kept in
     * step with the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, XinSanBanHangYeInfo entity) {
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

    /**
     * Runs the base class bookkeeping first, then gives the entity this DAO's session.
     */
    @Override
    protected final void attachEntity(XinSanBanHangYeInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is where this entity's columns start in the cursor row. At offset 0 the key is column
     * 0. A NULL key gives null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public XinSanBanHangYeInfo readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from columns offset to offset+8, in Property order. Each NULL
        // column becomes a null field.
        XinSanBanHangYeInfo entity = new XinSanBanHangYeInfo( //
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, XinSanBanHangYeInfo entity, int offset) {
        // Overwrites every field of an existing object with the row's values. A NULL column sets
        // its field to null.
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(XinSanBanHangYeInfo entity, long rowId) {
        // Stores the id SQLite generated, so later update or delete calls can find the row. For
        // example, an insert returning row 17 leaves getId() as 17.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(XinSanBanHangYeInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(XinSanBanHangYeInfo entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that update calls are allowed for this entity.
        return true;
    }
    
}
