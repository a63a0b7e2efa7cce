/*
 * Provides static operations on the AGuDiQuInfo table, with the same insert, delete, update and
 * query pattern as the other helpers. Each call reaches its DAO through the GreenDaoManager
 * singleton session.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.greendao.AGuDiQuInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A股地域查询对应的地域
 */
public class AGuDiQuInfoHelper {

    /**
     * 插入数组数据
     *
     * @param list
     */
    public static void insertData(List<AGuDiQuInfo> list) {
        // Returns early for a null or empty list, so no transaction is opened.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Inserts the whole list in one transaction. Entries with an existing key overwrite the
        // stored row.
        getAGuDiQuInfoDao().insertOrReplaceInTx(list);
    }

    /**
     * 删除 所有数据
     */
    public static void deleteAllData() {
        getAGuDiQuInfoDao().deleteAll();
    }

    /**
     * 更新 bean信息
     *
     * @param gGuDiQuInfo
     */
    public static void updateData(AGuDiQuInfo gGuDiQuInfo) {
        // The row is located by the entity's key. Unkeyed entities cannot be matched.
        getAGuDiQuInfoDao().update(gGuDiQuInfo);
    }


    /**
     * @param areaName   地域名称
     * @return
     */
    public static AGuDiQuInfo query(String areaName) {
        // Looks up by area name. unique() gives null for no match and throws DaoException if the
        // name appears more than once.
        QueryBuilder<AGuDiQuInfo> aGuDiQuInfoQueryBuilder = getAGuDiQuInfoDao().queryBuilder()
                .where(AGuDiQuInfoDao.Properties.AreaName.eq(areaName));
        return aGuDiQuInfoQueryBuilder.build().unique();
    }





    /**
     * 查询 isClick 的所有数据（即查询选中的列表）
     *
     * @return 所有信息
     */
    public static List<AGuDiQuInfo> queryClickList() {
        // Selected rows are those whose text isClick equals "true" exactly. Values like "TRUE" do
        // not match.
        QueryBuilder<AGuDiQuInfo> aGuDiQuInfoQueryBuilder = getAGuDiQuInfoDao().queryBuilder()
                .where(AGuDiQuInfoDao.Properties.IsClick.eq("true"));
        return aGuDiQuInfoQueryBuilder.build().list();
    }

    public static List<AGuDiQuInfo> queryAll() {
        QueryBuilder<AGuDiQuInfo> gGuDiQuInfoQueryBuilder = getAGuDiQuInfoDao().queryBuilder();
        return gGuDiQuInfoQueryBuilder.build().list();
    }

    /**
     * 获取表管理类
     *
     * @return
     */
    private static AGuDiQuInfoDao getAGuDiQuInfoDao() {
        // Resolves the DAO through the singleton session each time it is called.
        return GreenDaoManager.getInstance().getSession().getAGuDiQuInfoDao();
    }

}
