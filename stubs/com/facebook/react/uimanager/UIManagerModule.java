// Stands in for React Native.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.events.EventDispatcher;

public class UIManagerModule implements NativeModule {
  private final EventDispatcher eventDispatcher;

  public UIManagerModule(EventDispatcher eventDispatcher) {
    this.eventDispatcher = eventDispatcher;
  }

  public EventDispatcher getEventDispatcher() {
    return eventDispatcher;
  }
}
