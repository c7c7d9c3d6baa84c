/*
 * Exposes commons-lang3 StringUtils' static helpers under this package's name.
 */
package com.spring.boxes.dollar;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

}
