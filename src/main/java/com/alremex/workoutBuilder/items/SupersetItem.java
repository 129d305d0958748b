/*
 * Binds a superset row: a selection image, an ungroup control, a rounds button driven by the row's
 * "duration" map, and a divider colour. These are followed by one nested exercise row per entry of
 * "exercises". The nested rows are inflated and bound again on every bind. They have no selection
 * image and report clicks with the superset's own adapter position. Events have the same shape as
 * exercise rows: position, action type and a copy of the row map.
 */
package com.alremex.workoutBuilder.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.views.image.ReactImageView;
import com.alremex.R;
import com.alremex.ReadableMapUtils;
import com.alremex.widgets.ImageViewUtils;
import com.alremex.workoutBuilder.ItemClickFactory;

public class SupersetItem extends WorkoutItemViewHolder {
  private final TextView rounds;
  private ReactImageView stateImage;
  private final View ungroup;
  private final ViewGroup exerciseContainer;
  private final LayoutInflater layoutInflater;
  private final Typeface font;
  private final View superSetDivider;

  public SupersetItem(View itemView, ImageViewUtils imageViewUtils, Context context) {
    super(itemView, imageViewUtils);
    font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/BrandonText-Regular.otf");
    ViewGroup supersetStateContainer = itemView.findViewById(R.id.supersetStateContainer);
    this.stateImage = imageViewUtils.imageView(supersetStateContainer);
    exerciseContainer = itemView.findViewById(R.id.exerciseContainer);
    layoutInflater = LayoutInflater.from(context);
    ungroup = itemView.findViewById(R.id.ungroup);
    rounds = itemView.findViewById(R.id.rounds);
    rounds.setTypeface(font);
    superSetDivider = itemView.findViewById(R.id.superSetDivider);
  }

  @Override
  public void bind(ReadableMap item, ItemClickFactory clickListener, boolean isSelectable, Resources res) {
    imageViewUtils.updateProperties(stateImage, item.getMap("stateSource"));
    // Read once, so the superset's own events and every nested row report the same position.
    int position = getAdapterPosition();
    stateImage.setOnClickListener(clickListener.buildWith(buildEvent(item, "select", position)));
    ReadableArray exercises = item.getArray("exercises");
    ungroup.setOnClickListener(clickListener.buildWith(buildEvent(item, "ungroup", position)));
    // The "duration" entry drives the rounds label. A missing map becomes an empty map, which
    // yields a visible, enabled, empty label whose action type is an empty string.
    updateButton(item, clickListener, res, position, ReadableMapUtils.getMap(item, "duration", Arguments.createMap()), rounds);
    // Earlier nested rows are removed first, so rebinding a recycled holder never stacks exercises
    // from a previous row.
    exerciseContainer.removeAllViews();
    // A missing "dividerColor" falls back to the fixed default, and Color.parseColor throws
    // IllegalArgumentException on a string it cannot parse.
    superSetDivider.setBackgroundColor(Color.parseColor(ReadableMapUtils.getString(item, "dividerColor", "#f5a623")));
    for (int i = 0; i < exercises.size(); i++) {
      // Inflating with attachToRoot false gives the row the container's layout params; it is added
      // explicitly after binding.
      View itemView = layoutInflater.inflate(R.layout.workout_builder_exercise, exerciseContainer, false);
      ExerciseItem exerciseItem = new ExerciseItem(itemView, imageViewUtils);
      // These two calls must come before bind, which reads both. The false selectable argument
      // passed to bind does not hide the selection image on its own.
      exerciseItem.setSelectable(false);
      exerciseItem.setSupersetPosition(position);
      exerciseItem.bind(exercises.getMap(i), clickListener, false, res);
      exerciseContainer.addView(itemView);
    }
  }

  /**
   * Same rules as the exercise row's buttons. Hidden gives an invisible empty label, and hidden or
   * disabled leaves the label unclickable through setEnabled(false).
   */
  private void updateButton(ReadableMap item, ItemClickFactory clickListener, Resources res, int position, ReadableMap buttonMap, TextView button) {
    boolean hidden = ReadableMapUtils.getBool(buttonMap, "hidden", false);
    String text = hidden ? "" :ReadableMapUtils.getString(buttonMap, "text", "");
    button.setText(text);
    boolean disabled = ReadableMapUtils.getBool(buttonMap, "disabled", false);
    boolean enabled = !hidden && !disabled;
    int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
    button.setVisibility(visibility);
    if (enabled) {
      button.setOnClickListener(clickListener.buildWith(buildEvent(item, ReadableMapUtils.getString(buttonMap, "type", ""), position)));
    }
    button.setEnabled(enabled);
  }

  private WritableMap buildEvent(ReadableMap item, String actionType, int position) {
    WritableMap event = Arguments.createMap();
    event.putInt("position", position);
    event.putString("actionType", actionType);
    WritableMap map = Arguments.createMap();
    // Every top-level entry of the superset row, including its "exercises" array, is copied into
    // the event's item map.
    map.merge(item);
    event.putMap("item", map);
    return event;
  }

}
