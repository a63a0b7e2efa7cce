/*
 * Maps numeric result codes to user-facing message text, with getDescriptionByCode as the lookup
 * used when only the number is known.
 */
package com.gardera.letter.letterphi.protocol;

public enum EProtocolCode {
    Success(0, "成功"),
    NotLogin(411, "帐号在其他设备登录"),

    ApprovalFail(101, "涉及敏感词汇，请重新编辑"),
    WrongParams(102, "网络异常"),
    ServerError1(103, "网络异常"),
    ServerError2(104, "网络异常"),
    ServerError3(105, "网络异常"),
    ServerError4(106, "网络异常"),
    UserForbidden(107, "用户被禁"),
    UploadFileErrorHiphotoError(108, "上传图片失败"),
    UploadFileErrorWrongFile(109, "上传文件格式不对"),
    UploadFileErrorEmptyFile(110, "上传文件为空"),
    TooMuchFrequency(111, "用户操作过于频繁"),
    UserNameDuplicate(112 , "用户名重复"),
    PictureDeleteError(114, "图片已被删除"),
    GIFTNOE(122, "没有黄瓜"),
    CommentFrequecy(124, "您的评论速度过快，喝口水再评论吧~");




    int code;
    String description;

    EProtocolCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans the constants in declaration order and returns the text of the first one whose code
     * matches. Code 103 returns the same text as 102, 104, 105 and 106, and a code that is not
     * listed, such as 113, gets the fallback text below.
     */
    public static String getDescriptionByCode(int code) {
        EProtocolCode[] protocolCodeArray = EProtocolCode.class.getEnumConstants();
        for (EProtocolCode protocolCode : protocolCodeArray) {
            if (protocolCode.getCode() == code) {
                return protocolCode.getDescription();
            }
        }
        return "未知的原因";
    }

    public String getDescription() {
        return description;
    }
}
