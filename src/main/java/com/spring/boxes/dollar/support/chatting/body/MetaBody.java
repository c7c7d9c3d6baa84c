/*
 * Holds the fields shared by message bodies, a string id and a create time. Lombok @Data adds
 * accessors, equals and hashCode.
 */
package com.spring.boxes.dollar.support.chatting.body;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
public class MetaBody implements Serializable {

    @ApiModelProperty(value = "消息编号")
    protected String id;

    @ApiModelProperty(value = "创建时间")
    protected long createTime;

}
