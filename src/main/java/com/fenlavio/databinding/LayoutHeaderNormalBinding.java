/*
 * Declares the typed views of the layout_header_normal layout and its single FlightViewModel
 * variable. setViewModel is left to a concrete subclass, which turns the model into view values.
 * The fields match the large header plus guidelineStatus, a ConstraintLayout Guideline that only
 * positions other views. All factories end in the data binding library, which inflates or binds
 * R.layout.layout_header_normal and returns that subclass. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.AMImageView;
import com.sysabex.AMTextView;
import com.fenlavio.R;
import com.map.components.StatusDetailComponent;
import com.map.presentation.FlightViewModel;

public abstract class LayoutHeaderNormalBinding extends ViewDataBinding {
  /**
   * This Guideline is never given a model value; it is exposed only so callers can reach it.
   */
  public final Guideline guidelineStatus;

  public final AMImageView imvIcon;

  public final ImageView ivNotificationIcon;

  public final ConstraintLayout layoutCodeStatus;

  public final StatusDetailComponent statusComponent;

  public final AMTextView tvAM;

  public final AMTextView tvLastUpdated;

  public final AMTextView tvOperatedLabel;

  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views arrive from the
   * subclass's bindings array in this order, guidelineStatus first.
   */
  protected LayoutHeaderNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStatus, AMImageView imvIcon, ImageView ivNotificationIcon,
      ConstraintLayout layoutCodeStatus, StatusDetailComponent statusComponent, AMTextView tvAM,
      AMTextView tvLastUpdated, AMTextView tvOperatedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStatus = guidelineStatus;
    this.imvIcon = imvIcon;
    this.ivNotificationIcon = ivNotificationIcon;
    this.layoutCodeStatus = layoutCodeStatus;
    this.statusComponent = statusComponent;
    this.tvAM = tvAM;
    this.tvLastUpdated = tvLastUpdated;
    this.tvOperatedLabel = tvOperatedLabel;
  }

  /**
   * null is accepted; the next binding pass then shows the values derived from having no model.
   */
  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<LayoutHeaderNormalBinding>inflateInternal(inflater, R.layout.layout_header_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<LayoutHeaderNormalBinding>inflateInternal(inflater, R.layout.layout_header_normal, null, false, component);
  }

  public static LayoutHeaderNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_header_normal, since the layout id decides which
    // binding is built for it.
    return (LayoutHeaderNormalBinding)bind(component, view, R.layout.layout_header_normal);
  }
}
