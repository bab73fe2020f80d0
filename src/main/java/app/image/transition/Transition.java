package app.image.transition;

import app.image.target.ImageViewTarget;

/** Resource transition */
public interface Transition {

  /**
   * Applies the transition to the view of the given target.
   *
   * @param model the new resource
   * @param viewAdapter the target holding the view
   * @return {@code true} if the transition was applied, {@code false} otherwise
   */
  public boolean transition(Object model, ImageViewTarget viewAdapter);
}
