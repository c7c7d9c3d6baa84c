package com.spring.boxes.dollar.support.chatting.body;

/**
 * Byte event codes numbered 0 to 9 without gaps, covering heartbeat, success and failure notices,
 * friend and group membership changes, single and group messages, and unread counts.
 */
@Deprecated
public interface DataEvent {

    /**
     * 系统心跳消息
     */
    byte PING_MSG = 0;

    /**
     * 系统成功消息
     */
    byte SUCCESS_NOTICE = 1;

    /**
     * 系统失败消息
     */
    byte FAILURE_NOTICE = 2;

    /**
     * 添加好友
     */
    byte ADD_FRIEND = 3;


    /**
     * 删除好友
     */
    byte DEL_FRIEND = 4;

    /**
     * 加入群聊
     */
    byte JOIN_GROUP = 5;


    /**
     * 退出群聊
     */
    byte QUIT_GROUP = 6;

    /**
     * 单聊消息
     */
    byte SINGLE_MSG = 7;

    /**
     * 群聊消息
     */
    byte GROUP_MSG = 8;


    /**
     * 未读消息统计
     */
    byte UNREAD_MSG = 9;

}
