// Stands in for React Native.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Map;

public abstract class ViewManager<T extends View> {
  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public abstract String getName();

  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return null;
  }

  public void receiveCommand(T root, int commandId, ReadableArray args) {}
}
