/*
 * Exposes a unique id of type ID; Authority does so with Long.
 */
package com.spring.boxes.dollar.support;

public interface UniqSupply<ID> {

    ID getUniqueId();

}
