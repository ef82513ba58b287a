package com.ld.smile.login;

/**
 * Copies of Android resource IDs held as compile-time constants. Callers inline these values, so
 * if the resources are renumbered, update them and recompile.
 */
public final class R {

    private R() {
    }

    public static final class id {
        public static final int ld_ll_login_web_parent = 2131362430;
        public static final int ld_login_webView = 2131362431;
        public static final int ld_login_web_iv_back = 2131362432;
        public static final int ld_login_web_progress = 2131362433;
        public static final int ld_login_web_tv_title = 2131362434;

        private id() {
        }
    }

    public static final class layout {
        public static final int ld_login_layout_h5 = 2131624027;

        private layout() {
        }
    }
}
