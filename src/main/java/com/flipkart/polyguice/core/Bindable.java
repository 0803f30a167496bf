package com.flipkart.polyguice.core;

/**
 * Marks a type that can be bound in a component context.
 */
public @interface Bindable {
}
