/*
 * Akka extension that holds the ComponentContext given at construction and delegates each inject
 * call to it.
 */
package com.flipkart.polyguice.akka;

import akka.actor.Extension;

import com.flipkart.polyguice.core.ComponentContext;

class PolyguiceExtension implements Extension {
    private ComponentContext cmpCtxt;

    PolyguiceExtension(ComponentContext ctxt) {
        cmpCtxt = ctxt;
    }

    /**
     * Adds no lookup or caching of its own.
     */
    public void inject(Object target){
        cmpCtxt.inject(target);
    }
}
