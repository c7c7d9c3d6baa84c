/*
 * Describes a data source named by an interface, a method and a version, as a value object whose
 * setters return this so calls can be chained.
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
public class DubboSourceView implements SourceMeta {

    @ApiModelProperty(value = "数据源编号")
    private long sourceId;

    @ApiModelProperty(value = "实例静态参数配置")
    private String beanArgs;

    @ApiModelProperty(value = "接口名")
    private String serviceName;

    @ApiModelProperty(value = "方法名")
    private String methodName;

    /**
     * The generated equals compares all six fields, so two views that differ only in version are
     * unequal.
     */
    @ApiModelProperty(value = "方法版本")
    private String version;

    @ApiModelProperty(value = "介绍")
    private String introduce;

}
