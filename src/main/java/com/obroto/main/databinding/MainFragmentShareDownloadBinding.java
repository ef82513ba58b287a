/*
 * Binds the main_fragment_share_download layout under a FrameLayout root. Its fields cover
 * containers, image views, text views, a RecyclerView, a ViewPager2 image pager, an indicator and
 * a custom video player. The inflate overloads create the layout and call bind, which resolves
 * each required child in a fixed order and passes them all to the constructor. If any lookup
 * fails, no binding is made and a NullPointerException names the first ID not found.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obroto.main.R;
import com.obroto.main.widget.CustomVideoPlayer;
import com.ruffian.library.widget.RLinearLayout;
import com.youth.banner.indicator.RectangleIndicator;

public final class MainFragmentShareDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Comes from fl_delete, while deleteLayout below comes from ll_delete; both are required and are
   * separate views.
   */
  @NonNull
  public final FrameLayout deleteFrame;

  @NonNull
  public final FrameLayout errorLayout;

  /**
   * Bound from fl_photo but declared as LinearLayout, so the view with that ID must be a
   * LinearLayout despite the prefix.
   */
  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Bound from the plain indicator ID. bind does not connect it to imagePager; only the reference
   * is stored.
   */
  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView errorPic;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatImageView sound;

  @NonNull
  public final RLinearLayout deleteLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView bottomButtons;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView title;

  /**
   * Bound from video_player; bind only stores the reference and neither configures nor starts
   * playback.
   */
  @NonNull
  public final CustomVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 imagePager;

  /**
   * Several parameters share a type, so a reordering here that bind does not match would still
   * compile. The result would be a binding that points fields at the wrong views.
   */
  public MainFragmentShareDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deleteFrame, @NonNull FrameLayout errorLayout,
      @NonNull LinearLayout photoLayout, @NonNull FrameLayout titleFrame,
      @NonNull FrameLayout videoLayout, @NonNull RectangleIndicator indicator,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView errorPic,
      @NonNull AppCompatImageView more, @NonNull AppCompatImageView sound,
      @NonNull RLinearLayout deleteLayout, @NonNull LinearLayout resultLayout,
      @NonNull RecyclerView bottomButtons, @NonNull TextView errorMessage, @NonNull TextView title,
      @NonNull CustomVideoPlayer videoPlayer, @NonNull ViewPager2 imagePager) {
    this.rootView = rootView;
    this.deleteFrame = deleteFrame;
    this.errorLayout = errorLayout;
    this.photoLayout = photoLayout;
    this.titleFrame = titleFrame;
    this.videoLayout = videoLayout;
    this.indicator = indicator;
    this.back = back;
    this.errorPic = errorPic;
    this.more = more;
    this.sound = sound;
    this.deleteLayout = deleteLayout;
    this.resultLayout = resultLayout;
    this.bottomButtons = bottomButtons;
    this.errorMessage = errorMessage;
    this.title = title;
    this.videoPlayer = videoPlayer;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentShareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentShareDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.main_fragment_share_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentShareDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null ends the block. Example: with fl_title
    // absent, the first three succeed and id becomes R.id.fl_title. fl_video onward are skipped,
    // so the exception names fl_title even if later views are missing too.
    missingId: {
      id = R.id.fl_delete;
      FrameLayout deleteFrame = ViewBindings.findChildViewById(rootView, id);
      if (deleteFrame == null) {
        break missingId;
      }

      id = R.id.fl_error;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fl_photo;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Other bindings here also use iv_back and tv_title. The search is confined to this root, so
      // the shared IDs do not clash.
      id = R.id.iv_back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_error_pic;
      AppCompatImageView errorPic = ViewBindings.findChildViewById(rootView, id);
      if (errorPic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      AppCompatImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      RLinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rv_bottom_btn;
      RecyclerView bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.tv_err_msg;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_player;
      CustomVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vp2_images;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires a FrameLayout root.
      return new MainFragmentShareDownloadBinding((FrameLayout) rootView, deleteFrame, errorLayout,
          photoLayout, titleFrame, videoLayout, indicator, back, errorPic, more, sound,
          deleteLayout, resultLayout, bottomButtons, errorMessage, title, videoPlayer, imagePager);
    }
    // getResourceName converts the int left in id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
