// Stand-in for the BottomBar library (com.roughike.bottombar, not served): written from the app's calls, not the
// library itself. Only the tab with the title view that RootNavigationBottomBar.kt reads reflectively.
package com.roughike.bottombar;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBarTab extends LinearLayout {

    private final TextView titleView;

    public BottomBarTab(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
    }

    TextView getTitleView() {
        return titleView;
    }
}
