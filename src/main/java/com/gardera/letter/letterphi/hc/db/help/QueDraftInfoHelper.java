/*
 * Stores, reads, updates and removes drafts tied to a user id, each call taking the DAO from the
 * shared GreenDaoManager session.
 */
package com.gardera.letter.letterphi.hc.db.help;

import android.text.TextUtils;

import com.gardera.letter.letterphi.hc.db.QueDraftInfo;
import com.gardera.letter.letterphi.hc.db.greendao.QueDraftInfoDao;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;

import java.util.List;

public class QueDraftInfoHelper {
    private static QueDraftInfoDao getQueDraftInfo() {
        return GreenDaoManager.getInstance().getSession().getQueDraftInfoDao();
    }

    /**
     * Plain insert, so an entity whose key already exists in the table makes SQLite reject it
     * rather than overwrite it.
     */
    public static void insterDraft(QueDraftInfo queDraftInfo) {
        getQueDraftInfo().insert(queDraftInfo);
    }
    /**
     * Loads every draft into memory and deletes each one whose user id matches by
     * TextUtils.equals, which also treats two nulls as equal.
     */
    public static void deleteDraft(String user_id) {
        List<QueDraftInfo> queDraftInfos = QueDraftInfoHelper.getQueDraftInfo().loadAll();
        for (int i = 0; i < queDraftInfos.size(); i++) {
            if (TextUtils.equals(user_id, queDraftInfos.get(i).getUser_id())) {
                QueDraftInfoHelper.getQueDraftInfo().delete(queDraftInfos.get(i));
            }
        }
    }
    /**
     * Returns null when no draft has this user id; greenDAO's unique throws if several rows match.
     */
    public static QueDraftInfo getDraft(String user_id) {
        return getQueDraftInfo().queryBuilder().where(QueDraftInfoDao.Properties.User_id.eq(user_id)).unique();
    }

    public static void updateDraft(QueDraftInfo queDraftInfo) {
        getQueDraftInfo().update(queDraftInfo);
    }

}
