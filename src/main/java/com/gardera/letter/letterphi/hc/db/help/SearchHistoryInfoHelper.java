/*
 * Keeps each account's search keywords: it saves, updates and deletes entries, lists the most
 * recent ones and finds one keyword for an account. Every query filters on the account id column,
 * and the recent list is ordered by Time, newest first. Each call fetches the DAO from the
 * GreenDaoManager session.
 */
package com.gardera.letter.letterphi.hc.db.help;

import com.gardera.letter.letterphi.hc.db.SearchHistoryInfo;
import com.gardera.letter.letterphi.hc.db.greendao.SearchHistoryInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索记录
 */
public class SearchHistoryInfoHelper {
    public static void saveData(SearchHistoryInfo searchHistoryInfo) {
        getSearchHistoryInfoDao().save(searchHistoryInfo);
    }

    public static void deleteData(SearchHistoryInfo searchHistoryInfo) {
        getSearchHistoryInfoDao().delete(searchHistoryInfo);
    }
    /**
     * Deletes the given entries in one transaction, matching each by its key.
     */
    public static void deleteMoreData(List<SearchHistoryInfo> searchHistoryInfo) {
        getSearchHistoryInfoDao().deleteInTx(searchHistoryInfo);
    }

    public static void deleteAllData() {
        getSearchHistoryInfoDao().deleteAll();
    }

    public static void updateData(SearchHistoryInfo searchHistoryInfo) {
        getSearchHistoryInfoDao().update(searchHistoryInfo);
    }

    /**
     * Returns at most ten entries for the account, newest Time first; with 15 stored entries, the
     * 5 oldest are left out.
     */
    public static List<SearchHistoryInfo> querySearchHistoryItem(String accidId) {
        QueryBuilder<SearchHistoryInfo> searchHistoryInfoQueryBuilder = getSearchHistoryInfoDao().queryBuilder()
                .orderDesc(SearchHistoryInfoDao.Properties.Time)
                .where(SearchHistoryInfoDao.Properties.AccidId.eq(accidId))
                .limit(10);
        return searchHistoryInfoQueryBuilder.build().list();
    }
    /**
     * Loads every entry for the account and deletes them all in one transaction; the ordering does
     * not change what is removed, and an empty result skips the delete.
     */
    public static void querySearchHistoryOrDeleteDate(String accidId) {
        QueryBuilder<SearchHistoryInfo> searchHistoryInfoQueryBuilder = getSearchHistoryInfoDao().queryBuilder()
                .where(SearchHistoryInfoDao.Properties.AccidId.eq(accidId))
                .orderDesc(SearchHistoryInfoDao.Properties.Time);
        List<SearchHistoryInfo> searchHistoryInfos = searchHistoryInfoQueryBuilder.build().list();
        if (!searchHistoryInfos.isEmpty()) {
            deleteMoreData(searchHistoryInfos);
        }
    }

    /**
     * Both conditions are joined with AND; the result is null if the account has no such keyword,
     * and greenDAO throws if more than one row matches.
     */
    public static SearchHistoryInfo querySearchHistoryItem(String accidId, String keyWord) {
        QueryBuilder<SearchHistoryInfo> searchHistoryInfoQueryBuilder = getSearchHistoryInfoDao().queryBuilder()
                .where(SearchHistoryInfoDao.Properties.AccidId.eq(accidId),
                        SearchHistoryInfoDao.Properties.Keyword.eq(keyWord));

        return searchHistoryInfoQueryBuilder.build().unique();
    }

    private static SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return GreenDaoManager.getInstance().getSession().getSearchHistoryInfoDao();
    }
}
