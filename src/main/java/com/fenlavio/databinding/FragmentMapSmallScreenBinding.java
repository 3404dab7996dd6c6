/*
 * Gives typed access to the fragment_map_small_screen layout. Its ConstraintLayout root is exposed
 * both as the binding root and as containerView, together with the map fragment container. Both
 * inflate overloads end in bind, which needs only the map child and throws, naming its id, when it
 * is absent.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlavio.R;

public final class FragmentMapSmallScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerView;

  public final FragmentContainerView map;

  private FragmentMapSmallScreenBinding(ConstraintLayout rootView, ConstraintLayout containerView,
      FragmentContainerView map) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.map = map;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMapSmallScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapSmallScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is left unattached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_small_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapSmallScreenBinding bind(View rootView) {
    // The root doubles as containerView, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the map lookup runs.
    ConstraintLayout containerView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new FragmentMapSmallScreenBinding((ConstraintLayout) rootView, containerView, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
