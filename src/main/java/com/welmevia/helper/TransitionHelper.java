package com.welmevia.helper;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Intent;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class TransitionHelper {

    /** Read by ItemViewFragment to name its views for the shared element transition. */
    public static final String EXTRA_TRANSITION_TITLE_ID = "transitionTitleId";

    /** Adds the id that names the transition from the list row's title to the opened item. */
    public static Intent addTitleParamsToIntent(Intent intent, View titleView, long transitionId) {
        intent.putExtra(EXTRA_TRANSITION_TITLE_ID, transitionId);
        return intent;
    }

    /** Shared element pairs of the given views; views that are null or have no transition name are left out. */
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] safelyCreateTransitionPairs(@Nullable View... views) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        if (views != null) {
            for (View view : views) {
                if (view != null && view.getTransitionName() != null) {
                    pairs.add(Pair.create(view, view.getTransitionName()));
                }
            }
        }
        return pairs.toArray(new Pair[0]);
    }

    /**
     * Pairs of the status bar and, with includeNavigationBar, the navigation bar backgrounds, so
     * they stay in place instead of blinking during the transition.
     */
    public static Pair<View, String>[] createSystemNavigationViewTransitionPairs(Activity activity, boolean includeNavigationBar) {
        View decorView = activity.getWindow().getDecorView();
        View statusBar = decorView.findViewById(android.R.id.statusBarBackground);
        View navigationBar = includeNavigationBar ? decorView.findViewById(android.R.id.navigationBarBackground) : null;
        return safelyCreateTransitionPairs(statusBar, navigationBar);
    }

    /** Sets the interpolator on the transition and, for a set, on each transition in it. */
    public static void setCommonInterpolator(Transition transition, TimeInterpolator interpolator) {
        transition.setInterpolator(interpolator);
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                setCommonInterpolator(set.getTransitionAt(i), interpolator);
            }
        }
    }
}
