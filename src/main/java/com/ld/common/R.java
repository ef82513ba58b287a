package com.ld.common;

/**
 * Holds resource IDs grouped by resource type, one nested class per type. Every field is a
 * compile-time constant, so javac copies the number into each class that reads it. Changing a
 * value here leaves already compiled callers on the old number until they are rebuilt. The same
 * inlining is what lets these fields be used as switch case labels. The numbers must match the IDs
 * the packaged resource table assigns, or calls such as getString or findViewById fail to resolve
 * or resolve to a different item.
 */
public final class R {
    public static final class anim {
        /**
         * left_out is 2130772000 and right_in is 2130772038, so IDs of one type are not
         * contiguous. Never derive one ID from another by adding an offset.
         */
        public static final int left_in = 2130771999;
        public static final int left_out = 2130772000;
        public static final int right_in = 2130772038;
        public static final int right_out = 2130772039;

        /**
         * Private constructor: each nested class only carries constants and cannot be instantiated
         * from outside. The other nested classes repeat this for the same reason.
         */
        private anim() {
        }
    }

    /**
     * Array resource IDs. The elements are read at runtime through the resources, not from this
     * class.
     */
    public static final class array {
        public static final int primary_gradient = 2130903053;
        public static final int update_bg = 2130903088;

        private array() {
        }
    }

    /**
     * The styleable arrays repeat these numbers as literals instead of referring to these fields.
     * A value changed here without the matching array entry makes a view read a different
     * attribute or none.
     */
    public static final class attr {
        public static final int bar_bigTextColor = 2130968719;
        public static final int bar_bigTextSize = 2130968720;
        public static final int bar_circularColor = 2130968721;
        public static final int bar_circularRadiu = 2130968722;
        public static final int bar_space = 2130968725;
        public static final int bar_textColor = 2130968726;
        public static final int bar_textSelColor = 2130968727;
        public static final int bar_textSize = 2130968728;
        public static final int border_color = 2130968748;
        public static final int border_width = 2130968756;
        public static final int civ_border_color = 2130968940;
        public static final int civ_border_overlay = 2130968941;
        public static final int civ_border_width = 2130968942;
        public static final int civ_circle_background_color = 2130968943;
        public static final int corner_bottom_left_radius = 2130969076;
        public static final int corner_bottom_right_radius = 2130969077;
        public static final int corner_radius = 2130969078;
        public static final int corner_top_left_radius = 2130969083;
        public static final int corner_top_right_radius = 2130969084;
        public static final int currentItemPosition = 2130969131;
        public static final int endYear = 2130969223;
        public static final int halfVisibleItemCount = 2130969359;
        public static final int indicatorText = 2130969447;
        public static final int indicatorTextColor = 2130969448;
        public static final int indicatorTextSize = 2130969449;
        public static final int inner_border_color = 2130969452;
        public static final int inner_border_width = 2130969453;
        public static final int is_circle = 2130969459;
        public static final int is_cover_src = 2130969460;
        public static final int itemHeightSpace = 2130969464;
        public static final int itemMaximumWidthText = 2130969471;
        public static final int itemTextColor = 2130969491;
        public static final int itemTextSize = 2130969492;
        public static final int itemWidthSpace = 2130969494;
        public static final int mask_color = 2130969646;
        public static final int ngv_gridSpacing = 2130969803;
        public static final int ngv_maxSize = 2130969804;
        public static final int ngv_mode = 2130969805;
        public static final int ngv_singleImageRatio = 2130969806;
        public static final int ngv_singleImageSize = 2130969807;
        public static final int sameDirectionWithParent = 2130969927;
        public static final int scaleItemCount = 2130969930;
        public static final int scaleSize = 2130969931;
        public static final int scaleWidth = 2130969932;
        public static final int seekBarRotation = 2130969948;
        public static final int selectedTextColor = 2130969952;
        public static final int selectedTextSize = 2130969953;
        public static final int shimmer_auto_start = 2130969977;
        public static final int shimmer_base_alpha = 2130969978;
        public static final int shimmer_base_color = 2130969979;
        public static final int shimmer_clip_to_children = 2130969980;
        public static final int shimmer_colored = 2130969981;
        public static final int shimmer_direction = 2130969982;
        public static final int shimmer_dropoff = 2130969983;
        public static final int shimmer_duration = 2130969984;
        public static final int shimmer_fixed_height = 2130969985;
        public static final int shimmer_fixed_width = 2130969986;
        public static final int shimmer_height_ratio = 2130969987;
        public static final int shimmer_highlight_alpha = 2130969988;
        public static final int shimmer_highlight_color = 2130969989;
        public static final int shimmer_intensity = 2130969990;
        public static final int shimmer_repeat_count = 2130969991;
        public static final int shimmer_repeat_delay = 2130969992;
        public static final int shimmer_repeat_mode = 2130969993;
        public static final int shimmer_shape = 2130969994;
        public static final int shimmer_start_delay = 2130969995;
        public static final int shimmer_tilt = 2130969996;
        public static final int shimmer_width_ratio = 2130969997;
        public static final int startYear = 2130970122;
        public static final int textGradual = 2130970360;
        public static final int wheelCurtain = 2130970502;
        public static final int wheelCurtainBorder = 2130970503;
        public static final int wheelCurtainBorderColor = 2130970504;
        public static final int wheelCurtainColor = 2130970505;
        public static final int wheelCyclic = 2130970506;
        public static final int zoomInSelectedItem = 2130970525;

