/*
 * Wraps the views of the main_fragment_main layout as typed fields so callers skip repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind can also be
 * called on a root that already exists. It resolves each required child by ID and hands them to
 * the constructor. A root lacking any required child never yields an instance; the result is a
 * NullPointerException naming that ID.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obroto.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentMainBinding implements ViewBinding {
  /**
   * Top-level view of the layout: the same object passed to bind, cast to FrameLayout there.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from fl_pro_vip even though it is an RLinearLayout. The type that must match is this
   * declared field type, not the ID prefix, and the same holds for discountTimeLayout below.
   */
  @NonNull
  public final RLinearLayout proVipLayout;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatImageView proVip;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final FrameLayout discountTimeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TabLayout navigation;

  @NonNull
  public final RTextView discountHours;

  @NonNull
  public final RTextView discountMinute;

  @NonNull
  public final RTextView discountSecond;

  @NonNull
  public final RTextView gold;

  @NonNull
  public final RTextView vipUpgrade;

  @NonNull
  public final ViewPager2 mainPager;

  public MainFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout proVipLayout, @NonNull AppCompatImageView appLogo,
      @NonNull AppCompatImageView proVip, @NonNull ImageView setting,
      @NonNull FrameLayout discountTimeLayout, @NonNull LinearLayout titleLayout,
      @NonNull TabLayout navigation, @NonNull RTextView discountHours,
      @NonNull RTextView discountMinute, @NonNull RTextView discountSecond, @NonNull RTextView gold,
      @NonNull RTextView vipUpgrade, @NonNull ViewPager2 mainPager) {
    this.rootView = rootView;
    this.proVipLayout = proVipLayout;
    this.appLogo = appLogo;
    this.proVip = proVip;
    this.setting = setting;
    this.discountTimeLayout = discountTimeLayout;
    this.titleLayout = titleLayout;
    this.navigation = navigation;
    this.discountHours = discountHours;
    this.discountMinute = discountMinute;
    this.discountSecond = discountSecond;
    this.gold = gold;
    this.vipUpgrade = vipUpgrade;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root is left detached and gets no layout params from a parent.
   */
  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and attaching is done by hand, so root stays the layout's own top view.
    // With true, LayoutInflater would return the parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.main_fragment_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried when a lookup breaks
    // out.
    int id;
    // Lookups run in the order written, and the first null exits the block, so later views are
    // never searched. Example: if iv_setting is absent, the first three lookups succeed and id
    // becomes R.id.iv_setting. The fourth lookup returns null, and the break jumps straight to the
    // exception.
    missingId: {
      id = R.id.fl_pro_vip;
      // The result is assigned to the declared type, so a view of another class under this ID
      // fails with a ClassCastException rather than the missing-view error.
      RLinearLayout proVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (proVipLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_pro_vip;
      AppCompatImageView proVip = ViewBindings.findChildViewById(rootView, id);
      if (proVip == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.ll_discount_time;
      FrameLayout discountTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tl_navigation;
      TabLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_discount_hours;
      RTextView discountHours = ViewBindings.findChildViewById(rootView, id);
      if (discountHours == null) {
        break missingId;
      }

      id = R.id.tv_discount_minute;
      RTextView discountMinute = ViewBindings.findChildViewById(rootView, id);
      if (discountMinute == null) {
        break missingId;
      }

      id = R.id.tv_discount_second;
      RTextView discountSecond = ViewBindings.findChildViewById(rootView, id);
      if (discountSecond == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      RTextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.tv_vip_upgrade;
      RTextView vipUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgrade == null) {
        break missingId;
      }

      id = R.id.vp2_main;
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a FrameLayout.
      return new MainFragmentMainBinding((FrameLayout) rootView, proVipLayout, appLogo, proVip,
          setting, discountTimeLayout, titleLayout, navigation, discountHours, discountMinute,
          discountSecond, gold, vipUpgrade, mainPager);
    }
    // getResourceName turns the int left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
