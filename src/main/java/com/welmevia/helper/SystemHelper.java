/*
 * Static helpers for the Android environment: the activity behind a context, the app's package
 * version, build flavour, night mode, layout direction and a short vibration. Both version reads
 * go through getPackageInfo, which turns a missing package into null, so callers fall back to an
 * empty name or 0. Vibration gets its context from Injection rather than a parameter.
 */
package com.welmevia.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmevia.BuildConfig;
import com.welmevia.app.Injection;

public class SystemHelper {

    /**
     * Length used by the no-argument playVibration.
     */
    private static final long DEFAULT_VIBRATION_MILLIS = 50;

    @Nullable
    public static Activity getActivityFromContext(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around an activity, until an
        // Activity appears. Activity is itself a ContextWrapper, so the Activity check must come
        // first. A context that is no wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The version name, e.g. "18.4.4"; empty when the package can't be read. */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for an unreadable package, as the empty name does in getVersion.
        return info == null ? 0 : info.versionCode;
    }

    @Nullable
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isBetaConfig() {
        // True only for builds of the "beta" flavour.
        return "beta".equals(BuildConfig.FLAVOR);
    }

    public static boolean isNightMode(Context context) {
        // uiMode packs several fields; the mask keeps only the night bits, and an undefined night
        // mode counts as not night.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void playVibration() {
        playVibration(DEFAULT_VIBRATION_MILLIS);
    }

    public static void playVibration(long millis) {
        Vibrator vibrator = (Vibrator) Injection.provideContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator, or without the service, are skipped quietly.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26; older releases take the plain millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }
}
