/*
 * Binds the textview_with_point layout to two nullable strings, a left text and a right text, held
 * in bindable fields that the subclass setters write and the getters read. The static inflate and
 * bind overloads all resolve to the same layout ID; those without a component argument supply
 * DataBindingUtil's default component first. The object returned is the subclass the data binding
 * runtime maps to that layout.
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

public abstract class TextviewWithPointBinding extends ViewDataBinding {
  @Bindable
  protected String mTextLeft;

  @Bindable
  protected String mTextRight;

  /**
   * This layout observes no objects, so its subclass passes 0 as _localFieldCount.
   */
  protected TextviewWithPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value at once and schedules a rebind to write it to the view, so
   * getTextLeft returns the new value even before the view updates.
   */
  public abstract void setTextLeft(@Nullable String textLeft);

  public String getTextLeft() {
    return mTextLeft;
  }

  public abstract void setTextRight(@Nullable String textRight);

  public String getTextRight() {
    return mTextRight;
  }

  @NonNull
  public static TextviewWithPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TextviewWithPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextviewWithPointBinding>inflateInternal(inflater, R.layout.textview_with_point, root, attachToRoot, component);
  }

  @NonNull
  public static TextviewWithPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not applied
    // until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TextviewWithPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextviewWithPointBinding>inflateInternal(inflater, R.layout.textview_with_point, null, false, component);
  }

  public static TextviewWithPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TextviewWithPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the layout ID passed here decides which binding
    // class is created for it.
    return (TextviewWithPointBinding)bind(component, view, R.layout.textview_with_point);
  }
}
