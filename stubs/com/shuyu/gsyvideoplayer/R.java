// Stand-in for GSYVideoPlayer's R (the library is served by no registry here): its ids and
// string are the app's own, as a merged resource table would give them.
package com.shuyu.gsyvideoplayer;

public final class R {
    public static final class id {
        public static final int start = com.obroto.main.R.id.start;
        public static final int surface_container = com.obroto.main.R.id.surface_container;
        public static final int thumb = com.obroto.main.R.id.thumb;
        public static final int loading = com.obroto.main.R.id.loading;
    }

    public static final class string {
        public static final int no_url = com.ld.common.R.string.no_url;
    }
}
