/*
 * Binds one exercise row map to a row layout with a title, three action buttons (duration, rest
 * and target), an exercise image and a selection image. Each tap hands an event map to the
 * ItemClickFactory. The holder serves both as a list row and nested inside a superset. A nested
 * holder must get setSelectable and setSupersetPosition before bind, so the selection image is
 * hidden and events report the superset's position. Each event carries a position, an action type
 * and a copy of the row map.
 */
package com.alremex.workoutBuilder.items;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.views.image.ReactImageView;
import com.alremex.R;
import com.alremex.ReadableMapUtils;
import com.alremex.widgets.ImageViewUtils;
import com.alremex.workoutBuilder.ItemClickFactory;

public class ExerciseItem extends WorkoutItemViewHolder {
  private final TextView title, duration, rest, target;
  private final ReactImageView exerciseImage, stateImage;
  private final View imageContainer, selectedContainer;
  private final Typeface font;
  /**
   * Grey drawn behind the exercise image on every row except rest rows.
   */
  private final int defaultBackground;
  // The superset's position for this row's events; -1 for its own.
  private int supersetPosition = -1;

  public ExerciseItem(View itemView, ImageViewUtils imageViewUtils) {
    super(itemView, imageViewUtils);
    // The font is loaded from assets for each new holder, including every nested row a superset
    // builds.
    font = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/BrandonText-Regular.otf");
    selectedContainer = itemView.findViewById(R.id.stateContainer);
    stateImage = imageViewUtils.imageView((ViewGroup) selectedContainer);
    imageContainer = itemView.findViewById(R.id.imageContainer);
    defaultBackground = Color.parseColor("#aeaeae");
    imageContainer.setBackgroundColor(defaultBackground);
    exerciseImage = imageViewUtils.imageView((ViewGroup) imageContainer);
    title = itemView.findViewById(R.id.title);
    title.setTypeface(font);
    duration = itemView.findViewById(R.id.duration);
    duration.setTypeface(font);
    target = itemView.findViewById(R.id.target);
    target.setTypeface(font);
    rest = itemView.findViewById(R.id.rest);
    rest.setTypeface(font);
  }

  @Override
  public void bind(ReadableMap item, ItemClickFactory clickListener, boolean selectable, Resources resources) {
    title.setText(ReadableMapUtils.getString(item, "title", ""));
    // A nested holder is not owned by the RecyclerView, so it reports the superset's position
    // instead of its own. For example, an exercise inside the superset at position 5 sends
    // position 5.
    int position = supersetPosition != -1 ? supersetPosition : getAdapterPosition();
    updateButton(item, clickListener, resources, position, ReadableMapUtils.getMap(item, "duration", Arguments.createMap()), duration);
    updateButton(item, clickListener, resources, position, ReadableMapUtils.getMap(item, "rest", Arguments.createMap()), rest);
    updateButton(item, clickListener, resources, position, ReadableMapUtils.getMap(item, "target", Arguments.createMap()), target);
    // Rest rows get a transparent box, so no grey shows around their image.
    imageContainer.setBackgroundColor(ReadableMapUtils.getString(item, "type", "").equals("rest") ? Color.TRANSPARENT: defaultBackground);

    // The selection image is only refreshed while its container is shown; after
    // setSelectable(false), "stateSource" is not read at all.
    if (selectedContainer.getVisibility() != View.GONE) {
      imageViewUtils.updateProperties(stateImage, item.getMap("stateSource"));
    }

    stateImage.setOnClickListener(clickListener.buildWith(buildEvent(item, "select", position)));
    imageViewUtils.updateProperties(exerciseImage, item.getMap("imageSource"));
    exerciseImage.setOnClickListener(clickListener.buildWith(buildEvent(item, "openExercise", position)));
  }

  private void updateButton(ReadableMap item, ItemClickFactory clickListener, Resources resources, int position, ReadableMap buttonMap, TextView button) {
    // Hidden wins over disabled. A hidden button has no text and is INVISIBLE, keeping its space
    // in the layout instead of collapsing.
    boolean hidden = ReadableMapUtils.getBool(buttonMap, "hidden", false);
    String text = hidden ? "" :ReadableMapUtils.getString(buttonMap, "text", "");
    button.setText(text);
    boolean disabled = ReadableMapUtils.getBool(buttonMap, "disabled", false);
    boolean enabled = !hidden && !disabled;
    int visibility = hidden ? View.INVISIBLE : View.VISIBLE;
    button.setVisibility(visibility);
    // A hidden or disabled button keeps any listener from an earlier bind of this recycled holder,
    // but setEnabled(false) below stops taps from triggering it.
    if (enabled) {
      // The button map's own "type" string becomes the event's actionType, or an empty string if
      // it is missing.
      button.setOnClickListener(clickListener.buildWith(buildEvent(item, ReadableMapUtils.getString(buttonMap, "type", ""), position)));
    }
    button.setEnabled(enabled);
  }

  private WritableMap buildEvent(ReadableMap item, String actionType, int position) {
    WritableMap event = Arguments.createMap();
    event.putInt("position", position);
    event.putString("actionType", actionType);
    WritableMap map = Arguments.createMap();
    // The row's entries are merged into a new map, so the event carries its own map rather than
    // the bound item.
    map.merge(item);
    event.putMap("item", map);
    return event;
  }

  void setSelectable(boolean selectable) {
    // GONE removes the selection area from the layout, which also makes bind skip loading its
    // image.
    selectedContainer.setVisibility(selectable ? View.VISIBLE : View.GONE);
  }

  void setSupersetPosition(int supersetPosition) {
    this.supersetPosition = supersetPosition;
  }
}
