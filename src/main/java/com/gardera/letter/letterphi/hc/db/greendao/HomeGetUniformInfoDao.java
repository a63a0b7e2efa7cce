/*
 * Maps HomeGetUniformInfo objects to and from rows of the SQLite table home_get_uniform_info
 * through greenDAO's AbstractDao, keyed by a Long id. Properties fixes each field's position and
 * column name, and createTable lays the columns out in that same order. The two bindValues methods
 * write an entity's fields into 1-based statement slots (position plus one). The two readEntity
 * methods and readKey read them back from a cursor at offset plus position. These orderings must
 * move together: adding, removing or reordering a column means editing Properties, createTable,
 * both bindValues, both readEntity methods and the entity's constructor at once. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity, and attachEntity hands attached
 * entities the DaoSession kept by this DAO.
 */
package com.gardera.letter.letterphi.hc.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "home_get_uniform_info".
*/
public class HomeGetUniformInfoDao extends AbstractDao<HomeGetUniformInfo, Long> {

    /**
     * Table name for this DAO. The CREATE and DROP statements below spell the name out literally
     * rather than using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "home_get_uniform_info";
    /**
     * Session received at construction. It is stored only so attachEntity can give it to each
     * attached entity, and it is never reassigned in this class.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity HomeGetUniformInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset readEntity uses and is one less than the bind
         * slot in bindValues, so Id at ordinal 0 is read from offset+0 and bound at slot 1. Id is
         * the only property flagged as primary key, and it maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Example of the shift: Is_top has ordinal 1 and column IS_TOP, is bound at slot 2, and is
         * read from offset+1. Every later property follows the same pattern.
         */
        public final static Property Is_top = new Property(1, String.class, "is_top", false, "IS_TOP");
        public final static Property Acct_id = new Property(2, String.class, "acct_id", false, "ACCT_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property QuestId = new Property(4, String.class, "questId", false, "QUEST_ID");
        public final static Property Interface_add = new Property(5, String.class, "interface_add", false, "INTERFACE_ADD");
        public final static Property Is_attention = new Property(6, String.class, "is_attention", false, "IS_ATTENTION");
        public final static Property QaInfoShareUrl = new Property(7, String.class, "qaInfoShareUrl", false, "QA_INFO_SHARE_URL");
        public final static Property QaInfoUrl = new Property(8, String.class, "qaInfoUrl", false, "QA_INFO_URL");
        public final static Property Ques_title = new Property(9, String.class, "ques_title", false, "QUES_TITLE");
        /**
         * Counts such as Total_answer are typed String and stored as TEXT, so an ORDER BY on them
         * compares text: "10" sorts before "9". Numeric ordering needs a CAST in the query or
         * parsing in Java.
         */
        public final static Property Total_answer = new Property(10, String.class, "total_answer", false, "TOTAL_ANSWER");
        public final static Property Total_attention = new Property(11, String.class, "total_attention", false, "TOTAL_ATTENTION");
        public final static Property Content = new Property(12, String.class, "content", false, "CONTENT");
        public final static Property Downcode = new Property(13, String.class, "downcode", false, "DOWNCODE");
        public final static Property Market_code = new Property(14, String.class, "market_code", false, "MARKET_CODE");
        public final static Property Pubdate = new Property(15, String.class, "pubdate", false, "PUBDATE");
        public final static Property Seccode = new Property(16, String.class, "seccode", false, "SECCODE");
        public final static Property Source = new Property(17, String.class, "source", false, "SOURCE");
        public final static Property Title = new Property(18, String.class, "title", false, "TITLE");
        public final static Property View = new Property(19, String.class, "view", false, "VIEW");
        public final static Property Create_time = new Property(20, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Collect_num = new Property(21, String.class, "collect_num", false, "COLLECT_NUM");
        public final static Property Doc_type = new Property(22, String.class, "doc_type", false, "DOC_TYPE");
        public final static Property Library_id = new Property(23, String.class, "library_id", false, "LIBRARY_ID");
        public final static Property Like_num = new Property(24, String.class, "like_num", false, "LIKE_NUM");
        public final static Property Img_addr = new Property(25, String.class, "img_addr", false, "IMG_ADDR");
        public final static Property Portrait_url = new Property(26, String.class, "portrait_url", false, "PORTRAIT_URL");
        public final static Property Author_name = new Property(27, String.class, "author_name", false, "AUTHOR_NAME");
        public final static Property Comments_num = new Property(28, String.class, "comments_num", false, "COMMENTS_NUM");
        public final static Property Total_praise = new Property(29, String.class, "total_praise", false, "TOTAL_PRAISE");
        public final static Property DocInfoUrl = new Property(30, String.class, "docInfoUrl", false, "DOC_INFO_URL");
        public final static Property DocInfoShareUrl = new Property(31, String.class, "docInfoShareUrl", false, "DOC_INFO_SHARE_URL");
        public final static Property FileInfoUrl = new Property(32, String.class, "fileInfoUrl", false, "FILE_INFO_URL");
        public final static Property FileInfoShareUrl = new Property(33, String.class, "fileInfoShareUrl", false, "FILE_INFO_SHARE_URL");
        public final static Property LibraryInfoUrl = new Property(34, String.class, "libraryInfoUrl", false, "LIBRARY_INFO_URL");
        public final static Property LibraryInfoShareUrl = new Property(35, String.class, "libraryInfoShareUrl", false, "LIBRARY_INFO_SHARE_URL");
        public final static Property Answer_list_accept_id = new Property(36, String.class, "answer_list_accept_id", false, "ANSWER_LIST_ACCEPT_ID");
        public final static Property Answer_list_acct_id = new Property(37, String.class, "answer_list_acct_id", false, "ANSWER_LIST_ACCT_ID");
        public final static Property Answer_list_ans_content = new Property(38, String.class, "answer_list_ans_content", false, "ANSWER_LIST_ANS_CONTENT");
        public final static Property Answer_list_answer_nick_name = new Property(39, String.class, "answer_list_answer_nick_name", false, "ANSWER_LIST_ANSWER_NICK_NAME");
        /**
         * Answer_list_id is a primitive int, one of three such properties (the others are ordinals
         * 42 and 44). Their columns are INTEGER NOT NULL, bindValues binds them without a null
         * test, and readEntity reads them with getInt, so these columns never hold NULL.
         */
        public final static Property Answer_list_id = new Property(40, int.class, "answer_list_id", false, "ANSWER_LIST_ID");
        public final static Property Answer_list_is_show = new Property(41, String.class, "answer_list_is_show", false, "ANSWER_LIST_IS_SHOW");
        public final static Property Answer_list_question_id = new Property(42, int.class, "answer_list_question_id", false, "ANSWER_LIST_QUESTION_ID");
        public final static Property Answer_list_total_praise = new Property(43, String.class, "answer_list_total_praise", false, "ANSWER_LIST_TOTAL_PRAISE");
        public final static Property Answer_list_comments_num = new Property(44, int.class, "answer_list_comments_num", false, "ANSWER_LIST_COMMENTS_NUM");
        public final static Property Datetime = new Property(45, String.class, "datetime", false, "DATETIME");
        /**
         * CurrentTime is the only Long field besides Id. As a boxed type it may be null, is bound
         * only when present, and maps to an INTEGER column that accepts NULL.
         */
        public final static Property CurrentTime = new Property(46, Long.class, "currentTime", false, "CURRENT_TIME");
        public final static Property HomeCachePointStart = new Property(47, String.class, "homeCachePointStart", false, "HOME_CACHE_POINT_START");
        public final static Property HomeCacheCreateTime = new Property(48, String.class, "homeCacheCreateTime", false, "HOME_CACHE_CREATE_TIME");
        public final static Property HomeCacheQuestionContent = new Property(49, String.class, "homeCacheQuestionContent", false, "HOME_CACHE_QUESTION_CONTENT");
        public final static Property HomeCacheQuestionTitle = new Property(50, String.class, "homeCacheQuestionTitle", false, "HOME_CACHE_QUESTION_TITLE");
        public final static Property HomeCacheViewNo = new Property(51, String.class, "homeCacheViewNo", false, "HOME_CACHE_VIEW_NO");
        public final static Property HomeCacheAnswerNo = new Property(52, String.class, "homeCacheAnswerNo", false, "HOME_CACHE_ANSWER_NO");
        public final static Property HomeCacheQuesAttentionFlag = new Property(53, String.class, "homeCacheQuesAttentionFlag", false, "HOME_CACHE_QUES_ATTENTION_FLAG");
        public final static Property HomeCacheUserInfoNickName = new Property(54, String.class, "homeCacheUserInfoNickName", false, "HOME_CACHE_USER_INFO_NICK_NAME");
        public final static Property HomeCacheTopicListTitle = new Property(55, String.class, "homeCacheTopicListTitle", false, "HOME_CACHE_TOPIC_LIST_TITLE");
        /**
         * From, View and CurrentTime use column names that are SQL keywords (FROM, VIEW,
         * CURRENT_TIME). createTable double-quotes every column name so SQLite reads them as
         * identifiers, and any hand-written SQL naming these columns must quote them the same way.
         */
        public final static Property From = new Property(56, String.class, "from", false, "FROM");
        public final static Property View_num = new Property(57, String.class, "view_num", false, "VIEW_NUM");
        /**
         * SecName is the last property, at ordinal 58, giving 59 columns in all. That count fixes
         * the highest bind slot at 59 and the highest cursor offset at offset+58.
         */
        public final static Property SecName = new Property(58, String.class, "secName", false, "SEC_NAME");
    }


    /**
     * Takes the table configuration and the owning session. Both go to the base class, and the
     * session is also kept in the local field for attachEntity.
     */
    public HomeGetUniformInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Stored for attachEntity; nothing else in this class reads it.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table. With false, calling it while the table exists makes execSQL fail
        // with an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is the row id itself. AUTOINCREMENT makes SQLite
        // choose ids larger than any the table has ever used, so ids of deleted rows are not
        // handed out again. Column order here must equal the Properties ordinals, because
        // readEntity reads by position. Apart from _id, only the three INTEGER NOT NULL
        // answer-list columns refuse NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"home_get_uniform_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"IS_TOP\" TEXT," + // 1: is_top
                "\"ACCT_ID\" TEXT," + // 2: acct_id
                "\"TYPE\" TEXT," + // 3: type
                "\"QUEST_ID\" TEXT," + // 4: questId
                "\"INTERFACE_ADD\" TEXT," + // 5: interface_add
                "\"IS_ATTENTION\" TEXT," + // 6: is_attention
                "\"QA_INFO_SHARE_URL\" TEXT," + // 7: qaInfoShareUrl
                "\"QA_INFO_URL\" TEXT," + // 8: qaInfoUrl
                "\"QUES_TITLE\" TEXT," + // 9: ques_title
                "\"TOTAL_ANSWER\" TEXT," + // 10: total_answer
                "\"TOTAL_ATTENTION\" TEXT," + // 11: total_attention
                "\"CONTENT\" TEXT," + // 12: content
                "\"DOWNCODE\" TEXT," + // 13: downcode
                "\"MARKET_CODE\" TEXT," + // 14: market_code
                "\"PUBDATE\" TEXT," + // 15: pubdate
                "\"SECCODE\" TEXT," + // 16: seccode
                "\"SOURCE\" TEXT," + // 17: source
                "\"TITLE\" TEXT," + // 18: title
                "\"VIEW\" TEXT," + // 19: view
                "\"CREATE_TIME\" TEXT," + // 20: create_time
                "\"COLLECT_NUM\" TEXT," + // 21: collect_num
                "\"DOC_TYPE\" TEXT," + // 22: doc_type
                "\"LIBRARY_ID\" TEXT," + // 23: library_id
                "\"LIKE_NUM\" TEXT," + // 24: like_num
                "\"IMG_ADDR\" TEXT," + // 25: img_addr
                "\"PORTRAIT_URL\" TEXT," + // 26: portrait_url
                "\"AUTHOR_NAME\" TEXT," + // 27: author_name
                "\"COMMENTS_NUM\" TEXT," + // 28: comments_num
                "\"TOTAL_PRAISE\" TEXT," + // 29: total_praise
                "\"DOC_INFO_URL\" TEXT," + // 30: docInfoUrl
                "\"DOC_INFO_SHARE_URL\" TEXT," + // 31: docInfoShareUrl
                "\"FILE_INFO_URL\" TEXT," + // 32: fileInfoUrl
                "\"FILE_INFO_SHARE_URL\" TEXT," + // 33: fileInfoShareUrl
                "\"LIBRARY_INFO_URL\" TEXT," + // 34: libraryInfoUrl
                "\"LIBRARY_INFO_SHARE_URL\" TEXT," + // 35: libraryInfoShareUrl
                "\"ANSWER_LIST_ACCEPT_ID\" TEXT," + // 36: answer_list_accept_id
                "\"ANSWER_LIST_ACCT_ID\" TEXT," + // 37: answer_list_acct_id
                "\"ANSWER_LIST_ANS_CONTENT\" TEXT," + // 38: answer_list_ans_content
                "\"ANSWER_LIST_ANSWER_NICK_NAME\" TEXT," + // 39: answer_list_answer_nick_name
                "\"ANSWER_LIST_ID\" INTEGER NOT NULL," + // 40: answer_list_id
                "\"ANSWER_LIST_IS_SHOW\" TEXT," + // 41: answer_list_is_show
                "\"ANSWER_LIST_QUESTION_ID\" INTEGER NOT NULL," + // 42: answer_list_question_id
                "\"ANSWER_LIST_TOTAL_PRAISE\" TEXT," + // 43: answer_list_total_praise
                "\"ANSWER_LIST_COMMENTS_NUM\" INTEGER NOT NULL," + // 44: answer_list_comments_num
                "\"DATETIME\" TEXT," + // 45: datetime
                "\"CURRENT_TIME\" INTEGER," + // 46: currentTime
                "\"HOME_CACHE_POINT_START\" TEXT," + // 47: homeCachePointStart
                "\"HOME_CACHE_CREATE_TIME\" TEXT," + // 48: homeCacheCreateTime
                "\"HOME_CACHE_QUESTION_CONTENT\" TEXT," + // 49: homeCacheQuestionContent
                "\"HOME_CACHE_QUESTION_TITLE\" TEXT," + // 50: homeCacheQuestionTitle
                "\"HOME_CACHE_VIEW_NO\" TEXT," + // 51: homeCacheViewNo
                "\"HOME_CACHE_ANSWER_NO\" TEXT," + // 52: homeCacheAnswerNo
                "\"HOME_CACHE_QUES_ATTENTION_FLAG\" TEXT," + // 53: homeCacheQuesAttentionFlag
                "\"HOME_CACHE_USER_INFO_NICK_NAME\" TEXT," + // 54: homeCacheUserInfoNickName
                "\"HOME_CACHE_TOPIC_LIST_TITLE\" TEXT," + // 55: homeCacheTopicListTitle
                "\"FROM\" TEXT," + // 56: from
                "\"VIEW_NUM\" TEXT," + // 57: view_num
                "\"SEC_NAME\" TEXT);"); // 58: secName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing; without it, a missing
        // table makes execSQL fail. Dropping discards every stored row, and createTable must run
        // again before this DAO can read or write.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"home_get_uniform_info\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity through greenDAO's DatabaseStatement wrapper. The
     * SQLiteStatement overload below does the same for a raw Android statement, and the two must
     * stay identical slot for slot. Slots are 1-based and equal the property ordinal plus one; for
     * example, acct_id at ordinal 2 goes to slot 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeGetUniformInfo entity) {
        // A statement can be reused for several entities, so every slot is cleared first. After
        // clearing, any slot skipped because its field is null stays NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert SQLite picks the next AUTOINCREMENT id, which
        // updateKeyAfterInsert then copies back. A non-null id is written as given, and a plain
        // INSERT of an id that already exists fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every nullable String follows this pattern: bind when present, skip when null so the
        // cleared slot writes NULL. An empty string is not null and is stored as an empty TEXT
        // value.
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(2, is_top);
        }
 
        String acct_id = entity.getAcct_id();
        if (acct_id != null) {
            stmt.bindString(3, acct_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String questId = entity.getQuestId();
        if (questId != null) {
            stmt.bindString(5, questId);
        }
 
        String interface_add = entity.getInterface_add();
        if (interface_add != null) {
            stmt.bindString(6, interface_add);
        }
 
        String is_attention = entity.getIs_attention();
        if (is_attention != null) {
            stmt.bindString(7, is_attention);
        }
 
        String qaInfoShareUrl = entity.getQaInfoShareUrl();
        if (qaInfoShareUrl != null) {
            stmt.bindString(8, qaInfoShareUrl);
        }
 
        String qaInfoUrl = entity.getQaInfoUrl();
        if (qaInfoUrl != null) {
            stmt.bindString(9, qaInfoUrl);
        }
 
        String ques_title = entity.getQues_title();
        if (ques_title != null) {
            stmt.bindString(10, ques_title);
        }
 
        String total_answer = entity.getTotal_answer();
        if (total_answer != null) {
            stmt.bindString(11, total_answer);
        }
 
        String total_attention = entity.getTotal_attention();
        if (total_attention != null) {
            stmt.bindString(12, total_attention);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        String downcode = entity.getDowncode();
        if (downcode != null) {
            stmt.bindString(14, downcode);
        }
 
        String market_code = entity.getMarket_code();
        if (market_code != null) {
            stmt.bindString(15, market_code);
        }
 
        // Date-like values such as pubdate and create_time are stored as whatever String the
        // entity holds. Nothing here parses or normalises them, so sorting by them in SQL compares
        // text.
        String pubdate = entity.getPubdate();
        if (pubdate != null) {
            stmt.bindString(16, pubdate);
        }
 
        String seccode = entity.getSeccode();
        if (seccode != null) {
            stmt.bindString(17, seccode);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(18, source);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }
 
        String view = entity.getView();
        if (view != null) {
            stmt.bindString(20, view);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(21, create_time);
        }
 
        String collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindString(22, collect_num);
        }
 
        String doc_type = entity.getDoc_type();
        if (doc_type != null) {
            stmt.bindString(23, doc_type);
        }
 
        String library_id = entity.getLibrary_id();
        if (library_id != null) {
            stmt.bindString(24, library_id);
        }
 
        String like_num = entity.getLike_num();
        if (like_num != null) {
            stmt.bindString(25, like_num);
        }
 
        String img_addr = entity.getImg_addr();
        if (img_addr != null) {
            stmt.bindString(26, img_addr);
        }
 
        String portrait_url = entity.getPortrait_url();
        if (portrait_url != null) {
            stmt.bindString(27, portrait_url);
        }
 
        String author_name = entity.getAuthor_name();
        if (author_name != null) {
            stmt.bindString(28, author_name);
        }
 
        String comments_num = entity.getComments_num();
        if (comments_num != null) {
            stmt.bindString(29, comments_num);
        }
 
        String total_praise = entity.getTotal_praise();
        if (total_praise != null) {
            stmt.bindString(30, total_praise);
        }
 
        String docInfoUrl = entity.getDocInfoUrl();
        if (docInfoUrl != null) {
            stmt.bindString(31, docInfoUrl);
        }
 
        String docInfoShareUrl = entity.getDocInfoShareUrl();
        if (docInfoShareUrl != null) {
            stmt.bindString(32, docInfoShareUrl);
        }
 
        String fileInfoUrl = entity.getFileInfoUrl();
        if (fileInfoUrl != null) {
            stmt.bindString(33, fileInfoUrl);
        }
 
        String fileInfoShareUrl = entity.getFileInfoShareUrl();
        if (fileInfoShareUrl != null) {
            stmt.bindString(34, fileInfoShareUrl);
        }
 
        String libraryInfoUrl = entity.getLibraryInfoUrl();
        if (libraryInfoUrl != null) {
            stmt.bindString(35, libraryInfoUrl);
        }
 
        String libraryInfoShareUrl = entity.getLibraryInfoShareUrl();
        if (libraryInfoShareUrl != null) {
            stmt.bindString(36, libraryInfoShareUrl);
        }
 
        // The answer_list_* group mixes String fields, bound only when non-null, with three int
        // fields bound unconditionally at slots 41, 43 and 45.
        String answer_list_accept_id = entity.getAnswer_list_accept_id();
        if (answer_list_accept_id != null) {
            stmt.bindString(37, answer_list_accept_id);
        }
 
        String answer_list_acct_id = entity.getAnswer_list_acct_id();
        if (answer_list_acct_id != null) {
            stmt.bindString(38, answer_list_acct_id);
        }
 
        String answer_list_ans_content = entity.getAnswer_list_ans_content();
        if (answer_list_ans_content != null) {
            stmt.bindString(39, answer_list_ans_content);
        }
 
        String answer_list_answer_nick_name = entity.getAnswer_list_answer_nick_name();
        if (answer_list_answer_nick_name != null) {
            stmt.bindString(40, answer_list_answer_nick_name);
        }
 
        // An int getter cannot return null, so this slot is always bound, and whatever int the
        // entity holds, 0 included, is written. Skipping it would leave NULL in a NOT NULL column.
        stmt.bindLong(41, entity.getAnswer_list_id());
 
        String answer_list_is_show = entity.getAnswer_list_is_show();
        if (answer_list_is_show != null) {
            stmt.bindString(42, answer_list_is_show);
        }
 
        // Same unconditional bind for the question id: slot 43 for ordinal 42.
        stmt.bindLong(43, entity.getAnswer_list_question_id());
 
        String answer_list_total_praise = entity.getAnswer_list_total_praise();
        if (answer_list_total_praise != null) {
            stmt.bindString(44, answer_list_total_praise);
        }
 
        // Slot 45 takes an int count, while the comments_num field at slot 29 is a String and goes
        // through the null-tested path.
        stmt.bindLong(45, entity.getAnswer_list_comments_num());
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(46, datetime);
        }
 
        // currentTime is bound with bindLong, so it stays an INTEGER in the table and sorts
        // numerically, unlike the String counts. A null leaves the column NULL.
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(47, currentTime);
        }
 
        // The homeCache* values occupy slots 48 to 56 (ordinals 47 to 55) and follow the same
        // bind-when-present rule.
        String homeCachePointStart = entity.getHomeCachePointStart();
        if (homeCachePointStart != null) {
            stmt.bindString(48, homeCachePointStart);
        }
 
        String homeCacheCreateTime = entity.getHomeCacheCreateTime();
        if (homeCacheCreateTime != null) {
            stmt.bindString(49, homeCacheCreateTime);
        }
 
        String homeCacheQuestionContent = entity.getHomeCacheQuestionContent();
        if (homeCacheQuestionContent != null) {
            stmt.bindString(50, homeCacheQuestionContent);
        }
 
        String homeCacheQuestionTitle = entity.getHomeCacheQuestionTitle();
        if (homeCacheQuestionTitle != null) {
            stmt.bindString(51, homeCacheQuestionTitle);
        }
 
        String homeCacheViewNo = entity.getHomeCacheViewNo();
        if (homeCacheViewNo != null) {
            stmt.bindString(52, homeCacheViewNo);
        }
 
        String homeCacheAnswerNo = entity.getHomeCacheAnswerNo();
        if (homeCacheAnswerNo != null) {
            stmt.bindString(53, homeCacheAnswerNo);
        }
 
        String homeCacheQuesAttentionFlag = entity.getHomeCacheQuesAttentionFlag();
        if (homeCacheQuesAttentionFlag != null) {
            stmt.bindString(54, homeCacheQuesAttentionFlag);
        }
 
        String homeCacheUserInfoNickName = entity.getHomeCacheUserInfoNickName();
        if (homeCacheUserInfoNickName != null) {
            stmt.bindString(55, homeCacheUserInfoNickName);
        }
 
        String homeCacheTopicListTitle = entity.getHomeCacheTopicListTitle();
        if (homeCacheTopicListTitle != null) {
            stmt.bindString(56, homeCacheTopicListTitle);
        }
 
        // from is the field whose column is the keyword FROM. Binding goes by slot number 57, so
        // the keyword plays no part here.
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(57, from);
        }
 
        String view_num = entity.getView_num();
        if (view_num != null) {
            stmt.bindString(58, view_num);
        }
 
        // Slot 59 is the highest; this method fills 59 slots, one per column in createTable.
        String secName = entity.getSecName();
        if (secName != null) {
            stmt.bindString(59, secName);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, made against Android's SQLiteStatement
     * directly. Any change to slot numbers or null handling in one overload has to be repeated in
     * the other, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeGetUniformInfo entity) {
        // Clears values left from the previous entity, for the same reason as in the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String is_top = entity.getIs_top();
        if (is_top != null) {
            stmt.bindString(2, is_top);
        }
 
        String acct_id = entity.getAcct_id();
        if (acct_id != null) {
            stmt.bindString(3, acct_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String questId = entity.getQuestId();
        if (questId != null) {
            stmt.bindString(5, questId);
        }
 
        String interface_add = entity.getInterface_add();
        if (interface_add != null) {
            stmt.bindString(6, interface_add);
        }
 
        String is_attention = entity.getIs_attention();
        if (is_attention != null) {
            stmt.bindString(7, is_attention);
        }
 
        String qaInfoShareUrl = entity.getQaInfoShareUrl();
        if (qaInfoShareUrl != null) {
            stmt.bindString(8, qaInfoShareUrl);
        }
 
        String qaInfoUrl = entity.getQaInfoUrl();
        if (qaInfoUrl != null) {
            stmt.bindString(9, qaInfoUrl);
        }
 
        String ques_title = entity.getQues_title();
        if (ques_title != null) {
            stmt.bindString(10, ques_title);
        }
 
        String total_answer = entity.getTotal_answer();
        if (total_answer != null) {
            stmt.bindString(11, total_answer);
        }
 
        String total_attention = entity.getTotal_attention();
        if (total_attention != null) {
            stmt.bindString(12, total_attention);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
 
        String downcode = entity.getDowncode();
        if (downcode != null) {
            stmt.bindString(14, downcode);
        }
 
        String market_code = entity.getMarket_code();
        if (market_code != null) {
            stmt.bindString(15, market_code);
        }
 
        String pubdate = entity.getPubdate();
        if (pubdate != null) {
            stmt.bindString(16, pubdate);
        }
 
        String seccode = entity.getSeccode();
        if (seccode != null) {
            stmt.bindString(17, seccode);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(18, source);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(19, title);
        }
 
        String view = entity.getView();
        if (view != null) {
            stmt.bindString(20, view);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(21, create_time);
        }
 
        String collect_num = entity.getCollect_num();
        if (collect_num != null) {
            stmt.bindString(22, collect_num);
        }
 
        String doc_type = entity.getDoc_type();
        if (doc_type != null) {
            stmt.bindString(23, doc_type);
        }
 
        String library_id = entity.getLibrary_id();
        if (library_id != null) {
            stmt.bindString(24, library_id);
        }
 
        String like_num = entity.getLike_num();
        if (like_num != null) {
            stmt.bindString(25, like_num);
        }
 
        String img_addr = entity.getImg_addr();
        if (img_addr != null) {
            stmt.bindString(26, img_addr);
        }
 
        String portrait_url = entity.getPortrait_url();
        if (portrait_url != null) {
            stmt.bindString(27, portrait_url);
        }
 
        String author_name = entity.getAuthor_name();
        if (author_name != null) {
            stmt.bindString(28, author_name);
        }
 
        String comments_num = entity.getComments_num();
        if (comments_num != null) {
            stmt.bindString(29, comments_num);
        }
 
        String total_praise = entity.getTotal_praise();
        if (total_praise != null) {
            stmt.bindString(30, total_praise);
        }
 
        String docInfoUrl = entity.getDocInfoUrl();
        if (docInfoUrl != null) {
            stmt.bindString(31, docInfoUrl);
        }
 
        String docInfoShareUrl = entity.getDocInfoShareUrl();
        if (docInfoShareUrl != null) {
            stmt.bindString(32, docInfoShareUrl);
        }
 
        String fileInfoUrl = entity.getFileInfoUrl();
        if (fileInfoUrl != null) {
            stmt.bindString(33, fileInfoUrl);
        }
 
        String fileInfoShareUrl = entity.getFileInfoShareUrl();
        if (fileInfoShareUrl != null) {
            stmt.bindString(34, fileInfoShareUrl);
        }
 
        String libraryInfoUrl = entity.getLibraryInfoUrl();
        if (libraryInfoUrl != null) {
            stmt.bindString(35, libraryInfoUrl);
        }
 
        String libraryInfoShareUrl = entity.getLibraryInfoShareUrl();
        if (libraryInfoShareUrl != null) {
            stmt.bindString(36, libraryInfoShareUrl);
        }
 
        String answer_list_accept_id = entity.getAnswer_list_accept_id();
        if (answer_list_accept_id != null) {
            stmt.bindString(37, answer_list_accept_id);
        }
 
        String answer_list_acct_id = entity.getAnswer_list_acct_id();
        if (answer_list_acct_id != null) {
            stmt.bindString(38, answer_list_acct_id);
        }
 
        String answer_list_ans_content = entity.getAnswer_list_ans_content();
        if (answer_list_ans_content != null) {
            stmt.bindString(39, answer_list_ans_content);
        }
 
        String answer_list_answer_nick_name = entity.getAnswer_list_answer_nick_name();
        if (answer_list_answer_nick_name != null) {
            stmt.bindString(40, answer_list_answer_nick_name);
        }
 
        // The unconditional int binds at 41, 43 and 45 mirror the other overload.
        stmt.bindLong(41, entity.getAnswer_list_id());
 
        String answer_list_is_show = entity.getAnswer_list_is_show();
        if (answer_list_is_show != null) {
            stmt.bindString(42, answer_list_is_show);
        }
 
        stmt.bindLong(43, entity.getAnswer_list_question_id());
 
        String answer_list_total_praise = entity.getAnswer_list_total_praise();
        if (answer_list_total_praise != null) {
            stmt.bindString(44, answer_list_total_praise);
        }
 
        stmt.bindLong(45, entity.getAnswer_list_comments_num());
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(46, datetime);
        }
 
        // currentTime again uses bindLong, keeping the stored value an integer or NULL.
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(47, currentTime);
        }
 
        String homeCachePointStart = entity.getHomeCachePointStart();
        if (homeCachePointStart != null) {
            stmt.bindString(48, homeCachePointStart);
        }
 
        String homeCacheCreateTime = entity.getHomeCacheCreateTime();
        if (homeCacheCreateTime != null) {
            stmt.bindString(49, homeCacheCreateTime);
        }
 
        String homeCacheQuestionContent = entity.getHomeCacheQuestionContent();
        if (homeCacheQuestionContent != null) {
            stmt.bindString(50, homeCacheQuestionContent);
        }
 
        String homeCacheQuestionTitle = entity.getHomeCacheQuestionTitle();
        if (homeCacheQuestionTitle != null) {
            stmt.bindString(51, homeCacheQuestionTitle);
        }
 
        String homeCacheViewNo = entity.getHomeCacheViewNo();
        if (homeCacheViewNo != null) {
            stmt.bindString(52, homeCacheViewNo);
        }
 
        String homeCacheAnswerNo = entity.getHomeCacheAnswerNo();
        if (homeCacheAnswerNo != null) {
            stmt.bindString(53, homeCacheAnswerNo);
        }
 
        String homeCacheQuesAttentionFlag = entity.getHomeCacheQuesAttentionFlag();
        if (homeCacheQuesAttentionFlag != null) {
            stmt.bindString(54, homeCacheQuesAttentionFlag);
        }
 
        String homeCacheUserInfoNickName = entity.getHomeCacheUserInfoNickName();
        if (homeCacheUserInfoNickName != null) {
            stmt.bindString(55, homeCacheUserInfoNickName);
        }
 
        String homeCacheTopicListTitle = entity.getHomeCacheTopicListTitle();
        if (homeCacheTopicListTitle != null) {
            stmt.bindString(56, homeCacheTopicListTitle);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(57, from);
        }
 
        String view_num = entity.getView_num();
        if (view_num != null) {
            stmt.bindString(58, view_num);
        }
 
        String secName = entity.getSecName();
        if (secName != null) {
            stmt.bindString(59, secName);
        }
    }

    /**
     * Runs when the base class attaches an entity. After the base step, the entity receives the
     * session this DAO was built with, so the entity and the DAO share one session.
     */
    @Override
    protected final void attachEntity(HomeGetUniformInfo entity) {
        // The base step runs first, and the session is set afterwards on the same entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key of the cursor's current row, from column offset+0, and returns
     * null when _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Uses the same offset convention as readEntity, so the key can be read alone from a row
        // without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the current cursor row; offset is where this table's columns begin.
     * With offset 0, id is column 0 and secName column 58. When ten other columns come first in a
     * joined query, offset 10 reads id from column 10 and secName from column 68. The constructor
     * arguments are positional, so their order must equal the Properties ordinals.
     */
    @Override
    public HomeGetUniformInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that SQL NULL becomes Java null; a bare getLong or
        // getString on NULL would not give null for the boxed fields. The three int columns use
        // getInt directly and rely on their NOT NULL constraint.
        HomeGetUniformInfo entity = new HomeGetUniformInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // is_top
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // acct_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // questId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // interface_add
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_attention
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // qaInfoShareUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qaInfoUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ques_title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // total_answer
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // total_attention
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // downcode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // market_code
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pubdate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // seccode
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // source
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // title
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // view
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // create_time
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // collect_num
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // doc_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // library_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // like_num
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // img_addr
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // portrait_url
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // author_name
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // comments_num
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // total_praise
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // docInfoUrl
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // docInfoShareUrl
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // fileInfoUrl
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // fileInfoShareUrl
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // libraryInfoUrl
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // libraryInfoShareUrl
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // answer_list_accept_id
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // answer_list_acct_id
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // answer_list_ans_content
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // answer_list_answer_nick_name
            cursor.getInt(offset + 40), // answer_list_id
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // answer_list_is_show
            cursor.getInt(offset + 42), // answer_list_question_id
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // answer_list_total_praise
            cursor.getInt(offset + 44), // answer_list_comments_num
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // datetime
            cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46), // currentTime
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // homeCachePointStart
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // homeCacheCreateTime
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // homeCacheQuestionContent
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // homeCacheQuestionTitle
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // homeCacheViewNo
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // homeCacheAnswerNo
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // homeCacheQuesAttentionFlag
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // homeCacheUserInfoNickName
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // homeCacheTopicListTitle
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // from
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // view_num
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58) // secName
        );
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the cursor row, using the same offsets and null
     * handling as the constructing variant. Every field, id included, is replaced, so columns the
     * row holds as NULL become null on the entity.
     */
    @Override
    public void readEntity(Cursor cursor, HomeGetUniformInfo entity, int offset) {
        // Setting id here means a refreshed entity takes the row's id even if it held a different
        // one before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIs_top(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAcct_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInterface_add(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_attention(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQaInfoShareUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQaInfoUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQues_title(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotal_answer(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotal_attention(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDowncode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMarket_code(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPubdate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSeccode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSource(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTitle(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setView(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreate_time(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCollect_num(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDoc_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLibrary_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLike_num(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setImg_addr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPortrait_url(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAuthor_name(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setComments_num(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTotal_praise(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDocInfoUrl(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDocInfoShareUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFileInfoUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFileInfoShareUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setLibraryInfoUrl(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLibraryInfoShareUrl(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAnswer_list_accept_id(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAnswer_list_acct_id(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAnswer_list_ans_content(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAnswer_list_answer_nick_name(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // The int setters take getInt values without an isNull test, because their columns are NOT
        // NULL.
        entity.setAnswer_list_id(cursor.getInt(offset + 40));
        entity.setAnswer_list_is_show(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setAnswer_list_question_id(cursor.getInt(offset + 42));
        entity.setAnswer_list_total_praise(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAnswer_list_comments_num(cursor.getInt(offset + 44));
        entity.setDatetime(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // currentTime is read with getLong and boxed, or set to null when the column is NULL.
        entity.setCurrentTime(cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46));
        entity.setHomeCachePointStart(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setHomeCacheCreateTime(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setHomeCacheQuestionContent(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setHomeCacheQuestionTitle(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setHomeCacheViewNo(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setHomeCacheAnswerNo(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setHomeCacheQuesAttentionFlag(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setHomeCacheUserInfoNickName(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setHomeCacheTopicListTitle(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setFrom(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setView_num(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // This is the last field, at offset+58, so the cursor must supply 59 columns from offset
        // onward.
        entity.setSecName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
     }
    
    /**
     * After an insert, rowId is the id SQLite assigned; it is stored on the entity and returned as
     * the key. Example: inserting an entity whose id is null into a table whose highest id ever
     * used is 41 gives rowId 42, and getId() then returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(HomeGetUniformInfo entity, long rowId) {
        // The entity is changed in place, so the caller's object carries its key after the insert
        // without a reload.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null for a null entity. An entity whose id is null also yields
     * null.
     */
    @Override
    public Long getKey(HomeGetUniformInfo entity) {
        // This null check lets a caller pass a missing entity and get a null key back instead of
        // an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether set by the caller or written by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(HomeGetUniformInfo entity) {
        // Calls getId() on the entity directly, so unlike getKey this method needs a non-null
        // entity.
        return entity.getId() != null;
    }

    /**
     * Reports to the base class that entities of this type can be updated; every column has a
     * setter, as the refreshing readEntity shows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
