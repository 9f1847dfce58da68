/*
 * Checks PandoraEntryActivity's static link text: a launcher start clears a leftover value, a VIEW
 * intent sets it to the link, a later link replaces it, and an intent without data resets it to
 * "".
 */
package com.evberex.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PandoraEntryActivityTest {
    @Test
    public void launcherStartsWithNoLink() throws Exception {
        // Seeded with a leftover value so the test proves a launch clears it rather than relying
        // on a fresh static.
        PandoraEntryActivity.appLinksParams = "stale";
        Intent launch = StartApp.launchIntent();
        // The manifest must resolve the launcher intent to PandoraEntryActivity for start to build
        // the activity under test.
        assertEquals(PandoraEntryActivity.class.getName(), launch.getComponent().getClassName());
        StartApp.start(launch);
        assertEquals("", PandoraEntryActivity.getAppLinksParamsStr());
    }

    @Test
    public void linksReplaceAndPlainIntentClears() throws Exception {
        ActivityController<?> app = StartApp.start(StartApp.link("https://mall.example.com/item?id=7"));
        assertEquals("https://mall.example.com/item?id=7", PandoraEntryActivity.getAppLinksParamsStr());
        // newIntent delivers to the running activity instead of starting a new one.
        app.newIntent(StartApp.link("https://mall.example.com/cart"));
        assertEquals("https://mall.example.com/cart", PandoraEntryActivity.getAppLinksParamsStr());
        app.newIntent(new Intent());
        assertEquals("", PandoraEntryActivity.getAppLinksParamsStr());
    }
}
