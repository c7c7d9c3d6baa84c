package com.spring.boxes.dollar.support.mutant;

/**
 * 数据源描述
 */
public interface SourceMeta {

}