        private attr() {
        }
    }

    /**
     * Color resource IDs, not color values. Resolve them through getColor before handing them to a
     * Paint or setTextColor, which expect the value itself.
     */
    public static final class color {
        public static final int colorF0F4FC = 2131099746;
        public static final int color_10_white = 2131099747;
        public static final int color_15_white = 2131099748;
        public static final int color_20_white = 2131099749;
        public static final int color_30_white = 2131099750;
        public static final int color_50_white = 2131099753;
        public static final int color_60_white = 2131099754;
        public static final int color_80_white = 2131099755;
        public static final int color_99_white = 2131099756;
        public static final int color_black = 2131099762;
        public static final int color_white = 2131099764;
        public static final int com_ycuwq_datepicker_divider = 2131099765;
        public static final int com_ycuwq_datepicker_selectedTextColor = 2131099766;
        /**
         * Same simple name as id.transparent but a different value. Qualify it with color wherever
         * a color is meant.
         */
        public static final int transparent = 2131100636;
        public static final int transparent_20 = 2131100637;

        private color() {
        }
    }

    /**
     * Passing these IDs to getDimensionPixelSize returns pixels for the current display density,
     * not the number in the name.
     */
    public static final class dimen {
        public static final int WheelItemHeightSpace = 2131165184;
        public static final int WheelItemTextSize = 2131165185;
        public static final int WheelItemWidthSpace = 2131165186;
        public static final int WheelSelectedItemTextSize = 2131165187;
        public static final int dp_100 = 2131165382;
        public static final int status_bar_height = 2131166108;

        private dimen() {
        }
    }

    /**
     * Drawable IDs. main_ic_update_bg, common_ic_update_bg and bg_update are three separate
     * resources with different numbers.
     */
    public static final class drawable {
        public static final int bg_update = 2131230933;
        public static final int common_ic_update_bg = 2131231017;
        public static final int common_ic_update_galaxy = 2131231018;
        public static final int common_svg_nav_back = 2131231019;
        public static final int common_svg_rating_check = 2131231020;
        public static final int common_svg_rating_normal = 2131231021;
        public static final int main_ic_launcher = 2131231408;
        public static final int main_ic_update_bg = 2131231432;
        public static final int main_splash_background = 2131231435;
        public static final int notification_icon = 2131231830;
        public static final int progress_bar_download = 2131231839;
        public static final int progress_bar_download_bg = 2131231840;
        public static final int svg_album_placeholder = 2131232034;
        public static final int svg_placeholder_round = 2131232036;

        private drawable() {
        }
    }

    /**
     * View IDs. Several names here also exist in other nested classes with different values, such
     * as id.cancel (2131362026) and string.cancel (2131951724). Only the nested class name tells
     * them apart, so always qualify it.
     */
    public static final class id {
        public static final int CW270 = 2131361803;
        public static final int CW90 = 2131361804;
        public static final int bottom_to_top = 2131361994;
        public static final int btn_cancel = 2131362006;
        public static final int btn_update_now = 2131362009;
        public static final int button_left = 2131362020;
        public static final int button_right = 2131362022;
        /**
         * Not interchangeable with string.cancel (2131951724). Passing this to getString does not
         * give the cancel text.
         */
        public static final int cancel = 2131362026;
        public static final int content = 2131362086;
        public static final int fill = 2131362229;
        public static final int fl_agent_web = 2131362245;
        public static final int fl_title = 2131362263;
        public static final int grid = 2131362288;
        public static final int img_update = 2131362317;
        public static final int iv_back = 2131362341;
        public static final int iv_right = 2131362386;
        public static final int left_to_right = 2131362459;
        public static final int linear = 2131362464;
        public static final int ll_cancel = 2131362474;
        public static final int ll_load_complete = 2131362482;
        public static final int ll_load_end = 2131362483;
        public static final int ll_load_fail = 2131362484;
        public static final int ll_loading = 2131362485;
        public static final int ll_web_view = 2131362500;
        public static final int pb_download = 2131362895;
        public static final int pw_join_room_loading = 2131362927;
        public static final int radial = 2131362928;
        public static final int restart = 2131362941;
        public static final int reverse = 2131362942;
        public static final int right_to_left = 2131362951;
        public static final int rv_bottom_sheet = 2131362965;
        public static final int sl_content = 2131363023;
        public static final int top_to_bottom = 2131363141;
        /**
         * Distinct from color.transparent: this is 2131363154, the color is 2131100636. Both are
         * plain ints, so passing one where the other is expected compiles, then resolves to
         * another resource or to none.
         */
        public static final int transparent = 2131363154;
        public static final int tv_album = 2131363162;
        public static final int tv_camera = 2131363172;
        public static final int tv_content = 2131363177;
        public static final int tv_item_name = 2131363217;
        public static final int tv_load_complete = 2131363223;
        public static final int tv_load_end = 2131363224;
        public static final int tv_load_fail = 2131363225;
        public static final int tv_load_more = 2131363226;
        public static final int tv_tips_message = 2131363287;
        public static final int tv_tips_title = 2131363288;
        public static final int tv_title = 2131363289;
        public static final int tv_version = 2131363297;
        public static final int view_bottom_line = 2131363322;
        public static final int btn_reset_start = 2131363353;
        public static final int check_longImg = 2131363354;
        public static final int check_preview_image = 2131363355;
        public static final int iv_crash_info = 2131363356;
        public static final int share_copy = 2131363396;
        public static final int share_fb = 2131363397;
        public static final int share_whats = 2131363398;

