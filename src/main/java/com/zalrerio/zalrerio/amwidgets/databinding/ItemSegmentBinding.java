/*
 * Binds the item_segment layout, exposing its ConstraintLayout root and six child views, among
 * them a RecyclerView and a Spinner, as final typed fields. inflate builds the view tree and
 * defers to bind. bind looks up each id in turn, stops at the first one that cannot be found, and
 * otherwise hands the complete set to the private constructor. Any object returned therefore holds
 * a reference for every field.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ItemSegmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvFlight;

  @NonNull
  public final ConstraintLayout lyCityQR;

  /**
   * Only a reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPasajeros;

  @NonNull
  public final Spinner spinnerIata;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDeparture;

  private ItemSegmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvFlight,
      @NonNull ConstraintLayout lyCityQR, @NonNull RecyclerView recyclerPasajeros,
      @NonNull Spinner spinnerIata, @NonNull TextView tvArrival, @NonNull TextView tvDeparture) {
    this.rootView = rootView;
    this.imvFlight = imvFlight;
    this.lyCityQR = lyCityQR;
    this.recyclerPasajeros = recyclerPasajeros;
    this.spinnerIata = spinnerIata;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the item_segment root; when a parent is given it only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_segment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // The six lookups run imvFlight, lyCityQR, recyclerPasajeros, spinnerIata, tvArrival,
    // tvDeparture. If both recyclerPasajeros and tvArrival are absent, id is left at
    // recyclerPasajeros when the break happens, and only that id is reported.
    missingId: {
      id = R.id.imvFlight;
      ImageView imvFlight = ViewBindings.findChildViewById(rootView, id);
      if (imvFlight == null) {
        break missingId;
      }

      id = R.id.lyCityQR;
      ConstraintLayout lyCityQR = ViewBindings.findChildViewById(rootView, id);
      if (lyCityQR == null) {
        break missingId;
      }

      id = R.id.recyclerPasajeros;
      RecyclerView recyclerPasajeros = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPasajeros == null) {
        break missingId;
      }

      id = R.id.spinnerIata;
      Spinner spinnerIata = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIata == null) {
        break missingId;
      }

      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found, so a wrong
      // root type surfaces here as ClassCastException.
      return new ItemSegmentBinding((ConstraintLayout) rootView, imvFlight, lyCityQR,
          recyclerPasajeros, spinnerIata, tvArrival, tvDeparture);
    }
    // id names the lookup that failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
