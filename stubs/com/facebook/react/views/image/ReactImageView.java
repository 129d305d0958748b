// Stands in for React Native: an image view that loads nothing.
package com.facebook.react.views.image;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.react.bridge.ReadableArray;

public class ReactImageView extends ImageView {
  private String uri;

  public ReactImageView(Context context) {
    super(context);
  }

  public void setSource(ReadableArray sources) {
    // Keeps only the first source's uri; React Native chooses among all sources by size.
    uri = sources.size() > 0 ? sources.getMap(0).getString("uri") : null;
  }

  public void maybeUpdateView() {}

  public String getUri() {
    return uri;
  }
}
