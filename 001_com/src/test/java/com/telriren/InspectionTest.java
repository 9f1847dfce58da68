/*
 * Checks that EnvironmentInspector.buildReport includes a canned answer placed in
 * HelperJNI.answers, and that ShellUtils.hasPermission turns true once the permission it asks
 * about is granted.
 */
package com.telriren;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.telriren.android.shell.common.HelperJNI;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buildReportHoldsCoreValue() throws Exception {
        // The answers map is static, so tearDown clears it to keep this entry from reaching other
        // tests.
        HelperJNI.answers.put("25:1", "core-finding");
        JSONArray report = new JSONArray(EnvironmentInspector.buildReport(app));
        // The value must appear as a quoted JSON string in the array's text.
        assertTrue(report.toString().contains("\"core-finding\""));
    }

    @After
    public void tearDown() {
        HelperJNI.answers.clear();
    }

    @Test
    public void hasPermissionOnceGranted() {
        String[] asked = new String[1];
        // The wrapper records which permission hasPermission checks, so the test grants exactly
        // that one without naming it.
        Context probe = new ContextWrapper(app) {
            @Override
            public int checkPermission(String permission, int pid, int uid) {
                asked[0] = permission;
                return super.checkPermission(permission, pid, uid);
            }
        };
        // A fresh Robolectric app starts without that permission.
        assertFalse(ShellUtils.hasPermission(probe));
        shadowOf(app).grantPermissions(asked[0]);
        assertTrue(ShellUtils.hasPermission(app));
    }
}
