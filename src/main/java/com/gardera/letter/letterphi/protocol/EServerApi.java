/*
 * Maps each server operation the app calls to its request class, response class, endpoint URL,
 * request type, cache flag and timeout, so a caller picks one constant and reads everything it
 * needs to send that call. Each constant's URL is joined once, while the enum is being
 * initialised, from the base address getHost returns at that moment. getUrl later rewrites that
 * base to the one for the environment current at call time. getHost maps the environment setting
 * onto a nested Host constant, whose own getUrl lets the letterphi.host system property replace
 * the fixed base address. The static helpers build web page addresses from the current host in the
 * same way, several of them adding a token read from UserManager's shared preferences.
 */
package com.gardera.letter.letterphi.protocol;

import com.gardera.letter.letterphi.BuildConfig;
import com.gardera.letter.letterphi.constant.EnvironmentConstants;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.doc.CommentDocResponse;
import com.gardera.letter.letterphi.file.CommentFileResponse;
import com.gardera.letter.letterphi.hc.model.GetAccountResponse;
import com.gardera.letter.letterphi.protocol.answer.AdoptAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.AdoptAnswerResponse;
import com.gardera.letter.letterphi.protocol.answer.AnswerCollectRequest;
import com.gardera.letter.letterphi.protocol.answer.AnswerLikeRequest;
import com.gardera.letter.letterphi.protocol.answer.AnswerLikeResponse;
import com.gardera.letter.letterphi.protocol.answer.AppAcctInfoResponse;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseAnswerResponse;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherAnswerResponse;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherDongTaiRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseOtherDongTaiResponse;
import com.gardera.letter.letterphi.protocol.answer.BrowseSelfAnswerRequest;
import com.gardera.letter.letterphi.protocol.answer.BrowseSelfAnswerResponse;
import com.gardera.letter.letterphi.protocol.common.BrowseCommOSParamsRequest;
import com.gardera.letter.letterphi.protocol.common.BrowseCommOSParamsResponse;
import com.gardera.letter.letterphi.protocol.common.BrowseDutyRequest;
import com.gardera.letter.letterphi.protocol.common.BrowseDutyResponse;
import com.gardera.letter.letterphi.protocol.doc.BrowseCommentDocListRequest;
import com.gardera.letter.letterphi.protocol.doc.BrowseCommentDocListResponse;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiCopyResponse;
import com.gardera.letter.letterphi.protocol.doc.BrowseXinPiRequest;
import com.gardera.letter.letterphi.protocol.doc.CommentDocRequest;
import com.gardera.letter.letterphi.protocol.doc.DelDocRequest;
import com.gardera.letter.letterphi.protocol.doc.DelDocResponse;
import com.gardera.letter.letterphi.protocol.fans.BrowseFansListResponse;
import com.gardera.letter.letterphi.protocol.fans.MyFollowListRequest;
import com.gardera.letter.letterphi.protocol.fans.MyFollowListResponse;
import com.gardera.letter.letterphi.protocol.fans.QueryRedDotResponse;
import com.gardera.letter.letterphi.protocol.file.AnswerCollectResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseCollectionFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseCollectionFileListResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseCommentFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseCommentFileListResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseHotFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseHotFileListResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseHotModelFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseHotModelFileListResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseNewUploadFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseNewUploadFileListResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseSearchFileListRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseSearchFileListResponse;
import com.gardera.letter.letterphi.protocol.file.BrowseSearchFileRequest;
import com.gardera.letter.letterphi.protocol.file.BrowseSearchFileResponse;
import com.gardera.letter.letterphi.protocol.file.CommentFileRequest;
import com.gardera.letter.letterphi.protocol.file.DelCommentFileRequest;
import com.gardera.letter.letterphi.protocol.file.DelCommentFileResponse;
import com.gardera.letter.letterphi.protocol.file.FileCollectRequest;
import com.gardera.letter.letterphi.protocol.file.FileCollectResponse;
import com.gardera.letter.letterphi.protocol.file.FilePraiseRequest;
import com.gardera.letter.letterphi.protocol.file.FilePraiseResponse;
import com.gardera.letter.letterphi.protocol.gov.BrowseGovHotTagListRequest;
import com.gardera.letter.letterphi.protocol.gov.BrowseGovHotTagListResponse;
import com.gardera.letter.letterphi.protocol.gov.BrowseGovListRequest;
import com.gardera.letter.letterphi.protocol.gov.BrowseGovListResponse;
import com.gardera.letter.letterphi.protocol.gov.BrowseGovMyTagListRequest;
import com.gardera.letter.letterphi.protocol.gov.BrowseGovMyTagListResponse;
import com.gardera.letter.letterphi.protocol.hottag.BrowseHotTagListRequest;
import com.gardera.letter.letterphi.protocol.hottag.BrowseHotTagListResponse;
import com.gardera.letter.letterphi.protocol.info.OtherUserInfoRequest;
import com.gardera.letter.letterphi.protocol.info.OtherUserInfoResponse;
import com.gardera.letter.letterphi.protocol.label.GetLabelRequest;
import com.gardera.letter.letterphi.protocol.label.GetLabelResponse;
import com.gardera.letter.letterphi.protocol.label.UpdateLabelRequest;
import com.gardera.letter.letterphi.protocol.label.UpdateLabelResponse;
import com.gardera.letter.letterphi.protocol.login.BinddingRequest;
import com.gardera.letter.letterphi.protocol.login.GetAccountRequest;
import com.gardera.letter.letterphi.protocol.login.Login3Request;
import com.gardera.letter.letterphi.protocol.login.LoginRequest;
import com.gardera.letter.letterphi.protocol.login.LoginResponse;
import com.gardera.letter.letterphi.protocol.login.SendMsgRequest;
import com.gardera.letter.letterphi.protocol.login.SendValidRequest;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListRequest;
import com.gardera.letter.letterphi.protocol.map.BrowseQueryConditionListResponse;
import com.gardera.letter.letterphi.protocol.msg.BrowseMsgListRequest;
import com.gardera.letter.letterphi.protocol.msg.BrowseMsgListResponse;
import com.gardera.letter.letterphi.protocol.msg.DelMsgRequest;
import com.gardera.letter.letterphi.protocol.msg.DelMsgResponse;
import com.gardera.letter.letterphi.protocol.msg.DeleteNewsRequest;
import com.gardera.letter.letterphi.protocol.msg.DeleteNewsResponse;
import com.gardera.letter.letterphi.protocol.ntc.BrowseGongGaoResponse;
import com.gardera.letter.letterphi.protocol.ntc.BrowseGonggGaoRequest;
import com.gardera.letter.letterphi.protocol.ntc.SaveConditionRequest;
import com.gardera.letter.letterphi.protocol.ntc.SaveConditionResponse;
import com.gardera.letter.letterphi.protocol.ntc.SaveXinPiConditionRequest;
import com.gardera.letter.letterphi.protocol.ntc.SaveXinPiConditionResponse;
import com.gardera.letter.letterphi.protocol.personal.BrowsePersonalInfoRequest;
import com.gardera.letter.letterphi.protocol.personal.BrowsePersonalResponse;
import com.gardera.letter.letterphi.protocol.point.PointRequest;
import com.gardera.letter.letterphi.protocol.point.PointResponse;
import com.gardera.letter.letterphi.protocol.pwd.ActivityRequest;
import com.gardera.letter.letterphi.protocol.pwd.AddActivityRequest;
import com.gardera.letter.letterphi.protocol.pwd.RegistRequest;
import com.gardera.letter.letterphi.protocol.pwd.RegistResponse;
import com.gardera.letter.letterphi.protocol.pwd.ResetPwdRequest;
import com.gardera.letter.letterphi.protocol.pwd.ResetPwdResponse;
import com.gardera.letter.letterphi.protocol.pwd.ShareRequest;
import com.gardera.letter.letterphi.protocol.pwd.ShareSuccessRequest;
import com.gardera.letter.letterphi.protocol.pwd.UpdateActivityRequest;
import com.gardera.letter.letterphi.protocol.quest.ActivityResponse;
import com.gardera.letter.letterphi.protocol.quest.AddActivityResponse;
import com.gardera.letter.letterphi.protocol.quest.AddAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.AddAnswerResponse;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoRequest;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoSetRequest;
import com.gardera.letter.letterphi.protocol.quest.AppAcctInfoSetResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseAttentionQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseAttentionQuestionListRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseCollectionXinPiRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseCollectionXinPiResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseMyPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseNewQuestListRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseNewQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseOtherPostQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseQuestListRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.BrowseRewardQuestListRequest;
import com.gardera.letter.letterphi.protocol.quest.BrowseRewardQuestListResponse;
import com.gardera.letter.letterphi.protocol.quest.DelAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.DelAnswerResponse;
import com.gardera.letter.letterphi.protocol.quest.DelMyAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.DelMyAnswerResponse;
import com.gardera.letter.letterphi.protocol.quest.GetSearchByHotkeyRequest;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionRequest;
import com.gardera.letter.letterphi.protocol.quest.PublishQuestionResponse;
import com.gardera.letter.letterphi.protocol.quest.QuestionRequest;
import com.gardera.letter.letterphi.protocol.quest.QuestionResponse;
import com.gardera.letter.letterphi.protocol.quest.SearchQuestHotTagsRequest;
import com.gardera.letter.letterphi.protocol.quest.SearchQuestHotTagsResponse;
import com.gardera.letter.letterphi.protocol.quest.ShareResponse;
import com.gardera.letter.letterphi.protocol.quest.ShareSuccessResponse;
import com.gardera.letter.letterphi.protocol.quest.UpdateActivityResponse;
import com.gardera.letter.letterphi.protocol.quest.UpdateAnswerRequest;
import com.gardera.letter.letterphi.protocol.quest.UpdateAnswerResponse;
import com.gardera.letter.letterphi.protocol.quest.UpdateQuestionRequest;
import com.gardera.letter.letterphi.protocol.quest.UpdateQuestionResponse;
import com.gardera.letter.letterphi.protocol.search.SearchQueryQuestRequest;
import com.gardera.letter.letterphi.protocol.search.SearchQueryQuestResponse;
import com.gardera.letter.letterphi.protocol.tag.DelMyTagRequest;
import com.gardera.letter.letterphi.protocol.tag.DelMyTagResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseAttentionTopicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseAttentionTopicListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailDyNamicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailDyNamicListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailNoAnswerListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseDetailNoAnswerListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseMyPostQuestListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseNewsRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseNewsResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseOtherPostQuestListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowsePublishTopicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowsePublishTopicListResponse;
import com.gardera.letter.letterphi.protocol.topic.BrowseTopicListRequest;
import com.gardera.letter.letterphi.protocol.topic.BrowseTopicListResponse;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowRequest;
import com.gardera.letter.letterphi.protocol.topic.TopicFollowResponse;
import com.gardera.letter.letterphi.protocol.user.UpdateUserInfoRequest;
import com.gardera.letter.letterphi.protocol.user.UpdateUserInfoResponse;
import com.gardera.letter.letterphi.protocol.verification.GetVerificationCodeRequest;
import com.gardera.letter.letterphi.protocol.verification.GetVerificationCodeResponse;
import com.gardera.letter.letterphi.protocol.word.BrowseWordRequest;
import com.gardera.letter.letterphi.protocol.word.BrowseWordResponse;
import com.gardera.letter.letterphi.protocol.word.FindCollectionRequest;
import com.gardera.letter.letterphi.protocol.word.FindCollectionResponse;
import com.gardera.letter.letterphi.protocol.word.WordCollectionRequest;
import com.gardera.letter.letterphi.protocol.word.WordCollectionResponse;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiCollectRequest;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiCollectResponse;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiLikeRequest;
import com.gardera.letter.letterphi.protocol.xinpi.XinPiLikeResponse;

