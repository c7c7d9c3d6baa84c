/*
 * Describes a data source named by a query template key, as a value object with chained setters
 * and Lombok-generated equality and toString.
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
public class DgsSourceView implements SourceMeta {

    /**
     * Because this is a primitive long, the no-arg constructor sets it to 0.
     */
    @ApiModelProperty(value = "数据源编号")
    private long sourceId;

    @ApiModelProperty(value = "查询模板Key")
    private String queryKey;

    @ApiModelProperty(value = "介绍")
    private String introduce;

}
