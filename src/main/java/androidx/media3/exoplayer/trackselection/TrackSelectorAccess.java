package androidx.media3.exoplayer.trackselection;

import androidx.annotation.Nullable;
import androidx.media3.common.TrackGroup;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The app's way into DefaultTrackSelector's package-private text-track helper: the text tracks of one group, scored
 * against the selector's parameters and the two preferred languages.
 */
public final class TrackSelectorAccess {
  private TrackSelectorAccess() {}

  public static List<?> textTrackInfos(
      DefaultTrackSelector.Parameters params,
      @Nullable String selectedAudioLanguage,
      @Nullable String preferredLanguage,
      int rendererIndex,
      TrackGroup group,
      int[] support) {
    // TextTrackInfo is private to DefaultTrackSelector, so its public factory is reached by
    // reflection.
    try {
      // The method is looked up on every call. A renamed or re-typed factory only shows up at
      // runtime, as IllegalStateException.
      java.lang.reflect.Method createForTrackGroup =
          Class.forName(DefaultTrackSelector.class.getName() + "$TextTrackInfo")
              .getDeclaredMethod(
                  "createForTrackGroup",
                  int.class,
                  TrackGroup.class,
                  DefaultTrackSelector.Parameters.class,
                  int[].class,
                  String.class,
                  String.class);
      // Without this, invoke throws IllegalAccessException because the nested class is private.
      createForTrackGroup.setAccessible(true);
      // The factory is static, hence the null receiver. The argument order must match the
      // parameter types looked up above.
      return (List<?>)
          createForTrackGroup.invoke(
              null, rendererIndex, group, params, support, selectedAudioLanguage, preferredLanguage);
    } catch (ReflectiveOperationException e) {
      // An exception thrown inside the factory arrives here wrapped in InvocationTargetException
      // and is wrapped again, unlike in imageTrackInfos.
      throw new IllegalStateException(e);
    }
  }

  /** The image tracks of one group, scored against the selector's parameters. */
  public static List<?> imageTrackInfos(
      DefaultTrackSelector.Parameters params, int rendererIndex, TrackGroup group, int[] support) {
    // ImageTrackInfo is private to the selector, so its public factory is reached reflectively.
    try {
      // The class name is a string literal, so a rename of DefaultTrackSelector would not update
      // it.
      Method create =
          Class.forName("androidx.media3.exoplayer.trackselection.DefaultTrackSelector$ImageTrackInfo")
              .getDeclaredMethod(
                  "createForTrackGroup",
                  int.class,
                  TrackGroup.class,
                  DefaultTrackSelector.Parameters.class,
                  int[].class);
      create.setAccessible(true);
      return (List<?>) create.invoke(null, rendererIndex, group, params, support);
    } catch (InvocationTargetException e) {
      // A runtime exception from the factory itself is rethrown unwrapped. Other causes are
      // wrapped.
      if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
