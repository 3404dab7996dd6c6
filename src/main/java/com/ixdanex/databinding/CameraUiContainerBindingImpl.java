/*
 * Binds camera_ui_container to a ScanningViewModel: the titles, the engine message (shown instead of the
 * document message while it is set), the "enter manually" copy, the flash button when the camera has one, and
 * the MRZ or visa guide with the engine state as its outline colour. Each change of the model marks the whole
 * model dirty; executeBindings then writes every expression again.
 */
package com.ixdanex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdanex.BR;
import com.ixdanex.R;

public class CameraUiContainerBindingImpl extends CameraUiContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 7);
    sViewsWithIds.put(R.id.viewTop, 8);
    sViewsWithIds.put(R.id.viewBottom, 9);
    sViewsWithIds.put(R.id.viewLeft, 10);
    sViewsWithIds.put(R.id.viewEnd, 11);
    sViewsWithIds.put(R.id.header, 12);
    sViewsWithIds.put(R.id.btn_back, 13);
    sViewsWithIds.put(R.id.btn_info, 14);
    sViewsWithIds.put(R.id.footer, 15);
    sViewsWithIds.put(R.id.btn_manually, 16);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CameraUiContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private CameraUiContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ToggleButton) bindings[1]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        );
    this.btnFlash.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtManually.setTag(null);
    this.txtSuggest.setTag(null);
    this.txtSuggest2.setTag(null);
    this.viewMRZ.setTag(null);
    this.viewPassport.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
      setViewModel((com.ixletra.presentation.viewmodels.ScanningViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixletra.presentation.viewmodels.ScanningViewModel ViewModel) {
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
        return onChangeViewModel((com.ixletra.presentation.viewmodels.ScanningViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.ixletra.presentation.viewmodels.ScanningViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all || fieldId == BR.engineMessage || fieldId == BR.documentTypeTitle
        || fieldId == BR.documentTypeMessage || fieldId == BR.flashSupported || fieldId == BR.resource
        || fieldId == BR.engineState || fieldId == BR.visa) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixletra.presentation.viewmodels.ScanningViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
      return;
    }
    // read viewModel.engineMessage ?? viewModel.documentTypeMessage
    java.lang.String message = viewModel.getEngineMessage() != null ? viewModel.getEngineMessage() : viewModel.getDocumentTypeMessage();
    // read viewModel.resource.enterManually
    java.lang.String enterManually = viewModel.getResource() != null ? viewModel.getResource().getEnterManually() : null;
    boolean visa = viewModel.isVisa();
    com.ixletra.presentation.processor.EngineState engineState = viewModel.getEngineState();

    this.btnFlash.setVisibility(viewModel.isFlashSupported() ? View.VISIBLE : View.GONE);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuggest, viewModel.getDocumentTypeTitle());
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSuggest2, message);
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtManually, enterManually);
    this.viewMRZ.setVisibility(visa ? View.GONE : View.VISIBLE);
    this.viewPassport.setVisibility(visa ? View.VISIBLE : View.GONE);
    com.ixletra.presentation.CustomBindings.setEngineState(this.viewMRZ, engineState);
    com.ixletra.presentation.CustomBindings.setEngineStateVisa(this.viewPassport, engineState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
