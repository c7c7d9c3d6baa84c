/*
 * The logged-in user, used as a Shiro principal. The Lombok getter for uniqueId fulfils
 * UniqSupply<Long>.
 */
package com.spring.boxes.dollar.term;

import com.spring.boxes.dollar.support.UniqSupply;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * 登录用户
 */
@Data
public class Authority implements UniqSupply<Long>, Serializable {

    @ApiModelProperty(value = "用户编号")
    private Long uniqueId;

}