/**
 * 泛 请求 服务接口
 * 注意：枚举后面跟着的参数分别为 request ,response ,请求的url,请求类型,是否缓存,请求超时时间
 */

public enum EServerApi {
    //问题关注
    BrowseQuestAttion(QuestionRequest.class, QuestionResponse.class, getHost().getUrl() + "app/qa?trade_code=questionAttention", RequestType.POST, false, 1000 * 30),
    //点赞收藏
    BrowseFilePraise(FilePraiseRequest.class, FilePraiseResponse.class, getHost().getUrl() + "app/file?trade_code=filePraise", RequestType.POST, false, 1000 * 30),
    /**
     * Uses the same app/file path as the praise entry above and differs only in its trade_code
     * value and its request and response classes. Every constant in this list passes POST, no
     * caching and a timeout of 1000 * 30 = 30000.
     */
    BrowseFileCollect(FileCollectRequest.class, FileCollectResponse.class, getHost().getUrl() + "app/file?trade_code=fileCollect", RequestType.POST, false, 1000 * 30),
    //获取短信验证码
    getVerificationCode(GetVerificationCodeRequest.class, GetVerificationCodeResponse.class, getHost().getUrl() + "app/common?trade_code=getValidCode", RequestType.POST, false, 1000 * 30),
    //重置密码
    ResetPassword(ResetPwdRequest.class, ResetPwdResponse.class, getHost().getUrl() + "app/common?trade_code=resetPwd", RequestType.POST, false, 1000 * 30),
    //      分享成功增加积分
    ShareAddIntegral(ShareRequest.class, ShareResponse.class, getHost().getUrl() + "app/common?trade_code=shareAddIntegral", RequestType.POST, false, 1000 * 30),
    /**
     * This and the next three constants all go through app/common and differ only in the
     * trade_code. Their request classes come from the pwd package and their response classes from
     * quest, so moving a class in either package means changing the imports above.
     */
    GetActivityState(ActivityRequest.class, ActivityResponse.class, getHost().getUrl() + "app/common?trade_code=getFreeActivitieState", RequestType.POST, false, 1000 * 30),
    /**
     * The trade_code here is getFreeActivitie, next to getFreeActivitieState on the line above, so
     * the two URLs differ only by that suffix.
     */
    ShareSuccess(ShareSuccessRequest.class, ShareSuccessResponse.class, getHost().getUrl() + "app/common?trade_code=getFreeActivitie", RequestType.POST, false, 1000 * 30),
    UpadateShareSuccess(UpdateActivityRequest.class, UpdateActivityResponse.class, getHost().getUrl() + "app/common?trade_code=updateFreeActivitie", RequestType.POST, false, 1000 * 30),
    AddFreeActivitie(AddActivityRequest.class, AddActivityResponse.class, getHost().getUrl() + "app/common?trade_code=addFreeActivitie", RequestType.POST, false, 1000 * 30),
    /**
     * The request and response classes both come from the pwd package, as do ResetPwdRequest and
     * ResetPwdResponse above.
     */
    Regist(RegistRequest.class, RegistResponse.class, getHost().getUrl() + "app/common?trade_code=regist", RequestType.POST, false, 1000 * 30),

