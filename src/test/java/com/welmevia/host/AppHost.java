package com.welmevia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.welmevia.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The host that runs the app outside the tests: Robolectric plays the device. It starts the manifest's launcher
 * activity and then reads typed commands, one a line, from standard input (or from the program's arguments, each
 * argument one command):
 * <pre>
 *   click ID|TEXT      click the view with that id name, or the one showing that text
 *   type ID|HINT TEXT  type text into an input field
 *   back               press back
 *   menu ID|TITLE      choose an options-menu or navigation item
 *   tree               show the current activity and its view tree
 *   png FILE           save a picture of the screen
 *   wait MS            let the app work for a while (network, timers)
 *   quit
 * </pre>
 * It does only the host's part: activities that the app starts are started, finished ones are closed and their
 * results handed back. The class name ends without "Test": surefire doesn't run it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /** The commands given as arguments, handed to the test through a property: it runs in Robolectric's class loader. */
    private static final String COMMANDS = "apphost.commands";
    private final Deque<Started> stack = new ArrayDeque<>();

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

    public static void main(String[] args) {
        System.setProperty(COMMANDS, String.join("\n", args));
        StubServerStarter.startUnlessListening();
        boolean ok = JUnitCore.runClasses(AppHost.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, -1);
        settle();
        say("started " + top().getClass().getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String given = System.getProperty(COMMANDS, "");
        List<String> commands = given.isEmpty() ? new ArrayList<>() : Arrays.asList(given.split("\n"));
        int next = 0;
        while (true) {
            String line = next < commands.size() ? commands.get(next++) : (commands.isEmpty() ? in.readLine() : "quit");
            if (line == null || line.trim().equals("quit")) {
                return;
            }
            try {
                run(line.trim());
            } catch (Exception e) {
                say("error: " + e);
            }
            settle();
        }
    }

    private void run(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String argument = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "click":
                View view = find(argument, false);
                if (view == null) {
                    say("no view " + argument);
                } else {
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                    say("clicked " + describe(view));
                }
                break;
            case "type":
                String[] typed = argument.split("\\s+", 2);
                View field = find(typed[0], true);
                if (field instanceof TextView) {
                    field.requestFocus();
                    ((TextView) field).setText(typed.length > 1 ? typed[1] : "");
                    say("typed into " + describe(field));
                } else {
                    say("no input field " + typed[0]);
                }
                break;
            case "back":
                top().onBackPressed();
                say("back");
                break;
            case "menu":
                say(chooseMenuItem(argument) ? "chose " + argument : "no menu item " + argument);
                break;
            case "tree":
                say("activity " + top().getClass().getName());
                for (View root : roots()) {
                    print(root, 1);
                }
                break;
            case "png":
                View screen = roots().get(roots().size() - 1);
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                        Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(argument)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                say("saved " + argument);
                break;
            case "wait":
                long until = System.currentTimeMillis() + Long.parseLong(argument);
                while (System.currentTimeMillis() < until) {
                    settle();
                }
                break;
            default:
                say("unknown command " + parts[0]);
        }
    }

    private Activity top() {
        return stack.peek().controller.get();
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                say("no app activity for " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.pop());
            }
        } else if (!stack.isEmpty()) {
            stack.peek().controller.pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        stack.push(new Started(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
    }

    /** Runs the main looper until the app is idle, and does what the app asked of the host meanwhile. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean acted = false;
            // Robolectric logs each start twice, with and without its request code: both logs are read.
            ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                start(started, forResult != null ? forResult.requestCode : -1);
                acted = true;
            } else if (stack.stream().skip(1).anyMatch(below -> below.controller.get().isFinishing())) {
                Started top = stack.pop();
                stack.removeIf(below -> {
                    if (below.controller.get().isFinishing()) {
                        close(below);
                        return true;
                    }
                    return false;
                });
                stack.push(top);
                acted = true;
            } else if (top().isFinishing()) {
                Started done = stack.pop();
                Activity finished = done.controller.get();
                ShadowActivity shadow = shadowOf(finished);
                close(done);
                if (stack.isEmpty()) {
                    say("the app closed its last activity");
                    System.exit(0);
                }
                if (done.requestCode >= 0) {
                    shadowOf(top()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                stack.peek().controller.restart().resume();
                acted = true;
            }
            quiet = acted ? 0 : quiet + 1;
            Thread.sleep(30);
        }
    }

    private void close(Started started) {
        View window = started.controller.get().getWindow().getDecorView();
        started.controller.pause().stop().destroy();
        if (window.getParent() != null) {
            WindowManagerGlobal.getInstance().removeView(window, true);
        }
    }

    private List<View> roots() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        if (roots.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The view with that id name, or else the one showing (or, for input fields, hinting) that text; topmost window first. */
    private View find(String key, boolean input) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = id != 0 ? roots.get(i).findViewById(id) : null;
            if (found == null || !found.isShown()) {
                found = findByText(roots.get(i), key, input);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View findByText(View view, String text, boolean input) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (!input || view instanceof EditText)) {
            TextView textView = (TextView) view;
            CharSequence shown = input && textView.getText().length() == 0 ? textView.getHint() : textView.getText();
            if (shown != null && shown.toString().trim().equalsIgnoreCase(text)) {
                return view;
            }
        }
        if (!input && text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text, input);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean chooseMenuItem(String key) {
        Menu options = shadowOf(top()).getOptionsMenu();
        MenuItem item = findItem(options, key);
        if (item != null) {
            return shadowOf(top()).clickMenuItem(item.getItemId());
        }
        for (View root : roots()) {
            Menu menu = findMenuView(root);
            item = findItem(menu, key);
            if (item != null) {
                return menu.performIdentifierAction(item.getItemId(), 0);
            }
        }
        return false;
    }

    private MenuItem findItem(Menu menu, String key) {
        if (menu == null) {
            return null;
        }
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ((id != 0 && item.getItemId() == id) || key.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                return item;
            }
            MenuItem sub = item.hasSubMenu() ? findItem(item.getSubMenu(), key) : null;
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    /** The menu of a navigation view (side drawer or bottom bar) in the tree: a view with a public getMenu(). */
    private Menu findMenuView(View view) {
        try {
            Object menu = view.getClass().getMethod("getMenu").invoke(view);
            if (menu instanceof Menu && !(view instanceof android.widget.Toolbar)) {
                return (Menu) menu;
            }
        } catch (ReflectiveOperationException ignored) {
            // not a navigation view
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Menu menu = findMenuView(group.getChildAt(i));
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }

    private void print(View view, int depth) {
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        say(line.append(describe(view)).toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private String describe(View view) {
        StringBuilder text = new StringBuilder(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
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
        return text.toString();
    }

    private static void say(String text) {
        System.out.println("> " + text);
    }
}
