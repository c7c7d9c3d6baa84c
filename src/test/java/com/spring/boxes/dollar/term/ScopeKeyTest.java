/*
 * Checks where ScopeKey finds ids. The user id comes from the thread-local AUTHORITY first, then
 * the Shiro subject's principal, else 0. The app id comes from a Hashids key, a plain number, or
 * else the app.id system property. This state is global or per-thread, so cleanup after each test
 * resets all of it.
 */
package com.spring.boxes.dollar.term;

import com.spring.boxes.dollar.support.cryptor.IdEncryptor;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ScopeKeyTest {

    @AfterEach
    void clear() {
        ScopeKey.AUTHORITY.remove();
        ThreadContext.remove();
        // Undoes the global manager set in the user-id test so other tests start without one.
        SecurityUtils.setSecurityManager(null);
        System.clearProperty("app.id");
    }

    private static Authority authority(long id) {
        Authority authority = new Authority();
        authority.setUniqueId(id);
        return authority;
    }

    @Test
    void userIdFromThreadElseSubjectElseZero() {
        SecurityUtils.setSecurityManager(new DefaultSecurityManager());
        Subject subject = new Subject.Builder()
                .principals(new SimplePrincipalCollection(authority(7), "test"))
                .buildSubject();
        subject.execute(() -> {
            assertEquals(7L, ScopeKey.getUserId());
            assertEquals(7L, (Long) ScopeKey.getPrincipalId());
            // A thread-local authority takes priority over the subject's principal, so 3 replaces
            // 7.
            ScopeKey.AUTHORITY.set(authority(3));
            assertEquals(3L, ScopeKey.getUserId());
            ScopeKey.AUTHORITY.remove();
        });
        // Once execute returns, the subject is unbound from the thread, so no principal is found:
        // 0 and null.
        assertEquals(0L, ScopeKey.getUserId());
        assertNull(ScopeKey.getPrincipalId());
    }

    @Test
    void appIdFromKeyElseSetting() {
        assertEquals(42L, ScopeKey.getAppId(IdEncryptor.A.encode(42)));
        assertEquals(123L, ScopeKey.getAppId("123"));
        System.setProperty("app.id", "9");
        // " " neither decodes nor parses as a number, so the property value 9 is used.
        assertEquals(9L, ScopeKey.getAppId(" "));
    }

}