    /**
     * Login and Login3 both parse their result into LoginResponse, so code that handles the reply
     * can read the same fields whichever login was used.
     */
    Login(LoginRequest.class, LoginResponse.class, getHost().getUrl() + "app/common?trade_code=login", RequestType.POST, false, 1000 * 30),

    /**
     * Shares LoginResponse with Login and differs from it only in the request class and the
     * thirdlogin trade_code.
     */
    Login3(Login3Request.class, LoginResponse.class, getHost().getUrl() + "app/common?trade_code=thirdlogin", RequestType.POST, false, 1000 * 30),  //第三方登录

    /**
     * Its response class is imported from the hc.model package rather than the protocol
     * subpackages used by the other entries.
     */
    GetAccount(GetAccountRequest.class, GetAccountResponse.class, getHost().getUrl() + "app/common?trade_code=getAccount", RequestType.POST, false, 1000 * 30),

    /**
     * SendValidResponse and several classes further down are named without an import here, so
     * under Java's rules they resolve from this same protocol package.
     */
    SendValidCode(SendValidRequest.class, SendValidResponse.class, getHost().getUrl() + "app/common?trade_code=sendValidCode", RequestType.POST, false, 1000 * 30),

    /**
     * Posts to the checkRValidCode trade_code, not to a code spelled like the constant name.
     */
    Bindding(BinddingRequest.class, BinddingResponse.class, getHost().getUrl() + "app/common?trade_code=checkRValidCode", RequestType.POST, false, 1000 * 30),

    /**
     * Both classes are named without an import, so they come from this package like
     * SendValidResponse above.
     */
    GetAdvertImg(AdvertImgRequest.class, AdvertImgResponse.class, getHost().getUrl() + "app/common?trade_code=getAdvertImg", RequestType.POST, false, 1000 * 30),

    SendMsg(SendMsgRequest.class, SendMsgResponse.class, getHost().getUrl() + "app/common?trade_code=sendMsg", RequestType.POST, false, 1000 * 30),

    /**
     * Reads the hotQuestionList trade_code, while the two question-list constants below both use
     * newQuestionList.
     */
    BrowseQuestList(BrowseQuestListRequest.class, BrowseQuestListResponse.class, getHost().getUrl() + "app/qa?trade_code=hotQuestionList", RequestType.POST, false, 1000 * 30),

    /**
     * The first entry on the app/info path, which also serves most of the user's own lists and
     * deletions below.
     */
    BrowsePersonalInfo(BrowsePersonalInfoRequest.class, BrowsePersonalResponse.class, getHost().getUrl() + "app/info?trade_code=myinfo", RequestType.POST, false, 1000 * 30),

    /**
     * Shares the newQuestionList trade_code with BrowseRewardQuestcList, so at URL level the two
     * requests are the same; only the request and response classes differ.
     */
    BrowseNewQuestList(BrowseNewQuestListRequest.class, BrowseNewQuestListResponse.class, getHost().getUrl() + "app/qa?trade_code=newQuestionList", RequestType.POST, false, 1000 * 30),

    /**
     * Same topicList trade_code as BrowsePublishTopicList further down, with different request and
     * response classes.
     */
    BrowseTopicList(BrowseTopicListRequest.class, BrowseTopicListResponse.class, getHost().getUrl() + "app/qa?trade_code=topicList", RequestType.POST, false, 1000 * 30),

    /**
     * Identical URL to BrowseNewQuestList; anything that sets the two apart has to travel in the
     * request body built from BrowseRewardQuestListRequest.
     */
    BrowseRewardQuestcList(BrowseRewardQuestListRequest.class, BrowseRewardQuestListResponse.class, getHost().getUrl() + "app/qa?trade_code=newQuestionList", RequestType.POST, false, 1000 * 30),

    TopicFollow(TopicFollowRequest.class, TopicFollowResponse.class, getHost().getUrl() + "app/qa?trade_code=topicAttention", RequestType.POST, false, 1000 * 30),

    /**
     * The first of three app/file list entries, differing in trade_code (newUploadFileList,
     * hotFileList, hotTempList).
     */
    BrowseNewUploadFileList(BrowseNewUploadFileListRequest.class, BrowseNewUploadFileListResponse.class, getHost().getUrl() + "app/file?trade_code=newUploadFileList", RequestType.POST, false, 1000 * 30),

    BrowseHotFileList(BrowseHotFileListRequest.class, BrowseHotFileListResponse.class, getHost().getUrl() + "app/file?trade_code=hotFileList", RequestType.POST, false, 1000 * 30),

    BrowseHotModelFileList(BrowseHotModelFileListRequest.class, BrowseHotModelFileListResponse.class, getHost().getUrl() + "app/file?trade_code=hotTempList", RequestType.POST, false, 1000 * 30),

    /**
     * Lives on app/common, unlike the file and doc lists around it.
     */
    BrowseQueryConditionList(BrowseQueryConditionListRequest.class, BrowseQueryConditionListResponse.class, getHost().getUrl() + "app/common?trade_code=queryConditionList", RequestType.POST, false, 1000 * 30),

    /**
     * Adds a second query parameter, type=xp_module_code, after trade_code=paramList. DutyList
     * uses the same paramList code with type=user_duty_type, so the type value is what separates
     * the two at URL level.
     */
    BrowseStockList(BrowseCommOSParamsRequest.class, BrowseCommOSParamsResponse.class, getHost().getUrl() + "app/common?trade_code=paramList&type=xp_module_code", RequestType.POST, false, 1000 * 30),

    /**
     * The first of the app/doc entries, which also handle search, tags, collect, praise, comments
     * and logging below.
     */
    BrowseHotTagList(BrowseHotTagListRequest.class, BrowseHotTagListResponse.class, getHost().getUrl() + "app/doc?trade_code=hotSearch", RequestType.POST, false, 1000 * 30),

