/*
 * Declares the typed view references and the view-model slot for the large travel layout, plus
 * static factories that either inflate R.layout.layout_travel_large or attach to a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind. Because this
 * class is abstract, the object returned is always a concrete subclass, which supplies the views
 * through the protected constructor and implements setViewModel. setViewModel stores the model in
 * mViewModel, which getViewModel returns. Callers inflate or bind first, then set the model so the
 * views receive data.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class LayoutTravelLargeBinding extends ViewDataBinding {
  @NonNull
  public final AMImageView ivArrowTrackFlight;

  @NonNull
  public final ConstraintLayout lyInfo;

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

  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * Only stores references the subclass has already located. _localFieldCount is how many
   * observable objects the base class tracks, and these final fields never change afterwards.
   */
  protected LayoutTravelLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMImageView ivArrowTrackFlight, ConstraintLayout lyInfo, AMTextView tvEstimateA,
      AMTextView tvEstimateD, AMTextView tvNameTracker, AMTextView tvTHDestination,
      AMTextView tvTHDestinationDateTime, AMTextView tvTHDestinationIata,
      AMTextView tvTHOrigin, AMTextView tvTHOriginDateTime, ConstraintLayout viewBtnTrackFlight,
      VerticalAirplaneComponent vtArplane) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowTrackFlight = ivArrowTrackFlight;
    this.lyInfo = lyInfo;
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
   * Uses the default binding component; when attachToRoot is false, root only lends layout
   * parameters to the inflated view.
   */
  @NonNull
  public static LayoutTravelLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTravelLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTravelLargeBinding>inflateInternal(inflater, R.layout.layout_travel_large, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static LayoutTravelLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTravelLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTravelLargeBinding>inflateInternal(inflater, R.layout.layout_travel_large, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, using the default binding component.
   */
  public static LayoutTravelLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTravelLargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTravelLargeBinding)bind(component, view, R.layout.layout_travel_large);
  }
}
