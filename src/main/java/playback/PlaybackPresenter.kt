package playback

/** Presents a fragment host's media playback (the player UI the host releases with itself). */
interface PlaybackPresenter
