/*
 * Gives typed, non-null access to the views of the widget_boarding_pass_v2_mini layout, so callers
 * don't have to look each view up by ID. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a view tree already inflated
 * from that layout. bind looks up each child by resource ID in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that ID. Only when every
 * lookup succeeds does it call the private constructor, which stores each reference in a final
 * field. A built instance therefore never holds a null view, and its references never change
 * afterwards.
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

/**
 * Each public field holds one view from the layout, found under the resource ID that bind pairs
 * with it. All fields are final and filled once by the constructor, so an instance stays tied to
 * the single view tree it was bound to.
 */
public final class WidgetBoardingPassV2MiniBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutRoot, because bind passes the cast root
   * view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPriority;

  @NonNull
  public final ImageView imvLogoBP;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final ImageView imvQrCodeNoArrows;

  @NonNull
  public final ImageView imvTurnLeft;

  @NonNull
  public final ImageView imvTurnRight;

  /**
   * Unlike the other fields, this one is not found by ID: bind casts the root view itself, so it
   * always refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout lyActivityContainer;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lyHeaderBoardingPass;

  @NonNull
  public final LinearLayout lyImvTurnLeft;

  @NonNull
  public final LinearLayout lyImvTurnRight;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyNameBoardingPass;

  @NonNull
  public final LinearLayout lyNavigationArrows;

  @NonNull
  public final LinearLayout lyNavigationNoArrows;

  @NonNull
  public final LinearLayout lyPriority;

  @NonNull
  public final LinearLayout lyRowBoardingPass;

  /**
   * Typed as ImageView even though its name starts with ly, so the view carrying the ly_row_date
   * ID must be an ImageView for bind to succeed; the same holds for the four lyRow fields after
   * it.
   */
  @NonNull
  public final ImageView lyRowDate;

  @NonNull
  public final ImageView lyRowGate;

  @NonNull
  public final ImageView lyRowGroup;

  @NonNull
  public final ImageView lyRowSeat;

  @NonNull
  public final ImageView lyRowTime;

  @NonNull
  public final TextView tvBpNoArrows;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvGateLabel;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupLabel;

  @NonNull
  public final TextView tvNFlight;

  @NonNull
  public final TextView tvNamePass;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvViewBp;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * ever null. The parameter order must match the argument order in bind's call exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private WidgetBoardingPassV2MiniBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPriority, @NonNull ImageView imvLogoBP, @NonNull ImageView imvQrCode,
      @NonNull ImageView imvQrCodeNoArrows, @NonNull ImageView imvTurnLeft,
      @NonNull ImageView imvTurnRight, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout lyActivityContainer, @NonNull LinearLayout lyData,
      @NonNull LinearLayout lyHeaderBoardingPass, @NonNull LinearLayout lyImvTurnLeft,
      @NonNull LinearLayout lyImvTurnRight, @NonNull LinearLayout lyMain,
      @NonNull LinearLayout lyNameBoardingPass, @NonNull LinearLayout lyNavigationArrows,
      @NonNull LinearLayout lyNavigationNoArrows, @NonNull LinearLayout lyPriority,
      @NonNull LinearLayout lyRowBoardingPass, @NonNull ImageView lyRowDate,
      @NonNull ImageView lyRowGate, @NonNull ImageView lyRowGroup, @NonNull ImageView lyRowSeat,
      @NonNull ImageView lyRowTime, @NonNull TextView tvBpNoArrows, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDestination, @NonNull TextView tvGate,
      @NonNull TextView tvGateLabel, @NonNull TextView tvGroup, @NonNull TextView tvGroupLabel,
      @NonNull TextView tvNFlight, @NonNull TextView tvNamePass, @NonNull TextView tvSeat,
      @NonNull TextView tvSeatLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvViewBp) {
    this.rootView = rootView;
    this.btnPriority = btnPriority;
    this.imvLogoBP = imvLogoBP;
    this.imvQrCode = imvQrCode;
    this.imvQrCodeNoArrows = imvQrCodeNoArrows;
    this.imvTurnLeft = imvTurnLeft;
    this.imvTurnRight = imvTurnRight;
    this.layoutRoot = layoutRoot;
    this.lyActivityContainer = lyActivityContainer;
    this.lyData = lyData;
    this.lyHeaderBoardingPass = lyHeaderBoardingPass;
    this.lyImvTurnLeft = lyImvTurnLeft;
    this.lyImvTurnRight = lyImvTurnRight;
    this.lyMain = lyMain;
    this.lyNameBoardingPass = lyNameBoardingPass;
    this.lyNavigationArrows = lyNavigationArrows;
    this.lyNavigationNoArrows = lyNavigationNoArrows;
    this.lyPriority = lyPriority;
    this.lyRowBoardingPass = lyRowBoardingPass;
    this.lyRowDate = lyRowDate;
    this.lyRowGate = lyRowGate;
    this.lyRowGroup = lyRowGroup;
    this.lyRowSeat = lyRowSeat;
    this.lyRowTime = lyRowTime;
    this.tvBpNoArrows = tvBpNoArrows;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDestination = tvDestination;
    this.tvGate = tvGate;
    this.tvGateLabel = tvGateLabel;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvNFlight = tvNFlight;
    this.tvNamePass = tvNamePass;
    this.tvSeat = tvSeat;
    this.tvSeatLabel = tvSeatLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvViewBp = tvViewBp;
  }

  /**
   * Returns the outermost RelativeLayout of the bound tree, which is the view to add to a parent
   * or display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned tree is detached, and the
   * root's layout_ attributes have no parent to produce layout params from.
   */
  @NonNull
  public static WidgetBoardingPassV2MiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBoardingPassV2MiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and adding happens by hand below. With
    // attachToRoot true, LayoutInflater returns the parent rather than the layout's root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_boarding_pass_v2_mini, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of a tree inflated from widget_boarding_pass_v2_mini. Lookups
   * search that root's descendants by ID, and the root itself is cast to RelativeLayout.
   */
  @NonNull
  public static WidgetBoardingPassV2MiniBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message below uses.
    int id;
    // Every break in this block skips the return and falls through to the throw after it. The
    // block ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.btnPriority;
      // findChildViewById returns null when no descendant has the ID. For example, if imvLogoBP is
      // absent, id still holds R.id.imvLogoBP at the break, the later views are never looked up,
      // and the exception names imvLogoBP.
      ImageView btnPriority = ViewBindings.findChildViewById(rootView, id);
      if (btnPriority == null) {
        break missingId;
      }

      id = R.id.imvLogoBP;
      ImageView imvLogoBP = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoBP == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      id = R.id.imv_qr_code_no_arrows;
      ImageView imvQrCodeNoArrows = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCodeNoArrows == null) {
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

      // This cast needs no lookup and has no null check. A root that is not a RelativeLayout
      // throws ClassCastException here, before any of the lookups below run.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.ly_activity_container;
      RelativeLayout lyActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyActivityContainer == null) {
        break missingId;
      }

      id = R.id.ly_data;
      LinearLayout lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.ly_header_boarding_pass;
      LinearLayout lyHeaderBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderBoardingPass == null) {
        break missingId;
      }

      id = R.id.ly_imvTurnLeft;
      LinearLayout lyImvTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyImvTurnLeft == null) {
        break missingId;
      }

      id = R.id.ly_imvTurnRight;
      LinearLayout lyImvTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (lyImvTurnRight == null) {
        break missingId;
      }

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_name_boarding_pass;
      LinearLayout lyNameBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (lyNameBoardingPass == null) {
        break missingId;
      }

      id = R.id.ly_navigation_arrows;
      LinearLayout lyNavigationArrows = ViewBindings.findChildViewById(rootView, id);
      if (lyNavigationArrows == null) {
        break missingId;
      }

      id = R.id.ly_navigation_no_arrows;
      LinearLayout lyNavigationNoArrows = ViewBindings.findChildViewById(rootView, id);
      if (lyNavigationNoArrows == null) {
        break missingId;
      }

      id = R.id.ly_priority;
      LinearLayout lyPriority = ViewBindings.findChildViewById(rootView, id);
      if (lyPriority == null) {
        break missingId;
      }

      id = R.id.ly_row_boarding_pass;
      LinearLayout lyRowBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (lyRowBoardingPass == null) {
        break missingId;
      }

      id = R.id.ly_row_date;
      // The lookup result is cast to the variable's type on assignment. A view that has this ID
      // but is not an ImageView throws ClassCastException here instead of taking the missingId
      // path.
      ImageView lyRowDate = ViewBindings.findChildViewById(rootView, id);
      if (lyRowDate == null) {
        break missingId;
      }

      id = R.id.ly_row_gate;
      ImageView lyRowGate = ViewBindings.findChildViewById(rootView, id);
      if (lyRowGate == null) {
        break missingId;
      }

      id = R.id.ly_row_group;
      ImageView lyRowGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyRowGroup == null) {
        break missingId;
      }

      id = R.id.ly_row_seat;
      ImageView lyRowSeat = ViewBindings.findChildViewById(rootView, id);
      if (lyRowSeat == null) {
        break missingId;
      }

      id = R.id.ly_row_time;
      ImageView lyRowTime = ViewBindings.findChildViewById(rootView, id);
      if (lyRowTime == null) {
        break missingId;
      }

      id = R.id.tv_bp_no_arrows;
      TextView tvBpNoArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvBpNoArrows == null) {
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

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvGate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tvGateLabel;
      TextView tvGateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGateLabel == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupLabel;
      TextView tvGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLabel == null) {
        break missingId;
      }

      id = R.id.tvNFlight;
      TextView tvNFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvNFlight == null) {
        break missingId;
      }

      id = R.id.tvNamePass;
      TextView tvNamePass = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePass == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatLabel;
      TextView tvSeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // This is the last lookup. Passing its check means every required view was found.
      id = R.id.tv_view_bp;
      TextView tvViewBp = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBp == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, giving the same object as layoutRoot.
      // The arguments follow the constructor's parameter order one for one.
      return new WidgetBoardingPassV2MiniBinding((RelativeLayout) rootView, btnPriority, imvLogoBP,
          imvQrCode, imvQrCodeNoArrows, imvTurnLeft, imvTurnRight, layoutRoot, lyActivityContainer,
          lyData, lyHeaderBoardingPass, lyImvTurnLeft, lyImvTurnRight, lyMain, lyNameBoardingPass,
          lyNavigationArrows, lyNavigationNoArrows, lyPriority, lyRowBoardingPass, lyRowDate,
          lyRowGate, lyRowGroup, lyRowSeat, lyRowTime, tvBpNoArrows, tvDate, tvDateLabel,
          tvDestination, tvGate, tvGateLabel, tvGroup, tvGroupLabel, tvNFlight, tvNamePass, tvSeat,
          tvSeatLabel, tvTime, tvTimeLabel, tvViewBp);
    }
    // Runs only after a break. getResourceName turns the failed ID into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. No partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