        private id() {
        }
    }

    /**
     * Layout IDs passed to inflate or setContentView. The view IDs found in the inflated tree come
     * from the id class, not from here.
     */
    public static final class layout {
        public static final int activity_container = 2131623964;
        public static final int activity_web = 2131623965;
        public static final int bottom_sheet_square = 2131623970;
        public static final int common_base_title = 2131623982;
        public static final int common_dlfm_tips = 2131623983;
        public static final int common_layout_loading = 2131623984;
        public static final int dialog_select_pic = 2131624006;
        public static final int dialog_update = 2131624008;
        public static final int fragment_agent_web = 2131624019;
        public static final int layout_load_more = 2131624022;
        public static final int activity_crash = 2131624124;
        public static final int common_activity_preview_img = 2131624125;
        public static final int layout_dialog_bottom_share = 2131624166;
        public static final int recycle_item_sheet = 2131624167;

        private layout() {
        }
    }

    /**
     * A separate resource from drawable.main_ic_launcher (2131231408). Swapping the two compiles
     * but loads a different image from a different resource type.
     */
    public static final class mipmap {
        public static final int ic_launcher = 2131755008;

        private mipmap() {
        }
    }

    /**
     * String IDs. Each one is only a key; the text for the active locale is chosen at runtime when
     * it is resolved.
     */
    public static final class string {
        public static final int no_url = 2131953296;
        public static final int about_obroto = 2131951644;
        public static final int account = 2131951645;
        public static final int account_security = 2131951646;
        public static final int ad_later = 2131951647;
        public static final int aging_youth_embrace = 2131951675;
        public static final int ai_baby_generator = 2131951676;
        public static final int ai_usage_limit_tips = 2131951677;
        public static final int all_albums = 2131951678;
        public static final int almost_ready_just_a_little_while = 2131951679;
        public static final int and = 2131951680;
        public static final int animate_your_creations = 2131951684;
        public static final int app_name = 2131951685;
        public static final int auto_renew_tips = 2131951698;
        public static final int benefits_for_new_users = 2131951700;
        public static final int better_output = 2131951701;
        public static final int birth_date = 2131951702;
        public static final int born_on = 2131951703;
        public static final int cancel = 2131951724;
        public static final int cancel_account = 2131951725;
        public static final int cancel_account_by_subs = 2131951726;
        public static final int cancel_anytime = 2131951727;
        public static final int cancel_your_account = 2131951728;
        public static final int cartoon_yourself = 2131951729;
        public static final int change_photo = 2131951782;
        public static final int check_version_update = 2131951786;
        public static final int check_your_network_and_re_open_obroto_to_try = 2131951787;
        public static final int choose_pay_product = 2131951788;
        public static final int choose_photo_type_to_upload = 2131951789;
        public static final int click_to_crop_the_image = 2131951791;
        public static final int clip_photo = 2131951792;
        public static final int clipping = 2131951793;
        public static final int comment_enjoy = 2131951794;
        public static final int comment_notnow = 2131951795;
        public static final int comment_submit = 2131951796;
        public static final int comment_think = 2131951797;
        public static final int completed_click_to_view = 2131951816;
        public static final int conclusion = 2131951817;
        public static final int confirm = 2131951818;
        public static final int conlusion_cancel = 2131951819;
        public static final int conlusion_confirm = 2131951820;
        public static final int conlusion_delete = 2131951821;
        public static final int conlusion_delete_norecoverd = 2131951822;
        public static final int consume_xx_credits = 2131951823;
        public static final int contact_customer = 2131951824;
        public static final int continute = 2131951825;
        public static final int credit_history = 2131951827;
        public static final int credits_detail = 2131951828;
        public static final int credits_detail_page = 2131951829;
        public static final int credits_packs = 2131951830;
        public static final int credits_purchase = 2131951831;
        public static final int credits_select = 2131951832;
        public static final int credits_subscriptions = 2131951833;
        public static final int current_plan = 2131951835;
        public static final int date_picker_hour = 2131951836;
        public static final int date_picker_minute = 2131951837;
        public static final int delete_successfully = 2131951841;
        public static final int detail = 2131951843;
        public static final int detect_2_human_faces = 2131951844;
        public static final int device_not_support = 2131951845;
        public static final int discord = 2131951846;
        public static final int discord_join = 2131951847;
        public static final int do_you_confirm_to_switch = 2131951848;
        public static final int done = 2131951849;
        public static final int download = 2131951850;
        public static final int downloading = 2131951860;
        public static final int efficient_output = 2131951878;
        public static final int email_format_error = 2131951879;
        public static final int enjoying_obroto = 2131951880;
        public static final int example_ = 2131951900;
        public static final int expired = 2131951953;
        public static final int facebook = 2131951957;
        /**
         * Like every field here, this is only the ID of a string resource. The text itself is read
         * at runtime through getString and is not stored in this class.
         */
        public static final int facebook_app_id = 2131951958;
        /**
         * Only the ID of a string resource; its content comes from the resource table at runtime.
         */
        public static final int facebook_client_token = 2131951959;
        public static final int fail_please_re_upload_your_photos = 2131951960;
        public static final int fail_to_save = 2131951961;
        public static final int failed_ad_load_check_your_network__re_try_later = 2131951962;
        public static final int failed_ad_load_get_free_trial_once = 2131951963;
        public static final int failed_to_detect_human_face_in_the_photo = 2131951964;
        public static final int fb_login_protocol_scheme = 2131951968;
        public static final int feedback = 2131951970;
        public static final int feedback_content = 2131951971;
        public static final int feedback_content_hint = 2131951972;
        public static final int feedback_content_not_empty = 2131951973;
        public static final int feedback_credits = 2131951974;
        public static final int feedback_detail = 2131951975;
        public static final int feedback_email = 2131951976;
        public static final int feedback_email_hint = 2131951977;
        public static final int feedback_give = 2131951978;
        public static final int feedback_id = 2131951979;
        public static final int feedback_images = 2131951980;
        public static final int feedback_issues = 2131951981;
        public static final int feedback_no_found = 2131951982;
        public static final int feedback_not_result_obtained = 2131951983;
        public static final int feedback_not_satisfactory = 2131951984;
        public static final int feedback_not_satisfied = 2131951985;
        public static final int feedback_notnow = 2131951986;
        public static final int feedback_operation_stuck = 2131951987;
        public static final int feedback_other = 2131951988;
        public static final int feedback_submit = 2131951989;
        public static final int feedback_subscribe = 2131951990;
        public static final int find_new_version = 2131951991;
        public static final int free_yearly_subscription = 2131951992;
        public static final int generate_now = 2131951994;
        public static final int generated_history = 2131951995;
        public static final int generating_photo = 2131951996;
        public static final int generation_usually_takes_a_minute = 2131951997;
        public static final int get_more = 2131951998;
        public static final int go_subscribe = 2131951999;
        public static final int h = 2131952004;
        public static final int have_created_style_tips = 2131952005;
        public static final int history_is_7_days_please_save = 2131952007;
        public static final int home = 2131952008;
        public static final int hug_my_love = 2131952009;
        public static final int hug_your_love = 2131952010;
        public static final int ignore_photo = 2131952017;
        public static final int image_is_not_compliant = 2131952019;
        public static final int imagine_your_future_baby = 2131952020;
        public static final int in_the_generation_time_calculation = 2131952021;
        public static final int instagram = 2131952023;
        public static final int instruction_for_credits = 2131952024;
        public static final int join_community = 2131952026;
        public static final int join_membership = 2131952027;
        public static final int language = 2131952030;
        public static final int language_auto = 2131952031;
        public static final int later_update = 2131952032;
        public static final int leave = 2131952057;
        public static final int leave_will_not_stop_generate = 2131952058;
        public static final int let_us_know_what_you = 2131952059;
        public static final int limit_for_today_try_again = 2131952060;
        public static final int limit_please_upgrade_subscription = 2131952061;
        public static final int line = 2131952062;
        public static final int loading_fail_status = 2131952063;
        public static final int loading_retry = 2131952064;
        public static final int loading_status = 2131952065;
        public static final int login_fail = 2131952066;
        public static final int managing = 2131952089;
        public static final int membership = 2131952162;
        public static final int min = 2131952163;
        public static final int model_photo_error = 2131952170;
        public static final int monthly_membership = 2131952171;
        public static final int more = 2131952172;
        public static final int more_content_is_coming = 2131952173;
        public static final int more_than_1_face_detected_in_your_pic = 2131952174;
        public static final int more_than_face_please_clip = 2131952175;
        public static final int more_vivid = 2131952176;
        public static final int multi_photo_styles = 2131952264;
        public static final int multiple_faces_detected = 2131952265;
        public static final int my = 2131952266;
        public static final int no_ads = 2131952274;
        public static final int no_credits_earned_yet = 2131952276;
        public static final int no_download_times = 2131952277;
        public static final int no_install_app = 2131952278;
        public static final int no_photo_yet = 2131952280;
        public static final int no_thanks = 2131952281;
        public static final int not_now = 2131952283;
        public static final int not_yet = 2131952284;
        public static final int notice_me_if_finished = 2131952285;
        public static final int now_update = 2131952289;
        public static final int now_wait_flattering = 2131952290;
        public static final int official_website = 2131952291;
        public static final int okgot_it = 2131952300;
        public static final int opening_notification_work_completed = 2131952301;
        public static final int original = 2131952302;
        public static final int out_of_free_saves = 2131952303;
        public static final int per_year = 2131952309;
        public static final int photo_check_tips = 2131952310;
        public static final int photo_generation_complete = 2131952311;
        public static final int photo_uploading = 2131952312;
        public static final int pick_a_photo = 2131952313;
        public static final int please_click_next_to_generate = 2131952317;
        public static final int please_finish_uploading_the_picture = 2131952318;
        public static final int policy_agree = 2131952319;
        public static final int policy_use = 2131952320;
        public static final int portrait_too_small = 2131952321;
        public static final int post_photo = 2131952322;
        public static final int press_again_to_exit_app = 2131952323;
        public static final int price_total = 2131952324;
        public static final int privacy_policy = 2131952325;
        public static final int process_photo = 2131952326;
        public static final int processing = 2131952327;
        public static final int processingstill_need = 2131952328;
        public static final int producing = 2131952329;
        public static final int purchase_credits = 2131952407;
        public static final int re_subscribe = 2131952408;
        public static final int recent = 2131952409;
        public static final int recommend_for_you = 2131952410;
        public static final int reconnect_beyond_time = 2131952411;
        public static final int refund_policy = 2131952412;
        public static final int remaining_credits = 2131952413;
        public static final int restart_app_by_cancel = 2131952414;
        public static final int restore_no_item = 2131952415;
        public static final int restore_subs = 2131952416;
        public static final int restore_success = 2131952417;
        public static final int rights_and_interests_text = 2131952418;
        public static final int save_successfully = 2131952426;
        public static final int save_to_album_success = 2131952427;
        public static final int scan_more_face = 2131952428;
        public static final int score_submit = 2131952429;
        public static final int see_all = 2131952434;
        public static final int set_notification_completed = 2131952435;
        public static final int setting = 2131952436;
        public static final int setting_no_plan = 2131952437;
        public static final int setting_subscribe = 2131952438;
        public static final int share_content = 2131952439;
        public static final int share_result_to = 2131952440;
        public static final int stay_do_not_quit = 2131952629;
        public static final int stay_this_page = 2131952630;
        public static final int still_need = 2131952631;
        public static final int str_continue = 2131952632;
        public static final int str_day_trial_period = 2131952633;
        public static final int str_duo_shot = 2131952634;
        public static final int str_free = 2131952635;
        public static final int str_hug_video = 2131952636;
        public static final int str_next = 2131952637;
        public static final int str_solo_shots = 2131952638;
        public static final int str_time_left = 2131952639;
        public static final int str_try = 2131952640;
        public static final int string_choose_login = 2131952641;
        public static final int string_define = 2131952642;
        public static final int string_google_login = 2131952643;
        public static final int string_ok = 2131952644;
        public static final int string_profile = 2131952645;
        public static final int string_select_from_the_album = 2131952646;
        public static final int string_share_cancel = 2131952647;
        public static final int string_share_failure = 2131952648;
        public static final int string_share_success = 2131952649;
        public static final int string_take_photos = 2131952650;
        public static final int subscribe_management = 2131952651;
        public static final int subscription_credits = 2131952652;
        public static final int subscription_restored_retry = 2131952653;
        public static final int success = 2131952654;
        public static final int successful_subscription = 2131952655;
        public static final int swap_face = 2131952656;
        public static final int switch_language = 2131952657;
        public static final int templates = 2131952658;
        public static final int terms_conditions = 2131952659;
        public static final int the_work_is_about_to_be_completed = 2131952660;
        public static final int then_xxx_year = 2131952661;
        public static final int tiktok = 2131952662;
        public static final int time_travel = 2131952663;
        public static final int tip_copy_success = 2131952666;
        public static final int tips_authorization = 2131952668;
        public static final int tips_for_better_effect = 2131952669;
        public static final int tips_optimizing = 2131952673;
        public static final int total = 2131952674;
        public static final int trend = 2131952675;
        public static final int trending = 2131952676;
        public static final int trendy_video_swap_face = 2131952677;
        public static final int try_now = 2131952678;
        public static final int try_popular_al_style = 2131952679;
        public static final int try_style_reach = 2131952680;
        public static final int try_style_unlock = 2131952681;
        public static final int turn_on_notification = 2131952805;
        public static final int unlimited_creation = 2131952807;
        public static final int unlimited_gen_ai = 2131952808;
        public static final int unlock_the_following_privileges = 2131952809;
        public static final int update_tip = 2131952810;
        public static final int upgrade = 2131952811;
        public static final int upgrade_photo = 2131952812;
        public static final int upgrade_to_pro = 2131952813;
        public static final int upload_1_duo_shot = 2131952814;
        public static final int upload_1_photo = 2131952815;
        public static final int upload_2_solo_shots = 2131952816;
        public static final int upload_5_20_photos = 2131952817;
        public static final int upload_collect_photo = 2131952818;
        public static final int upload_landscape_gives = 2131952819;
        public static final int uploading_photo = 2131952820;
        public static final int use_3_day_free_trial = 2131952821;
        public static final int valid = 2131952822;
        public static final int view_the_generated_results_at_any_time_in_my = 2131952823;
        public static final int watch_ads = 2131952824;
        public static final int watch_ads__save = 2131952825;
        public static final int watch_ads_get_free_saves = 2131952826;
        public static final int watch_ads_remove_watermark = 2131952827;
        public static final int watch_ads_to_generate = 2131952828;
        public static final int watermark_remove = 2131952830;
        public static final int watermark_removed_success = 2131952831;
        public static final int week = 2131952832;
        public static final int weekly_membership = 2131952833;
        public static final int what_are_credits = 2131952834;
        public static final int whatsapp = 2131952835;
        public static final int yearly_membership = 2131952836;
        public static final int you_can_can_unsubscribe_anytime = 2131952837;
        public static final int you_can_visit_more_photo_styles_during_photo_making = 2131952838;
        public static final int go_photo = 2131952839;

