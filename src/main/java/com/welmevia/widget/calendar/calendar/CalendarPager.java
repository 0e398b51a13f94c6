/*
 * A ViewPager base for calendars. The constructor copies styled attributes into static
 * CalendarAttrs, reads the allowed date range, asks the subclass for an adapter and schedules a
 * first page setup. After that, each page selection and the first completed layout call the
 * subclass's initCurrentCalendarView. Events come from eventsContainer for the month of the
 * selected date, or of initialDate when nothing is selected.
 */
package com.welmevia.widget.calendar.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.welmevia.R;
import com.welmevia.helper.CalendarAttrs;
import com.welmevia.helper.UiHelper;
import com.welmevia.widget.calendar.adapter.CalendarAdapter;
import com.welmevia.widget.calendar.view.CalendarView;

import java.util.List;

import org.threeten.bp.LocalDate;

public abstract class CalendarPager extends ViewPager {

    protected LocalDate initialDate;
    protected LocalDate selectedDate;
    protected LocalDate lastSelectDate;

    protected CalendarAdapter calendarAdapter;
    /**
     * Null when built through the one-argument constructor. In that case updateEvents and
     * getEventsList need it set before they are called.
     */
    protected EventsContainer eventsContainer;

    protected int currentPage;

    protected int pageSize;
    protected boolean isPagerChanged = true;

    private OnPageChangeListener onPageChangeListener;
    protected boolean isDefaultSelect = true;

    protected LocalDate startDate;
    protected LocalDate endDate;

    public CalendarPager(Context context) {
        // Null attrs leave every styled value at its default below.
        this(context, null, null, LocalDate.now());
    }

    public CalendarPager(Context context, AttributeSet attrs, EventsContainer eventsContainer, LocalDate initialDate) {
        super(context, attrs);
        this.eventsContainer = eventsContainer;
        this.initialDate = initialDate;

        // Styled values are written to static CalendarAttrs fields, so every calendar shares them
        // and the pager constructed last decides them. The integer indices are positions within
        // R.styleable.WelmeviaCalendarView and must stay in step with it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WelmeviaCalendarView);
        CalendarAttrs.isDefault = typedArray.getBoolean(14, true);
        CalendarAttrs.textColor = typedArray.getColor(23,
                getResources().getColor(R.color.calendar_light_text_color));
        CalendarAttrs.textTodayColor = typedArray.getColor(26,
                getResources().getColor(R.color.calendar_text_current_color));
        CalendarAttrs.textSelectedColor = typedArray.getColor(24,
                getResources().getColor(R.color.calendar_light_text_color));
        CalendarAttrs.calendarScrollEnabled = typedArray.getBoolean(5, true);

        CalendarAttrs.selectCircleColor = typedArray.getColor(18,
                getResources().getColor(R.color.calendar_selected_color));
        CalendarAttrs.currentBgColor = typedArray.getColor(6,
                getResources().getColor(R.color.calendar_light_current_bg_color));
        CalendarAttrs.selectCircleBorderColor = typedArray.getColor(17,
                getResources().getColor(R.color.calendar_selected_border_color));
        CalendarAttrs.selectCircleRadius = typedArray.getDimension(20,
                UiHelper.convertDpToPx(20));
        CalendarAttrs.selectCircleShadowPadding = typedArray.getDimension(16,
                UiHelper.convertDpToPx(3));
        CalendarAttrs.selectedCircleHasShadow = typedArray.getBoolean(19, false);

        CalendarAttrs.hintColor = typedArray.getColor(13,
                getResources().getColor(R.color.calendar_hint_color));

        CalendarAttrs.textSizeDefault = typedArray.getDimension(25,
                UiHelper.convertSpToPx(14));
        CalendarAttrs.textSizeSelected = typedArray.getDimension(21,
                UiHelper.convertSpToPx(16));

        CalendarAttrs.eventSize = typedArray.getDimension(11,
                (int)UiHelper.convertDpToPx(3));
        CalendarAttrs.eventColor = typedArray.getColor(10,
                getResources().getColor(R.color.calendar_event_color));
        CalendarAttrs.dayCellHeight = (int) typedArray.getDimension(3,
                UiHelper.convertDpToPx(53));
        CalendarAttrs.duration = typedArray.getInt(8, 240);

        CalendarAttrs.backgroundColor = typedArray.getColor(1,
                getResources().getColor(R.color.calendar_light_day_bg_color));
        CalendarAttrs.backgroundBorderColor = typedArray.getColor(0,
                getResources().getColor(R.color.calendar_day_border_color));

        CalendarAttrs.bottomShadowHeight = (int) typedArray.getDimension(2,
                UiHelper.convertDpToPx(5));
        CalendarAttrs.listPlaceholderHeight = (int) typedArray.getDimension(15,
                UiHelper.convertDpToPx(240));
        String calendarType = typedArray.getString(7);
        String startDate = typedArray.getString(22);
        String endDate = typedArray.getString(9);

        // Only the exact string "Week" picks 200. Any other value, including an absent attribute,
        // gives 100.
        CalendarAttrs.defaultCalendar = "Week".equals(calendarType) ? 200 : 100;

        typedArray.recycle();

        // The defaults give an inclusive range from 1901-01-01 to 2099-12-31.
        if (startDate == null) {
            startDate = "1901-01-01";
        }

        if (endDate == null) {
            endDate = "2099-12-31";
        }
        // LocalDate.parse accepts only ISO yyyy-MM-dd text and throws DateTimeParseException
        // otherwise.
        this.startDate = LocalDate.parse(startDate);
        this.endDate = LocalDate.parse(endDate);

        // setupCalendarAdapter needs startDate and endDate parsed, so it must follow them. It runs
        // inside this constructor, so a subclass's own field initializers have not yet run when
        // getCalendarAdapter is called.
        setupCalendarAdapter();
        setupCurrentPage();
        setBackgroundColor(CalendarAttrs.backgroundColor);
    }

