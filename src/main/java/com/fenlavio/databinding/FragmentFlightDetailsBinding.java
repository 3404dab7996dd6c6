/*
 * Declares the typed view fields and the bindable FlightViewModel for the flight details layout,
 * along with static factories that inflate R.layout.fragment_flight_details or bind to an existing
 * root. Concrete subclasses supply setViewModel and the binding logic. This class only stores the
 * view references their constructor hands in and exposes the model through getViewModel. The
 * non-deprecated factories pass DataBindingUtil's default component, while the deprecated ones
 * take the component explicitly.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.sysabex.AMDivider;
import com.sysabex.AMImageView;
import com.sysabex.AMTextView;
import com.fenlavio.R;
import com.map.components.AirplaneComponent;
import com.map.components.SwitchComponent;
import com.map.presentation.FlightViewModel;

public abstract class FragmentFlightDetailsBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once by the constructor, so the views cannot be
   * swapped after binding.
   */
  @NonNull
  public final AMImageView btnBack;

  @NonNull
  public final AMImageView btnShare;

  @NonNull
  public final AirplaneComponent componentAirPlane;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AMDivider dividerIropsInfo;

  @NonNull
  public final FrameLayout dynamicHeader;

  @NonNull
  public final FrameLayout dynamicTravel;

  /**
   * A ConstraintLayout Guideline only positions other children and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AMTextView icaoType;

  @NonNull
  public final ImageView iconIropsInfo;

  @NonNull
  public final ImageView imvIconDiverted;

  @NonNull
  public final AMImageView ivAddToWatchList;

  @NonNull
  public final AMImageView ivArrowTravelHistory;

  @NonNull
  public final AMImageView ivCurrentLocation;

  @NonNull
  public final AMImageView ivPlanePreview;

  @NonNull
  public final LinearLayout layoutTapToRefresh;

  @NonNull
  public final ConstraintLayout lyDiverted;

  @NonNull
  public final com.sysabex.AMConstraintLayout mainBottomSheet;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final AMDivider materialDivider0;

  @NonNull
  public final AMDivider materialDivider1;

  @NonNull
  public final AMDivider materialDivider3;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final SwitchComponent swNotification;

  @NonNull
  public final AMTextView tailNumber;

  @NonNull
  public final AMTextView tvAddToWatchList;

  @NonNull
  public final AMTextView tvFlightDate;

  @NonNull
  public final AMTextView tvPDName;

  @NonNull
  public final AMTextView tvTextIropsInfo;

  @NonNull
  public final AMTextView tvTitleIropsInfo;

  @NonNull
  public final AMTextView tvTravelHistory;

  @NonNull
  public final ConstraintLayout viewAddToWatchlist;

  @NonNull
  public final LinearLayout viewAditionalInfo;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ConstraintLayout viewIropsInfo;

  @NonNull
  public final ConstraintLayout viewPlaneDetails;

  @NonNull
  public final LinearLayout viewTitleTravelHistory;

  @NonNull
  public final ConstraintLayout viewTravelHistory;

  @Bindable
  protected FlightViewModel mViewModel;

  /**
   * Every view arrives already resolved and is stored as given. _localFieldCount is passed to
   * ViewDataBinding to size the slots for observed fields.
   */
  protected FragmentFlightDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMImageView btnBack, AMImageView btnShare, AirplaneComponent componentAirPlane,
      CoordinatorLayout coordinator, AMDivider dividerIropsInfo, FrameLayout dynamicHeader,
      FrameLayout dynamicTravel, Guideline guideline, AMTextView icaoType, ImageView iconIropsInfo,
      ImageView imvIconDiverted, AMImageView ivAddToWatchList, AMImageView ivArrowTravelHistory,
      AMImageView ivCurrentLocation, AMImageView ivPlanePreview, LinearLayout layoutTapToRefresh,
      ConstraintLayout lyDiverted, com.sysabex.AMConstraintLayout mainBottomSheet,
      FragmentContainerView map, AMDivider materialDivider0, AMDivider materialDivider1,
      AMDivider materialDivider3, FrameLayout standardBottomSheet, SwitchComponent swNotification,
      AMTextView tailNumber, AMTextView tvAddToWatchList, AMTextView tvFlightDate,
      AMTextView tvPDName, AMTextView tvTextIropsInfo, AMTextView tvTitleIropsInfo,
      AMTextView tvTravelHistory, ConstraintLayout viewAddToWatchlist, LinearLayout viewAditionalInfo,
      ConstraintLayout viewHeader, ConstraintLayout viewIropsInfo, ConstraintLayout viewPlaneDetails,
      LinearLayout viewTitleTravelHistory, ConstraintLayout viewTravelHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.componentAirPlane = componentAirPlane;
    this.coordinator = coordinator;
    this.dividerIropsInfo = dividerIropsInfo;
    this.dynamicHeader = dynamicHeader;
    this.dynamicTravel = dynamicTravel;
    this.guideline = guideline;
    this.icaoType = icaoType;
    this.iconIropsInfo = iconIropsInfo;
    this.imvIconDiverted = imvIconDiverted;
    this.ivAddToWatchList = ivAddToWatchList;
    this.ivArrowTravelHistory = ivArrowTravelHistory;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivPlanePreview = ivPlanePreview;
    this.layoutTapToRefresh = layoutTapToRefresh;
    this.lyDiverted = lyDiverted;
    this.mainBottomSheet = mainBottomSheet;
    this.map = map;
    this.materialDivider0 = materialDivider0;
    this.materialDivider1 = materialDivider1;
    this.materialDivider3 = materialDivider3;
    this.standardBottomSheet = standardBottomSheet;
    this.swNotification = swNotification;
    this.tailNumber = tailNumber;
    this.tvAddToWatchList = tvAddToWatchList;
    this.tvFlightDate = tvFlightDate;
    this.tvPDName = tvPDName;
    this.tvTextIropsInfo = tvTextIropsInfo;
    this.tvTitleIropsInfo = tvTitleIropsInfo;
    this.tvTravelHistory = tvTravelHistory;
    this.viewAddToWatchlist = viewAddToWatchlist;
    this.viewAditionalInfo = viewAditionalInfo;
    this.viewHeader = viewHeader;
    this.viewIropsInfo = viewIropsInfo;
    this.viewPlaneDetails = viewPlaneDetails;
    this.viewTitleTravelHistory = viewTitleTravelHistory;
    this.viewTravelHistory = viewTravelHistory;
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and when the views refresh.
   */
  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  @Nullable
  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered on DataBindingUtil, which can be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, honours attachToRoot, and returns the binding
    // created for that layout.
    return ViewDataBinding.<FragmentFlightDetailsBinding>inflateInternal(inflater, R.layout.fragment_flight_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFlightDetailsBinding>inflateInternal(inflater, R.layout.fragment_flight_details, null, false, component);
  }

  public static FragmentFlightDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlightDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type, so view must be
    // the root of fragment_flight_details.
    return (FragmentFlightDetailsBinding)bind(component, view, R.layout.fragment_flight_details);
  }
}
