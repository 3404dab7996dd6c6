/*
 * Sets the seek bar's thumb image from viewModel.assets.iconVerticalAirplane.uri and keeps it
 * current. setViewModel registers the model in observable slot 0, so a change the model reports
 * for all properties or for assets raises a dirty bit through onChangeViewModel and schedules a
 * rebind. executeBindings then walks the assets chain, allowing a null at every step, and calls
 * CustomBindings.setThumb. The two point image views are only captured by ID and are never written
 * here.
 */
package com.fenlavio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.BR;
import com.fenlavio.R;
import com.map.presentation.CustomBindings;
import com.map.presentation.FlightViewModel;

public class VerticalAirplaneComponentBindingImpl extends VerticalAirplaneComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The point views are found by ID rather than by binding tag, so this table tells mapBindings
    // to put pointTop in slot 2 and pointBottom in slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pointTop, 2);
    sViewsWithIds.put(R.id.pointBottom, 3);
  }
  @NonNull
  private final com.sysabex.AMConstraintLayout mboundView0;

  public VerticalAirplaneComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the seek bar at 1 found by its tag, and the two points mapped by
    // ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VerticalAirplaneComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.sysabex.VerticalSeekBar) bindings[1]
      , (com.sysabex.AMImageView) bindings[3]
      , (com.sysabex.AMImageView) bindings[2]
      );
    this.mboundView0 = (com.sysabex.AMConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the seek bar, which were found by tag, have their tags cleared; the points
    // mapped by ID are left as inflated.
    this.pbAirplane.setTag(null);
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
    if (BR.viewModel == variableId) {
      setViewModel((FlightViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FlightViewModel ViewModel) {
    // Registering before the field is assigned moves the observer from any previous model to the
    // new one; passing null only drops the old registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((FlightViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(FlightViewModel ViewModel, int fieldId) {
    // BR._all means the model reported a wholesale change, and it sets the same bit as replacing
    // the model.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    // A change to just the assets property sets 0x2; any other property ID returns false and
    // triggers no rebind.
    if (fieldId == BR.assets) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and reset under the lock so that bits the model raises during this pass
    // survive for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.map.data.AssetAttributes iconVerticalAirplane = null;
    com.map.presentation.FlightViewModel viewModel = mViewModel;
    java.lang.String ballAirplaneAssetsUri = null;
    com.map.data.Assets assets = null;

    // Any of the three bits (0x1 for a new model, 0x2 for changed assets, 0x4 for a full
    // invalidate) means the URI may differ, so the whole chain is read again.
    if ((dirtyFlags & 0x7L) != 0) {



        // Each link may be null; a null model, assets or icon leaves the URI null, and setThumb is
        // still called with that null.
        if (viewModel != null) {
            // read viewModel.assets
            assets = viewModel.getAssets();
        }

        if (assets != null) {
            // read viewModel.assets.iconVerticalAirplane
            iconVerticalAirplane = assets.getIconVerticalAirplane();
        }

        if (iconVerticalAirplane != null) {
            // read viewModel.assets.iconVerticalAirplane.uri
            ballAirplaneAssetsUri = iconVerticalAirplane.getUri();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The 90.0F and the trailing null and zero arguments are the same on every pass; only the
        // URI changes between calls.
        CustomBindings.setThumb(this.pbAirplane, ballAirplaneAssetsUri, 90.0F, null, 0, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.assets
      flag 2 (0x4L): null
    flag mapping end*/
}
