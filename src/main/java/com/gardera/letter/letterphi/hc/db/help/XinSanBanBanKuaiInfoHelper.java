/*
 * Stores records keyed by plate code in a local table through the DAO from the GreenDaoManager
 * session. Callers replace them in bulk, update one, clear the table, and read all rows, one plate
 * code, or the rows marked as clicked.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.greendao.XinSanBanBanKuaiInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class XinSanBanBanKuaiInfoHelper {
    /**
     * A null or empty list is skipped; otherwise every row is written in one transaction,
     * replacing rows with an existing key.
     */
    public static void insertData(List<XinSanBanBanKuaiInfo> list) {
        if (list != null && !list.isEmpty()) {
            getxinSanBanBanKuaiInfoDao().insertOrReplaceInTx(list);
        }
    }

    public static void deleteAllData() {
        getxinSanBanBanKuaiInfoDao().deleteAll();
    }
    /**
     * Matches the row by the entity's key, which must already be set.
     */
    public static void updateData(XinSanBanBanKuaiInfo xinSanBanBanKuaiInfo) {
        getxinSanBanBanKuaiInfoDao().update(xinSanBanBanKuaiInfo);
    }

    /**
     * Returns the record for one plate code, null when absent; more than one match makes
     * greenDAO's unique throw.
     */
    public static XinSanBanBanKuaiInfo query(String plateCode) {
        QueryBuilder<XinSanBanBanKuaiInfo> xinSanBanDiQuInfoQueryBuilder = getxinSanBanBanKuaiInfoDao().queryBuilder()
                .where(XinSanBanBanKuaiInfoDao.Properties.PlateCode.eq(plateCode));
        return xinSanBanDiQuInfoQueryBuilder.build().unique();
    }

    /**
     * Filters on IsClick equal to the text "true".
     */
    public static List<XinSanBanBanKuaiInfo> queryClickList() {
        QueryBuilder<XinSanBanBanKuaiInfo> xinSanBanDiQuInfoQueryBuilder = getxinSanBanBanKuaiInfoDao().queryBuilder()
                .where(XinSanBanBanKuaiInfoDao.Properties.IsClick.eq("true"));
        return xinSanBanDiQuInfoQueryBuilder.build().list();
    }
    public static List<XinSanBanBanKuaiInfo> queryAll() {
        QueryBuilder<XinSanBanBanKuaiInfo> xinSanBanBanKuaiInfoQueryBuilder = getxinSanBanBanKuaiInfoDao().queryBuilder();
        return xinSanBanBanKuaiInfoQueryBuilder.build().list();
    }

    private static XinSanBanBanKuaiInfoDao getxinSanBanBanKuaiInfoDao() {
        return GreenDaoManager.getInstance().getSession().getXinSanBanBanKuaiInfoDao();
    }
}
