/*
 * Holds one industry-classification row as nine plain fields with getters and setters, plus two
 * transient links to a DaoSession. Values arrive either through the nine-argument constructor, or
 * through setters after the empty constructor. __setDaoSession then attaches the session and
 * caches this type's DAO from it. Both links start null and stay null until that call, and a null
 * session resets both.
 */
package com.gardera.letter.letterphi.hc.db;

import com.gardera.letter.letterphi.hc.db.greendao.DaoSession;
import com.gardera.letter.letterphi.hc.db.greendao.XinSanBanHangYeInfoDao;

/**
 * 新三板行业 表的一行（greenDAO 实体）。
 * isClick holds the text "true" for a ticked filter entry.
 */
public class XinSanBanHangYeInfo {
    /**
     * Boxed Long rather than long, so a row that has not been given a key can hold null here.
     */
    private Long id;
    private String industryName;
    private String isClick;
    private String industryId;
    private String classifyCode;
    private String classifyName;
    private String classifyType;
    private String dataChannel;
    private String parentClassify;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient XinSanBanHangYeInfoDao myDao;

    /**
     * Arguments run id, industryName, isClick, industryId, classifyCode, classifyName,
     * classifyType, dataChannel, parentClassify. Every one after id is a String, so swapping two
     * of them still compiles and silently stores values in the wrong fields.
     */
    public XinSanBanHangYeInfo(Long id, String industryName, String isClick, String industryId, String classifyCode, String classifyName, String classifyType, String dataChannel, String parentClassify) {
        this.id = id;
        this.industryName = industryName;
        this.isClick = isClick;
        this.industryId = industryId;
        this.classifyCode = classifyCode;
        this.classifyName = classifyName;
        this.classifyType = classifyType;
        this.dataChannel = dataChannel;
        this.parentClassify = parentClassify;
    }

    public XinSanBanHangYeInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndustryName() {
        return this.industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIsClick() {
        return this.isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getIndustryId() {
        return this.industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getClassifyCode() {
        return this.classifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public String getClassifyName() {
        return this.classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getClassifyType() {
        return this.classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }

    public String getDataChannel() {
        return this.dataChannel;
    }

    public void setDataChannel(String dataChannel) {
        this.dataChannel = dataChannel;
    }

    public String getParentClassify() {
        return this.parentClassify;
    }

    public void setParentClassify(String parentClassify) {
        this.parentClassify = parentClassify;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the cached DAO never belongs to a different session
        // than daoSession. Otherwise the DAO is taken from the session's
        // getXinSanBanHangYeInfoDao.
        myDao = daoSession != null ? daoSession.getXinSanBanHangYeInfoDao() : null;
    }
}
