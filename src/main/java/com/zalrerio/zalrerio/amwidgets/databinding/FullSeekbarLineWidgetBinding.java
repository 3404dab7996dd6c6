/*
 * Binds the full_seekbar_line_widget layout, a ConstraintLayout root with one SeekBar. Inflate
 * builds the tree and passes it to bind. Bind finds the SeekBar by id and either returns the
 * binding with the SeekBar in sbAirplane or throws naming the missing id.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class FullSeekbarLineWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbAirplane;

  private FullSeekbarLineWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbAirplane) {
    this.rootView = rootView;
    this.sbAirplane = sbAirplane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullSeekbarLineWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullSeekbarLineWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.full_seekbar_line_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullSeekbarLineWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The field sbAirplane comes from the resource id sb_Airplane. Renaming that id in the
      // layout breaks the compile of this line rather than failing at run time.
      id = R.id.sb_Airplane;
      SeekBar sbAirplane = ViewBindings.findChildViewById(rootView, id);
      if (sbAirplane == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the passed root to be that type.
      return new FullSeekbarLineWidgetBinding((ConstraintLayout) rootView, sbAirplane);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
