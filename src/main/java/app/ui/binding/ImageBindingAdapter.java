/*
 * Static helper that passes a non-empty URL to Glide.with(view), which ties the load to the view
 * and puts the result into it.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The bindings' image adapter: loads the image at a URL into the view with Glide (SVG images
 * decode through app.svg). An empty URL loads nothing.
 */
public final class ImageBindingAdapter {
  private ImageBindingAdapter() {
  }

  public static void loadImage(ImageView view, String url) {
    // A null URL also returns early, leaving the view's current image untouched.
    if (url == null || url.isEmpty()) {
      return;
    }
    Glide.with(view).load(url).into(view);
  }
}
