package com.telriren;

public final class UrlBuilder {
    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text);
    }
}
