/*
 * Keeps per-thread Authority and ClientInfo slots and resolves the caller's identity, taking the
 * thread's Authority first and otherwise the Shiro subject's principal.
 */
package com.spring.boxes.dollar.term;

import com.spring.boxes.dollar.$;
import com.spring.boxes.dollar.JSONUtils;
import com.spring.boxes.dollar.StringUtils;
import com.spring.boxes.dollar.support.UniqSupply;
import com.spring.boxes.dollar.support.cryptor.IdEncryptor;

import io.netty.util.concurrent.FastThreadLocal;

import java.util.Objects;
import java.util.Optional;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScopeKey {

    private static final Logger log = LoggerFactory.getLogger(ScopeKey.class);

    /**
     * Checked before Shiro in getAuthority; while unset, every lookup goes to the subject.
     */
    public static final FastThreadLocal<Authority> AUTHORITY = new FastThreadLocal<>();
    public static final FastThreadLocal<ClientInfo> CLIENT_INFO = new FastThreadLocal<>();

    public static long getUserId() {
        // Yields 0 when neither source gives an authority.
        return Optional.ofNullable(getAuthority()).map(Authority::getUniqueId).orElse(0L);
    }

    public static long getAppId(String appKey) {
        // A blank or null key falls back to the default app id from $.
        return StringUtils.isNotBlank(appKey) ? IdEncryptor.skipDecryptId(appKey, IdEncryptor.A) : $.getAppId();
    }

    public static Authority getAuthority() {
        Authority authority = AUTHORITY.get();
        if (Objects.isNull(authority)) {
            // The result is not stored back in AUTHORITY, so each call asks Shiro again; a
            // principal that is not an Authority throws ClassCastException here.
            authority = getPrincipal();
        }
        log.debug("[ScopeKey] authority:{}", JSONUtils.toJSON(authority));
        return authority;
    }

    public static <T extends UniqSupply<?>> T getPrincipal() {
        return (T) SecurityUtils.getSubject().getPrincipal();
    }

    public static <ID> ID getPrincipalId() {
        UniqSupply<ID> principal = getPrincipal();
        // No principal yields null.
        if (null != principal) {
            return principal.getUniqueId();
        }
        return null;
    }
}
