/*
 * Maps a numeric priority onto three levels and gives each level its icon and label resources.
 */
package com.welmevia.data.model.item;

import com.welmevia.R;

public enum ItemPriority {
    High, Normal, Low;

    public static final int HIGH_MIN = 30000;
    public static final int LOW_MIN = 10000;
    public static final int NORMAL_MIN = 20000;

    private ItemPriority() {}

    public static ItemPriority fromInteger(int value) {
        // The test is strict. Values from 20000 through 30000 inclusive are Normal, 30001 and
        // above are High, and anything below 20000 is Low, including 5000 and negatives. LOW_MIN
        // plays no part in this mapping.
        if (value > HIGH_MIN) {
            return High;
        }
        if (value < NORMAL_MIN) {
            return Low;
        }
        return Normal;
    }

    public int getIconResId() {
        switch (this) {
            case Low:
                return R.drawable.ic_item_priority_low;
            case High:
                return R.drawable.ic_item_priority_high;
            case Normal:
            default:
                // Normal shares the no-priority icon rather than having one of its own.
                return R.drawable.ic_item_priority_none;
        }
    }

    public int getTextResId() {
        switch (this) {
            case Low:
                return R.string.label_priority_low;
            case High:
                return R.string.label_priority_high;
            case Normal:
            default:
                return R.string.label_priority_normal;
        }
    }
}
