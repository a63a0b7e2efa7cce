/*
 * Converts lists of server protocol objects into local database rows and home-feed items. Each
 * set...TitleData method first empties its tables through the matching helper's deleteAllData,
 * then builds one entity per protocol item, storing null or empty strings as empty strings, and
 * hands each finished list to that helper's insertData. getHomeGetUniformList turns feed items
 * into HomeGetUniformInfo objects by type code, without touching the database, and sortHomeDate
 * later reorders such lists so top items come first. deleteAllDB empties every helper-backed table
 * used here plus a few more. All methods are static and share no state except the tables behind
 * the helpers.
 */
package com.gardera.letter.letterphi.hc.utils;

import android.text.TextUtils;

import com.baidu.image.utils.LogUtil;
import com.baidu.image.utils.TimeUtils;
import com.gardera.letter.letterphi.hc.db.AGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.AGuDiQuInfo;
import com.gardera.letter.letterphi.hc.db.AGuGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.AGuHangYeInfo;
import com.gardera.letter.letterphi.hc.db.GangGuBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;
import com.gardera.letter.letterphi.hc.db.SiBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoGuaPaiInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.SiBanGongGaoTuoGuanInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanBanKuaiInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanDiQuInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanGongGaoInfo;
import com.gardera.letter.letterphi.hc.db.XinSanBanHangYeInfo;
import com.gardera.letter.letterphi.hc.db.help.AGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.AGuHangYeInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.GangGuBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.HomeGetUniformInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.HomeTabLabelInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.RedDotInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SearchHistoryInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoGuaPaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.SiBanGongGaoTuoGuanInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanBanKuaiInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanDiQuInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanGongGaoInfoHelper;
import com.gardera.letter.letterphi.hc.db.help.XinSanBanHangYeInfoHelper;
import com.gardera.letter.letterphi.protocol.GetUniformListProtocol;
import com.gardera.letter.letterphi.protocol.ReQuestionSeachAnswerListProtocol;
import com.gardera.letter.letterphi.protocol.map.AreaProtocol;
import com.gardera.letter.letterphi.protocol.map.IndustryProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeGpqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeProtocol;
import com.gardera.letter.letterphi.protocol.map.NoticeTgqyListProtocol;
import com.gardera.letter.letterphi.protocol.map.PlateProtocol;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Has no fields and only static methods, so callers use it without an instance and calls do not
 * affect each other except through the tables the helpers write.
 */