    public void setupCurrentPage() {
        // Page views get their real size only after layout, so initialization of the current page
        // waits for the first global layout. It uses currentPage as it stands at that moment.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initCurrentCalendarView(currentPage);
                // Unregisters itself so later layout passes do not re-run the setup.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    protected void setupCalendarAdapter() {
        // The bounds are inclusive because isBefore and isAfter are strict. An initial date
        // outside them falls back to today.
        if (initialDate.isBefore(startDate) || initialDate.isAfter(endDate)) {
            initialDate = LocalDate.now();
        }

        calendarAdapter = getCalendarAdapter();
        setAdapter(calendarAdapter);
        // Uses whatever currentPage holds after the subclass built its adapter.
        setCurrentItem(currentPage);

        // Drops the previous listener so repeated calls leave exactly one registered.
        if (onPageChangeListener != null) {
            removeOnPageChangeListener(onPageChangeListener);
        }
        onPageChangeListener = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                initCurrentCalendarView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        addOnPageChangeListener(onPageChangeListener);
    }

    protected abstract CalendarAdapter getCalendarAdapter();

    protected abstract void setDate(LocalDate date);

    /**
     * Invoked with a page position after the first layout and on every page selection.
     */
    protected abstract void initCurrentCalendarView(int currentItem);

    public void toToday() {
        setDate(LocalDate.now());
    }

    public void toNextPager() {
        // ViewPager clamps the index to the adapter's range, so calling this on the last page
        // stays put.
        setCurrentItem(getCurrentItem() + 1, true);
    }

    public void toPreviousPager() {
        setCurrentItem(getCurrentItem() - 1, true);
    }

    public void updateEvents() {
        List<LocalDate> events = eventsContainer.getEventsForMonth(selectedDate == null ? initialDate : selectedDate);
        CalendarView calendar = calendarAdapter.getCalendarViews().get(getCurrentItem());
        // The current page may not be built and cached yet. Then there is nothing to update and
        // the events are dropped.
        if (calendar == null) return;
        calendar.setEventsList(events);
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    protected List<LocalDate> getEventsList() {
        return eventsContainer.getEventsForMonth(selectedDate == null ? initialDate : selectedDate);
    }
}
