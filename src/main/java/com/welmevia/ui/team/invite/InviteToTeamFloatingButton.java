/*
 * A floating button view that inflates the invite-to-team layout and delegates show, hide and
 * image visibility to the floating action menu inside it. Clicking the menu button resolves the
 * hosting activity and asks InviteToTeamRouter to open the invitation screen, passing
 * transitionRootButton along. When the router reports success, the button image is hidden 500 ms
 * later. The nested Behavior hides the menu on forward vertical scroll and shows it on backward
 * scroll, the same way the create-project button does.
 */
package com.welmevia.ui.team.invite;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.welmevia.R;
import com.welmevia.helper.SystemHelper;
import com.welmevia.widget.fab.FloatingActionMenu;
import com.welmevia.widget.fab.FloatingButton;

public class InviteToTeamFloatingButton extends FrameLayout implements FloatingButton {

    /**
     * Protected so the nested Behavior can ask whether the menu is hidden.
     */
    protected FloatingActionMenu rootButton;

    /**
     * Handed to the router as the view the invitation screen opens from.
     */
    public View transitionRootButton;

    public InviteToTeamFloatingButton(Context context) {
        super(context);
        initializeViews(context);
    }

    public InviteToTeamFloatingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public InviteToTeamFloatingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        // Attached to this frame so the lookups below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_invite_to_team, this);
        transitionRootButton = findViewById(R.id.transition_fab_invite_to_team);
        rootButton = findViewById(R.id.fab_invite_to_team);
        rootButton.setOnMenuButtonClickListener(view -> {

            onClickMenuInternal();
        });

        rootButton.setClosedOnTouchOutside(true);
        rootButton.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_slide_out_down));
        rootButton.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_slide_in_up));
    }

    private void onClickMenuInternal() {
        // The context may not lead to an activity; a null result makes the click do nothing.
        Activity activity = SystemHelper.getActivityFromContext(getContext());
        // The delayed hide is scheduled only when goToInvitation returns true.
        if (activity != null && new InviteToTeamRouter().goToInvitation(activity, transitionRootButton)) {
            // Runs on the UI thread 500 ms later and hides only the button image, without
            // animation; it stays hidden until showMenuButton is called.
            transitionRootButton.postDelayed(() -> {
                hideMenuButton(false);
            }, 500);
        }
    }

    @Override
    public void hide(boolean isAnimate) {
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
        // Reports the menu's state, not this frame's visibility.
        return rootButton.isShown();
    }

    public static class Behavior extends CoordinatorLayout.Behavior<InviteToTeamFloatingButton> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, InviteToTeamFloatingButton child, View directTargetChild, View target, int nestedScrollAxes) {
            // Accepts only a purely vertical nested scroll; anything else goes to the base
            // Behavior.
            return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, InviteToTeamFloatingButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
            // dyConsumed > 0 hides a visible menu and dyConsumed < 0 shows a hidden one; a zero
            // value changes nothing.
            if (dyConsumed > 0 && !child.rootButton.isMenuHidden()) {
                child.hide(true);
            } else if (dyConsumed < 0 && child.rootButton.isMenuHidden()) {
                child.show(true);
            }
        }
    }
}
