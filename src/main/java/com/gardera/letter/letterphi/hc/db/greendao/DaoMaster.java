/*
 * Sets up the local database schema of 18 tables and hands out sessions that give access to one
 * DAO per table. Static createAllTables and dropAllTables run each DAO's own create or drop
 * statement in a fixed order. The constructors register each DAO class, which gives daoConfigMap
 * one template config per DAO. newSession passes that map to DaoSession, which copies it per
 * session. OpenHelper and DevOpenHelper tie table creation, and for DevOpenHelper the
 * drop-and-recreate upgrade, to version 6, the same number given to the superclass.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues the create statement for its own table. With ifNotExists false the
        // statement has no IF NOT EXISTS clause, so SQLite throws if the table is already there.
        // onCreate passes false because it runs only on a database that has no tables yet.
        AGuBanKuaiInfoDao.createTable(db, ifNotExists);
        AGuDiQuInfoDao.createTable(db, ifNotExists);
        AGuGongGaoInfoDao.createTable(db, ifNotExists);
        AGuHangYeInfoDao.createTable(db, ifNotExists);
        GangGuBanKuaiInfoDao.createTable(db, ifNotExists);
        HomeGetUniformInfoDao.createTable(db, ifNotExists);
        HomeTabLabelInfoDao.createTable(db, ifNotExists);
        QueDraftInfoDao.createTable(db, ifNotExists);
        RedDotInfoDao.createTable(db, ifNotExists);
        SearchHistoryInfoDao.createTable(db, ifNotExists);
        SiBanDiQuInfoDao.createTable(db, ifNotExists);
        SiBanGongGaoGuaPaiInfoDao.createTable(db, ifNotExists);
        SiBanGongGaoInfoDao.createTable(db, ifNotExists);
        SiBanGongGaoTuoGuanInfoDao.createTable(db, ifNotExists);
        XinSanBanBanKuaiInfoDao.createTable(db, ifNotExists);
        XinSanBanDiQuInfoDao.createTable(db, ifNotExists);
        XinSanBanGongGaoInfoDao.createTable(db, ifNotExists);
        XinSanBanHangYeInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Covers the same 18 DAOs as createAllTables, so a drop followed by a create gives back
        // the full schema. The upgrade path passes ifExists true, so a table that was never
        // created does not make the drop fail.
        AGuBanKuaiInfoDao.dropTable(db, ifExists);
        AGuDiQuInfoDao.dropTable(db, ifExists);
        AGuGongGaoInfoDao.dropTable(db, ifExists);
        AGuHangYeInfoDao.dropTable(db, ifExists);
        GangGuBanKuaiInfoDao.dropTable(db, ifExists);
        HomeGetUniformInfoDao.dropTable(db, ifExists);
        HomeTabLabelInfoDao.dropTable(db, ifExists);
        QueDraftInfoDao.dropTable(db, ifExists);
        RedDotInfoDao.dropTable(db, ifExists);
        SearchHistoryInfoDao.dropTable(db, ifExists);
        SiBanDiQuInfoDao.dropTable(db, ifExists);
        SiBanGongGaoGuaPaiInfoDao.dropTable(db, ifExists);
        SiBanGongGaoInfoDao.dropTable(db, ifExists);
        SiBanGongGaoTuoGuanInfoDao.dropTable(db, ifExists);
        XinSanBanBanKuaiInfoDao.dropTable(db, ifExists);
        XinSanBanDiQuInfoDao.dropTable(db, ifExists);
        XinSanBanGongGaoInfoDao.dropTable(db, ifExists);
        XinSanBanHangYeInfoDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the Android SQLiteDatabase in greenDAO's Database interface, so both constructors run
     * the same registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Version 6 must agree with the number in OpenHelper. Otherwise the helper and the master
        // would disagree on which schema the file holds.
        super(db, 6);
        // Each registration adds a template DaoConfig keyed by DAO class to daoConfigMap. A DAO
        // left out here has no entry, and DaoSession's constructor would then call clone() on null
        // and throw NullPointerException.
        registerDaoClass(AGuBanKuaiInfoDao.class);
        registerDaoClass(AGuDiQuInfoDao.class);
        registerDaoClass(AGuGongGaoInfoDao.class);
        registerDaoClass(AGuHangYeInfoDao.class);
        registerDaoClass(GangGuBanKuaiInfoDao.class);
        registerDaoClass(HomeGetUniformInfoDao.class);
        registerDaoClass(HomeTabLabelInfoDao.class);
        registerDaoClass(QueDraftInfoDao.class);
        registerDaoClass(RedDotInfoDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
        registerDaoClass(SiBanDiQuInfoDao.class);
        registerDaoClass(SiBanGongGaoGuaPaiInfoDao.class);
        registerDaoClass(SiBanGongGaoInfoDao.class);
        registerDaoClass(SiBanGongGaoTuoGuanInfoDao.class);
        registerDaoClass(XinSanBanBanKuaiInfoDao.class);
        registerDaoClass(XinSanBanDiQuInfoDao.class);
        registerDaoClass(XinSanBanGongGaoInfoDao.class);
        registerDaoClass(XinSanBanHangYeInfoDao.class);
    }
    
    public DaoSession newSession() {
        // The session scope gives each new session its own identity cache. Loading the same key
        // twice through one session returns the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * The caller picks the cache policy, for example IdentityScopeType.None to load fresh objects
     * on every query.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Android compares the stored database version with 6 when the file is first opened. It
         * calls onCreate for a new file and onUpgrade when the stored version is lower.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 6);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 6");
            // A new file has no tables, so the plain create is enough here.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // For example, stored version 5 against 6 drops all 18 tables and recreates them
            // empty, so every row is lost. ifExists true lets this run even when some tables are
            // missing.
            dropAllTables(db, true);
            // This reuses the create path so the rebuilt schema matches a fresh install exactly.
            onCreate(db);
        }
    }

}
