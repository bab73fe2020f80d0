/*
 * Transition that leaves the view unchanged and returns false; it also holds the shared
 * NO_TRANSITION and CROSS_FADE instances.
 */
package app.image.transition;

import app.image.target.ImageViewTarget;

public final class NoTransition implements Transition {

  public static final NoTransition NO_TRANSITION = new NoTransition();

  public static final CrossFadeTransition CROSS_FADE = new CrossFadeTransition();

  @Override
  public final boolean transition(Object model, ImageViewTarget viewAdapter) {
    return false;
  }
}
