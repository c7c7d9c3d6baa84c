package com.spring.boxes.dollar.support;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MoreStream {

    /**
     * The first element, or null for a null or empty list.
     */
    public static <T> T getFirst(List<T> list) {
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

}
