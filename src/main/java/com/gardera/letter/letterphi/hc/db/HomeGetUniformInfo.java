/*
 * Flat greenDAO entity whose fields mix question, document, file, library and single-answer data,
 * each with a getter and setter, plus a Long id key. Beyond plain fields it supports active-entity
 * calls: __setDaoSession stores a session and fetches the matching HomeGetUniformInfoDao into
 * myDao, and delete, refresh and update forward to that DAO. The attach call must come first; on a
 * detached instance, such as one built with new, each of those three throws DaoException. The full
 * constructor fills every persisted field at once, and toString prints only is_top, title and
 * from.
 */
package com.gardera.letter.letterphi.hc.db;

import com.gardera.letter.letterphi.hc.db.greendao.DaoSession;
import com.gardera.letter.letterphi.hc.db.greendao.HomeGetUniformInfoDao;

import org.greenrobot.greendao.DaoException;

public class HomeGetUniformInfo {
    /**
     * Boxed Long so it can hold null, which is what the no-argument constructor leaves; the DAO
     * calls behind delete, refresh and update locate the stored row by this key.
     */
    private Long id;

    /**
     * Counts, flags, dates and links alike are stored as String, so a caller needing a number must
     * parse it, and a null value fails there, e.g. Integer.parseInt(null) throws
     * NumberFormatException.
     */
    private String view;
    private String create_time;
    private String is_top;
    private String acct_id;
    private String type;
    private String questId;
    private String interface_add;
    private String is_attention;
    private String qaInfoShareUrl;
    private String qaInfoUrl;
    private String ques_title;
    private String total_answer;
    private String total_attention;
    private String content;
    private String downcode;
    private String market_code;
    private String pubdate;
    private String seccode;
    private String source;
    private String title;
    private String collect_num;
    private String doc_type;
    private String library_id;
    private String like_num;
    private String img_addr;
    private String portrait_url;
    private String author_name;
    private String comments_num;
    private String total_praise;
    private String docInfoUrl;
    private String docInfoShareUrl;
    private String fileInfoUrl;
    private String fileInfoShareUrl;
    private String libraryInfoUrl;
    private String libraryInfoShareUrl;

    /**
     * These fields hold one answer flattened into the row rather than a list. answer_list_id,
     * answer_list_question_id and answer_list_comments_num are int, so an unset one reads 0
     * instead of null and cannot be told apart from a real 0.
     */
    private String answer_list_accept_id;
    private String answer_list_acct_id;
    private String answer_list_ans_content;
    private String answer_list_answer_nick_name;
    private int answer_list_id;
    private String answer_list_is_show;
    private int answer_list_question_id;
    private String answer_list_total_praise;
    private int answer_list_comments_num;
    private String datetime;


