/*
 * Offers static operations on the AGuGongGaoInfo table through its greenDAO DAO. These are list
 * insertion with replace-on-key, wiping all rows, updating one row, looking up by notice code, and
 * listing selected or all rows.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.greendao.AGuGongGaoInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A股公告子类查询对应的公告
 */
public class AGuGongGaoInfoHelper {

    /**
     * 插入数组数据
     *
     * @param list
     */
    public static void insertData(List<AGuGongGaoInfo> list) {
        // Nothing is written for a null or empty list.
        if (list == null || list.isEmpty()) {
            return;
        }
        // One transaction covers the whole list, and a row with a matching key is replaced.
        getAGuGongGaoInfoDao().insertOrReplaceInTx(list);
    }

    /**
     * 删除 所有数据
     */
    public static void deleteAllData() {
        // Removes every row in the table, including those with isClick set.
        getAGuGongGaoInfoDao().deleteAll();
    }

    /**
     * 更新 bean信息
     *
     * @param aGuGongGaoInfo
     */
    public static void updateData(AGuGongGaoInfo aGuGongGaoInfo) {
        // Updates the stored row that has the same key as this entity.
        getAGuGongGaoInfoDao().update(aGuGongGaoInfo);
    }


    /**
     * @param noticeCode   子类代码
     * @return
     */
    public static AGuGongGaoInfo query(String noticeCode) {
        // Expects at most one row per notice code. unique() returns null if absent and throws
        // DaoException if it is duplicated.
        QueryBuilder<AGuGongGaoInfo> aGuGongGaoInfoQueryBuilder = getAGuGongGaoInfoDao().queryBuilder()
                .where(AGuGongGaoInfoDao.Properties.NoticeCode.eq(noticeCode));
        return aGuGongGaoInfoQueryBuilder.build().unique();
    }

    /**
     * 查询 isClick 的所有数据（即查询选中的列表）
     *
     * @return 所有信息
     */
    public static List<AGuGongGaoInfo> queryClickList() {
        // Filters on the text value "true" in isClick. Any other stored value, including null, is
        // left out.
        QueryBuilder<AGuGongGaoInfo> aGuGongGaoInfoQueryBuilder = getAGuGongGaoInfoDao().queryBuilder()
                .where(AGuGongGaoInfoDao.Properties.IsClick.eq("true"));
        return aGuGongGaoInfoQueryBuilder.build().list();
    }

    public static List<AGuGongGaoInfo> queryAll() {
        QueryBuilder<AGuGongGaoInfo> aGuGongGaoInfoQueryBuilder = getAGuGongGaoInfoDao().queryBuilder();
        return aGuGongGaoInfoQueryBuilder.build().list();
    }

    /**
     * 获取表管理类
     *
     * @return
     */
    private static AGuGongGaoInfoDao getAGuGongGaoInfoDao() {
        // Fetched from the GreenDaoManager session on each call rather than cached.
        return GreenDaoManager.getInstance().getSession().getAGuGongGaoInfoDao();
    }

}