        private string() {
        }
    }

    /**
     * Style IDs. The name dialog here (2132018412) has no link to any dialog layout ID in the
     * layout class.
     */
    public static final class style {
        public static final int circleImageStyle = 2132018384;
        public static final int dialog = 2132018412;
        public static final int dino_com_facebook_activity_theme = 2132018413;
        /**
         * Shares its name with string.line (2131952062) but not its value.
         */
        public static final int line = 2132018414;
        public static final int searchTabTextAppearance = 2132018422;

        private style() {
        }
    }

    /**
     * Index tables for reading custom view attributes. Each int[] lists attr IDs. Each int named
     * Owner_attr is the position of that attr inside the Owner array, and is used as the index
     * into the TypedArray returned by obtainStyledAttributes(set, Owner). Array and indexes must
     * change together: inserting an ID shifts every later index by one, and stale indexes then
     * read a neighbouring attribute.
     */
    public static final class styleable {
        /**
         * Each index equals the position in the array below of the attr with the same suffix. For
         * example, index 2 reads 2130968942, which is attr.civ_border_width.
         */
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        /**
         * Lists attr.civ_border_color, civ_border_overlay, civ_border_width and
         * civ_circle_background_color in that order, which gives indexes 0 to 3 above. Every table
         * here keeps its IDs in ascending order, because obtainStyledAttributes matches the array
         * against the layout's attributes in that order.
         */
        public static final int[] CircleImageView = {2130968940, 2130968941, 2130968942, 2130968943};

