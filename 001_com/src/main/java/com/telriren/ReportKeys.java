/*
 * Names for the stages of a native library load; key is the text JsonErrorReporter stores failures
 * under.
 */
package com.telriren;

public enum ReportKeys {
    PRIMARY_LOAD("primary_load"),
    FILE_LOAD("file_load"),
    EXTRACT("extract");

    public final String key;

    ReportKeys(String key) {
        this.key = key;
    }
}
