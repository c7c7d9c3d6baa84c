/*
 * Holds the parsed arguments of the @fetcher directive. supply is the directive's JSON string read
 * into a map, and the GraphQL tests compare its toString.
 */
package com.spring.boxes.dollar.support.graphql.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Map;

@Data
public class FetchDirectiveArgument {

    @ApiModelProperty(value = "数据获取方式")
    private Integer type;

    @ApiModelProperty(value = "服务名")
    private String service;

    @ApiModelProperty(value = "是否使用aviator")
    private Boolean aviator;

    @ApiModelProperty(value = "结果提取")
    private String extract;

    @ApiModelProperty(value = "附带参数")
    private Map<String, Object> supply;

}
