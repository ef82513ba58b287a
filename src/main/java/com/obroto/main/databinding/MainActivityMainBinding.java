/*
 * Wraps main_activity_main: a DrawerLayout root with a nested menu_end view, itself wrapped by
 * MainMenuEndBinding, and a FragmentContainerView nav_host_fragment_main. inflate builds the tree
 * and passes it to bind, which looks up each id in turn and stops at the first one not found,
 * throwing a NullPointerException that names it. The nested binding is created before the nav host
 * is checked, so its own failures surface first.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding built from the menu_end view, not the raw view itself.
   */
  @NonNull
  public final MainMenuEndBinding menuEnd;

  @NonNull
  public final FragmentContainerView navHostFragment;

  public MainActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull MainMenuEndBinding menuEnd, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.menuEnd = menuEnd;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the next step, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // drawerLayout is the root itself, so both fields point at one view; a root that is not a
      // DrawerLayout throws ClassCastException here before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu_end;
      View menuEnd = ViewBindings.findChildViewById(rootView, id);
      if (menuEnd == null) {
        break missingId;
      }
      // Any exception from MainMenuEndBinding.bind propagates out unchanged, skipping the
      // missing-id message below.
      MainMenuEndBinding binding_menuEnd = MainMenuEndBinding.bind(menuEnd);

      id = R.id.nav_host_fragment_main;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new MainActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_menuEnd,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
