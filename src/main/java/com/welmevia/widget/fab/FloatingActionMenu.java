package com.welmevia.widget.fab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmevia.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A floating menu button (icon from app:menuIcon) that opens the menu of its child buttons above
 * it, each with its word (its content description) beside it. Clicking the button toggles the
 * menu unless another listener is set.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton menuButton;
    /** Each entry's label, in the entries' order; the labels follow the menu button among the children. */
    private final Map<View, TextView> labels = new LinkedHashMap<>();
    private Animation menuButtonShowAnimation;
    private Animation menuButtonHideAnimation;
    private boolean opened;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /**
     * Puts the menu button below the entries inflated from the layout, gives each entry its label
     * (added after the button, so the entries stay first, as their bindings find them), and closes
     * the menu.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        removeView(menuButton);
        addView(menuButton);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View entry = getChildAt(i);
            TextView label = new TextView(getContext(), null, 0, R.style.FloatingMenuLabel);
            label.setText(entry.getContentDescription());
            label.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            label.setOnClickListener(v -> entry.performClick());
            labels.put(entry, label);
        }
        for (TextView label : labels.values()) {
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setEntriesVisible(false);
    }

    /**
     * As wide as the widest entry with its label (as far from it as the entry from the end), as
     * high as the entries and the button stacked.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || labels.containsValue(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int rowWidth = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
            TextView label = labels.get(child);
            if (label != null) {
                measureChild(label, widthMeasureSpec, heightMeasureSpec);
                rowWidth += label.getMeasuredWidth() + params.rightMargin;
            }
            width = Math.max(width, rowWidth);
            height += params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    /** The button at the bottom end, the entries stacked above it, each label at its entry's start. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int end = right - left - getPaddingRight();
        int y = bottom - top - getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || labels.containsValue(child)) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            y -= params.bottomMargin + child.getMeasuredHeight();
            int x = end - params.rightMargin - child.getMeasuredWidth();
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            TextView label = labels.get(child);
            if (label != null) {
                int labelX = x - params.leftMargin - params.rightMargin - label.getMeasuredWidth();
                int labelY = y + (child.getMeasuredHeight() - label.getMeasuredHeight()) / 2;
                label.layout(labelX, labelY, labelX + label.getMeasuredWidth(), labelY + label.getMeasuredHeight());
            }
            y -= params.topMargin;
        }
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

    /** An entry that its owner hid (a max height of 0) stays hidden, with its label. */
    private void setEntriesVisible(boolean visible) {
        for (Map.Entry<View, TextView> entry : labels.entrySet()) {
            boolean shown = visible && ((ImageView) entry.getKey()).getMaxHeight() > 0;
            entry.getKey().setVisibility(shown ? VISIBLE : GONE);
            entry.getValue().setVisibility(shown ? VISIBLE : GONE);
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
