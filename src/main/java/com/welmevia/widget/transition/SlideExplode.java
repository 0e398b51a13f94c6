/*
 * Records each view's on-screen rectangle in both capture passes, then builds one AnimatorSet per
 * appearing or disappearing view that moves translationY and alpha together. Disappearing views
 * use their start values and slide from 0 to the offset; appearing views use their end values and
 * slide from the offset back to 0. The sign of the offset comes from comparing the view's vertical
 * centre with the epicenter's.
 */
package com.welmevia.widget.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

/**
 * Exit transition of a list when a row opens: rows above the epicenter (the tapped row) slide up,
 * rows below slide down, and all fade out. Entering runs the same the other way.
 */
public class SlideExplode extends Visibility {

    private static final String KEY_SCREEN_BOUNDS = "welmevia:slideExplode:screenBounds";

    /**
     * Scratch buffer overwritten by each getLocationOnScreen call and read at once, so no array is
     * allocated per view.
     */
    private final int[] location = new int[2];

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureBounds(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureBounds(transitionValues);
    }

    private void captureBounds(TransitionValues values) {
        View view = values.view;
        view.getLocationOnScreen(location);
        // Stored in screen coordinates rather than parent-relative ones, so rows under different
        // parents share one frame.
        values.values.put(KEY_SCREEN_BOUNDS, new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight()));
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, endValues, false);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, startValues, true);
    }

    private Animator createAnimator(ViewGroup sceneRoot, View view, TransitionValues values, boolean out) {
        // No captured values on the needed side means no animator, so that view is not animated.
        if (values == null) {
            return null;
        }
        Rect bounds = (Rect) values.values.get(KEY_SCREEN_BOUNDS);
        Rect epicenter = getEpicenter();
        // Using the whole scene height carries a row fully out of the root, e.g. a 1920-pixel root
        // sends rows above the epicenter to -1920.
        float distance = sceneRoot.getHeight();
        float offset;
        if (epicenter == null) {
            offset = distance;
        } else {
            // Rows whose centre lies above the epicenter's go up; equal centres count as below,
            // and without an epicenter all rows go down.
            offset = bounds.centerY() < epicenter.centerY() ? -distance : distance;
        }
        float startY = out ? 0 : offset;
        float endY = out ? offset : 0;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY),
                ObjectAnimator.ofFloat(view, View.ALPHA, out ? 1f : 0f, out ? 0f : 1f));
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view may be shown again later (e.g. on return), so it is put back in place.
                view.setTranslationY(0);
                view.setAlpha(1f);
            }
        });
        return set;
    }
}
