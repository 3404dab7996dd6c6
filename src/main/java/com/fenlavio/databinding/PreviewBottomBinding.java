/*
 * Binds the preview_bottom layout to two bindable variables, a FlightViewModel and a Boolean
 * large-font flag, which a subclass stores through the abstract setters and which the getters read
 * back. Every inflate and bind entry point ends in a ViewDataBinding helper called with the
 * preview_bottom layout ID, so callers receive whichever concrete subclass the data binding
 * runtime maps to that layout. The overloads without a component argument first fetch
 * DataBindingUtil's default component and pass it on.
 */
package com.fenlavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.R;
import com.map.presentation.FlightViewModel;

public abstract class PreviewBottomBinding extends ViewDataBinding {
  @Bindable
  protected FlightViewModel mViewModel;

  @Bindable
  protected Boolean mIsLargeFont;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the preview subclass
   * passes 1.
   */
  protected PreviewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FlightViewModel viewModel);

  public FlightViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsLargeFont(@Nullable Boolean isLargeFont);

  public Boolean getIsLargeFont() {
    return mIsLargeFont;
  }

  @NonNull
  public static PreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so passing true needs a non-null root for the inflated
    // view to be added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewBottomBinding>inflateInternal(inflater, R.layout.preview_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static PreviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PreviewBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PreviewBottomBinding>inflateInternal(inflater, R.layout.preview_bottom, null, false, component);
  }

  public static PreviewBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PreviewBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from preview_bottom, since the layout ID
    // given here picks the binding class that is built.
    return (PreviewBottomBinding)bind(component, view, R.layout.preview_bottom);
  }
}
