/*
 * Wraps the new_app_widget layout, a ConstraintLayout root with five SeekBar children, in an
 * object that holds typed references to them. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each SeekBar by ID and constructs the instance, and it also
 * accepts a view inflated elsewhere.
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

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbAirplane;

  @NonNull
  public final SeekBar sbEmpty;

  @NonNull
  public final SeekBar sbEmpty1;

  @NonNull
  public final SeekBar sbPerson;

  @NonNull
  public final SeekBar sbPersonConnexion;

  private NewAppWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar sbAirplane,
      @NonNull SeekBar sbEmpty, @NonNull SeekBar sbEmpty1, @NonNull SeekBar sbPerson,
      @NonNull SeekBar sbPersonConnexion) {
    this.rootView = rootView;
    this.sbAirplane = sbAirplane;
    this.sbEmpty = sbEmpty;
    this.sbEmpty1 = sbEmpty1;
    this.sbPerson = sbPerson;
    this.sbPersonConnexion = sbPersonConnexion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout root rather than the
    // parent; attaching is then done with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in lookup order; with sb_empty and sb_person both absent, only sb_empty is
    // reported.
    missingId: {
      id = R.id.sb_Airplane;
      SeekBar sbAirplane = ViewBindings.findChildViewById(rootView, id);
      if (sbAirplane == null) {
        break missingId;
      }

      id = R.id.sb_empty;
      SeekBar sbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (sbEmpty == null) {
        break missingId;
      }

      id = R.id.sb_empty_1;
      SeekBar sbEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (sbEmpty1 == null) {
        break missingId;
      }

      id = R.id.sb_person;
      SeekBar sbPerson = ViewBindings.findChildViewById(rootView, id);
      if (sbPerson == null) {
        break missingId;
      }

      id = R.id.sb_person_connexion;
      SeekBar sbPersonConnexion = ViewBindings.findChildViewById(rootView, id);
      if (sbPersonConnexion == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise this fails with
      // ClassCastException even when all five children exist.
      return new NewAppWidgetBinding((ConstraintLayout) rootView, sbAirplane, sbEmpty, sbEmpty1,
          sbPerson, sbPersonConnexion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
