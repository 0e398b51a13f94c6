package com.welmevia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.welmevia.stub.push.PushStandIn;
import com.welmevia.stub.signin.GoogleSignInStubActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

/**
 * What a device does for the app, shared by the start command's host and the tests' Device: it starts the activities
 * the app starts (an intent for a screen the app doesn't declare, another app's, goes to the installed activity that
 * answers its action, as Google's sign-in goes to its stand-in), closes the finished ones and hands their results back; its clock shows the
 * machine's time and moves with it, so delayed work runs; and it taps, types and presses back as a user does, only
 * on what is shown, has a size and lies on the screen (scrolled to first when a scrolling view holds it). An action
 * that a user couldn't do returns the reason and does nothing. It draws the shown windows' frames as its display
 * does, and shows the app's toasts. It plays the device's own apps too: the permission prompt and the documents app,
 * which the user answers, the services the app starts, and the notification shade.
 */
public class DeviceHost {
    private final Deque<Started> stack = new ArrayDeque<>();
    /** The intents that no installed activity answered (a browser, a share sheet), the last last. */
    public final List<Intent> unanswered = new ArrayList<>();

    private static class Started {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Started(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * The most device time one step lets pass: on a slow or busy machine the device runs late, as a slow device drops
     * frames, instead of each step running more of the frames due than the last (a drag's auto-scroll never ended).
     */
    private static final long MAX_STEP_MILLIS = 200;

    public DeviceHost() {
        long now = realMillis();
        if (SystemClock.uptimeMillis() < now) {
            SystemClock.setCurrentTimeMillis(now);
        }
        installDocumentsApp();
        shadowOf(inputMethods()).setSoftInputVisibilityHandler(this::showKeyboard);
        // A view's animation goes on as the frames draw it, and ends calling the view's onAnimationEnd, as on a device
        // (Robolectric's own runner of view animations ends them without it: a pulled list's spinner never refreshed).
        ShadowView.setUseRealViewAnimations(true);
        // A window is placed as the device's window manager places it: a dialog's by its size and gravity, in the
        // middle of the screen (Robolectric's own placement put every window at its x, y: a dialog at the top-left).
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
    }

    /** The machine's time: the app's own classes read it, the framework reads the device clock that follows it. */
    private static long realMillis() {
        return System.currentTimeMillis();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    public ActivityController<? extends Activity> topController() {
        return stack.peek().controller;
    }

    /** Hands the top activity the result of an intent that another app answered. */
    public void answer(Intent intent, int resultCode, Intent data) {
        shadowOf(top()).receiveResult(intent, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activities, the first started first. */
    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        stack.descendingIterator().forEachRemaining(started -> activities.add(started.controller.get()));
        return activities;
    }

    /** Adds a Google account to the device, the one Google's sign-in offers. */
    public static void addGoogleAccount(String email) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(email, GoogleSignInStubActivity.GOOGLE_ACCOUNT_TYPE));
    }

    /** Starts an activity as the app asked; returns why not when no installed activity answers the intent. */
    public String start(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        closeKeyboard();
        Intent resolved = new Intent(intent);
        ComponentName component = intent.getComponent();
        if (component == null || !declared(component)) {
            Intent byAction = new Intent(intent).setComponent(null).setPackage(null);
            ResolveInfo info = app.getPackageManager().resolveActivity(byAction, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return "no app activity for " + intent;
            }
            resolved.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        String name = resolved.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.pop());
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(s -> s.controller.get().getClass().getName().equals(name))) {
            while (!top().getClass().getName().equals(name)) {
                close(stack.pop());
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode(name) != ActivityInfo.LAUNCH_MULTIPLE) {
                stack.peek().controller.newIntent(resolved).restart().resume();
                return null;
            }
            close(stack.pop());
        }
        if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // The result goes back under the intent as the app sent it.
            stack.push(new Started(Robolectric.buildActivity(type, resolved).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            return "no class " + name;
        }
        return null;
    }

    /**
     * What a device does with an intent that no app activity answers: a web link goes to its browser and a share to its
     * share sheet, neither of which is here, so it says what was opened or shared; anything else stays refused.
     */
    private static String handedOn(Intent intent, String refused) {
        Intent shared = Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null
                && String.valueOf(intent.getData().getScheme()).startsWith("http")) {
            return "opened in the browser: " + intent.getData();
        }
        if (shared != null && Intent.ACTION_SEND.equals(shared.getAction())) {
            return "shared: " + shared.getStringExtra(Intent.EXTRA_TEXT);
        }
        return refused;
    }

    /** Whether the app's manifest declares that activity. */
    private static boolean declared(ComponentName component) {
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static int launchMode(String name) {
        Application app = RuntimeEnvironment.getApplication();
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * Lets the device's clock catch up with the machine's, running the main looper's work that falls due, then does
     * what the app asked of the device meanwhile: starts an activity, or closes finished ones and hands back a result.
     * Returns what it did (null when nothing): a start it couldn't do is said as "no app activity for ...".
     */
    public String step() {
        long behind = Math.min(realMillis() - SystemClock.uptimeMillis(), MAX_STEP_MILLIS);
        if (behind > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
        drawFrame();
        showNewToasts();
        String served = runServices();
        if (served != null) {
            return served;
        }
        if (stack.isEmpty()) {
            return null;
        }
        // Robolectric logs each start twice, with and without its request code, each log the latest first: both are
        // read whole, and the starts are done in the order the app made them (a back stack's intents come together).
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
        for (ShadowActivity.IntentForResult forResult; (forResult = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            forResults.add(forResult);
        }
        if (!started.isEmpty()) {
            List<String> done = new ArrayList<>();
            for (Intent intent : started) {
                String shown = showDeviceApp(intent);
                if (shown != null) {
                    done.add(shown);
                    continue;
                }
                int requestCode = forResults.stream().filter(forResult -> forResult.intent.filterEquals(intent))
                        .mapToInt(forResult -> forResult.requestCode).findFirst().orElse(-1);
                String refused = start(intent, requestCode);
                if (refused != null) {
                    unanswered.add(intent);
                }
                done.add(refused != null ? handedOn(intent, refused) : "started " + top().getClass().getName());
            }
            return String.join("; ", done);
        }
        if (stack.stream().skip(1).anyMatch(below -> below.controller.get().isFinishing())) {
            Started top = stack.pop();
            List<String> closed = new ArrayList<>();
            stack.removeIf(below -> {
                if (below.controller.get().isFinishing()) {
                    closed.add(below.controller.get().getClass().getName());
                    close(below);
                    return true;
                }
                return false;
            });
            stack.push(top);
            return "closed " + String.join(", ", closed);
        }
        if (top().isFinishing()) {
            Started done = stack.pop();
            Activity finished = done.controller.get();
            ShadowActivity shadow = shadowOf(finished);
            close(done);
            if (stack.isEmpty()) {
                return "the app closed its last activity";
            }
            if (done.requestCode >= 0) {
                shadowOf(top()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            stack.peek().controller.restart().resume();
            return "closed " + finished.getClass().getName();
        }
        return null;
    }

    /** The shown windows drawn at least once: a window is drawn again only when it changed, as a device's display does. */
    private final Set<View> drawn = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Draws the display's frame at the device's time: each shown window that changed since it was drawn, or was never
     * drawn. Drawing runs the views' computeScroll and onDraw, where view animations go on, end and call their
     * listeners (a pulled list's spinner), a pager turns its page, a drawer slides, and a view that places its parts as
     * it draws itself (a dial) learns where they are.
     */
    private void drawFrame() {
        for (View window : windows()) {
            if (window.getWidth() <= 0 || window.getHeight() <= 0 || drawn.contains(window) && !window.isDirty()) {
                continue;
            }
            // A new bitmap each frame: under Robolectric's legacy graphics a bitmap keeps a description of all drawn on
            // it, which would grow with every frame.
            Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            // The time that the views' animations read, which the display's frame sets.
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime",
                    SystemClock.uptimeMillis());
            window.draw(new Canvas(frame));
            frame.recycle();
            drawn.add(window);
        }
    }

    // ---- toasts ----

    /** The device's time at which each toast on the screen came, the first shown first. */
    private final Map<Toast, Long> toastsShownAt = new LinkedHashMap<>();
    /** How many of the toasts that the app showed the device has shown. */
    private int toastsSeen;
    /** The toasts shown since settle last said them, each as "toast: TEXT". */
    private final List<String> toastsToSay = new ArrayList<>();

    /** Shows the toasts that the app showed since the last frame, from now on. */
    private void showNewToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast toast = shown.get(toastsSeen);
            toastsShownAt.remove(toast);
            toastsShownAt.put(toast, SystemClock.uptimeMillis());
            toastsToSay.add("toast: " + textOf(toast));
        }
    }

    private void sayToasts(List<String> done) {
        done.addAll(toastsToSay);
        toastsToSay.clear();
    }

    /**
     * The toasts on the screen, the first shown first: each lasts as long as a device shows it (LENGTH_SHORT 2 s,
     * LENGTH_LONG 3.5 s of the device's time) or until the app cancels it.
     */
    private List<Toast> toastsOnScreen() {
        toastsShownAt.entrySet().removeIf(shown -> shadowOf(shown.getKey()).isCancelled() || SystemClock.uptimeMillis()
                - shown.getValue() >= (shown.getKey().getDuration() == Toast.LENGTH_LONG ? 3500 : 2000));
        return new ArrayList<>(toastsShownAt.keySet());
    }

    /** The texts of the toasts on the screen, the first shown first. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        toastsOnScreen().forEach(toast -> texts.add(textOf(toast)));
        return texts;
    }

    private static String textOf(Toast toast) {
        if (toast.getView() == null) {
            return ReflectionHelpers.getField(shadowOf(toast), "text");
        }
        List<String> texts = new ArrayList<>();
        collectTexts(toast.getView(), texts);
        return String.join(" | ", texts);
    }

    /**
     * The views of the toasts on the screen, each laid out at its place as a device shows it: the app's own view, or
     * the device's toast showing the text, by default at the bottom of the screen.
     */
    public List<View> toastViews() {
        Resources device = Resources.getSystem();
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        List<View> views = new ArrayList<>();
        for (Toast toast : toastsOnScreen()) {
            View view = toast.getView();
            if (view == null) {
                view = LayoutInflater.from(RuntimeEnvironment.getApplication())
                        .inflate(device.getIdentifier("transient_notification", "layout", "android"), null);
                ((TextView) view.findViewById(android.R.id.message)).setText(textOf(toast));
            }
            boolean placed = toast.getGravity() != 0;
            int gravity = placed ? toast.getGravity() : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            int yOffset = placed ? toast.getYOffset()
                    : device.getDimensionPixelSize(device.getIdentifier("toast_y_offset", "dimen", "android"));
            boolean fill = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL;
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, fill ? View.MeasureSpec.EXACTLY
                    : View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
            Rect place = new Rect();
            Gravity.apply(gravity, view.getMeasuredWidth(), view.getMeasuredHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), toast.getXOffset(), yOffset, place);
            view.layout(place.left, place.top, place.right, place.bottom);
            views.add(view);
        }
        return views;
    }

    /** Where the view lies on the screen; a toast's view, laid out in no window, by its place in its layout. */
    public static int[] placeOnScreen(View view) {
        int[] at = new int[2];
        if (view.isAttachedToWindow()) {
            view.getLocationOnScreen(at);
            return at;
        }
        for (View part = view; part != null; part = part.getParent() instanceof View ? (View) part.getParent() : null) {
            at[0] += part.getLeft();
            at[1] += part.getTop();
        }
        return at;
    }

    /** Closes the activity; the soft keyboard that its window asked for closes with it. */
    private void close(Started started) {
        closeKeyboard();
        View window = started.controller.get().getWindow().getDecorView();
        started.controller.pause().stop().destroy();
        if (window.getParent() != null) {
            WindowManagerGlobal.getInstance().removeView(window, true);
        }
    }

    /** The shown windows of the top activity: its own, then the dialogs and popups over it, the topmost last. */
    public List<View> windows() {
        WindowManagerGlobal manager = WindowManagerGlobal.getInstance();
        List<View> decors = new ArrayList<>();
        for (Started started : stack) {
            decors.add(started.controller.get().getWindow().getDecorView());
        }
        List<View> windows = new ArrayList<>();
        for (String name : manager.getViewRootNames()) {
            View root = manager.getRootView(name);
            if (root != null && root.isShown() && (!decors.contains(root) || root == decors.get(0))) {
                windows.add(root);
            }
        }
        if (windows.isEmpty() && !decors.isEmpty()) {
            windows.add(top().getWindow().getDecorView());
        }
        return windows;
    }

    // ---- finding views ----

    /** The id of a name in the app's resources, or 0. */
    private static int idOf(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return name.matches("[A-Za-z_][A-Za-z0-9_]*") ? app.getResources().getIdentifier(name, "id", app.getPackageName()) : 0;
    }

    /**
     * The shown views with that id, or showing (or, for input fields, hinting) that text, the topmost window first; a
     * word that names an id which no shown view has is looked up as text (a tag chip "home").
     */
    public List<View> candidates(String key, boolean input) {
        int id = idOf(key);
        List<View> found = candidates(key, id, input);
        return found.isEmpty() && id != 0 ? candidates(key, 0, input) : found;
    }

    private List<View> candidates(String key, int id, boolean input) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            collect(windows.get(i), id, key, input, found);
        }
        return found;
    }

    private void collect(View view, int id, String key, boolean input, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (id != 0 ? view.getId() == id && (!input || view instanceof TextView) : shows(view, key, input)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, key, input, found);
            }
        }
    }

