package com.daldavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldavo.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 *  This class represents the view binding for the main activity of the application.
 *  It provides a direct reference to the views in the layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   *  The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   *  A reference to the ImageView with ID R.id.imvButtonClose.
   */
  @NonNull
  public final ImageView imvButtonClose;

  /**
   *  A reference to the PlayerView with ID R.id.playerView.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   *  Constructor for ActivityMainBinding.
   *
   *  @param rootView the root view of the layout
   *  @param imvButtonClose a reference to the ImageView with ID R.id.imvButtonClose
   *  @param playerView a reference to the PlayerView with ID R.id.playerView
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvButtonClose,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.imvButtonClose = imvButtonClose;
    this.playerView = playerView;
  }

  /**
   *  Returns the root view of the layout.
   *
   *  @return the root view of the layout
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   *  Inflates the layout into a view hierarchy.
   *
   *  @param inflater the LayoutInflater used to inflate the layout
   *  @return a new instance of ActivityMainBinding
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   *  Inflates the layout into a view hierarchy.
   *
   *  @param inflater the LayoutInflater used to inflate the layout
   *  @param parent the parent view to attach the layout to, or null to inflate the root view
   *  @param attachToParent whether to attach the inflated layout to the parent view
   *  @return a new instance of ActivityMainBinding
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   *  Binds a view hierarchy to the layout binding.
   *
   *  @param rootView the root view of the layout
   *  @return a new instance of ActivityMainBinding
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.imvButtonClose;
      ImageView imvButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imvButtonClose == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, imvButtonClose, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
