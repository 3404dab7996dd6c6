// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map on a LinkedHashMap; toString() gives its JSON text. */
public class WritableNativeMap implements WritableMap {
  final Map<String, Object> values = new LinkedHashMap<>();

  private Object require(String name) {
    if (!values.containsKey(name)) throw new IllegalArgumentException("Could not find key '" + name + "'");
    return values.get(name);
  }

  @Override public boolean hasKey(String name) { return values.containsKey(name); }

  @Override public boolean isNull(String name) { return values.get(name) == null; }

  @Override public boolean getBoolean(String name) { return (Boolean) require(name); }

  @Override public double getDouble(String name) { return ((Number) require(name)).doubleValue(); }

  @Override public int getInt(String name) { return ((Number) require(name)).intValue(); }

  @Override public String getString(String name) { return (String) values.get(name); }

  @Override public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }

  @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }

  @Override public ReadableType getType(String name) { return Arguments.typeOf(require(name)); }

  @Override
  public ReadableMapKeySetIterator keySetIterator() {
    Iterator<String> keys = values.keySet().iterator();
    return new ReadableMapKeySetIterator() {
      @Override public boolean hasNextKey() { return keys.hasNext(); }

      @Override public String nextKey() { return keys.next(); }
    };
  }

  @Override public void putNull(String key) { values.put(key, null); }

  @Override public void putBoolean(String key, boolean value) { values.put(key, value); }

  @Override public void putDouble(String key, double value) { values.put(key, value); }

  @Override public void putInt(String key, int value) { values.put(key, value); }

  @Override public void putString(String key, String value) { values.put(key, value); }

  @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }

  @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }

  @Override
  public String toString() {
    StringBuilder json = new StringBuilder("{");
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      if (json.length() > 1) json.append(',');
      Arguments.appendJson(json, entry.getKey());
      Arguments.appendJson(json.append(':'), entry.getValue());
    }
    return json.append('}').toString();
  }
}
