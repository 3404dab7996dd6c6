/*
 * Holds typed references to the map component layout's root, its map container and its text view.
 * The binding is created either by inflating R.layout.component_map or by binding an already
 * inflated root, and bind throws an exception naming the first required child id it cannot find.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlavio.R;

public final class ComponentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final TextView tvTest;

  private ComponentMapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView mapContainer, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new view itself becomes the root handed to bind;
    // attachToParent then adds it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMapBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of the block reports exactly that
    // one. The final cast requires the root to be a LinearLayoutCompat.
    missingId: {
      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new ComponentMapBinding((LinearLayoutCompat) rootView, mapContainer, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
