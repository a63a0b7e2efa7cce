/*
 * Thin static wrappers around the greenDAO DAO for these rows, fetched from the shared session on
 * every call. They cover a transactional bulk insert-or-replace, a full wipe, a single-row update,
 * a lookup by IndustryName, the rows flagged IsClick, and all rows.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;
import com.gardera.letter.letterphi.hc.db.greendao.XinSanBanHangYeInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class XinSanBanHangYeInfoHelper {
    public static void insertData(List<XinSanBanHangYeInfo> list) {
        // A null or empty list returns early, so no transaction is opened and nothing is written.
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        // Rows whose key already exists are replaced rather than duplicated, and the whole list is
        // written in one transaction.
        getXinSanBanHangYeInfoDao().insertOrReplaceInTx(list);
    }

    public static void deleteAllData() {
        getXinSanBanHangYeInfoDao().deleteAll();
    }

    public static void updateData(XinSanBanHangYeInfo xinSanBanHangYeInfo) {
        getXinSanBanHangYeInfoDao().update(xinSanBanHangYeInfo);
    }

    public static XinSanBanHangYeInfo query(String industryName) {
        QueryBuilder<XinSanBanHangYeInfo> xinSanBanHangYeInfoQueryBuilder = getXinSanBanHangYeInfoDao().queryBuilder();
        xinSanBanHangYeInfoQueryBuilder
                .where(XinSanBanHangYeInfoDao.Properties.IndustryName.eq(industryName));
        // unique() gives null when no row has this IndustryName and throws when more than one
        // does, so the name is expected to identify at most one row.
        return xinSanBanHangYeInfoQueryBuilder.build().unique();
    }

    /**
     * 查询添加过的列表
     */
    public static List<XinSanBanHangYeInfo> queryClickList() {
        QueryBuilder<XinSanBanHangYeInfo> xinSanBanHangYeInfoQueryBuilder = getXinSanBanHangYeInfoDao().queryBuilder();
        xinSanBanHangYeInfoQueryBuilder
                .where(XinSanBanHangYeInfoDao.Properties.IsClick.eq("true"));
        return xinSanBanHangYeInfoQueryBuilder.build().list();

    }

    public static List<XinSanBanHangYeInfo> queryAll() {
        QueryBuilder<XinSanBanHangYeInfo> xinSanBanHangYeInfoQueryBuilder = getXinSanBanHangYeInfoDao().queryBuilder();
        return xinSanBanHangYeInfoQueryBuilder.build().list();
    }

    private static XinSanBanHangYeInfoDao getXinSanBanHangYeInfoDao() {
        // Nothing is cached here; every helper call asks the manager singleton for its current
        // session.
        return GreenDaoManager.getInstance().getSession().getXinSanBanHangYeInfoDao();
    }
}
