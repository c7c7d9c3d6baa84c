/*
 * Deprecated, serializable chat message payload that adds group, sender, receiver, type, content
 * and extra-data fields to MetaBody. Lombok generates the accessors, both constructors and an
 * equals/hashCode that also includes MetaBody's state. DataBody carries an instance as its
 * chatBody.
 */
package com.spring.boxes.dollar.support.chatting.body;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

/**
 * @see MetaBody
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Deprecated
public class ChatBody extends MetaBody implements Serializable {


    @ApiModelProperty(value = "消息发送群组")
    private String groupId;


    @ApiModelProperty(value = "发送用户")
    private String fromId;


    @ApiModelProperty(value = "发送者昵称")
    private String fromName;


    @ApiModelProperty(value = "发送者头像")
    private String fromAvatar;


    @ApiModelProperty(value = "接受者ID")
    private String toId;


    @ApiModelProperty(value = "接受者昵称")
    private String toName;


    @ApiModelProperty(value = "接受者头像")
    private String toAvatar;


    @ApiModelProperty(value = "消息类型")
    private Integer msgType;


    @ApiModelProperty(value = "聊天类型")
    private Integer chatType;


    @ApiModelProperty(value = "消息内容")
    private String content;


    /**
     * Nothing here initializes this map, so it stays null unless a caller supplies one.
     */
    @ApiModelProperty(value = "附带消息")
    private Map<String, Object> carry;


}