    /**
     * Its response class is BrowseXinPiCopyResponse from the doc package, not a class named after
     * the constant.
     */
    BrowseXinPiList(BrowseXinPiRequest.class, BrowseXinPiCopyResponse.class, getHost().getUrl() + "app/doc?trade_code=docSearch", RequestType.POST, false, 1000 * 30),

    /**
     * BrowseMyTagListRequest and BrowseMyTagListResponse are not imported, so they resolve from
     * this package.
     */
    BrowseMyTagList(BrowseMyTagListRequest.class, BrowseMyTagListResponse.class, getHost().getUrl() + "app/doc?trade_code=myTagList", RequestType.POST, false, 1000 * 30),

    /**
     * The app/ntc entries start here; the request and response class names are spelled differently
     * (GonggGao and GongGao) and both are imported from the ntc package.
     */
    BrowseNtcSearchList(BrowseGonggGaoRequest.class, BrowseGongGaoResponse.class, getHost().getUrl() + "app/ntc?trade_code=ntcSearch", RequestType.POST, false, 1000 * 30),

    BrowseGovList(BrowseGovListRequest.class, BrowseGovListResponse.class, getHost().getUrl() + "app/ntc?trade_code=govList", RequestType.POST, false, 1000 * 30),

    /**
     * Two tag lists on app/ntc: noticeHotTagList here and noticeTagList on the next entry.
     */
    BrowseGOVHotTagList(BrowseGovHotTagListRequest.class, BrowseGovHotTagListResponse.class, getHost().getUrl() + "app/ntc?trade_code=noticeHotTagList", RequestType.POST, false, 1000 * 30),

    BrowseGOVMyTagList(BrowseGovMyTagListRequest.class, BrowseGovMyTagListResponse.class, getHost().getUrl() + "app/ntc?trade_code=noticeTagList", RequestType.POST, false, 1000 * 30),

    /**
     * The current user's followed questions, read through app/info rather than app/qa where
     * following is posted.
     */
    BrowseAttQuestList(BrowseAttentionQuestionListRequest.class, BrowseAttentionQuestListResponse.class, getHost().getUrl() + "app/info?trade_code=myQuestionAttention", RequestType.POST, false, 1000 * 30),

    BrowseAttTopicList(BrowseAttentionTopicListRequest.class, BrowseAttentionTopicListResponse.class, getHost().getUrl() + "app/info?trade_code=myTopicAttention", RequestType.POST, false, 1000 * 30),

    /**
     * Lists the user's document comments; DelDoc further down deletes through the matching
     * myDocCommDel code.
     */
    BrowseCommentDocList(BrowseCommentDocListRequest.class, BrowseCommentDocListResponse.class, getHost().getUrl() + "app/info?trade_code=myDocComment", RequestType.POST, false, 1000 * 30),

    /**
     * Same URL as BrowseTopicList, so which list the server returns depends only on what the
     * request object carries.
     */
    BrowsePublishTopicList(BrowsePublishTopicListRequest.class, BrowsePublishTopicListResponse.class, getHost().getUrl() + "app/qa?trade_code=topicList", RequestType.POST, false, 1000 * 30),

    /**
     * Publishing and updating a question, and adding and updating an answer, all go through app/qa
     * with separate request and response classes.
     */
    BrowsePublishQuest(PublishQuestionRequest.class, PublishQuestionResponse.class, getHost().getUrl() + "app/qa?trade_code=questionAdd", RequestType.POST, false, 1000 * 30),

    UpDateQuest(UpdateQuestionRequest.class, UpdateQuestionResponse.class, getHost().getUrl() + "app/qa?trade_code=quesUpdate", RequestType.POST, false, 1000 * 30),

    AddAnsWer(AddAnswerRequest.class, AddAnswerResponse.class, getHost().getUrl() + "app/qa?trade_code=answerAdd", RequestType.POST, false, 1000 * 30),

    UpdateAnswer(UpdateAnswerRequest.class, UpdateAnswerResponse.class, getHost().getUrl() + "app/qa?trade_code=updateAnswer", RequestType.POST, false, 1000 * 30),

    /**
     * Hot keys for question search; SearchQuery on the next entry runs the search itself through
     * qaSearch.
     */
    SearchHotTagList(SearchQuestHotTagsRequest.class, SearchQuestHotTagsResponse.class, getHost().getUrl() + "app/qa?trade_code=qaHotKey", RequestType.POST, false, 1000 * 30),

    SearchQuery(SearchQueryQuestRequest.class, SearchQueryQuestResponse.class, getHost().getUrl() + "app/qa?trade_code=qaSearch", RequestType.POST, false, 1000 * 30),

    /**
     * Saves a notice tag through app/ntc; SaveDocTag further down does the same for documents
     * through app/doc.
     */
    SaveNtcTag(SaveConditionRequest.class, SaveConditionResponse.class, getHost().getUrl() + "app/ntc?trade_code=noticeTagAdd", RequestType.POST, false, 1000 * 30),

    /**
     * Fetches file classes with fileClassList; BrowseSearchFile on the next entry searches with
     * fileSearch.
     */
    SearchFileCondition(BrowseSearchFileRequest.class, BrowseSearchFileResponse.class, getHost().getUrl() + "app/file?trade_code=fileClassList", RequestType.POST, false, 1000 * 30),

    BrowseSearchFile(BrowseSearchFileListRequest.class, BrowseSearchFileListResponse.class, getHost().getUrl() + "app/file?trade_code=fileSearch", RequestType.POST, false, 1000 * 30),

    /**
     * CheckinRequest and CheckinResponse resolve from this package; the URL uses the app/point
     * path.
     */
    CheckIn(CheckinRequest.class, CheckinResponse.class, getHost().getUrl() + "app/point?trade_code=signAdd", RequestType.POST, false, 1000 * 30),

    /**
     * This and the next entry read the user's collections through app/info, while collecting
     * itself is posted to app/doc or app/qa.
     */
    CollectionXinPi(BrowseCollectionXinPiRequest.class, BrowseCollectionXinPiResponse.class, getHost().getUrl() + "app/info?trade_code=myDocCollection", RequestType.POST, false, 1000 * 30),

    CollectionAnswerList(BrowseAnswerRequest.class, BrowseAnswerResponse.class, getHost().getUrl() + "app/info?trade_code=myAnswerCollection", RequestType.POST, false, 1000 * 30),

    CollectXinPi(XinPiCollectRequest.class, XinPiCollectResponse.class, getHost().getUrl() + "app/doc?trade_code=docCollect", RequestType.POST, false, 1000 * 30),

    /**
     * Its response class comes from the protocol.file package, while the request comes from
     * protocol.answer.
     */
    AnswerCollection(AnswerCollectRequest.class, AnswerCollectResponse.class, getHost().getUrl() + "app/qa?trade_code=answerCollection", RequestType.POST, false, 1000 * 30),

