package com.welmevia.host;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import com.welmevia.testing.AppTestRunner;
import com.welmevia.testing.DeviceHost;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host that runs the app outside the tests: Robolectric plays the device (testing/DeviceHost). It starts the
 * manifest's launcher activity and then reads typed commands, one a line, from standard input (or from the program's
 * arguments, each argument one command):
 * <pre>
 *   click ID|TEXT        tap the view with that id name, or the one showing that text (or content description)
 *   longclick ID|TEXT    touch and hold it
 *   swipe ID|TEXT WAY    swipe it quickly left, right, up or down (a row open, a sheet up, a month on, a list on)
 *   tap X Y              touch the screen at that place (as tree gives places): a day of a calendar, a dial
 *   type ID|HINT TEXT    type text into an input field; a hint of several words goes in quotes: type "Team title" Acme
 *   back                 press back
 *   menu ID|TITLE        choose an item of the toolbar's menu (its overflow too), of an open popup menu or of the side menu
 *   account EMAIL        add a Google account to the device (the one Google's sign-in offers)
 *   allow | deny         answer the device's permission prompt
 *   pick FILE            pick a file of this machine in the documents app that the app opened
 *   notifications        list the shown notifications, the newest first: number, title, text and actions
 *   notification N [ACTION [TEXT]]
 *                        tap notification N, or its action (TEXT: the reply it asks for); dismiss swipes it away
 *   push JSON            deliver a push message whose data "payload" is JSON (Play services' stand-in)
 *   tree                 show the current activity and its view tree, and the toasts shown
 *   png FILE             save a picture of the screen
 *   wait MS              let MS of the device's time pass (delayed work, network)
 *   quit
 * </pre>
 * A tap or typing acts only where a user's could: on a view that is shown, has a size and lies on the screen (a
 * scrolling view is scrolled to it); otherwise the host says why and does nothing. A toast that the app shows is said
 * as "toast: TEXT". The class name ends without
 * "Test": surefire doesn't run it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /** The commands given as arguments, handed to the test through a property: it runs in Robolectric's class loader. */
    private static final String COMMANDS = "apphost.commands";
    private DeviceHost device;

    public static void main(String[] args) {
        System.setProperty(COMMANDS, String.join("\n", args));
        StubServerStarter.startUnlessListening();
        org.junit.runner.Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.out.println("> the host stopped: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        device = new DeviceHost();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        device.start(launch, -1);
        settle();
        say("started " + device.top().getClass().getName());
        say(done(device.givePushToken(), "Google Play services (a stand-in) gave the app its push token"));
        settle();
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
        String argument = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "click":
                say(done(device.click(unquote(argument)), "clicked " + argument));
                break;
            case "longclick":
                say(done(device.longClick(unquote(argument)), "long-clicked " + argument));
                break;
            case "swipe":
                int way = argument.lastIndexOf(' ');
                String swiped = way > 0 ? unquote(argument.substring(0, way).trim()) : argument;
                say(done(device.swipe(swiped, way > 0 ? argument.substring(way + 1) : ""), "swiped " + argument));
                break;
            case "tap":
                String[] place = argument.split("\\s+");
                say(done(place.length == 2 ? device.tap(Integer.parseInt(place[0]), Integer.parseInt(place[1]))
                        : "tap X Y: two numbers", "tapped " + argument));
                break;
            case "type":
                String key;
                String text;
                if (argument.startsWith("\"") && argument.indexOf('"', 1) > 0) {
                    key = argument.substring(1, argument.indexOf('"', 1));
                    text = argument.substring(argument.indexOf('"', 1) + 1).trim();
                } else {
                    String[] typed = argument.split("\\s+", 2);
                    key = typed[0];
                    text = typed.length > 1 ? typed[1] : "";
                }
                say(done(device.type(key, text), "typed into " + key));
                break;
            case "back":
                device.back();
                say("back");
                break;
            case "menu":
                say(done(device.chooseMenu(unquote(argument)), "chose " + argument));
                break;
            case "account":
                DeviceHost.addGoogleAccount(argument);
                say("the device has the Google account " + argument);
                break;
            case "allow":
            case "deny":
                boolean allow = parts[0].equals("allow");
                say(done(device.answerPermissions(allow), allow ? "allowed" : "denied"));
                break;
            case "pick":
                say(done(device.pick(new File(unquote(argument))), "picked " + argument));
                break;
            case "notifications":
                List<String> shown = device.notifications();
                say(shown.isEmpty() ? "no notifications" : shown.size() + " notification(s)");
                shown.forEach(AppHost::say);
                break;
            case "notification":
                String[] tap = argument.split("\\s+", 3);
                say(done(device.tapNotification(Integer.parseInt(tap[0]), tap.length > 1 ? tap[1] : null,
                        tap.length > 2 ? tap[2] : null), "tapped notification " + argument));
                break;
            case "push":
                say(done(device.push(argument), "pushed " + argument));
                break;
            case "tree":
                say("activity " + device.top().getClass().getName());
                for (View root : device.windows()) {
                    print(root, 1);
                }
                for (View toast : device.toastViews()) {
                    say("  toast");
                    print(toast, 2);
                }
                break;
            case "png":
                List<View> windows = device.windows();
                windows.addAll(device.toastViews());
                DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
                Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View window : windows) {
                    int[] at = DeviceHost.placeOnScreen(window);
                    canvas.save();
                    canvas.translate(at[0], at[1]);
                    window.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(unquote(argument))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                say("saved " + argument);
                break;
            case "wait":
                device.settleFor(Long.parseLong(argument)).forEach(AppHost::say);
                break;
            default:
                say("unknown command " + parts[0]);
        }
    }

    private static String unquote(String text) {
        return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"") ? text.substring(1, text.length() - 1) : text;
    }

    private static String done(String refused, String done) {
        return refused == null ? done : refused;
    }

    private void settle() {
        for (String done : device.settle()) {
            say(done);
        }
        if (device.top() == null) {
            System.exit(0);
        }
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        int[] at = DeviceHost.placeOnScreen(view);
        say(line.append(DeviceHost.describe(view)).append("  [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']').toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static void say(String text) {
        System.out.println("> " + text);
    }
}
