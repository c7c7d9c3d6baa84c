/*
 * Chooses how resolver results are mapped: analysed by rules or passed through unchanged.
 */
package com.spring.boxes.dollar.support.mutant;

import org.apache.commons.lang3.EnumUtils;

/**
 * 映射模式
 */
public enum MutantThroughType {

    /**
     * 按 mapList 的规则映射
     */
    ANALYSE,

    /**
     * 结果原样透传
     */
    DIRECT,
    ;

    public static class Opt {

        private static final Opt INSTANCE = new Opt();

        public static Opt INSTANCE() {
            return INSTANCE;
        }

        public MutantThroughType nameGet(String name, MutantThroughType defaultValue) {
            // EnumUtils matches the name case-sensitively and returns defaultValue for null or
            // unmatched names.
            return EnumUtils.getEnum(MutantThroughType.class, name, defaultValue);
        }
    }

}
