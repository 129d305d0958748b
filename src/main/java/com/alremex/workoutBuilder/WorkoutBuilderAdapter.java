/*
 * Keeps the rows as bridge maps and binds each one to a superset or exercise holder. setData swaps
 * the list through a DiffUtil pass, onItemMove reorders it during a drag, and getItemViewType
 * picks the layout that onCreateViewHolder inflates. Every holder shares one ImageViewUtils and
 * one ItemClickFactory.
 */
package com.alremex.workoutBuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.alremex.R;
import com.alremex.ReadableMapUtils;
import com.alremex.widgets.ImageViewUtils;
import com.alremex.widgets.RNRecyclerView;
import com.alremex.workoutBuilder.items.ExerciseItem;
import com.alremex.workoutBuilder.items.SupersetItem;
import com.alremex.workoutBuilder.items.WorkoutItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkoutBuilderAdapter extends RecyclerView.Adapter<WorkoutItemViewHolder> {
  private final ThemedReactContext context;
  private final ItemClickFactory itemClickFactory;
  private final ImageViewUtils imageViewUtils = new ImageViewUtils();
  private List<ReadableMap> items = new ArrayList<>();

  public WorkoutBuilderAdapter(ThemedReactContext context, RNRecyclerView recyclerView) {
    this.context = context;
    itemClickFactory = new ItemClickFactory(recyclerView);
  }

  public void setData(@Nullable ReadableArray data) {
    List<ReadableMap> newItems = new ArrayList<>();
    // A null array yields no rows, so the diff then removes every current row.
    for (int i = 0; data != null && i < data.size(); i++) {
      newItems.add(data.getMap(i));
    }
    // The diff runs against the old list before items is swapped and is dispatched after, so
    // RecyclerView gets insert, remove, move and change notices instead of a full reload.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new WorkoutBuilderDiffCallback(items, newItems));
    items = newItems;
    diffResult.dispatchUpdatesTo(this);
  }

  public void onItemMove(int fromPosition, int toPosition) {
    // Moving 0 to 2 in [A, B, C] removes A to leave [B, C], then inserts it at 2, giving [B, C,
    // A].
    items.add(toPosition, items.remove(fromPosition));
    notifyItemMoved(fromPosition, toPosition);
  }

  @Override
  public int getItemViewType(int position) {
    // A missing or null type reads as an empty string, so only type superset picks the superset
    // layout; rest rows get the exercise one.
    boolean superset = ReadableMapUtils.getString(items.get(position), "type", "").equals("superset");
    return superset ? R.layout.workout_builder_superset : R.layout.workout_builder_exercise;
  }

  @Override
  public WorkoutItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view type is the row's layout.
    View view = LayoutInflater.from(context).inflate(viewType, parent, false);
    if (viewType == R.layout.workout_builder_superset) {
      return new SupersetItem(view, imageViewUtils, context);
    }
    return new ExerciseItem(view, imageViewUtils);
  }

  @Override
  public void onBindViewHolder(WorkoutItemViewHolder holder, int position) {
    holder.bind(items.get(position), itemClickFactory, true, context.getResources());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
