/*
 * Plain holder for the values of a question being written; senders fill the public fields
 * directly, since there is no constructor.
 */
package com.gardera.letter.letterphi.event;

/**
 * 写问题事件
 */
public class WriteQueEvent {
    public String nickName;//昵称
    public String questionTitle;//问题标题
    public String questionContent;//问题内容
    public String questTypes;//问题类型
    public String quesIds;//问题ID
    public boolean accept_trut;//完整回答
    public String pointStar;//提问参数：提问星数
    public String topicId;//提问参数:话题ID

    @Override
    public String toString() {
        // Prints seven of the eight fields, skipping accept_trut; questionContent appears under
        // the label question_content, and a null field shows as 'null' in quotes.
        return "WriteQueEvent{" +
                "nickName='" + nickName + '\'' +
                ", pointStar='" + pointStar + '\'' +
                ", quesIds='" + quesIds + '\'' +
                ", questTypes='" + questTypes + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", question_content='" + questionContent + '\'' +
                ", topicId='" + topicId + '\'' +
                '}';
    }
}
