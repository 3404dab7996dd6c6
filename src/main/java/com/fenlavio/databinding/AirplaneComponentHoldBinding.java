/*
 * Gives typed, non-null access to the views of the airplane_component_hold layout and holds the
 * FlightViewModel bound to them. Every static inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with R.layout.airplane_component_hold. The view model
 * setter is left abstract for a concrete binding to implement, together with the rebinding logic.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.AMTextView;
import com.fenlavio.R;
import com.map.presentation.FlightViewModel;

/**
 * Unlike AirplaneComponentBinding, it has no seek bar, gate or point views. Instead it adds
 * airport-name text views, a boarding-terminals container and a plain TextView field named
 * textView.
 */
public abstract class AirplaneComponentHoldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutAirportCitys;

  @NonNull
  public final ConstraintLayout layoutAirportNames;

  @NonNull
  public final ConstraintLayout layoutBoardingTerminals;

  @NonNull
  public final TextView textView;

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
  public final AMTextView tvDestinationAirportName;

  @NonNull
  public final AMTextView tvFlightDate;

  @NonNull
  public final AMTextView tvNonstop;

  @NonNull
  public final AMTextView tvOrigin;

  @NonNull
  public final AMTextView tvOriginAirport;

  @NonNull
  public final AMTextView tvOriginAirportName;

  @NonNull
  public final AMTextView tvOriginalArrivalTime;

  @NonNull
  public final AMTextView tvOriginalDepartureTime;

  @NonNull
  public final AMTextView tvStatusFlight;

  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * Stores the views handed over after inflation and does no view lookup of its own.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected AirplaneComponentHoldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutAirportCitys, ConstraintLayout layoutAirportNames,
      ConstraintLayout layoutBoardingTerminals, TextView textView, AMTextView tvArrivalTerminal,
      AMTextView tvBoardingTerminal, AMTextView tvCheckIn, AMTextView tvDepartureTime,
      AMTextView tvDestination, AMTextView tvDestinationAirport,
      AMTextView tvDestinationAirportName, AMTextView tvFlightDate, AMTextView tvNonstop,
      AMTextView tvOrigin, AMTextView tvOriginAirport, AMTextView tvOriginAirportName,
      AMTextView tvOriginalArrivalTime, AMTextView tvOriginalDepartureTime,
      AMTextView tvStatusFlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAirportCitys = layoutAirportCitys;
    this.layoutAirportNames = layoutAirportNames;
    this.layoutBoardingTerminals = layoutBoardingTerminals;
    this.textView = textView;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvBoardingTerminal = tvBoardingTerminal;
    this.tvCheckIn = tvCheckIn;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestination = tvDestination;
    this.tvDestinationAirport = tvDestinationAirport;
    this.tvDestinationAirportName = tvDestinationAirportName;
    this.tvFlightDate = tvFlightDate;
    this.tvNonstop = tvNonstop;
    this.tvOrigin = tvOrigin;
    this.tvOriginAirport = tvOriginAirport;
    this.tvOriginAirportName = tvOriginAirportName;
    this.tvOriginalArrivalTime = tvOriginalArrivalTime;
    this.tvOriginalDepartureTime = tvOriginalDepartureTime;
    this.tvStatusFlight = tvStatusFlight;
  }

  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component. root may be null, and
   * attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static AirplaneComponentHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirplaneComponentHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is passed unchanged to inflateInternal along with the hold layout id.
    return ViewDataBinding.<AirplaneComponentHoldBinding>inflateInternal(inflater, R.layout.airplane_component_hold, root, attachToRoot, component);
  }

  /**
   * Produces a detached hierarchy with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static AirplaneComponentHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirplaneComponentHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirplaneComponentHoldBinding>inflateInternal(inflater, R.layout.airplane_component_hold, null, false, component);
  }

  /**
   * Wraps a view already inflated from airplane_component_hold instead of inflating a new one.
   */
  @NonNull
  public static AirplaneComponentHoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AirplaneComponentHoldBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component ahead of the view to ViewDataBinding.bind and casts the result to this
    // type.
    return (AirplaneComponentHoldBinding)bind(component, view, R.layout.airplane_component_hold);
  }
}
