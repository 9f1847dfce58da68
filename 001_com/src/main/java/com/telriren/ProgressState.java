/*
 * A progress number shared across threads; volatile so readers see the latest write.
 */
package com.telriren;

public final class ProgressState {
    public static volatile int progress;
}
