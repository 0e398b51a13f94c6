/*
 * Maps stored color numbers to display colors for items and to localized color names. Each
 * constant's id equals its position in the enum, which getColorByID relies on to index values()
 * directly.
 */
package com.welmevia.data.model.item;

import android.content.Context;
import android.graphics.Color;

import com.welmevia.R;
import com.welmevia.app.App;
import com.welmevia.app.Injection;

public enum ItemColorCode {

    /**
     * No color (transparent to display background).
     */
    COL_NO(0, 0),

    /**
     * Red.
     */
    COL1(1, Color.rgb(226, 113, 92)),

    /**
     * Orange.
     */
    COL2(2, Color.rgb(232, 174, 69)),

    /**
     * Yellow.
     */
    COL3(3, Color.rgb(236, 216, 72)),

    /**
     * Green.
     */
    COL4(4, Color.rgb(189, 208, 72)),

    /**
     * Blue.
     */
    COL5(5, Color.rgb(108, 165, 255)),

    /**
     * Purple.
     */
    COL6(6, Color.rgb(182, 150, 217)),

    /**
     * Brown.
     */
    COL7(7, Color.rgb(159, 118, 66));

    /**
     * An ARGB int from Color.rgb; COL_NO's 0 is fully transparent.
     */
    private Integer code;

    public final int id;

    ItemColorCode(int id, Integer code) {
        this.code = code;
        this.id = id;
    }

    public static ItemColorCode getColorByID(Integer colorId) {
        // null or a number past the last id, such as 8 with eight constants, falls back to COL_NO.
        if (colorId == null || colorId > ItemColorCode.values().length - 1) {
            return COL_NO;
        } else {
            return ItemColorCode.values()[colorId];
        }
    }

    public static String toString(int colorId) {
        Context context = Injection.provideContext();
        String colorName = "color_" + Integer.toString(colorId);
        // Looks up a string resource named color_ plus the number, such as color_3; getIdentifier
        // returns 0 when no such resource exists, which selects the generic unknown-color text
        // instead.
        int colorNameResId = context.getResources().getIdentifier(colorName, "string", App.get().getPackageName());
        if (colorNameResId == 0) {
            colorNameResId = R.string.color_unknown;
        }
        return context.getString(colorNameResId);
    }

    public int getCode() {
        return code;
    }

}
