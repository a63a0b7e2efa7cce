package com.gardera.letter.letterphi.hc.db.greendaomanager;

import android.content.Context;

import com.gardera.letter.letterphi.hc.db.greendao.DaoMaster;
import com.gardera.letter.letterphi.hc.db.greendao.DaoSession;
import com.renraren.framework.application.FrameworkApplication;

/**
 * greenDAO 数据库管理：首页标签、首页缓存、红点、搜索记录、提问草稿、公告筛选条件。
 * One database file shared by every account; rows that belong to an account carry its id
 * (accidId, user_id). The session is built once in init and reused by all helpers.
 */
public class GreenDaoManager {
    /**
     * Kept apart from the framework's per-user "&lt;uid&gt;.db" and "anonymous.db" files.
     */
    private static final String DB_NAME = "letterphi_greendao.db";

    private static final GreenDaoManager instance = new GreenDaoManager();

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private GreenDaoManager() {
    }

    public static GreenDaoManager getInstance() {
        return instance;
    }

    /**
     * Opens the database with the application context; LetterPhiApplication.onCreate calls it.
     * A second call with the same application keeps the open session. A call with another
     * application closes the old database first and opens the file again for the new one.
     */
    public synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (daoSession != null && appContext == this.context) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        this.context = appContext;
        helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME, null);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * Falls back to the framework context when init has not run yet.
     */
    public synchronized DaoSession getSession() {
        if (daoSession == null) {
            init(FrameworkApplication.getInstance().getContext());
        }
        return daoSession;
    }
}