    CollectionFileList(BrowseCollectionFileListRequest.class, BrowseCollectionFileListResponse.class, getHost().getUrl() + "app/info?trade_code=myFileCollection", RequestType.POST, false, 1000 * 30),

    /**
     * Goes through app/point with trade_code seeAnswerAccept rather than through app/qa.
     */
    AdoptAnswer(AdoptAnswerRequest.class, AdoptAnswerResponse.class, getHost().getUrl() + "app/point?trade_code=seeAnswerAccept", RequestType.POST, false, 1000 * 30),

    /**
     * Same myAnswer URL as OtherAnswerList; only the request and response classes differ.
     */
    SelfAnswerList(BrowseSelfAnswerRequest.class, BrowseSelfAnswerResponse.class, getHost().getUrl() + "app/info?trade_code=myAnswer", RequestType.POST, false, 1000 * 30),

    /**
     * Uses trade_code myQuesDel, while DelMyAnswer on the next entry uses myAnswerDel.
     */
    DelAnswer(DelAnswerRequest.class, DelAnswerResponse.class, getHost().getUrl() + "app/info?trade_code=myQuesDel", RequestType.POST, false, 1000 * 30),

    DelMyAnswer(DelMyAnswerRequest.class, DelMyAnswerResponse.class, getHost().getUrl() + "app/info?trade_code=myAnswerDel", RequestType.POST, false, 1000 * 30),

    DelDoc(DelDocRequest.class, DelDocResponse.class, getHost().getUrl() + "app/info?trade_code=myDocCommDel", RequestType.POST, false, 1000 * 30),

    /**
     * Same myQuestion URL as BrowseOtherPostQuest; the request class is imported from the topic
     * package and the response class from quest.
     */
    BrowseMyPostQuest(BrowseMyPostQuestListRequest.class, BrowseMyPostQuestListResponse.class, getHost().getUrl() + "app/info?trade_code=myQuestion", RequestType.POST, false, 1000 * 30),

    /**
     * Shares the myAnswer URL with SelfAnswerList, so any distinction between the two lists must
     * be in the request fields.
     */
    OtherAnswerList(BrowseOtherAnswerRequest.class, BrowseOtherAnswerResponse.class, getHost().getUrl() + "app/info?trade_code=myAnswer", RequestType.POST, false, 1000 * 30),

    /**
     * Shares the myQuestion URL with BrowseMyPostQuest.
     */
    BrowseOtherPostQuest(BrowseOtherPostQuestListRequest.class, BrowseOtherPostQuestListResponse.class, getHost().getUrl() + "app/info?trade_code=myQuestion", RequestType.POST, false, 1000 * 30),

    OtherUserInfo(OtherUserInfoRequest.class, OtherUserInfoResponse.class, getHost().getUrl() + "app/info?trade_code=otherUserInfo", RequestType.POST, false, 1000 * 30),

    /**
     * BrowseFansListRequest is not imported, so it resolves from this package; the response comes
     * from protocol.fans.
     */
    OtherUserFans(BrowseFansListRequest.class, BrowseFansListResponse.class, getHost().getUrl() + "app/info?trade_code=otherUserFans", RequestType.POST, false, 1000 * 30),

    /**
     * The response class is spelled FansFollowResposne and is named without an import.
     */
    UserFansFollow(FansFollowRequest.class, FansFollowResposne.class, getHost().getUrl() + "app/info?trade_code=userAttention", RequestType.POST, false, 1000 * 30),

    /**
     * Two of the topic detail lists on app/qa: topicInfoDynamicList here and topicNoAnsList two
     * entries down.
     */
    DetailDynamic(BrowseDetailDyNamicListRequest.class, BrowseDetailDyNamicListResponse.class, getHost().getUrl() + "app/qa?trade_code=topicInfoDynamicList", RequestType.POST, false, 1000 * 30),

    /**
     * Goes through app/info with trade_code myNewest, between the two app/qa topic detail entries.
     */
    DetailNews(BrowseNewsRequest.class, BrowseNewsResponse.class, getHost().getUrl() + "app/info?trade_code=myNewest", RequestType.POST, false, 1000 * 30),

    DetailNoAnswer(BrowseDetailNoAnswerListRequest.class, BrowseDetailNoAnswerListResponse.class, getHost().getUrl() + "app/qa?trade_code=topicNoAnsList", RequestType.POST, false, 1000 * 30),

    /**
     * Praise for documents through app/doc; AnswerLike on the next entry does the same for answers
     * through app/qa.
     */
    XinPiLike(XinPiLikeRequest.class, XinPiLikeResponse.class, getHost().getUrl() + "app/doc?trade_code=docPraise", RequestType.POST, false, 1000 * 30),

    AnswerLike(AnswerLikeRequest.class, AnswerLikeResponse.class, getHost().getUrl() + "app/qa?trade_code=answerPraise", RequestType.POST, false, 1000 * 30),

    /**
     * Uses the paramList trade_code like BrowseStockList but with type=user_duty_type.
     */
    DutyList(BrowseDutyRequest.class, BrowseDutyResponse.class, getHost().getUrl() + "app/common?trade_code=paramList&type=user_duty_type", RequestType.POST, false, 1000 * 30),

    /**
     * Updates the user's profile through myInfoMod on app/info.
     */
    UpdateUser(UpdateUserInfoRequest.class, UpdateUserInfoResponse.class, getHost().getUrl() + "app/info?trade_code=myInfoMod", RequestType.POST, false, 1000 * 30),

    SaveDocTag(SaveXinPiConditionRequest.class, SaveXinPiConditionResponse.class, getHost().getUrl() + "app/doc?trade_code=docTagAdd", RequestType.POST, false, 1000 * 30),

    /**
     * The file counterpart of BrowseCommentDocList; CommentFileDel below deletes through
     * myFileCommDel.
     */
    CommentFileList(BrowseCommentFileListRequest.class, BrowseCommentFileListResponse.class, getHost().getUrl() + "app/info?trade_code=myFileComment", RequestType.POST, false, 1000 * 30),

    MyFollowList(MyFollowListRequest.class, MyFollowListResponse.class, getHost().getUrl() + "app/info?trade_code=myUserAttention", RequestType.POST, false, 1000 * 30),

    /**
     * Reads system messages with sysMsg; DelMsg below deletes them with delSysMsg on the same
     * path.
     */
    MessageList(BrowseMsgListRequest.class, BrowseMsgListResponse.class, getHost().getUrl() + "app/info?trade_code=sysMsg", RequestType.POST, false, 1000 * 30),

    CommentFileDel(DelCommentFileRequest.class, DelCommentFileResponse.class, getHost().getUrl() + "app/info?trade_code=myFileCommDel", RequestType.POST, false, 1000 * 30),

