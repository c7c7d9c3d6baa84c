/*
 * Describes a data source named by a bean and one of its methods, as a value object whose setters
 * return this, so calls chain, e.g. new BeanSourceView().setSourceId(1).setBeanName(name).
 */
package com.spring.boxes.dollar.support.mutant.beans.sources;

import com.spring.boxes.dollar.support.mutant.SourceMeta;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@ToString
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class BeanSourceView implements SourceMeta {

    /**
     * This is a primitive long, so the no-arg constructor leaves it at 0 rather than null.
     */
    @ApiModelProperty(value = "数据源编号")
    private long sourceId;

    @ApiModelProperty(value = "实例静态参数配置")
    private String beanArgs;

    @ApiModelProperty(value = "实例名")
    private String beanName;

    @ApiModelProperty(value = "实例名")
    private String methodName;

    @ApiModelProperty(value = "介绍")
    private String introduce;

}