public class DBOperatUtils {
    /**
     * Replaces the four AGu tables: all four deletes run first, then notices, areas, industries
     * and plates are converted and inserted in that order. Every list argument must be non-null
     * because size() is called on each. An empty list leaves its table empty after the delete. The
     * deletes and inserts are separate helper calls, so if a conversion throws partway through,
     * the tables cleared but not yet refilled stay empty.
     */
    public static void setAGuTitleData(List<NoticeProtocol> noticeTypeList, List<AreaProtocol> areaList, List<IndustryProtocol> industryTypeList, List<PlateProtocol> plateTypeList){
        // Clearing before any insert means the tables afterwards hold only the rows built from
        // these lists, so calling twice with the same input does not stack two copies.
        AGuGongGaoInfoHelper.deleteAllData();
        AGuDiQuInfoHelper.deleteAllData();
        AGuHangYeInfoHelper.deleteAllData();
        AGuBanKuaiInfoHelper.deleteAllData();

        List<AGuGongGaoInfo> aGuGongGaoInfoList=new ArrayList<>();
        // Indexes in input order, so the i-th row in the insert list comes from the i-th notice,
        // and the helper receives rows in server order.
        for(int i=0;i<noticeTypeList.size();i++){
            AGuGongGaoInfo aGuGongGaoInfo=new AGuGongGaoInfo();
            NoticeProtocol noticeProtocol=noticeTypeList.get(i);
            String noticeCode=noticeProtocol.getNoticeCode();
            String noticeName=noticeProtocol.getNoticeName();
            String isClick=noticeProtocol.getIsClick();

            // TextUtils.isEmpty is true for both null and an empty string, so a missing value is
            // stored as an empty string rather than null. For example, a notice with code null and
            // name "A" becomes a row with an empty code and name "A". The same rule is applied to
            // every string field in every loop of this class.
            aGuGongGaoInfo.setNoticeCode(TextUtils.isEmpty(noticeCode)?"":noticeCode);
            aGuGongGaoInfo.setNoticeName(TextUtils.isEmpty(noticeName)?"":noticeName);
            aGuGongGaoInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            aGuGongGaoInfoList.add(aGuGongGaoInfo);
        }
        // The whole list is built before this single insertData call, so the helper receives all
        // notice rows at once rather than one at a time.
        AGuGongGaoInfoHelper.insertData(aGuGongGaoInfoList);

        List<AGuDiQuInfo> aGuDiQuInfoList=new ArrayList<>();
        for(int i=0;i<areaList.size();i++){
            AGuDiQuInfo aGuDiQuInfo=new AGuDiQuInfo();
            AreaProtocol areaProtocol=areaList.get(i);
            String areaCode=areaProtocol.getAreaCode();
            String areaName=areaProtocol.getAreaName();
            String isClick=areaProtocol.getIsClick();
            String areaAcronym=areaProtocol.getAreaAcronym();

            // Setter order does not match getter order here, but each field is set independently,
            // so the order has no effect on the resulting row.
            aGuDiQuInfo.setAreaName(TextUtils.isEmpty(areaName)?"":areaName);
            aGuDiQuInfo.setAreaCode(TextUtils.isEmpty(areaCode)?"":areaCode);
            aGuDiQuInfo.setAreaAcronym(TextUtils.isEmpty(areaAcronym)?"":areaAcronym);
            aGuDiQuInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            aGuDiQuInfoList.add(aGuDiQuInfo);
        }
        AGuDiQuInfoHelper.insertData(aGuDiQuInfoList);

        List<AGuHangYeInfo> aGuHangYeInfoList=new ArrayList<>();
        for(int i=0;i<industryTypeList.size();i++){
            AGuHangYeInfo aGuHangYeInfo=new AGuHangYeInfo();
            IndustryProtocol industryProtocol=industryTypeList.get(i);
            String isClick=industryProtocol.getIsClick();
            String industryName=industryProtocol.getIndustryName();
            String classifyCode=industryProtocol.getClassifyCode();
            String classifyName=industryProtocol.getClassifyName();
            // Read into a primitive int, so unlike the string fields it has no empty case to
            // normalise.
            int industryId=industryProtocol.getIndustryId();
            String dataChannel=industryProtocol.getDataChannel();
            String classifyType=industryProtocol.getClassifyType();
            String parentClassify=industryProtocol.getParentClassify();

            aGuHangYeInfo.setClassifyCode(TextUtils.isEmpty(classifyCode)?"":classifyCode);
            aGuHangYeInfo.setClassifyName(TextUtils.isEmpty(classifyName)?"":classifyName);
            // The int is turned into text by concatenation with an empty string. For example, 42
            // is stored as "42", and 0 is stored as "0" rather than as an empty string.
            aGuHangYeInfo.setIndustryId(industryId+"");
            aGuHangYeInfo.setDataChannel(TextUtils.isEmpty(dataChannel)?"":dataChannel);
            aGuHangYeInfo.setClassifyType(TextUtils.isEmpty(classifyType)?"":classifyType);
            aGuHangYeInfo.setParentClassify(TextUtils.isEmpty(parentClassify)?"":parentClassify);
            aGuHangYeInfo.setIndustryName(TextUtils.isEmpty(industryName)?"":industryName);
            aGuHangYeInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            aGuHangYeInfoList.add(aGuHangYeInfo);
        }
        AGuHangYeInfoHelper.insertData(aGuHangYeInfoList);

        List<AGuBanKuaiInfo> aGuBanKuaiInfoList=new ArrayList<>();
        for(int i=0;i<plateTypeList.size();i++){
            AGuBanKuaiInfo aGuBanKuaiInfo=new AGuBanKuaiInfo();
            PlateProtocol plateProtocol=plateTypeList.get(i);
            String isClick=plateProtocol.getIsClick();
            String plateCode=plateProtocol.getPlateCode();
            String plateName=plateProtocol.getPlateName();

            aGuBanKuaiInfo.setPlateName(TextUtils.isEmpty(plateName)?"":plateName);
            aGuBanKuaiInfo.setPlateCode(TextUtils.isEmpty(plateCode)?"":plateCode);
            aGuBanKuaiInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            aGuBanKuaiInfoList.add(aGuBanKuaiInfo);
        }
        // Plates are inserted last. Every table of this method has been cleared by this point,
        // whatever the list sizes.
        AGuBanKuaiInfoHelper.insertData(aGuBanKuaiInfoList);
    }

