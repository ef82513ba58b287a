package com.ld.lib_base;

public final class R {

    public static final class color {
        public static final int color_434F67 = 2131099751;
        public static final int color_F2F5F5 = 2131099759;
        public static final int color_white = 2131099764;

        private color() {
        }
    }

    public static final class id {
        public static final int button_left = 2131362020;
        public static final int button_right = 2131362022;
        public static final int iv_progress = 2131362383;
        public static final int textview = 2131363120;
        public static final int title = 2131363124;
        public static final int tv_level_2 = 2131363220;
        public static final int tv_loading_name = 2131363227;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131624005;
        public static final int dialog_tips = 2131624007;

        private layout() {
        }
    }

    public static final class string {
        public static final int json_parse = 2131952028;
        public static final int network_error = 2131952272;
        public static final int network_timeout = 2131952273;
        public static final int no_connection = 2131952275;
        public static final int tip_cancel = 2131952664;
        public static final int tip_confirm = 2131952665;
        public static final int tips = 2131952667;
        public static final int unable_to_connect_to_service = 2131952806;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogTheme = 2132017457;
        public static final int Loading = 2132017494;
        public static final int SelectStyle = 2132017554;

        private style() {
        }
    }

    public static final class drawable {
        public static final int main_loading_animation = 2131231434;

        private drawable() {
        }
    }
}
