// Stands in for React Native.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  int size();
  ReadableMap getMap(int index);
  ArrayList<Object> toArrayList();
}
