package com.spring.boxes.dollar.support.cryptor;

import org.apache.commons.lang3.math.NumberUtils;
import org.hashids.Hashids;

/**
 * Ids to keys and back with Hashids; a key is made with A.encode(id).
 */
public class IdEncryptor {

    /**
     * 应用编号
     */
    public static final Hashids A = new Hashids("spring-boxes-dollar:app");

    /**
     * A key that the coder does not decode skips decryption and is read as a number, 0 where it is
     * neither.
     */
    public static long skipDecryptId(String key, Hashids coder) {
        long[] ids = coder.decode(key);
        return ids.length > 0 ? ids[0] : NumberUtils.toLong(key);
    }

}
