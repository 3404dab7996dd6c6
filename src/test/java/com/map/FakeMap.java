package com.map;

import android.content.Context;
import android.location.Location;
import android.os.IInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test double of the Google map engine, which draws nothing under Robolectric: every call that the project's code
 * makes on the map, its camera factory and its bitmap factory is recorded as {name, args}; the map fragment hands
 * out a GoogleMap on this engine, and the fused location client answers the location a test sets.
 */
public final class FakeMap {
  public static final List<Object[]> calls = new ArrayList<>();
  public static Location lastLocation;

  public static void install() {
    calls.clear();
    CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class));
    BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class));
  }

  /** The arguments of each recorded call of that name. */
  public static List<List<Object>> calls(String name) {
    List<List<Object>> out = new ArrayList<>();
    for (Object[] call : calls) if (call[0].equals(name)) out.add(Arrays.asList((Object[]) call[1]));
    return out;
  }

  @SuppressWarnings("unchecked")
  static <T> T proxy(Class<T> type) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
      Object[] values = args == null ? new Object[0] : args;
      Class<?> r = method.getReturnType();
      if (method.getName().equals("asBinder")) return null;
      if (method.getDeclaringClass() == Object.class) return method.getName().equals("hashCode") ? 0 : method.getName().equals("equals") ? self == values[0] : type.getName();
      synchronized (calls) { calls.add(new Object[] {method.getName(), values}); }
      if (r == IObjectWrapper.class) return ObjectWrapper.wrap(new Object[] {method.getName(), values});
      if (r == CameraPosition.class) return CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
      if (r == com.google.android.gms.tasks.Task.class) return Tasks.forResult(lastLocation);
      if (r == boolean.class) return true;
      if (r == int.class) return 0;
      if (r == float.class) return 0f;
      if (r.isInterface() && IInterface.class.isAssignableFrom(r)) return proxy(r);
      return null;
    });
  }

  /** Call name and arguments that a CameraUpdate or BitmapDescriptor stands for. */
  public static Object[] unwrap(IObjectWrapper wrapper) {
    return (Object[]) ObjectWrapper.unwrap(wrapper);
  }

  @Implements(SupportMapFragment.class)
  public static class ShadowSupportMapFragment {
    @Implementation
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
      return new FrameLayout(inflater.getContext());
    }

    @Implementation
    public void getMapAsync(OnMapReadyCallback callback) {
      callback.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class)));
    }
  }

  @Implements(LocationServices.class)
  public static class ShadowLocationServices {
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
      return proxy(FusedLocationProviderClient.class);
    }
  }

  /** The reverse geocoder, which answers the addresses a test sets. */
  @Implements(android.location.Geocoder.class)
  public static class ShadowFixedGeocoder {
    public static List<android.location.Address> addresses = new ArrayList<>();

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int max, android.location.Geocoder.GeocodeListener listener) {
      listener.onGeocode(addresses);
    }
  }
}
