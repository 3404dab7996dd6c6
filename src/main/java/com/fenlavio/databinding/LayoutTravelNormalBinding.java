/*
 * Declares the typed view references and the view-model slot for the normal travel layout, which
 * also holds origin and destination containers and two travel panels. Static factories inflate
 * R.layout.layout_travel_normal or bind a view already inflated from it, and all of them end in
 * ViewDataBinding.inflateInternal or bind. Because the class is abstract, those calls always
 * return a concrete subclass that locates the views, passes them to the protected constructor and
 * implements setViewModel. That method stores the model that getViewModel returns, so a caller
 * obtains the binding first and sets the model afterwards.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.AMImageView;
import com.sysabex.AMTextView;
import com.fenlavio.R;
import com.map.components.VerticalAirplaneComponent;
import com.map.presentation.FlightViewModel;

public abstract class LayoutTravelNormalBinding extends ViewDataBinding {
  @NonNull
  public final AMImageView ivArrowTrackFlight;

  @NonNull
  public final LinearLayout layoutTHDestination;

  @NonNull
  public final ConstraintLayout layoutTHOrigin;

  @NonNull
  public final ConstraintLayout lyTravelA;

  @NonNull
  public final ConstraintLayout lyTravelD;

  @NonNull
  public final AMTextView tvEstimateA;

  @NonNull
  public final AMTextView tvEstimateD;

  @NonNull
  public final AMTextView tvNameTracker;

  @NonNull
  public final AMTextView tvTHDestination;

  @NonNull
  public final AMTextView tvTHDestinationDateTime;

  @NonNull
  public final AMTextView tvTHDestinationIata;

  @NonNull
  public final AMTextView tvTHOrigin;

  @NonNull
  public final AMTextView tvTHOriginDateTime;

  @NonNull
  public final ConstraintLayout viewBtnTrackFlight;

  @NonNull
  public final VerticalAirplaneComponent vtArplane;

  /**
   * Set through the subclass's setViewModel and exposed as the bindable viewModel property.
   */
  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * Assigns each located view exactly once; _localFieldCount tells the base class how many
   * observables to track.
   */
  protected LayoutTravelNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMImageView ivArrowTrackFlight, LinearLayout layoutTHDestination,
      ConstraintLayout layoutTHOrigin, ConstraintLayout lyTravelA, ConstraintLayout lyTravelD,
      AMTextView tvEstimateA, AMTextView tvEstimateD, AMTextView tvNameTracker,
      AMTextView tvTHDestination, AMTextView tvTHDestinationDateTime,
      AMTextView tvTHDestinationIata, AMTextView tvTHOrigin, AMTextView tvTHOriginDateTime,
      ConstraintLayout viewBtnTrackFlight, VerticalAirplaneComponent vtArplane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowTrackFlight = ivArrowTrackFlight;
    this.layoutTHDestination = layoutTHDestination;
    this.layoutTHOrigin = layoutTHOrigin;
    this.lyTravelA = lyTravelA;
    this.lyTravelD = lyTravelD;
    this.tvEstimateA = tvEstimateA;
    this.tvEstimateD = tvEstimateD;
    this.tvNameTracker = tvNameTracker;
    this.tvTHDestination = tvTHDestination;
    this.tvTHDestinationDateTime = tvTHDestinationDateTime;
    this.tvTHDestinationIata = tvTHDestinationIata;
    this.tvTHOrigin = tvTHOrigin;
    this.tvTHOriginDateTime = tvTHOriginDateTime;
    this.viewBtnTrackFlight = viewBtnTrackFlight;
    this.vtArplane = vtArplane;
  }

  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters; the default binding
   * component is supplied.
   */
  @NonNull
  public static LayoutTravelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTravelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTravelNormalBinding>inflateInternal(inflater, R.layout.layout_travel_normal, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view stays detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static LayoutTravelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTravelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTravelNormalBinding>inflateInternal(inflater, R.layout.layout_travel_normal, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_travel_normal rather than creating a new one.
   */
  public static LayoutTravelNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTravelNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTravelNormalBinding)bind(component, view, R.layout.layout_travel_normal);
  }
}
