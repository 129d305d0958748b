// Stands in for React Native.
package com.facebook.react.uimanager.events;

public class EventDispatcher {
  private final RCTEventEmitter jsEmitter;

  public EventDispatcher(RCTEventEmitter jsEmitter) {
    this.jsEmitter = jsEmitter;
  }

  /**
   * Calls dispatch at once, where React Native queues the event for a later frame.
   */
  public void dispatchEvent(Event event) {
    event.dispatch(jsEmitter);
  }
}
