package com.ld.smile.bean;

import f6.l_2;

/**
 * Each value equals its constant's name, so getValue() returns name().
 */
public enum PopupsType {

    NONE("NONE"),//无
    TOAST("TOAST"),//toast弹窗
    POPUPS("POPUPS"),
    OUT_LINK("OUT_LINK");//外链

    @l_2
    private final String value;

    PopupsType(String value) {
        this.value = value;
    }

    @l_2
    public final String getValue() {
        return this.value;
    }

}
