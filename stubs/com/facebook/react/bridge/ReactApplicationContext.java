// Stands in for React Native.
package com.facebook.react.bridge;

import android.content.Context;

import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ReactApplicationContext extends ReactContext {
  /**
   * React Native's constructor takes only a Context, not an emitter.
   */
  public ReactApplicationContext(Context base, RCTEventEmitter jsEmitter) {
    super(base, new UIManagerModule(new EventDispatcher(jsEmitter)));
  }
}
