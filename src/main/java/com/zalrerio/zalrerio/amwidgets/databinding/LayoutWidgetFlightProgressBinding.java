/*
 * Binds the layout_widget_flight_progress layout: a LinearLayout root with three stepper item
 * LinearLayouts, three ImageViews and four plain Views that are looked up by id. Both inflate
 * overloads defer to bind, which resolves the ids in a fixed order and reports the first one it
 * cannot find. The root is exposed twice, as getRoot() and as stepperItemContainer, so the two
 * always refer to the same object. The four line fields are typed only as View, so callers get no
 * subtype for them.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class LayoutWidgetFlightProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAir;

  @NonNull
  public final ImageView iconArrived;

  @NonNull
  public final ImageView iconBoarding;

  /**
   * Typed as View, so only View methods such as visibility or background changes are available
   * without a cast.
   */
  @NonNull
  public final View lineLeftAir;

  @NonNull
  public final View lineLeftArrived;

  @NonNull
  public final View lineRightAir;

  @NonNull
  public final View lineRightBoarding;

  /**
   * Not searched for by id: bind sets this field to the root itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout stepperItemContainer;

  @NonNull
  public final LinearLayout stepperItemInAir;

  @NonNull
  public final LinearLayout stepperItemInArrived;

  @NonNull
  public final LinearLayout stepperItemInBoarding;

  /**
   * Takes rootView and stepperItemContainer separately even though bind passes the same
   * LinearLayout for both.
   */
  private LayoutWidgetFlightProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAir, @NonNull ImageView iconArrived, @NonNull ImageView iconBoarding,
      @NonNull View lineLeftAir, @NonNull View lineLeftArrived, @NonNull View lineRightAir,
      @NonNull View lineRightBoarding, @NonNull LinearLayout stepperItemContainer,
      @NonNull LinearLayout stepperItemInAir, @NonNull LinearLayout stepperItemInArrived,
      @NonNull LinearLayout stepperItemInBoarding) {
    this.rootView = rootView;
    this.iconAir = iconAir;
    this.iconArrived = iconArrived;
    this.iconBoarding = iconBoarding;
    this.lineLeftAir = lineLeftAir;
    this.lineLeftArrived = lineLeftArrived;
    this.lineRightAir = lineRightAir;
    this.lineRightBoarding = lineRightBoarding;
    this.stepperItemContainer = stepperItemContainer;
    this.stepperItemInAir = stepperItemInAir;
    this.stepperItemInArrived = stepperItemInArrived;
    this.stepperItemInBoarding = stepperItemInBoarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetFlightProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetFlightProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached here: root is the inflated LinearLayout, and the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_widget_flight_progress, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetFlightProgressBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    // The ten id lookups run in field order: icons first, then lines, then stepper items. If
    // icon_boarding and line_left_air are both absent, id holds icon_boarding when the break
    // happens and only that name is reported.
    missingId: {
      id = R.id.icon_air;
      ImageView iconAir = ViewBindings.findChildViewById(rootView, id);
      if (iconAir == null) {
        break missingId;
      }

      id = R.id.icon_arrived;
      ImageView iconArrived = ViewBindings.findChildViewById(rootView, id);
      if (iconArrived == null) {
        break missingId;
      }

      id = R.id.icon_boarding;
      ImageView iconBoarding = ViewBindings.findChildViewById(rootView, id);
      if (iconBoarding == null) {
        break missingId;
      }

      id = R.id.line_left_air;
      // The View type accepts any widget carrying this id, so these four line lookups cannot throw
      // ClassCastException.
      View lineLeftAir = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftAir == null) {
        break missingId;
      }

      id = R.id.line_left_arrived;
      View lineLeftArrived = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftArrived == null) {
        break missingId;
      }

      id = R.id.line_right_air;
      View lineRightAir = ViewBindings.findChildViewById(rootView, id);
      if (lineRightAir == null) {
        break missingId;
      }

      id = R.id.line_right_boarding;
      View lineRightBoarding = ViewBindings.findChildViewById(rootView, id);
      if (lineRightBoarding == null) {
        break missingId;
      }

      // This cast runs before the stepper items are searched for. A root that is not a
      // LinearLayout therefore throws ClassCastException here, even when a later id is also
      // missing, and id is left unchanged because no lookup happens.
      LinearLayout stepperItemContainer = (LinearLayout) rootView;

      id = R.id.stepper_item_in_air;
      LinearLayout stepperItemInAir = ViewBindings.findChildViewById(rootView, id);
      if (stepperItemInAir == null) {
        break missingId;
      }

      id = R.id.stepper_item_in_arrived;
      LinearLayout stepperItemInArrived = ViewBindings.findChildViewById(rootView, id);
      if (stepperItemInArrived == null) {
        break missingId;
      }

      id = R.id.stepper_item_in_boarding;
      LinearLayout stepperItemInBoarding = ViewBindings.findChildViewById(rootView, id);
      if (stepperItemInBoarding == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as stepperItemContainer.
      return new LayoutWidgetFlightProgressBinding((LinearLayout) rootView, iconAir, iconArrived,
          iconBoarding, lineLeftAir, lineLeftArrived, lineRightAir, lineRightBoarding,
          stepperItemContainer, stepperItemInAir, stepperItemInArrived, stepperItemInBoarding);
    }
    // id always names a real lookup, never the container step, because that step does not assign
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
