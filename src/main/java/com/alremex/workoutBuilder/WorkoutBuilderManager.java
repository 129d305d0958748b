/*
 * Exposes a native RecyclerView to React Native as "TRWorkoutBuilder", with a
 * WorkoutBuilderAdapter, a vertical linear layout and a long-press drag helper. While a row is
 * dragged, the adapter is told of each step. When the drag ends, a single onMovedItem event
 * carries the first and last positions back to JavaScript. The "data" prop hands rows to the
 * adapter, and "initialIndex" scrolls to a row. "onItemClick" is registered alongside as a direct
 * event.
 */
package com.alremex.workoutBuilder;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.alremex.widgets.RNRecyclerView;
import com.alremex.workoutBuilder.event.MoveItemEvent;

import java.util.Map;

import javax.annotation.Nonnull;

public class WorkoutBuilderManager extends SimpleViewManager<RecyclerView> {
  private static final String TAG = "WorkoutBuilderManager";
  @Override
  @Nonnull
  protected RecyclerView createViewInstance(@Nonnull ThemedReactContext reactContext) {
    RNRecyclerView recyclerView = new RNRecyclerView(reactContext);
    SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
    // Turning off change animations means rows rebound after a data update are redrawn in place
    // instead of cross-faded.
    simpleItemAnimator.setSupportsChangeAnimations(false);
    WorkoutBuilderAdapter adapter = new WorkoutBuilderAdapter(reactContext, recyclerView);
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
      // Drag bookkeeping, where -1 means no drag is in progress: initialIndex is where the current
      // drag started and finalIndex is its latest target.
      int initialIndex = -1, finalIndex = -1;

      @Override
      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drag that ends where it began sends nothing. For example, 2→3→4→3→2 leaves both values
        // at 2. A long press with no move leaves both at -1.
        if (initialIndex != finalIndex) {
          MoveItemEvent moveItemEvent = new MoveItemEvent(recyclerView.getId(), initialIndex, finalIndex);
          ((RNRecyclerView)recyclerView).getEventDispatcher().dispatchEvent(moveItemEvent);
        }
        // Reset so that the next drag records its own starting position.
        initialIndex = -1;
        finalIndex = -1;
      }

      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {}

      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Vertical dragging only; zero swipe flags mean rows can never be swiped away.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPos = viewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // Only the first move of a drag sets the start and later moves just update the end, so
        // steps 1→2 then 2→3 report a move from 1 to 3.
        if (initialIndex == -1)
          initialIndex = fromPos;
        finalIndex = toPos;
        // The adapter hears every single step, while JavaScript hears only the net move, from
        // clearView.
        adapter.onItemMove(fromPos, toPos);
        return true;
      }

      @Override
      public boolean isItemViewSwipeEnabled() {
        return false;
      }

      @Override
      public boolean isLongPressDragEnabled() {
        return true;
      }
    };

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
    // A fixed size tells RecyclerView that adapter changes do not alter the view's own dimensions,
    // so it can skip re-measuring.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(reactContext));
    itemTouchHelper.attachToRecyclerView(recyclerView);
    return recyclerView;
  }

  @Override
  public Map getExportedCustomDirectEventTypeConstants() {
    return MapBuilder.of(
        "onMovedItem",MapBuilder.of("registrationName","onMovedItem"),
        "onItemClick", MapBuilder.of("registrationName","onItemClick")
    );
  }

  @Override
  @Nonnull
  public String getName() {
    return "TRWorkoutBuilder";
  }

  @ReactProp(name = "data")
  public void setData(RecyclerView recyclerView, @Nullable ReadableArray data) {
    // The cast relies on createViewInstance having installed a WorkoutBuilderAdapter; a null array
    // is passed straight to the adapter.
    WorkoutBuilderAdapter adapter = (WorkoutBuilderAdapter) recyclerView.getAdapter();
    adapter.setData(data);
  }

  @ReactProp(name = "initialIndex")
  public void setInitialIndex(RecyclerView view, int initialIndex) {
    // -1 means no position was requested, and the current scroll is left untouched.
    if (initialIndex == -1) return;
    view.scrollToPosition(initialIndex);
  }



  @Override
  public void receiveCommand(RecyclerView root, int commandId, @Nullable ReadableArray args) {
    // There are no commands of its own; everything is handled by the base class.
    super.receiveCommand(root, commandId, args);
  }
}
