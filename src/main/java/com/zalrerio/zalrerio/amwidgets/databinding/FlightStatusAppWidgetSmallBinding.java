/*
 * Binds the flight_status_app_widget_small layout, which needs only one ID besides its root. bind
 * looks up ly_no_activity_first_container and throws if it is absent; otherwise it wraps that view
 * together with the root, which must be a LinearLayout. inflate builds the tree and delegates to
 * bind, and getRoot and lyRoot both yield the same root.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

/**
 * Classe de vinculação de visualização para o arquivo de layout XML
 * res/layout/flight_status_app_widget_small.xml.
 * <p>
 * Os IDs de visualização da classe correspondem aos do arquivo de layout.
 */
public final class FlightStatusAppWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyNoActivityFirstContainer;

  @NonNull
  public final LinearLayout lyRoot;

  private FlightStatusAppWidgetSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyNoActivityFirstContainer, @NonNull LinearLayout lyRoot) {
    this.rootView = rootView;
    this.lyNoActivityFirstContainer = lyNoActivityFirstContainer;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatusAppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightStatusAppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.flight_status_app_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStatusAppWidgetSmallBinding bind(@NonNull View rootView) {
    // A view obrigatória ausente tem seu ID reportado na exceção.
    int id;
    missingId: {
      id = R.id.ly_no_activity_first_container;
      LinearLayout lyNoActivityFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyNoActivityFirstContainer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeded, so a missing child is reported before a
      // wrong root type.
      LinearLayout lyRoot = (LinearLayout) rootView;

      return new FlightStatusAppWidgetSmallBinding((LinearLayout) rootView,
          lyNoActivityFirstContainer, lyRoot);
    }
    // Reached only through the break above, so id is always R.id.ly_no_activity_first_container
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
