/*
 * Maps an inflated layout's root view to its generated binding class for Android data binding. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * constant. The view's tag must then equal the expected layout tag string before the matching
 * BindingImpl is built. getLayoutId works the other way, from tag string to resource id, and
 * convertBrIdToString turns a numeric property id into a name. All tables are static and filled
 * once by static initializers, so instances hold no state of their own.
 */
package com.fenlavio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlavio.databinding.AirplaneComponentBindingImpl;
import com.fenlavio.databinding.AirplaneComponentHoldBindingImpl;
import com.fenlavio.databinding.FragmentFlightDetailsBindingImpl;
import com.fenlavio.databinding.LayoutHeaderLargeBindingImpl;
import com.fenlavio.databinding.LayoutHeaderNormalBindingImpl;
import com.fenlavio.databinding.LayoutTravelLargeBindingImpl;
import com.fenlavio.databinding.LayoutTravelNormalBindingImpl;
import com.fenlavio.databinding.PreviewBottomBindingImpl;
import com.fenlavio.databinding.TextviewWithPointBindingImpl;
import com.fenlavio.databinding.VerticalAirplaneComponentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 10 and leave 0 free, because SparseIntArray.get returns 0 for an
   * unknown key; getDataBinder relies on this to skip layouts that are not its own.
   */
  private static final int LAYOUT_AIRPLANECOMPONENT = 1;

  private static final int LAYOUT_AIRPLANECOMPONENTHOLD = 2;

  private static final int LAYOUT_FRAGMENTFLIGHTDETAILS = 3;

  private static final int LAYOUT_LAYOUTHEADERLARGE = 4;

  private static final int LAYOUT_LAYOUTHEADERNORMAL = 5;

  private static final int LAYOUT_LAYOUTTRAVELLARGE = 6;

  private static final int LAYOUT_LAYOUTTRAVELNORMAL = 7;

  private static final int LAYOUT_PREVIEWBOTTOM = 8;

  private static final int LAYOUT_TEXTVIEWWITHPOINT = 9;

  private static final int LAYOUT_VERTICALAIRPLANECOMPONENT = 10;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 10
   * matches the ten entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.airplane_component, LAYOUT_AIRPLANECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.airplane_component_hold, LAYOUT_AIRPLANECOMPONENTHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.fragment_flight_details, LAYOUT_FRAGMENTFLIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.layout_header_large, LAYOUT_LAYOUTHEADERLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.layout_header_normal, LAYOUT_LAYOUTHEADERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.layout_travel_large, LAYOUT_LAYOUTTRAVELLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.layout_travel_normal, LAYOUT_LAYOUTTRAVELNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.preview_bottom, LAYOUT_PREVIEWBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.textview_with_point, LAYOUT_TEXTVIEWWITHPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenlavio.R.layout.vertical_airplane_component, LAYOUT_VERTICALAIRPLANECOMPONENT);
  }

  /**
   * Returns null for a layout id that is not in the table. For a known id, the root view must
   * carry the matching tag, or the method throws. Example: a preview_bottom view tagged
   * "layout/preview_bottom_0" maps to 8 and yields a PreviewBottomBindingImpl, while the same
   * layout id with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id had no entry in the lookup.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The missing-tag check runs before the switch, so every known layout reports an untagged
      // view the same way, with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AIRPLANECOMPONENT: {
          if ("layout/airplane_component_0".equals(tag)) {
            return new AirplaneComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for airplane_component is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRPLANECOMPONENTHOLD: {
          if ("layout/airplane_component_hold_0".equals(tag)) {
            return new AirplaneComponentHoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for airplane_component_hold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLIGHTDETAILS: {
          // Only the v26-qualified tag is accepted for this layout; a tag with the plain "layout/"
          // prefix reaches the throw below.
          if ("layout-v26/fragment_flight_details_0".equals(tag)) {
            return new FragmentFlightDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flight_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERLARGE: {
          if ("layout/layout_header_large_0".equals(tag)) {
            return new LayoutHeaderLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERNORMAL: {
          if ("layout/layout_header_normal_0".equals(tag)) {
            return new LayoutHeaderNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRAVELLARGE: {
          if ("layout/layout_travel_large_0".equals(tag)) {
            return new LayoutTravelLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_travel_large is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRAVELNORMAL: {
          if ("layout/layout_travel_normal_0".equals(tag)) {
            return new LayoutTravelNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_travel_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_PREVIEWBOTTOM: {
          if ("layout/preview_bottom_0".equals(tag)) {
            return new PreviewBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTVIEWWITHPOINT: {
          if ("layout/textview_with_point_0".equals(tag)) {
            return new TextviewWithPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textview_with_point is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALAIRPLANECOMPONENT: {
          if ("layout/vertical_airplane_component_0".equals(tag)) {
            return new VerticalAirplaneComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_airplane_component is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since every case of the switch either returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout that yields several root views; it reads the tag from the first view
   * only. A null or empty array returns null, and so does an unknown id. A known id with an
   * untagged first view throws. A known id with a tag falls through the switch, which lists no
   * layouts, and also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of getDataBinder's tag check: a null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // The null test before unboxing makes a missing key return 0 rather than throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id with no entry, such as 13 or a negative id, and that
    // null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The single dependency returned is the androidx base adapters mapper, so lookups this class
    // cannot answer can be tried against it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps property ids 0 through 12 to name strings. Because the table sits in a nested class, it
   * is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "assets");
      sKeys.put(2, "bottomSheetFull");
      sKeys.put(3, "centered");
      sKeys.put(4, "dataOk");
      sKeys.put(5, "flight");
      sKeys.put(6, "isLargeFont");
      sKeys.put(7, "resource");
      sKeys.put(8, "textLeft");
      sKeys.put(9, "textRight");
      sKeys.put(10, "themeDark");
      sKeys.put(11, "travelHistoryShowed");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id, built on the first call to getLayoutId. Each of the
   * ten tags here is the same string that getDataBinder checks for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/airplane_component_0", com.fenlavio.R.layout.airplane_component);
      sKeys.put("layout/airplane_component_hold_0", com.fenlavio.R.layout.airplane_component_hold);
      sKeys.put("layout-v26/fragment_flight_details_0", com.fenlavio.R.layout.fragment_flight_details);
      sKeys.put("layout/layout_header_large_0", com.fenlavio.R.layout.layout_header_large);
      sKeys.put("layout/layout_header_normal_0", com.fenlavio.R.layout.layout_header_normal);
      sKeys.put("layout/layout_travel_large_0", com.fenlavio.R.layout.layout_travel_large);
      sKeys.put("layout/layout_travel_normal_0", com.fenlavio.R.layout.layout_travel_normal);
      sKeys.put("layout/preview_bottom_0", com.fenlavio.R.layout.preview_bottom);
      sKeys.put("layout/textview_with_point_0", com.fenlavio.R.layout.textview_with_point);
      sKeys.put("layout/vertical_airplane_component_0", com.fenlavio.R.layout.vertical_airplane_component);
    }
  }
}
