/*
 * Builds the envelope pushed to websocket clients: an event code plus a ChatBody, with an id and
 * creation time inherited from MetaBody. The newDataBody overloads fill in missing values in turn,
 * first the current time and then a fresh IdWorker id. The four-argument form then stamps that
 * time onto the chat body, gives the chat body its own id if it has none, and constructs the
 * envelope. wsResponse serializes the result to JSON and wraps it as a UTF-8 text frame.
 */
package com.spring.boxes.dollar.support.chatting.body;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.spring.boxes.dollar.JSONUtils;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.tio.websocket.common.WsResponse;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Deprecated
public class DataBody extends MetaBody implements Serializable {


    /**
     * Assigns the fields as given and leaves chatBody untouched; newDataBody is the path that
     * keeps the inner body's time and id in step with the envelope.
     */
    public DataBody(String id, long createTime, int event, ChatBody chatBody) {
        this.id = id;
        this.event = event;
        this.chatBody = chatBody;
        this.createTime = createTime;
    }


    public DataBody(long createTime, int event, ChatBody chatBody) {
        this(IdWorker.getIdStr(), createTime, event, chatBody);
    }


    @ApiModelProperty(value = "事件行为")
    private int event;


    @ApiModelProperty(value = "聊天内容")
    private ChatBody chatBody;


    public static DataBody newDataBody(int event, ChatBody chatBody) {
        return newDataBody(System.currentTimeMillis(), event, chatBody);
    }


    public static DataBody newDataBody(long createTime, int event, ChatBody chatBody) {
        return newDataBody(IdWorker.getIdStr(), createTime, event, chatBody);
    }


    /**
     * Mutates the passed ChatBody: its createTime is always overwritten, while a non-blank id is
     * kept. A null chatBody is accepted and stored as null.
     */
    public static DataBody newDataBody(String id, long createTime, int event, ChatBody chatBody) {
        if (Objects.nonNull(chatBody)) {
            chatBody.setCreateTime(createTime);
            if (StringUtils.isBlank(chatBody.getId())) {
                chatBody.setId(IdWorker.getIdStr());
            }
        }
        return new DataBody(id, createTime, event, chatBody);
    }


    /**
     * Every call creates a new envelope id and uses the current time, so two responses for the
     * same body differ.
     */
    public static WsResponse wsResponse(int event, ChatBody body) {
        return WsResponse.fromText(JSONUtils.toJSON(newDataBody(event, body)), StandardCharsets.UTF_8.name());
    }


}
