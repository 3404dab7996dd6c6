/*
 * Binds the views of the appwidget_flight_status_new_2x5 layout to typed final fields, so callers
 * reach each one without their own findViewById calls. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent) to bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up every required id under the root in a fixed order and
 * hands all results to the private constructor, which only stores them. If any id is absent, bind
 * throws instead of returning a partial binding, so every public field is non-null once an
 * instance exists, and none can be reassigned afterwards.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class AppwidgetFlightStatusNew2x5Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as layoutRoot, because bind
   * casts one root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final ImageView ivSeekbar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutDepartureTimeEstimated;

  @NonNull
  public final LinearLayout layoutOriginDepartureTime;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout lyArrivalTime;

  @NonNull
  public final LinearLayout lyArrivalTimeEstimated;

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
  public final LinearLayout lyFlightStatusThirdContainer;

  @NonNull
  public final LinearLayout lyLineDivider;

  /**
   * Typed as an ImageView although its name starts with ly; bind assigns the view found under
   * R.id.ly_seat to an ImageView variable, so a view of another type under that id fails with a
   * ClassCastException there.
   */
  @NonNull
  public final ImageView lySeat;

  /**
   * A RelativeLayout found under R.id.ly_status, while the other ly fields are LinearLayouts,
   * apart from lySeat.
   */
  @NonNull
  public final RelativeLayout lyStatus;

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
  public final TextView tvArrivalTimeEstimated;

  @NonNull
  public final TextView tvCancelledDetails;

  @NonNull
  public final TextView tvDepartureDate;

  /**
   * Filled from R.id.tv_departureIata, whose id is written in camel case, unlike the other ids
   * here; a rename on either side must keep the two matched.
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
  public final TextView tvDepartureTimeEstimated;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private AppwidgetFlightStatusNew2x5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvRefresh, @NonNull ImageView ivSeat, @NonNull ImageView ivSeekbar,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutDepartureTimeEstimated,
      @NonNull LinearLayout layoutOriginDepartureTime, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout lyArrivalTime, @NonNull LinearLayout lyArrivalTimeEstimated,
      @NonNull LinearLayout lyButtonsContainer, @NonNull LinearLayout lyContainerExtraInfo,
      @NonNull LinearLayout lyExtraInfoContainer, @NonNull LinearLayout lyFlightStatus,
      @NonNull LinearLayout lyFlightStatusSecondContainer,
      @NonNull LinearLayout lyFlightStatusThirdContainer, @NonNull LinearLayout lyLineDivider,
      @NonNull ImageView lySeat, @NonNull RelativeLayout lyStatus, @NonNull TextView tvArrivalDate,
      @NonNull TextView tvArrivalIata, @NonNull TextView tvArrivalSeat,
      @NonNull TextView tvArrivalSeatLabel, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvArrivalTimeEstimated, @NonNull TextView tvCancelledDetails,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvDepartureIata,
      @NonNull TextView tvDepartureSeat, @NonNull TextView tvDepartureSeatLabel,
      @NonNull TextView tvDepartureTime, @NonNull TextView tvDepartureTimeEstimated,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvFlightNumber, @NonNull TextView tvStatus) {
    // Plain assignment in parameter order; adding a view means adding a field, a parameter here, a
    // lookup in bind and an argument in bind's return call, all kept in step.
    this.rootView = rootView;
    this.imvRefresh = imvRefresh;
    this.ivSeat = ivSeat;
    this.ivSeekbar = ivSeekbar;
    this.ivStatus = ivStatus;
    this.layoutDepartureTimeEstimated = layoutDepartureTimeEstimated;
    this.layoutOriginDepartureTime = layoutOriginDepartureTime;
    this.layoutRoot = layoutRoot;
    this.lyArrivalTime = lyArrivalTime;
    this.lyArrivalTimeEstimated = lyArrivalTimeEstimated;
    this.lyButtonsContainer = lyButtonsContainer;
    this.lyContainerExtraInfo = lyContainerExtraInfo;
    this.lyExtraInfoContainer = lyExtraInfoContainer;
    this.lyFlightStatus = lyFlightStatus;
    this.lyFlightStatusSecondContainer = lyFlightStatusSecondContainer;
    this.lyFlightStatusThirdContainer = lyFlightStatusThirdContainer;
    this.lyLineDivider = lyLineDivider;
    this.lySeat = lySeat;
    this.lyStatus = lyStatus;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalIata = tvArrivalIata;
    this.tvArrivalSeat = tvArrivalSeat;
    this.tvArrivalSeatLabel = tvArrivalSeatLabel;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeEstimated = tvArrivalTimeEstimated;
    this.tvCancelledDetails = tvCancelledDetails;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureIata = tvDepartureIata;
    this.tvDepartureSeat = tvDepartureSeat;
    this.tvDepartureSeatLabel = tvDepartureSeatLabel;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDepartureTimeEstimated = tvDepartureTimeEstimated;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightNumber = tvFlightNumber;
    this.tvStatus = tvStatus;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root; every field points into this
   * view's subtree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place it.
   */
  @NonNull
  public static AppwidgetFlightStatusNew2x5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is then added with
   * parent.addView; with false, the parent only supplies layout params for the root.
   */
  @NonNull
  public static AppwidgetFlightStatusNew2x5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the inflater returns the layout's own
    // root rather than the parent, which it would return when attaching, so bind always receives
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.appwidget_flight_status_new_2x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; rootView must be a RelativeLayout because it is
   * cast twice, and every id is searched only below it.
   */
  @NonNull
  public static AppwidgetFlightStatusNew2x5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the code after the
    // block knows what was missing; the return at the end is the only other way out.
    missingId: {
      id = R.id.imv_refresh;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and gives null when nothing matches.
      ImageView imvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imvRefresh == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are missing only the first is
      // reported; for example, with iv_seat and tv_status both absent, the error names iv_seat.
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

      id = R.id.layout_departure_time_estimated;
      LinearLayout layoutDepartureTimeEstimated = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartureTimeEstimated == null) {
        break missingId;
      }

      id = R.id.layout_origin_departure_time;
      LinearLayout layoutOriginDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginDepartureTime == null) {
        break missingId;
      }

      // The root's own id could not be found by a search of its children, so the root is cast here
      // instead of looked up; a root of another type throws ClassCastException at this point,
      // after the first six lookups have passed.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.ly_arrival_time;
      LinearLayout lyArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (lyArrivalTime == null) {
        break missingId;
      }

      id = R.id.ly_arrival_time_estimated;
      LinearLayout lyArrivalTimeEstimated = ViewBindings.findChildViewById(rootView, id);
      if (lyArrivalTimeEstimated == null) {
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

      id = R.id.ly_flight_status_third_container;
      LinearLayout lyFlightStatusThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyFlightStatusThirdContainer == null) {
        break missingId;
      }

      id = R.id.ly_line_divider;
      LinearLayout lyLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lyLineDivider == null) {
        break missingId;
      }

      id = R.id.ly_seat;
      // The found view is assigned to an ImageView variable even though its id starts with ly.
      ImageView lySeat = ViewBindings.findChildViewById(rootView, id);
      if (lySeat == null) {
        break missingId;
      }

      id = R.id.ly_status;
      RelativeLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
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

      id = R.id.tv_arrival_time_estimated;
      TextView tvArrivalTimeEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeEstimated == null) {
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

      // The only id in this chain written in camel case; it has to match the layout resource
      // exactly or bind throws.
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

      id = R.id.tv_departure_time_estimated;
      TextView tvDepartureTimeEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTimeEstimated == null) {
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

      // Reached only when all 33 lookups have found a view; the root is cast again for the
      // rootView parameter, which is why rootView and layoutRoot end up identical.
      return new AppwidgetFlightStatusNew2x5Binding((RelativeLayout) rootView, imvRefresh, ivSeat,
          ivSeekbar, ivStatus, layoutDepartureTimeEstimated, layoutOriginDepartureTime, layoutRoot,
          lyArrivalTime, lyArrivalTimeEstimated, lyButtonsContainer, lyContainerExtraInfo,
          lyExtraInfoContainer, lyFlightStatus, lyFlightStatusSecondContainer,
          lyFlightStatusThirdContainer, lyLineDivider, lySeat, lyStatus, tvArrivalDate,
          tvArrivalIata, tvArrivalSeat, tvArrivalSeatLabel, tvArrivalTime, tvArrivalTimeEstimated,
          tvCancelledDetails, tvDepartureDate, tvDepartureIata, tvDepartureSeat,
          tvDepartureSeatLabel, tvDepartureTime, tvDepartureTimeEstimated, tvFlightInfo,
          tvFlightNumber, tvStatus);
    }
    // Turns the numeric id into its full resource name, of the form package:id/iv_seat when
    // iv_seat was the first missing view; the views after it are not checked, so one call reports
    // a single id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
