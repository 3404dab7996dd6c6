/*
 * Binds the item_spinner layout, whose root is itself a TextView and which has no child views to
 * look up.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, so title and getRoot() are two names for one
   * view.
   */
  @NonNull
  public final TextView title;

  private ItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly because the cast below would accept null and store it in both
    // fields without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the title; a root of any other class throws ClassCastException
    // here.
    TextView title = (TextView) rootView;

    return new ItemSpinnerBinding((TextView) rootView, title);
  }
}
