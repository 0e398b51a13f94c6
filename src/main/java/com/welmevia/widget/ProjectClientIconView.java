package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The colour mark of an item row's parent project or client.
 */
public class ProjectClientIconView extends ProjectIconView {

    public ProjectClientIconView(Context context) {
        super(context);
    }

    public ProjectClientIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
