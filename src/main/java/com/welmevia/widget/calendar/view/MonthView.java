/*
 * Draws one month as a grid of seven columns and up to six rows of day cells, and turns taps into
 * listener calls that say whether the tapped day lies in the previous, current or next month. Each
 * draw rebuilds the cell rectangles in date order, then paints the cell background, the selection
 * and fading circles, the day number and an event dot. Days outside initialDate's month are drawn
 * dimmed and without circles.
 */
package com.welmevia.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welmevia.helper.CalendarAttrs;
import com.welmevia.helper.CalendarHelper;
import com.welmevia.widget.calendar.listener.OnClickMonthViewListener;

import java.util.List;

import org.threeten.bp.LocalDate;

public class MonthView extends CalendarView {
    private OnClickMonthViewListener onClickMonthViewListener;
    /**
     * Tap handling needs mRectList from an earlier draw; before the first onDraw the list is empty
     * and taps select nothing.
     */
    private GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture at ACTION_DOWN; otherwise the view would not
            // receive the events that complete a tap.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (int i = 0; i < mRectList.size(); i++) {
                Rect rect = mRectList.get(i);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    // Index i matches dates because onDraw adds the rectangles in the same
                    // row-major order as dates.
                    LocalDate date = dates.get(i);
                    // The tapped date's month is compared with initialDate to choose which
                    // listener method runs.
                    if (CalendarHelper.isLastMonth(date, initialDate)) {
                        onClickMonthViewListener.onClickLastMonth(date);
                    } else if (CalendarHelper.isNextMonth(date, initialDate)) {
                        onClickMonthViewListener.onClickNextMonth(date);
                    } else {
                        onClickMonthViewListener.onClickCurrentMonth(date);
                    }
                    break;
                }
            }
            return true;
        }
    });
    private int rowNumber;

    public MonthView(Context context, LocalDate date, OnClickMonthViewListener onClickMonthViewListener) {
        super(context);
        initialDate = date;
        CalendarHelper.WelmeviaCalendar welmeviaCalendar = CalendarHelper.getMonthCalendar(date, isRtl);
        this.onClickMonthViewListener = onClickMonthViewListener;
        dates = welmeviaCalendar.dateList;
        // Dates come in whole weeks, so 42 dates give 6 rows and 35 give 5.
        rowNumber = dates.size() / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getDrawHeight();
        mRectList.clear();
        for (int i = 0; i < rowNumber; i++) {
            for (int j = 0; j < 7; j++) {
                // Columns split the width into sevenths and rows split the six-cell draw height
                // into sixths: with a width of 700, j = 3 gives left 300 and right 400.
                Rect rect = new Rect(j * width / 7, i * height / 6, j * width / 7 + width / 7, i * height / 6 + height / 6);
                mRectList.add(rect);
                LocalDate currentDate = dates.get(i * 7 + j);
                boolean isSelected = selectDate != null && currentDate.equals(selectDate);
                // Only the selected day uses the animated text size; this size also positions the
                // event dot later.
                textPaint.setTextSize(isSelected ? currentSelectTextSize : defaultTextSize);
                Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
                // Centers the text vertically: with top 0, bottom 100 and font top -40, bottom 10,
                // the baseline is (100 + 0 - 10 + 40) / 2 = 65.
                int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                if (CalendarHelper.isToday(currentDate)) {
                    // bgPaint is shared with the selection circle, so its color is reset to the
                    // today color before each use.
                    bgPaint.setColor(currentBgColor);
                    canvas.drawRect(rect, bgPaint);
                } else {
                    canvas.drawRect(rect, borderPaint);
                }
                if (CalendarHelper.isEqualsMonth(currentDate, initialDate)) {
                    if (isSelected) {
                        strokePaint.setColor(selectCircleBorderColor);
                        bgPaint.setColor(selectCircleColor);
                        if (selectedCircleHasShadow) {
                            // The shadow is shifted down by selectCircleShadowPadding and drawn
                            // slightly larger than the circle.
                            canvas.drawCircle(rect.centerX(), rect.centerY() + selectCircleShadowPadding, currentSelectCircleRadius + 3, shadowPaint);
                        }
                        canvas.drawCircle(rect.centerX(), rect.centerY(), currentSelectCircleRadius, bgPaint);
                        canvas.drawCircle(rect.centerX(), rect.centerY(), currentSelectCircleRadius, strokePaint);
                    }
                    // The fading previous selection is drawn at the fixed full radius while the
                    // new one grows.
                    if (previousSelectedDate != null && currentDate.equals(previousSelectedDate)) {
                        bgPaint.setColor(unSelectCircleColor);
                        strokePaint.setColor(unSelectCircleBorderColor);
                        canvas.drawCircle(rect.centerX(), rect.centerY(), selectCircleRadius, bgPaint);
                        canvas.drawCircle(rect.centerX(), rect.centerY(), selectCircleRadius, strokePaint);
                    }
                    if (isSelected) {
                        textPaint.setColor(textSelectedColor);
                        drawText(canvas, rect, currentDate, true, baseline);
                    } else if (CalendarHelper.isToday(currentDate)) {
                        textPaint.setColor(textTodayColor);
                        drawText(canvas, rect, currentDate, true, baseline);
                    } else {
                        textPaint.setColor(textColor);
                        drawText(canvas, rect, currentDate, true, baseline);
                    }
                    drawPoint(canvas, rect, currentDate, isSelected);
                } else {
                    // Days from neighbouring months use the hint color, the normal typeface and
                    // the fixed dot size, and never show a selection circle.
                    textPaint.setColor(hintColor);
                    drawText(canvas, rect, currentDate, false, baseline);
                    drawPoint(canvas, rect, currentDate, false);
                }
            }
        }
    }

    @Override
    public int getDrawHeight() {
        // Always six cell heights, even when the month fills only five rows.
        return CalendarAttrs.dayCellHeight * 6;
    }

    public void drawText(Canvas canvas, Rect rect, LocalDate currentDate, boolean isCurrentMonth, int baseline) {
        if (isCurrentMonth) {
            textPaint.setTypeface(boldTypeface);
        } else {
            textPaint.setTypeface(normalTypeface);
        }
        String text = currentDate.getDayOfMonth() + "";
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    public void drawPoint(Canvas canvas, Rect rect, LocalDate currentDate, boolean isSelectedDay) {
        if (events != null && events.contains(currentDate)) {
            // The dot sits below the center by 0.8 of the text size set for this cell, so on the
            // selected day it moves with the animated text: a text size of 40 puts it 32 px down.
            canvas.drawCircle(rect.centerX(), rect.centerY() + textPaint.getTextSize() * 0.8f, isSelectedDay ? currentEventSize : eventSize, eventPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public int getRowNum() {
        return rowNumber;
    }

    public int getSelectRowIndex() {
        if (selectDate == null) {
            return 0;
        }
        // Rows count from 0; a date not in dates gives indexOf -1, and -1 / 7 truncates to 0, so
        // that case also reports row 0.
        return dates.indexOf(selectDate) / 7;
    }
}
