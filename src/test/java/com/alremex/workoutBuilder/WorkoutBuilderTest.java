/*
 * Robolectric tests of the workout builder through the host in WorkoutBuilderExample: registration
 * and list setup, row texts and images, in-place updates, the diff callback's rules, click and
 * drag events sent to JS, and scrolling to an initial index. Each test calls show first, which
 * also resets the recorded events.
 */
package com.alremex.workoutBuilder;

import static com.alremex.workoutBuilder.WorkoutBuilderExample.*;
import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.views.image.ReactImageView;
import com.alremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WorkoutBuilderTest {
  @Test
  public void createsTheRegisteredView() {
    show(null);
    assertEquals("TRWorkoutBuilder", manager.getName());
    // Compares the whole key set, so any other exported event fails this.
    assertEquals(Set.of("onMovedItem", "onItemClick"), manager.getExportedCustomDirectEventTypeConstants().keySet());
    assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
    // With change animations off, a changed row rebinds into its own holder, which the assertSame
    // checks in updatesChangedRowsInPlace rely on.
    assertFalse(((SimpleItemAnimator) list.getItemAnimator()).getSupportsChangeAnimations());
  }

  @Test
  public void showsRowsFromData() {
    show(data());
    // The final empty entry is a TextView with no text.
    assertEquals("Squat;30 s;10 s;;", texts(list.getChildAt(0)));
    assertEquals("Squat.png", ((ReactImageView) image(list.getChildAt(0))).getUri());
    // rest.hidden in the data hides the label with INVISIBLE, keeping its space.
    assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.rest).getVisibility());
    View superset = list.getChildAt(2);
    assertEquals("3 rounds;Ungroup;Push-up;30 s;10 s;;Lunge;30 s;10 s;;", texts(superset));
    assertEquals(View.GONE, superset.findViewById(R.id.stateContainer).getVisibility());
  }

  @Test
  public void updatesChangedRowsInPlace() {
    show(data());
    View first = list.getChildAt(0), pushUp = list.getChildAt(2).findViewById(R.id.title);
    // Row 0 keeps tracking id 1 with a new title and the rest row is dropped, so the diff changes
    // row 0 and moves the superset up.
    manager.setData(list, JavaOnlyArray.of(exercise("1", "Front squat"), data().getMap(2)));
    idle();
    assertEquals(2, list.getChildCount());
    // Same View object, so the row was rebound rather than rebuilt.
    assertSame(first, list.getChildAt(0));
    assertEquals("Front squat;30 s;10 s;;", texts(first));
    assertSame(pushUp, list.getChildAt(1).findViewById(R.id.title));
  }

  @Test
  public void diffComparesTrackingIdAndContent() {
    var squat = exercise("1", "Squat");
    var superset = data().getMap(2);
    // Copies with one change each: selected has a new stateSource, rounds lacks duration, divider
    // adds dividerColor.
    JavaOnlyMap selected = exercise("1", "Squat"), rounds = (JavaOnlyMap) data().getMap(2), divider = (JavaOnlyMap) data().getMap(2);
    selected.putMap("stateSource", source("selected.png"));
    rounds.remove("duration");
    divider.put("dividerColor", "#000000");
    WorkoutBuilderDiffCallback callback = new WorkoutBuilderDiffCallback(List.of(squat, squat, superset, superset), List.of(exercise("1", "Lunge"),
        selected, data().getMap(2), JavaOnlyMap.of("type", "superset", "stateSource", source("unselected.png"), "exercises", JavaOnlyArray.of()), rounds, divider));
    // Pairs are (old, new): old 0 and new 1 share id 1, and old 2 and new 2 are equal supersets.
    assertTrue(callback.areItemsTheSame(0, 1) && callback.areContentsTheSame(2, 2));
    assertFalse(callback.areItemsTheSame(0, 2));
    // A new title, a new state image, or a bare superset without id or exercises each count as
    // changed content.
    assertFalse(callback.areContentsTheSame(0, 0) || callback.areContentsTheSame(1, 1) || callback.areContentsTheSame(2, 3));
    assertFalse(callback.areContentsTheSame(2, 4) || callback.areContentsTheSame(2, 5));
  }

  @Test
  public void clicksSendItemClick() {
    show(data());
    image(list.getChildAt(0)).performClick();
    // Clicking the second child's image inside the superset reports the superset's position 2 with
    // the child item as payload.
    ViewGroup children = list.getChildAt(2).findViewById(R.id.exerciseContainer);
    image(children.getChildAt(1)).performClick();
    assertEquals(List.of(Map.of("onItemClick", Map.of("position", 0, "actionType", "openExercise", "item", data().getMap(0).toHashMap())),
        Map.of("onItemClick", Map.of("position", 2, "actionType", "openExercise", "item", exercise("5", "Lunge").toHashMap()))), events);
    assertFalse(list.getChildAt(1).findViewById(R.id.target).isEnabled());
  }

  @Test
  public void dragSendsOneMove() {
    show(data());
    RecyclerView.ViewHolder squat = list.findViewHolderForAdapterPosition(0);
    // A down event, then a drag started on Squat and driven by fifteen 10-pixel moves, idling
    // after each.
    list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
    ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(squat);
    for (int step = 1; step <= 15; step++) {
      list.dispatchTouchEvent(MotionEvent.obtain(0, step, MotionEvent.ACTION_MOVE, 100, 10 + step * 10, 0));
      idle();
    }
    list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 160, 0));
    idle();
    // All the moves during the drag yield a single onMovedItem, from 0 to 1.
    assertEquals(List.of(Map.of("onMovedItem", Map.of("from", 0, "to", 1))), events);
    // A full rebind shows that the adapter's own list was reordered, not just the views.
    list.getAdapter().notifyDataSetChanged();
    idle();
    assertEquals("Squat;30 s;10 s;;", texts(list.getChildAt(1)));
  }

  @Test
  public void initialIndexScrollsToRow() {
    JavaOnlyArray rows = new JavaOnlyArray();
    // Twenty rows, so that after scrolling to row 10, row 0 has no bound holder.
    for (int i = 0; i < 20; i++) rows.add(exercise("" + i, "Row " + i));
    show(rows);
    manager.setInitialIndex(list, 10);
    idle();
    assertNotNull(list.findViewHolderForAdapterPosition(10));
    assertNull(list.findViewHolderForAdapterPosition(0));
  }
}
