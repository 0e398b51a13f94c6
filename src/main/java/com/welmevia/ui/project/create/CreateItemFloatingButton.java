/*
 * An abstract frame view that inflates a floating action menu, sends the menu button's click to
 * the abstract startCreateNewProjectScreen, and exposes show and hide for both the whole menu and
 * just its button image. Subclasses decide only what the click opens. All other behaviour comes
 * from delegating to rootButton. The nested Behavior ties visibility to vertical scrolling in a
 * CoordinatorLayout: scrolling content forward hides the menu and scrolling back shows it. It
 * checks the menu's hidden state so a transition is not restarted on every scroll event.
 */
package com.welmevia.ui.project.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.welmevia.R;
import com.welmevia.widget.fab.FloatingActionMenu;
import com.welmevia.widget.fab.FloatingButton;

public abstract class CreateItemFloatingButton extends FrameLayout implements FloatingButton {

    /**
     * Looked up from the inflated layout; every public method and the Behavior delegate to it, so
     * it is set by initializeViews, which each constructor calls.
     */
    protected FloatingActionMenu rootButton;

    /**
     * Public handle on the transition view from the same layout; this class only looks it up and
     * never uses it afterwards.
     */
    public View transitionRootButton;

    public CreateItemFloatingButton(@NonNull Context context) {
        super(context);
        initializeViews(context);
    }

    public CreateItemFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CreateItemFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        // Passing this as the root attaches the inflated children to this frame, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_create_project, this);
        transitionRootButton = findViewById(R.id.transition_fab_new_project);
        rootButton = findViewById(R.id.fab_new_project);
        // A touch outside the opened menu closes it.
        rootButton.setClosedOnTouchOutside(true);
        rootButton.setOnMenuButtonClickListener(view -> {
            onClickMenuInternal();
        });

        // The slide animations are loaded for each instance and apply to the menu button image
        // when it is hidden or shown.
        rootButton.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_slide_out_down));
        rootButton.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_slide_in_up));
    }

    /**
     * Protected hook so a subclass can add work around the click; by default it only opens the
     * create screen.
     */
    protected void onClickMenuInternal() {
        startCreateNewProjectScreen();
    }

    @Override
    public void hide(boolean isAnimate) {
        // Hides the whole menu, while hideMenuButton below hides only the button image.
        rootButton.hideMenu(isAnimate);
    }

    @Override
    public void show(boolean isAnimate) {
        rootButton.showMenu(isAnimate);
    }

    public void showMenuButton(boolean isAnimate) {
        rootButton.showMenuButtonImage(isAnimate);
    }

    public void hideMenuButton(boolean isAnimate) {
        rootButton.hideMenuButtonImage(isAnimate);
    }

    @Override
    public boolean isShown() {
        // Overrides View.isShown to report the menu's state instead of this frame's own
        // visibility.
        return rootButton.isShown();
    }

    protected abstract void startCreateNewProjectScreen();

    public static class Behavior extends CoordinatorLayout.Behavior<CreateItemFloatingButton> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            // This (Context, AttributeSet) constructor is the one CoordinatorLayout uses when the
            // behavior is named in layout XML.
            super(context, attrs);
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, CreateItemFloatingButton child, View directTargetChild, View target, int nestedScrollAxes) {
            // Claims a nested scroll only when the axes equal exactly SCROLL_AXIS_VERTICAL; any
            // other value falls to the base Behavior, which returns false by default.
            return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, CreateItemFloatingButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            // A positive dyConsumed means the content moved forward, so the menu hides; a negative
            // one brings it back. The hidden-state checks skip events that would repeat the
            // current state.
            if (dyConsumed > 0 && !child.rootButton.isMenuHidden()) {
                child.hide(true);
            } else if (dyConsumed < 0 && child.rootButton.isMenuHidden()) {
                child.show(true);
            }
        }
    }
}
