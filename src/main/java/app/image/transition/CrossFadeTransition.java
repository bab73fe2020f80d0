/*
 * Cross-fades an ImageView from its current drawable to a new one over 500 ms and reports that it
 * did so; as a factory it hands out NO_TRANSITION instead.
 */
package app.image.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.image.target.ImageViewTarget;
import com.bumptech.glide.load.DataSource;

/** Cross fade image */
public final class CrossFadeTransition implements Transition, TransitionFactory {

  @Override
  public boolean transition(Object model, ImageViewTarget viewAdapter) {
    Drawable nextDrawable = (Drawable) model;
    ImageView imageView = viewAdapter.view;
    Drawable previous = imageView.getDrawable();
    // A view with no drawable starts from a transparent layer, so the new image fades in from
    // nothing; model must be a Drawable or the cast above throws.
    if (previous == null) previous = new ColorDrawable(Color.TRANSPARENT);
    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] {previous, nextDrawable});
    transitionDrawable.setCrossFadeEnabled(true);
    transitionDrawable.startTransition(500);
    imageView.setImageDrawable(transitionDrawable);
    return true;
  }

  @Override
  public Transition transitionFor(DataSource dataSource) {
    // Returns NO_TRANSITION for every data source, so this factory path never yields a cross fade.
    return NoTransition.NO_TRANSITION;
  }
}
