package com.alremex.workoutBuilder.event;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/** onItemClick with {position, actionType, item}. */
public class ItemClickEvent extends Event<ItemClickEvent> {
  private final WritableMap event;

  public ItemClickEvent(int viewTag, WritableMap event) {
    // viewTag is the list's React tag; JS receives the event on that component.
    super(viewTag);
    this.event = event;
  }

  @Override
  public String getEventName() {
    // This name must match a key of the manager's direct event types, as createsTheRegisteredView
    // checks.
    return "onItemClick";
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    // JS takes a map only once; the listener fires on every click.
    WritableMap copy = Arguments.createMap();
    copy.merge(event);
    rctEventEmitter.receiveEvent(getViewTag(), getEventName(), copy);
  }
}
