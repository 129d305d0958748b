/*
 * Tells RecyclerView's DiffUtil how two snapshots of row maps from React Native differ. Positions
 * are looked up in the old and new lists. Row identity comes from the "listTrackingId" string.
 * Content equality comes from the row's exercise data and its selection image uri, plus the rounds
 * and divider colour for superset rows. Both lists are held by reference, so they must stay
 * unchanged while a diff runs.
 */
package com.alremex.workoutBuilder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;
import java.util.Objects;

public class WorkoutBuilderDiffCallback extends DiffUtil.Callback {
  /**
   * Snapshots from before and after an update; every index DiffUtil passes in refers into one of
   * these.
   */
  private final List<ReadableMap> oldList, newList;

  public WorkoutBuilderDiffCallback(List<ReadableMap> oldList, List<ReadableMap> newList) {
    this.oldList = oldList;
    this.newList = newList;
  }

  @Override
  public int getOldListSize() {
    return oldList.size();
  }

  @Override
  public int getNewListSize() {
    return newList.size();
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // The positional overloads only fetch the two maps and delegate to the map-based versions
    // below.
    return areItemsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  public boolean areItemsTheSame(@NonNull ReadableMap oldItem, @NonNull ReadableMap newItem) {
    String oldTrackingId = oldItem.getString("listTrackingId");
    String newTrackingId = newItem.getString("listTrackingId");
    // Every row must carry "listTrackingId". Equal ids mean the same row even after it has moved,
    // so DiffUtil can report a move instead of a removal plus an insertion.
    return oldTrackingId.equals(newTrackingId);
  }

  /**
   * Both rows must be supersets to compare their exercise lists; any other mix compares the
   * "exercise" map, which a superset row must therefore also carry. In both cases a changed
   * selection image counts as a content change, as do a superset's rounds and divider colour.
   */
  public boolean areContentsTheSame(@NonNull ReadableMap oldItem, @NonNull ReadableMap newItem) {
    if (isSuperset(oldItem) && isSuperset(newItem)) {
      // Converting the exercise arrays to lists makes nested maps compare by value. Objects.equals
      // on the toHashMap lookups treats a duration or dividerColor missing from both rows as
      // equal.
      return getSuperSetExercise(oldItem).toArrayList().equals(getSuperSetExercise(newItem).toArrayList()) && getStateUri(oldItem).equals(getStateUri(newItem))
          && Objects.equals(oldItem.toHashMap().get("duration"), newItem.toHashMap().get("duration"))
          && Objects.equals(oldItem.toHashMap().get("dividerColor"), newItem.toHashMap().get("dividerColor"));
    }
    // Converting to HashMap compares the exercise maps by their entries rather than by map
    // identity.
    return oldItem.getMap("exercise").toHashMap().equals(newItem.getMap("exercise").toHashMap()) && getStateUri(oldItem).equals(getStateUri(newItem));
  }

  private boolean isSuperset(@NonNull ReadableMap item) {
    // Only the exact string "superset" takes the superset path; any other type is compared as a
    // plain row.
    return item.getString("type").equals("superset");
  }

  private String getStateUri(@NonNull ReadableMap item) {
    // Only the uri of the first entry in "src" is compared, so changes to later entries are not
    // reported as content changes.
    return item.getMap("stateSource").getArray("src").getMap(0).getString("uri");
  }

  private ReadableArray getSuperSetExercise(@NonNull ReadableMap item) {
    return item.getArray("exercises");
  }
}
