/*
 * Declares the typed views of the layout_header_large layout and its single FlightViewModel
 * variable. A concrete subclass supplies setViewModel and turns the model into view values. Every
 * factory method ends in the data binding library, which inflates or binds
 * R.layout.layout_header_large and returns that subclass. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Views that take no model values, such as
 * tvAM, tvLastUpdated and layoutCodeStatus, are only exposed here for callers to use directly.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.AMImageView;
import com.sysabex.AMTextView;
import com.fenlavio.R;
import com.map.components.StatusDetailComponent;
import com.map.presentation.FlightViewModel;

public abstract class LayoutHeaderLargeBinding extends ViewDataBinding {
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
   * _localFieldCount is how many observable objects the subclass watches. Each view argument comes
   * from the subclass's bindings array in this parameter order.
   */
  protected LayoutHeaderLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMImageView imvIcon, ImageView ivNotificationIcon, ConstraintLayout layoutCodeStatus,
      StatusDetailComponent statusComponent, AMTextView tvAM, AMTextView tvLastUpdated,
      AMTextView tvOperatedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvIcon = imvIcon;
    this.ivNotificationIcon = ivNotificationIcon;
    this.layoutCodeStatus = layoutCodeStatus;
    this.statusComponent = statusComponent;
    this.tvAM = tvAM;
    this.tvLastUpdated = tvLastUpdated;
    this.tvOperatedLabel = tvOperatedLabel;
  }

  /**
   * A null model is allowed; the next pass then binds the views from null and false values.
   */
  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutHeaderLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is returned
    // unattached.
    return ViewDataBinding.<LayoutHeaderLargeBinding>inflateInternal(inflater, R.layout.layout_header_large, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderLargeBinding>inflateInternal(inflater, R.layout.layout_header_large, null, false, component);
  }

  public static LayoutHeaderLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_header_large, because the layout id decides
    // which binding is built for it.
    return (LayoutHeaderLargeBinding)bind(component, view, R.layout.layout_header_large);
  }
}