        public static final int DatePicker_halfVisibleItemCount = 0;
        public static final int DatePicker_itemHeightSpace = 1;
        public static final int DatePicker_itemTextColor = 2;
        public static final int DatePicker_itemTextSize = 3;
        public static final int DatePicker_itemWidthSpace = 4;
        public static final int DatePicker_selectedTextColor = 5;
        public static final int DatePicker_selectedTextSize = 6;
        public static final int DatePicker_textGradual = 7;
        public static final int DatePicker_wheelCurtain = 8;
        public static final int DatePicker_wheelCurtainBorder = 9;
        public static final int DatePicker_wheelCurtainBorderColor = 10;
        public static final int DatePicker_wheelCurtainColor = 11;
        public static final int DatePicker_wheelCyclic = 12;
        public static final int DatePicker_zoomInSelectedItem = 13;
        /**
         * Runs from attr.halfVisibleItemCount (2130969359) to attr.zoomInSelectedItem (2130970525)
         * in ascending ID order, so 13 is the last valid index. Element for element this equals
         * HourAndMinutePicker. The indexes of those two tables are interchangeable with each
         * other, but not with WheelPicker.
         */
        public static final int[] DatePicker = {2130969359, 2130969464, 2130969491, 2130969492, 2130969494, 2130969952, 2130969953, 2130970360, 2130970502, 2130970503, 2130970504, 2130970505, 2130970506, 2130970525};

