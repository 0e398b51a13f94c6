/*
 * Common base for the app's activities: it applies the stored theme before the window is created,
 * sets system UI flags by night mode, gets the on-screen notificator and error informer, and
 * offers progress dialog, keyboard and action bar helpers. It subscribes to the event bus only
 * between onResume and onPause, so no-network and theme-restore events reach only the resumed
 * activity. The theme name loaded in onCreate is kept in a field and later compared with the
 * preferences, and a mismatch recreates the activity. Subclasses change this behaviour by
 * overriding useSystemActionBar, applyTheme and onUpPressed.
 */
package com.welmevia.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.event.NoNetworkEvent;
import com.welmevia.event.RestoreThemeEvent;
import com.welmevia.helper.EventBusExtentions;
import com.welmevia.helper.SystemHelper;
import com.welmevia.helper.SystemUiHelper;
import com.welmevia.ui.dialog.ProgressDialogFragment;
import com.welmevia.ui.informing.error.ErrorInformer;
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG_DIALOG_PROGRESS = "tagProgress";

    private boolean resumed;
    private String theme;

    private OnScreenNotificator notificator;
    private ErrorInformer errorInformer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the night mode and theme are set before the delegate and
        // window use them.
        loadTheme();
        super.onCreate(savedInstanceState);
        setTitle("");

        notificator = Injection.provideOnScreenNotificator();
        errorInformer = Injection.provideErrorInformer();

        // The status-bar flag depends on night mode and is applied after a fixed flag.
        int statusBarFlag = SystemHelper.isNightMode(this) ? 8 : 4;
        SystemUiHelper.updateUiState(getWindow(), 2);
        SystemUiHelper.updateUiState(getWindow(), statusBarFlag);

        // The default toolbar background is set only for activities that use the system action
        // bar.
        if (useSystemActionBar()) {
            setActionBarBackground(R.drawable.bg_toolbar_default);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        // The home (up) item goes to onUpPressed, and if that returns false the item falls through
        // to the default handling.
        return (android.R.id.home == item.getItemId() && onUpPressed()) || super.onOptionsItemSelected(item);
    }

    /**
     * By default, up finishes the activity with any shared-element return transition and reports
     * the item as handled.
     */
    protected boolean onUpPressed() {
        supportFinishAfterTransition();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Up to API 28, the activity recreates itself on resume when the stored theme differs from
        // the one it was created with.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (applyTheme()) {
                checkCurrentTheme();
            }
        }
        setActivityResumed(true);
        // Pairs with the unregister call in onPause, so bus events reach only the resumed
        // activity.
        EventBusExtentions.registerSafely(Injection.provideEventBus(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityResumed(false);
        Injection.provideEventBus().unregister(this);
    }

    private void checkCurrentTheme() {
        if (!Injection.provideAppPreferences().getTheme().equals(theme)) {
            recreate();
        }
    }

    /**
     * Synchronized so that threads other than the main one read the latest resumed flag.
     */
    protected synchronized boolean isActivityResumed() {
        return resumed;
    }

    protected synchronized void setActivityResumed(boolean resumed) {
        this.resumed = resumed;
    }

    public OnScreenNotificator getOnScreenNotificator() {
        return notificator;
    }

    public ErrorInformer getErrorInformer() {
        return errorInformer;
    }

    public void dismissProgress() {
        ProgressDialogFragment progress =
                (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PROGRESS);
        if (null == progress) return;
        // Allowing state loss lets this run even after the activity has saved its state; when no
        // progress dialog is found it does nothing.
        progress.dismissAllowingStateLoss();
    }

    public void displayHomeAsUp() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public void hideSoftKeyboard() {
        View currentFocus = getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from.
        if (null == currentFocus) return;
        InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        service.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * False by default, which picks the NoActionBar theme and skips the toolbar background.
     */
    public boolean useSystemActionBar() {
        return false;
    }

    public void setActionBarBackground(@DrawableRes int drawableRes) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this, drawableRes));
            actionBar.setElevation(0);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also sets the support action bar title when one exists, so both titles match.
        super.setTitle(title);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }

    public void showErrorDialog(final CharSequence errorMessage) {
        // Posted to the UI thread so it can be called from any thread; errorMessage must be
        // non-null when the runnable runs.
        runOnUiThread(() -> getErrorInformer().showErrorInfo(BaseActivity.this, errorMessage.toString()));
    }

    public void showProgress(CharSequence message) {
        // A null or empty message falls back to the please-wait string.
        if (TextUtils.isEmpty(message)) {
            message = getText(R.string.dialog_please_wait);
        }

        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PROGRESS);
        // A visible progress dialog is reused rather than stacked; dismissProgress finds it by the
        // same tag.
        if (null != oldFragment && oldFragment.isVisible()) return;

        ProgressDialogFragment progress = ProgressDialogFragment.newInstance(message.toString(), false);
        getSupportFragmentManager().beginTransaction().add(progress, TAG_DIALOG_PROGRESS).commitAllowingStateLoss();
    }

    private void loadTheme() {
        theme = Injection.provideAppPreferences().getTheme();
        // Subclasses that return false from applyTheme keep their declared theme, but the theme
        // name is still stored for checkCurrentTheme.
        if (!applyTheme()) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Up to API 28, night mode is forced on only for the dark theme preference and off for
            // any other value.
            AppCompatDelegate.setDefaultNightMode(theme.equals(getString(R.string.preference_theme_dark)) ?
                    AppCompatDelegate.MODE_NIGHT_YES
                    : AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            // On newer versions, the current default night mode is set again unchanged.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode());
        }
        setTheme(getActivityTheme());
    }

    public int getActivityTheme() {
        return useSystemActionBar() ? R.style.AppTheme_Activity : R.style.AppTheme_Activity_NoActionBar;
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    @SuppressWarnings("unused")
    public void onEvent(NoNetworkEvent event) {
        // Removed first so the sticky event shows its error once and is not delivered again at the
        // next registration.
        Injection.provideEventBus().removeStickyEvent(NoNetworkEvent.class);
        getErrorInformer().showErrorInfo(this, getString(R.string.network_error_no_connection));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(RestoreThemeEvent event) {
        // Unlike the check in onResume, this one runs on every API level.
        checkCurrentTheme();
    }

    /**
     * EventBus posts NoSubscriberEvent for events that have no subscriber, and this empty handler
     * receives it.
     */
    @Subscribe
    public void onEvent(NoSubscriberEvent event) {
    }

    public boolean applyTheme() {
        return true;
    }
}
