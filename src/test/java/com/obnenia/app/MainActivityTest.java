/*
 * Launches the activity under Robolectric, then checks the app name resource and the first URL its
 * bridge's WebView loaded.
 */
package com.obnenia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndHostsTheWebApp() {
        // setupActivity runs create, start and resume, so the bridge exists before it is queried.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Obnenia", activity.getString(R.string.app_name));
        // The shadow records the last URL requested, not what rendered.
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
