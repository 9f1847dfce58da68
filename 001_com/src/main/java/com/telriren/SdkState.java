package com.telriren;

public final class SdkState {
    public static int mode;
}
