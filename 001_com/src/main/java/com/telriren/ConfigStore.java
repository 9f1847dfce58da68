package com.telriren;

public final class ConfigStore {
    public static String[] keys = {};
    public static volatile boolean loaded;
}
