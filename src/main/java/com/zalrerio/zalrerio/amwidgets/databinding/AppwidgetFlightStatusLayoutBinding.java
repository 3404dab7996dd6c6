/*
 * Holds a typed reference to each view of the flight-status widget layout, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout resource through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up each required child by id in a fixed order and stops at the first absent
 * one. Only when all are found does it call the private constructor, so an instance never holds a
 * null view. The root LinearLayout is stored twice, as rootView and as lyRoot, because bind casts
 * the same root object for both.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and set once by the constructor, so the references stay fixed for the life of the binding.
 */
public final class AppwidgetFlightStatusLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object that is published as lyRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSearchSmall;

  @NonNull
  public final RelativeLayout headerNoActivity;

  @NonNull
  public final ImageView icAmex;

  @NonNull
  public final ImageView imgWallapaperBig;

  @NonNull
  public final ImageView imgWallapaperSmall;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final ImageView imvRefreshNoActivity;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final ImageView ivSeekbar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutOriginDepartureTime;

  @NonNull
  public final LinearLayout lyArrivalTime;

  @NonNull
  public final LinearLayout lyButtonsContainer;

  @NonNull
  public final LinearLayout lyContainerExtraInfo;

  @NonNull
  public final LinearLayout lyExtraInfoContainer;

  @NonNull
  public final LinearLayout lyFlightStatus;

  @NonNull
  public final LinearLayout lyFlightStatusSecondContainer;

  @NonNull
  public final LinearLayout lyLineDivider;

  @NonNull
  public final RelativeLayout lyNoActivityContainer;

  @NonNull
  public final LinearLayout lyNoActivitySecondContainerLg;

  @NonNull
  public final LinearLayout lyNoActivitySecondContainerSm;

  /**
   * Not looked up by id like the other fields. bind fills it by casting the root view, so it is
   * the identical instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final RelativeLayout lyStatus;

  /**
   * Bound from R.id.textView, whose id name does not follow the snake_case style of the other ids.
   * Keep this in mind when searching the layout for it.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvArrivalIata;

  @NonNull
  public final TextView tvArrivalSeat;

  @NonNull
  public final TextView tvArrivalSeatLabel;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCancelledDetails;

  @NonNull
  public final TextView tvDepartureDate;

  /**
   * Bound from R.id.tv_departureIata, which mixes camel case into the id name, unlike
   * tv_arrival_iata. Renaming the id in the layout must be matched in bind.
   */
  @NonNull
  public final TextView tvDepartureIata;

  @NonNull
  public final TextView tvDepartureSeat;

  @NonNull
  public final TextView tvDepartureSeatLabel;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It does no checks of its own.
   * Many parameters share a type, so swapping two TextViews or two LinearLayouts in the call would
   * still compile and bind the wrong views. The argument order in bind must match this parameter
   * list exactly.
   */
  private AppwidgetFlightStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Button btnSearchSmall, @NonNull RelativeLayout headerNoActivity,
      @NonNull ImageView icAmex, @NonNull ImageView imgWallapaperBig,
      @NonNull ImageView imgWallapaperSmall, @NonNull ImageView imvRefresh,
      @NonNull ImageView imvRefreshNoActivity, @NonNull ImageView ivSeat,
      @NonNull ImageView ivSeekbar, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutOriginDepartureTime, @NonNull LinearLayout lyArrivalTime,
      @NonNull LinearLayout lyButtonsContainer, @NonNull LinearLayout lyContainerExtraInfo,
      @NonNull LinearLayout lyExtraInfoContainer, @NonNull LinearLayout lyFlightStatus,
      @NonNull LinearLayout lyFlightStatusSecondContainer, @NonNull LinearLayout lyLineDivider,
      @NonNull RelativeLayout lyNoActivityContainer,
      @NonNull LinearLayout lyNoActivitySecondContainerLg,
      @NonNull LinearLayout lyNoActivitySecondContainerSm, @NonNull LinearLayout lyRoot,
      @NonNull RelativeLayout lyStatus, @NonNull TextView textView,
      @NonNull TextView tvArrivalDate, @NonNull TextView tvArrivalIata,
      @NonNull TextView tvArrivalSeat, @NonNull TextView tvArrivalSeatLabel,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvCancelledDetails,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvDepartureIata,
      @NonNull TextView tvDepartureSeat, @NonNull TextView tvDepartureSeatLabel,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvFlightNumber, @NonNull TextView tvStatus) {
    // Plain field stores with no copying. The binding shares the live view objects with the view
    // hierarchy.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchSmall = btnSearchSmall;
    this.headerNoActivity = headerNoActivity;
    this.icAmex = icAmex;
    this.imgWallapaperBig = imgWallapaperBig;
    this.imgWallapaperSmall = imgWallapaperSmall;
    this.imvRefresh = imvRefresh;
    this.imvRefreshNoActivity = imvRefreshNoActivity;
    this.ivSeat = ivSeat;
    this.ivSeekbar = ivSeekbar;
    this.ivStatus = ivStatus;
    this.layoutOriginDepartureTime = layoutOriginDepartureTime;
    this.lyArrivalTime = lyArrivalTime;
    this.lyButtonsContainer = lyButtonsContainer;
    this.lyContainerExtraInfo = lyContainerExtraInfo;
    this.lyExtraInfoContainer = lyExtraInfoContainer;
    this.lyFlightStatus = lyFlightStatus;
    this.lyFlightStatusSecondContainer = lyFlightStatusSecondContainer;
    this.lyLineDivider = lyLineDivider;
    this.lyNoActivityContainer = lyNoActivityContainer;
    this.lyNoActivitySecondContainerLg = lyNoActivitySecondContainerLg;
    this.lyNoActivitySecondContainerSm = lyNoActivitySecondContainerSm;
    this.lyRoot = lyRoot;
    this.lyStatus = lyStatus;
    this.textView = textView;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalIata = tvArrivalIata;
    this.tvArrivalSeat = tvArrivalSeat;
    this.tvArrivalSeatLabel = tvArrivalSeatLabel;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCancelledDetails = tvCancelledDetails;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureIata = tvDepartureIata;
    this.tvDepartureSeat = tvDepartureSeat;
    this.tvDepartureSeatLabel = tvDepartureSeatLabel;
    this.tvDepartureTime = tvDepartureTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightNumber = tvFlightNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind. For bindings made through inflate, this is the newly
    // inflated layout, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. The root therefore gets no layout params from
   * a container, and the caller must add it to a hierarchy, if it needs one, by itself.
   */
  @NonNull
  public static AppwidgetFlightStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and false, so the addView branch
    // there is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. With a null parent, the addView call
   * throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static AppwidgetFlightStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is requested. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.appwidget_flight_status_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own LinearLayout.
      // The view is appended after the parent's existing children.
      parent.addView(root);
    }
    // Any failure in bind surfaces here after inflation, and after attachment if that was
    // requested, so a missing view can leave an attached but unbound layout in the parent.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of this layout. findChildViewById searches its
   * descendants for each id. A root of any other type passes the lookups before the cast and then
   * fails with ClassCastException, not the NullPointerException below.
   */
  @NonNull
  public static AppwidgetFlightStatusLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // Each break leaves the labeled block, skipping the return, and goes straight to the error
    // code. At that point id still holds the id of the lookup that failed. For example, if only
    // tv_status is absent, every earlier lookup succeeds, id ends as R.id.tv_status, and the
    // exception names that entry.
    missingId: {
      // The lookups run in this fixed order. When several views are absent, only the first one in
      // this order is reported, and the later lookups are never attempted.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_small;
      Button btnSearchSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchSmall == null) {
        break missingId;
      }

      id = R.id.header_no_activity;
      RelativeLayout headerNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerNoActivity == null) {
        break missingId;
      }

      id = R.id.ic_amex;
      ImageView icAmex = ViewBindings.findChildViewById(rootView, id);
      if (icAmex == null) {
        break missingId;
      }

      id = R.id.img_wallapaper_big;
      ImageView imgWallapaperBig = ViewBindings.findChildViewById(rootView, id);
      if (imgWallapaperBig == null) {
        break missingId;
      }

      id = R.id.img_wallapaper_small;
      ImageView imgWallapaperSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgWallapaperSmall == null) {
        break missingId;
      }

      id = R.id.imv_refresh;
      ImageView imvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imvRefresh == null) {
        break missingId;
      }

      id = R.id.imv_refresh_no_activity;
      ImageView imvRefreshNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (imvRefreshNoActivity == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.iv_seekbar;
      ImageView ivSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_origin_departure_time;
      LinearLayout layoutOriginDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginDepartureTime == null) {
        break missingId;
      }

      id = R.id.ly_arrival_time;
      LinearLayout lyArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (lyArrivalTime == null) {
        break missingId;
      }

      id = R.id.ly_buttons_container;
      LinearLayout lyButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ly_container_extra_info;
      LinearLayout lyContainerExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerExtraInfo == null) {
        break missingId;
      }

      id = R.id.ly_extra_info_container;
      LinearLayout lyExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.ly_flight_status;
      LinearLayout lyFlightStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyFlightStatus == null) {
        break missingId;
      }

      id = R.id.ly_flight_status_second_container;
      LinearLayout lyFlightStatusSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyFlightStatusSecondContainer == null) {
        break missingId;
      }

      id = R.id.ly_line_divider;
      LinearLayout lyLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lyLineDivider == null) {
        break missingId;
      }

      id = R.id.ly_no_activity_container;
      RelativeLayout lyNoActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivityContainer == null) {
        break missingId;
      }

      id = R.id.ly_no_activity_second_container_lg;
      LinearLayout lyNoActivitySecondContainerLg = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivitySecondContainerLg == null) {
        break missingId;
      }

      id = R.id.ly_no_activity_second_container_sm;
      LinearLayout lyNoActivitySecondContainerSm = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivitySecondContainerSm == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. This cast and the one in the return
      // statement act on the same object, so lyRoot and rootView can never differ.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.ly_status;
      RelativeLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = R.id.tv_arrival_iata;
      TextView tvArrivalIata = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalIata == null) {
        break missingId;
      }

      id = R.id.tv_arrival_seat;
      TextView tvArrivalSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalSeat == null) {
        break missingId;
      }

      id = R.id.tv_arrival_seat_label;
      TextView tvArrivalSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalSeatLabel == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_cancelled_details;
      TextView tvCancelledDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledDetails == null) {
        break missingId;
      }

      id = R.id.tv_departure_date;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tv_departureIata;
      TextView tvDepartureIata = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureIata == null) {
        break missingId;
      }

      id = R.id.tv_departure_seat;
      TextView tvDepartureSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureSeat == null) {
        break missingId;
      }

      id = R.id.tv_departure_seat_label;
      TextView tvDepartureSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureSeatLabel == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      TextView tvFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the constructor
      // keep its @NonNull promises without checking.
      return new AppwidgetFlightStatusLayoutBinding((LinearLayout) rootView, btnSearch,
          btnSearchSmall, headerNoActivity, icAmex, imgWallapaperBig, imgWallapaperSmall,
          imvRefresh, imvRefreshNoActivity, ivSeat, ivSeekbar, ivStatus, layoutOriginDepartureTime,
          lyArrivalTime, lyButtonsContainer, lyContainerExtraInfo, lyExtraInfoContainer,
          lyFlightStatus, lyFlightStatusSecondContainer, lyLineDivider, lyNoActivityContainer,
          lyNoActivitySecondContainerLg, lyNoActivitySecondContainerSm, lyRoot, lyStatus, textView,
          tvArrivalDate, tvArrivalIata, tvArrivalSeat, tvArrivalSeatLabel, tvArrivalTime,
          tvCancelledDetails, tvDepartureDate, tvDepartureIata, tvDepartureSeat,
          tvDepartureSeatLabel, tvDepartureTime, tvFlightInfo, tvFlightNumber, tvStatus);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so no caller ever receives a binding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
