/*
 * Wraps the activity_video_play layout in a binding that exposes its ConstraintLayout root, a
 * TitleBar and a StandardGSYVideoPlayer. inflate builds the tree and hands the root to bind, which
 * requires both children by id before constructing the binding and otherwise throws with the
 * missing id's name.
 */
package com.lorveto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lorveto.app.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayerView;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TitleBar titleBar,
      @NonNull StandardGSYVideoPlayer videoPlayerView) {
    this.rootView = rootView;
    this.main = main;
    this.titleBar = titleBar;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root, which bind needs;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Here the root cast is the first step, so a root of the wrong type fails with
      // ClassCastException before any id lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      // title_bar is checked before video_player_view, so if both are absent the message names
      // title_bar.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      StandardGSYVideoPlayer videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // rootView and main receive the same object.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, main, titleBar,
          videoPlayerView);
    }
    // For example, without the player the message ends in "com.lorveto.app:id/video_player_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
