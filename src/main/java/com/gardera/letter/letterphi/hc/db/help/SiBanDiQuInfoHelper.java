/*
 * Caches area records in a local table: it replaces them in bulk, updates or clears them, and
 * reads them all, by area code, or only those flagged as clicked. The DAO comes from the
 * GreenDaoManager session on each call.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.greendao.SiBanDiQuInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SiBanDiQuInfoHelper {
    /**
     * Null or empty input does nothing; otherwise all rows are written in one transaction, and a
     * row whose key already exists is replaced rather than duplicated.
     */
    public static void insertData(List<SiBanDiQuInfo> list) {
        if (list != null && !list.isEmpty()) {
            getSiBanDiQuInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getSiBanDiQuInfoDao().deleteAll();
    }
    public static void updateData(SiBanDiQuInfo siBanDiQuInfo) {
        getSiBanDiQuInfoDao().update(siBanDiQuInfo);
    }

    public static SiBanDiQuInfo query(String areaCode) {
        QueryBuilder<SiBanDiQuInfo> siBanDiQuInfoQueryBuilder = getSiBanDiQuInfoDao().queryBuilder()
                .where(SiBanDiQuInfoDao.Properties.AreaCode.eq(areaCode));
        return siBanDiQuInfoQueryBuilder.build().unique();
    }

    /**
     * Returns only rows whose IsClick column holds the text "true"; any other value, including
     * null, is left out.
     */
    public static List<SiBanDiQuInfo> queryClickList() {
        QueryBuilder<SiBanDiQuInfo> siBanDiQuInfoQueryBuilder = getSiBanDiQuInfoDao().queryBuilder()
                .where(SiBanDiQuInfoDao.Properties.IsClick.eq("true"));
        return siBanDiQuInfoQueryBuilder.build().list();
    }
    public static List<SiBanDiQuInfo> queryAll() {
        QueryBuilder<SiBanDiQuInfo> siBanDiQuInfoQueryBuilder = getSiBanDiQuInfoDao().queryBuilder();
        return siBanDiQuInfoQueryBuilder.build().list();
    }

    private static SiBanDiQuInfoDao getSiBanDiQuInfoDao() {
        return GreenDaoManager.getInstance().getSession().getSiBanDiQuInfoDao();
    }
}
