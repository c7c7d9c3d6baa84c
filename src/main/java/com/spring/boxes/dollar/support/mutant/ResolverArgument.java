/*
 * Carries the settings handed to a resolver: a mapping mode, FieldMap rules and two argument maps,
 * with Lombok supplying accessors, equality, toString and both constructors.
 */
package com.spring.boxes.dollar.support.mutant;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 解析器参数
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResolverArgument implements Serializable {

    @ApiModelProperty(value = "映射模式")
    private String throughType;

    @ApiModelProperty(value = "映射规则")
    private List<FieldMap> mapList;

    @ApiModelProperty(value = "内置参数")
    private Map<String, Object> internalArgs;

    @ApiModelProperty(value = "静态参数(服务在入参中的固定配置参数值，无需调用方感知的)")
    private Map<String, Object> constantArgs;

    /**
     * Returns the mode as a MutantThroughType through the shared Opt instance, passing ANALYSE
     * along with the raw string; Lombok still generates getThroughType for the raw value.
     */
    public MutantThroughType getMutantThroughType() {
        return MutantThroughType.Opt.INSTANCE().nameGet(throughType, MutantThroughType.ANALYSE);
    }

}
