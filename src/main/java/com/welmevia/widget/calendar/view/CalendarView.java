/*
 * Shared base for calendar grids: it copies colors and sizes from CalendarAttrs, builds the
 * paints, and keeps the dates shown, the selected date, the previous selection and the days with
 * events, which subclasses read in onDraw. A selection change either redraws at once or runs two
 * animators together: one grows the new selection's circle, text and event dot from zero, and the
 * other fades the previous selection's circle out. The subclasses here fill dates and initialDate
 * and rebuild mRectList on each draw so that it lines up index by index with dates.
 */
package com.welmevia.widget.calendar.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.welmevia.R;
import com.welmevia.helper.CalendarAttrs;
import com.welmevia.helper.SystemHelper;
import com.welmevia.helper.UiHelper;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public abstract class CalendarView extends View {

    protected boolean isRtl;

    protected int width, height;

    protected int textColor, textTodayColor, textSelectedColor, currentBgColor, hintColor;
    protected float defaultTextSize, selectedTextSize;
    protected float selectCircleRadius;//选中的圆形的半径
    protected float currentSelectCircleRadius;//当前选中圆的半径
    protected int selectCircleColor;//选中的圆的背景色
    protected int selectCircleBorderColor; //选中圆圈的边框色
    protected float selectCircleShadowPadding; //选中圆形阴影的向下偏移的距离
    protected boolean selectedCircleHasShadow;
    /**
     * Both unselected colors are written only by the collapse animator, as the selection colors
     * with a fading alpha.
     */
    protected int unSelectCircleColor;//非选中的圆的背景色
    protected int unSelectCircleBorderColor; //非选中圆圈的边框色
    protected float eventSize;
    /**
     * Like currentSelectCircleRadius and currentSelectTextSize, this holds an animated size used
     * only for the selected day; other days draw with the fixed sizes.
     */
    protected float currentEventSize;
    protected int eventColor;


    protected Typeface normalTypeface, boldTypeface;
    /**
     * Cell bounds from the last draw, in the same order as dates; tap handling looks up a date by
     * its index here.
     */
    protected List<Rect> mRectList;
    protected Paint shadowPaint;
    protected Paint bgPaint, borderPaint, textPaint, strokePaint;
    protected Paint eventPaint;


    protected LocalDate initialDate;
    protected List<LocalDate> dates;
    /**
     * previousSelectedDate is set only while a selection change animates, so its fading circle can
     * be drawn; the collapse animator clears it when it ends.
     */
    protected LocalDate selectDate, previousSelectedDate;

    protected List<LocalDate> events;
    protected float currentSelectTextSize;

    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;

    private Paint getPaint(int color, float textSize, Paint.Style style) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(style);
        return paint;
    }

    /**
     * Leaves the style at its default, which for an Android Paint is FILL.
     */
    private Paint getPaint(int color, float textSize) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public CalendarView(Context context) {
        super(context);
        // Software layer because BlurMaskFilter, used by shadowPaint, is not drawn on
        // hardware-accelerated canvases.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        isRtl = SystemHelper.isRtl(context);
        // Values are copied from the static CalendarAttrs once, so they must be set before a view
        // is built; later changes reach only views built afterwards.
        textColor = CalendarAttrs.textColor;
        textTodayColor = CalendarAttrs.textTodayColor;
        textSelectedColor = CalendarAttrs.textSelectedColor;
        currentBgColor = CalendarAttrs.currentBgColor;
        hintColor = CalendarAttrs.hintColor;
        defaultTextSize = CalendarAttrs.textSizeDefault;
        selectedTextSize = CalendarAttrs.textSizeSelected;
        selectCircleRadius = CalendarAttrs.selectCircleRadius;
        selectCircleColor = CalendarAttrs.selectCircleColor;
        selectCircleBorderColor = CalendarAttrs.selectCircleBorderColor;
        selectCircleShadowPadding = CalendarAttrs.selectCircleShadowPadding;
        selectedCircleHasShadow = CalendarAttrs.selectedCircleHasShadow;
        eventSize = CalendarAttrs.eventSize;
        eventColor = CalendarAttrs.eventColor;

        normalTypeface = TypefaceUtils.load(getResources().getAssets(), context.getString(R.string.font_default_normal));
        boldTypeface = TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_default_heavybold));
        mRectList = new ArrayList<>();

        shadowPaint = new Paint();
        shadowPaint.setColor(0x1f000000);
        // Blurred fill drawn under the selected circle when selectedCircleHasShadow is set.
        shadowPaint.setMaskFilter(new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL));
        shadowPaint.setStrokeWidth(1f);
        shadowPaint.setStyle(Paint.Style.FILL);

        bgPaint = getPaint(currentBgColor, 1f, Paint.Style.FILL);
        borderPaint = getPaint(CalendarAttrs.backgroundBorderColor, 1f, Paint.Style.STROKE);
        borderPaint.setStrokeWidth(UiHelper.convertDpToPx(1f));
        textPaint = getPaint(textColor, defaultTextSize);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        strokePaint = getPaint(selectCircleBorderColor, defaultTextSize, Paint.Style.STROKE);
        eventPaint = getPaint(eventColor, 1f, Paint.Style.FILL);
        // Must run after selectCircleRadius is read, since the expand animator's end value and its
        // scaling both use it.
        initAnimators();
    }

    public abstract int getDrawHeight();

    public LocalDate getInitialDate() {
        return initialDate;
    }

    public LocalDate getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(LocalDate date) {
        this.selectDate = date;
        invalidate();
    }

    /**
     * Applies a selection without animation by setting every animated size to its full value, so
     * the selected day draws complete on the next frame.
     */
    public void setDateAndEvents(LocalDate date, List<LocalDate> events) {
        this.selectDate = date;
        this.events = events;
        currentSelectCircleRadius = selectCircleRadius;
        currentSelectTextSize = selectedTextSize;
        currentEventSize = eventSize;
        invalidate();
    }

    public void setDateAndEventsWithAnimation(LocalDate date, List<LocalDate> events) {
        // The old selection is kept so onDraw can paint its fading circle during the change.
        previousSelectedDate = selectDate;
        selectDate = date;
        this.events = events;

        // Only a repeat of the same non-null date skips the animation; a change from or to null
        // still runs both animators.
        if ((previousSelectedDate != null && selectDate != null && previousSelectedDate.equals(selectDate))) {
            invalidate();
        } else {
            // Both animators start together. The collapse animator runs 200 ms and only updates
            // colors, so the redraws come from the 350 ms expand animator, which outlasts it.
            collapseAnimator.start();
            expandAnimator.start();
        }
    }

    public void clear() {
        // Both dates are cleared, so no selection or fading circle is drawn; the events list is
        // kept.
        selectDate = null;
        previousSelectedDate = null;
        invalidate();
    }

    public void setEventsList(List<LocalDate> dates) {
        this.events = dates;
        invalidate();
    }

    private void initAnimators() {
        // Animates the radius from 0 to its full value; the overshoot interpolator carries it
        // briefly past full size before it settles.
        expandAnimator = ValueAnimator.ofFloat(0, selectCircleRadius);
        expandAnimator.setDuration(350);
        expandAnimator.setInterpolator(new OvershootInterpolator());
        expandAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            currentSelectCircleRadius = value;
            // Text and dot sizes scale by the same fraction as the radius: with a radius of 20 and
            // a value of 10, the selected text is half of selectedTextSize.
            currentSelectTextSize = selectedTextSize * value / selectCircleRadius;
            currentEventSize = eventSize * value / selectCircleRadius;
            invalidate();
        });

        collapseAnimator = ValueAnimator.ofFloat(1f, 0);
        collapseAnimator.setDuration(200);
        collapseAnimator.setInterpolator(new DecelerateInterpolator());
        collapseAnimator.addUpdateListener(animation -> {
            // Alpha falls from 1 to 0, fading the previous selection's fill and border out from
            // the selection colors.
            unSelectCircleColor = UiHelper.adjustAlpha(selectCircleColor, (float) animation.getAnimatedValue());
            unSelectCircleBorderColor = UiHelper.adjustAlpha(selectCircleBorderColor, (float) animation.getAnimatedValue());
        });
        collapseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing it ends the fading circle; later redraws from the still-running expand
                // animator no longer paint it.
                previousSelectedDate = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
