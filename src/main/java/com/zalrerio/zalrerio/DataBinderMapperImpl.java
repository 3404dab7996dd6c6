/*
 * Serves the data-binding framework's lookups for this module: views to bindings, tag names to
 * layout ids, and BR ids to property names. Its layout tables are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. collectDependencies hands the framework the
 * mappers of other modules so their layouts can be searched as well.
 */
package com.zalrerio.zalrerio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so the tag check
    // never runs.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from being unboxed, so the method returns 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0..19, such as 20.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrerio.zalrerio.amwidgets.DataBinderMapperImpl());
    result.add(new com.fenlavio.DataBinderMapperImpl());
    result.add(new com.dalmelor.DataBinderMapperImpl());
    result.add(new com.ixdanex.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Its 20 entries mirror the ids declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "assets");
      sKeys.put(2, "bottomSheetFull");
      sKeys.put(3, "centered");
      sKeys.put(4, "darkMode");
      sKeys.put(5, "dataOk");
      sKeys.put(6, "documentTypeMessage");
      sKeys.put(7, "documentTypeTitle");
      sKeys.put(8, "engineMessage");
      sKeys.put(9, "engineState");
      sKeys.put(10, "flashSupported");
      sKeys.put(11, "flight");
      sKeys.put(12, "isLargeFont");
      sKeys.put(13, "resource");
      sKeys.put(14, "textLeft");
      sKeys.put(15, "textRight");
      sKeys.put(16, "themeDark");
      sKeys.put(17, "travelHistoryShowed");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "visa");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
