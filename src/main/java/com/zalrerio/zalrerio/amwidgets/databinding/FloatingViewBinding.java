/*
 * Binds the floating_view layout, a FrameLayout root holding two ImageViews, a ConstraintLayout
 * and two TextViews. Callers reach these views through the public fields. Inflate creates the tree
 * and bind resolves the five views by id in a fixed order. It returns a binding only when every
 * lookup succeeds. Because every field is final and set once in the private constructor, a binding
 * always refers to the same view objects for its lifetime.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class FloatingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ImageView imvQR;

  @NonNull
  public final ConstraintLayout lyMain;

  @NonNull
  public final TextView tvBoarding;

  @NonNull
  public final TextView tvHour;

  private FloatingViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvLogo,
      @NonNull ImageView imvQR, @NonNull ConstraintLayout lyMain, @NonNull TextView tvBoarding,
      @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.imvLogo = imvLogo;
    this.imvQR = imvQR;
    this.lyMain = lyMain;
    this.tvBoarding = tvBoarding;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent-specific layout
    // params. The explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imvLogo;
      // Lookups run in field order, and id is overwritten before each one. When both imvQR and
      // tvHour are absent, the break happens at imvQR, so only that id appears in the message.
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.imvQR;
      ImageView imvQR = ViewBindings.findChildViewById(rootView, id);
      if (imvQR == null) {
        break missingId;
      }

      id = R.id.lyMain;
      ConstraintLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.tvBoarding;
      TextView tvBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvBoarding == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A view of another type passed to bind fails here after
      // all five lookups have already succeeded.
      return new FloatingViewBinding((FrameLayout) rootView, imvLogo, imvQR, lyMain, tvBoarding,
          tvHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
