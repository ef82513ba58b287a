package com.obroto.main;

/**
 * Android resource IDs, held as int constants with one nested class per resource type. Each value
 * follows the platform's 0xPPTTEEEE layout: the top byte is the package (0x7f for the app itself),
 * the next byte is the resource type, and the low 16 bits are the entry index within that type.
 * For example, 0x7f0e0066 is package 0x7f, type 0x0e, entry 0x0066. These are static final ints
 * with constant initialisers, so javac copies their values into every class that reads them.
 * Editing a value here has no effect on a caller until that caller is recompiled.
 */
public final class R {

    /**
     * Array resources, all with type byte 0x03. The entry indexes are not contiguous: black_to_18
     * is entry 0x0002, and the next constant, credits_product_item, is 0x0005. No ID in any class
     * here can be derived from its neighbour by adding one.
     */
    public static final class array {

        public static final int account_text_bg = 0x7f030000;

        public static final int bg_btn_confirm = 0x7f030001;

        public static final int black_to_18 = 0x7f030002;

        public static final int credits_product_item = 0x7f030005;

        public static final int credits_save_bg = 0x7f030006;

        public static final int discount_text_sub_time_bg = 0x7f030007;

        public static final int discount_text_time_bg = 0x7f030008;

        public static final int discount_time_box_bg = 0x7f030009;

        public static final int my_style_item_bg = 0x7f03000b;

        public static final int people_num_bg = 0x7f03000c;

        public static final int primary_gradient_ap_50 = 0x7f03000e;

        public static final int step_bg = 0x7f03002a;

        public static final int sub_dialog_top = 0x7f03002b;

        public static final int subscription_gradient = 0x7f03002c;

        public static final int subscription_success_text = 0x7f03002d;

        public static final int template_poi = 0x7f03002e;

        public static final int up_btn_bg = 0x7f03002f;

        public static final int video_bg_gradient = 0x7f030031;

        public static final int vip_bg = 0x7f030032;

        public static final int vip_border_bg = 0x7f030033;

        public static final int vip_btn = 0x7f030034;

        public static final int vip_light_effect = 0x7f030035;

        /**
         * Private so the class is never instantiated; it serves only as a namespace for the
         * constants. The same pattern closes every nested class below.
         */
        private array() {
        }
    }
    /**
     * Attribute IDs, type byte 0x04. The gradient_ and progress_ values are repeated inside the
     * styleable arrays further down.
     */
    public static final class attr {

        /**
         * This value also appears as GradientTextView[0]. The five gradient_ IDs (0x7f0402fa,
         * 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300) are not consecutive, so their styleable
         * positions 0 to 4 cannot be worked out from the IDs by subtraction. Change a value here
         * and its copy in the styleable array together.
         */
        public static final int gradient_endColor = 0x7f0402fa;

        public static final int gradient_startColor = 0x7f0402fd;

        public static final int gradient_stroke_endColor = 0x7f0402fe;

        public static final int gradient_stroke_startColor = 0x7f0402ff;

        public static final int gradient_stroke_strokeWidth = 0x7f040300;

        /**
         * Copied as ProgressView[0]; the three progress_ attributes below fill positions 1 to 3 of
         * that array.
         */
        public static final int mode = 0x7f040490;

        public static final int progress_bg_color = 0x7f04051a;

        public static final int progress_text_size = 0x7f04051b;

        public static final int progress_width = 0x7f04051c;

        private attr() {
        }
    }
    /**
     * Colour resource IDs, type byte 0x06. The hex-looking suffixes are part of the names only.
     * The int values are resource IDs, not ARGB colours, and give a colour only when resolved
     * through the resources.
     */
    public static final class color {

        public static final int bg_color = 0x7f060038;

        public static final int black = 0x7f060039;

        public static final int color_50_FF952A = 0x7f060068;

        public static final int color_CAEB67 = 0x7f06006d;

        public static final int color_CCF63530 = 0x7f06006e;

        public static final int color_FEDE9A = 0x7f060070;

        public static final int color_FF952A = 0x7f060071;

        public static final int color_primary = 0x7f060073;

        public static final int primary_variant = 0x7f06039f;

        public static final int teal = 0x7f0603d9;

        public static final int white = 0x7f0603ed;

        public static final int yellow = 0x7f0603ee;

        private color() {
        }
    }
    /**
     * Dimension IDs, type byte 0x07. Like the colours, they give a size only when resolved through
     * the resources.
     */
    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f070055;

        public static final int activity_vertical_margin = 0x7f070056;

