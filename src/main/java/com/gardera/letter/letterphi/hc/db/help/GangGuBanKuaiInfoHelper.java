/*
 * Exposes static read and write operations on the GangGuBanKuaiInfo table. It follows the same
 * pattern as the other board and region helpers, and each method obtains the DAO from the
 * GreenDaoManager session.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.GangGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.greendao.GangGuBanKuaiInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 港股板块查询对应的板块
 */
public class GangGuBanKuaiInfoHelper {

    /**
     * 插入数组数据
     *
     * @param list
     */
    public static void insertData(List<GangGuBanKuaiInfo> list) {
        // A null or empty list is ignored without opening a transaction.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Performs insert-or-replace for the list inside one transaction, so rows sharing a key
        // with an entry are overwritten.
        getGangGuBanKuaiInfoDao().insertOrReplaceInTx(list);
    }

    /**
     * 删除 所有数据
     */
    public static void deleteAllData() {
        // Deletes all rows regardless of their isClick value.
        getGangGuBanKuaiInfoDao().deleteAll();
    }

    /**
     * 更新 bean信息
     *
     * @param projectInfo
     */
    public static void updateData(GangGuBanKuaiInfo projectInfo) {
        // The row to change is found through the entity's key.
        getGangGuBanKuaiInfoDao().update(projectInfo);
    }


    /**
     * @param plateCode   板块代码
     * @return
     */
    public static GangGuBanKuaiInfo query(String plateCode) {
        // Looks up one board by code. unique() returns null if no row matches and throws
        // DaoException if the code occurs in several rows.
        QueryBuilder<GangGuBanKuaiInfo> gangGuBanKuaiInfoQueryBuilder = getGangGuBanKuaiInfoDao().queryBuilder()
                .where(GangGuBanKuaiInfoDao.Properties.PlateCode.eq(plateCode));
        return gangGuBanKuaiInfoQueryBuilder.build().unique();
    }




    /**
     * 查询 isClick 的所有数据（即查询选中的列表）
     *
     * @return 所有信息
     */
    public static List<GangGuBanKuaiInfo> queryClickList() {
        // Compares isClick as a string against "true". Rows with any other value or NULL are
        // excluded.
        QueryBuilder<GangGuBanKuaiInfo> gangGuBanKuaiInfoQueryBuilder = getGangGuBanKuaiInfoDao().queryBuilder()
                .where(GangGuBanKuaiInfoDao.Properties.IsClick.eq("true"));
        return gangGuBanKuaiInfoQueryBuilder.build().list();
    }

    public static List<GangGuBanKuaiInfo> queryAll() {
        QueryBuilder<GangGuBanKuaiInfo> projectInfoQueryBuilder = getGangGuBanKuaiInfoDao().queryBuilder();
        return projectInfoQueryBuilder.build().list();
    }

    /**
     * 获取表管理类
     *
     * @return
     */
    private static GangGuBanKuaiInfoDao getGangGuBanKuaiInfoDao() {
        // The DAO comes from the shared session each time rather than being held in a field.
        return GreenDaoManager.getInstance().getSession().getGangGuBanKuaiInfoDao();
    }

}
