/*
 * Click handler that moves a ViewPager2 to a fixed page and then reports that page index to a
 * callback. Every type value does the same two steps; type only decides whether the callback is
 * first cast to EpisodeListClick.
 */
package app.tabs;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.callback.UnaryCallback;
import app.popup.callback.EpisodeListClick;

public final class PagerTabClickListener implements View.OnClickListener {
    public final int type;

    public final ViewPager2 pager;

    public final int position;

    public final UnaryCallback callback;

    @Override
    public final void onClick(View view) {
        switch (type) {
        case 0: {
            pager.setCurrentItem(position);
            Integer num = Integer.valueOf(position);
            callback.invoke(num);
            return;
        }
        case 1: {
            pager.setCurrentItem(position);
            Integer num = Integer.valueOf(position);
            callback.invoke(num);
            return;
        }
        // For types other than 0 and 1, the callback must be an EpisodeListClick, or the cast
        // throws ClassCastException after the page has already changed.
        default: {
            pager.setCurrentItem(position);
            Integer num = Integer.valueOf(position);
            ((EpisodeListClick) callback).invoke(num);
            return;
        }
        }
    }

    public PagerTabClickListener(ViewPager2 viewPager2, int position, UnaryCallback callback, int type) {
        this.type = type;
        this.pager = viewPager2;
        this.position = position;
        this.callback = callback;
    }
}
