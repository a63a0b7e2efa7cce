/*
 * Builds the per-session set of DAOs from the template configs that DaoMaster registered. For each
 * of the 18 DAO classes the constructor copies the template config and gives the copy an identity
 * cache of the requested type. It then builds the DAO on that copy, bound to this session, and
 * registers the DAO under its entity class. The order matters: each config is copied and scoped
 * before the DAO that uses it is built, and the DAOs are built before they are registered. Because
 * each session works on copies, sessions created from one DaoMaster share the database but not
 * their entity caches. Getters return the same DAO instances for as long as the session lives.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.GangGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;
import com.gardera.letter.letterphi.hc.db.HomeTabLabelInfo;
import com.gardera.letter.letterphi.hc.db.QueDraftInfo;
import com.gardera.letter.letterphi.hc.db.RedDotInfo;
import com.gardera.letter.letterphi.hc.db.SearchHistoryInfo;
import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO holds the table metadata and this session's identity cache. Each one is a
     * copy made in the constructor, owned by this session alone.
     */
    private final DaoConfig aGuBanKuaiInfoDaoConfig;
    private final DaoConfig aGuDiQuInfoDaoConfig;
    private final DaoConfig aGuGongGaoInfoDaoConfig;
    private final DaoConfig aGuHangYeInfoDaoConfig;
    private final DaoConfig gangGuBanKuaiInfoDaoConfig;
    private final DaoConfig homeGetUniformInfoDaoConfig;
    private final DaoConfig homeTabLabelInfoDaoConfig;
    private final DaoConfig queDraftInfoDaoConfig;
    private final DaoConfig redDotInfoDaoConfig;
    private final DaoConfig searchHistoryInfoDaoConfig;
    private final DaoConfig siBanDiQuInfoDaoConfig;
    private final DaoConfig siBanGongGaoGuaPaiInfoDaoConfig;
    private final DaoConfig siBanGongGaoInfoDaoConfig;
    private final DaoConfig siBanGongGaoTuoGuanInfoDaoConfig;
    private final DaoConfig xinSanBanBanKuaiInfoDaoConfig;
    private final DaoConfig xinSanBanDiQuInfoDaoConfig;
    private final DaoConfig xinSanBanGongGaoInfoDaoConfig;
    private final DaoConfig xinSanBanHangYeInfoDaoConfig;

    /**
     * Built once in the constructor on the matching config field, and never replaced afterwards.
     */
    private final AGuBanKuaiInfoDao aGuBanKuaiInfoDao;
    private final AGuDiQuInfoDao aGuDiQuInfoDao;
    private final AGuGongGaoInfoDao aGuGongGaoInfoDao;
    private final AGuHangYeInfoDao aGuHangYeInfoDao;
    private final GangGuBanKuaiInfoDao gangGuBanKuaiInfoDao;
    private final HomeGetUniformInfoDao homeGetUniformInfoDao;
    private final HomeTabLabelInfoDao homeTabLabelInfoDao;
    private final QueDraftInfoDao queDraftInfoDao;
    private final RedDotInfoDao redDotInfoDao;
    private final SearchHistoryInfoDao searchHistoryInfoDao;
    private final SiBanDiQuInfoDao siBanDiQuInfoDao;
    private final SiBanGongGaoGuaPaiInfoDao siBanGongGaoGuaPaiInfoDao;
    private final SiBanGongGaoInfoDao siBanGongGaoInfoDao;
    private final SiBanGongGaoTuoGuanInfoDao siBanGongGaoTuoGuanInfoDao;
    private final XinSanBanBanKuaiInfoDao xinSanBanBanKuaiInfoDao;
    private final XinSanBanDiQuInfoDao xinSanBanDiQuInfoDao;
    private final XinSanBanGongGaoInfoDao xinSanBanGongGaoInfoDao;
    private final XinSanBanHangYeInfoDao xinSanBanHangYeInfoDao;

    /**
     * daoConfigMap must contain an entry for each of the 18 DAO classes. A missing key makes get
     * return null, and the clone call on it throws NullPointerException. The map itself is not
     * changed here.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps db, which the session uses for transactions and its entity-to-DAO
        // lookup.
        super(db);

        // The copy keeps the master's template free of a cache, so the next newSession call starts
        // clean. For example, two sessions from one master each hold their own cached objects for
        // the same row.
        aGuBanKuaiInfoDaoConfig = daoConfigMap.get(AGuBanKuaiInfoDao.class).clone();
        // Creates the cache on the copy according to type. With IdentityScopeType.None no entity
        // objects are kept.
        aGuBanKuaiInfoDaoConfig.initIdentityScope(type);

        aGuDiQuInfoDaoConfig = daoConfigMap.get(AGuDiQuInfoDao.class).clone();
        aGuDiQuInfoDaoConfig.initIdentityScope(type);

        aGuGongGaoInfoDaoConfig = daoConfigMap.get(AGuGongGaoInfoDao.class).clone();
        aGuGongGaoInfoDaoConfig.initIdentityScope(type);

        aGuHangYeInfoDaoConfig = daoConfigMap.get(AGuHangYeInfoDao.class).clone();
        aGuHangYeInfoDaoConfig.initIdentityScope(type);

        gangGuBanKuaiInfoDaoConfig = daoConfigMap.get(GangGuBanKuaiInfoDao.class).clone();
        gangGuBanKuaiInfoDaoConfig.initIdentityScope(type);

        homeGetUniformInfoDaoConfig = daoConfigMap.get(HomeGetUniformInfoDao.class).clone();
        homeGetUniformInfoDaoConfig.initIdentityScope(type);

        homeTabLabelInfoDaoConfig = daoConfigMap.get(HomeTabLabelInfoDao.class).clone();
        homeTabLabelInfoDaoConfig.initIdentityScope(type);

        queDraftInfoDaoConfig = daoConfigMap.get(QueDraftInfoDao.class).clone();
        queDraftInfoDaoConfig.initIdentityScope(type);

        redDotInfoDaoConfig = daoConfigMap.get(RedDotInfoDao.class).clone();
        redDotInfoDaoConfig.initIdentityScope(type);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(type);

        // The same copy-then-scope pair repeats for every DAO. A new entity needs a pair here, two
        // fields, a construction line, a registerDao line, a getter and the DaoMaster
        // registration.
        siBanDiQuInfoDaoConfig = daoConfigMap.get(SiBanDiQuInfoDao.class).clone();
        siBanDiQuInfoDaoConfig.initIdentityScope(type);

        siBanGongGaoGuaPaiInfoDaoConfig = daoConfigMap.get(SiBanGongGaoGuaPaiInfoDao.class).clone();
        siBanGongGaoGuaPaiInfoDaoConfig.initIdentityScope(type);

        siBanGongGaoInfoDaoConfig = daoConfigMap.get(SiBanGongGaoInfoDao.class).clone();
        siBanGongGaoInfoDaoConfig.initIdentityScope(type);

        siBanGongGaoTuoGuanInfoDaoConfig = daoConfigMap.get(SiBanGongGaoTuoGuanInfoDao.class).clone();
        siBanGongGaoTuoGuanInfoDaoConfig.initIdentityScope(type);

        xinSanBanBanKuaiInfoDaoConfig = daoConfigMap.get(XinSanBanBanKuaiInfoDao.class).clone();
        xinSanBanBanKuaiInfoDaoConfig.initIdentityScope(type);

        xinSanBanDiQuInfoDaoConfig = daoConfigMap.get(XinSanBanDiQuInfoDao.class).clone();
        xinSanBanDiQuInfoDaoConfig.initIdentityScope(type);

        xinSanBanGongGaoInfoDaoConfig = daoConfigMap.get(XinSanBanGongGaoInfoDao.class).clone();
        xinSanBanGongGaoInfoDaoConfig.initIdentityScope(type);

        // Last pair. All 18 configs are scoped once this step is done, which the construction
        // block below relies on.
        xinSanBanHangYeInfoDaoConfig = daoConfigMap.get(XinSanBanHangYeInfoDao.class).clone();
        xinSanBanHangYeInfoDaoConfig.initIdentityScope(type);

        // Each DAO picks up its config's identity scope when it is constructed, which is why this
        // block comes after all the initIdentityScope calls. Passing this links the DAO to this
        // session.
        aGuBanKuaiInfoDao = new AGuBanKuaiInfoDao(aGuBanKuaiInfoDaoConfig, this);
        aGuDiQuInfoDao = new AGuDiQuInfoDao(aGuDiQuInfoDaoConfig, this);
        aGuGongGaoInfoDao = new AGuGongGaoInfoDao(aGuGongGaoInfoDaoConfig, this);
        aGuHangYeInfoDao = new AGuHangYeInfoDao(aGuHangYeInfoDaoConfig, this);
        gangGuBanKuaiInfoDao = new GangGuBanKuaiInfoDao(gangGuBanKuaiInfoDaoConfig, this);
        homeGetUniformInfoDao = new HomeGetUniformInfoDao(homeGetUniformInfoDaoConfig, this);
        homeTabLabelInfoDao = new HomeTabLabelInfoDao(homeTabLabelInfoDaoConfig, this);
        queDraftInfoDao = new QueDraftInfoDao(queDraftInfoDaoConfig, this);
        redDotInfoDao = new RedDotInfoDao(redDotInfoDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        siBanDiQuInfoDao = new SiBanDiQuInfoDao(siBanDiQuInfoDaoConfig, this);
        siBanGongGaoGuaPaiInfoDao = new SiBanGongGaoGuaPaiInfoDao(siBanGongGaoGuaPaiInfoDaoConfig, this);
        siBanGongGaoInfoDao = new SiBanGongGaoInfoDao(siBanGongGaoInfoDaoConfig, this);
        siBanGongGaoTuoGuanInfoDao = new SiBanGongGaoTuoGuanInfoDao(siBanGongGaoTuoGuanInfoDaoConfig, this);
        xinSanBanBanKuaiInfoDao = new XinSanBanBanKuaiInfoDao(xinSanBanBanKuaiInfoDaoConfig, this);
        xinSanBanDiQuInfoDao = new XinSanBanDiQuInfoDao(xinSanBanDiQuInfoDaoConfig, this);
        xinSanBanGongGaoInfoDao = new XinSanBanGongGaoInfoDao(xinSanBanGongGaoInfoDaoConfig, this);
        xinSanBanHangYeInfoDao = new XinSanBanHangYeInfoDao(xinSanBanHangYeInfoDaoConfig, this);

        // Maps entity class to DAO, so the session's generic methods such as insert(entity) or
        // load(Class, key) find the right DAO from the object's class. Registering a second DAO
        // for the same entity class would replace the first in that lookup.
        registerDao(AGuBanKuaiInfo.class, aGuBanKuaiInfoDao);
        registerDao(AGuDiQuInfo.class, aGuDiQuInfoDao);
        registerDao(AGuGongGaoInfo.class, aGuGongGaoInfoDao);
        registerDao(AGuHangYeInfo.class, aGuHangYeInfoDao);
        registerDao(GangGuBanKuaiInfo.class, gangGuBanKuaiInfoDao);
        registerDao(HomeGetUniformInfo.class, homeGetUniformInfoDao);
        registerDao(HomeTabLabelInfo.class, homeTabLabelInfoDao);
        registerDao(QueDraftInfo.class, queDraftInfoDao);
        registerDao(RedDotInfo.class, redDotInfoDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(SiBanDiQuInfo.class, siBanDiQuInfoDao);
        registerDao(SiBanGongGaoGuaPaiInfo.class, siBanGongGaoGuaPaiInfoDao);
        registerDao(SiBanGongGaoInfo.class, siBanGongGaoInfoDao);
        registerDao(SiBanGongGaoTuoGuanInfo.class, siBanGongGaoTuoGuanInfoDao);
        registerDao(XinSanBanBanKuaiInfo.class, xinSanBanBanKuaiInfoDao);
        registerDao(XinSanBanDiQuInfo.class, xinSanBanDiQuInfoDao);
        registerDao(XinSanBanGongGaoInfo.class, xinSanBanGongGaoInfoDao);
        registerDao(XinSanBanHangYeInfo.class, xinSanBanHangYeInfoDao);
    }

    /**
     * Returns the instance built in the constructor, so repeated calls share one DAO and one
     * identity cache within this session.
     */
    public AGuBanKuaiInfoDao getAGuBanKuaiInfoDao() {
        return aGuBanKuaiInfoDao;
    }

    public AGuDiQuInfoDao getAGuDiQuInfoDao() {
        return aGuDiQuInfoDao;
    }

    public AGuGongGaoInfoDao getAGuGongGaoInfoDao() {
        return aGuGongGaoInfoDao;
    }

    public AGuHangYeInfoDao getAGuHangYeInfoDao() {
        return aGuHangYeInfoDao;
    }

    public GangGuBanKuaiInfoDao getGangGuBanKuaiInfoDao() {
        return gangGuBanKuaiInfoDao;
    }

    public HomeGetUniformInfoDao getHomeGetUniformInfoDao() {
        return homeGetUniformInfoDao;
    }

    public HomeTabLabelInfoDao getHomeTabLabelInfoDao() {
        return homeTabLabelInfoDao;
    }

    public QueDraftInfoDao getQueDraftInfoDao() {
        return queDraftInfoDao;
    }

    public RedDotInfoDao getRedDotInfoDao() {
        return redDotInfoDao;
    }

    /**
     * Any DAO taken from a getter stays tied to this session's cache. Using it after opening a new
     * session does not share that newer session's cached objects.
     */
    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    public SiBanDiQuInfoDao getSiBanDiQuInfoDao() {
        return siBanDiQuInfoDao;
    }

    public SiBanGongGaoGuaPaiInfoDao getSiBanGongGaoGuaPaiInfoDao() {
        return siBanGongGaoGuaPaiInfoDao;
    }

    public SiBanGongGaoInfoDao getSiBanGongGaoInfoDao() {
        return siBanGongGaoInfoDao;
    }

    public SiBanGongGaoTuoGuanInfoDao getSiBanGongGaoTuoGuanInfoDao() {
        return siBanGongGaoTuoGuanInfoDao;
    }

    public XinSanBanBanKuaiInfoDao getXinSanBanBanKuaiInfoDao() {
        return xinSanBanBanKuaiInfoDao;
    }

    public XinSanBanDiQuInfoDao getXinSanBanDiQuInfoDao() {
        return xinSanBanDiQuInfoDao;
    }

    public XinSanBanGongGaoInfoDao getXinSanBanGongGaoInfoDao() {
        return xinSanBanGongGaoInfoDao;
    }

    /**
     * Like every getter here, this does no lookup or creation, so it costs nothing to call
     * repeatedly.
     */
    public XinSanBanHangYeInfoDao getXinSanBanHangYeInfoDao() {
        return xinSanBanHangYeInfoDao;
    }

}
