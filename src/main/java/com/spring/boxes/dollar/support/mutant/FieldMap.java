package com.spring.boxes.dollar.support.mutant;

import java.io.Serializable;

/**
 * 映射规则
 */
public class FieldMap implements Serializable {

}