    /**
     * Same shape and rules as setAGuTitleData, but it clears and fills the four XinSanBan tables
     * instead. Some locals keep names from the AGu version while holding XinSanBan entities, so an
     * edit to one method does not carry over to the other unless it is made in both.
     */
    public static void setXinSanBanTitleData(List<NoticeProtocol> noticeTypeList, List<AreaProtocol> areaList, List<IndustryProtocol> industryTypeList, List<PlateProtocol> plateTypeList){
        XinSanBanGongGaoInfoHelper.deleteAllData();
        XinSanBanDiQuInfoHelper.deleteAllData();
        XinSanBanHangYeInfoHelper.deleteAllData();
        XinSanBanBanKuaiInfoHelper.deleteAllData();

        List<XinSanBanGongGaoInfo> xinSanBanGongGaoInfoList=new ArrayList<>();
        for(int i=0;i<noticeTypeList.size();i++){
            // Holds a XinSanBanGongGaoInfo despite its name. Only its type decides which table the
            // row ends up in.
            XinSanBanGongGaoInfo aGuGongGaoInfo=new XinSanBanGongGaoInfo();
            NoticeProtocol noticeProtocol=noticeTypeList.get(i);
            String noticeCode=noticeProtocol.getNoticeCode();
            String noticeName=noticeProtocol.getNoticeName();
            String isClick=noticeProtocol.getIsClick();

            aGuGongGaoInfo.setNoticeCode(TextUtils.isEmpty(noticeCode)?"":noticeCode);
            aGuGongGaoInfo.setNoticeName(TextUtils.isEmpty(noticeName)?"":noticeName);
            aGuGongGaoInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            xinSanBanGongGaoInfoList.add(aGuGongGaoInfo);
        }
        XinSanBanGongGaoInfoHelper.insertData(xinSanBanGongGaoInfoList);

        List<XinSanBanDiQuInfo> xinSanBanDiQuInfoList=new ArrayList<>();
        for(int i=0;i<areaList.size();i++){
            XinSanBanDiQuInfo xinSanBanDiQuInfo=new XinSanBanDiQuInfo();
            AreaProtocol areaProtocol=areaList.get(i);
            String areaCode=areaProtocol.getAreaCode();
            String areaName=areaProtocol.getAreaName();
            String isClick=areaProtocol.getIsClick();
            String areaAcronym=areaProtocol.getAreaAcronym();

            xinSanBanDiQuInfo.setAreaName(TextUtils.isEmpty(areaName)?"":areaName);
            xinSanBanDiQuInfo.setAreaCode(TextUtils.isEmpty(areaCode)?"":areaCode);
            xinSanBanDiQuInfo.setAreaAcronym(TextUtils.isEmpty(areaAcronym)?"":areaAcronym);
            xinSanBanDiQuInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            xinSanBanDiQuInfoList.add(xinSanBanDiQuInfo);
        }
        XinSanBanDiQuInfoHelper.insertData(xinSanBanDiQuInfoList);

        List<XinSanBanHangYeInfo> xinSanBanHangYeInfoList=new ArrayList<>();
        for(int i=0;i<industryTypeList.size();i++){
            // Again a XinSanBan entity under an AGu-style name. The industry conversion is the
            // same as in setAGuTitleData, including the int-to-text industryId.
            XinSanBanHangYeInfo aGuHangYeInfo=new XinSanBanHangYeInfo();
            IndustryProtocol industryProtocol=industryTypeList.get(i);
            String isClick=industryProtocol.getIsClick();
            String industryName=industryProtocol.getIndustryName();
            String classifyCode=industryProtocol.getClassifyCode();
            String classifyName=industryProtocol.getClassifyName();
            int industryId=industryProtocol.getIndustryId();
            String dataChannel=industryProtocol.getDataChannel();
            String classifyType=industryProtocol.getClassifyType();
            String parentClassify=industryProtocol.getParentClassify();

            aGuHangYeInfo.setClassifyCode(TextUtils.isEmpty(classifyCode)?"":classifyCode);
            aGuHangYeInfo.setClassifyName(TextUtils.isEmpty(classifyName)?"":classifyName);
            // Same conversion as the AGu version: industryId 7 becomes "7", with no empty-string
            // case.
            aGuHangYeInfo.setIndustryId(industryId+"");
            aGuHangYeInfo.setDataChannel(TextUtils.isEmpty(dataChannel)?"":dataChannel);
            aGuHangYeInfo.setClassifyType(TextUtils.isEmpty(classifyType)?"":classifyType);
            aGuHangYeInfo.setParentClassify(TextUtils.isEmpty(parentClassify)?"":parentClassify);
            aGuHangYeInfo.setIndustryName(TextUtils.isEmpty(industryName)?"":industryName);
            aGuHangYeInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            xinSanBanHangYeInfoList.add(aGuHangYeInfo);
        }
        XinSanBanHangYeInfoHelper.insertData(xinSanBanHangYeInfoList);

        List<XinSanBanBanKuaiInfo> xinSanBanBanKuaiInfoList=new ArrayList<>();
        for(int i=0;i<plateTypeList.size();i++){
            XinSanBanBanKuaiInfo xinSanBanBanKuaiInfo=new XinSanBanBanKuaiInfo();
            // Named noticeProtocol but holds a PlateProtocol, which is read only for plate name,
            // code and click flag.
            PlateProtocol noticeProtocol=plateTypeList.get(i);
            String isClick=noticeProtocol.getIsClick();
            String plateCode=noticeProtocol.getPlateCode();
            String plateName=noticeProtocol.getPlateName();

            xinSanBanBanKuaiInfo.setPlateName(TextUtils.isEmpty(plateName)?"":plateName);
            xinSanBanBanKuaiInfo.setPlateCode(TextUtils.isEmpty(plateCode)?"":plateCode);
            xinSanBanBanKuaiInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            xinSanBanBanKuaiInfoList.add(xinSanBanBanKuaiInfo);
        }
        XinSanBanBanKuaiInfoHelper.insertData(xinSanBanBanKuaiInfoList);

    }

