/*
 * Exposes the vertical_airplane_component layout as a binding with three public views, a
 * VerticalSeekBar and two AMImageView markers, plus a bindable FlightViewModel. The subclass
 * resolves the views from the inflated hierarchy and passes them to this constructor, which keeps
 * them in final fields. Callers get instances only through the static inflate and bind overloads,
 * which all target the same layout ID and differ in whether a parent and a binding component are
 * given.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.AMImageView;
import com.sysabex.VerticalSeekBar;
import com.fenlavio.R;
import com.map.presentation.FlightViewModel;

public abstract class VerticalAirplaneComponentBinding extends ViewDataBinding {
  /**
   * Public so callers can drive the seek bar directly; the subclass also sets its thumb from the
   * view model's assets.
   */
  @NonNull
  public final VerticalSeekBar pbAirplane;

  @NonNull
  public final AMImageView pointBottom;

  @NonNull
  public final AMImageView pointTop;

  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * The three view arguments arrive in seek bar, bottom point, top point order; the subclass fills
   * them from binding slots 1, 3 and 2, so reordering either list swaps the point views.
   */
  protected VerticalAirplaneComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalSeekBar pbAirplane, AMImageView pointBottom,
      AMImageView pointTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbAirplane = pbAirplane;
    this.pointBottom = pointBottom;
    this.pointTop = pointTop;
  }

  /**
   * The subclass also subscribes to the model, so changes the model reports later can trigger a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  /**
   * Null until setViewModel is called, and null again after it is called with null.
   */
  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerticalAirplaneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component; passing attachToRoot as
    // true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VerticalAirplaneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerticalAirplaneComponentBinding>inflateInternal(inflater, R.layout.vertical_airplane_component, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalAirplaneComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VerticalAirplaneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerticalAirplaneComponentBinding>inflateInternal(inflater, R.layout.vertical_airplane_component, null, false, component);
  }

  @NonNull
  public static VerticalAirplaneComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VerticalAirplaneComponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the layout ID tells the runtime which binding
    // class to build for it.
    return (VerticalAirplaneComponentBinding)bind(component, view, R.layout.vertical_airplane_component);
  }
}
