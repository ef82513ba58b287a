package com.google.android.play.corecommon;

/**
 * This class only holds resource constants; the private constructor keeps it from being
 * instantiated.
 */
public final class R {

  private R() {}

  public static final class style {
    public static final int Theme_PlayCore_Transparent = 2132017874;

    private style() {}
  }
}