    private static boolean shows(View view, String text, boolean input) {
        if (view instanceof TextView && (!input || view instanceof EditText)) {
            TextView textView = (TextView) view;
            if (text.equalsIgnoreCase(textView.getText().toString().trim())
                    || input && textView.getHint() != null && text.equalsIgnoreCase(textView.getHint().toString().trim())) {
                return true;
            }
        }
        return !input && text.equalsIgnoreCase(String.valueOf(view.getContentDescription()).trim());
    }

    /**
     * The view a user would mean by [key]: the first one that can be tapped and that a tap acts on (a control, or a
     * part of one, wins over a label showing the same word), else the first one that can be tapped, else the first.
     */
    private View pick(List<View> candidates) {
        View tappable = null;
        for (View view : candidates) {
            if (whyNotTappable(view) == null) {
                Rect visible = new Rect();
                view.getGlobalVisibleRect(visible);
                if (hit(view.getRootView(), visible.centerX(), visible.centerY()) != null) {
                    return view;
                }
                tappable = tappable != null ? tappable : view;
            }
        }
        return tappable != null ? tappable : candidates.isEmpty() ? null : candidates.get(0);
    }

    // ---- what a user can tap ----

    /** Why a user couldn't tap this view (null when they can), after scrolling it into sight where they could. */
    public String whyNotTappable(View view) {
        if (!view.isShown()) {
            return describe(view) + " is not shown";
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return describe(view) + " has no size (" + view.getWidth() + " x " + view.getHeight() + ")";
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || !onScreen(view, visible)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!view.getGlobalVisibleRect(visible) || !onScreen(view, visible)) {
                int[] at = new int[2];
                view.getLocationInWindow(at);
                return describe(view) + " lies off the screen (at " + at[0] + "," + at[1] + ", "
                        + view.getWidth() + " x " + view.getHeight() + ")";
            }
        }
        View root = view.getRootView();
        List<View> windows = windows();
        int index = windows.indexOf(root);
        for (int i = windows.size() - 1; i > index; i--) {
            if (touchModal(windows.get(i))) {
                return describe(view) + " lies under another window (" + describe(windows.get(i)) + ")";
            }
        }
        View hit = hit(root, visible.centerX(), visible.centerY());
        if (hit != null && !related(hit, view)) {
            return describe(view) + " is covered by " + describe(hit);
        }
        return null;
    }