    /**
     * Adds comments to documents through app/doc and to files on the next entry through app/file;
     * both response classes are imported from non-protocol packages.
     */
    AddCommentDoc(CommentDocRequest.class, CommentDocResponse.class, getHost().getUrl() + "app/doc?trade_code=docCommentAdd", RequestType.POST, false, 1000 * 30),

    AddCommentFile(CommentFileRequest.class, CommentFileResponse.class, getHost().getUrl() + "app/file?trade_code=fileCommentAdd", RequestType.POST, false, 1000 * 30),

    /**
     * Classes resolve from this package; the path is app/point.
     */
    GetSearchResult(SearchResultRequest.class, SearchResultResponse.class, getHost().getUrl() + "app/point?trade_code=getSearchResult", RequestType.POST, false, 1000 * 30),

    /**
     * Despite the constant name, it posts to checkAppVersion, and its classes resolve from this
     * package.
     */
    Update(BrowseDownloadRequest.class, BrowseDownloadResponse.class, getHost().getUrl() + "app/common?trade_code=checkAppVersion", RequestType.POST, false, 1000 * 30),

    DelMyTag(DelMyTagRequest.class, DelMyTagResponse.class, getHost().getUrl() + "app/info?trade_code=delTag", RequestType.POST, false, 1000 * 30),

    /**
     * Reads the user's points through userPoint on app/point.
     */
    Point(PointRequest.class, PointResponse.class, getHost().getUrl() + "app/point?trade_code=userPoint", RequestType.POST, false, 1000 * 30),

    DelMsg(DelMsgRequest.class, DelMsgResponse.class, getHost().getUrl() + "app/info?trade_code=delSysMsg", RequestType.POST, false, 1000 * 30),
    //消息中心接口
    QueryNews(QueryNewsRequest.class, QueryNewsResponse.class, getHost().getUrl() + "app/info?trade_code=queryMessage", RequestType.POST, false, 1000 * 30),

    /**
     * The first of three app/news entries, while QueryNews above and ReadMessage below use
     * app/info.
     */
    DeleteNews(DeleteNewsRequest.class, DeleteNewsResponse.class, getHost().getUrl() + "app/news?trade_code=deleteNews", RequestType.POST, false, 1000 * 30),
    QueryRedDot(QueryRedDotRequest.class, QueryRedDotResponse.class, getHost().getUrl() + "app/news?trade_code=queryRedDot", RequestType.POST, false, 1000 * 30),
    /**
     * Request and response classes are named without imports and so come from this package.
     */
    UpdateRedDotTime(UpdateRedDotTimeRequest.class, UpdateRedDotTimeResponse.class, getHost().getUrl() + "app/news?trade_code=updateRedDotTime", RequestType.POST, false, 1000 * 30),

    ReadMessage(ReadMessageRequest.class, ReadMessageResponse.class, getHost().getUrl() + "app/info?trade_code=readMessage", RequestType.POST, false, 1000 * 30),

    /**
     * Uses the myDynamic trade_code on app/info.
     */
    GetOtherUserDongTai(BrowseOtherDongTaiRequest.class, BrowseOtherDongTaiResponse.class, getHost().getUrl() + "app/info?trade_code=myDynamic", RequestType.POST, false, 1000 * 30),

    /**
     * Read and set pair for the same app/info resource: appAcctInfo here and appAcctInfoSet on the
     * next entry.
     */
    AppAcctInfo(AppAcctInfoRequest.class, AppAcctInfoResponse.class, getHost().getUrl() + "app/info?trade_code=appAcctInfo", RequestType.POST, false, 1000 * 30),

    AppAcctInfoSet(AppAcctInfoSetRequest.class, AppAcctInfoSetResponse.class, getHost().getUrl() + "app/info?trade_code=appAcctInfoSet", RequestType.POST, false, 1000 * 30),

    /**
     * Topic entries on app/qa: findTopicAll here, findTopicByAcctId and batchAddTopic below.
     */
    GetListTopics(TopicListRequest.class, TopicListResponse.class, getHost().getUrl() + "app/qa?trade_code=findTopicAll", RequestType.POST, false, 1000 * 30),

    /**
     * Posts a log entry through app/doc with the addLog trade_code.
     */
    AddLog(AddLogRequest.class, AddLogResponse.class, getHost().getUrl() + "app/doc?trade_code=addLog", RequestType.POST, false, 1000 * 30),

    FindTopicByAcctId(FindTopicByAcctIdRequest.class, FindTopicByAcctIdResponse.class, getHost().getUrl() + "app/qa?trade_code=findTopicByAcctId", RequestType.POST, false, 1000 * 30),

    BatchAddTopic(BatchAddTopicRequest.class, BatchAddTopicResponse.class, getHost().getUrl() + "app/qa?trade_code=batchAddTopic", RequestType.POST, false, 1000 * 30),

    /**
     * Two stock hot-search entries on app/doc, differing only in trade_code and classes.
     */
    StockHotSearchTag(StockHotSearchTagRequest.class, StockHotSearchTagResponse.class, getHost().getUrl() + "app/doc?trade_code=stockHotSearchTag", RequestType.POST, false, 1000 * 30),

    StockHotSearchTAll(StockHotSearchTAllRequest.class, StockHotSearchTAllResponse.class, getHost().getUrl() + "app/doc?trade_code=stockHotSearchTAll", RequestType.POST, false, 1000 * 30),

    ContenTitleAssociate(ContenTitleAssociateRequest.class, ContenTitleAssociateResponse.class, getHost().getUrl() + "app/doc?trade_code=contenTitleAssociate", RequestType.POST, false, 1000 * 30),

    /**
     * Records a browse event through app/info.
     */
    InsertBrowseRecord(InsertBrowseRecordRequest.class, InsertBrowseRecordResponse.class, getHost().getUrl() + "app/info?trade_code=insertBrowseRecord", RequestType.POST, false, 1000 * 30),

    ReadPushMessage(ReadPushMessageRequest.class, ReadPushMessageResponse.class, getHost().getUrl() + "app/info?trade_code=readPushMessage", RequestType.POST, false, 1000 * 30),

    /**
     * Hot key lookup on app/common; GetSearchByHotkey on the next entry parses into
     * GetSearchByHotkeyResponse2.
     */
    FindHotKeyByLike(FindHotKeyByLikeRequest.class, FindHotKeyByLikeResponse.class, getHost().getUrl() + "app/common?trade_code=findHotKeyByLike", RequestType.POST, false, 1000 * 30),

    GetSearchByHotkey(GetSearchByHotkeyRequest.class, GetSearchByHotkeyResponse2.class, getHost().getUrl() + "app/common?trade_code=getSearchByHotkey", RequestType.POST, false, 1000 * 30),


    /**
     * Reads topic information through the topicInfo trade_code on app/qa.
     */
    TopicInfo(TopicInfoRequest.class, TopicInfoResponse.class, getHost().getUrl() + "app/qa?trade_code=topicInfo", RequestType.POST, false, 1000 * 30),

