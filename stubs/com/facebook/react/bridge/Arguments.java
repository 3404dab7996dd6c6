// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** Host side: a map from plain Java values (nested Map/List become maps/arrays), e.g. JSON parsed with Gson. */
  public static WritableNativeMap makeNativeMap(Map<String, Object> map) {
    WritableNativeMap result = new WritableNativeMap();
    for (Map.Entry<String, Object> entry : map.entrySet()) result.values.put(entry.getKey(), fromJava(entry.getValue()));
    return result;
  }

  /** Host side: an array from plain Java values. */
  public static WritableNativeArray makeNativeArray(List<?> list) {
    WritableNativeArray result = new WritableNativeArray();
    for (Object value : list) result.values.add(fromJava(value));
    return result;
  }

  @SuppressWarnings("unchecked")
  private static Object fromJava(Object value) {
    if (value instanceof Map) return makeNativeMap((Map<String, Object>) value);
    if (value instanceof List) return makeNativeArray((List<?>) value);
    return value;
  }

  static ReadableType typeOf(Object value) {
    if (value == null) return ReadableType.Null;
    if (value instanceof Boolean) return ReadableType.Boolean;
    if (value instanceof Number) return ReadableType.Number;
    if (value instanceof ReadableMap) return ReadableType.Map;
    if (value instanceof ReadableArray) return ReadableType.Array;
    return ReadableType.String;
  }

  /** JSON as JavaScript writes it: whole numbers without a fraction, NaN and infinities as null. */
  static void appendJson(StringBuilder json, Object value) {
    if (value instanceof String) {
      json.append(JSONObject.quote((String) value));
    } else if (value instanceof Double || value instanceof Float) {
      double number = ((Number) value).doubleValue();
      if (Double.isNaN(number) || Double.isInfinite(number)) json.append("null");
      else if (number == Math.rint(number) && Math.abs(number) < 1e15) json.append((long) number);
      else json.append(number);
    } else {
      json.append(value); // null, Boolean, integral Number, nested map or array
    }
  }
}
