/*
 * Gives static insert, delete, update and lookup operations on the AGuBanKuaiInfo table. Each call
 * fetches the DAO from the shared GreenDaoManager session.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.greendao.AGuBanKuaiInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A股板块查询对应的板块
 */
public class AGuBanKuaiInfoHelper {

    /**
     * 插入数组数据
     *
     * @param list
     */
    public static void insertData(List<AGuBanKuaiInfo> list) {
        // A null or empty list returns without touching the database.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Runs as one transaction. A row whose key is already stored is replaced rather than
        // duplicated.
        getAGuBanKuaiInfoDao().insertOrReplaceInTx(list);
    }

    /**
     * 删除 所有数据
     */
    public static void deleteAllData() {
        getAGuBanKuaiInfoDao().deleteAll();
    }

    /**
     * 更新 bean信息
     *
     * @param aGuBanKuaiInfo
     */
    public static void updateData(AGuBanKuaiInfo aGuBanKuaiInfo) {
        // Matches the row by the entity's key, so the entity must already have one.
        getAGuBanKuaiInfoDao().update(aGuBanKuaiInfo);
    }


    /**
     * @param plateCode   板块代码
     * @return
     */
    public static AGuBanKuaiInfo query(String plateCode) {
        // Finds the single row with this plate code. unique() returns null when none match and
        // throws DaoException when several match.
        QueryBuilder<AGuBanKuaiInfo> aGuDiQuInfoQueryBuilder = getAGuBanKuaiInfoDao().queryBuilder()
                .where(AGuBanKuaiInfoDao.Properties.PlateCode.eq(plateCode));
        return aGuDiQuInfoQueryBuilder.build().unique();
    }





    /**
     * 查询 isClick 的所有数据（即查询选中的列表）
     *
     * @return 所有信息
     */
    public static List<AGuBanKuaiInfo> queryClickList() {
        // isClick is stored as text, so only rows holding exactly "true" are returned.
        QueryBuilder<AGuBanKuaiInfo> aGuDiQuInfoQueryBuilder = getAGuBanKuaiInfoDao().queryBuilder()
                .where(AGuBanKuaiInfoDao.Properties.IsClick.eq("true"));
        return aGuDiQuInfoQueryBuilder.build().list();
    }

    public static List<AGuBanKuaiInfo> queryAll() {
        QueryBuilder<AGuBanKuaiInfo> aGuBanKuaiInfoQueryBuilder = getAGuBanKuaiInfoDao().queryBuilder();
        return aGuBanKuaiInfoQueryBuilder.build().list();
    }

    /**
     * 获取表管理类
     *
     * @return
     */
    private static AGuBanKuaiInfoDao getAGuBanKuaiInfoDao() {
        // Looked up on every call, so the manager's session must be set up before any helper
        // method runs.
        return GreenDaoManager.getInstance().getSession().getAGuBanKuaiInfoDao();
    }

}
