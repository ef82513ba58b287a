/*
 * Receives a payment outcome: a PayType with an optional result object on success, or an
 * LDException on failure.
 */
package com.ld.smile.pay;

import com.ld.smile.internal.LDException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LDPayCallback {

    void onSuccess(@NotNull PayType payType, @Nullable Object o);

    void onError(@NotNull LDException e);
}
