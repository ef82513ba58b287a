/*
 * Enumerates popup presentation kinds, each storing a string value identical to its constant name,
 * which getValue returns.
 */
package com.ld.smile.bean;

import org.jetbrains.annotations.NotNull;

public enum PopupsType {

    NONE("NONE"),//无
    TOAST("TOAST"),//toast弹窗
    POPUPS("POPUPS"),
    OUT_LINK("OUT_LINK");//外链

    @NotNull
    private final String value;

    PopupsType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
