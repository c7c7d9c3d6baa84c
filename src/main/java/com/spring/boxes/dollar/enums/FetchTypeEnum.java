/*
 * Lists the data fetch modes, each with a fixed int code. Opt is one shared instance whose
 * allValues returns the codes in declaration order, here 1, 2, 3.
 */
package com.spring.boxes.dollar.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 数据获取方式，与 support/mutant/beans/sources 下的数据源一一对应
 */
@Getter
@AllArgsConstructor
public enum FetchTypeEnum {

    BEAN(1),

    DUBBO(2),

    DGS(3),
    ;

    private final int value;

    public static class Opt {

        private static final Opt INSTANCE = new Opt();

        public static Opt INSTANCE() {
            return INSTANCE;
        }

        public List<Integer> allValues() {
            // values() resolves to the enclosing enum's, since Opt declares none.
            return Arrays.stream(values()).map(FetchTypeEnum::getValue).collect(Collectors.toList());
        }
    }

}
