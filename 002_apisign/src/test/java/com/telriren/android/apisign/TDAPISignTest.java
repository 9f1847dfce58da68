/*
 * Tests TDAPISign.sign against the native library given by -Dsigner.lib, which is loaded once
 * before the class's tests run.
 */
package com.telriren.android.apisign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class TDAPISignTest {
    @BeforeClass
    public static void loadSigner() {
        System.load(System.getProperty("signer.lib"));
    }

    @Test
    public void signsEachPath() {
        TDAPISignResult first = TDAPISign.sign(null, "/v1/orders");
        assertEquals(0, first.errorCode);
        // A successful sign gives code 0 and a 16-character signature. The signature stays the
        // same for the same path and differs between paths.
        assertEquals(16, first.signature.length());
        assertEquals(first.signature, TDAPISign.sign(null, "/v1/orders").signature);
        assertNotEquals(first.signature, TDAPISign.sign(null, "/v1/users").signature);
    }

    @Test
    public void failureGives4001() {
        // A null path must fail with code 4001 and give an empty signature, not a null one.
        TDAPISignResult result = TDAPISign.sign(null, null);
        assertEquals(4001, result.errorCode);
        assertEquals("", result.signature);
    }
}
