package com.ld.smile.base;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ld_border_color = 2130969604;
        public static final int ld_border_width = 2130969605;
        public static final int ld_corner_radius = 2130969606;
        public static final int ld_corner_radius_bottom_left = 2130969607;
        public static final int ld_corner_radius_bottom_right = 2130969608;
        public static final int ld_corner_radius_top_left = 2130969609;
        public static final int ld_corner_radius_top_right = 2130969610;
        public static final int ld_is_circle = 2130969611;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ld_bg_dialog = 2131231359;
        public static final int ld_bg_edit_text = 2131231360;
        public static final int ld_bg_tv_refresh = 2131231361;
        public static final int ld_loading_p1 = 2131231362;
        public static final int ld_loading_p2 = 2131231363;
        public static final int ld_loading_p3 = 2131231364;
        public static final int ld_loading_p4 = 2131231365;
        public static final int ld_loading_p5 = 2131231366;
        public static final int ld_loading_p6 = 2131231367;
        public static final int ld_loading_p7 = 2131231368;
        public static final int ld_loading_p8 = 2131231369;
        public static final int ld_loading_progress = 2131231370;
        public static final int ld_svg_close = 2131231378;
        public static final int ld_svg_refresh = 2131231379;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fl_root = 2131362261;
        public static final int ld_base_btn_left = 2131362408;
        public static final int ld_base_btn_right = 2131362409;
        public static final int ld_base_et_large = 2131362410;
        public static final int ld_base_et_small = 2131362411;
        public static final int ld_base_iv_close = 2131362412;
        public static final int ld_base_iv_large = 2131362413;
        public static final int ld_base_iv_loading = 2131362414;
        public static final int ld_base_iv_small = 2131362415;
        public static final int ld_base_ll_bottom = 2131362416;
        public static final int ld_base_rl_large = 2131362417;
        public static final int ld_base_rl_small = 2131362418;
        public static final int ld_base_tips = 2131362419;
        public static final int ld_base_tips_close = 2131362420;
        public static final int ld_base_tips_confirm = 2131362421;
        public static final int ld_base_tips_title = 2131362422;
        public static final int ld_base_tv_content = 2131362423;
        public static final int ld_base_tv_large = 2131362424;
        public static final int ld_base_tv_msg = 2131362425;
        public static final int ld_base_tv_small = 2131362426;
        public static final int ld_base_tv_tips = 2131362427;
        public static final int ld_base_tv_title = 2131362428;
        public static final int ld_base_webView = 2131362429;

        private id() {
        }
    }

    public static final class layout {
        public static final int ld_dialog_h5_verify = 2131624023;
        public static final int ld_dialog_loading = 2131624024;
        public static final int ld_dialog_normal_verify = 2131624025;
        public static final int ld_dialog_tips = 2131624026;

        private layout() {
        }
    }

    public static final class string {
        public static final int ld_dialog_cancel = 2131952033;
        public static final int ld_dialog_confirm = 2131952034;
        public static final int ld_dialog_content = 2131952035;
        public static final int ld_dialog_hint = 2131952036;
        public static final int ld_dialog_refresh = 2131952037;
        public static final int ld_dialog_submit = 2131952038;
        public static final int ld_dialog_tip = 2131952039;
        public static final int ld_dialog_title = 2131952040;
        public static final int ld_google_service = 2131952041;
        public static final int ld_init_fail = 2131952042;
        public static final int ld_net_network_error = 2131952043;
        public static final int ld_net_server_data_error = 2131952044;
        public static final int ld_net_server_error = 2131952045;
        public static final int ld_request_exception = 2131952055;
        public static final int ld_request_timeout = 2131952056;

        private string() {
        }
    }

    public static final class style {
        public static final int LD_DialogTheme = 2132017490;
        public static final int LD_LoadingDialogTheme = 2132017491;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] LDImageView = {R.attr.ld_border_color, R.attr.ld_border_width, R.attr.ld_corner_radius, R.attr.ld_corner_radius_bottom_left, R.attr.ld_corner_radius_bottom_right, R.attr.ld_corner_radius_top_left, R.attr.ld_corner_radius_top_right, R.attr.ld_is_circle};
        public static final int LDImageView_ld_border_color = 0;
        public static final int LDImageView_ld_border_width = 1;
        public static final int LDImageView_ld_corner_radius = 2;
        public static final int LDImageView_ld_corner_radius_bottom_left = 3;
        public static final int LDImageView_ld_corner_radius_bottom_right = 4;
        public static final int LDImageView_ld_corner_radius_top_left = 5;
        public static final int LDImageView_ld_corner_radius_top_right = 6;
        public static final int LDImageView_ld_is_circle = 7;

        private styleable() {
        }
    }
}
