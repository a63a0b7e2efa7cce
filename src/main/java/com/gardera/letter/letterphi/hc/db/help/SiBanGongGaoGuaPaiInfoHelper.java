/*
 * Keeps records keyed by notice code in a local table through the DAO from the GreenDaoManager
 * session. It offers bulk insert-or-replace, single-row update, clearing, and reads of all rows,
 * of one notice code, or of rows flagged as clicked.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.greendao.SiBanGongGaoGuaPaiInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SiBanGongGaoGuaPaiInfoHelper {
    /**
     * Ignores a null or empty list; otherwise it writes everything in one transaction, replacing
     * any row that has the same key.
     */
    public static void insertData(List<SiBanGongGaoGuaPaiInfo> list) {
        if (list != null && !list.isEmpty()) {
            getSiBanGongGaoGuaPaiInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getSiBanGongGaoGuaPaiInfoDao().deleteAll();
    }
    /**
     * Writes the entity's columns to the row with the same key, so the entity must already carry
     * its key.
     */
    public static void updateData(SiBanGongGaoGuaPaiInfo SiBanGongGaoGuaPaiInfo) {
        getSiBanGongGaoGuaPaiInfoDao().update(SiBanGongGaoGuaPaiInfo);
    }

    /**
     * Returns the record for one notice code, or null if absent; greenDAO's unique throws when
     * more than one row has the code.
     */
    public static SiBanGongGaoGuaPaiInfo query(String noticeCode) {
        QueryBuilder<SiBanGongGaoGuaPaiInfo> SiBanGongGaoGuaPaiInfoQueryBuilder = getSiBanGongGaoGuaPaiInfoDao().queryBuilder()
                .where(SiBanGongGaoGuaPaiInfoDao.Properties.Notice_code.eq(noticeCode));
        return SiBanGongGaoGuaPaiInfoQueryBuilder.build().unique();
    }

    /**
     * Rows count as clicked only when IsClick equals the text "true".
     */
    public static List<SiBanGongGaoGuaPaiInfo> queryClickList() {
        QueryBuilder<SiBanGongGaoGuaPaiInfo> SiBanGongGaoGuaPaiInfoQueryBuilder = getSiBanGongGaoGuaPaiInfoDao().queryBuilder()
                .where(SiBanGongGaoGuaPaiInfoDao.Properties.IsClick.eq("true"));
        return SiBanGongGaoGuaPaiInfoQueryBuilder.build().list();
    }

    public static List<SiBanGongGaoGuaPaiInfo> queryAll() {
        QueryBuilder<SiBanGongGaoGuaPaiInfo> SiBanGongGaoGuaPaiInfoQueryBuilder = getSiBanGongGaoGuaPaiInfoDao().queryBuilder();
        return SiBanGongGaoGuaPaiInfoQueryBuilder.build().list();
    }

    private static SiBanGongGaoGuaPaiInfoDao getSiBanGongGaoGuaPaiInfoDao() {
        return GreenDaoManager.getInstance().getSession().getSiBanGongGaoGuaPaiInfoDao();
    }
}
