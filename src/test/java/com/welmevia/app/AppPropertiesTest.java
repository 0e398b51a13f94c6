/*
 * Builds AppProperties from the Robolectric application and checks the host of the API URL and of
 * both socket URLs.
 */
package com.welmevia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.welmevia.testing.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AppPropertiesTest {

    @Test
    public void readsTheServerAddressesFromTheRawResource() {
        AppProperties properties = new AppProperties(RuntimeEnvironment.getApplication());

        Uri api = Uri.parse(properties.getApiUrl());
        assertEquals("127.0.0.1", api.getHost());
        // Checked on the raw string, because Uri's host check passes with or without the trailing
        // slash.
        assertTrue(properties.getApiUrl().endsWith("/"));
        assertEquals("127.0.0.1", Uri.parse(properties.getLiveSocketUrl()).getHost());
        assertEquals("127.0.0.1", Uri.parse(properties.getFeedSocketUrl()).getHost());
    }
}
