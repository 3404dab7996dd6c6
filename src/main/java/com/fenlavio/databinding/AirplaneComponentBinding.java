/*
 * Exposes the views of the airplane_component layout as typed, non-null fields and holds the
 * FlightViewModel that feeds them. Each static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.airplane_component, so the binding framework builds the
 * returned object for that layout. The abstract setViewModel is implemented by a subclass, and
 * getViewModel returns what that setter stored.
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

import com.sysabex.AMConstraintLayout;
import com.sysabex.AMImageView;
import com.sysabex.AMTextView;
import com.sysabex.HorizontalSeekBar;
import com.fenlavio.R;
import com.map.presentation.FlightViewModel;

/**
 * Abstract so that the rebinding logic lives in a subclass. The view fields are final and set once
 * in the constructor, so a binding keeps the same view instances for its whole lifetime.
 */
public abstract class AirplaneComponentBinding extends ViewDataBinding {
  @NonNull
  public final AMConstraintLayout AMConstraintLayout;

  @NonNull
  public final ConstraintLayout layoutAirportCitys;

  @NonNull
  public final AMConstraintLayout lySeekBak;

  @NonNull
  public final HorizontalSeekBar pbAirplane;

  @NonNull
  public final AMImageView pointEnd;

  @NonNull
  public final AMImageView pointStart;

  @NonNull
  public final AMTextView tvArrivalTerminal;

  @NonNull
  public final AMTextView tvBoardingTerminal;

  @NonNull
  public final AMTextView tvCheckIn;

  @NonNull
  public final AMTextView tvDepartureTime;

  @NonNull
  public final AMTextView tvDestination;

  @NonNull
  public final AMTextView tvDestinationAirport;

  @NonNull
  public final AMTextView tvFlightDate;

  @NonNull
  public final AMTextView tvGateDestination;

  @NonNull
  public final AMTextView tvGateOrigin;

  @NonNull
  public final AMTextView tvNonstop;

  @NonNull
  public final AMTextView tvOrigin;

  @NonNull
  public final AMTextView tvOriginAirport;

  @NonNull
  public final AMTextView tvOriginalArrivalTime;

  @NonNull
  public final AMTextView tvOriginalDepartureTime;

  @NonNull
  public final AMTextView tvStatusFlight;

  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * Receives views already found in the inflated hierarchy and only stores them. _localFieldCount
   * tells ViewDataBinding how many observable objects the subclass watches;
   * AirplaneComponentBindingImpl passes 1.
   */
  protected AirplaneComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMConstraintLayout AMConstraintLayout, ConstraintLayout layoutAirportCitys,
      AMConstraintLayout lySeekBak, HorizontalSeekBar pbAirplane, AMImageView pointEnd,
      AMImageView pointStart, AMTextView tvArrivalTerminal, AMTextView tvBoardingTerminal,
      AMTextView tvCheckIn, AMTextView tvDepartureTime, AMTextView tvDestination,
      AMTextView tvDestinationAirport, AMTextView tvFlightDate, AMTextView tvGateDestination,
      AMTextView tvGateOrigin, AMTextView tvNonstop, AMTextView tvOrigin, AMTextView tvOriginAirport,
      AMTextView tvOriginalArrivalTime, AMTextView tvOriginalDepartureTime,
      AMTextView tvStatusFlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AMConstraintLayout = AMConstraintLayout;
    this.layoutAirportCitys = layoutAirportCitys;
    this.lySeekBak = lySeekBak;
    this.pbAirplane = pbAirplane;
    this.pointEnd = pointEnd;
    this.pointStart = pointStart;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvBoardingTerminal = tvBoardingTerminal;
    this.tvCheckIn = tvCheckIn;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestination = tvDestination;
    this.tvDestinationAirport = tvDestinationAirport;
    this.tvFlightDate = tvFlightDate;
    this.tvGateDestination = tvGateDestination;
    this.tvGateOrigin = tvGateOrigin;
    this.tvNonstop = tvNonstop;
    this.tvOrigin = tvOrigin;
    this.tvOriginAirport = tvOriginAirport;
    this.tvOriginalArrivalTime = tvOriginalArrivalTime;
    this.tvOriginalDepartureTime = tvOriginalDepartureTime;
    this.tvStatusFlight = tvStatusFlight;
  }

  /**
   * Null is accepted. In AirplaneComponentBindingImpl a null view model leaves the bound texts
   * null after the next rebind.
   */
  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default DataBindingComponent from DataBindingUtil, which may be null. When
   * attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static AirplaneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component, which is handed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static AirplaneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AirplaneComponentBinding>inflateInternal(inflater, R.layout.airplane_component, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied. The
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static AirplaneComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirplaneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirplaneComponentBinding>inflateInternal(inflater, R.layout.airplane_component, null, false, component);
  }

  /**
   * Expects a root view that was already inflated from airplane_component rather than inflating a
   * new one.
   */
  @NonNull
  public static AirplaneComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirplaneComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component ahead of the view and the layout id to ViewDataBinding.bind, then casts
    // the result to this type.
    return (AirplaneComponentBinding)bind(component, view, R.layout.airplane_component);
  }
}
