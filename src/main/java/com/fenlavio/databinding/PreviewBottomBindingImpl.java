/*
 * Concrete binding for preview_bottom whose only bound view is the root ConstraintLayout. The
 * setters only store the model and the font flag, and executeBindings only resets mDirtyFlags, so
 * neither variable is written to a view here. A 64-bit dirty mask drives hasPendingBindings: bit
 * 0x1 is raised when the observed view model reports a full change, and bit 0x4 is the
 * invalidate-everything bit.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.map.presentation.FlightViewModel;

public class PreviewBottomBindingImpl extends PreviewBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PreviewBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root with room for one bound view; with sIncludes and sViewsWithIds
    // both null, only tagged views are collected, here the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PreviewBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared once the view is captured, and setRootTag then stores this binding on the
    // root so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaving only 0x4 set makes hasPendingBindings return true until the first executeBindings
    // pass clears the mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any variable ID other than isLargeFont or viewModel, so callers can tell
    // when this layout does not declare a variable; a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.isLargeFont == variableId) {
      setIsLargeFont((Boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((FlightViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FlightViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Override
  public void setIsLargeFont(@Nullable Boolean IsLargeFont) {
    this.mIsLargeFont = IsLargeFont;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, matching the local field count of 1; any other slot returns false and no
    // rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((FlightViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(FlightViewModel ViewModel, int fieldId) {
    // Only BR._all is handled here; a change reported for one specific property returns false and
    // sets no bit.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
