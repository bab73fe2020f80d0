// Stands in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles from the adapter with its indicator underneath. In adjust mode the titles
 * share the width; otherwise the row scrolls and keeps the selected title in view.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int selected;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Titles share the width (true) or scroll (false). */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        if (attached) rebuild();
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null) return null;
        View child = titleContainer.getChildAt(index);
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        Context context = getContext();
        int count = adapter.getCount();
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout indicators = new FrameLayout(context);
        for (int i = 0; i < count; i++) {
            Object title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) title, lp);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicators.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout content = new FrameLayout(context);
        content.addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.setFillViewport(true);
            scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scrollView = scroll;
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = titles;
        if (selected >= count) selected = 0;
        for (int i = 0; i < titles.getChildCount(); i++) {
            View child = titles.getChildAt(i);
            if (!(child instanceof IPagerTitleView)) continue;
            if (i == selected) ((IPagerTitleView) child).onSelected(i, count);
            else ((IPagerTitleView) child).onDeselected(i, count);
        }
        titles.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> providePositions());
    }

    private void providePositions() {
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            // This stub measures any TextView title's text for its content bounds. The library
            // instead asks titles that implement IMeasurablePagerTitleView for their own content
            // bounds.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                int textWidth = (int) tv.getPaint().measureText(text == null ? "" : text.toString());
                int center = v.getLeft() + v.getWidth() / 2;
                data.contentLeft = center - textWidth / 2;
                data.contentRight = center + textWidth / 2;
            } else {
                data.contentLeft = data.left;
                data.contentRight = data.right;
            }
            data.contentTop = data.top;
            data.contentBottom = data.bottom;
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(selected, 0f, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        if (positionOffset > 0f && position + 1 < count) {
            View leaving = titleContainer.getChildAt(position);
            View entering = titleContainer.getChildAt(position + 1);
            if (leaving instanceof IPagerTitleView) ((IPagerTitleView) leaving).onLeave(position, count, positionOffset, true);
            if (entering instanceof IPagerTitleView) ((IPagerTitleView) entering).onEnter(position + 1, count, positionOffset, true);
        }
        if (scrollView != null && position >= 0 && position < positions.size()) {
            PositionData current = positions.get(position);
            PositionData next = position + 1 < positions.size() ? positions.get(position + 1) : current;
            float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int previous = selected;
        selected = position;
        if (indicator != null) indicator.onPageSelected(position);
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = titleContainer.getChildAt(i);
                if (!(child instanceof IPagerTitleView)) continue;
                IPagerTitleView title = (IPagerTitleView) child;
                if (i == position) {
                    title.onSelected(i, count);
                    title.onEnter(i, count, 1f, previous < position);
                } else {
                    title.onDeselected(i, count);
                    if (i == previous) title.onLeave(i, count, 1f, previous < position);
                }
            }
        }
        if (indicator != null && !positions.isEmpty()) indicator.onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
