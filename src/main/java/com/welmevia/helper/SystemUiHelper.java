package com.welmevia.helper;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies one system bar state to a window; BaseActivity applies several in turn.
 */
public class SystemUiHelper {

    /** The window draws the status and navigation bar backgrounds in its theme's colours. */
    public static final int STATE_DRAW_SYSTEM_BARS = 2;
    /** Dark status bar icons, for a light status bar. */
    public static final int STATE_LIGHT_STATUS_BAR = 4;
    /** Light status bar icons, for a dark status bar. */
    public static final int STATE_DARK_STATUS_BAR = 8;

    public static void updateUiState(Window window, int state) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        switch (state) {
            case STATE_DRAW_SYSTEM_BARS:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                return;
            case STATE_LIGHT_STATUS_BAR:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                break;
            case STATE_DARK_STATUS_BAR:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                break;
            default:
                return;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
