/*
 * Writes and clears records through the DAO taken from the GreenDaoManager session on each call.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.SiBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.greendao.SiBanGongGaoInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

/**
 * 公告
 */
public class SiBanGongGaoInfoHelper {
    /**
     * An empty or null list is ignored; otherwise all rows are written in one transaction,
     * replacing any row with the same key.
     */
    public static void insertData(List<SiBanGongGaoInfo> list) {
        if (list != null && !list.isEmpty()) {
            getSiBanGongGaoInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getSiBanGongGaoInfoDao().deleteAll();
    }


    private static SiBanGongGaoInfoDao getSiBanGongGaoInfoDao() {
        return GreenDaoManager.getInstance().getSession().getSiBanGongGaoInfoDao();
    }
}
