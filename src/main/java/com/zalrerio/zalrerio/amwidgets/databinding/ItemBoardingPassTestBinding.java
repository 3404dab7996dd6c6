/*
 * Wraps one inflated item_boarding_pass_test layout in an object holding a typed reference to each
 * of its 25 id-bearing child views plus the ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already inflated view to bind. Both
 * paths end in bind, which resolves every id once and passes the results to the private
 * constructor. The fields never change after construction, so repeated access needs no further id
 * searches, and an instance exists only when every view was found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ItemBoardingPassTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException, but only after all 25 child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPriority;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineCity01;

  @NonNull
  public final Guideline guidelineCity02;

  @NonNull
  public final ImageView imvFlight;

  @NonNull
  public final ImageView imvQR;

  @NonNull
  public final ImageView imvSky;

  @NonNull
  public final ImageView imvTsa;

  @NonNull
  public final ConstraintLayout lyCityQR;

  @NonNull
  public final ConstraintLayout lyQR;

  @NonNull
  public final ConstraintLayout lyTags;

  @NonNull
  public final ConstraintLayout lytFlightInfo;

  @NonNull
  public final ConstraintLayout lytSky;

  @NonNull
  public final ConstraintLayout lytTsa;

  @NonNull
  public final Spinner spinnerIata;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvFlight;

  @NonNull
  public final TextView tvFlightLabel;

  @NonNull
  public final TextView tvNameUser;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor stores the references as given and does no checks of its own.
   */
  private ItemBoardingPassTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPriority, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineCity01, @NonNull Guideline guidelineCity02,
      @NonNull ImageView imvFlight, @NonNull ImageView imvQR, @NonNull ImageView imvSky,
      @NonNull ImageView imvTsa, @NonNull ConstraintLayout lyCityQR,
      @NonNull ConstraintLayout lyQR, @NonNull ConstraintLayout lyTags,
      @NonNull ConstraintLayout lytFlightInfo, @NonNull ConstraintLayout lytSky,
      @NonNull ConstraintLayout lytTsa, @NonNull Spinner spinnerIata, @NonNull TextView tvArrival,
      @NonNull TextView tvConfirm, @NonNull TextView tvConfirmLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDeparture, @NonNull TextView tvFlight,
      @NonNull TextView tvFlightLabel, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.btnPriority = btnPriority;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineCity01 = guidelineCity01;
    this.guidelineCity02 = guidelineCity02;
    this.imvFlight = imvFlight;
    this.imvQR = imvQR;
    this.imvSky = imvSky;
    this.imvTsa = imvTsa;
    this.lyCityQR = lyCityQR;
    this.lyQR = lyQR;
    this.lyTags = lyTags;
    this.lytFlightInfo = lytFlightInfo;
    this.lytSky = lytSky;
    this.lytTsa = lytTsa;
    this.spinnerIata = spinnerIata;
    this.tvArrival = tvArrival;
    this.tvConfirm = tvConfirm;
    this.tvConfirmLabel = tvConfirmLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDeparture = tvDeparture;
    this.tvFlight = tvFlight;
    this.tvFlightLabel = tvFlightLabel;
    this.tvNameUser = tvNameUser;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout so callers can
   * add it to a parent or set it as content without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardingPassTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardingPassTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attachment
    // is always false here and is done separately below, so the value handed to bind is the
    // layout's own root rather than the parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.item_boarding_pass_test, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardingPassTestBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    // For example, if both imvQR and tvDate are missing, the checks stop at imvQR and the message
    // names that id.
    missingId: {
      id = R.id.btnPriority;
      // findChildViewById searches the views beneath rootView for the id and returns null rather
      // than throwing when nothing matches. The declared type is taken on trust, so a view with
      // the right id but a different class fails here with ClassCastException.
      ImageView btnPriority = ViewBindings.findChildViewById(rootView, id);
      if (btnPriority == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guidelineCity01;
      Guideline guidelineCity01 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCity01 == null) {
        break missingId;
      }

      id = R.id.guidelineCity02;
      Guideline guidelineCity02 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCity02 == null) {
        break missingId;
      }

      id = R.id.imvFlight;
      ImageView imvFlight = ViewBindings.findChildViewById(rootView, id);
      if (imvFlight == null) {
        break missingId;
      }

      id = R.id.imvQR;
      ImageView imvQR = ViewBindings.findChildViewById(rootView, id);
      if (imvQR == null) {
        break missingId;
      }

      id = R.id.imvSky;
      ImageView imvSky = ViewBindings.findChildViewById(rootView, id);
      if (imvSky == null) {
        break missingId;
      }

      id = R.id.imvTsa;
      ImageView imvTsa = ViewBindings.findChildViewById(rootView, id);
      if (imvTsa == null) {
        break missingId;
      }

      id = R.id.lyCityQR;
      ConstraintLayout lyCityQR = ViewBindings.findChildViewById(rootView, id);
      if (lyCityQR == null) {
        break missingId;
      }

      id = R.id.lyQR;
      ConstraintLayout lyQR = ViewBindings.findChildViewById(rootView, id);
      if (lyQR == null) {
        break missingId;
      }

      // This is the only lookup whose id differs from its field name: the id ly_tags fills the
      // field lyTags, so renaming either one means updating this line.
      id = R.id.ly_tags;
      ConstraintLayout lyTags = ViewBindings.findChildViewById(rootView, id);
      if (lyTags == null) {
        break missingId;
      }

      id = R.id.lytFlightInfo;
      ConstraintLayout lytFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytFlightInfo == null) {
        break missingId;
      }

      id = R.id.lytSky;
      ConstraintLayout lytSky = ViewBindings.findChildViewById(rootView, id);
      if (lytSky == null) {
        break missingId;
      }

      id = R.id.lytTsa;
      ConstraintLayout lytTsa = ViewBindings.findChildViewById(rootView, id);
      if (lytTsa == null) {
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

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmLabel;
      TextView tvConfirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvFlight;
      TextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      id = R.id.tvFlightLabel;
      TextView tvFlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root cast is the last check and throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemBoardingPassTestBinding((ConstraintLayout) rootView, btnPriority, guideline1,
          guideline2, guidelineCity01, guidelineCity02, imvFlight, imvQR, imvSky, imvTsa, lyCityQR,
          lyQR, lyTags, lytFlightInfo, lytSky, lytTsa, spinnerIata, tvArrival, tvConfirm,
          tvConfirmLabel, tvDate, tvDateLabel, tvDeparture, tvFlight, tvFlightLabel, tvNameUser);
    }
    // Reached only through a break, while id still holds the id of the failed lookup.
    // getResourceName turns it into package:type/entry form, so a missing tvDate yields a message
    // ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException that carries the resource name, instead of returning null,
    // means bind and both inflate overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