    /**
     * Replaces only the GangGu plate table, using the same delete-then-insert order and
     * empty-string rule. An empty plate list leaves the table empty, and a null list throws before
     * anything is inserted but after the delete.
     */
    public static void setGangGuTitleData(List<PlateProtocol> plateTypeList){
        GangGuBanKuaiInfoHelper.deleteAllData();
        List<GangGuBanKuaiInfo> gangGuBanKuaiInfoList=new ArrayList<>();
        for(int i=0;i<plateTypeList.size();i++){
            GangGuBanKuaiInfo gangGuBanKuaiInfo=new GangGuBanKuaiInfo();
            // As in the XinSanBan plate loop, the variable called noticeProtocol is a
            // PlateProtocol.
            PlateProtocol noticeProtocol=plateTypeList.get(i);
            String isClick=noticeProtocol.getIsClick();
            String plateCode=noticeProtocol.getPlateCode();
            String plateName=noticeProtocol.getPlateName();

            gangGuBanKuaiInfo.setPlateName(TextUtils.isEmpty(plateName)?"":plateName);
            gangGuBanKuaiInfo.setPlateCode(TextUtils.isEmpty(plateCode)?"":plateCode);
            gangGuBanKuaiInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            gangGuBanKuaiInfoList.add(gangGuBanKuaiInfo);
        }
        GangGuBanKuaiInfoHelper.insertData(gangGuBanKuaiInfoList);
    }

