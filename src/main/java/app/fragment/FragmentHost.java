/*
 * A fragment wrapper that can also be released and that exposes a PlaybackPresenter.
 */
package app.fragment;

import playback.PlaybackPresenter;

public interface FragmentHost extends FragmentWrapper {
    void release();
    PlaybackPresenter getPresenter();
}
