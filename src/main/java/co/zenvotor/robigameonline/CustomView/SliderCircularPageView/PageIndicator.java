/*
 * Contract for an indicator tied to a ViewPager. It is itself a page change listener, can be bound
 * with or without a starting page, and can accept a further listener.
 */
package co.zenvotor.robigameonline.CustomView.SliderCircularPageView;

import android.support.v4.view.ViewPager;

public interface PageIndicator  extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();

}
