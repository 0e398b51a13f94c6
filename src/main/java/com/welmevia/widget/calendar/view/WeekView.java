/*
 * Draws a single week as one row of seven equal day cells, one cell height tall, and reports a tap
 * on any cell through onClickCurrentWeek. Drawing follows the month grid: today's background or a
 * cell border, the selection circle and its shadow, the fading previous selection, the bold day
 * number and an event dot. Every day is drawn as current, and none is dimmed.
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
import com.welmevia.widget.calendar.listener.OnClickWeekViewListener;

import java.util.List;

import org.threeten.bp.LocalDate;

public class WeekView extends CalendarView {

    private OnClickWeekViewListener onClickWeekViewListener;
    private GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claims the gesture at ACTION_DOWN so that the tap can complete.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Rectangles are added in the same order as dates during onDraw, so the hit index
            // picks the matching date; before any draw, nothing is found.
            for (int i = 0; i < mRectList.size(); i++) {
                Rect rect = mRectList.get(i);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    LocalDate date = dates.get(i);
                    onClickWeekViewListener.onClickCurrentWeek(date);
                    break;
                }
            }
            return true;
        }
    });

    public WeekView(Context context, LocalDate date, OnClickWeekViewListener onClickWeekViewListener) {
        super(context);
        initialDate = date;
        CalendarHelper.WelmeviaCalendar welmeviaCalendar = CalendarHelper.getWeekCalendar(date, isRtl);
        dates = welmeviaCalendar.dateList;
        this.onClickWeekViewListener = onClickWeekViewListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getDrawHeight();
        mRectList.clear();
        for (int i = 0; i < 7; i++) {
            // Each cell spans the full height; with a width of 700, i = 2 covers x from 200 to
            // 300.
            Rect rect = new Rect(i * width / 7, 0, i * width / 7 + width / 7, height);
            mRectList.add(rect);
            LocalDate currentDate = dates.get(i);
            boolean isSelected = selectDate != null && currentDate.equals(selectDate);
            // Only the selected day takes the animated text size, which also offsets its event
            // dot.
            textPaint.setTextSize(isSelected ? currentSelectTextSize : defaultTextSize);
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // This baseline centers the digits on the cell's vertical middle, using the font's top
            // and bottom extents.
            int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
            if (CalendarHelper.isToday(currentDate)) {
                // Reset each time because bgPaint also carries the selection circle color.
                bgPaint.setColor(currentBgColor);
                canvas.drawRect(rect, bgPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
            if (isSelected) {
                strokePaint.setColor(selectCircleBorderColor);
                bgPaint.setColor(selectCircleColor);
                if (selectedCircleHasShadow) {
                    canvas.drawCircle(rect.centerX(), rect.centerY() + selectCircleShadowPadding, currentSelectCircleRadius + 3, shadowPaint);
                }
                canvas.drawCircle(rect.centerX(), rect.centerY(), currentSelectCircleRadius, bgPaint);
                canvas.drawCircle(rect.centerX(), rect.centerY(), currentSelectCircleRadius, strokePaint);
            }
            // The previous selection fades at the fixed full radius while the new circle grows
            // from zero.
            if (previousSelectedDate != null && currentDate.equals(previousSelectedDate)) {
                bgPaint.setColor(unSelectCircleColor);
                strokePaint.setColor(unSelectCircleBorderColor);
                canvas.drawCircle(rect.centerX(), rect.centerY(), selectCircleRadius, bgPaint);
                canvas.drawCircle(rect.centerX(), rect.centerY(), selectCircleRadius, strokePaint);
            }
            if (isSelected) {
                textPaint.setColor(textSelectedColor);
                drawText(canvas, rect, currentDate, baseline);
            } else if (CalendarHelper.isToday(currentDate)) {
                textPaint.setColor(textTodayColor);
                drawText(canvas, rect, currentDate, baseline);
            } else {
                textPaint.setColor(textColor);
                drawText(canvas, rect, currentDate, baseline);
            }
            drawPoint(canvas, rect, currentDate, isSelected);
        }
    }

    public void drawText(Canvas canvas, Rect rect, LocalDate currentDate, int baseline) {
        // Always bold, unlike the month grid, which uses the normal typeface for days outside its
        // month.
        textPaint.setTypeface(boldTypeface);
        String text = currentDate.getDayOfMonth() + "";
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    public void drawPoint(Canvas canvas, Rect rect, LocalDate currentDate, boolean isSelectedDay) {
        if (events != null && events.contains(currentDate)) {
            // The dot is placed 0.8 of the current text size below the center and shrinks with the
            // selected day's animated size.
            canvas.drawCircle(rect.centerX(), rect.centerY() + textPaint.getTextSize() * 0.8f, isSelectedDay ? currentEventSize : eventSize, eventPaint);
        }
    }

    @Override
    public int getDrawHeight() {
        // One row, so the draw height is a single cell height.
        return CalendarAttrs.dayCellHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public boolean contains(LocalDate date) {
        // Checks only the seven dates built for this week at construction.
        return dates.contains(date);
    }
}
