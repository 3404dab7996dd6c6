/*
 * Gives typed access to the switch_component layout: a SwitchCompat and an AMTextView under a
 * ConstraintLayout root. Both inflate paths build the view hierarchy and hand it to bind. bind
 * looks up the switch first and the text view second, so when both are missing the error names
 * swWatchFlight.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysabex.AMTextView;
import com.fenlavio.R;

public final class SwitchComponentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SwitchCompat swWatchFlight;

  public final AMTextView tvText;

  private SwitchComponentBinding(ConstraintLayout rootView, SwitchCompat swWatchFlight,
      AMTextView tvText) {
    this.rootView = rootView;
    this.swWatchFlight = swWatchFlight;
    this.tvText = tvText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SwitchComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SwitchComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.switch_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchComponentBinding bind(View rootView) {
    int id;
    // Breaking out of this block is the only route to the exception below, and id then holds
    // whichever lookup returned null.
    missingId: {
      id = R.id.swWatchFlight;
      SwitchCompat swWatchFlight = ViewBindings.findChildViewById(rootView, id);
      if (swWatchFlight == null) {
        break missingId;
      }

      id = R.id.tvText;
      // findChildViewById searches the descendants of rootView; a view with this ID but of another
      // class fails with ClassCastException at this assignment.
      AMTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new SwitchComponentBinding((ConstraintLayout) rootView, swWatchFlight, tvText);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