    /**
     * Boxed Long that may be null; unboxing it, e.g. long t = getCurrentTime(), throws
     * NullPointerException when nothing was set.
     */
    private Long currentTime;
    /**
     * Fields prefixed homeCache form their own group next to similar question fields, such as
     * homeCacheQuestionTitle beside ques_title; nothing in this class keeps the two in step.
     */
    private String homeCachePointStart;
    private String homeCacheCreateTime;
    private String homeCacheQuestionContent;
    private String homeCacheQuestionTitle;
    private String homeCacheViewNo;
    private String homeCacheAnswerNo;
    private String homeCacheQuesAttentionFlag;
    private String homeCacheUserInfoNickName;
    private String homeCacheTopicListTitle;
    /**
     * Parameter order does not follow field order: view and create_time come after title, and
     * from, view_num and secName come last. Most neighbouring parameters are String, so swapping
     * two of them, e.g. view and create_time, still compiles and silently stores each value in the
     * other field.
     */
    public HomeGetUniformInfo(Long id, String is_top, String acct_id, String type,
            String questId, String interface_add, String is_attention,
            String qaInfoShareUrl, String qaInfoUrl, String ques_title,
            String total_answer, String total_attention, String content,
            String downcode, String market_code, String pubdate, String seccode,
            String source, String title, String view, String create_time,
            String collect_num, String doc_type, String library_id,
            String like_num, String img_addr, String portrait_url,
            String author_name, String comments_num, String total_praise,
            String docInfoUrl, String docInfoShareUrl, String fileInfoUrl,
            String fileInfoShareUrl, String libraryInfoUrl,
            String libraryInfoShareUrl, String answer_list_accept_id,
            String answer_list_acct_id, String answer_list_ans_content,
            String answer_list_answer_nick_name, int answer_list_id,
            String answer_list_is_show, int answer_list_question_id,
            String answer_list_total_praise, int answer_list_comments_num,
            String datetime, Long currentTime, String homeCachePointStart,
            String homeCacheCreateTime, String homeCacheQuestionContent,
            String homeCacheQuestionTitle, String homeCacheViewNo,
            String homeCacheAnswerNo, String homeCacheQuesAttentionFlag,
            String homeCacheUserInfoNickName, String homeCacheTopicListTitle,
            String from, String view_num, String secName) {
        // Each argument goes straight into its field with no copying, trimming or null checks, so
        // a null passed in stays null and an empty string stays empty.
        this.id = id;
        this.is_top = is_top;
        this.acct_id = acct_id;
        this.type = type;
        this.questId = questId;
        this.interface_add = interface_add;
        this.is_attention = is_attention;
        this.qaInfoShareUrl = qaInfoShareUrl;
        this.qaInfoUrl = qaInfoUrl;
        this.ques_title = ques_title;
        this.total_answer = total_answer;
        this.total_attention = total_attention;
        this.content = content;
        this.downcode = downcode;
        this.market_code = market_code;
        this.pubdate = pubdate;
        this.seccode = seccode;
        this.source = source;
        this.title = title;
        this.view = view;
        this.create_time = create_time;
        this.collect_num = collect_num;
        this.doc_type = doc_type;
        this.library_id = library_id;
        this.like_num = like_num;
        this.img_addr = img_addr;
        this.portrait_url = portrait_url;
        this.author_name = author_name;
        this.comments_num = comments_num;
        this.total_praise = total_praise;
        this.docInfoUrl = docInfoUrl;
        this.docInfoShareUrl = docInfoShareUrl;
        this.fileInfoUrl = fileInfoUrl;
        this.fileInfoShareUrl = fileInfoShareUrl;
        this.libraryInfoUrl = libraryInfoUrl;
        this.libraryInfoShareUrl = libraryInfoShareUrl;
        this.answer_list_accept_id = answer_list_accept_id;
        this.answer_list_acct_id = answer_list_acct_id;
        this.answer_list_ans_content = answer_list_ans_content;
        this.answer_list_answer_nick_name = answer_list_answer_nick_name;
        this.answer_list_id = answer_list_id;
        this.answer_list_is_show = answer_list_is_show;
        this.answer_list_question_id = answer_list_question_id;
        this.answer_list_total_praise = answer_list_total_praise;
        this.answer_list_comments_num = answer_list_comments_num;
        this.datetime = datetime;
        this.currentTime = currentTime;
        this.homeCachePointStart = homeCachePointStart;
        this.homeCacheCreateTime = homeCacheCreateTime;
        this.homeCacheQuestionContent = homeCacheQuestionContent;
        this.homeCacheQuestionTitle = homeCacheQuestionTitle;
        this.homeCacheViewNo = homeCacheViewNo;
        this.homeCacheAnswerNo = homeCacheAnswerNo;
        this.homeCacheQuesAttentionFlag = homeCacheQuesAttentionFlag;
        this.homeCacheUserInfoNickName = homeCacheUserInfoNickName;
        this.homeCacheTopicListTitle = homeCacheTopicListTitle;
        // from, view_num and secName are assigned here even though they are declared further down;
        // a field's position in the class body does not matter for this.
        this.from = from;
        this.view_num = view_num;
        this.secName = secName;
    }
    /**
     * Leaves every reference field null, the int answer fields 0 and myDao null, so delete,
     * refresh and update throw DaoException until __setDaoSession attaches a session.
     */
    public HomeGetUniformInfo() {
    }
    public Long getId() {
        return this.id;
    }
    /**
     * Changing the key of an attached entity makes later update, refresh or delete address
     * whichever row has the new key rather than the one it was loaded from.
     */
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Returns the raw string with no conversion to boolean, so callers compare the text themselves
     * and must handle null.
     */
    public String getIs_top() {
        return this.is_top;
    }
    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
    public String getAcct_id() {
        return this.acct_id;
    }
    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getQuestId() {
        return this.questId;
    }
    public void setQuestId(String questId) {
        this.questId = questId;
    }
    public String getInterface_add() {
        return this.interface_add;
    }
    public void setInterface_add(String interface_add) {
        this.interface_add = interface_add;
    }
    public String getIs_attention() {
        return this.is_attention;
    }
    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }
    public String getQaInfoShareUrl() {
        return this.qaInfoShareUrl;
    }
    public void setQaInfoShareUrl(String qaInfoShareUrl) {
        this.qaInfoShareUrl = qaInfoShareUrl;
    }
    public String getQaInfoUrl() {
        return this.qaInfoUrl;
    }
    public void setQaInfoUrl(String qaInfoUrl) {
        this.qaInfoUrl = qaInfoUrl;
    }
    public String getQues_title() {
        return this.ques_title;
    }
    public void setQues_title(String ques_title) {
        this.ques_title = ques_title;
    }
    public String getTotal_answer() {
        return this.total_answer;
    }
    public void setTotal_answer(String total_answer) {
        this.total_answer = total_answer;
    }
    public String getTotal_attention() {
        return this.total_attention;
    }
    public void setTotal_attention(String total_attention) {
        this.total_attention = total_attention;
    }
    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getDowncode() {
        return this.downcode;
    }
    public void setDowncode(String downcode) {
        this.downcode = downcode;
    }
    public String getMarket_code() {
        return this.market_code;
    }
    public void setMarket_code(String market_code) {
        this.market_code = market_code;
    }
    public String getPubdate() {
        return this.pubdate;
    }
    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }
    public String getSeccode() {
        return this.seccode;
    }
    public void setSeccode(String seccode) {
        this.seccode = seccode;
    }
    public String getSource() {
        return this.source;
    }
    public void setSource(String source) {
        this.source = source;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getCollect_num() {
        return this.collect_num;
    }
    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }
    public String getDoc_type() {
        return this.doc_type;
    }
    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }
    public String getLibrary_id() {
        return this.library_id;
    }
    public void setLibrary_id(String library_id) {
        this.library_id = library_id;
    }
    public String getLike_num() {
        return this.like_num;
    }
    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
    public String getImg_addr() {
        return this.img_addr;
    }
    public void setImg_addr(String img_addr) {
        this.img_addr = img_addr;
    }
    public String getPortrait_url() {
        return this.portrait_url;
    }
    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }
    public String getAuthor_name() {
        return this.author_name;
    }
    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }
    public String getComments_num() {
        return this.comments_num;
    }
    public void setComments_num(String comments_num) {
        this.comments_num = comments_num;
    }
    public String getTotal_praise() {
        return this.total_praise;
    }
    public void setTotal_praise(String total_praise) {
        this.total_praise = total_praise;
    }
    public String getDocInfoUrl() {
        return this.docInfoUrl;
    }
    public void setDocInfoUrl(String docInfoUrl) {
        this.docInfoUrl = docInfoUrl;
    }
    public String getDocInfoShareUrl() {
        return this.docInfoShareUrl;
    }
    public void setDocInfoShareUrl(String docInfoShareUrl) {
        this.docInfoShareUrl = docInfoShareUrl;
    }
    public String getFileInfoUrl() {
        return this.fileInfoUrl;
    }
    public void setFileInfoUrl(String fileInfoUrl) {
        this.fileInfoUrl = fileInfoUrl;
    }
    public String getFileInfoShareUrl() {
        return this.fileInfoShareUrl;
    }
    public void setFileInfoShareUrl(String fileInfoShareUrl) {
        this.fileInfoShareUrl = fileInfoShareUrl;
    }
    public String getLibraryInfoUrl() {
        return this.libraryInfoUrl;
    }
    public void setLibraryInfoUrl(String libraryInfoUrl) {
        this.libraryInfoUrl = libraryInfoUrl;
    }
    public String getLibraryInfoShareUrl() {
        return this.libraryInfoShareUrl;
    }
    public void setLibraryInfoShareUrl(String libraryInfoShareUrl) {
        this.libraryInfoShareUrl = libraryInfoShareUrl;
    }
    public String getAnswer_list_accept_id() {
        return this.answer_list_accept_id;
    }
    public void setAnswer_list_accept_id(String answer_list_accept_id) {
        this.answer_list_accept_id = answer_list_accept_id;
    }
    public String getAnswer_list_acct_id() {
        return this.answer_list_acct_id;
    }
    public void setAnswer_list_acct_id(String answer_list_acct_id) {
        this.answer_list_acct_id = answer_list_acct_id;
    }
    public String getAnswer_list_ans_content() {
        return this.answer_list_ans_content;
    }
    public void setAnswer_list_ans_content(String answer_list_ans_content) {
        this.answer_list_ans_content = answer_list_ans_content;
    }
    public String getAnswer_list_answer_nick_name() {
        return this.answer_list_answer_nick_name;
    }
    public void setAnswer_list_answer_nick_name(
            String answer_list_answer_nick_name) {
        this.answer_list_answer_nick_name = answer_list_answer_nick_name;
    }
    public int getAnswer_list_id() {
        return this.answer_list_id;
    }
    public void setAnswer_list_id(int answer_list_id) {
        this.answer_list_id = answer_list_id;
    }
    public String getAnswer_list_is_show() {
        return this.answer_list_is_show;
    }
    public void setAnswer_list_is_show(String answer_list_is_show) {
        this.answer_list_is_show = answer_list_is_show;
    }
    /**
     * Stored as int while questId is a String, so comparing the two needs a conversion, e.g.
     * String.valueOf(getAnswer_list_question_id()).equals(getQuestId()).
     */
    public int getAnswer_list_question_id() {
        return this.answer_list_question_id;
    }
    public void setAnswer_list_question_id(int answer_list_question_id) {
        this.answer_list_question_id = answer_list_question_id;
    }
    public String getAnswer_list_total_praise() {
        return this.answer_list_total_praise;
    }
    public void setAnswer_list_total_praise(String answer_list_total_praise) {
        this.answer_list_total_praise = answer_list_total_praise;
    }
    public int getAnswer_list_comments_num() {
        return this.answer_list_comments_num;
    }
    public void setAnswer_list_comments_num(int answer_list_comments_num) {
        this.answer_list_comments_num = answer_list_comments_num;
    }
    public String getDatetime() {
        return this.datetime;
    }
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
    public Long getCurrentTime() {
        return this.currentTime;
    }
    /**
     * Accepts null, which getCurrentTime then returns unchanged; see the unboxing risk on the
     * field.
     */
    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }
    public String getHomeCachePointStart() {
        return this.homeCachePointStart;
    }
    public void setHomeCachePointStart(String homeCachePointStart) {
        this.homeCachePointStart = homeCachePointStart;
    }
    public String getHomeCacheCreateTime() {
        return this.homeCacheCreateTime;
    }
    public void setHomeCacheCreateTime(String homeCacheCreateTime) {
        this.homeCacheCreateTime = homeCacheCreateTime;
    }
    public String getHomeCacheQuestionContent() {
        return this.homeCacheQuestionContent;
    }
    public void setHomeCacheQuestionContent(String homeCacheQuestionContent) {
        this.homeCacheQuestionContent = homeCacheQuestionContent;
    }
    public String getHomeCacheQuestionTitle() {
        return this.homeCacheQuestionTitle;
    }
    public void setHomeCacheQuestionTitle(String homeCacheQuestionTitle) {
        this.homeCacheQuestionTitle = homeCacheQuestionTitle;
    }
    public String getHomeCacheViewNo() {
        return this.homeCacheViewNo;
    }
    public void setHomeCacheViewNo(String homeCacheViewNo) {
        this.homeCacheViewNo = homeCacheViewNo;
    }
    public String getHomeCacheAnswerNo() {
        return this.homeCacheAnswerNo;
    }
    public void setHomeCacheAnswerNo(String homeCacheAnswerNo) {
        this.homeCacheAnswerNo = homeCacheAnswerNo;
    }
    public String getHomeCacheQuesAttentionFlag() {
        return this.homeCacheQuesAttentionFlag;
    }
    public void setHomeCacheQuesAttentionFlag(String homeCacheQuesAttentionFlag) {
        this.homeCacheQuesAttentionFlag = homeCacheQuesAttentionFlag;
    }
    public String getHomeCacheUserInfoNickName() {
        return this.homeCacheUserInfoNickName;
    }
    public void setHomeCacheUserInfoNickName(String homeCacheUserInfoNickName) {
        this.homeCacheUserInfoNickName = homeCacheUserInfoNickName;
    }
    public String getHomeCacheTopicListTitle() {
        return this.homeCacheTopicListTitle;
    }
    public void setHomeCacheTopicListTitle(String homeCacheTopicListTitle) {
        this.homeCacheTopicListTitle = homeCacheTopicListTitle;
    }
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient HomeGetUniformInfoDao myDao;

    /**
     * Declared after the accessors but treated like the other fields: the full constructor takes
     * them as its last three arguments, and from is one of only three fields that toString prints.
     */
    private String from;
    private String view_num;
    private String secName;

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession receives a non-null session, and again after it
        // receives null. Failing here with DaoException gives a clear message instead of a
        // NullPointerException on the next line.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // The DAO removes the stored row for this entity; the Java object itself keeps its field
        // values afterwards.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the stored values into this object, so any setter changes made since the last
        // update are overwritten; call update first to keep them.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current field values to the stored row; setters alone change only this object
        // until this call.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A non-null session is asked for its HomeGetUniformInfoDao once, here, and later calls
        // reuse that DAO. Passing null detaches the entity: myDao becomes null and delete, refresh
        // and update throw again.
        myDao = daoSession != null ? daoSession.getHomeGetUniformInfoDao() : null;
    }
    /**
     * view is a separate field from view_num and homeCacheViewNo; setting one leaves the others
     * unchanged.
     */
    public String getView() {
        return this.view;
    }
    public void setView(String view) {
        this.view = view;
    }
    /**
     * create_time is kept apart from homeCacheCreateTime, datetime and pubdate; each time-like
     * value has its own field, and none is derived from another.
     */
    public String getCreate_time() {
        return this.create_time;
    }
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public String getFrom() {
        return this.from;
    }
    public void setFrom(String from) {
        this.from = from;
    }
    public String getView_num() {
        return this.view_num;
    }
    public void setView_num(String view_num) {
        this.view_num = view_num;
    }
    /**
     * Like every reference field it is null on an instance built with the no-argument constructor
     * until set or passed to the full constructor.
     */
    public String getSecName() {
        return this.secName;
    }
    public void setSecName(String secName) {
        this.secName = secName;
    }

    /**
     * Prints only is_top, title and from, e.g. HomeGetUniformInfo{is_top='1', title='x',
     * from='null'}; the id and all other fields do not appear in logs that use it.
     */
    @Override
    public String toString() {
        return "HomeGetUniformInfo{" +
                "is_top='" + is_top + '\'' +
                ", title='" + title + '\'' +
                ", from='" + from + '\'' +
                '}';
    }
}