        /**
         * Same values as the DatePicker indexes, since the two arrays are equal.
         */
        public static final int HourAndMinutePicker_halfVisibleItemCount = 0;
        public static final int HourAndMinutePicker_itemHeightSpace = 1;
        public static final int HourAndMinutePicker_itemTextColor = 2;
        public static final int HourAndMinutePicker_itemTextSize = 3;
        public static final int HourAndMinutePicker_itemWidthSpace = 4;
        public static final int HourAndMinutePicker_selectedTextColor = 5;
        public static final int HourAndMinutePicker_selectedTextSize = 6;
        public static final int HourAndMinutePicker_textGradual = 7;
        public static final int HourAndMinutePicker_wheelCurtain = 8;
        public static final int HourAndMinutePicker_wheelCurtainBorder = 9;
        public static final int HourAndMinutePicker_wheelCurtainBorderColor = 10;
        public static final int HourAndMinutePicker_wheelCurtainColor = 11;
        public static final int HourAndMinutePicker_wheelCyclic = 12;
        public static final int HourAndMinutePicker_zoomInSelectedItem = 13;
        /**
         * Identical contents to DatePicker. An edit to one without the other makes the two pickers
         * read different attributes at the same index.
         */
        public static final int[] HourAndMinutePicker = {2130969359, 2130969464, 2130969491, 2130969492, 2130969494, 2130969952, 2130969953, 2130970360, 2130970502, 2130970503, 2130970504, 2130970505, 2130970506, 2130970525};

