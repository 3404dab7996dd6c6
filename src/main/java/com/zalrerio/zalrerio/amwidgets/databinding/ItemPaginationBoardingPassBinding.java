/*
 * Binds the item_pagination_boarding_pass layout, whose LinearLayout root holds one required
 * ImageView with id current_pagination. Both inflate overloads end in bind, which finds that
 * single view and fails at once if it is absent.
 */
package com.zalrerio.zalrerio.amwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrerio.zalrerio.amwidgets.R;

public final class ItemPaginationBoardingPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under id current_pagination; the field name is that id written in camel case.
   */
  @NonNull
  public final ImageView currentPagination;

  private ItemPaginationBoardingPassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentPagination) {
    this.rootView = rootView;
    this.currentPagination = currentPagination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaginationBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaginationBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the lines below, so root here is the inflated LinearLayout,
    // never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pagination_boarding_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaginationBoardingPassBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed. The id is written twice, once for
    // the search and once for the error message, and both must change together.
    ImageView currentPagination = ViewBindings.findChildViewById(rootView, R.id.current_pagination);
    if (currentPagination == null) {
      String missingId = rootView.getResources().getResourceName(R.id.current_pagination);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemPaginationBoardingPassBinding((LinearLayout) rootView, currentPagination);
  }
}