    /**
     * Replaces the four SiBan tables. Besides plain notices and areas it fills two further notice
     * tables from the Gpqy and Tgqy lists. Unlike the AGu and XinSanBan methods, areas are
     * inserted last and there is no industry or plate table. All four lists must be non-null.
     */
    public static void setSiBanTitleData(List<NoticeProtocol> noticeTypeList, List<AreaProtocol> areaList, List<NoticeGpqyListProtocol> noticeGpqyListProtocolList, List<NoticeTgqyListProtocol> noticeTgqyListProtocolList){
        SiBanGongGaoInfoHelper.deleteAllData();
        // All four deletes run before any conversion, so a throw in a later loop leaves that
        // loop's table, and every table after it, empty.
        SiBanGongGaoGuaPaiInfoHelper.deleteAllData();
        SiBanGongGaoTuoGuanInfoHelper.deleteAllData();
        SiBanDiQuInfoHelper.deleteAllData();

        List<SiBanGongGaoInfo> siBanGongGaoInfoList=new ArrayList<>();
        for(int i=0;i<noticeTypeList.size();i++){
            SiBanGongGaoInfo siBanGongGaoInfo=new SiBanGongGaoInfo();
            NoticeProtocol noticeProtocol=noticeTypeList.get(i);
            String noticeCode=noticeProtocol.getNoticeCode();
            String noticeName=noticeProtocol.getNoticeName();
            String isClick=noticeProtocol.getIsClick();

            siBanGongGaoInfo.setNoticeCode(TextUtils.isEmpty(noticeCode)?"":noticeCode);
            siBanGongGaoInfo.setNoticeName(TextUtils.isEmpty(noticeName)?"":noticeName);
            siBanGongGaoInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            siBanGongGaoInfoList.add(siBanGongGaoInfo);
        }
        SiBanGongGaoInfoHelper.insertData(siBanGongGaoInfoList);

        List<SiBanGongGaoGuaPaiInfo> siBanGongGaoGuaPaiInfoList=new ArrayList<>();
        for(int i=0;i<noticeGpqyListProtocolList.size();i++){
            SiBanGongGaoGuaPaiInfo siBanGongGaoGuaPaiInfo=new SiBanGongGaoGuaPaiInfo();
            NoticeGpqyListProtocol noticeGpqyListProtocol=noticeGpqyListProtocolList.get(i);
            String noticeCode=noticeGpqyListProtocol.getNoticeCode();
            String noticeName=noticeGpqyListProtocol.getNoticeName();
            String isClick=noticeGpqyListProtocol.getIsClick();

            // These entities use underscore-style setters (setNotice_code, setNotice_name) instead
            // of setNoticeCode, but they receive the same three normalised values as the plain
            // SiBan notice rows.
            siBanGongGaoGuaPaiInfo.setNotice_code(TextUtils.isEmpty(noticeCode)?"":noticeCode);
            siBanGongGaoGuaPaiInfo.setNotice_name(TextUtils.isEmpty(noticeName)?"":noticeName);
            siBanGongGaoGuaPaiInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            siBanGongGaoGuaPaiInfoList.add(siBanGongGaoGuaPaiInfo);
        }
        SiBanGongGaoGuaPaiInfoHelper.insertData(siBanGongGaoGuaPaiInfoList);

        List<SiBanGongGaoTuoGuanInfo> siBanGongGaoTuoGuanInfoList=new ArrayList<>();
        for(int i=0;i<noticeTgqyListProtocolList.size();i++){
            SiBanGongGaoTuoGuanInfo siBanGongGaoTuoGuanInfo=new SiBanGongGaoTuoGuanInfo();
            NoticeTgqyListProtocol noticeTgqyListProtocol=noticeTgqyListProtocolList.get(i);
            String noticeCode=noticeTgqyListProtocol.getNoticeCode();
            String noticeName=noticeTgqyListProtocol.getNoticeName();
            String isClick=noticeTgqyListProtocol.getIsClick();

            // The Tgqy list is converted exactly like the Gpqy list above, only into the TuoGuan
            // table.
            siBanGongGaoTuoGuanInfo.setNotice_code(TextUtils.isEmpty(noticeCode)?"":noticeCode);
            siBanGongGaoTuoGuanInfo.setNotice_name(TextUtils.isEmpty(noticeName)?"":noticeName);
            siBanGongGaoTuoGuanInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            siBanGongGaoTuoGuanInfoList.add(siBanGongGaoTuoGuanInfo);
        }
        SiBanGongGaoTuoGuanInfoHelper.insertData(siBanGongGaoTuoGuanInfoList);

        // Area conversion matches the AGu and XinSanBan area loops: name, code, acronym and click
        // flag, each normalised to an empty string when missing.
        List<SiBanDiQuInfo> siBanDiQuInfoList=new ArrayList<>();
        for(int i=0;i<areaList.size();i++){
            SiBanDiQuInfo siBanDiQuInfo=new SiBanDiQuInfo();
            AreaProtocol areaProtocol=areaList.get(i);
            String areaCode=areaProtocol.getAreaCode();
            String areaName=areaProtocol.getAreaName();
            String isClick=areaProtocol.getIsClick();
            String areaAcronym=areaProtocol.getAreaAcronym();

            siBanDiQuInfo.setAreaName(TextUtils.isEmpty(areaName)?"":areaName);
            siBanDiQuInfo.setAreaCode(TextUtils.isEmpty(areaCode)?"":areaCode);
            siBanDiQuInfo.setAreaAcronym(TextUtils.isEmpty(areaAcronym)?"":areaAcronym);
            siBanDiQuInfo.setIsClick(TextUtils.isEmpty(isClick)?"":isClick);

            siBanDiQuInfoList.add(siBanDiQuInfo);
        }
        SiBanDiQuInfoHelper.insertData(siBanDiQuInfoList);
    }

