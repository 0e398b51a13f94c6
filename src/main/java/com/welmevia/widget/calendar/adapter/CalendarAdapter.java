/*
 * Base pager adapter whose pages are CalendarViews built by subclasses relative to an anchor date
 * shown at page currentPage. Built views are cached in calendarViews by position and never
 * evicted, so paging back reuses the same view. destroyItem only detaches it from the container.
 */
package com.welmevia.widget.calendar.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.welmevia.widget.calendar.view.CalendarView;

import org.threeten.bp.LocalDate;

public abstract class CalendarAdapter extends PagerAdapter {

    protected LocalDate date;
    protected int currentPage;
    protected int totalCount;
    protected Context context;
    protected SparseArray<CalendarView> calendarViews;

    public CalendarAdapter(Context context, int totalCount, int currentPage, LocalDate date) {
        this.context = context;
        this.date = date;
        this.currentPage = currentPage;
        this.totalCount = totalCount;
        this.calendarViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity works because the subclasses' instantiateItem returns the page view itself as
        // the key object.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns the live cache. A missing entry means that page has not been built yet.
     */
    public SparseArray<CalendarView> getCalendarViews() {
        return calendarViews;
    }
}
