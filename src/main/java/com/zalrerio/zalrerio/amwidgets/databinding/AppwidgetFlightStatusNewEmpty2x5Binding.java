/*
 * Binds the views of the appwidget_flight_status_new_empty_2x5 layout to typed final fields.
 * inflate delegates to bind, which searches the root for each required id in field order and gives
 * the results to a private constructor that only stores them. Any missing id makes bind throw with
 * the first absent name, so every field of a returned binding is non-null. It mirrors the 1x5
 * empty binding except that it holds the big wallpaper image and the _lg second container.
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

public final class AppwidgetFlightStatusNewEmpty2x5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final RelativeLayout headerNoActivity;

  @NonNull
  public final ImageView icAmex;

  /**
   * Found under R.id.img_wallapaper_big, where the 1x5 empty binding uses the small image id.
   */
  @NonNull
  public final ImageView imgWallapaperBig;

  @NonNull
  public final ImageView imvRefreshNoActivity;

  @NonNull
  public final RelativeLayout lyNoActivityContainer;

  /**
   * Found under R.id.ly_no_activity_second_container_lg, the counterpart of the _sm container in
   * the 1x5 empty binding.
   */
  @NonNull
  public final LinearLayout lyNoActivitySecondContainerLg;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only caller, and it passes only views that have already been found.
   */
  private AppwidgetFlightStatusNewEmpty2x5Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearch, @NonNull RelativeLayout headerNoActivity,
      @NonNull ImageView icAmex, @NonNull ImageView imgWallapaperBig,
      @NonNull ImageView imvRefreshNoActivity, @NonNull RelativeLayout lyNoActivityContainer,
      @NonNull LinearLayout lyNoActivitySecondContainerLg, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.headerNoActivity = headerNoActivity;
    this.icAmex = icAmex;
    this.imgWallapaperBig = imgWallapaperBig;
    this.imvRefreshNoActivity = imvRefreshNoActivity;
    this.lyNoActivityContainer = lyNoActivityContainer;
    this.lyNoActivitySecondContainerLg = lyNoActivitySecondContainerLg;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static AppwidgetFlightStatusNewEmpty2x5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetFlightStatusNewEmpty2x5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is required when attachToParent is true because of addView below; inflating with
    // false makes the inflater return the RelativeLayout root instead of the parent.
    View root = inflater.inflate(R.layout.appwidget_flight_status_new_empty_2x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetFlightStatusNewEmpty2x5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves id naming the view that was not found; the return at the end is the only
    // other way out of the block.
    missingId: {
      id = R.id.btn_search;
      // The search covers the root's descendants only, so an id placed on the root itself would
      // not be found.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.header_no_activity;
      RelativeLayout headerNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerNoActivity == null) {
        break missingId;
      }

      id = R.id.ic_amex;
      ImageView icAmex = ViewBindings.findChildViewById(rootView, id);
      if (icAmex == null) {
        break missingId;
      }

      id = R.id.img_wallapaper_big;
      ImageView imgWallapaperBig = ViewBindings.findChildViewById(rootView, id);
      if (imgWallapaperBig == null) {
        break missingId;
      }

      id = R.id.imv_refresh_no_activity;
      ImageView imvRefreshNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (imvRefreshNoActivity == null) {
        break missingId;
      }

      id = R.id.ly_no_activity_container;
      RelativeLayout lyNoActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivityContainer == null) {
        break missingId;
      }

      id = R.id.ly_no_activity_second_container_lg;
      LinearLayout lyNoActivitySecondContainerLg = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivitySecondContainerLg == null) {
        break missingId;
      }

      // The camel-case id must match the layout resource exactly, or this lookup fails.
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Runs only after all eight lookups have found a view; casting a non-RelativeLayout root
      // throws ClassCastException here.
      return new AppwidgetFlightStatusNewEmpty2x5Binding((RelativeLayout) rootView, btnSearch,
          headerNoActivity, icAmex, imgWallapaperBig, imvRefreshNoActivity, lyNoActivityContainer,
          lyNoActivitySecondContainerLg, tvEmpty);
    }
    // Resolves the failing id to a name of the form package:id/btn_search when btn_search is the
    // first missing view; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
