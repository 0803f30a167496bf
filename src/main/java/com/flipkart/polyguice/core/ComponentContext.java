package com.flipkart.polyguice.core;

/**
 * Injects the components that an object depends on.
 */
public interface ComponentContext {
    void inject(Object target);
}
