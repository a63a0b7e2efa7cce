/*
 * Caches records looked up by area name in a local table through the DAO from the GreenDaoManager
 * session. It supports bulk insert-or-replace, single update, clearing, and reads of all rows, one
 * area name, or clicked rows.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.greendao.XinSanBanDiQuInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class XinSanBanDiQuInfoHelper {
    /**
     * Null or empty input leaves the table unchanged; otherwise all rows are written in one
     * transaction, replacing rows whose key already exists.
     */
    public static void insertData(List<XinSanBanDiQuInfo> list) {
        if (list != null && !list.isEmpty()) {
            getxinSanBanDiQuInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getxinSanBanDiQuInfoDao().deleteAll();
    }
    /**
     * Updates the row with the same key as the entity, so the key must already be set.
     */
    public static void updateData(XinSanBanDiQuInfo xinSanBanDiQuInfo) {
        getxinSanBanDiQuInfoDao().update(xinSanBanDiQuInfo);
    }

    /**
     * Returns null if no row has this area name; greenDAO throws if more than one does.
     */
    public static XinSanBanDiQuInfo query(String areaName) {
        QueryBuilder<XinSanBanDiQuInfo> xinSanBanDiQuInfoQueryBuilder = getxinSanBanDiQuInfoDao().queryBuilder()
                .where(XinSanBanDiQuInfoDao.Properties.AreaName.eq(areaName));
        return xinSanBanDiQuInfoQueryBuilder.build().unique();
    }

    /**
     * Only rows whose IsClick column equals the text "true" are returned.
     */
    public static List<XinSanBanDiQuInfo> queryClickList() {
        QueryBuilder<XinSanBanDiQuInfo> xinSanBanDiQuInfoQueryBuilder = getxinSanBanDiQuInfoDao().queryBuilder()
                .where(XinSanBanDiQuInfoDao.Properties.IsClick.eq("true"));
        return xinSanBanDiQuInfoQueryBuilder.build().list();
    }
    public static List<XinSanBanDiQuInfo> queryAll() {
        QueryBuilder<XinSanBanDiQuInfo> xinSanBanDiQuInfoQueryBuilder = getxinSanBanDiQuInfoDao().queryBuilder();
        return xinSanBanDiQuInfoQueryBuilder.build().list();
    }

    private static XinSanBanDiQuInfoDao getxinSanBanDiQuInfoDao() {
        return GreenDaoManager.getInstance().getSession().getXinSanBanDiQuInfoDao();
    }
}
