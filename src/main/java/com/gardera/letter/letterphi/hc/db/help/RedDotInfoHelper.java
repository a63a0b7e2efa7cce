/*
 * Persists red-dot count records looked up by tag name, through the DAO taken from the
 * GreenDaoManager session on each call.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.greendao.RedDotInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 红点数量
 */
public class RedDotInfoHelper {
    public static void saveData(RedDotInfo redDotInfo) {
        getRedDotInfoDao().save(redDotInfo);
    }

    /**
     * A null or empty list does nothing; otherwise all entries are saved in one transaction,
     * updating rows whose key is set and inserting the rest.
     */
    public static void saveData(List<RedDotInfo> redDotInfoList) {
        if(redDotInfoList!=null&&redDotInfoList.size()>0){
            getRedDotInfoDao().saveInTx(redDotInfoList);
        }
    }

    public static void deleteAllData() {
        getRedDotInfoDao().deleteAll();
    }

    public static void updateData(RedDotInfo redDotInfo) {
        getRedDotInfoDao().update(redDotInfo);
    }

    /**
     * Returns the record for one tag name, or null if there is none; greenDAO's unique throws if
     * the tag name matches more than one row.
     */
    public static RedDotInfo queryRedDotCount(String tagName) {
        QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder()
                .where(RedDotInfoDao.Properties.TagName.eq(tagName));
        return redDotInfoQueryBuilder.build().unique();
    }

    private static RedDotInfoDao getRedDotInfoDao() {
        return GreenDaoManager.getInstance().getSession().getRedDotInfoDao();
    }

}
