/*
 * Wraps the AGuHangYeInfo DAO in static methods for bulk insert, lookup by industry name,
 * selected-row and full listings, full deletion, and single-row update. Every method goes through
 * the session held by GreenDaoManager.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.greendao.AGuHangYeInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A股行业 表查询
 */
public class AGuHangYeInfoHelper {

    /**
     * 插入数组数据
     *
     * @param list
     */
    public static void insertData(List<AGuHangYeInfo> list) {
        // Returns at once for a null or empty list.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Writes all entries in one transaction. Any entry whose key already exists overwrites
        // that row.
        getaGuHangYeInfoDao().insertOrReplaceInTx(list);
    }



    /**
     * @param industryName   行业名称
     * @return
     */
    public static AGuHangYeInfo query(String industryName) {
        // Matches the industry name exactly. unique() returns null when nothing matches and throws
        // DaoException when two or more rows share the name.
        QueryBuilder<AGuHangYeInfo> aGuHangYeInfoQueryBuilder = getaGuHangYeInfoDao().queryBuilder()
                .where(AGuHangYeInfoDao.Properties.IndustryName.eq(industryName));
        return aGuHangYeInfoQueryBuilder.build().unique();
    }


    /**
     * 查询 isClick 的所有数据（即查询选中的列表）
     *
     * @return 所有信息
     */
    public static List<AGuHangYeInfo> queryClickList() {
        // Only rows whose isClick text is exactly "true" count as selected.
        QueryBuilder<AGuHangYeInfo> aGuHangYeInfoQueryBuilder = getaGuHangYeInfoDao().queryBuilder()
                .where(AGuHangYeInfoDao.Properties.IsClick.eq("true"));
        return aGuHangYeInfoQueryBuilder.build().list();
    }


    /**
     * 删除 所有数据
     */
    public static void deleteAllData() {
        // Clears the table completely, not just the selected rows.
        getaGuHangYeInfoDao().deleteAll();
    }

    /**
     * 更新 bean信息
     *
     * @param aGuHangYeInfo
     */
    public static void updateData(AGuHangYeInfo aGuHangYeInfo) {
        // The entity's key decides which row is rewritten.
        getaGuHangYeInfoDao().update(aGuHangYeInfo);
    }

    /**
     * 查询所有数据
     *
     * @return 所有信息
     */
    public static List<AGuHangYeInfo> queryAll() {
        QueryBuilder<AGuHangYeInfo> userInfoQueryBuilder = getaGuHangYeInfoDao().queryBuilder();

        // Loads every row into memory at once as a list.
        List<AGuHangYeInfo> list = userInfoQueryBuilder.build().list();
        return list;
    }

    /**
     * 获取表管理类
     *
     * @return
     */
    private static AGuHangYeInfoDao getaGuHangYeInfoDao() {
        // Reached through the singleton session on each call.
        return GreenDaoManager.getInstance().getSession().getAGuHangYeInfoDao();
    }

}
