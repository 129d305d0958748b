package com.alremex.workoutBuilder;

import android.view.View;

import com.facebook.react.bridge.WritableMap;
import com.alremex.widgets.RNRecyclerView;
import com.alremex.workoutBuilder.event.ItemClickEvent;

/** Makes the click listeners of the rows; each click sends onItemClick from the list. */
public class ItemClickFactory {
  private final RNRecyclerView recyclerView;

  public ItemClickFactory(RNRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public View.OnClickListener buildWith(WritableMap event) {
    // The dispatcher is looked up at click time, and the event targets the list's id (its React
    // tag), not the clicked row.
    return view -> recyclerView.getEventDispatcher().dispatchEvent(new ItemClickEvent(recyclerView.getId(), event));
  }
}
