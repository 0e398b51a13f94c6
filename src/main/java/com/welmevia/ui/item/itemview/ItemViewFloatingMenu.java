/*
 * A floating action menu for the item screen. It inflates a data-bound layout and acts as that
 * layout's click callback. Each click closes the menu and is then forwarded to an optional outside
 * callback. Three flags decide whether the whole menu, the log-time action and the subtask action
 * are shown, and only the log-time flag can be set from XML. hide, show and isShown respect the
 * menu flag. The nested Behavior, inside a CoordinatorLayout, hides the menu when a vertical
 * scroll consumes positive distance and shows it again on negative distance.
 */
package com.welmevia.ui.item.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.welmevia.R;
import com.welmevia.databinding.LayoutItemViewFloatingMenuBinding;
import com.welmevia.widget.fab.FloatingButton;

/**
 * ItemView's floating action menu handles visibility of actions internally
 */
public class ItemViewFloatingMenu extends FrameLayout implements ItemViewFloatingMenuActionCallback, FloatingButton {

    /**
     * All three flags start as true. They must hold their final values before initializeViews
     * applies them, which is why extractXmlParams runs before it in the constructors.
     */
    private boolean logTimeVisibility = true;
    private boolean subTaskVisibility = true;
    private boolean actionsMenuVisibility = true;

    private LayoutItemViewFloatingMenuBinding binding;

    /**
     * Stays null until setCallback is called, and clicks arriving before that only close the menu.
     */
    private @Nullable ItemViewFloatingMenuActionCallback externalCallback = null;

    public ItemViewFloatingMenu(Context context) {
        super(context);
        initializeViews();
    }

    public ItemViewFloatingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractXmlParams(context, attrs);
        initializeViews();
    }

    public ItemViewFloatingMenu(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractXmlParams(context, attrs);
        initializeViews();
    }

    private void extractXmlParams(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemViewFloatingMenu, 0, 0);
        try {
            // Reads the first attribute of the ItemViewFloatingMenu styleable; when the attribute
            // is absent, the log-time action stays visible.
            logTimeVisibility = attributes.getBoolean(0, true);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading throws.
            attributes.recycle();
        }
    }

    private void initializeViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_item_view_floating_menu, this, true);
        binding.fabItemViewMenu.setClosedOnTouchOutside(true);
        binding.fabItemViewMenu.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_slide_out_down));
        binding.fabItemViewMenu.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_slide_in_up));
        // Routes the layout's click bindings to this view's own callback methods, which then
        // forward them outward.
        binding.setCallback(this);
        // Applies the current flags. With the single-argument constructor, every flag is still at
        // its default here.
        updateActionsMenuVisibility();
        updateLogTimeVisibility();
        updateSubtaskVisibility();
    }

    private void updateActionsMenuVisibility() {
        // Acts only when the flag is false. Passing true later does not make a view that is
        // already gone visible again.
        if (!actionsMenuVisibility) {
            binding.fabItemViewMenu.setVisibility(GONE);
        }
    }

    private void updateLogTimeVisibility() {
        if (!logTimeVisibility) {
            binding.fabItemViewLogTime.setVisibility(GONE);
            // Sets max height to 0 along with GONE, so the hidden action claims no height.
            binding.fabItemViewLogTime.setMaxHeight(0);
        }
    }

    private void updateSubtaskVisibility() {
        if (!subTaskVisibility) {
            binding.fabItemViewNewTask.setVisibility(GONE);
            binding.fabItemViewNewTask.setMaxHeight(0);
        }
    }

    public void setCallback(@Nullable ItemViewFloatingMenuActionCallback callback) {
        this.externalCallback = callback;
    }

    @Override
    public void onAddSubtaskClicked() {
        // Closes without animation before forwarding, so the menu is already shut when the outside
        // handler runs.
        closeMenu();
        if (externalCallback != null) {
            externalCallback.onAddSubtaskClicked();
        }
    }

    @Override
    public void onAttachDocumentClicked() {
        closeMenu();
        if (externalCallback != null) {
            externalCallback.onAttachDocumentClicked();
        }
    }

    @Override
    public void onLogTimeClicked() {
        closeMenu();
        if (externalCallback != null) {
            externalCallback.onLogTimeClicked();
        }
    }

    public void setActionsMenuVisibility(boolean isVisible) {
        this.actionsMenuVisibility = isVisible;
        updateActionsMenuVisibility();
    }

    public void setLogTimeVisibility(boolean isVisible) {
        this.logTimeVisibility = isVisible;
        updateLogTimeVisibility();
    }

    public void setSubTaskVisibility(boolean isVisible) {
        this.subTaskVisibility = isVisible;
        updateSubtaskVisibility();
    }

    public void closeMenu() {
        binding.fabItemViewMenu.close(false);
    }

    public boolean isMenuOpened() {
        return binding.fabItemViewMenu.isOpened();
    }

    @Override
    public void hide(boolean animate) {
        // With the menu disabled, hide and show do nothing, so callers cannot bring a gone menu
        // back.
        if (actionsMenuVisibility) {
            binding.fabItemViewMenu.hideMenu(animate);
        }
    }

    @Override
    public void show(boolean animate) {
        if (actionsMenuVisibility) {
            binding.fabItemViewMenu.showMenu(animate);
        }
    }

    @Override
    public boolean isShown() {
        // A disabled menu always reports not shown, whatever the inner view reports.
        if (actionsMenuVisibility) {
            return binding.fabItemViewMenu.isShown();
        } else {
            return false;
        }
    }

    public static class Behavior extends CoordinatorLayout.Behavior<ItemViewFloatingMenu> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ItemViewFloatingMenu child, View directTargetChild, View target, int nestedScrollAxes) {
            // Accepts vertical nested scrolls, plus whatever the base behavior accepts, so only
            // those reach onNestedScroll.
            return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, ItemViewFloatingMenu child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            // A disabled menu is left alone during scrolls as well.
            if (!child.actionsMenuVisibility) {
                return;
            }
            // Example: a scroll that consumed dy 12 hides a visible menu with animation, dy -12
            // shows a hidden one, and dy 0 changes nothing.
            if (dyConsumed > 0 && !child.binding.fabItemViewMenu.isMenuHidden()) {
                child.binding.fabItemViewMenu.hideMenu(true);
            } else if (dyConsumed < 0 && child.binding.fabItemViewMenu.isMenuHidden()) {
                child.binding.fabItemViewMenu.showMenu(true);
            }
        }
    }
}
