/*
 * Contract that maps a Glide DataSource to the Transition to apply.
 */
package app.image.transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory {

  public Transition transitionFor(DataSource dataSource);
}
