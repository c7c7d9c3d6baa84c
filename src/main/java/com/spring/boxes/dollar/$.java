package com.spring.boxes.dollar;

public class $ {

    /**
     * This application's id, from the system property app.id; 0 where it is unset.
     */
    public static long getAppId() {
        return Long.getLong("app.id", 0L);
    }

}