        private dimen() {
        }
    }
    /**
     * Drawable IDs, type byte 0x08. Entries are numbered in name order, which matters for the
     * ic_loading_ frames below.
     */
    public static final class drawable {

        /**
         * The loading frames are numbered in name order, compared as strings, not as numbers.
         * ic_loading_1 is 0x7f0801ba, ic_loading_10 is 0x7f0801bb and ic_loading_2 is 0x7f0801c5.
         * Stepping upward from ic_loading_1 by one therefore visits 1, 10, 11 … 19, 2, 20 rather
         * than 1, 2, 3, so a frame sequence has to be built from the names. The 38 frames fill
         * 0x7f0801ba through 0x7f0801df without a gap: 0x1df - 0x1ba + 1 = 38.
         */
        public static final int ic_loading_1 = 0x7f0801ba;

        public static final int ic_loading_10 = 0x7f0801bb;

        public static final int ic_loading_11 = 0x7f0801bc;

        public static final int ic_loading_12 = 0x7f0801bd;

        public static final int ic_loading_13 = 0x7f0801be;

        public static final int ic_loading_14 = 0x7f0801bf;

        public static final int ic_loading_15 = 0x7f0801c0;

        public static final int ic_loading_16 = 0x7f0801c1;

        public static final int ic_loading_17 = 0x7f0801c2;

        public static final int ic_loading_18 = 0x7f0801c3;

        public static final int ic_loading_19 = 0x7f0801c4;

        /**
         * Frame 2 by name, but the twelfth loading constant by ID, after ic_loading_1 and the ten
         * entries ic_loading_10 to ic_loading_19.
         */
        public static final int ic_loading_2 = 0x7f0801c5;

        public static final int ic_loading_20 = 0x7f0801c6;

        public static final int ic_loading_21 = 0x7f0801c7;

        public static final int ic_loading_22 = 0x7f0801c8;

        public static final int ic_loading_23 = 0x7f0801c9;

        public static final int ic_loading_24 = 0x7f0801ca;

        public static final int ic_loading_25 = 0x7f0801cb;

        public static final int ic_loading_26 = 0x7f0801cc;

        public static final int ic_loading_27 = 0x7f0801cd;

        public static final int ic_loading_28 = 0x7f0801ce;

        public static final int ic_loading_29 = 0x7f0801cf;

        public static final int ic_loading_3 = 0x7f0801d0;

        public static final int ic_loading_30 = 0x7f0801d1;

        public static final int ic_loading_31 = 0x7f0801d2;

        public static final int ic_loading_32 = 0x7f0801d3;

        public static final int ic_loading_33 = 0x7f0801d4;

        public static final int ic_loading_34 = 0x7f0801d5;

        public static final int ic_loading_35 = 0x7f0801d6;

        public static final int ic_loading_36 = 0x7f0801d7;

        public static final int ic_loading_37 = 0x7f0801d8;

        public static final int ic_loading_38 = 0x7f0801d9;

        public static final int ic_loading_4 = 0x7f0801da;

        public static final int ic_loading_5 = 0x7f0801db;

        public static final int ic_loading_6 = 0x7f0801dc;

        public static final int ic_loading_7 = 0x7f0801dd;

        public static final int ic_loading_8 = 0x7f0801de;

        public static final int ic_loading_9 = 0x7f0801df;

        public static final int main_album_checkbox_selector = 0x7f0802a0;

        public static final int main_bg_recharge = 0x7f0802a1;

        public static final int main_ic_album_example_1 = 0x7f0802a2;

        public static final int main_ic_album_example_2 = 0x7f0802a3;

        public static final int main_ic_banner_small2 = 0x7f0802a4;

        public static final int main_ic_close = 0x7f0802a5;

        public static final int main_ic_discount_time_bg = 0x7f0802a6;

        public static final int main_ic_edit = 0x7f0802a7;

        public static final int main_ic_empty_my_gen = 0x7f0802a8;

        public static final int main_ic_fei_chuan = 0x7f0802a9;

        public static final int main_ic_footer_trend_bg = 0x7f0802aa;

        public static final int main_ic_generate_upper_limit = 0x7f0802ab;

        public static final int main_ic_genner_ann_line = 0x7f0802ac;

        public static final int main_ic_gift_bg = 0x7f0802ad;

        public static final int main_ic_gold = 0x7f0802ae;

        public static final int main_ic_google = 0x7f0802af;

        public static final int main_ic_load_error_normal = 0x7f0802b1;

        public static final int main_ic_love = 0x7f0802b2;

        public static final int main_ic_progress_center = 0x7f0802b3;

        public static final int main_ic_save_bg = 0x7f0802b4;

        public static final int main_ic_score = 0x7f0802b5;

        public static final int main_ic_sha_lou = 0x7f0802b6;

        public static final int main_ic_sha_lou_error = 0x7f0802b7;

        public static final int main_ic_share_fb = 0x7f0802b8;

        public static final int main_ic_share_in = 0x7f0802b9;

        public static final int main_ic_share_line = 0x7f0802ba;

        public static final int main_ic_share_whatsapp = 0x7f0802bb;

        public static final int main_ic_sub_bg_dot_9 = 0x7f0802bc;

        public static final int main_ic_sub_discount_bg = 0x7f0802bd;

        public static final int main_ic_sub_flower = 0x7f0802be;

        public static final int main_ic_sub_miss_bg = 0x7f0802bf;

        public static final int main_ic_sub_time_bg = 0x7f0802c0;

        public static final int main_ic_sub_top_bg = 0x7f0802c1;

        public static final int main_ic_sub_top_logo = 0x7f0802c2;

        public static final int main_ic_template_placeholder_big = 0x7f0802c3;

        public static final int main_ic_template_placeholder_normal = 0x7f0802c4;

        public static final int main_ic_text_obroto = 0x7f0802c5;

        public static final int main_ic_thumb_switch_press = 0x7f0802c6;

        public static final int main_ic_time_limited_offer = 0x7f0802c7;

        public static final int main_ic_water_mark = 0x7f0802c9;

        public static final int main_loading_animation = 0x7f0802ca;

        public static final int main_svg_about = 0x7f0802cc;

        public static final int main_svg_add = 0x7f0802cd;

        public static final int main_svg_age_check_men = 0x7f0802ce;

        public static final int main_svg_age_check_women = 0x7f0802cf;

        public static final int main_svg_age_man = 0x7f0802d0;

        public static final int main_svg_age_random = 0x7f0802d1;

        public static final int main_svg_age_woman = 0x7f0802d2;

        public static final int main_svg_album_bottom_delete = 0x7f0802d3;

        public static final int main_svg_album_check_normal = 0x7f0802d4;

        public static final int main_svg_album_check_select = 0x7f0802d5;

        public static final int main_svg_album_clip = 0x7f0802d6;

        public static final int main_svg_album_pop_example = 0x7f0802d7;

        public static final int main_svg_arrow = 0x7f0802d8;

        public static final int main_svg_arrow_black = 0x7f0802d9;

        public static final int main_svg_banner_try = 0x7f0802da;

        public static final int main_svg_chat = 0x7f0802db;

        public static final int main_svg_check_state = 0x7f0802dc;

        public static final int main_svg_check_update = 0x7f0802dd;

        public static final int main_svg_checked = 0x7f0802de;

        public static final int main_svg_copy = 0x7f0802df;

        public static final int main_svg_credit = 0x7f0802e0;

        public static final int main_svg_crop_16_9 = 0x7f0802e1;

        public static final int main_svg_crop_1_1 = 0x7f0802e2;

        public static final int main_svg_crop_3_4 = 0x7f0802e3;

        public static final int main_svg_crop_4_3 = 0x7f0802e4;

        public static final int main_svg_crop_9_16 = 0x7f0802e5;

        public static final int main_svg_crop_original = 0x7f0802e6;

        public static final int main_svg_crown = 0x7f0802e7;

        public static final int main_svg_crown_gray = 0x7f0802e8;

        public static final int main_svg_customer_service = 0x7f0802e9;

        public static final int main_svg_delete = 0x7f0802ea;

        public static final int main_svg_delete_tmpl = 0x7f0802eb;

        public static final int main_svg_dialog_close = 0x7f0802ec;

        public static final int main_svg_discord = 0x7f0802ed;

        public static final int main_svg_error = 0x7f0802ee;

        public static final int main_svg_eye_hide = 0x7f0802ef;

        public static final int main_svg_eye_show = 0x7f0802f0;

        public static final int main_svg_feedback = 0x7f0802f1;

        public static final int main_svg_gold = 0x7f0802f2;

        public static final int main_svg_hot_tag = 0x7f0802f3;

        public static final int main_svg_identity = 0x7f0802f4;

        public static final int main_svg_image_loading = 0x7f0802f5;

        public static final int main_svg_indicator_normal = 0x7f0802f6;

        public static final int main_svg_indicator_select = 0x7f0802f7;

        public static final int main_svg_language = 0x7f0802f8;

        public static final int main_svg_member = 0x7f0802f9;

        public static final int main_svg_more = 0x7f0802fa;

        public static final int main_svg_more_pic = 0x7f0802fb;

        public static final int main_svg_nav_back = 0x7f0802fc;

        public static final int main_svg_nav_me = 0x7f0802fd;

        public static final int main_svg_nav_trend = 0x7f0802fe;

        public static final int main_svg_new_tag = 0x7f0802ff;

        public static final int main_svg_pro_not_vip = 0x7f080300;

        public static final int main_svg_pro_vip = 0x7f080301;

        public static final int main_svg_question_12 = 0x7f080302;

        public static final int main_svg_question_mark = 0x7f080303;

        public static final int main_svg_radio_check = 0x7f080304;

        public static final int main_svg_radio_normal = 0x7f080305;

        public static final int main_svg_refresh = 0x7f080306;

        public static final int main_svg_right_arrow = 0x7f080307;

        public static final int main_svg_secure = 0x7f080308;

        public static final int main_svg_setting = 0x7f080309;

        public static final int main_svg_share_download = 0x7f08030a;

        public static final int main_svg_share_more = 0x7f08030b;

        public static final int main_svg_small_logo = 0x7f08030c;

        public static final int main_svg_sound_close = 0x7f08030d;

        public static final int main_svg_sound_open = 0x7f08030e;

        public static final int main_svg_sub_dui_gou = 0x7f08030f;

        public static final int main_svg_text_start_dui_hao = 0x7f080310;

        public static final int main_svg_tiktok = 0x7f080311;

        public static final int main_svg_tmpl_nav_tmpl = 0x7f080312;

        public static final int main_svg_video = 0x7f080313;

        public static final int main_svg_video_player = 0x7f080314;

        public static final int main_svg_wait_small_bell = 0x7f080315;

        public static final int main_svg_warn = 0x7f080316;

        public static final int main_svg_water_mark = 0x7f080317;

        public static final int main_svg_water_mark_close = 0x7f080318;

        public static final int mian_ic_dialog_top_bg = 0x7f080409;

        public static final int selector_switch_thumb = 0x7f0804c8;

        public static final int selector_switch_track = 0x7f0804c9;

        public static final int svg_camera = 0x7f080523;

        public static final int thumb_switch_normal = 0x7f080526;

        public static final int thumb_switch_press = 0x7f080527;

        public static final int track_switch_normal = 0x7f08052a;

        public static final int track_switch_selected = 0x7f08052b;

        public static final int main_ic_banner_small1 = 0x7f08052c;

        public static final int main_ic_banner_small3 = 0x7f08052d;

        public static final int main_ic_banner_small4 = 0x7f08052e;

        public static final int main_ic_banner_small5 = 0x7f08052f;

        public static final int main_ic_banner_trunk1 = 0x7f080530;

        public static final int main_ic_banner_trunk2 = 0x7f080531;

        public static final int main_ic_banner_trunk3 = 0x7f080532;

        public static final int main_ic_banner_trunk4 = 0x7f080533;

        public static final int main_ic_banner_trunk5 = 0x7f080534;

        public static final int main_step_1 = 0x7f080535;

        public static final int main_step_2 = 0x7f080536;

        public static final int main_step_3 = 0x7f080537;

        private drawable() {
        }
    }
    /**
     * Font IDs, type byte 0x09. montserrat_bold_italic has entry index zero, yet the full value is
     * nonzero because of the package and type bytes. Android uses 0 to mean "no resource", so
     * compare the whole 32-bit value, never the low 16 bits alone.
     */
    public static final class font {

        public static final int montserrat_bold_italic = 0x7f090000;

        private font() {
        }
    }
    /**
     * View IDs, type byte 0x0a. A view ID names a view only within a layout that declares it, and
     * the same constant can tag views in several layouts. A lookup by ID therefore depends on
     * which layout it is run against.
     */
    public static final class id {
        public static final int vp_main = 0x7f0a0690;
        public static final int close = 0x7f0a0680;
        public static final int tv_share_first = 0x7f0a0681;
        public static final int tv_share_second = 0x7f0a0682;
        public static final int tv_share_third = 0x7f0a0683;
        public static final int tv_share_fourth = 0x7f0a0684;

        public static final int abl_trend = 0x7f0a0039;

        public static final int album_bottom_bar = 0x7f0a0087;

        public static final int banner_trend = 0x7f0a00bc;

        public static final int btn_ok_got = 0x7f0a00d8;

        public static final int card_view = 0x7f0a00ed;

        public static final int circle = 0x7f0a0113;

        public static final int cl_item = 0x7f0a0115;

        public static final int cls_discount = 0x7f0a011b;

        public static final int coordinator = 0x7f0a012b;

        public static final int cropImageView = 0x7f0a012f;

        public static final int csl_product = 0x7f0a0131;

        public static final int cv_video = 0x7f0a0142;

        public static final int drawer = 0x7f0a0165;

        public static final int dsl_tab_layout = 0x7f0a0167;

        public static final int et_email = 0x7f0a017c;

        public static final int et_feedback_content = 0x7f0a017d;

        public static final int fl_account = 0x7f0a01c3;

        public static final int fl_ad_banner = 0x7f0a01c4;

        public static final int fl_album = 0x7f0a01c6;

        public static final int fl_album_delete = 0x7f0a01c7;

        public static final int fl_banner = 0x7f0a01c8;

        public static final int fl_close = 0x7f0a01c9;

        public static final int fl_delete = 0x7f0a01ca;

        public static final int fl_error = 0x7f0a01cb;

        public static final int fl_footer_more = 0x7f0a01cc;

        public static final int fl_fragment_content = 0x7f0a01cd;

        public static final int fl_fragment_preview = 0x7f0a01ce;

        public static final int fl_gen_content = 0x7f0a01cf;

        public static final int fl_gold = 0x7f0a01d0;

        public static final int fl_menu_end = 0x7f0a01d1;

        public static final int fl_notice = 0x7f0a01d2;

        public static final int fl_photo = 0x7f0a01d3;

        public static final int fl_pro_vip = 0x7f0a01d4;

        public static final int fl_style_item = 0x7f0a01d6;

        public static final int fl_title = 0x7f0a01d7;

        public static final int fl_trend_ad_banner = 0x7f0a01d8;

        public static final int fl_try_out = 0x7f0a01d9;

        public static final int fl_video = 0x7f0a01da;

        public static final int fl_video_water_mark = 0x7f0a01db;

        public static final int fl_watch_ad_create = 0x7f0a01dc;

        public static final int fragment_container = 0x7f0a01e4;

        public static final int guideline_end = 0x7f0a01f4;

        public static final int guideline_start = 0x7f0a01f5;

        public static final int horizontal = 0x7f0a01fc;

        public static final int indicator = 0x7f0a0211;

        public static final int ivPicture = 0x7f0a021d;

        public static final int iv_ad_image = 0x7f0a021f;

        public static final int iv_add = 0x7f0a0220;

        public static final int iv_album_prompt = 0x7f0a0221;

        public static final int iv_album_right = 0x7f0a0222;

        public static final int iv_app_logo = 0x7f0a0223;

        public static final int iv_arrow = 0x7f0a0224;

        public static final int iv_back = 0x7f0a0225;

        public static final int iv_banner_main = 0x7f0a0226;

        public static final int iv_btn_icon = 0x7f0a0227;

        public static final int iv_btn_text = 0x7f0a0228;

        public static final int iv_center_add = 0x7f0a0229;

        public static final int iv_center_logo = 0x7f0a022a;

        public static final int iv_chat = 0x7f0a022b;

        public static final int iv_clip = 0x7f0a022c;

        public static final int iv_close = 0x7f0a022d;

        public static final int iv_copy = 0x7f0a022e;

        public static final int iv_credits_count = 0x7f0a022f;

        public static final int iv_crop = 0x7f0a0230;

        public static final int iv_crop_close = 0x7f0a0231;

        public static final int iv_delete = 0x7f0a0232;

        public static final int iv_detail_temp = 0x7f0a0233;

        public static final int iv_discord = 0x7f0a0234;

        public static final int iv_discount = 0x7f0a0235;

        public static final int iv_error_pic = 0x7f0a0236;

        public static final int iv_example1 = 0x7f0a0237;

        public static final int iv_example2 = 0x7f0a0238;

        public static final int iv_gen_bg = 0x7f0a023a;

        public static final int iv_gen_icon = 0x7f0a023b;

        public static final int iv_gen_line = 0x7f0a023c;

        public static final int iv_identity = 0x7f0a023d;

        public static final int iv_ins_item = 0x7f0a023e;

        public static final int iv_language_check = 0x7f0a023f;

        public static final int iv_left_back = 0x7f0a0240;

        public static final int iv_login = 0x7f0a0241;

        public static final int iv_logo = 0x7f0a0242;

        public static final int iv_miss_top_bg = 0x7f0a0243;

        public static final int iv_more = 0x7f0a0244;

        public static final int iv_photo = 0x7f0a0246;

        public static final int iv_pic = 0x7f0a0247;

        public static final int iv_picture = 0x7f0a0248;

        public static final int iv_pop_close = 0x7f0a024d;

        public static final int iv_pro_vip = 0x7f0a024e;

        public static final int iv_purchase_question = 0x7f0a0250;

        public static final int iv_question_close = 0x7f0a0251;

        public static final int iv_right = 0x7f0a0252;

        public static final int iv_select = 0x7f0a0253;

        public static final int iv_setting = 0x7f0a0254;

        public static final int iv_sha_lou = 0x7f0a0255;

        public static final int iv_sound = 0x7f0a0256;

        public static final int iv_state_error = 0x7f0a0257;

        public static final int iv_style_pic = 0x7f0a0258;

        public static final int iv_tab_icon = 0x7f0a0259;

        public static final int iv_template = 0x7f0a025a;

        public static final int iv_title = 0x7f0a025b;

        public static final int iv_top_bg = 0x7f0a025c;

        public static final int iv_trunk = 0x7f0a025d;

        public static final int iv_video_cover = 0x7f0a025e;

        public static final int iv_video_tag = 0x7f0a025f;

        public static final int iv_vip_tag = 0x7f0a0260;

        public static final int ll_album_bg = 0x7f0a02a7;

        public static final int ll_album_content = 0x7f0a02a8;

        public static final int ll_bottom_btn = 0x7f0a02a9;

        public static final int ll_check_update = 0x7f0a02ab;

        public static final int ll_classification = 0x7f0a02ac;

        public static final int ll_credit_history = 0x7f0a02ad;

        public static final int ll_crop = 0x7f0a02ae;

        public static final int ll_delete = 0x7f0a02af;

        public static final int ll_discount_time = 0x7f0a02b0;

        public static final int ll_example = 0x7f0a02b1;

        public static final int ll_me = 0x7f0a02b6;

        public static final int ll_model_error = 0x7f0a02b7;

        public static final int ll_normal = 0x7f0a02b8;

        public static final int ll_product = 0x7f0a02ba;

        public static final int ll_product_loading = 0x7f0a02bb;

        public static final int ll_result = 0x7f0a02bc;

        public static final int ll_subscription = 0x7f0a02bd;

        public static final int ll_tips = 0x7f0a02be;

        public static final int ll_title = 0x7f0a02bf;

        public static final int ll_up_pro = 0x7f0a02c0;

        public static final int ll_upload = 0x7f0a02c1;

        public static final int ll_watch_ad = 0x7f0a02c2;

        public static final int ll_water_mark = 0x7f0a02c3;

        public static final int loading = 0x7f0a02c9;

        public static final int main_create_avatar = 0x7f0a02d2;

        public static final int main_share_dialog = 0x7f0a02d3;

        public static final int main_textview = 0x7f0a02d4;

        public static final int menu_end = 0x7f0a03ad;

        public static final int nav_host_fragment_main = 0x7f0a0417;

        public static final int nest_ins_contents = 0x7f0a041f;

        public static final int player_open_loading = 0x7f0a0453;

        public static final int progress = 0x7f0a045a;

        public static final int rating_bar = 0x7f0a0472;

        public static final int refresh = 0x7f0a0479;

        public static final int rl_login = 0x7f0a0488;

        public static final int rootView = 0x7f0a048a;

        public static final int round_group = 0x7f0a048c;

        public static final int rv_all_hot = 0x7f0a0493;

        public static final int rv_bottom_btn = 0x7f0a0494;

        public static final int rv_crop = 0x7f0a0496;

        public static final int rv_feedback_photo = 0x7f0a0497;

        public static final int rv_first_image = 0x7f0a0498;

        public static final int rv_folder = 0x7f0a0499;

        public static final int rv_history = 0x7f0a049a;

        public static final int rv_home = 0x7f0a049b;

        public static final int rv_home_gen = 0x7f0a049c;

        public static final int rv_hot_child = 0x7f0a049d;

        public static final int rv_ins_contents = 0x7f0a049e;

        public static final int rv_language = 0x7f0a049f;

        public static final int rv_my_gen = 0x7f0a04a0;

        public static final int rv_photos = 0x7f0a04a1;

        public static final int rv_problem = 0x7f0a04a2;

        public static final int rv_product = 0x7f0a04a3;

        public static final int rv_select = 0x7f0a04a4;

        public static final int rv_trend_btn = 0x7f0a04a5;

        public static final int rv_trend_tmpl = 0x7f0a04a6;

        public static final int sfl_product_loading = 0x7f0a04c1;

        public static final int space_top = 0x7f0a04de;

        public static final int start = 0x7f0a04f7;

        public static final int support_container = 0x7f0a0508;

        public static final int surface_container = 0x7f0a0509;

        public static final int switch_tryout = 0x7f0a050c;

        public static final int thumb = 0x7f0a0531;

        public static final int title_bar = 0x7f0a0536;

        public static final int tl_navigation = 0x7f0a053a;

        public static final int tl_subscription = 0x7f0a053b;

        public static final int toolbar = 0x7f0a053d;

        public static final int toolbar_view = 0x7f0a053e;

        public static final int tvCamera = 0x7f0a0554;

        public static final int tvCheck = 0x7f0a0555;

        public static final int tv_1 = 0x7f0a06f0;

        public static final int tv_2 = 0x7f0a06f1;

        public static final int tv_3 = 0x7f0a06f2;

        public static final int tv_about = 0x7f0a0557;

        public static final int tv_account_cancellation = 0x7f0a0558;

        public static final int tv_account_id = 0x7f0a0559;

        public static final int tv_app_code = 0x7f0a055b;

        public static final int tv_app_name = 0x7f0a055c;

        public static final int tv_arrow = 0x7f0a055d;

        public static final int tv_bai_fen_hao = 0x7f0a055f;

        public static final int tv_bottom = 0x7f0a0560;

        public static final int tv_btn_clip = 0x7f0a0561;

        public static final int tv_btn_ok = 0x7f0a0562;

        public static final int tv_btn_text = 0x7f0a0563;

        public static final int tv_cancel = 0x7f0a0565;

        public static final int tv_cancel_anytime = 0x7f0a0566;

        public static final int tv_confirm = 0x7f0a0567;

        public static final int tv_consume_count = 0x7f0a0568;

        public static final int tv_content = 0x7f0a0569;

        public static final int tv_credit_count = 0x7f0a056a;

        public static final int tv_credit_date = 0x7f0a056b;

        public static final int tv_credit_title = 0x7f0a056c;

        public static final int tv_credits = 0x7f0a056d;

        public static final int tv_credits_count = 0x7f0a056e;

        public static final int tv_crop_confirm = 0x7f0a056f;

        public static final int tv_crop_name = 0x7f0a0570;

        public static final int tv_data_empty = 0x7f0a0574;

        public static final int tv_discount = 0x7f0a0575;

        public static final int tv_discount2 = 0x7f0a0576;

        public static final int tv_discount_hours = 0x7f0a0577;

        public static final int tv_discount_minute = 0x7f0a0578;

        public static final int tv_discount_second = 0x7f0a0579;

        public static final int tv_discount_title = 0x7f0a057a;

        public static final int tv_download_num = 0x7f0a057b;

        public static final int tv_duration = 0x7f0a057c;

        public static final int tv_err_msg = 0x7f0a057d;

        public static final int tv_error = 0x7f0a057e;

        public static final int tv_example = 0x7f0a057f;

        public static final int tv_expire_time = 0x7f0a0580;

        public static final int tv_feedback = 0x7f0a0581;

        public static final int tv_finish_time = 0x7f0a0582;

        public static final int tv_finish_tips = 0x7f0a0583;

        public static final int tv_flow_count = 0x7f0a0584;

        public static final int tv_folder_name = 0x7f0a0585;

        public static final int tv_free_info = 0x7f0a0586;

        public static final int tv_free_tips = 0x7f0a0587;

        public static final int tv_gen_tip = 0x7f0a0588;

        public static final int tv_get_more = 0x7f0a0589;

        public static final int tv_go_to_gen = 0x7f0a058a;

        public static final int tv_gold = 0x7f0a058b;

        public static final int tv_group_bottom = 0x7f0a058c;

        public static final int tv_hot_all = 0x7f0a058d;

        public static final int tv_hot_name = 0x7f0a058e;

        public static final int tv_hot_tag = 0x7f0a058f;

        public static final int tv_hours = 0x7f0a0590;

        public static final int tv_language = 0x7f0a0592;

        public static final int tv_language_name = 0x7f0a0593;

        public static final int tv_limited = 0x7f0a0595;

        public static final int tv_limited_discount = 0x7f0a0596;

        public static final int tv_login = 0x7f0a059c;

        public static final int tv_login_method = 0x7f0a059d;

        public static final int tv_minutes = 0x7f0a059f;

        public static final int tv_miss_tips = 0x7f0a05a0;

        public static final int tv_model_processing = 0x7f0a05a1;

        public static final int tv_my_vip = 0x7f0a05a2;

        public static final int tv_new_tag = 0x7f0a05a3;

        public static final int tv_next = 0x7f0a05a4;

        public static final int tv_notice = 0x7f0a05a5;

        public static final int tv_off = 0x7f0a05a6;

        public static final int tv_original = 0x7f0a05a7;

        public static final int tv_original_for_year = 0x7f0a05a8;

        public static final int tv_original_value = 0x7f0a05a9;

        public static final int tv_photo_num = 0x7f0a05aa;

        public static final int tv_pic_num = 0x7f0a05ab;

        public static final int tv_poi_desc = 0x7f0a05ac;

        public static final int tv_poi_name = 0x7f0a05ad;

        public static final int tv_pop_title = 0x7f0a05ae;

        public static final int tv_pop_title2 = 0x7f0a05af;

        public static final int tv_price = 0x7f0a05b0;

        public static final int tv_price_info = 0x7f0a05b1;

        public static final int tv_price_year = 0x7f0a05b2;

        public static final int tv_private_policy = 0x7f0a05b3;

        public static final int tv_product_desc = 0x7f0a05b4;

        public static final int tv_product_name = 0x7f0a05b5;

        public static final int tv_product_num = 0x7f0a05b6;

        public static final int tv_product_price = 0x7f0a05b7;

        public static final int tv_progress = 0x7f0a05b8;

        public static final int tv_purchase = 0x7f0a05ba;

        public static final int tv_purchase_credits = 0x7f0a05bb;

        public static final int tv_purchase_info = 0x7f0a05bc;

        public static final int tv_quantity_title = 0x7f0a05bd;

        public static final int tv_question_tips = 0x7f0a05be;

        public static final int tv_recent_tag = 0x7f0a05bf;

        public static final int tv_refund = 0x7f0a05c0;

        public static final int tv_restore_subs = 0x7f0a05c1;

        public static final int tv_resubscribe = 0x7f0a05c2;

        public static final int tv_right_detail = 0x7f0a05c3;

        public static final int tv_save = 0x7f0a05c4;

        public static final int tv_saving = 0x7f0a05c5;

        public static final int tv_score_cancel = 0x7f0a05c6;

        public static final int tv_score_submit = 0x7f0a05c7;

        public static final int tv_seconds = 0x7f0a05c8;

        public static final int tv_security = 0x7f0a05c9;

        public static final int tv_slogan = 0x7f0a05cb;

        public static final int tv_sub_credits = 0x7f0a05cc;

        public static final int tv_sub_info = 0x7f0a05cd;

        public static final int tv_subscribe = 0x7f0a05ce;

        public static final int tv_subscription = 0x7f0a05cf;

        public static final int tv_subscription_info = 0x7f0a05d0;

        public static final int tv_subscription_value = 0x7f0a05d1;

        public static final int tv_sumbit = 0x7f0a05d2;

        public static final int tv_tab_name = 0x7f0a05d3;

        public static final int tv_term_condition = 0x7f0a05d4;

        public static final int tv_tips = 0x7f0a05d5;

        public static final int tv_tips_content = 0x7f0a05d6;

        public static final int tv_title = 0x7f0a05d9;

        public static final int tv_title_check = 0x7f0a05da;

        public static final int tv_to_create = 0x7f0a05db;

        public static final int tv_top_tab = 0x7f0a05dc;

        public static final int tv_try_now = 0x7f0a05de;

        public static final int tv_upload_photo = 0x7f0a05df;

        public static final int tv_upload_photo_num = 0x7f0a05e0;

        public static final int tv_version_name = 0x7f0a05e2;

        public static final int tv_vip_time = 0x7f0a05e3;

        public static final int tv_vip_type = 0x7f0a05e4;

        public static final int tv_vip_upgrade = 0x7f0a05e5;

        public static final int tv_website = 0x7f0a05e6;

        public static final int video_player = 0x7f0a05f5;

        public static final int video_player_banner = 0x7f0a05f6;

        public static final int video_player_detail = 0x7f0a05f7;

        public static final int video_water_mark = 0x7f0a05f8;

        public static final int view_center_line = 0x7f0a05fb;

        public static final int view_language_line = 0x7f0a05fc;

        public static final int view_mask = 0x7f0a05fd;

        public static final int view_top = 0x7f0a05ff;

        public static final int view_trend_loading_1 = 0x7f0a0606;

        public static final int view_trend_loading_2 = 0x7f0a0607;

        public static final int view_trend_loading_3 = 0x7f0a0608;

        public static final int view_trend_loading_4 = 0x7f0a0609;

        public static final int view_trend_loading_5 = 0x7f0a060a;

        public static final int view_trend_loading_6 = 0x7f0a060b;

        public static final int view_trend_loading_7 = 0x7f0a060c;

        public static final int vp2_credit = 0x7f0a0611;

        public static final int vp2_image = 0x7f0a0612;

        public static final int vp2_images = 0x7f0a0613;

        public static final int vp2_main = 0x7f0a0614;

        public static final int vp2_subscription = 0x7f0a0615;

        public static final int vp2_temp_detail = 0x7f0a0616;

        public static final int water_mark = 0x7f0a0618;

        public static final int banner_home = 0x7f0a061d;

        public static final int fl_step1 = 0x7f0a061e;

        public static final int fl_step2 = 0x7f0a061f;

        public static final int fl_step3 = 0x7f0a0620;

        public static final int home_diffusion_button = 0x7f0a0621;

        public static final int iv_feedback = 0x7f0a0622;

        public static final int iv_step1 = 0x7f0a0623;

        public static final int iv_step2 = 0x7f0a0624;

        public static final int iv_step3 = 0x7f0a0625;

        public static final int main_feedback = 0x7f0a0626;

        public static final int main_first = 0x7f0a0627;

        public static final int main_home = 0x7f0a0628;

        public static final int main_recharge_dialog = 0x7f0a0629;

        public static final int tv_protocol = 0x7f0a062a;

        private id() {
        }
    }
    /**
     * Layout IDs, type byte 0x0e, the values passed when inflating a layout or setting an
     * activity's content.
     */
    public static final class layout {

        public static final int main_activity_ad_rewarded = 0x7f0e0064;

        public static final int main_activity_album = 0x7f0e0065;

        public static final int main_activity_main = 0x7f0e0066;

        public static final int main_album_bottom = 0x7f0e0067;

        public static final int main_album_title_bar = 0x7f0e0068;

        public static final int main_dlfm_ad_deep_link = 0x7f0e0069;

        public static final int main_dlfm_album_better_effect = 0x7f0e006a;

        public static final int main_dlfm_credits_question = 0x7f0e006b;

        public static final int main_dlfm_credits_tips = 0x7f0e006c;

        public static final int main_dlfm_discount = 0x7f0e006d;

        public static final int main_dlfm_discount_miss = 0x7f0e006e;

        public static final int main_dlfm_download = 0x7f0e006f;

        public static final int main_dlfm_free_trial = 0x7f0e0070;

        public static final int main_dlfm_generate_upper_limit = 0x7f0e0071;

        public static final int main_dlfm_login = 0x7f0e0072;

        public static final int main_dlfm_pay_count_limit = 0x7f0e0073;

        public static final int main_dlfm_score = 0x7f0e0074;
        public static final int main_dlfm_share = 0x7f0e00d0;

        public static final int main_dlfm_subscription_success_tips = 0x7f0e0075;

        public static final int main_fragmenrt_picture_preview = 0x7f0e0076;

        public static final int main_fragment_about = 0x7f0e0077;

        public static final int main_fragment_album = 0x7f0e0078;

        public static final int main_fragment_avatar_generating = 0x7f0e0079;

        public static final int main_fragment_credit_history = 0x7f0e007a;

        public static final int main_fragment_credits_list = 0x7f0e007b;

        public static final int main_fragment_credits_pay = 0x7f0e007c;

        public static final int main_fragment_crop = 0x7f0e007d;

        public static final int main_fragment_feedback = 0x7f0e007e;

        public static final int main_fragment_inject_subscription = 0x7f0e007f;

        public static final int main_fragment_language = 0x7f0e0080;

        public static final int main_fragment_main = 0x7f0e0081;

        public static final int main_fragment_me = 0x7f0e0082;

        public static final int main_fragment_my_vip = 0x7f0e0083;

        public static final int main_fragment_security = 0x7f0e0084;

        public static final int main_fragment_share_download = 0x7f0e0085;

        public static final int main_fragment_splash = 0x7f0e0086;

        public static final int main_fragment_subscription = 0x7f0e0087;

        public static final int main_fragment_subscription_up = 0x7f0e0088;

        public static final int main_fragment_template = 0x7f0e0089;

        public static final int main_fragment_template_detail = 0x7f0e008a;

        public static final int main_fragment_trend = 0x7f0e008b;

        public static final int main_home_page_loading = 0x7f0e008c;

        public static final int main_hot_all_fragment = 0x7f0e008d;

        public static final int main_include_sub_bottom_btn = 0x7f0e008e;

        public static final int main_include_trend_top = 0x7f0e008f;

        public static final int main_layout_avatar_upload_info = 0x7f0e0090;

        public static final int main_layout_pic_me_water_mark = 0x7f0e0091;

        public static final int main_layout_simple_video_player = 0x7f0e0092;

        public static final int main_layout_video_player = 0x7f0e0093;

        public static final int main_menu_end = 0x7f0e0094;

        public static final int main_navigation_tab_layout = 0x7f0e0095;

        public static final int main_pop_album_folder = 0x7f0e0096;

        public static final int main_pop_crop_tips = 0x7f0e0097;

        public static final int main_recycler_album_bottom_item = 0x7f0e0098;

        public static final int main_recycler_album_folder_item = 0x7f0e0099;

        public static final int main_recycler_empty_credits_list = 0x7f0e009a;

        public static final int main_recycler_empty_my_gen = 0x7f0e009b;

        public static final int main_recycler_footer_trend_tmpl = 0x7f0e009c;

        public static final int main_recycler_item__gen_state = 0x7f0e009d;

        public static final int main_recycler_item_credit_history = 0x7f0e009e;

        public static final int main_recycler_item_credits_product = 0x7f0e009f;

        public static final int main_recycler_item_crop_size = 0x7f0e00a0;

        public static final int main_recycler_item_feedback_photo = 0x7f0e00a1;

        public static final int main_recycler_item_feedback_problem = 0x7f0e00a2;

        public static final int main_recycler_item_gen_photo = 0x7f0e00a3;

        public static final int main_recycler_item_grid_camera = 0x7f0e00a4;

        public static final int main_recycler_item_grid_image = 0x7f0e00a5;

        public static final int main_recycler_item_grid_video = 0x7f0e00a6;

        public static final int main_recycler_item_home_style = 0x7f0e00a7;

        public static final int main_recycler_item_hot = 0x7f0e00a8;

        public static final int main_recycler_item_hot_child = 0x7f0e00a9;

        public static final int main_recycler_item_hot_child_small = 0x7f0e00aa;

        public static final int main_recycler_item_ins_con = 0x7f0e00ab;

        public static final int main_recycler_item_language = 0x7f0e00ac;

        public static final int main_recycler_item_my_style = 0x7f0e00ad;

        public static final int main_recycler_item_recharge = 0x7f0e00ae;

        public static final int main_recycler_item_result_video = 0x7f0e00af;

        public static final int main_recycler_item_share_btn = 0x7f0e00b0;

        public static final int main_recycler_item_sub_upgrade = 0x7f0e00b1;

        public static final int main_recycler_item_template_detail_photo = 0x7f0e00b2;

        public static final int main_recycler_item_template_detail_video = 0x7f0e00b3;

        public static final int main_recycler_item_template_horizontal = 0x7f0e00b4;

        public static final int main_recycler_item_top_tab = 0x7f0e00b5;

        public static final int main_recycler_item_trend_banner_image = 0x7f0e00b6;

        public static final int main_recycler_item_trend_banner_video = 0x7f0e00b7;

        public static final int main_recycler_item_trend_btn = 0x7f0e00b8;

        public static final int main_recycler_item_trend_tmpl = 0x7f0e00b9;

        public static final int main_share_water_mark = 0x7f0e00ba;

        public static final int main_skeleton_recharge_layout_item = 0x7f0e00f0;

        public static final int main_skeleton_recharge_loading = 0x7f0e00f1;

        public static final int main_trend_page_loading = 0x7f0e00bb;

        public static final int main_fragment_first = 0x7f0e00be;

        private layout() {
        }
    }
    /**
     * Raw resource IDs, type byte 0x12. The framework hands open_loading back as an uninterpreted
     * byte stream rather than parsing it as it does the other types.
     */
    public static final class raw {

        public static final int open_loading = 0x7f120006;

        private raw() {
        }
    }
    /**
     * Style IDs, type byte 0x14. Style names that contain dots appear here with underscores in
     * their place, so Theme_App_Starting names a style written with dots where the underscores
     * are.
     */
    public static final class style {

        public static final int Theme_APP = 0x7f140261;

        public static final int Theme_App_Starting = 0x7f140262;

        public static final int Theme_Splash = 0x7f1402d3;

        public static final int app_com_facebook_activity_theme = 0x7f1404ce;

        private style() {
        }
    }
    /**
     * Tables for reading custom view attributes. Each int[] lists attribute IDs, and each
     * Name_attr constant is that attribute's position in its array. A TypedArray obtained with one
     * of these arrays is indexed by the position, never by the attribute ID itself.
     */
    public static final class styleable {

        /**
         * These positions line up with the GradientTextView array below. Index 0 holds 0x7f0402fa,
         * the value of attr.gradient_endColor, and index 4 holds 0x7f040300,
         * attr.gradient_stroke_strokeWidth. Reordering the array without renumbering these
         * constants makes every lookup read a different attribute.
         */
        public static final int GradientTextView_gradient_endColor = 0;
        public static final int GradientTextView_gradient_startColor = 1;
        public static final int GradientTextView_gradient_stroke_endColor = 2;
        public static final int GradientTextView_gradient_stroke_startColor = 3;
        public static final int GradientTextView_gradient_stroke_strokeWidth = 4;
        /**
         * Attribute IDs in ascending order, matching the index constants above entry for entry.
         * Unlike the int fields, this array is not a compile-time constant, so callers read it at
         * run time instead of having its contents copied in.
         */
        public static final int[] GradientTextView = {
            0x7f0402fa, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
            0x7f040300
        };
        /**
         * Index 0 holds 0x7f040490 (attr.mode), and indexes 1 to 3 hold 0x7f04051a to 0x7f04051c
         * (progress_bg_color, progress_text_size, progress_width). The positions follow the
         * ascending order of the IDs in the array.
         */
        public static final int ProgressView_mode = 0;
        public static final int ProgressView_progress_bg_color = 1;
        public static final int ProgressView_progress_text_size = 2;
        public static final int ProgressView_progress_width = 3;
        /**
         * Four entries, so the valid indexes are 0 to 3. An index of 4 lies outside any TypedArray
         * obtained with this array.
         */
        public static final int[] ProgressView = {
            0x7f040490, 0x7f04051a, 0x7f04051b, 0x7f04051c
        };

        private styleable() {
        }
    }
}
