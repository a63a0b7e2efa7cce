/*
 * Manages HomeGetUniformInfo rows through static helpers. These insert lists, delete by an exact
 * datetime value or by given entities, update one or many rows, and query by top flag, by quest id
 * and type, or the five newest of a type. All access goes through the DAO held by the
 * GreenDaoManager session.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;
import com.gardera.letter.letterphi.hc.db.greendao.HomeGetUniformInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class HomeGetUniformInfoHelper {


    /**
     * 插入数组数据
     *
     * @param list
     */
    public static void insertData(List<HomeGetUniformInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Inserts the list in one transaction, replacing any stored row with the same key.
        getHomeGetUniformInfoDao().insertOrReplaceInTx(list);
    }


    /**
     * @param oldTime   资讯时间
     */
    public static void deleteOldDateTimeAll(String oldTime) {
        // Uses equality, not a range: only rows whose Datetime text equals oldTime exactly are
        // removed.
        QueryBuilder<HomeGetUniformInfo> homeGetUniformInfoQueryBuilder = getHomeGetUniformInfoDao().queryBuilder()
                .where(HomeGetUniformInfoDao.Properties.Datetime.eq(oldTime));
        List<HomeGetUniformInfo> list = homeGetUniformInfoQueryBuilder.build().list();
        // Skips the delete transaction when nothing matched.
        if(!list.isEmpty()){
            deleteArrayData(list);
        }
    }

    /**
     * 删除 数组数据
     *
     * @param homeGetUniformInfos
     */
    public static void deleteArrayData(List<HomeGetUniformInfo> homeGetUniformInfos) {
        // Deletes the given entities by their keys in a single transaction.
        getHomeGetUniformInfoDao().deleteInTx(homeGetUniformInfos);
    }


    /**
     * 删除 所有数据
     */
    public static void deleteAllData() {
        getHomeGetUniformInfoDao().deleteAll();
    }

    /**
     * 更新 bean信息
     *
     * @param homeGetUniformInfo
     */
    public static void updateData(HomeGetUniformInfo homeGetUniformInfo) {
        getHomeGetUniformInfoDao().update(homeGetUniformInfo);
    }

    /**
     * 更新 list
     *
     * @param homeGetUniformInfoList
     */
    public static void updateData(List<HomeGetUniformInfo> homeGetUniformInfoList) {
        // Updates every entity in one transaction, each matched by its own key.
        getHomeGetUniformInfoDao().updateInTx(homeGetUniformInfoList);
    }

    /**
     * 查询置顶 所有数据
     * @return 所有信息
     */
    public static List<HomeGetUniformInfo> queryIsTopAll(String isTop) {
        // Returns rows whose Is_top text equals the given value.
        QueryBuilder<HomeGetUniformInfo> homeGetUniformInfoQueryBuilder = getHomeGetUniformInfoDao().queryBuilder()
                .where(HomeGetUniformInfoDao.Properties.Is_top.eq(isTop));
        return homeGetUniformInfoQueryBuilder.build().list();
    }

    /**
     * @param questId   资讯uid
     * @param type
     * @return
     */
    public static HomeGetUniformInfo query(String questId, String type) {
        HomeGetUniformInfo homeGetUniformInfo;
        // unique() throws DaoException when more than one row shares this quest id and type. That
        // case returns a new empty entity instead, while no match at all still returns null.
        try {
            QueryBuilder<HomeGetUniformInfo> homeGetUniformInfoQueryBuilder = getHomeGetUniformInfoDao().queryBuilder()
                    .where(HomeGetUniformInfoDao.Properties.QuestId.eq(questId), HomeGetUniformInfoDao.Properties.Type.eq(type));
            homeGetUniformInfo = homeGetUniformInfoQueryBuilder.build().unique();
        } catch (DaoException e) {
            homeGetUniformInfo = new HomeGetUniformInfo();
        }
        return homeGetUniformInfo;
    }

    /**
     * 查询 type 的5个数据
     * @return 所有信息
     */
    public static List<HomeGetUniformInfo> queryTypeAll(String type) {
        // Sorts by CurrentTime descending and keeps five rows, so of eight rows of a type the five
        // newest come back. greenDAO assembles the SQL the same way whatever the order of the
        // builder calls.
        QueryBuilder<HomeGetUniformInfo> homeGetUniformInfoQueryBuilder = getHomeGetUniformInfoDao().queryBuilder()
                .orderDesc(HomeGetUniformInfoDao.Properties.CurrentTime)
                .where(HomeGetUniformInfoDao.Properties.Type.eq(type)).limit(5);
        // forCurrentThread gives a query instance bound to the calling thread, which greenDAO
        // requires before the query runs.
        return homeGetUniformInfoQueryBuilder.build().forCurrentThread().list();
    }

    /**
     * 获取表管理类
     * @return
     */
    private static HomeGetUniformInfoDao getHomeGetUniformInfoDao() {
        // Resolved through the GreenDaoManager session on every call.
        return GreenDaoManager.getInstance().getSession().getHomeGetUniformInfoDao();
    }

}