        /**
         * Declares no attributes. It has no entries and no MonthPicker index constant to read
         * with.
         */
        public static final int[] MonthPicker = new int[0];
        public static final int MySideBar_scaleItemCount = 0;
        public static final int MySideBar_scaleSize = 1;
        public static final int MySideBar_scaleWidth = 2;
        /**
         * Three entries in the same order as attr.scaleItemCount, scaleSize and scaleWidth, so the
         * indexes are 0 to 2.
         */
        public static final int[] MySideBar = {2130969930, 2130969931, 2130969932};

        public static final int NestedScrollableHost_sameDirectionWithParent = 0;
        /**
         * One-entry table: the only valid index is 0.
         */
        public static final int[] NestedScrollableHost = {2130969927};

        public static final int NineGridView_ngv_gridSpacing = 0;
        public static final int NineGridView_ngv_maxSize = 1;
        public static final int NineGridView_ngv_mode = 2;
        public static final int NineGridView_ngv_singleImageRatio = 3;
        public static final int NineGridView_ngv_singleImageSize = 4;
        /**
         * Lists the ngv_ attrs 2130969803 to 2130969807 in order, so the indexes run 0 to 4.
         */
        public static final int[] NineGridView = {2130969803, 2130969804, 2130969805, 2130969806, 2130969807};

        public static final int RoundImageView_border_color = 0;
        public static final int RoundImageView_border_width = 1;
        public static final int RoundImageView_corner_bottom_left_radius = 2;
        public static final int RoundImageView_corner_bottom_right_radius = 3;
        public static final int RoundImageView_corner_radius = 4;
        public static final int RoundImageView_corner_top_left_radius = 5;
        public static final int RoundImageView_corner_top_right_radius = 6;
        public static final int RoundImageView_inner_border_color = 7;
        public static final int RoundImageView_inner_border_width = 8;
        public static final int RoundImageView_is_circle = 9;
        public static final int RoundImageView_is_cover_src = 10;
        public static final int RoundImageView_mask_color = 11;
        /**
         * Twelve entries, indexes 0 to 11. For example, index 9, RoundImageView_is_circle, reads
         * 2130969459, which is attr.is_circle. The corner IDs run 2130969076, 2130969077,
         * 2130969078 and then jump to 2130969083, so neighbouring positions do not mean
         * neighbouring IDs.
         */
        public static final int[] RoundImageView = {2130968748, 2130968756, 2130969076, 2130969077, 2130969078, 2130969083, 2130969084, 2130969452, 2130969453, 2130969459, 2130969460, 2130969646};

