package com.spring.boxes.dollar.support.graphql.directive;

/**
 * The directives a caller's schema declares, named as the schema writes them.
 */
public enum DefaultDirective {

    aviator,

    fetcher,
    ;

    public String getName() {
        return name();
    }

}
