/*
 * Binds the children of one inflated layout to typed fields, so callers reach each view without
 * repeated id lookups. Callers either inflate the layout through one of the inflate methods, which
 * then hand the new root to bind, or pass an already-inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and, at the first one that is absent, throws a
 * NullPointerException naming that id instead of returning a partly filled object. Each field is
 * final and set once in the private constructor, and getRoot returns the outer RelativeLayout,
 * which the lyRoot field also holds.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Instances are created only through bind, because the constructor is private, so every instance
 * has passed bind's full set of lookups.
 */
public final class AppwidgetBoardingPassLayoutBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, narrowed to RelativeLayout; lyRoot refers
   * to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is a descendant of the root found by its resource id, and is
   * non-null by construction, because bind throws before calling the constructor if any lookup
   * returns null.
   */
  @NonNull
  public final ImageView bgRoot;

  @NonNull
  public final ImageButton btnDeclarado;

  @NonNull
  public final ImageButton btnPriority;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageButton btnSkyCleared;

  @NonNull
  public final ImageButton btnTsaPre;

  @NonNull
  public final RelativeLayout headerNoActivity;

  @NonNull
  public final ImageView icAmex;

  @NonNull
  public final ImageView imgWallapaperBig;

  @NonNull
  public final ImageView imgWallapaperSmall;

  @NonNull
  public final ImageView imvLogoBP;

  @NonNull
  public final ImageView imvQR;

  @NonNull
  public final ImageView imvRefresh;

  @NonNull
  public final ImageView imvRefreshNoActivity;

  @NonNull
  public final RelativeLayout ly22;

  @NonNull
  public final LinearLayout lyBoardingPass;

  @NonNull
  public final LinearLayout lyEnd;

  @NonNull
  public final RelativeLayout lyNoActivityContainer;

  @NonNull
  public final LinearLayout lyNoActivitySecondContainerLg;

  @NonNull
  public final RelativeLayout lyNoActivitySecondContainerSm;

  /**
   * Unlike the other fields, this one is not looked up by id; bind fills it by casting the root
   * view itself.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final LinearLayout lyStart;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final TextView tvBoarding;

  @NonNull
  public final TextView tvBoardingLabel;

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
  public final TextView tvNoAvailable;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only assigns fields and checks nothing, so the non-null guarantee on every field depends
   * entirely on bind; parameters arrive in the same order bind collects them.
   */
  private AppwidgetBoardingPassLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgRoot, @NonNull ImageButton btnDeclarado,
      @NonNull ImageButton btnPriority, @NonNull Button btnSearch,
      @NonNull ImageButton btnSkyCleared, @NonNull ImageButton btnTsaPre,
      @NonNull RelativeLayout headerNoActivity, @NonNull ImageView icAmex,
      @NonNull ImageView imgWallapaperBig, @NonNull ImageView imgWallapaperSmall,
      @NonNull ImageView imvLogoBP, @NonNull ImageView imvQR, @NonNull ImageView imvRefresh,
      @NonNull ImageView imvRefreshNoActivity, @NonNull RelativeLayout ly22,
      @NonNull LinearLayout lyBoardingPass, @NonNull LinearLayout lyEnd,
      @NonNull RelativeLayout lyNoActivityContainer,
      @NonNull LinearLayout lyNoActivitySecondContainerLg,
      @NonNull RelativeLayout lyNoActivitySecondContainerSm, @NonNull RelativeLayout lyRoot,
      @NonNull LinearLayout lyStart, @NonNull LinearLayout lyStatus, @NonNull TextView tvBoarding,
      @NonNull TextView tvBoardingLabel, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvDestination, @NonNull TextView tvGate, @NonNull TextView tvGateLabel,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupLabel, @NonNull TextView tvNFlight,
      @NonNull TextView tvNamePass, @NonNull TextView tvNoAvailable, @NonNull TextView tvSeat,
      @NonNull TextView tvSeatLabel, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRoot = bgRoot;
    this.btnDeclarado = btnDeclarado;
    this.btnPriority = btnPriority;
    this.btnSearch = btnSearch;
    this.btnSkyCleared = btnSkyCleared;
    this.btnTsaPre = btnTsaPre;
    this.headerNoActivity = headerNoActivity;
    this.icAmex = icAmex;
    this.imgWallapaperBig = imgWallapaperBig;
    this.imgWallapaperSmall = imgWallapaperSmall;
    this.imvLogoBP = imvLogoBP;
    this.imvQR = imvQR;
    this.imvRefresh = imvRefresh;
    this.imvRefreshNoActivity = imvRefreshNoActivity;
    this.ly22 = ly22;
    this.lyBoardingPass = lyBoardingPass;
    this.lyEnd = lyEnd;
    this.lyNoActivityContainer = lyNoActivityContainer;
    this.lyNoActivitySecondContainerLg = lyNoActivitySecondContainerLg;
    this.lyNoActivitySecondContainerSm = lyNoActivitySecondContainerSm;
    // This field and rootView end up pointing to one object, because bind passes the root view for
    // both.
    this.lyRoot = lyRoot;
    this.lyStart = lyStart;
    this.lyStatus = lyStatus;
    this.tvBoarding = tvBoarding;
    this.tvBoardingLabel = tvBoardingLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDestination = tvDestination;
    this.tvGate = tvGate;
    this.tvGateLabel = tvGateLabel;
    this.tvGroup = tvGroup;
    this.tvGroupLabel = tvGroupLabel;
    this.tvNFlight = tvNFlight;
    this.tvNamePass = tvNamePass;
    this.tvNoAvailable = tvNoAvailable;
    this.tvSeat = tvSeat;
    this.tvSeatLabel = tvSeatLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view bind received, typed as RelativeLayout, which is what the ViewBinding
   * interface exposes to callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the new root gets no layout parameters
   * generated by a parent.
   */
  @NonNull
  public static AppwidgetBoardingPassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetBoardingPassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the call returns the layout's own root
    // rather than the parent; attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.appwidget_boarding_pass_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind resolves the children from the layout's own root.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout whose subtree holds a view for each id below,
   * each of the expected class. A missing id ends in a NullPointerException, and a root of another
   * class ends in a ClassCastException at the lyRoot cast.
   */
  @NonNull
  public static AppwidgetBoardingPassLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only when
    // a lookup breaks out; id then holds the id of the lookup that failed.
    missingId: {
      id = R.id.bgRoot;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result is cast to the type of the local variable, so a view with the right id but
      // a different class throws ClassCastException here instead of breaking out.
      ImageView bgRoot = ViewBindings.findChildViewById(rootView, id);
      if (bgRoot == null) {
        break missingId;
      }

      // Lookups run one after another, and the first missing view decides the message: if both
      // btnPriority and tvGate are absent, the exception names btnPriority, because it is checked
      // earlier.
      id = R.id.btnDeclarado;
      ImageButton btnDeclarado = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclarado == null) {
        break missingId;
      }

      id = R.id.btnPriority;
      ImageButton btnPriority = ViewBindings.findChildViewById(rootView, id);
      if (btnPriority == null) {
        break missingId;
      }

      // The resource id name here differs in style from the field name, and the error message
      // reports the resource name.
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSkyCleared;
      ImageButton btnSkyCleared = ViewBindings.findChildViewById(rootView, id);
      if (btnSkyCleared == null) {
        break missingId;
      }

      id = R.id.btnTsaPre;
      ImageButton btnTsaPre = ViewBindings.findChildViewById(rootView, id);
      if (btnTsaPre == null) {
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

      // Several ids and fields use the spelling img_wallapaper; any rename must change the layout
      // and these lookups together, or the lookup fails at runtime.
      id = R.id.img_wallapaper_big;
      ImageView imgWallapaperBig = ViewBindings.findChildViewById(rootView, id);
      if (imgWallapaperBig == null) {
        break missingId;
      }

      id = R.id.img_wallapaper_small;
      ImageView imgWallapaperSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgWallapaperSmall == null) {
        break missingId;
      }

      id = R.id.imvLogoBP;
      ImageView imvLogoBP = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoBP == null) {
        break missingId;
      }

      id = R.id.imvQR;
      ImageView imvQR = ViewBindings.findChildViewById(rootView, id);
      if (imvQR == null) {
        break missingId;
      }

      id = R.id.imv_refresh;
      ImageView imvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imvRefresh == null) {
        break missingId;
      }

      id = R.id.imv_refresh_no_activity;
      ImageView imvRefreshNoActivity = ViewBindings.findChildViewById(rootView, id);
      if (imvRefreshNoActivity == null) {
        break missingId;
      }

      id = R.id.ly22;
      RelativeLayout ly22 = ViewBindings.findChildViewById(rootView, id);
      if (ly22 == null) {
        break missingId;
      }

      id = R.id.ly_boarding_pass;
      LinearLayout lyBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (lyBoardingPass == null) {
        break missingId;
      }

      id = R.id.ly_end;
      LinearLayout lyEnd = ViewBindings.findChildViewById(rootView, id);
      if (lyEnd == null) {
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

      id = R.id.ly_no_activity_second_container_sm;
      RelativeLayout lyNoActivitySecondContainerSm = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivitySecondContainerSm == null) {
        break missingId;
      }

      // The cast runs only after every earlier lookup has succeeded, so a root that is not a
      // RelativeLayout but still holds those children fails here with ClassCastException.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      // No id is assigned for lyRoot, so id is simply overwritten here; it only matters after a
      // break, and every break follows its own assignment.
      id = R.id.ly_start;
      LinearLayout lyStart = ViewBindings.findChildViewById(rootView, id);
      if (lyStart == null) {
        break missingId;
      }

      id = R.id.ly_status;
      LinearLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.tvBoarding;
      TextView tvBoarding = ViewBindings.findChildViewById(rootView, id);
      if (tvBoarding == null) {
        break missingId;
      }

      id = R.id.tvBoardingLabel;
      TextView tvBoardingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardingLabel == null) {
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

      // Each lookup that follows uses the same null check and break as the ones above; only the id
      // and the declared view class change.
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

      id = R.id.tvNoAvailable;
      TextView tvNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailable == null) {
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

      // This is the last lookup; once it succeeds, every argument the constructor needs is known
      // to be non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and passed a second time as lyRoot, so
      // both fields end up pointing to the same view.
      return new AppwidgetBoardingPassLayoutBinding((RelativeLayout) rootView, bgRoot, btnDeclarado,
          btnPriority, btnSearch, btnSkyCleared, btnTsaPre, headerNoActivity, icAmex,
          imgWallapaperBig, imgWallapaperSmall, imvLogoBP, imvQR, imvRefresh, imvRefreshNoActivity,
          ly22, lyBoardingPass, lyEnd, lyNoActivityContainer, lyNoActivitySecondContainerLg,
          lyNoActivitySecondContainerSm, lyRoot, lyStart, lyStatus, tvBoarding, tvBoardingLabel,
          tvDate, tvDateLabel, tvDestination, tvGate, tvGateLabel, tvGroup, tvGroupLabel, tvNFlight,
          tvNamePass, tvNoAvailable, tvSeat, tvSeatLabel, tvTime, tvTimeLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, in a form such as
    // package:id/tvGate, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown instead of returning null, so a caller can never receive a binding
    // that has some fields missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
