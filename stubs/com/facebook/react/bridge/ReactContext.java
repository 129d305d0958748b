// Stands in for React Native.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.UIManagerModule;

public class ReactContext extends ContextWrapper {
  private final UIManagerModule uiManagerModule;

  public ReactContext(Context base, UIManagerModule uiManagerModule) {
    super(base);
    this.uiManagerModule = uiManagerModule;
  }

  /**
   * Returns the single UIManagerModule for every class asked; any other module type fails the
   * cast.
   */
  public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
    return nativeModuleInterface.cast(uiManagerModule);
  }
}
