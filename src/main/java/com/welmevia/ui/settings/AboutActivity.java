/*
 * Opens the welcome screen's activity in about mode by launching this subclass with an "aboutMode"
 * extra set to true, and logs a visit to the about-app screen each time the activity is created.
 */
package com.welmevia.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welmevia.app.analytics.TrackablePage;
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand;
import com.welmevia.ui.intro.WelcomeActivity;

public class AboutActivity extends WelcomeActivity implements TrackablePage {

    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    @NonNull
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("aboutMode", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate on every creation, including recreation after a configuration
        // change, so each one logs a visit.
        trackVisit();
    }

    @Override
    public void trackVisit() {
        new TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.ABOUT_APP, null).track();
    }
}
