/*
 * Holds typed references to the views of the activity_qrviewer_v3 layout, whose root is a
 * CoordinatorLayout. inflate builds that layout and passes its root to bind. bind resolves
 * seventeen required children by id, one after another, and either constructs the holder or throws
 * on the first absent id. After that, getRoot and the public final fields give fixed access to the
 * tree for as long as the binding is kept.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ActivityQrviewerV3Binding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final FrameLayout dimBackground;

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
   * Bound in bind to R.id.lyHeader, while lyHeader1 below comes from R.id.ly_header; read bind
   * rather than guessing the id from the field name.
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
  public final RecyclerView rvBoardingPass;

  @NonNull
  public final TextView tvRemovePinTop;

  @NonNull
  public final View viewCollapse;

  /**
   * Private so that only bind, after all lookups succeeded, can create an instance; this is what
   * makes every field non-null. Parameter order has to match the call in bind.
   */
  private ActivityQrviewerV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull Button btnBack, @NonNull ImageView btnNext,
      @NonNull ImageView btnPrevious, @NonNull FrameLayout dimBackground,
      @NonNull ImageView imvClose, @NonNull ImageView imvLogoM,
      @NonNull ImageView imvRemovePinTop, @NonNull ConstraintLayout lyBoardingPass,
      @NonNull ConstraintLayout lyFooter, @NonNull ConstraintLayout lyHeader,
      @NonNull ConstraintLayout lyHeader1, @NonNull LinearLayout lyIndicator,
      @NonNull ConstraintLayout lyPagination, @NonNull RecyclerView rvBoardingPass,
      @NonNull TextView tvRemovePinTop, @NonNull View viewCollapse) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.dimBackground = dimBackground;
    this.imvClose = imvClose;
    this.imvLogoM = imvLogoM;
    this.imvRemovePinTop = imvRemovePinTop;
    this.lyBoardingPass = lyBoardingPass;
    this.lyFooter = lyFooter;
    this.lyHeader = lyHeader;
    this.lyHeader1 = lyHeader1;
    this.lyIndicator = lyIndicator;
    this.lyPagination = lyPagination;
    this.rvBoardingPass = rvBoardingPass;
    this.tvRemovePinTop = tvRemovePinTop;
    this.viewCollapse = viewCollapse;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrviewerV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params; the
    // caller places getRoot into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrviewerV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so inflate returns the layout's root and not the parent, while
    // parent still shapes the root's layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_qrviewer_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for under rootView in the order of the fields; the first missing one
   * stops the search, so only that id is reported even if others are also absent.
   */
  @NonNull
  public static ActivityQrviewerV3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // bottomSheetLayout and dimBackground are required here like every other child; a layout
      // without either makes bind throw.
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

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

      id = R.id.dimBackground;
      FrameLayout dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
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

      id = R.id.lyHeader;
      ConstraintLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_header;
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

      id = R.id.rv_boarding_pass;
      RecyclerView rvBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardingPass == null) {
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

      // Runs only after all seventeen lookups returned views; the cast requires the layout root to
      // be a CoordinatorLayout, otherwise a ClassCastException is thrown.
      return new ActivityQrviewerV3Binding((CoordinatorLayout) rootView, bottomSheetLayout, btnBack,
          btnNext, btnPrevious, dimBackground, imvClose, imvLogoM, imvRemovePinTop, lyBoardingPass,
          lyFooter, lyHeader, lyHeader1, lyIndicator, lyPagination, rvBoardingPass, tvRemovePinTop,
          viewCollapse);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
