/*
 * Gives typed access to the views of the compact_flight_widget layout. inflate creates the tree
 * and hands it to bind. bind looks up eight IDs below the root and builds the object only when all
 * of them are present, throwing on the first one absent. The root must be a LinearLayout; it is
 * both the private rootView returned by getRoot and the public lyRoot field.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

/**
 * Classe de view binding para o arquivo de layout do XML res/layout/compact_flight_widget.xml.
 * <p>
 * Os identificadores de view da classe correspondem àqueles do arquivo de layout.
 */
public final class CompactFlightWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as lyRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTrip;

  @NonNull
  public final LinearLayout lyNoFlightContainer;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final LinearLayout lyWidgetContainer;

  @NonNull
  public final TextView tvArrivalIata;

  @NonNull
  public final TextView tvFlightCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  /**
   * Only bind calls this, after checking that every looked-up view exists.
   */
  private CompactFlightWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTrip,
      @NonNull LinearLayout lyNoFlightContainer, @NonNull LinearLayout lyRoot,
      @NonNull LinearLayout lyStatus, @NonNull LinearLayout lyWidgetContainer,
      @NonNull TextView tvArrivalIata, @NonNull TextView tvFlightCode, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusLabel) {
    this.rootView = rootView;
    this.btnAddTrip = btnAddTrip;
    this.lyNoFlightContainer = lyNoFlightContainer;
    this.lyRoot = lyRoot;
    this.lyStatus = lyStatus;
    this.lyWidgetContainer = lyWidgetContainer;
    this.tvArrivalIata = tvArrivalIata;
    this.tvFlightCode = tvFlightCode;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactFlightWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompactFlightWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.compact_flight_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompactFlightWidgetBinding bind(@NonNull View rootView) {
    // Cada view obrigatória é buscada em ordem; a primeira ausente tem seu ID reportado na exceção.
    int id;
    // A failed lookup breaks out of the block with id holding the failed ID. The return inside is
    // reached only when all eight lookups succeed.
    missingId: {
      id = R.id.btn_add_trip;
      Button btnAddTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTrip == null) {
        break missingId;
      }

      id = R.id.ly_no_flight_container;
      LinearLayout lyNoFlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNoFlightContainer == null) {
        break missingId;
      }

      // lyRoot is the root itself, so it has no lookup. The cast throws ClassCastException for a
      // non-LinearLayout root, and only after the two lookups above have passed.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.ly_status;
      // In this layout ly_status must be a LinearLayout; a view of another class under this ID
      // makes the assignment throw ClassCastException.
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.ly_widget_container;
      LinearLayout lyWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyWidgetContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrival_iata;
      TextView tvArrivalIata = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalIata == null) {
        break missingId;
      }

      id = R.id.tv_flight_code;
      TextView tvFlightCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightCode == null) {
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

      return new CompactFlightWidgetBinding((LinearLayout) rootView, btnAddTrip, lyNoFlightContainer,
          lyRoot, lyStatus, lyWidgetContainer, tvArrivalIata, tvFlightCode, tvStatus, tvStatusLabel);
    }
    // Example: with tv_flight_code absent, id equals R.id.tv_flight_code at the break. The two
    // later IDs are never checked, and the message gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
