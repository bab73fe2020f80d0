package androidx.transition;

/**
 * The app's way into Transition's protected cancel(), reachable from this package only: cancels a
 * running transition (as FragmentTransitionSupport does when its fragment transition is cancelled).
 */
public final class TransitionAccess {
  /**
   * Only the static bridge below is used; this class is never instantiated.
   */
  private TransitionAccess() {}

  /**
   * Lives in androidx.transition because cancel() cannot be called from any other package.
   */
  public static void cancel(Transition transition) {
    transition.cancel();
  }
}