    /**
     * Builds one HomeGetUniformInfo per item whose type is "0", "1", "2" or "3"; items of any
     * other type, including null, are dropped. isTopType 1 or 2 stores is_top "1" or "2"; any
     * other value leaves is_top null. For example, isTopType 5 with item types "0", "9", "2"
     * returns two items, both with is_top null. Nothing is written to the database here.
     */
    public static List<HomeGetUniformInfo> getHomeGetUniformList(List<GetUniformListProtocol> getUniformListProtocols, int isTopType){
        // Stays null unless isTopType is 1 or 2. sortHomeDate puts null and "2" items in the same
        // last group.
        String isTop = null;
        if (1 == (isTopType)) {
            isTop = "1";
        } else if (2 == (isTopType)) {
            isTop = "2";
        }
        // Writes today's and yesterday's TimeUtils strings to the protocol log. Neither result is
        // used to build the items.
        LogUtil.printProtocol("测试日期的打印 今天 = " + TimeUtils.androidLogTime());
        LogUtil.printProtocol("测试日期的打印 昨天 = " + TimeUtils.androidLogTimes(-1));

        List<HomeGetUniformInfo> getUniformInfoList = new ArrayList<>();
        for(int i=0;i<getUniformListProtocols.size();i++){
            GetUniformListProtocol getUniformListProtocol = getUniformListProtocols.get(i);
            HomeGetUniformInfo homeGetUniformInfo = new HomeGetUniformInfo();
            // Every item gets a datetime string from TimeUtils and a millisecond stamp. The stamp
            // is read separately for each item, so items in one list can carry slightly different
            // values.
            homeGetUniformInfo.setDatetime(TimeUtils.androidLogTime());
            homeGetUniformInfo.setIs_top(isTop);
            homeGetUniformInfo.setFrom(getUniformListProtocol.getFrom());
            String type =getUniformListProtocol.getType();
            homeGetUniformInfo.setType(type);
            homeGetUniformInfo.setCurrentTime(System.currentTimeMillis());
            // Type "0" copies the doc-info fields, seccode, downcode and market code. Each branch
            // copies only its own subset of protocol fields, so the other fields of the entity are
            // left unset by this method.
            if (TextUtils.equals("0",type)) {
                homeGetUniformInfo.setDocInfoUrl(getUniformListProtocol.getDocInfoUrl());
                homeGetUniformInfo.setDocInfoShareUrl(getUniformListProtocol.getDocInfoShareUrl());
                homeGetUniformInfo.setSeccode(getUniformListProtocol.getSeccode());
                homeGetUniformInfo.setDowncode(getUniformListProtocol.getDowncode());
                homeGetUniformInfo.setTitle(getUniformListProtocol.getTitle());
                homeGetUniformInfo.setContent(getUniformListProtocol.getContent());
                homeGetUniformInfo.setMarket_code(getUniformListProtocol.getMarketCode());
                homeGetUniformInfo.setPubdate(getUniformListProtocol.getPubdate());
                homeGetUniformInfo.setSecName(getUniformListProtocol.getSecName());
                getUniformInfoList.add(homeGetUniformInfo);
            } else if (TextUtils.equals("1",type)) {
                homeGetUniformInfo.setLike_num(getUniformListProtocol.getLikeNum());
                homeGetUniformInfo.setCollect_num(getUniformListProtocol.getCollectNum());
                homeGetUniformInfo.setFileInfoUrl(getUniformListProtocol.getFileInfoUrl());
                homeGetUniformInfo.setFileInfoShareUrl(getUniformListProtocol.getFileInfoShareUrl());
                homeGetUniformInfo.setLibrary_id(getUniformListProtocol.getLibraryId());
                homeGetUniformInfo.setTitle(getUniformListProtocol.getTitle());
                homeGetUniformInfo.setContent(getUniformListProtocol.getContent());
                homeGetUniformInfo.setPubdate(getUniformListProtocol.getPubdate());
                homeGetUniformInfo.setView_num(getUniformListProtocol.getViewNum());
                homeGetUniformInfo.setDoc_type(getUniformListProtocol.getDocType());
                homeGetUniformInfo.setImg_addr(getUniformListProtocol.getImgAddr());
                getUniformInfoList.add(homeGetUniformInfo);
            } else if (TextUtils.equals("2",type)) {
                homeGetUniformInfo.setQuestId(getUniformListProtocol.getId());
                homeGetUniformInfo.setInterface_add(getUniformListProtocol.getInterfaceAdd());
                homeGetUniformInfo.setAcct_id(getUniformListProtocol.getAcctId());
                homeGetUniformInfo.setQues_title(getUniformListProtocol.getQuesTitle());
                homeGetUniformInfo.setTotal_attention(getUniformListProtocol.getTotalAttention());
                homeGetUniformInfo.setQaInfoUrl(getUniformListProtocol.getQaInfoUrl());
                homeGetUniformInfo.setQaInfoShareUrl(getUniformListProtocol.getQaInfoShareUrl());
                homeGetUniformInfo.setView(getUniformListProtocol.getView());

                homeGetUniformInfo.setImg_addr(getUniformListProtocol.getImgAddr());

                // Only the first answer is used. An empty list leaves every answer_list field
                // unset, but the question item is still added below. isEmpty is called directly on
                // the result, so the protocol item must supply a list, even an empty one.
                List<ReQuestionSeachAnswerListProtocol> answerList = getUniformListProtocol.getAnswerList();
                if (!answerList.isEmpty()){
                    ReQuestionSeachAnswerListProtocol reQuestionSeachAnswerListProtocol = answerList.get(0);
                    homeGetUniformInfo.setAnswer_list_accept_id(reQuestionSeachAnswerListProtocol.getAcceptId());
                    homeGetUniformInfo.setAnswer_list_acct_id(reQuestionSeachAnswerListProtocol.getAcctId());
                    // For type "2" create_time comes from the answer. Type "3" takes it from the
                    // item itself.
                    homeGetUniformInfo.setCreate_time(reQuestionSeachAnswerListProtocol.getCreateTime());
                    homeGetUniformInfo.setAnswer_list_ans_content(reQuestionSeachAnswerListProtocol.getAnsContent());
                    homeGetUniformInfo.setAnswer_list_answer_nick_name(reQuestionSeachAnswerListProtocol.getAnswerNickName());
                    homeGetUniformInfo.setAnswer_list_comments_num(reQuestionSeachAnswerListProtocol.getCommentsNum());
                    homeGetUniformInfo.setAnswer_list_id(reQuestionSeachAnswerListProtocol.getId());
                    homeGetUniformInfo.setAnswer_list_is_show(reQuestionSeachAnswerListProtocol.getIsShow());
                    homeGetUniformInfo.setAnswer_list_is_show(reQuestionSeachAnswerListProtocol.getIsShow());
                    homeGetUniformInfo.setAnswer_list_question_id(reQuestionSeachAnswerListProtocol.getQuestionId());
                    homeGetUniformInfo.setAnswer_list_total_praise(reQuestionSeachAnswerListProtocol.getTotalPraise());
                }

                getUniformInfoList.add(homeGetUniformInfo);
            }else if (TextUtils.equals("3",type)){
                homeGetUniformInfo.setQuestId(getUniformListProtocol.getId());
                homeGetUniformInfo.setTitle(getUniformListProtocol.getTitle());
                homeGetUniformInfo.setView(getUniformListProtocol.getView());
                homeGetUniformInfo.setAuthor_name(getUniformListProtocol.getAuthorName());
                homeGetUniformInfo.setCreate_time(getUniformListProtocol.getCreateTime());
                homeGetUniformInfo.setContent(getUniformListProtocol.getContent());
                homeGetUniformInfo.setAuthor_name(getUniformListProtocol.getAuthorName());

                homeGetUniformInfo.setLibraryInfoUrl(getUniformListProtocol.getLibraryInfoUrl());
                homeGetUniformInfo.setLibraryInfoShareUrl(getUniformListProtocol.getLibraryInfoShareUrl());
                homeGetUniformInfo.setTotal_praise(getUniformListProtocol.getTotalPraise());
                homeGetUniformInfo.setComments_num(getUniformListProtocol.getCommentsNum());
                homeGetUniformInfo.setImg_addr(getUniformListProtocol.getImgAddr());
                getUniformInfoList.add(homeGetUniformInfo);
            }
        }

        // Duplicates are judged by HomeGetUniformInfo's own equals and hashCode. A LinkedHashSet
        // keeps first-seen order, so the recommend list still follows the server order; only
        // isTopType 1 is deduplicated, and other calls keep order and duplicates.
        if (1 == (isTopType)) {//去除推荐list中的重复
            // The set is filled from the list and then copied back into the same list object, so
            // the returned reference is the one created above. For isTopType 1 the result can be
            // shorter than the number of items that had a known type.
            Set<HomeGetUniformInfo> ts = new LinkedHashSet<>();
            ts.addAll(getUniformInfoList);
            getUniformInfoList.clear();
            getUniformInfoList.addAll(ts);
        }
        // Returns a new mutable ArrayList that holds only the converted items, never the protocol
        // objects.
        return getUniformInfoList;
    }

