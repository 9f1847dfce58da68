/*
 * Starts the app's manifest-resolved activity under Robolectric and prints getAppLinksParamsStr
 * after each step. With no links property only the launcher intent is used; otherwise the first
 * link starts the activity, each further link goes to newIntent, and a final intent without data
 * ends the sequence. The static helpers are shared with PandoraEntryActivityTest.
 */
package com.evberex.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app (not a test): its launcher intent, or a VIEW intent for the first link of -Dlinks;
 * each further link, then an intent without data, is delivered to the running activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Starts the activity that the app's manifest resolves the intent to. */
    static ActivityController<?> start(Intent intent) throws ClassNotFoundException {
        // resolveActivity gives null when no activity matches, and this line then throws
        // NullPointerException.
        ActivityInfo activity = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Setting the class name makes the intent explicit, matching the activity that is built
        // below.
        intent.setClassName(activity.packageName, activity.name);
        System.out.println("started " + activity.name);
        // setup drives the activity through creation to a resumed, visible state; asSubclass
        // throws ClassCastException if the resolved class is not an Activity.
        return Robolectric.buildActivity(Class.forName(activity.name).asSubclass(Activity.class), intent).setup();
    }

    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static Intent link(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Test
    public void run() throws Exception {
        // Worked: a property value " a  b " trims to "a  b" and splits to ["a", "b"]; an unset
        // property splits to [""], so links[0] is empty and the launcher intent is used.
        String[] links = System.getProperty("links", "").trim().split("\\s+");
        ActivityController<?> app = start(links[0].isEmpty() ? launchIntent() : link(links[0]));
        System.out.println("getAppLinksParamsStr: " + PandoraEntryActivity.getAppLinksParamsStr());
        // The launcher path sends no further intents.
        if (!links[0].isEmpty()) {
            for (int i = 1; i < links.length; i++) {
                app.newIntent(link(links[i]));
                System.out.println("getAppLinksParamsStr: " + PandoraEntryActivity.getAppLinksParamsStr());
            }
            app.newIntent(new Intent());
            System.out.println("getAppLinksParamsStr: " + PandoraEntryActivity.getAppLinksParamsStr());
        }
    }
}
