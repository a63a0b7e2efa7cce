/*
 * Static wrappers that save, clear and read home tab label rows through the greenDAO session held
 * by GreenDaoManager, fetching the DAO again on every call.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.HomeTabLabelInfo;
import com.gardera.letter.letterphi.hc.db.greendao.HomeTabLabelInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HomeTabLabelInfoHelper {
    /**
     * Saves all entries in one transaction: greenDAO's save updates an entity whose key is set and
     * inserts one whose key is null.
     */
    public static void saveData(List<HomeTabLabelInfo> homeTabLabelInfos) {
        getHomeTabLabelInfoDao().saveInTx(homeTabLabelInfos);
    }

    public static void deleteAllData() {
        getHomeTabLabelInfoDao().deleteAll();
    }

    public static List<HomeTabLabelInfo> queryAll() {
        QueryBuilder<HomeTabLabelInfo> homeTabLabelInfoQueryBuilder = getHomeTabLabelInfoDao().queryBuilder();
        return homeTabLabelInfoQueryBuilder.build().list();
    }

    private static HomeTabLabelInfoDao getHomeTabLabelInfoDao() {
        return GreenDaoManager.getInstance().getSession().getHomeTabLabelInfoDao();
    }

}