    private static boolean onScreen(View view, Rect visible) {
        View root = view.getRootView();
        return visible.intersect(0, 0, root.getWidth(), root.getHeight()) && visible.width() > 0 && visible.height() > 0;
    }

    private static boolean touchModal(View window) {
        ViewGroup.LayoutParams params = window.getLayoutParams();
        if (!(params instanceof WindowManager.LayoutParams)) {
            return false;
        }
        // A window that takes no focus lets the touches outside it through, as one that isn't touch-modal does.
        int flags = ((WindowManager.LayoutParams) params).flags;
        return (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0;
    }

    private static boolean related(View a, View b) {
        return isWithin(a, b) || isWithin(b, a);
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at (x, y) of the window reaches: the topmost clickable one there, or null. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible) || !visible.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // Drawn and touched in the order of their Z, later children over earlier ones.
            children.sort(Comparator.comparingDouble(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    // ---- user actions ----

    /** Taps the view with that id name, or the one showing that text; null when done, else why not. */
    public String click(String key) {
        return tapAt(reach(key), key, false);
    }

    public String click(View view) {
        return tapAt(view, describeOrNull(view), false);
    }

    /** Touches and holds the view with that id name or text, as a user's long press. */
    public String longClick(String key) {
        return tapAt(reach(key), key, true);
    }

    public String longClick(View view) {
        return tapAt(view, describeOrNull(view), true);
    }

    /**
     * Taps the screen at (x, y), in the places tree gives, as a user's finger does on a part that a view draws itself
     * (a calendar's day, a dial): the topmost window there takes the touch, or a dialog or popup above it that takes
     * the touches outside it. Null when done, else why not.
     */
    public String tap(int x, int y) {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        if (x < 0 || y < 0 || x >= screen.widthPixels || y >= screen.heightPixels) {
            return x + "," + y + " lies off the screen (" + screen.widthPixels + " x " + screen.heightPixels + ")";
        }
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            Rect frame = new Rect(at[0], at[1], at[0] + window.getWidth(), at[1] + window.getHeight());
            if (frame.contains(x, y) || touchModal(window) || i == 0) {
                press(window, x - at[0], y - at[1], 50);
                return null;
            }
        }
        return "no window on the screen";
    }

    private View find(String key, boolean input) {
        return pick(candidates(key, input));
    }

    /** The most swipes each way that a user makes looking for a row in one list. */
    private static final int MAX_SWIPES = 20;

    /**
     * The view a user would mean by [key], reached as a user reaches a row below (or above) a list's fold: when none
     * is shown, or the one shown lies off the screen, each list on the screen that scrolls is swiped onwards and then
     * back until one can be tapped, and it is found again (its row may have been made anew).
     */
    private View reach(String key) {
        View view = find(key, false);
        if (view != null && (whyNotTappable(view) == null || !offScreen(view))) {
            return view;
        }
        for (View list : scrollingLists(windows())) {
            if (swipeUntil(list, () -> {
                View found = find(key, false);
                return found != null && whyNotTappable(found) == null;
            })) {
                break;
            }
        }
        return find(key, false);
    }

    private static boolean offScreen(View view) {
        Rect visible = new Rect();
        return !view.getGlobalVisibleRect(visible) || !onScreen(view, visible);
    }

    /** The shown views under these roots that lie on the screen and scroll up or down, the topmost window first. */
    private static List<View> scrollingLists(List<View> roots) {
        List<View> lists = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collectScrolling(roots.get(i), lists);
        }
        return lists;
    }

    private static void collectScrolling(View view, List<View> lists) {
        if (!view.isShown() || offScreen(view)) {
            return;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            lists.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectScrolling(group.getChildAt(i), lists);
            }
        }
    }

