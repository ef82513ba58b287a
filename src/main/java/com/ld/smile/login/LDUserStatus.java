/*
 * Account statuses, each with an integer code from 0 through 3 and a Chinese description, read
 * through getCode and getMsg.
 */
package com.ld.smile.login;

import org.jetbrains.annotations.NotNull;

public enum LDUserStatus {

    /**
     * Codes currently equal each constant's ordinal; reordering constants would break that match.
     */
    BAN(0, "封禁"),
    NORMAL(1, "正常"),
    LOGOFF(2, "注销"),
    IN_LOGOFF(3, "注销中");

    private final int code;

    @NotNull
    private final String msg;

    LDUserStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }
}