    GetUniform(GetUniformRequest.class, GetUniformResponse.class, getHost().getUrl() + "app/common?trade_code=getUniform", RequestType.POST, false, 1000 * 30),

    /**
     * Besides trade_code, the URL carries a fixed identifying value, so changing it means editing
     * this string.
     */
    GetTopLabel(GetTopLabelRequest.class, GetTopLabelResponse.class, getHost().getUrl() + "app/common?trade_code=getTopLabel&identifying=1.4.3", RequestType.POST, false, 1000 * 30),

    /**
     * Deletes a device token through app/news.
     */
    DeleteDeviceToken(DeleteDeviceTokenRequest.class, DeleteDeviceTokenResponse.class, getHost().getUrl() + "app/news?trade_code=deleteDeviceToken", RequestType.POST, false, 1000 * 30),

    /**
     * Goes through app/point with the userViewAnswer trade_code.
     */
    UserViewAnswer(UserViewAnswerRequest.class, UserViewAnswerResponse.class, getHost().getUrl() + "app/point?trade_code=userViewAnswer", RequestType.POST, false, 1000 * 30),

    /**
     * Three article collection entries on app/common: findArticleCollection, articleCollection and
     * findUserArticleCollection.
     */
    FindArticleCollection(BrowseWordRequest.class, BrowseWordResponse.class, getHost().getUrl() + "app/common?trade_code=findArticleCollection", RequestType.POST, false, 1000 * 30),

    ArticleCollection(WordCollectionRequest.class, WordCollectionResponse.class, getHost().getUrl() + "app/common?trade_code=articleCollection", RequestType.POST, false, 1000 * 30),

    FindUserArticleCollection(FindCollectionRequest.class, FindCollectionResponse.class, getHost().getUrl() + "app/common?trade_code=findUserArticleCollection", RequestType.POST, false, 1000 * 30),

    /**
     * Its cache flag is false like every other entry; the trade_code itself is cacheInterface.
     */
    CacheInterface(CacheInterfaceRequest.class, CacheInterfaceResponse.class, getHost().getUrl() + "app/qa?trade_code=cacheInterface", RequestType.POST, false, 1000 * 30),

    /**
     * Read and update pair for labels, the only entries on the app/label path.
     */
    GetLabelByAcct(GetLabelRequest.class, GetLabelResponse.class, getHost().getUrl() + "app/label?trade_code=getLabelByAcct", RequestType.POST, false, 1000 * 30),

    UpdateLabelByAcct(UpdateLabelRequest.class, UpdateLabelResponse.class, getHost().getUrl() + "app/label?trade_code=updateLabelByAcct", RequestType.POST, false, 1000 * 30),


    /**
     * Ends the constant list; a new constant must pass six arguments in the constructor's order:
     * request class, response class, URL, request type, cache flag, timeout.
     */
    ;

    /**
     * Raw Class, so nothing at compile time ties a constant's request class to its response class
     * or to the URL.
     */
    Class requestClass;//请求类


    Class responseClass;//返回类

    /**
     * Holds the URL as joined when the enum was initialised. The field is package-private, so code
     * in this package that reads it directly gets the host from that moment, while getUrl rewrites
     * it to the current host.
     */
    String url;//url

    /**
     * Every constant here passes RequestType.POST.
     */
    RequestType requestType;

    /**
     * Every constant here passes false.
     */
    boolean isCache;//是否要缓存
    /**
     * Every constant here passes 1000 * 30, which is 30000.
     */
    int timeout;


    /**
     * Runs once per constant while the enum class is initialised, so each URL argument has already
     * been joined with the host getHost returned at that time. The parameter named post accepts
     * any RequestType value.
     */
    EServerApi(Class requestClass, Class responseClass, String url, RequestType post, boolean isCache, int timeout) {
        this.requestClass = requestClass;
        this.responseClass = responseClass;
        this.url = url;

        this.requestType = post;

        this.isCache = isCache;

        this.timeout = timeout;
    }

    /**
     * Returns the class given as the first constructor argument.
     */
    public Class getRequestClass() {
        return requestClass;
    }

    /**
     * Returns the class given as the second constructor argument.
     */
    public Class getResponseClass() {
        return responseClass;
    }

    /**
     * Builds the request address at call time instead of returning the stored string. For example,
     * a constant joined under ONLINE and read after the environment changes to QA starts with
     * ONLINE's fixed base, so replaceIp returns QA's base followed by the unchanged path and
     * query.
     */
    public String getUrl() {
        String result = url;
        // The debug step runs first, and replaceIp only rewrites its result when that result still
        // begins with one of the fixed Host bases.
        return replaceIp(replaceDebugUrl(result));

    }

    /**
     * 枚举中的url在类初始化时拼好，运行中切换环境后把其中写定的host换成当前环境的host
     */
    public static String replaceIp(String url) {
        // Read through Host.getUrl, so the letterphi.host property, when set, becomes the target
        // base.
        String currentHost = getHost().getUrl();
        // Checks QA, DEV and ONLINE in declaration order, and the first base that prefixes the URL
        // wins. It compares against the fixed host.url field, not getUrl, so a URL joined while
        // letterphi.host was set matches none of them and comes back unchanged.
        for (Host host : Host.values()) {
            if (url.startsWith(host.url)) {
                // Cuts off exactly the matched base's length, so the path and query after it are
                // kept as they were.
                return currentHost + url.substring(host.url.length());
            }
        }
        // A URL that begins with none of the fixed bases is returned as given.
        return url;
    }

    /**
     * 调试环境下处理host（当前不做替换）
     *
     * @param url
     * @return
     */
    public static String replaceDebugUrl(String url) {
        // BuildConfig.DEBUG is the Android build flag, true in debug builds; release builds skip
        // this block and return the URL untouched.
        if (BuildConfig.DEBUG) {

            String debugHostMarker = "appdebughost.php";//包含该标记时不替换
            // URLs that contain the marker are left alone; all others pass through getDebugHost.
            if (!url.contains(debugHostMarker)) {
                //不包含
                url = getDebugHost(url);
            }
        }
        return url;

    }

    /**
     * Returns its argument unchanged, so replaceDebugUrl currently yields the same string it
     * receives in every build.
     */
    private static String getDebugHost(String url) {
        return url;
    }

    /**
     * Returns the value passed as the fourth constructor argument, POST for every constant.
     */
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Returns the fourth-from-last constructor flag, false for every constant.
     */
    public boolean isCache() {
        return isCache;
    }

    /**
     * Returns the last constructor argument, 30000 for every constant.
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Unlike the enum URLs, these helpers call getHost on every call, so they already use the
     * current host and need no replaceIp pass. The codes are joined without URL encoding, so
     * callers must pass values that are already valid in a query string. The token value is read
     * from shared preferences under the key user.location.
     */
    public static String getDocDeatilUrl(String downCode, String moduleCode) {   //文章详情
        return getHost().getUrl() + "app/doc_info_new?down_code=" + downCode + "&module_code=" + moduleCode + "&token=" + UserManager.getInstance().mSharePresManager.getString("user.location");
    }