    /**
     * Swipes the list up, then down, as a user looks through it, until found holds: a third of its height a swipe (at
     * most 100 dp, so that a swipe and its fling move it by less than what it shows), each let to settle, at most
     * MAX_SWIPES each way and only while a user could touch it and it can scroll further. Returns whether found holds.
     */
    private boolean swipeUntil(View list, BooleanSupplier found) {
        for (int direction = 1; direction >= -1; direction -= 2) {
            for (int i = 0; i < MAX_SWIPES && !found.getAsBoolean(); i++) {
                if (!list.isShown() || !list.canScrollVertically(direction) || whyNotTappable(list) != null) {
                    break;
                }
                Rect visible = new Rect();
                list.getGlobalVisibleRect(visible);
                float length = Math.min(visible.height() / 3f, 100 * list.getResources().getDisplayMetrics().density);
                gesture(list, 0, -direction * length, 0);
                settle();
            }
        }
        return found.getAsBoolean();
    }

    private String tapAt(View view, String key, boolean hold) {
        if (view == null) {
            return "no view " + key + " shown";
        }
        String why = whyNotTappable(view);
        if (why != null) {
            return why;
        }
        if (!view.isEnabled()) {
            return describe(view) + " is disabled";
        }
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        press(view.getRootView(), visible.centerX(), visible.centerY(), hold ? 800 : 50);
        return null;
    }

