/*
 * A RecyclerView that reaches the React event dispatcher through its own context;
 * getEventDispatcher casts that context to ReactContext, so the view must be created with one.
 */
package com.alremex.widgets;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;

public class RNRecyclerView extends RecyclerView {
  public RNRecyclerView(Context context) {
    super(context);
  }

  public EventDispatcher getEventDispatcher() {
    return ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher();
  }
}
