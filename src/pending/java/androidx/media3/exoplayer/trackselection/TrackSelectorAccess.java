package androidx.media3.exoplayer.trackselection;

import androidx.annotation.Nullable;
import androidx.media3.common.TrackGroup;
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
    return DefaultTrackSelector.TextTrackInfo.createForTrackGroup(
        rendererIndex, group, params, support, selectedAudioLanguage, preferredLanguage);
  }
}
