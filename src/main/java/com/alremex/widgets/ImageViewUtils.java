package com.alremex.widgets;

import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.views.image.ReactImageView;

public class ImageViewUtils {
  /** Adds an image view that fills the container. */
  public ReactImageView imageView(ViewGroup container) {
    ReactImageView imageView = new ReactImageView(container.getContext());
    // The image fills its container in both directions, so the container's layout sets the image's
    // size.
    container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return imageView;
  }

  /** Shows the images of a source map, {src: [{uri}]}. */
  public void updateProperties(ReactImageView imageView, ReadableMap sourceMap) {
    imageView.setSource(sourceMap.getArray("src"));
    // setSource only records the sources; the view applies them when maybeUpdateView runs.
    imageView.maybeUpdateView();
  }
}
