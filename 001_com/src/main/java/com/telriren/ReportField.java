/*
 * Kept at runtime so reflection can read each field's id; value is the number the report uses as
 * that item's key.
 */
package com.telriren;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The id under which an InfoCollector item is reported. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ReportField {
    int value();
}
