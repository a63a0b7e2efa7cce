/*
 * Sets up the app's shared services once per process in onCreate and exposes them through a static
 * instance. The order of steps matters: the preferences are loaded before the environment value is
 * read from them, and before UserManager supplies the uid that the user database is opened for.
 * The push agent's registration callback later stores the device token through UserManager. Other
 * code reaches the preferences, the database manager and UI event broadcasting through
 * getInstance().
 */
package com.gardera.letter.letterphi;

import android.app.Application;

import com.baidu.image.imageloader.BIImageLoader;
import com.baidu.image.utils.FileOperationUtils;
import com.baidu.image.utils.ScreenUtils;
import com.gardera.letter.letterphi.constant.EnvironmentConstants;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.database.DatabaseManager;
import com.gardera.letter.letterphi.hc.db.greendaomanager.GreenDaoManager;
import com.gardera.letter.letterphi.push.CustomNotificationHandler;
import com.gardera.letter.letterphi.utils.AppSharePrefersManager;
import com.lzy.okgo.OkGo;
import com.renraren.framework.application.FrameworkApplication;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.File;

/**
 * 应用入口：初始化框架、偏好设置、数据库、图片加载、推送。
 */
public class LetterPhiApplication extends Application {

    /**
     * Assigned at the start of onCreate, so getInstance() returns null until the Application has
     * been created.
     */
    private static LetterPhiApplication sInstance;

    private AppSharePrefersManager sharedPres;

    private DatabaseManager databaseManager;

    public static LetterPhiApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        FrameworkApplication.getInstance().init(this);
        // UserManager 创建时读取一次偏好设置，必须先初始化
        sharedPres = new AppSharePrefersManager();
        sharedPres.init(this);
        // The environment comes from the stored "EnvironmentEnum" value, so it is set before the
        // database and network clients below are set up.
        EnvironmentConstants.setEnvironmentEnum(sharedPres.getString("EnvironmentEnum"));
        databaseManager = new DatabaseManager();
        // Metadata is registered before init, which opens the database for the uid UserManager
        // holds at this moment.
        databaseManager.registerUserDatabaseMetadata();
        databaseManager.init(UserManager.getInstance().getUid());
        ScreenUtils.initScreenParameter(this);
        BIImageLoader.init(this, new File(FileOperationUtils.getImageLoaderFolder()));
        GreenDaoManager.getInstance().init(this);
        OkGo.getInstance().init(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setNotificationClickHandler(new CustomNotificationHandler());
        // Only onSuccess acts: the token is saved through UserManager, and a failed registration
        // leaves nothing saved.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                UserManager.getInstance().saveDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public AppSharePrefersManager getSharedPres() {
        return sharedPres;
    }

    public DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    /**
     * Hands the model to the framework's event bus manager, so UI listeners registered there
     * receive it.
     */
    public void broadcastUIEvent(Object model) {
        FrameworkApplication.getInstance().getEventBusManager().broadCastUIEvent(model);
    }
}
