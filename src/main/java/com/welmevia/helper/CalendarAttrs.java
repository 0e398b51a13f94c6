package com.welmevia.helper;

/**
 * Styling shared by every calendar page. CalendarPager fills it from R.styleable.WelmeviaCalendarView
 * and the month and week views read it when they are created.
 */
public class CalendarAttrs {

    public static boolean isDefault;
    public static boolean calendarScrollEnabled;
    public static boolean selectedCircleHasShadow;

    public static int textColor;
    public static int textTodayColor;
    public static int textSelectedColor;
    public static int selectCircleColor;
    public static int selectCircleBorderColor;
    public static int currentBgColor;
    public static int hintColor;
    public static int eventColor;
    public static int backgroundColor;
    public static int backgroundBorderColor;

    public static float selectCircleRadius;
    public static float selectCircleShadowPadding;
    public static float textSizeDefault;
    public static float textSizeSelected;
    public static float eventSize;

    public static int dayCellHeight;
    public static int duration;
    public static int bottomShadowHeight;
    public static int listPlaceholderHeight;
    public static int defaultCalendar;
}
