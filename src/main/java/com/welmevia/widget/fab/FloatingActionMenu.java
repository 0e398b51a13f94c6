package com.welmevia.widget.fab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.welmevia.R;

/**
 * A floating menu button (icon from app:menuIcon) that opens the menu of its child buttons above
 * it. Clicking the button toggles the menu unless another listener is set.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton menuButton;
    private Animation menuButtonShowAnimation;
    private Animation menuButtonHideAnimation;
    private boolean opened;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        setClipChildren(false);
        setClipToPadding(false);

        menuButton = new FloatingActionButton(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu);
        menuButton.setImageResource(attributes.getResourceId(R.styleable.FloatingActionMenu_menuIcon, R.drawable.widget_fab_plus));
        attributes.recycle();
        menuButton.setId(R.id.fab_menu_button);
        // The menu's android:contentDescription names its button, the part a user taps.
        CharSequence description = getContentDescription();
        menuButton.setContentDescription(description != null ? description : context.getString(R.string.fab_menu_open));
        setContentDescription(null);
        int size = getResources().getDimensionPixelSize(R.dimen.widget_fab_size);
        addView(menuButton, new LayoutParams(size, size));
        menuButton.setOnClickListener(v -> toggle(true));
    }

    /** Puts the menu button below the entries inflated from the layout, and closes the menu. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        removeView(menuButton);
        addView(menuButton);
        setEntriesVisible(false);
    }

    public void setOnMenuButtonClickListener(OnClickListener listener) {
        menuButton.setOnClickListener(listener);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    public void setMenuButtonShowAnimation(Animation animation) {
        menuButtonShowAnimation = animation;
    }

    public void setMenuButtonHideAnimation(Animation animation) {
        menuButtonHideAnimation = animation;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        opened = true;
        setEntriesVisible(true);
        menuButton.animate().rotation(45f).setDuration(animate ? 200 : 0);
    }

    public void close(boolean animate) {
        opened = false;
        setEntriesVisible(false);
        menuButton.animate().rotation(0f).setDuration(animate ? 200 : 0);
    }

    public void toggle(boolean animate) {
        if (opened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    /** Hides the whole menu, closing it. */
    public void hideMenu(boolean animate) {
        if (isMenuHidden()) {
            return;
        }
        close(false);
        hideMenuButtonImage(animate);
        setVisibility(INVISIBLE);
    }

    public void showMenu(boolean animate) {
        if (!isMenuHidden()) {
            return;
        }
        setVisibility(VISIBLE);
        showMenuButtonImage(animate);
    }

    public boolean isMenuHidden() {
        return getVisibility() == INVISIBLE;
    }

    public void hideMenuButtonImage(boolean animate) {
        if (menuButton.getVisibility() != VISIBLE) {
            return;
        }
        if (animate && menuButtonHideAnimation != null) {
            menuButton.startAnimation(menuButtonHideAnimation);
        }
        menuButton.setVisibility(INVISIBLE);
    }

    public void showMenuButtonImage(boolean animate) {
        if (menuButton.getVisibility() == VISIBLE) {
            return;
        }
        menuButton.setVisibility(VISIBLE);
        if (animate && menuButtonShowAnimation != null) {
            menuButton.startAnimation(menuButtonShowAnimation);
        }
    }

    private void setEntriesVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    /** A touch beside the entries of the open menu closes it, if setClosedOnTouchOutside is on. */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closedOnTouchOutside && opened && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            close(true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
