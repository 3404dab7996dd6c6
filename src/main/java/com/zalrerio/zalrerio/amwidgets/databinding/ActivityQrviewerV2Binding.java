/*
 * Holds typed references to the views of the activity_qrviewer_v2 layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each required child by id in a fixed order and either builds the holder through the
 * private constructor or throws, naming the first id it could not find. Callers take getRoot for
 * the whole tree and read the public final fields for the children, none of which change after
 * construction.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ActivityQrviewerV2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineM1;

  @NonNull
  public final Guideline guidelineM2;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvLogoM;

  @NonNull
  public final ImageView imvRemovePinTop;

  @NonNull
  public final ConstraintLayout lyBoardingPass;

  @NonNull
  public final ConstraintLayout lyFooter;

  /**
   * Bound in bind to R.id.ly_header, while lyHeader1 below is bound to R.id.lyHeader, so the field
   * names do not follow the id spelling; check bind before relying on either one.
   */
  @NonNull
  public final ConstraintLayout lyHeader;

  @NonNull
  public final ConstraintLayout lyHeader1;

  @NonNull
  public final LinearLayout lyIndicator;

  @NonNull
  public final ConstraintLayout lyPagination;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBoardingPass;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final TextView tvRemovePinTop;

  @NonNull
  public final View viewCollapse;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a view, so each field is non-null once the object exists. The argument order must
   * match the call at the end of bind exactly.
   */
  private ActivityQrviewerV2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView btnNext, @NonNull ImageView btnPrevious, @NonNull Guideline guideline,
      @NonNull Guideline guidelineM1, @NonNull Guideline guidelineM2, @NonNull ImageView imvClose,
      @NonNull ImageView imvLogoM, @NonNull ImageView imvRemovePinTop,
      @NonNull ConstraintLayout lyBoardingPass, @NonNull ConstraintLayout lyFooter,
      @NonNull ConstraintLayout lyHeader, @NonNull ConstraintLayout lyHeader1,
      @NonNull LinearLayout lyIndicator, @NonNull ConstraintLayout lyPagination,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvBoardingPass,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView tvRemovePinTop,
      @NonNull View viewCollapse) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.guideline = guideline;
    this.guidelineM1 = guidelineM1;
    this.guidelineM2 = guidelineM2;
    this.imvClose = imvClose;
    this.imvLogoM = imvLogoM;
    this.imvRemovePinTop = imvRemovePinTop;
    this.lyBoardingPass = lyBoardingPass;
    this.lyFooter = lyFooter;
    this.lyHeader = lyHeader;
    this.lyHeader1 = lyHeader1;
    this.lyIndicator = lyIndicator;
    this.lyPagination = lyPagination;
    this.nestedScrollView = nestedScrollView;
    this.rvBoardingPass = rvBoardingPass;
    this.standardBottomSheet = standardBottomSheet;
    this.tvRemovePinTop = tvRemovePinTop;
    this.viewCollapse = viewCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrviewerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attach set to false lets the root's layout params be built for
   * that parent while still returning the layout's own root rather than the parent. The root is
   * then added by hand, so attachToParent true needs a non-null parent to call addView on.
   */
  @NonNull
  public static ActivityQrviewerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrviewer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the views under rootView in field order, and the first null ends the search, so
   * a layout missing several views reports only the first of them. A null result from any of the
   * twenty lookups ends in an exception, never in a partly filled binding.
   */
  @NonNull
  public static ActivityQrviewerV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The three guidelines are required like any other child, so taking one out of the layout
      // makes bind throw rather than leave the field null.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineM1;
      Guideline guidelineM1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineM1 == null) {
        break missingId;
      }

      id = R.id.guidelineM2;
      Guideline guidelineM2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineM2 == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imvLogoM;
      ImageView imvLogoM = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoM == null) {
        break missingId;
      }

      id = R.id.imvRemovePinTop;
      ImageView imvRemovePinTop = ViewBindings.findChildViewById(rootView, id);
      if (imvRemovePinTop == null) {
        break missingId;
      }

      id = R.id.ly_boarding_pass;
      ConstraintLayout lyBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (lyBoardingPass == null) {
        break missingId;
      }

      id = R.id.ly_footer;
      ConstraintLayout lyFooter = ViewBindings.findChildViewById(rootView, id);
      if (lyFooter == null) {
        break missingId;
      }

      id = R.id.ly_header;
      ConstraintLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.lyHeader;
      ConstraintLayout lyHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader1 == null) {
        break missingId;
      }

      id = R.id.lyIndicator;
      LinearLayout lyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lyIndicator == null) {
        break missingId;
      }

      id = R.id.ly_pagination;
      ConstraintLayout lyPagination = ViewBindings.findChildViewById(rootView, id);
      if (lyPagination == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_boarding_pass;
      RecyclerView rvBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardingPass == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.tvRemovePinTop;
      TextView tvRemovePinTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePinTop == null) {
        break missingId;
      }

      id = R.id.viewCollapse;
      View viewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapse == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityQrviewerV2Binding((ConstraintLayout) rootView, btnBack, btnNext,
          btnPrevious, guideline, guidelineM1, guidelineM2, imvClose, imvLogoM, imvRemovePinTop,
          lyBoardingPass, lyFooter, lyHeader, lyHeader1, lyIndicator, lyPagination, nestedScrollView,
          rvBoardingPass, standardBottomSheet, tvRemovePinTop, viewCollapse);
    }
    // getResourceName turns the int id left by the break into its full package:type/entry name, so
    // the message shows which view is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
