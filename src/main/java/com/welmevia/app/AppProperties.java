/*
 * Reads application settings once, in the constructor, from the raw resource R.raw.application,
 * which is in Java properties format. Each getter then returns the value for one fixed key, such
 * as api.url or socket.live.url.
 */
package com.welmevia.app;

import android.content.Context;

import com.welmevia.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import timber.log.Timber;

public class AppProperties {
    private static final String KEY_API_KEY = "api.key";
    private static final String KEY_API_URL = "api.url";
    private static final String KEY_API_VERSION = "api.version";
    private static final String KEY_SOCKET_LIVE_URL = "socket.live.url";
    private static final String KEY_SOCKET_FEED_URL = "socket.feed.url";
    private static final String KEY_BILLING_KEY = "billing.license_key";
    private static final String KEY_AVATAR_URL_TEMPLATE = "avatar.url.template";
    private static final String KEY_HEAP_KEY = "heap.key";
    /**
     * Holds the parsed key/value pairs and is not changed after the constructor.
     */
    private Properties properties = new Properties();

    AppProperties(Context context) {
        InputStream rawResource = context.getResources().openRawResource(R.raw.application);
        try {
            // If this throws, close() on the next line is skipped and properties keeps only what
            // had been read by then.
            properties.load(rawResource);
            rawResource.close();
        } catch (IOException e) {
            // On an IOException the error is only logged, not thrown, so the object is still
            // built. Any getter whose key was not loaded then returns null.
            Timber.e(e, "Error during read properties");
        }
    }

    /**
     * Properties.getProperty returns null when the key is absent from the file, and every getter
     * below behaves the same way.
     */
    public String getApiKey() {
        return properties.getProperty(KEY_API_KEY);
    }

    public String getApiUrl() {
        return properties.getProperty(KEY_API_URL);
    }

    public String getLiveSocketUrl() {
        return properties.getProperty(KEY_SOCKET_LIVE_URL);
    }

    public String getFeedSocketUrl() {
        return properties.getProperty(KEY_SOCKET_FEED_URL);
    }

    public String getApiVersion() {
        return properties.getProperty(KEY_API_VERSION);
    }

    public String getAvatarUrlTemplate() {
        return properties.getProperty(KEY_AVATAR_URL_TEMPLATE);
    }

    public String getBillingKey() {
        return properties.getProperty(KEY_BILLING_KEY);
    }

    public String getHeapKey() {
        return properties.getProperty(KEY_HEAP_KEY);
    }
}
