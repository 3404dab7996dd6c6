/*
 * Binds the activity_qrviewer layout to typed view references. inflate builds the view tree from
 * R.layout.activity_qrviewer and hands its root to bind. bind looks up 24 required child views by
 * id and passes them, with the root, to the private constructor. A binding exists only when every
 * listed id resolves, so its public final fields are never null and never change afterwards. A
 * caller either inflates through this class and then uses getRoot(), or calls bind on a tree it
 * already holds; a missing id makes bind throw instead of returning a partial binding.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ActivityQrviewerBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, already cast to ConstraintLayout, and is exposed only
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvFlight;

  @NonNull
  public final ImageView imvLogo;

  @NonNull
  public final ImageView imvLogoM;

  @NonNull
  public final ImageView imvLogoSkyTeam;

  @NonNull
  public final ImageView imvLogoText;

  @NonNull
  public final ImageView imvRemovePinTop;

  @NonNull
  public final ImageView imvTurnLeft;

  @NonNull
  public final ImageView imvTurnRight;

  @NonNull
  public final ConstraintLayout lyBoardingPass;

  @NonNull
  public final ConstraintLayout lyCitys;

  @NonNull
  public final ConstraintLayout lyCitysNew;

  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final ConstraintLayout lyLogo;

  @NonNull
  public final LinearLayout lyPagination;

  @NonNull
  public final RecyclerView rvBoardingPass;

  @NonNull
  public final RecyclerView rvPagination;

  @NonNull
  public final Spinner spinnerIata;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvRemovePinTop;

  @NonNull
  public final View viewCollapse;

  private ActivityQrviewerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView imvClose, @NonNull ImageView imvFlight, @NonNull ImageView imvLogo,
      @NonNull ImageView imvLogoM, @NonNull ImageView imvLogoSkyTeam, @NonNull ImageView imvLogoText,
      @NonNull ImageView imvRemovePinTop, @NonNull ImageView imvTurnLeft,
      @NonNull ImageView imvTurnRight, @NonNull ConstraintLayout lyBoardingPass,
      @NonNull ConstraintLayout lyCitys, @NonNull ConstraintLayout lyCitysNew,
      @NonNull ConstraintLayout lyHeader, @NonNull ConstraintLayout lyLogo,
      @NonNull LinearLayout lyPagination, @NonNull RecyclerView rvBoardingPass,
      @NonNull RecyclerView rvPagination, @NonNull Spinner spinnerIata,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView tvArrival,
      @NonNull TextView tvDeparture, @NonNull TextView tvRemovePinTop, @NonNull View viewCollapse) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvClose = imvClose;
    this.imvFlight = imvFlight;
    this.imvLogo = imvLogo;
    this.imvLogoM = imvLogoM;
    this.imvLogoSkyTeam = imvLogoSkyTeam;
    this.imvLogoText = imvLogoText;
    this.imvRemovePinTop = imvRemovePinTop;
    this.imvTurnLeft = imvTurnLeft;
    this.imvTurnRight = imvTurnRight;
    this.lyBoardingPass = lyBoardingPass;
    this.lyCitys = lyCitys;
    this.lyCitysNew = lyCitysNew;
    this.lyHeader = lyHeader;
    this.lyLogo = lyLogo;
    this.lyPagination = lyPagination;
    this.rvBoardingPass = rvBoardingPass;
    this.rvPagination = rvPagination;
    this.spinnerIata = spinnerIata;
    this.standardBottomSheet = standardBottomSheet;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
    this.tvRemovePinTop = tvRemovePinTop;
    this.viewCollapse = viewCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is attached nowhere and gets no layout params from a
   * container, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityQrviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; passing a non-null parent still lets the inflater create layout params for that
    // parent before the optional manual addView below.
    View root = inflater.inflate(R.layout.activity_qrviewer, parent, false);
    // parent is @Nullable only when attachToParent is false; true with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that contains these ids, not just one from inflate. The
   * root itself must be a ConstraintLayout, or the cast in the constructor call throws
   * ClassCastException, and that cast is reached only after all 24 lookups succeed.
   */
  @NonNull
  public static ActivityQrviewerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared error exit: each break skips the return below and leaves
    // id holding the id of the lookup that failed.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing view is ever
      // reported. If a layout lacked imvFlight, btnBack and imvClose would be found, id would be
      // R.id.imvFlight at the break, and the message would name imvFlight alone.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvFlight;
      ImageView imvFlight = ViewBindings.findChildViewById(rootView, id);
      if (imvFlight == null) {
        break missingId;
      }

      id = R.id.imvLogo;
      ImageView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.imvLogoM;
      ImageView imvLogoM = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoM == null) {
        break missingId;
      }

      id = R.id.imvLogoSkyTeam;
      ImageView imvLogoSkyTeam = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoSkyTeam == null) {
        break missingId;
      }

      id = R.id.imvLogoText;
      ImageView imvLogoText = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoText == null) {
        break missingId;
      }

      id = R.id.imvRemovePinTop;
      ImageView imvRemovePinTop = ViewBindings.findChildViewById(rootView, id);
      if (imvRemovePinTop == null) {
        break missingId;
      }

      id = R.id.imvTurnLeft;
      ImageView imvTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvTurnLeft == null) {
        break missingId;
      }

      id = R.id.imvTurnRight;
      ImageView imvTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (imvTurnRight == null) {
        break missingId;
      }

      // The resource id ly_boarding_pass is exposed as the field lyBoardingPass; fields are
      // camel-cased from ids, so renaming an id in the layout also renames the field here.
      id = R.id.ly_boarding_pass;
      ConstraintLayout lyBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (lyBoardingPass == null) {
        break missingId;
      }

      id = R.id.lyCitys;
      ConstraintLayout lyCitys = ViewBindings.findChildViewById(rootView, id);
      if (lyCitys == null) {
        break missingId;
      }

      id = R.id.lyCitysNew;
      ConstraintLayout lyCitysNew = ViewBindings.findChildViewById(rootView, id);
      if (lyCitysNew == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      ConstraintLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.lyLogo;
      ConstraintLayout lyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyLogo == null) {
        break missingId;
      }

      id = R.id.ly_pagination;
      // findChildViewById is generic, and the element type comes from this variable, so a view
      // with this id but of a different class fails with ClassCastException rather than the
      // missing-view error.
      LinearLayout lyPagination = ViewBindings.findChildViewById(rootView, id);
      if (lyPagination == null) {
        break missingId;
      }

      id = R.id.rv_boarding_pass;
      RecyclerView rvBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardingPass == null) {
        break missingId;
      }

      id = R.id.rv_pagination;
      RecyclerView rvPagination = ViewBindings.findChildViewById(rootView, id);
      if (rvPagination == null) {
        break missingId;
      }

      id = R.id.spinnerIata;
      Spinner spinnerIata = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIata == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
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

      id = R.id.tvRemovePinTop;
      TextView tvRemovePinTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePinTop == null) {
        break missingId;
      }

      id = R.id.viewCollapse;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View viewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapse == null) {
        break missingId;
      }

      return new ActivityQrviewerBinding((ConstraintLayout) rootView, btnBack, imvClose, imvFlight,
          imvLogo, imvLogoM, imvLogoSkyTeam, imvLogoText, imvRemovePinTop, imvTurnLeft,
          imvTurnRight, lyBoardingPass, lyCitys, lyCitysNew, lyHeader, lyLogo, lyPagination,
          rvBoardingPass, rvPagination, spinnerIata, standardBottomSheet, tvArrival, tvDeparture,
          tvRemovePinTop, viewCollapse);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
