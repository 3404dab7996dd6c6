/*
 * View binding for the dialog_component layout. inflate builds the view tree and hands the root to
 * bind. bind looks up each required child by id. It either returns a binding that holds all seven
 * children or throws, naming the first id it could not find. The root view must be a
 * ConstraintLayout.
 */
package com.peltatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatro.R;

public final class DialogComponentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout constrainCard;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView tvMsj;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogComponentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout constrainCard,
      @NonNull ImageView imvIcon, @NonNull TextView tvMsj, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.constrainCard = constrainCard;
    this.imvIcon = imvIcon;
    this.tvMsj = tvMsj;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root are not resolved, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the inflated root rather than the parent;
    // attaching is done by hand. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComponentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it identifies the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path; only full success
    // reaches the return inside it.
    missingId: {
      id = R.id.btnCancel;
      // Searches the descendants of rootView for the id and returns null when none matches.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.constrainCard;
      ConstraintLayout constrainCard = ViewBindings.findChildViewById(rootView, id);
      if (constrainCard == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tvMsj;
      TextView tvMsj = ViewBindings.findChildViewById(rootView, id);
      if (tvMsj == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogComponentBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          constrainCard, imvIcon, tvMsj, tvSubTitle, tvTitle);
    }
    // Resolves the failing id to its full resource name, such as package:id/tvMsj, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
