// Stand-in for BannerViewPager's R (the library is served by no registry here): its pager id is
// the app's own, as a merged resource table would give it.
package com.zhpan.bannerview;

public final class R {
    public static final class id {
        public static final int vp_main = com.obroto.main.R.id.vp_main;
    }
}
