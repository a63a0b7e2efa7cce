/*
 * Process-wide holder of the signed-in user, backed by shared preferences. Login writes the
 * account fields, caches id and token in memory and switches the database to that account; the
 * getters re-read preferences and refresh their caches when the two disagree. Logout clears the
 * stored keys, switches the database using the recomputed uid, drops the caches and moves the push
 * registration from the logged-in tag to the logged-out tag. The token lives under the
 * "user.location" key.
 */
package com.gardera.letter.letterphi.controller;

import android.text.TextUtils;

import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.utils.AppSharePrefersManager;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserManager {

    /**
     * Read from the application when the singleton is first built, so the application instance
     * must exist before the first getInstance call.
     */
    public AppSharePrefersManager mSharePresManager = LetterPhiApplication.getInstance().getSharedPres();
    /**
     * Cached snapshot of the preference fields, rebuilt on login and set to null on logout.
     */
    private UserInfoProtocol mUserInfo;
    private String mUserId;
    private String mToken;
    private PushAgent mPushAgent;

    /**
     * Class initialization of this holder runs once, on the first getInstance call, which creates
     * the single instance lazily.
     */
    private static class SingletonHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    public static UserManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private UserManager() {

    }

    /**
     * 登录
     */
    public void login(UserInfoProtocol userInfo) {
        mUserId = userInfo.getAcctId();
        mToken = userInfo.getToken();
        // Preferences are written before changeAccount, so getUid reads the new uid: with account
        // id "42", mUserId and the stored uid both equal "42", and "42" is passed.
        saveLoginUserInfo(userInfo);
        LetterPhiApplication.getInstance().getDatabaseManager().changeAccount(getUid());
    }

    /**
     * 设备ID
     */
    public void saveDeviceToken(String deviceToken) {
        mSharePresManager.save("deviceToken", deviceToken);
    }

    /**
     * 设备ID
     */
    public String getDeviceToken() {
        return mSharePresManager.getString("deviceToken");
    }

    /**
     * 读取"user.location"中保存的值（登录时写入的是token）
     */
    public String getLocation() {
        return mSharePresManager.getString("user.location");
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Only the nickname key decides login state, so an account saved with an empty nickname
        // counts as logged out.
        return !TextUtils.isEmpty(mSharePresManager.getString("user.name"));
    }

    /**
     * 退出
     */
    public void logout() {
        // "user.location", which holds the token, is cleared along with the other keys.
        List<String> keyList = new ArrayList<String>();
        keyList.add("user.uid");
        keyList.add("user.portrait");
        keyList.add("user.summary");
        keyList.add("user.status");
        keyList.add("user.name");
        keyList.add("user.tags");
        keyList.add("user.typeName");
        keyList.add("user.mobile");
        keyList.add("user.typeId");
        keyList.add("user.userType");
        keyList.add("user.longVideo");
        keyList.add("user.urlUpload");
        keyList.add("user.location");
        mSharePresManager.clearKeyList(keyList);
        // The cache must be cleared before getUid below; otherwise it would return the old
        // account's id.
        mUserInfo = null;
        // Here the stored uid is gone while mUserId still holds the old id, so getUid reloads from
        // preferences and returns "", which is what changeAccount receives.
        LetterPhiApplication.getInstance().getDatabaseManager().changeAccount(getUid());
        mUserId = null;
        mToken = null;
        mUserInfo = null;
        // 退出 解绑标签
        mPushAgent = PushAgent.getInstance(LetterPhiApplication.getInstance());
        // Both tag callbacks ignore their results, so a failed tag change is not reported.
        mPushAgent.getTagManager().deleteTags(new ITagManager.TagListCallBack() {

            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
            }
        }, "已登录用户");
        mPushAgent.getTagManager().addTags(new ITagManager.TagListCallBack() {

            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
            }
        }, "未登录用户");
    }

    /**
     * 保存登录用户信息
     */
    private void saveLoginUserInfo(UserInfoProtocol userInfo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user.uid", userInfo.getAcctId());
        map.put("user.portrait", userInfo.getUserImg());
        map.put("user.name", userInfo.getNickName());
        map.put("user.userType", String.valueOf(userInfo.getVipFlag()));
        map.put("user.location", userInfo.getToken());
        mSharePresManager.putStringHashMap(map);
        // Rebuilds the cache after the batch write, so getUserInfo reflects the new account
        // immediately.
        reloadUserInfo();
    }

    /**
     * 获取用户信息，包括登录和未登录用户（此时userid为空）
     */
    public UserInfoProtocol getUserInfo() {
        // Loads only once and then reuses the cache; the loader always returns an object, so a
        // logged-out user gets one with an empty id.
        if (mUserInfo == null) {
            mUserInfo = loadUserInfoFromPrefs();
        }
        return mUserInfo;
    }

    /**
     * getUserId
     * 
     * @return 如果未登录返回空字符串
     */
    public String getUid() {
    	String uidStr = mSharePresManager.getString("user.uid");
        // The cached id is kept only while it equals the stored uid; otherwise it is taken from
        // getUserInfo(), which returns the cached object when one exists.
        if (TextUtils.isEmpty(mUserId) || !mUserId.equals(uidStr)) {
            UserInfoProtocol userInfo = getUserInfo();
            if (userInfo != null) {
                mUserId = userInfo.getAcctId();
            } else {
                mUserId = "-1";
            }
        }
        return mUserId;
    }

    /**
     * getToken
     * 
     * @return 如果未登录返回已保存的值（可能为空）
     */
    public String getToken() {
    	String token = mSharePresManager.getString("user.location");
        // Same refresh rule as getUid, comparing against the token stored under "user.location",
        // with "" as the fallback.
        if (TextUtils.isEmpty(mToken) || !mToken.equals(token)) {
            UserInfoProtocol userInfo = getUserInfo();
            if (userInfo != null) {
                mToken = userInfo.getToken();
            } else {
                mToken = "";
            }
        }
        return mToken;
    }

    /**
     * 重新加载用户信息
     * 
     */
    private void reloadUserInfo() {
        mUserInfo = loadUserInfoFromPrefs();
    }

    /**
     * 读取用户配置的信息(如果不是登录用户,without uid)
     */
    private UserInfoProtocol loadUserInfoFromPrefs() {
        UserInfoProtocol user = new UserInfoProtocol();
        String uid = mSharePresManager.getString("user.uid");
        // Normalizes a missing uid to "", while the other fields are copied exactly as read.
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        user.setAcctId(uid);
        user.setNickName(mSharePresManager.getString("user.name"));
        user.setUserImg(mSharePresManager.getString("user.portrait"));
        // The user type was saved as String.valueOf of the VIP flag, so it is read back as text.
        user.setVipFlag(mSharePresManager.getString("user.userType"));
        user.setToken(mSharePresManager.getString("user.location"));
        return user;
    }
}
