/*
 * Carries one row move to JS as onMovedItem: the two positions are kept as ints, and each dispatch
 * builds a new map {from, to} and sends it under the event's view tag.
 */
package com.alremex.workoutBuilder.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/** onMovedItem with {from, to}, sent once per drag. */
public class MoveItemEvent extends Event<MoveItemEvent> {
  private final int from, to;

  public MoveItemEvent(int viewTag, int from, int to) {
    super(viewTag);
    this.from = from;
    this.to = to;
  }

  @Override
  public String getEventName() {
    return "onMovedItem";
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    WritableMap event = Arguments.createMap();
    event.putInt("from", from);
    event.putInt("to", to);
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), event);
  }
}
