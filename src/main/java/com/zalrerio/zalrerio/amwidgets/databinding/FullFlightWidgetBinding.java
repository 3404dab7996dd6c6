/*
 * Holds typed references to the views of the full_flight_widget layout, so callers can reach them
 * without repeated ID lookups. Control enters through one of the inflate overloads, which inflate
 * the layout and hand its root to bind, or enters bind directly when a view tree already exists.
 * bind resolves every required child by its resource ID in a fixed order. It then either passes
 * them all to the private constructor or throws on the first one it cannot find. Once built, an
 * instance only exposes the view objects it was given and keeps no other state.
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
 * Instances can only come from bind, because the constructor is private; every field is final and
 * set once there.
 */
public final class FullFlightWidgetBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind obtains it by casting the view it was
   * given, so the layout's root element must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields from here on hold the child views that bind found; each is non-null once
   * construction completes and is never reassigned.
   */
  @NonNull
  public final Button btnAddTrip;

  @NonNull
  public final ImageView ivBranded;

  @NonNull
  public final ImageView ivSeekbar;

  @NonNull
  public final LinearLayout layoutOriginDepartureTime;

  @NonNull
  public final LinearLayout lyArrivalTime;

  @NonNull
  public final RelativeLayout lyBrandedFare;

  @NonNull
  public final LinearLayout lyNoFlightContainer;

  /**
   * Refers to the very same object as rootView, not to a separate child; bind fills it from the
   * root cast rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final LinearLayout lyWidgetContainer;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvArrivalGate;

  @NonNull
  public final TextView tvArrivalIata;

  @NonNull
  public final TextView tvArrivalTerminal;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvBoardLabel;

  @NonNull
  public final TextView tvBranded;

  @NonNull
  public final TextView tvDepartureGate;

  @NonNull
  public final TextView tvDepartureIata;

  @NonNull
  public final TextView tvDepartureTerminal;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDestinationArrival;

  @NonNull
  public final TextView tvFlightCode;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneLabel;

  private FullFlightWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTrip,
      @NonNull ImageView ivBranded, @NonNull ImageView ivSeekbar,
      @NonNull LinearLayout layoutOriginDepartureTime, @NonNull LinearLayout lyArrivalTime,
      @NonNull RelativeLayout lyBrandedFare, @NonNull LinearLayout lyNoFlightContainer,
      @NonNull LinearLayout lyRoot, @NonNull LinearLayout lyStatus,
      @NonNull LinearLayout lyWidgetContainer, @NonNull TextView tvArrival,
      @NonNull TextView tvArrivalGate, @NonNull TextView tvArrivalIata,
      @NonNull TextView tvArrivalTerminal, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvBoard, @NonNull TextView tvBoardLabel, @NonNull TextView tvBranded,
      @NonNull TextView tvDepartureGate, @NonNull TextView tvDepartureIata,
      @NonNull TextView tvDepartureTerminal, @NonNull TextView tvDepartureTime,
      @NonNull TextView tvDestinationArrival, @NonNull TextView tvFlightCode,
      @NonNull TextView tvSeat, @NonNull TextView tvSeatLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvZone, @NonNull TextView tvZoneLabel) {
    this.rootView = rootView;
    this.btnAddTrip = btnAddTrip;
    this.ivBranded = ivBranded;
    this.ivSeekbar = ivSeekbar;
    this.layoutOriginDepartureTime = layoutOriginDepartureTime;
    this.lyArrivalTime = lyArrivalTime;
    this.lyBrandedFare = lyBrandedFare;
    this.lyNoFlightContainer = lyNoFlightContainer;
    this.lyRoot = lyRoot;
    this.lyStatus = lyStatus;
    this.lyWidgetContainer = lyWidgetContainer;
    this.tvArrival = tvArrival;
    this.tvArrivalGate = tvArrivalGate;
    this.tvArrivalIata = tvArrivalIata;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBoard = tvBoard;
    this.tvBoardLabel = tvBoardLabel;
    this.tvBranded = tvBranded;
    this.tvDepartureGate = tvDepartureGate;
    this.tvDepartureIata = tvDepartureIata;
    this.tvDepartureTerminal = tvDepartureTerminal;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDestinationArrival = tvDestinationArrival;
    this.tvFlightCode = tvFlightCode;
    this.tvSeat = tvSeat;
    this.tvSeatLabel = tvSeatLabel;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.tvZone = tvZone;
    this.tvZoneLabel = tvZoneLabel;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, narrowed to LinearLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FullFlightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it; when attachToParent is true, parent must be non-null
   * because it receives the new root through addView.
   */
  @NonNull
  public static FullFlightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches manually below, so inflate returns the layout's own root
    // rather than the parent; bind needs that root, since it casts it to LinearLayout and searches
    // under it.
    View root = inflater.inflate(R.layout.full_flight_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. Each required child is searched for under
   * rootView, and the first that is absent ends the search and becomes an exception, so a layout
   * variant lacking any of these IDs cannot be bound.
   */
  @NonNull
  public static FullFlightWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block jumps past the successful return straight to the error path,
    // avoiding a nested if for each required view. Example: if tv_seat is absent, id holds
    // R.id.tv_seat when the break happens, so the thrown message names that resource.
    missingId: {
      id = R.id.btn_add_trip;
      // findChildViewById infers its return type from the variable, so a view with this ID but an
      // incompatible class would fail with a ClassCastException at this assignment rather than
      // come back null.
      Button btnAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrip == null) {
        break missingId;
      }

      id = R.id.iv_branded;
      ImageView ivBranded = ViewBindings.findChildViewById(rootView, id);
      if (ivBranded == null) {
        break missingId;
      }

      id = R.id.iv_seekbar;
      ImageView ivSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekbar == null) {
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

      id = R.id.ly_branded_fare;
      RelativeLayout lyBrandedFare = ViewBindings.findChildViewById(rootView, id);
      if (lyBrandedFare == null) {
        break missingId;
      }

      id = R.id.ly_no_flight_container;
      LinearLayout lyNoFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNoFlightContainer == null) {
        break missingId;
      }

      // No lookup is needed for the root, because it is the view passed in; this cast cannot yield
      // null, and id is left holding the previous ID.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.ly_widget_container;
      LinearLayout lyWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tv_arrival_gate;
      TextView tvArrivalGate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalGate == null) {
        break missingId;
      }

      id = R.id.tv_arrival_iata;
      TextView tvArrivalIata = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalIata == null) {
        break missingId;
      }

      id = R.id.tv_arrival_terminal;
      TextView tvArrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTerminal == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_board;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tv_board_label;
      TextView tvBoardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardLabel == null) {
        break missingId;
      }

      id = R.id.tv_branded;
      TextView tvBranded = ViewBindings.findChildViewById(rootView, id);
      if (tvBranded == null) {
        break missingId;
      }

      id = R.id.tv_departure_gate;
      TextView tvDepartureGate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureGate == null) {
        break missingId;
      }

      id = R.id.tv_departure_iata;
      TextView tvDepartureIata = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureIata == null) {
        break missingId;
      }

      id = R.id.tv_departure_terminal;
      TextView tvDepartureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTerminal == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_destination_arrival;
      TextView tvDestinationArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationArrival == null) {
        break missingId;
      }

      id = R.id.tv_flight_code;
      TextView tvFlightCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightCode == null) {
        break missingId;
      }

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_seat_label;
      TextView tvSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tv_zone_label;
      TextView tvZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, so rootView and lyRoot end up as the same object.
      return new FullFlightWidgetBinding((LinearLayout) rootView, btnAddTrip, ivBranded, ivSeekbar,
          layoutOriginDepartureTime, lyArrivalTime, lyBrandedFare, lyNoFlightContainer, lyRoot,
          lyStatus, lyWidgetContainer, tvArrival, tvArrivalGate, tvArrivalIata, tvArrivalTerminal,
          tvArrivalTime, tvBoard, tvBoardLabel, tvBranded, tvDepartureGate, tvDepartureIata,
          tvDepartureTerminal, tvDepartureTime, tvDestinationArrival, tvFlightCode, tvSeat,
          tvSeatLabel, tvStatus, tvStatusLabel, tvZone, tvZoneLabel);
    }
    // Turns the numeric ID recorded before the break into its package-qualified resource name, so
    // the message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers catching only more specific types
    // will not intercept it; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
