/*
 * Holds one process-wide SoundPool with a single loaded sound for action feedback. initialize must
 * run before getInstance, which otherwise throws; later initialize calls keep the first instance.
 */
package com.welmevia.helper;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.welmevia.R;

/**
 * Plays the short sound of finished actions (completing, restoring, moving an item). App loads it
 * once at start.
 */
public class SoundPoolHelper {

    private static SoundPoolHelper instance;

    private final SoundPool soundPool;
    private final int actionSoundId;

    private SoundPoolHelper(Context context) {
        // At most two sounds play at once, with sonification attributes for short interface
        // feedback.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        // load works asynchronously, so the id is returned at once but the sound can play only
        // after loading has finished.
        actionSoundId = soundPool.load(context, R.raw.action_sound, 1);
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new SoundPoolHelper(context.getApplicationContext());
        }
    }

    public static synchronized SoundPoolHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SoundPoolHelper.initialize was not called");
        }
        return instance;
    }

    public void playActionSound() {
        // Full volume on both channels, priority 1, no loop (0) and normal rate (1f).
        soundPool.play(actionSoundId, 1f, 1f, 1, 0, 1f);
    }
}
