/*
 * Runs TDAPISign.sign once as a JUnit test so the build can drive it. It loads the native library
 * named by -Dsigner.lib, signs the -Dpath value and prints all three result fields.
 */
package com.telriren.android.apisign;

import org.junit.Test;

/** The library's example (not a test): signs -Dpath, as the README says. */
public class SignExample {
    @Test
    public void run() {
        // TDAPISign's own library name is hidden: load the stand-in as the app's packaging would.
        System.load(System.getProperty("signer.lib"));
        TDAPISignResult result = TDAPISign.sign(null, System.getProperty("path"));
        System.out.println("signature: " + result.signature);
        System.out.println("code: " + result.errorCode);
        System.out.println("message: " + result.errorMessage);
    }
}
