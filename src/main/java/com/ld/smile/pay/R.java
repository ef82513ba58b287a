package com.ld.smile.pay;

/**
 * Copies of Android resource IDs grouped like a generated R class. As static final ints they are
 * inlined into callers at compile time, so after changing any value, recompile every user.
 */
public final class R {


	private R() {
	}

	/**
	 * Values in each group are consecutive, here 2131231371 to 2131231377. If resources are
	 * regenerated, copy the whole group again rather than patching one entry.
	 */
	public static final class drawable {
		public static final int ld_pay_bg_btn = 2131231371;
		public static final int ld_pay_bg_item_pay_checked = 2131231372;
		public static final int ld_pay_bg_item_pay_normal = 2131231373;
		public static final int ld_pay_bg_top_title = 2131231374;
		public static final int ld_pay_com_line = 2131231375;
		public static final int ld_pay_svg_left_arrow = 2131231376;
		public static final int ld_pay_svg_right_arrow = 2131231377;

		private drawable() {
		}
	}

	public static final class id {
		public static final int ld_pay_btn_pay = 2131362435;
		public static final int ld_pay_fl_order_price = 2131362436;
		public static final int ld_pay_item_layout = 2131362437;
		public static final int ld_pay_item_root = 2131362438;
		public static final int ld_pay_iv_arrow = 2131362439;
		public static final int ld_pay_iv_pay_icon = 2131362440;
		public static final int ld_pay_iv_product = 2131362441;
		public static final int ld_pay_rv_pay_type = 2131362442;
		public static final int ld_pay_tv_currency = 2131362443;
		public static final int ld_pay_tv_order_price = 2131362444;
		public static final int ld_pay_tv_pay_name = 2131362445;
		public static final int ld_pay_tv_price_text = 2131362446;
		public static final int ld_pay_tv_product_name = 2131362447;
		public static final int ld_pay_tv_product_num = 2131362448;
		public static final int ld_pay_tv_real_price = 2131362449;
		/**
		 * This ID is outside the consecutive ld_pay_ range of 2131362435 to 2131362449.
		 */
		public static final int rf_set_meal_status = 2131362946;

		private id() {
		}
	}

	public static final class layout {
		public static final int ld_pay_layout_item_pay = 2131624028;
		public static final int ld_pay_layout_pay = 2131624029;

		private layout() {
		}
	}

	public static final class mipmap {
		public static final int ld_pay_google_icon = 2131755009;

		private mipmap() {
		}
	}

	public static final class string {
		/**
		 * Held by com.ld.smile.base.R too; one resource, so the same id.
		 */
		public static final int ld_google_service = 2131952041;
		public static final int ld_pay_confirm_pay = 2131952046;
		public static final int ld_pay_coupon = 2131952047;
		public static final int ld_pay_google_type = 2131952048;
		public static final int ld_pay_no_coupon_tips = 2131952049;
		public static final int ld_pay_order_amount = 2131952050;
		public static final int ld_pay_pay_type = 2131952051;
		public static final int ld_pay_real_price_text = 2131952052;
		public static final int ld_pay_success = 2131952053;
		public static final int ld_pay_tool_title = 2131952054;

		private string() {
		}
	}

	public static final class style {
		public static final int LD_PayTheme = 2132017492;

		private style() {
		}
	}
}