        public static final int ShimmerFrameLayout_shimmer_auto_start = 0;
        public static final int ShimmerFrameLayout_shimmer_base_alpha = 1;
        public static final int ShimmerFrameLayout_shimmer_base_color = 2;
        public static final int ShimmerFrameLayout_shimmer_clip_to_children = 3;
        public static final int ShimmerFrameLayout_shimmer_colored = 4;
        public static final int ShimmerFrameLayout_shimmer_direction = 5;
        public static final int ShimmerFrameLayout_shimmer_dropoff = 6;
        public static final int ShimmerFrameLayout_shimmer_duration = 7;
        public static final int ShimmerFrameLayout_shimmer_fixed_height = 8;
        public static final int ShimmerFrameLayout_shimmer_fixed_width = 9;
        public static final int ShimmerFrameLayout_shimmer_height_ratio = 10;
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
        public static final int ShimmerFrameLayout_shimmer_highlight_color = 12;
        public static final int ShimmerFrameLayout_shimmer_intensity = 13;
        public static final int ShimmerFrameLayout_shimmer_repeat_count = 14;
        public static final int ShimmerFrameLayout_shimmer_repeat_delay = 15;
        public static final int ShimmerFrameLayout_shimmer_repeat_mode = 16;
        public static final int ShimmerFrameLayout_shimmer_shape = 17;
        public static final int ShimmerFrameLayout_shimmer_start_delay = 18;
        public static final int ShimmerFrameLayout_shimmer_tilt = 19;
        public static final int ShimmerFrameLayout_shimmer_width_ratio = 20;
        /**
         * Twenty-one entries, one per shimmer_ attr, from 2130969977 to 2130969997 with no gaps.
         * Indexes run 0 to 20 in the same order as the attr constants of that prefix.
         */
        public static final int[] ShimmerFrameLayout = {2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997};

        public static final int SideBar_bar_bigTextColor = 0;
        public static final int SideBar_bar_bigTextSize = 1;
        public static final int SideBar_bar_circularColor = 2;
        public static final int SideBar_bar_circularRadiu = 3;
        public static final int SideBar_bar_space = 4;
        public static final int SideBar_bar_textColor = 5;
        public static final int SideBar_bar_textSelColor = 6;
        public static final int SideBar_bar_textSize = 7;
        /**
         * bar_space (2130968725) follows bar_circularRadiu (2130968722) directly at index 4. The
         * array lists only declared attributes, so from index 4 on, the index no longer tracks the
         * distance from the first ID.
         */
        public static final int[] SideBar = {2130968719, 2130968720, 2130968721, 2130968722, 2130968725, 2130968726, 2130968727, 2130968728};

        public static final int VerticalSeekBar_seekBarRotation = 0;
        /**
         * One-entry table: the only valid index is 0.
         */
        public static final int[] VerticalSeekBar = {2130969948};

        /**
         * These indexes differ from the DatePicker ones for every shared attribute, because five
         * extra IDs are merged in ahead of or between them.
         */
        public static final int WheelPicker_currentItemPosition = 0;
        public static final int WheelPicker_halfVisibleItemCount = 1;
        public static final int WheelPicker_indicatorText = 2;
        public static final int WheelPicker_indicatorTextColor = 3;
        public static final int WheelPicker_indicatorTextSize = 4;
        public static final int WheelPicker_itemHeightSpace = 5;
        public static final int WheelPicker_itemMaximumWidthText = 6;
        public static final int WheelPicker_itemTextColor = 7;
        public static final int WheelPicker_itemTextSize = 8;
        public static final int WheelPicker_itemWidthSpace = 9;
        public static final int WheelPicker_selectedTextColor = 10;
        public static final int WheelPicker_selectedTextSize = 11;
        public static final int WheelPicker_textGradual = 12;
        public static final int WheelPicker_wheelCurtain = 13;
        public static final int WheelPicker_wheelCurtainBorder = 14;
        public static final int WheelPicker_wheelCurtainBorderColor = 15;
        public static final int WheelPicker_wheelCurtainColor = 16;
        public static final int WheelPicker_wheelCyclic = 17;
        public static final int WheelPicker_zoomInSelectedItem = 18;
        /**
         * Holds the same fourteen IDs as DatePicker, plus currentItemPosition, indicatorText,
         * indicatorTextColor, indicatorTextSize and itemMaximumWidthText, merged in ascending ID
         * order. The merge moves the shared attributes. itemTextColor is index 2 in DatePicker but
         * 7 here, and zoomInSelectedItem is 13 there but 18 here. Reading a WheelPicker TypedArray
         * with a DatePicker index returns a different attribute.
         */
        public static final int[] WheelPicker = {2130969131, 2130969359, 2130969447, 2130969448, 2130969449, 2130969464, 2130969471, 2130969491, 2130969492, 2130969494, 2130969952, 2130969953, 2130970360, 2130970502, 2130970503, 2130970504, 2130970505, 2130970506, 2130970525};

        public static final int YearPicker_endYear = 0;
        public static final int YearPicker_startYear = 1;
        /**
         * endYear sits at index 0 and startYear at 1 because endYear has the lower ID (2130969223
         * against 2130970122). Position follows the IDs, not start before end.
         */
        public static final int[] YearPicker = {2130969223, 2130970122};

        private styleable() {
        }
    }
}
