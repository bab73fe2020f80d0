package androidx.media3.extractor.text;

import java.util.List;

/** The app's way into the package-private CuesWithTimingSubtitle: a legacy Subtitle over parsed cues. */
public final class CuesWithTimingSubtitleAccess {
  private CuesWithTimingSubtitleAccess() {}

  public static Subtitle create(List<CuesWithTiming> cuesWithTimingList) {
    return new CuesWithTimingSubtitle(cuesWithTimingList);
  }
}
