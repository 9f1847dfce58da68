/*
 * Tests two suppliers under Robolectric against the Java HelperJNI class. Each test fills the
 * static HelperJNI.answers map, keyed "op:firstArgument", with the device answers the core would
 * give, then checks what the supplier returns.
 */
package com.telriren;

import static org.junit.Assert.assertEquals;

import com.telriren.android.shell.common.HelperJNI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkSuppliersTest {
    @After
    public void tearDown() {
        // answers is static and shared by every test, so clearing it after each one keeps stored
        // answers from leaking into the next test.
        HelperJNI.answers.clear();
    }

    @Test
    public void booleanHolderReturnsCoreFlags() {
        // Before any answer is stored, a holder built with false must give 0. Once "8:0" maps to
        // "5", a holder built with true must give 5.
        assertEquals(0, new BooleanHolder(false).get());
        HelperJNI.answers.put("8:0", "5");
        assertEquals(5, new BooleanHolder(true).get());
    }

    @Test
    public void envInfoProviderKeysCoreValues() throws Exception {
        assertEquals("", new EnvInfoProvider().get());
        // the provider's own keys, handed on as StringTable.decode gives them
        HelperJNI.answers.put("52:051b475b101707030118151d15104c45040d07", "first");
        HelperJNI.answers.put("52:053f63672c353e292b607d362a3a", "second");
        // Each stored answer is expected to appear in the provider's JSON under keys "0" and "1",
        // in the order shown.
        JSONObject info = new JSONObject((String) new EnvInfoProvider().get());
        assertEquals("first", info.get("0"));
        assertEquals("second", info.get("1"));
    }
}
