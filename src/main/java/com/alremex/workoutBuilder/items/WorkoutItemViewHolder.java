/*
 * Base of the row holders: each keeps the shared ImageViewUtils and implements bind, which gets
 * the item map, the click factory, a selectable flag and the resources.
 */
package com.alremex.workoutBuilder.items;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReadableMap;
import com.alremex.widgets.ImageViewUtils;
import com.alremex.workoutBuilder.ItemClickFactory;

public abstract class WorkoutItemViewHolder extends RecyclerView.ViewHolder {
  protected final ImageViewUtils imageViewUtils;

  public WorkoutItemViewHolder(View itemView, ImageViewUtils imageViewUtils) {
    super(itemView);
    this.imageViewUtils = imageViewUtils;
  }

  public abstract void bind(ReadableMap item, ItemClickFactory clickListener, boolean selectable, Resources resources);
}
