/*
 * Plain stand-in for Pager2Banner's Banner (com.to.aboomy:pager2banner is not served by any
 * registry reachable here). Only the members the app calls: a FrameLayout hosting a ViewPager2
 * and an optional IndicatorView that follows the current page. No auto-play, no looping.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The adapter is set on the ViewPager2 unwrapped, so the indicator gets the adapter's own
 * positions; the library's Banner wraps the adapter to loop its pages.
 */
public class Banner extends FrameLayout {

    private final ViewPager2 viewPager2;
    private IndicatorView indicator;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrent(position);
            }
        });
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        if (indicator != null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            addView(indicator, lp);
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            indicator.setCount(adapter == null ? 0 : adapter.getItemCount());
        }
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager2.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager2.setAdapter(adapter);
        if (indicator != null) {
            indicator.setCount(adapter == null ? 0 : adapter.getItemCount());
            indicator.setCurrent(viewPager2.getCurrentItem());
        }
        return this;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }
}
