/*
 * Keeps records keyed by notice code in a local table, using the DAO from the GreenDaoManager
 * session on every call. Records are replaced in bulk, updated singly, cleared, and read all
 * together, by notice code, or filtered on the click flag.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.greendao.XinSanBanGongGaoInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 公告
 */
public class XinSanBanGongGaoInfoHelper {
    /**
     * Skips a null or empty list; otherwise writes all rows in one transaction, replacing any that
     * share a key with an existing row.
     */
    public static void insertData(List<XinSanBanGongGaoInfo> list) {
        if (list != null && !list.isEmpty()) {
            getXinSanBanGongGaoInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getXinSanBanGongGaoInfoDao().deleteAll();
    }
    /**
     * Writes all columns to the row with the same key, so the entity must already carry its key.
     */
    public static void updateData(XinSanBanGongGaoInfo xinSanBanGongGaoInfo) {
        getXinSanBanGongGaoInfoDao().update(xinSanBanGongGaoInfo);
    }

    /**
     * Returns the record for the notice code, or null; greenDAO's unique throws if the code
     * matches more than one row.
     */
    public static XinSanBanGongGaoInfo query(String noticeCode) {
        QueryBuilder<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoQueryBuilder = getXinSanBanGongGaoInfoDao().queryBuilder()
                .where(XinSanBanGongGaoInfoDao.Properties.NoticeCode.eq(noticeCode));
        return xinSanBanGongGaoInfoQueryBuilder.build().unique();
    }

    /**
     * Keeps only rows whose IsClick column holds the text "true".
     */
    public static List<XinSanBanGongGaoInfo> queryClickList() {
        QueryBuilder<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoQueryBuilder = getXinSanBanGongGaoInfoDao().queryBuilder()
                .where(XinSanBanGongGaoInfoDao.Properties.IsClick.eq("true"));
        return xinSanBanGongGaoInfoQueryBuilder.build().list();
    }

    public static List<XinSanBanGongGaoInfo> queryAll() {
        QueryBuilder<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoQueryBuilder = getXinSanBanGongGaoInfoDao().queryBuilder();
        return xinSanBanGongGaoInfoQueryBuilder.build().list();
    }

    private static XinSanBanGongGaoInfoDao getXinSanBanGongGaoInfoDao() {
        return GreenDaoManager.getInstance().getSession().getXinSanBanGongGaoInfoDao();
    }
}
