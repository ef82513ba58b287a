package com.ld.lib_base.base;

import f6.l_2;

public interface LoadingView {
    void dismissLoading();

    void showLoading(@l_2 String str);

    public static final class DefaultImpls {
        public static void showLoading$default(LoadingView loadingView, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
            }
            // Bit 0 of the mask marks an omitted text argument, which then defaults to an empty
            // string.
            if ((i & 1) != 0) {
                str = "";
            }
            loadingView.showLoading(str);
        }
    }
}
