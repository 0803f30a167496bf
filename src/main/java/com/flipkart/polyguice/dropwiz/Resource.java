/*
 * Marker annotation with no members, placed only on classes, interfaces and other types.
 */
package com.flipkart.polyguice.dropwiz;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection find the annotation while the program runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Resource {
}
