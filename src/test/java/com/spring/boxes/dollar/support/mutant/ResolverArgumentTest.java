/*
 * Checks that throughType maps by exact enum name. DIRECT gives DIRECT, while an unmatched name
 * such as PASS falls back to ANALYSE.
 */
package com.spring.boxes.dollar.support.mutant;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ResolverArgumentTest {

    @Test
    void throughTypeByNameElseAnalyse() {
        ResolverArgument argument = new ResolverArgument();
        argument.setThroughType("DIRECT");
        assertEquals(MutantThroughType.DIRECT, argument.getMutantThroughType());
        argument.setThroughType("PASS");
        assertEquals(MutantThroughType.ANALYSE, argument.getMutantThroughType());
    }

}
