package videorender

/**
 * A video render view that reports its surface to a player (implemented by the GL render view);
 * the video config keeps it as its loading listener.
 */
interface VideoLoadingListener
