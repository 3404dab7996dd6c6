/*
 * Gives typed access to the fragment_map_full_screen layout: a ConstraintLayout root holding two
 * buttons, a text view and a fragment container for the map. Both inflate overloads end in bind,
 * and bind can also wrap a root that was inflated elsewhere. bind looks up each child by id and
 * throws on the first one that is absent. Renaming or dropping one of these ids in the layout
 * therefore fails every caller at runtime.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlavio.R;

public final class FragmentMapFullScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnLocation;

  public final Button btnPermission;

  public final FragmentContainerView map;

  public final TextView tvLocation;

  private FragmentMapFullScreenBinding(ConstraintLayout rootView, Button btnLocation,
      Button btnPermission, FragmentContainerView map, TextView tvLocation) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnPermission = btnPermission;
    this.map = map;
    this.tvLocation = tvLocation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMapFullScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates the view unattached and attaches it by hand below, so bind always gets the layout
    // root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapFullScreenBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view for the message
    // below. With btnPermission and tvLocation both absent, only btnPermission is named.
    missingId: {
      id = R.id.btnLocation;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnPermission;
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise it throws ClassCastException
      // even after all four children were found.
      return new FragmentMapFullScreenBinding((ConstraintLayout) rootView, btnLocation,
          btnPermission, map, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
