package com.alremex;

import com.facebook.react.bridge.ReadableMap;

/** Reads a key of a bridge map, or the default when the key is missing or null. */
public class ReadableMapUtils {
  public static String getString(ReadableMap map, String key, String defaultValue) {
    return isSet(map, key) ? map.getString(key) : defaultValue;
  }

  public static ReadableMap getMap(ReadableMap map, String key, ReadableMap defaultValue) {
    return isSet(map, key) ? map.getMap(key) : defaultValue;
  }

  public static boolean getBool(ReadableMap map, String key, boolean defaultValue) {
    return isSet(map, key) ? map.getBoolean(key) : defaultValue;
  }

  private static boolean isSet(ReadableMap map, String key) {
    // A key that is present but holds null counts as unset, so callers get the default instead of
    // a null value or a failing get.
    return map.hasKey(key) && !map.isNull(key);
  }
}