    /**
     * 清除所有数据库的数据
     */
    public static void deleteAllDB(){
        AGuBanKuaiInfoHelper.deleteAllData();
        AGuDiQuInfoHelper.deleteAllData();
        AGuGongGaoInfoHelper.deleteAllData();
        AGuHangYeInfoHelper.deleteAllData();
        GangGuBanKuaiInfoHelper.deleteAllData();
        HomeGetUniformInfoHelper.deleteAllData();
        HomeTabLabelInfoHelper.deleteAllData();
        RedDotInfoHelper.deleteAllData();
        SearchHistoryInfoHelper.deleteAllData();
        SiBanDiQuInfoHelper.deleteAllData();
        SiBanGongGaoGuaPaiInfoHelper.deleteAllData();
        SiBanGongGaoInfoHelper.deleteAllData();
        SiBanGongGaoTuoGuanInfoHelper.deleteAllData();
        XinSanBanBanKuaiInfoHelper.deleteAllData();
        XinSanBanDiQuInfoHelper.deleteAllData();
        XinSanBanGongGaoInfoHelper.deleteAllData();
        XinSanBanHangYeInfoHelper.deleteAllData();
    }


    /**
     * 针对首页展示数据做排序问题
     * 置顶的数据排在最前面，其次是热门
     */
    public static List<HomeGetUniformInfo> sortHomeDate(List<HomeGetUniformInfo> list){
        List<HomeGetUniformInfo> homeGetUniformAllInfos = new ArrayList<>();
        List<HomeGetUniformInfo> homeGetUniformTopInfos = new ArrayList<>();
        List<HomeGetUniformInfo> homeGetUniformHotInfos = new ArrayList<>();
        List<HomeGetUniformInfo> homeGetUniformInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // TextUtils.equals handles null on either side, so an item with a null is_top or from
            // is placed by these rules rather than throwing.
            if (TextUtils.equals("1",list.get(i).getIs_top())){
                if (TextUtils.equals("0",list.get(i).getFrom())){
                    homeGetUniformTopInfos.add(list.get(i));
                }else{
                    homeGetUniformHotInfos.add(list.get(i));
                }
            }else{
                // Items that are not top, with is_top "2", null or any other value, all land here
                // and keep their relative order.
                homeGetUniformInfos.add(list.get(i));
            }
        }

        // The order of these three addAll calls is the display priority. Swapping two of them
        // swaps those groups in the result.
        homeGetUniformAllInfos.addAll(homeGetUniformTopInfos);
        homeGetUniformAllInfos.addAll(homeGetUniformHotInfos);
        homeGetUniformAllInfos.addAll(homeGetUniformInfos);

        // The result holds the same item objects as the input, only reordered, so its size always
        // equals the input size.
        return homeGetUniformAllInfos;
    }
}
