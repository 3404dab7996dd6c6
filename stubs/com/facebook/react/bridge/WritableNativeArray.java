// Stand-in for React Native (not the real library), written for this project: plain Java, no JavaScript runtime.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array on an ArrayList; toString() gives its JSON text. */
public class WritableNativeArray implements WritableArray {
  final List<Object> values = new ArrayList<>();

  @Override public int size() { return values.size(); }

  @Override public boolean getBoolean(int index) { return (Boolean) values.get(index); }

  @Override public double getDouble(int index) { return ((Number) values.get(index)).doubleValue(); }

  @Override public int getInt(int index) { return ((Number) values.get(index)).intValue(); }

  @Override public String getString(int index) { return (String) values.get(index); }

  @Override public ReadableArray getArray(int index) { return (ReadableArray) values.get(index); }

  @Override public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }

  @Override public ReadableType getType(int index) { return Arguments.typeOf(values.get(index)); }

  @Override public void pushInt(int value) { values.add(value); }

  @Override public void pushMap(ReadableMap value) { values.add(value); }

  @Override
  public String toString() {
    StringBuilder json = new StringBuilder("[");
    for (Object value : values) {
      if (json.length() > 1) json.append(',');
      Arguments.appendJson(json, value);
    }
    return json.append(']').toString();
  }
}
