// Stands in for React Native.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Itself an ArrayList, unlike React Native's JavaOnlyArray, which wraps a private list.
 */
public class JavaOnlyArray extends ArrayList<Object> implements ReadableArray {
  public static JavaOnlyArray of(Object... values) {
    JavaOnlyArray array = new JavaOnlyArray();
    Collections.addAll(array, values);
    return array;
  }

  /** As plain collections, to compare. */
  static Object toPlain(Object value) {
    if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
    if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
    return value;
  }

  @Override
  public ReadableMap getMap(int index) {
    return (ReadableMap) get(index);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    forEach(value -> list.add(toPlain(value)));
    return list;
  }
}
