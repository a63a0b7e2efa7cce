/*
 * Holds records keyed by notice code in a local table, reached through the DAO from the
 * GreenDaoManager session on every call. Rows are written in bulk with insert-or-replace, updated
 * one at a time, cleared, and read back all together, by notice code, or filtered on the click
 * flag.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.greendao.SiBanGongGaoTuoGuanInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SiBanGongGaoTuoGuanInfoHelper {
    /**
     * Does nothing for a null or empty list; otherwise inserts all rows in one transaction,
     * overwriting those whose key already exists.
     */
    public static void insertData(List<SiBanGongGaoTuoGuanInfo> list) {
        if (list != null && !list.isEmpty()) {
            getSiBanGongGaoTuoGuanInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getSiBanGongGaoTuoGuanInfoDao().deleteAll();
    }
    /**
     * Updates the row matching the entity's key, so the entity must already have its key.
     */
    public static void updateData(SiBanGongGaoTuoGuanInfo SiBanGongGaoTuoGuanInfo) {
        getSiBanGongGaoTuoGuanInfoDao().update(SiBanGongGaoTuoGuanInfo);
    }

    /**
     * Returns null if no row has the notice code; greenDAO's unique throws if several rows share
     * it.
     */
    public static SiBanGongGaoTuoGuanInfo query(String noticeCode) {
        QueryBuilder<SiBanGongGaoTuoGuanInfo> SiBanGongGaoTuoGuanInfoQueryBuilder = getSiBanGongGaoTuoGuanInfoDao().queryBuilder()
                .where(SiBanGongGaoTuoGuanInfoDao.Properties.Notice_code.eq(noticeCode));
        return SiBanGongGaoTuoGuanInfoQueryBuilder.build().unique();
    }

    /**
     * Keeps only rows whose IsClick column is the text "true".
     */
    public static List<SiBanGongGaoTuoGuanInfo> queryClickList() {
        QueryBuilder<SiBanGongGaoTuoGuanInfo> SiBanGongGaoTuoGuanInfoQueryBuilder = getSiBanGongGaoTuoGuanInfoDao().queryBuilder()
                .where(SiBanGongGaoTuoGuanInfoDao.Properties.IsClick.eq("true"));
        return SiBanGongGaoTuoGuanInfoQueryBuilder.build().list();
    }

    public static List<SiBanGongGaoTuoGuanInfo> queryAll() {
        QueryBuilder<SiBanGongGaoTuoGuanInfo> SiBanGongGaoTuoGuanInfoQueryBuilder = getSiBanGongGaoTuoGuanInfoDao().queryBuilder();
        return SiBanGongGaoTuoGuanInfoQueryBuilder.build().list();
    }

    private static SiBanGongGaoTuoGuanInfoDao getSiBanGongGaoTuoGuanInfoDao() {
        return GreenDaoManager.getInstance().getSession().getSiBanGongGaoTuoGuanInfoDao();
    }
}
