/*
 * Adds a badge to TabLayout tabs by giving each tab that needs one a custom view, built on first
 * use, that holds a title and a badge TextView. setBadgeText is the only entry point: it creates
 * the view if needed and afterwards changes only the badge's text and visibility. Tabs that never
 * get a badge keep TabLayout's default view.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.welmevia.R;

/**
 * A TabLayout whose tabs can show a badge (e.g. the unread count) beside their title.
 */
public class BadgedTabLayout extends TabLayout {

    public BadgedTabLayout(Context context) {
        super(context);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text in the badge of the tab at index; null hides the badge. */
    public void setBadgeText(int index, @Nullable String text) {
        // An index with no tab, for example one past the last tab, is ignored.
        Tab tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        // The custom view is built once per tab and reused by later calls.
        if (tab.getCustomView() == null) {
            tab.setCustomView(createTabView());
        }
        TextView badge = tab.getCustomView().findViewById(R.id.badged_tab_badge);
        badge.setText(text);
        // Only null hides the badge; an empty string still shows it, with no text.
        badge.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /** The tab's title goes to the view with id text1, which TabLayout fills and colours itself. */
    private View createTabView() {
        Context context = getContext();
        LinearLayout tabView = new LinearLayout(context);
        // Title and badge sit side by side, centred in the tab.
        tabView.setGravity(Gravity.CENTER);

        TextView title = new TextView(context);
        title.setId(android.R.id.text1);
        // Set only when the layout has text colours; otherwise the TextView keeps its default
        // colour.
        if (getTabTextColors() != null) {
            title.setTextColor(getTabTextColors());
        }
        tabView.addView(title);

        TextView badge = new TextView(context);
        badge.setId(R.id.badged_tab_badge);
        badge.setBackgroundResource(R.drawable.widget_badge_background);
        badge.setTextColor(ContextCompat.getColor(context, R.color.widget_badge_text));
        badge.setGravity(Gravity.CENTER);
        // The same padding is used inside the badge on both sides and as the gap between the title
        // and the badge.
        int padding = getResources().getDimensionPixelSize(R.dimen.widget_badge_padding);
        badge.setPadding(padding, 0, padding, 0);
        // widget_badge_size is both the minimum width and the fixed height, so a short badge is
        // never narrower than it is tall.
        badge.setMinWidth(getResources().getDimensionPixelSize(R.dimen.widget_badge_size));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.widget_badge_size));
        params.setMarginStart(padding);
        tabView.addView(badge, params);
        return tabView;
    }
}
