/*
 * Holds the inflated appwidget_re_size_widget_default layout with its RelativeLayout root and its
 * single widget_text TextView. It works the same way as the 2x5 variant, but inflates a different
 * layout resource. The inflate overloads build the view tree and hand it to bind, which fills the
 * one field or throws.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class AppwidgetReSizeWidgetDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView widgetText;

  private AppwidgetReSizeWidgetDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView widgetText) {
    this.rootView = rootView;
    this.widgetText = widgetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetReSizeWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetReSizeWidgetDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent, so the root has no parent layout
    // params and is not attached.
    View root = inflater.inflate(R.layout.appwidget_re_size_widget_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetReSizeWidgetDefaultBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.widget_text;
      TextView widgetText = ViewBindings.findChildViewById(rootView, id);
      if (widgetText == null) {
        break missingId;
      }

      return new AppwidgetReSizeWidgetDefaultBinding((RelativeLayout) rootView, widgetText);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing widget_text
    // yields "Missing required view with ID: <package>:id/widget_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
