package com.ld.smile.login;

import f6.l_2;

public enum LDUserStatus {

    /**
     * Codes run 0 to 3 in declaration order, so ordinal() equals code here.
     */
    BAN(0, "封禁"),
    NORMAL(1, "正常"),
    LOGOFF(2, "注销"),
    IN_LOGOFF(3, "注销中");

    private final int code;

    @l_2
    private final String msg;

    LDUserStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    @l_2
    public final String getMsg() {
        return this.msg;
    }
}
