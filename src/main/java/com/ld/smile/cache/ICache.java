/*
 * Contract for a string-keyed JSON cache: save, load with a timeout argument (may yield null),
 * clear one key, or clear everything.
 */
package com.ld.smile.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICache {

    void saveJson(@NotNull String key, @NotNull String json);

    @Nullable
    String loadJson(@NotNull String key, long timeout);

    void clear(@NotNull String key);

    void clearAll();

}
