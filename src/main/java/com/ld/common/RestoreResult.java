package com.ld.common;

import annotations.NonNull2;
import annotations.Nullable2;

/**
 * 恢复操作结果
 */
public interface RestoreResult {

    /**
     * 成功
     */
    final class RestoreSuccess implements RestoreResult {
        /**
         * This is the single shared instance. equals accepts any RestoreSuccess, so every instance
         * compares equal to it.
         */
        @NonNull2
        public static final RestoreResult.RestoreSuccess INSTANCE = new RestoreResult.RestoreSuccess();

        @Override
        public boolean equals(@Nullable2 Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RestoreResult.RestoreSuccess)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
            return 932771528;
        }

        @Override
        @NonNull2
        public String toString() {
            return "RestoreSuccess";
        }
    }
}
