/*
 * Holds direct references to the two TextViews in status_detail_component so callers skip repeated
 * view lookups. inflate always inflates detached and attaches by hand afterwards, and both inflate
 * paths end in bind. bind resolves each required child ID in turn and fails fast, naming the
 * resource of the first view it cannot find.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlavio.R;

public final class StatusDetailComponentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvStatus;

  public final TextView tvTimeStatus;

  private StatusDetailComponentBinding(ConstraintLayout rootView, TextView tvStatus,
      TextView tvTimeStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTimeStatus = tvTimeStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatusDetailComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StatusDetailComponentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the view is added afterwards only when
    // attachToParent is true, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.status_detail_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusDetailComponentBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // ID that was not found; for example, with tvStatus present and tvTimeStatus absent, the
    // message names tvTimeStatus.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeStatus;
      TextView tvTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new StatusDetailComponentBinding((ConstraintLayout) rootView, tvStatus, tvTimeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