    /**
     * Share variant of the document page: it adds share=1 and carries no token.
     */
    public static String getShareDocDeatilUrl(String downCode, String moduleCode) {

        return getHost().getUrl() + "app/doc_info_new?share=1&down_code=" + downCode + "&module_code=" + moduleCode;
    }

    /**
     * Same pattern as the document page, with the file id and a token, and it ends with keyword_c
     * and orkeyword_c parameters given no values.
     */
    public static String getFileDeatilUrl(String fileId) {  //文件

        return getHost().getUrl() + "app/file_info_new?file_id=" + fileId + "&token=" + UserManager.getInstance().mSharePresManager.getString("user.location") + "&keyword_c=&orkeyword_c=";
    }

    /**
     * Share variant of the file page: share=1, no token, and the same trailing keyword parameters.
     */
    public static String getShareFileDeatilUrl(String fileid) {

        return getHost().getUrl() + "app/file_info_new?share=1&file_id=" + fileid + "&keyword_c=&orkeyword_c=";
    }

    /**
     * Notice page built the same way as the file page, keyed by notice_id and carrying the token.
     */
    public static String getNtcDeatilUrl(String noticeId) {   //公告

        return getHost().getUrl() + "app/ntc_info?notice_id=" + noticeId + "&token=" + UserManager.getInstance().mSharePresManager.getString("user.location") + "&keyword_c=&orkeyword_c=";
    }

    /**
     * Share variant of the notice page, without the token.
     */
    public static String getShareNtcDeatilUrl(String noticeId) {

        return getHost().getUrl() + "app/ntc_info?share=1&notice_id=" + noticeId + "&keyword_c=&orkeyword_c=";
    }

    /**
     * Question page keyed by ques_id; unlike the document, file and notice pages, it carries no
     * token.
     */
    public static String getQaDeatilUrl(String questionId) {   //问题详情

        return getHost().getUrl() + "app/quest_info?ques_id=" + questionId;
    }

    /**
     * Adds share=1 before ques_id, otherwise the same address as getQaDeatilUrl.
     */
    public static String getShareQaDeatilUrl(String questionId) {

        return getHost().getUrl() + "app/quest_info?share=1&ques_id=" + questionId;
    }

    /**
     * The from_url parameter holds the question page address, built from the same host and ques_id
     * and appended without encoding. The address ends with a system parameter given no value.
     */
    public static String getAnswerUrl(String answer_id, String ques_id) {   //答案详情

        return getHost().getUrl() + "answer/answerIndex?answer_id=" + answer_id + "&from_url="
                + getHost().getUrl() + "app/quest_info?ques_id=" + ques_id
                + "&system=";
    }

    /**
     * Points at a static share page under app/app_common rather than the answerIndex page used
     * above.
     */
    public static String getShareAnswerUrl(String answer_id) {

        return getHost().getUrl() + "app/app_common/answer-share.html?answer_id=" + answer_id;
    }

    /**
     * Article page keyed by article_id; the caller passes word_id as that value.
     */
    public static String getWordUrl(String word_id) {   //文章收藏跳转

        return getHost().getUrl() + "article/articleIndex?article_id=" + word_id;
    }

    /**
     * Static share page for articles, parallel to getShareAnswerUrl.
     */
    public static String getShareWordUrl(String word_id) {

        return getHost().getUrl() + "app/app_common/article-share.html?article_id=" + word_id;
    }

    /**
     * Points-page address with the given uid as acct_id.
     */
    public static String getMyScorelUrl(String uid) {   //根据uid拼接获取我的积分页面

        return getHost().getUrl() + "/app/my_point?acct_id=" + uid;
    }

    /**
     * The about page URL carries a fixed appversion value, so it does not follow the running
     * build.
     */
    public static String getAboutUslUrl() {

        return getHost().getUrl() + "app/app_info/about.jsp?appversion=V1.9.1";
    }

    /**
     * Feedback page address with acct_id, a fixed appversion value and os_version=android.
     */
    public static String getFeedBackUrl(String uid) {

        return getHost().getUrl() + "app/toSuggest?acct_id=" + uid + "&appversion=1.9.1&os_version=android";
    }

    /**
     * Payment page address for the given uid.
     */
    public static String getVipPay(String uid) {

        return getHost().getUrl() + "app/pay?acct_id=" + uid;
    }

    /**
     * Static rule page with no parameters.
     */
    public static String getPointRuleUrl() {

        return getHost().getUrl() + "app/app_info/point_rule.jsp";
    }

    /**
     * Help page with no parameters.
     */
    public static String getHelpUrl() {  //帮助

        return getHost().getUrl() + "/app/app_info/help.jsp";
    }

    public static String getLawNoticeUrl() {

        return getHost().getUrl() + "/app/app_info/law_desc.jsp";
    }

    /**
     * VIP rights page keyed by acct_id.
     */
    public static String getVIPRule(String uid) {

        return getHost().getUrl() + "/app/vip_right?acct_id=" + uid;
    }

    public static String getDownloadUrl() {  //下载app

        return getHost().getUrl() + "/app/app_info/download.jsp";
    }

    /**
     * Called while every constant is initialised and again by each URL helper and by replaceIp on
     * every call. Any environment value other than ONLINE, DEV or QA falls to ONLINE. For example,
     * a DEV setting returns Host.DEV.
     */
    public static Host getHost() {   //根据环境选择host
        EServerApi.Host host;
        switch (EnvironmentConstants.getEnvironmentEnum()) {
            case ONLINE:  // 线上环境
                host = EServerApi.Host.ONLINE;
                break;
            case DEV:
                host = EServerApi.Host.DEV;
                break;
            case QA:
                host = EServerApi.Host.QA;
                break;
            // The fallback keeps the result non-null for environment values not listed above.
            default:
                host = EServerApi.Host.ONLINE;
                break;
        }
        return host;
    }

    /**
     * Three fixed base addresses, each ending in a slash, so the paths joined onto them start
     * without one.
     */
    public enum Host {
        QA("http://203.0.113.10:9080/"),
        DEV("http://203.0.113.20:9998/"),
        ONLINE("http://app.host.example/");
        /**
         * The fixed base, compared directly by replaceIp; it is not affected by the letterphi.host
         * override.
         */
        String url;

        Host(String url) {
            this.url = url;
        }

        /**
         * 系统属性 letterphi.host（如 "http://127.0.0.1:8080/"，须以 / 结尾）设置时，所有请求、网页地址都指向它；
         * 未设置时用上面写定的地址
         */
        public String getUrl() {
            // Read on every call, so setting the property while the app runs changes the helper
            // URLs and replaceIp's target right away.
            String override = System.getProperty("letterphi.host");
            return (override == null || override.isEmpty()) ? url : override;
        }
    }

    /**
     * The request types a constant may declare; every constant in this enum uses POST.
     */
    public enum RequestType {
        POST, GET, JSON
    }


}