    /** A finger's press at (x, y) of the window, on the screen as last drawn: down, held for holdMillis of the device's time, up. */
    private void press(View root, float x, float y, long holdMillis) {
        drawFrame();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        touch(root, down, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the view, holds it for holdMillis and moves the finger by (dx, dy) in ten moves a frame apart before
     * lifting it: a swipe, or with a hold, a drag. The gesture keeps its own time on the device's clock, however long
     * the machine takes, so a swipe without a hold is never a long press.
     */
    public void gesture(View view, float dx, float dy, long holdMillis) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        float x = dx < 0 ? bounds.right - 8f : bounds.exactCenterX();
        float y = bounds.exactCenterY();
        View root = view.getRootView();
        drawFrame();
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(root, down, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10);
        }
        touch(root, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Swipes the view with that id name or text quickly, with no hold, left, right, up or down by four fifths of its
     * shown size that way, at least a quarter of the screen's (a row swiped open, a sheet dragged up by its title, a
     * calendar's month turned, a list scrolled by hand).
     */
    public String swipe(String key, String direction) {
        View view = reach(key);
        if (view == null) {
            return "no view " + key + " shown";
        }
        String why = whyNotTappable(view);
        if (why != null) {
            return why;
        }
        Rect visible = new Rect();
        view.getGlobalVisibleRect(visible);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        float across = Math.max(0.8f * visible.width(), screen.widthPixels / 4f);
        float along = Math.max(0.8f * visible.height(), screen.heightPixels / 4f);
        switch (direction) {
            case "left":
                gesture(view, -across, 0, 0);
                return null;
            case "right":
                gesture(view, across, 0, 0);
                return null;
            case "up":
                gesture(view, 0, -along, 0);
                return null;
            case "down":
                gesture(view, 0, along, 0);
                return null;
            default:
                return "no direction " + direction + ": left, right, up or down";
        }
    }

    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Types text into the input field with that id name or hint, after tapping it into focus. */
    public String type(String key, String text) {
        View field = find(key, true);
        if (!(field instanceof TextView)) {
            return "no input field " + key + " shown";
        }
        String why = whyNotTappable(field);
        if (why != null) {
            return why;
        }
        if (!field.isEnabled()) {
            return describe(field) + " is disabled";
        }
        field.requestFocus();
        ((TextView) field).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    private static InputMethodManager inputMethods() {
        return (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Shows or hides the soft keyboard as the app asks (showSoftInput, as a tapped text field or a search field taking
     * focus asks; hideSoftInputFromWindow): shown, it takes the lower two fifths of the screen from the windows'
     * visible area (getWindowVisibleDisplayFrame), and the windows are laid out again, so the app's keyboard listeners
     * hear of it.
     */
    private void showKeyboard(boolean shown) {
        int height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(shown ? height - height * 2 / 5 : height);
        for (View window : windows()) {
            window.requestLayout();
        }
    }

    private static void closeKeyboard() {
        if (shadowOf(inputMethods()).isSoftInputVisible()) {
            inputMethods().hideSoftInputFromWindow(null, 0);
        }
    }

    /**
     * Presses the back key: a shown soft keyboard takes it and closes, else the topmost window (a dialog, a popup, the
     * activity) receives it.
     */
    public void back() {
        if (shadowOf(inputMethods()).isSoftInputVisible()) {
            closeKeyboard();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        List<View> windows = windows();
        View window = windows.get(windows.size() - 1);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Chooses a menu item, by id name or title, where a user sees it: a row of an open popup menu or overflow, a shown
     * toolbar's action button or a row of its overflow (opened through its button), or else a row of the side menu
     * (opened with a swipe from the edge when it is closed, its list swiped to the row). Null when done, else why not.
     */
    public String chooseMenu(String key) {
        String title = titleOf(key);
        String tapped = tapMenuRow(title);
        if (tapped == null) {
            return null;
        }
        for (View window : windows()) {
            View bar = findMenuHolder(window, title, androidx.appcompat.widget.ActionMenuView.class);
            if (bar == null) {
                bar = findMenuHolder(window, title, android.widget.ActionMenuView.class);
            }
            if (bar != null) {
                String opened = clickOverflow((ViewGroup) bar);
                if (opened != null) {
                    return opened;
                }
                settleFor(500);
                return tapMenuRow(title);
            }
        }
        for (View window : windows()) {
            NavigationView side = (NavigationView) findMenuHolder(window, title, NavigationView.class);
            if (side != null && side.getParent() instanceof DrawerLayout) {
                ((DrawerLayout) side.getParent()).openDrawer(GravityCompat.START);
                settleFor(1000);
                for (View list : scrollingLists(List.of(side))) {
                    swipeUntil(list, () -> candidates(title, false).stream().anyMatch(row -> isWithin(row, side)));
                }
                return tapMenuRow(title);
            }
        }
        return tapped;
    }

    /** The title of the menu item with that id name in a shown menu, or the key itself. */
    private String titleOf(String key) {
        int id = idOf(key);
        if (id == 0) {
            return key;
        }
        for (View window : windows()) {
            MenuItem item = findItem(window, id);
            if (item != null && item.getTitle() != null) {
                return item.getTitle().toString();
            }
        }
        return key;
    }

    private String tapMenuRow(String title) {
        List<View> rows = candidates(title, false);
        rows.removeIf(row -> !inMenu(row) || inSlidingSideMenu(row));
        if (rows.isEmpty()) {
            return "no menu item " + title + " shown";
        }
        View row = pick(rows);
        String why = whyNotTappable(row);
        if (why != null) {
            return why;
        }
        AdapterView<?> list = adapterViewOf(row);
        if (list != null) {
            View child = row;
            while (child.getParent() != list) {
                child = (View) child.getParent();
            }
            int position = list.getPositionForView(child);
            ListAdapter adapter = (ListAdapter) list.getAdapter();
            list.performItemClick(child, position, adapter.getItemId(position));
            shadowOf(Looper.getMainLooper()).idle();
            return null;
        }
        return click(row);
    }

    /** Whether the view is a row of a menu: a toolbar's action, a popup menu's row or a side menu's row. */
    private boolean inMenu(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof androidx.appcompat.widget.ActionMenuView || parent instanceof android.widget.ActionMenuView
                    || parent instanceof NavigationView) {
                return true;
            }
        }
        return adapterViewOf(view) != null && !isActivityWindow(view.getRootView());
    }

    /** Whether the view lies in a side menu not all on the screen: sliding in or out, which a user waits for. */
    private static boolean inSlidingSideMenu(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof NavigationView) {
                Rect visible = new Rect();
                return !((View) parent).getGlobalVisibleRect(visible) || visible.width() < ((View) parent).getWidth();
            }
        }
        return false;
    }

    private boolean isActivityWindow(View root) {
        return stack.stream().anyMatch(started -> started.controller.get().getWindow().getDecorView() == root);
    }

    private static AdapterView<?> adapterViewOf(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof AdapterView) {
                return (AdapterView<?>) parent;
            }
        }
        return null;
    }

    private String clickOverflow(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child.getClass().getSimpleName().equals("OverflowMenuButton")) {
                return click(child);
            }
        }
        return "no overflow button in " + describe(bar);
    }

    /** A view of that type under [view] whose menu holds a visible item of that title: a shown one, or a side menu. */
    private static View findMenuHolder(View view, String title, Class<?> type) {
        if (type.isInstance(view) && (view.isShown() || view instanceof NavigationView)
                && findItem(menuOf(view), title) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findMenuHolder(group.getChildAt(i), title, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MenuItem findItem(View view, int id) {
        Menu menu = menuOf(view);
        MenuItem item = menu != null ? menu.findItem(id) : null;
        if (item != null) {
            return item;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            android.widget.Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof MenuItem && ((MenuItem) adapter.getItem(i)).getItemId() == id) {
                    return (MenuItem) adapter.getItem(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MenuItem found = findItem(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Menu menuOf(View view) {
        try {
            Object menu = view.getClass().getMethod("getMenu").invoke(view);
            return menu instanceof Menu ? (Menu) menu : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static MenuItem findItem(Menu menu, String title) {
        if (menu == null) {
            return null;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                return item;
            }
            MenuItem sub = item.hasSubMenu() ? findItem(item.getSubMenu(), title) : null;
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    /**
     * Lets the device work until it is quiet, as a user waits between two taps: nothing started or closed for a few
     * rounds and no work due on the main looper within the next 300 ms (at most 3 s in all). Returns what the device
     * did that a user would notice (activities started or closed, starts it couldn't do, toasts shown).
     */
    public List<String> settle() {
        List<String> done = new ArrayList<>();
        long deadline = realMillis() + 3000;
        for (int quiet = 0; (quiet < 3 || soonDue()) && realMillis() < deadline; ) {
            String acted = step();
            sayToasts(done);
            if (acted != null) {
                done.add(acted);
                if (stack.isEmpty()) {
                    return done;
                }
            }
            quiet = acted != null ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return done;
            }
        }
        return done;
    }

    private static boolean soonDue() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() < 300;
    }

    /** Lets this much of the device's time pass, in step with the machine's; returns what the device did meanwhile. */
    public List<String> settleFor(long millis) {
        List<String> done = new ArrayList<>();
        long until = realMillis() + millis;
        long deviceUntil = SystemClock.uptimeMillis() + millis;
        // The machine's time passes, and the device's too where it runs late.
        while ((realMillis() < until || SystemClock.uptimeMillis() < deviceUntil) && !stack.isEmpty()) {
            String acted = step();
            sayToasts(done);
            if (acted != null) {
                done.add(acted);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        done.addAll(settle());
        return done;
    }

    // ---- the device's own apps: permissions, documents, services, notifications ----

    /** The device's documents app: its picker answers the app's OPEN_DOCUMENT and GET_CONTENT. */
    private static final ComponentName DOCUMENTS =
            new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
    /** The authority of the documents app's provider, which serves this machine's files. */
    private static final String DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents";
    /** The permission request or file pick shown over the app, waiting for the user's answer, and the activity asking. */
    private Intent asking;
    private Activity askedBy;
    /** The services the app started that run, by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int lastStartId;

    /** Installs the documents app: its picker for any type of file, and its provider of the files picked. */
    private static void installDocumentsApp() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(DOCUMENTS);
        for (String action : new String[] {Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                filter.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new IllegalStateException(e);
            }
            packages.addIntentFilterForActivity(DOCUMENTS, filter);
        }
        Robolectric.setupContentProvider(Documents.class, DOCUMENTS_AUTHORITY);
    }

    /**
     * Shows the device's own screen for an intent that the device answers itself: the permission prompt, or the
     * documents app's picker. Returns what the user is asked, or null for another intent.
     */
    private String showDeviceApp(Intent intent) {
        String question = null;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            question = "the device asks: allow the app " + String.join(", ", names) + "? (allow or deny)";
        } else {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info != null && DOCUMENTS.getClassName().equals(info.activityInfo.name)) {
                question = "the documents app asks for a file of type " + intent.getType() + " (pick FILE)";
            }
        }
        if (question != null) {
            asking = intent;
            askedBy = top();
        }
        return question;
    }

    private boolean asked(boolean permission) {
        return asking != null && askedBy == top()
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asking.getAction()) == permission;
    }

    /** The user's answer to the permission prompt, handed back as the device's dialog does; null when done, else why not. */
    public String answerPermissions(boolean allow) {
        if (!asked(true)) {
            return "no permission prompt shown";
        }
        Intent request = asking;
        asking = null;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        }
        answer(request, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return null;
    }

    /** Picks a file of this machine in the open documents app: its content uri goes back. Null when done, else why not. */
    public String pick(File file) {
        if (!asked(false)) {
            return "no documents app open";
        }
        if (!file.isFile()) {
            return "no file " + file;
        }
        if (asking.getType() != null && !ClipDescription.compareMimeTypes(typeOf(file), asking.getType())) {
            return "the documents app shows only files of type " + asking.getType() + ", not " + file.getName();
        }
        Intent request = asking;
        asking = null;
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(DOCUMENTS_AUTHORITY)
                .appendPath("document").appendPath(file.getAbsolutePath()).build();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        answer(request, Activity.RESULT_OK, new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        return null;
    }

    private static String typeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    /**
     * The documents app's provider: a file of this machine under content://AUTHORITY/document/PATH, its name and size.
     * Its content is read through Robolectric's content resolver (pick registers it): a provider's file descriptor
     * can't be closed on Java 17 unless java.io is opened to Robolectric, which the tests' JVMs don't do.
     */
    public static class Documents extends ContentProvider {
        private static File file(Uri uri) {
            return new File(uri.getPathSegments().get(1));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File file = file(uri);
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                    : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.newRow().add(OpenableColumns.DISPLAY_NAME, file.getName()).add(OpenableColumns.SIZE, file.length());
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return typeOf(file(uri));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read only");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read only");
        }
    }

    /**
     * Runs the services the app starts, as the device does: created at their first start, each start handed to
     * onStartCommand; destroyed when the app stops them or they stop themselves. Returns what it did, or null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private String runServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> done = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent);
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                try {
                    running = Robolectric.buildService((Class) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    done.add("no service for " + intent);
                    continue;
                }
                services.put(name, running);
                done.add("started the service " + name);
            }
            running.withIntent(intent).startCommand(0, ++lastStartId);
        }
        List<String> stopped = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent));
        }
        services.entrySet().removeIf(service -> {
            if (stopped.contains(service.getKey()) || shadowOf(service.getValue().get()).isStoppedBySelf()) {
                service.getValue().destroy();
                done.add("stopped the service " + service.getKey());
                return true;
            }
            return false;
        });
        return done.isEmpty() ? null : String.join("; ", done);
    }

    /** The notifications shown, as the device's notification shade lists them: the newest first. */
    private static List<StatusBarNotification> shownNotifications() {
        List<StatusBarNotification> shown = new ArrayList<>(Arrays.asList(
                RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()));
        shown.sort(Comparator.comparingLong((StatusBarNotification posted) -> -posted.getNotification().when)
                .thenComparingInt(StatusBarNotification::getId));
        return shown;
    }

    /** The shown notifications, one a line: number, title and text, and their actions in brackets. */
    public List<String> notifications() {
        List<String> lines = new ArrayList<>();
        List<StatusBarNotification> shown = shownNotifications();
        for (int i = 0; i < shown.size(); i++) {
            Notification notification = shown.get(i).getNotification();
            List<String> texts = new ArrayList<>();
            for (String key : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
                CharSequence text = notification.extras.getCharSequence(key);
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
            View custom = customView(notification);
            if (custom != null) {
                collectTexts(custom, texts);
            }
            Set<String> actions = actions(notification, custom).keySet();
            lines.add((i + 1) + ". " + String.join(" | ", texts)
                    + (actions.isEmpty() ? "" : "  [" + String.join(", ", actions) + "]"));
        }
        return lines;
    }

    /** The notification's own layout (the timer's), shown as the shade shows it, or null. */
    private static View customView(Notification notification) {
        if (notification.contentView == null) {
            return null;
        }
        Application app = RuntimeEnvironment.getApplication();
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The notification's actions by title, and the buttons of its own layout by id name. */
    private static Map<String, Object> actions(Notification notification, View custom) {
        Map<String, Object> actions = new LinkedHashMap<>();
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                actions.put(String.valueOf(action.title), action);
            }
        }
        if (custom != null) {
            collectButtons(custom, actions);
        }
        return actions;
    }

    private static void collectButtons(View view, Map<String, Object> buttons) {
        if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            buttons.put(view.getResources().getResourceEntryName(view.getId()), view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }

    /**
     * Taps the notification with that number in the list, or its action (typing reply as the answer where the action
     * asks for one), or with action "dismiss" swipes it away. Null when done, else why not.
     */
    public String tapNotification(int number, String action, String reply) {
        List<StatusBarNotification> shown = shownNotifications();
        if (number < 1 || number > shown.size()) {
            return "no notification " + number + " shown";
        }
        StatusBarNotification posted = shown.get(number - 1);
        Notification notification = posted.getNotification();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        try {
            if (action == null) {
                if (notification.contentIntent == null) {
                    return "notification " + number + " does nothing when tapped";
                }
                notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
            } else if (action.equalsIgnoreCase("dismiss")) {
                if ((notification.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR)) != 0) {
                    return "notification " + number + " can't be swiped away";
                }
                manager.cancel(posted.getTag(), posted.getId());
                if (notification.deleteIntent != null) {
                    notification.deleteIntent.send();
                }
            } else {
                Object tapped = actions(notification, customView(notification)).entrySet().stream()
                        .filter(entry -> entry.getKey().equalsIgnoreCase(action))
                        .map(Map.Entry::getValue).findFirst().orElse(null);
                if (tapped == null) {
                    return "notification " + number + " has no action " + action;
                } else if (tapped instanceof View) {
                    ((View) tapped).performClick();
                } else if (((Notification.Action) tapped).getRemoteInputs() != null) {
                    if (reply == null || reply.isEmpty()) {
                        return "the action " + action + " asks for a reply: give its text";
                    }
                    RemoteInput[] inputs = ((Notification.Action) tapped).getRemoteInputs();
                    Bundle typed = new Bundle();
                    for (RemoteInput input : inputs) {
                        typed.putCharSequence(input.getResultKey(), reply);
                    }
                    Intent answer = new Intent();
                    RemoteInput.addResultsToIntent(inputs, answer, typed);
                    ((Notification.Action) tapped).actionIntent.send(RuntimeEnvironment.getApplication(), 0, answer);
                } else {
                    ((Notification.Action) tapped).actionIntent.send();
                }
            }
        } catch (PendingIntent.CanceledException e) {
            return "notification " + number + "'s intent is cancelled";
        }
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    /** Gives the app the device's push token (Play services' stand-in, stubs/com/welmevia/stub/push). */
    public String givePushToken() {
        return withMessagingService(PushStandIn::newToken);
    }

    /** Hands the app's messaging service a push message whose data "payload" is that JSON (Play services' stand-in). */
    public String push(String payloadJson) {
        return withMessagingService(service -> PushStandIn.deliver(service, payloadJson));
    }

    /** Creates the app's messaging service, hands it to [use] and destroys it, as Play services' delivery does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String withMessagingService(Consumer<FirebaseMessagingService> use) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        if (info == null) {
            return "the app has no messaging service";
        }
        ServiceController<? extends Service> service;
        try {
            service = Robolectric.buildService((Class) Class.forName(info.serviceInfo.name)).create();
        } catch (ClassNotFoundException e) {
            return "no class " + info.serviceInfo.name;
        }
        use.accept((FirebaseMessagingService) service.get());
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    // ---- describing ----

    private static String describeOrNull(View view) {
        return view == null ? "(none)" : describe(view);
    }

    public static String describe(View view) {
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0) {
            text.append(" #").append(view.getId()); // an id made at run time names no resource
        } else if (view.getId() != View.NO_ID) {
            try {
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (android.content.res.Resources.NotFoundException e) {
                text.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                text.append(" \"").append(textView.getText()).append('"');
            } else if (textView.getHint() != null) {
                text.append(" hint \"").append(textView.getHint()).append('"');
            }
        }
        if (view.getContentDescription() != null && !(view instanceof TextView)) {
            text.append(" (").append(view.getContentDescription()).append(')');
        }
        return text.toString();
    }
}
