/*
 * A single process-wide int code, kept in a static field with no synchronization.
 */
package com.telriren;

public final class ErrorCode {
    public static int code;
}
