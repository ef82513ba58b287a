package com.ld.common;

import annotations.NonNull2;

/**
 * 应用状态持有者
 */
public final class AppStateHolder {

    /**
     * Delegates to UserManager.Companion.getInstance() on every call; this class keeps no state of
     * its own.
     */
    @NonNull2
    public static final com.ld.common.UserManager getState() {
        return UserManager.Companion.getInstance();
    }
}
