// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.annotations.ReactPropGroup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Creates and drives one kind of native view. Host side: createView, updateProperty and dispatchCommand do what
 * React Native's UI manager does for a JavaScript component.
 */
public abstract class ViewManager<T extends View, C> extends BaseJavaModule {
  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public Map<String, Integer> getCommandsMap() {
    return null;
  }

  public void receiveCommand(T root, String commandId, ReadableArray args) {}

  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return null;
  }

  /** Host side: a new view whose id is its React tag (what JavaScript's findNodeHandle gives). */
  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  /** Host side: sets a prop through its @ReactProp or @ReactPropGroup setter; numbers fit the setter's type. */
  public void updateProperty(View view, String name, Object value) {
    for (Method method : getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop != null && prop.name().equals(name)) {
        invoke(method, view, value(method.getParameterTypes()[1], value));
        return;
      }
      ReactPropGroup group = method.getAnnotation(ReactPropGroup.class);
      if (group != null) {
        for (int index = 0; index < group.names().length; index++) {
          if (group.names()[index].equals(name)) {
            invoke(method, view, index, value(method.getParameterTypes()[2], value));
            return;
          }
        }
      }
    }
    throw new IllegalArgumentException(getName() + " has no prop " + name);
  }

  /** Host side: a command by its name in getCommandsMap (sent as its id's text, as JavaScript does) or its id. */
  @SuppressWarnings("unchecked")
  public void dispatchCommand(View view, String command, ReadableArray args) {
    Map<String, Integer> commands = getCommandsMap();
    Integer id = commands == null ? null : commands.get(command);
    receiveCommand((T) view, id == null ? command : String.valueOf(id), args);
  }

  @SuppressWarnings("unchecked")
  private static Object value(Class<?> type, Object value) {
    if (value instanceof Map && type == ReadableMap.class) return Arguments.makeNativeMap((Map<String, Object>) value);
    if (value instanceof List && type == ReadableArray.class) return Arguments.makeNativeArray((List<?>) value);
    if (value == null && !type.isPrimitive()) return null;
    if (type == int.class || type == Integer.class) return value == null ? 0 : ((Number) value).intValue();
    if (type == float.class || type == Float.class) return value == null ? 0f : ((Number) value).floatValue();
    if (type == double.class || type == Double.class) return value == null ? 0d : ((Number) value).doubleValue();
    if (type == boolean.class || type == Boolean.class) return value != null && (Boolean) value;
    return value;
  }

  private void invoke(Method method, Object... args) {
    try {
      method.invoke(this, args);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      throw new IllegalStateException(cause);
    }
  }
}
