package com.ixdanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdanex.R;
import com.ixletra.presentation.viewmodels.ScanningViewModel;

public abstract class CameraUiContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ToggleButton btnFlash;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageButton btnManually;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView txtManually;

  @NonNull
  public final TextView txtSuggest;

  @NonNull
  public final TextView txtSuggest2;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewMRZ;

  @NonNull
  public final View viewPassport;

  @NonNull
  public final View viewTop;

  @Bindable
  protected ScanningViewModel mViewModel;

  protected CameraUiContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ToggleButton btnFlash, ImageButton btnInfo, ImageButton btnManually,
      LinearLayout footer, Guideline guideline, LinearLayout header, TextView txtManually,
      TextView txtSuggest, TextView txtSuggest2, View viewBottom, View viewEnd, View viewLeft,
      View viewMRZ, View viewPassport, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnInfo = btnInfo;
    this.btnManually = btnManually;
    this.footer = footer;
    this.guideline = guideline;
    this.header = header;
    this.txtManually = txtManually;
    this.txtSuggest = txtSuggest;
    this.txtSuggest2 = txtSuggest2;
    this.viewBottom = viewBottom;
    this.viewEnd = viewEnd;
    this.viewLeft = viewLeft;
    this.viewMRZ = viewMRZ;
    this.viewPassport = viewPassport;
    this.viewTop = viewTop;
  }

  public abstract void setViewModel(@Nullable ScanningViewModel viewModel);

  @Nullable
  public ScanningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraUiContainerBinding>inflateInternal(inflater, R.layout.camera_ui_container, root, attachToRoot, component);
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraUiContainerBinding>inflateInternal(inflater, R.layout.camera_ui_container, null, false, component);
  }

  public static CameraUiContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraUiContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraUiContainerBinding)bind(component, view, R.layout.camera_ui_container);
  }
}
