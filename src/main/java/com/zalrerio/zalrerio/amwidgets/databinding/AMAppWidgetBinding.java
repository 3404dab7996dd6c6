/*
 * Wraps the view tree of the a_m_app_widget layout in one object whose final fields hold the views
 * with fixed IDs, so callers reach widget views without repeating lookups. Both inflate overloads
 * end in bind. bind searches the tree for each required ID and stops with an exception at the
 * first one it cannot find. Otherwise it passes the found views to the private constructor, which
 * sets every field exactly once. The root must be a LinearLayout: it is stored as rootView,
 * returned by getRoot and also exposed as lyRoot, so those refer to the same object.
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
 * Classe de view binding para o arquivo de layout do XML res/layout/a_m_app_widget.xml.
 * <p>
 * Os identificadores de view da classe correspondem àqueles do arquivo de layout.
 */
public final class AMAppWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTrip;

  @NonNull
  public final TextView destinationArrivalTimeLabel;

  @NonNull
  public final ImageView ivSeekbar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutOriginDepartureTime;

  @NonNull
  public final LinearLayout lyArrivalTime;

  @NonNull
  public final RelativeLayout lyDelayView;

  @NonNull
  public final LinearLayout lyNoFlightContainer;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child
   * with this ID.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final RelativeLayout lyStatus;

  @NonNull
  public final LinearLayout lyWidgetContainer;

  @NonNull
  public final TextView originArrivalTimeLabel;

  @NonNull
  public final TextView originallyDestinationArrivalTime;

  @NonNull
  public final TextView tvArrivalIata;

  @NonNull
  public final TextView tvArrivalTerminal;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDepartureIata;

  @NonNull
  public final TextView tvDepartureTerminal;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null; the arguments follow the field order.
   */
  private AMAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTrip,
      @NonNull TextView destinationArrivalTimeLabel, @NonNull ImageView ivSeekbar,
      @NonNull ImageView ivStatus, @NonNull LinearLayout layoutOriginDepartureTime,
      @NonNull LinearLayout lyArrivalTime, @NonNull RelativeLayout lyDelayView,
      @NonNull LinearLayout lyNoFlightContainer, @NonNull LinearLayout lyRoot,
      @NonNull RelativeLayout lyStatus, @NonNull LinearLayout lyWidgetContainer,
      @NonNull TextView originArrivalTimeLabel, @NonNull TextView originallyDestinationArrivalTime,
      @NonNull TextView tvArrivalIata, @NonNull TextView tvArrivalTerminal,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvDelay, @NonNull TextView tvDepartureIata,
      @NonNull TextView tvDepartureTerminal, @NonNull TextView tvDepartureTime,
      @NonNull TextView tvSeat, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAddTrip = btnAddTrip;
    this.destinationArrivalTimeLabel = destinationArrivalTimeLabel;
    this.ivSeekbar = ivSeekbar;
    this.ivStatus = ivStatus;
    this.layoutOriginDepartureTime = layoutOriginDepartureTime;
    this.lyArrivalTime = lyArrivalTime;
    this.lyDelayView = lyDelayView;
    this.lyNoFlightContainer = lyNoFlightContainer;
    this.lyRoot = lyRoot;
    this.lyStatus = lyStatus;
    this.lyWidgetContainer = lyWidgetContainer;
    this.originArrivalTimeLabel = originArrivalTimeLabel;
    this.originallyDestinationArrivalTime = originallyDestinationArrivalTime;
    this.tvArrivalIata = tvArrivalIata;
    this.tvArrivalTerminal = tvArrivalTerminal;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDelay = tvDelay;
    this.tvDepartureIata = tvDepartureIata;
    this.tvDepartureTerminal = tvDepartureTerminal;
    this.tvDepartureTime = tvDepartureTime;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. With false, the inflater still uses parent
    // to build the root's layout params but returns the layout's own root instead of the parent.
    // That root is what bind must receive, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.a_m_app_widget, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a LinearLayout with a descendant for each of the
   * 21 IDs searched below.
   */
  @NonNull
  public static AMAppWidgetBinding bind(@NonNull View rootView) {
    // Cada view obrigatória é buscada em ordem; a primeira ausente tem seu ID reportado na exceção.
    int id;
    // When a lookup fails, break jumps past the return with id still holding the ID that failed.
    // Reaching the return inside the block means all lookups succeeded.
    missingId: {
      id = R.id.btn_add_trip;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID. Its result is typed by the receiving variable, so a view of another class under
      // this ID throws ClassCastException instead of yielding null.
      Button btnAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrip == null) {
        break missingId;
      }

      id = R.id.destination_arrival_time_label;
      TextView destinationArrivalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (destinationArrivalTimeLabel == null) {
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

      id = R.id.ly_delay_view;
      RelativeLayout lyDelayView = ViewBindings.findChildViewById(rootView, id);
      if (lyDelayView == null) {
        break missingId;
      }

      id = R.id.ly_no_flight_container;
      LinearLayout lyNoFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNoFlightContainer == null) {
        break missingId;
      }

      // The root itself backs lyRoot, so there is no lookup or null check. The cast throws
      // ClassCastException for a non-LinearLayout root, and only after the eight lookups above
      // have passed.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.ly_status;
      RelativeLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.ly_widget_container;
      LinearLayout lyWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetContainer == null) {
        break missingId;
      }

      id = R.id.origin_arrival_time_label;
      TextView originArrivalTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (originArrivalTimeLabel == null) {
        break missingId;
      }

      id = R.id.originally_destination_arrival_time;
      TextView originallyDestinationArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (originallyDestinationArrivalTime == null) {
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

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_departureIata;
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

      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All 21 lookups succeeded; rootView goes in twice, once as the private root and once as the
      // public lyRoot.
      return new AMAppWidgetBinding((LinearLayout) rootView, btnAddTrip, destinationArrivalTimeLabel,
          ivSeekbar, ivStatus, layoutOriginDepartureTime, lyArrivalTime, lyDelayView,
          lyNoFlightContainer, lyRoot, lyStatus, lyWidgetContainer, originArrivalTimeLabel,
          originallyDestinationArrivalTime, tvArrivalIata, tvArrivalTerminal, tvArrivalTime, tvDelay,
          tvDepartureIata, tvDepartureTerminal, tvDepartureTime, tvSeat, tvStatus);
    }
    // Worked example: if ly_status and tv_seat are both missing, the break at the ly_status check
    // leaves id equal to R.id.ly_status, so tv_seat is never checked and the message names only
    // ly_status. getResourceName turns the int into a package:type/entry string, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required ID therefore fails here, at bind time, instead of leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
