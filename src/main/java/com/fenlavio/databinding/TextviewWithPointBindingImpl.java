/*
 * Writes the left and right strings into two AMTextViews inside a LinearLayout root. Each setter
 * stores its string, sets its own dirty bit, notifies observers of the property and asks for a
 * rebind. executeBindings later copies and clears the mask under the lock and updates only the
 * texts whose bit, or the full-invalidate bit 0x4, is set. Nothing external is observed, so
 * onFieldChange never marks anything.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;

public class TextviewWithPointBindingImpl extends TextviewWithPointBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.sysabex.AMTextView mboundView1;
  @NonNull
  private final com.sysabex.AMTextView mboundView2;

  public TextviewWithPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views are expected, the root at index 0 and the two text views at 1 and 2, all
    // found by their layout tags because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TextviewWithPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // Each tag is cleared once its view is captured, and setRootTag then attaches this binding to
    // the root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.sysabex.AMTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.sysabex.AMTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
    if (BR.textRight == variableId) {
      setTextRight((String) variable);
    }
    else if (BR.textLeft == variableId) {
      setTextLeft((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTextRight(@Nullable String TextRight) {
    this.mTextRight = TextRight;
    synchronized(this) {
        // Bit 0x1 marks the right text; together with 0x4 it forms the 0x5 test that decides
        // whether mboundView2 is updated.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textRight);
    super.requestRebind();
  }
  @Override
  public void setTextLeft(@Nullable String TextLeft) {
    this.mTextLeft = TextLeft;
    synchronized(this) {
        // Bit 0x2 marks the left text and pairs with 0x4 in the 0x6 test for mboundView1.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.textLeft);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then zeroing the mask inside the lock means a setter running during the view
        // updates sets a fresh bit that the next pass handles.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each text field is read once, so both tests below use the same value within this pass.
    java.lang.String textRight = mTextRight;
    java.lang.String textLeft = mTextLeft;
    // For example, after only setTextLeft, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero and 0x2 & 0x5
    // is zero, so only the left view is rewritten. After invalidateAll, 0x4 passes both tests and
    // both views are written.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textLeft);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textRight);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): textRight
      flag 1 (0x2L): textLeft
      flag 2 (0x4L): null
    flag mapping end*/
}
