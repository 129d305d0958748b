// Stands in for React Native.
package com.facebook.react.uimanager.annotations;

/**
 * This lacks the runtime retention of React Native's annotation, so reflection cannot see it.
 */
public @interface ReactProp {
  String name();
}
