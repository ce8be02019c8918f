/*
 * Defers a call that hands an int to either a b2.b or an h2 object, performing it later as a
 * Runnable.
 */
package com.applovin.impl;

/**
 * Runnable that invokes an AppLovin callback method with an int argument.
 */
public final class IntCallbackTask implements Runnable {
    public final int kind;
    public final int argument;
    /**
     * target is untyped and run casts it by kind, so a target of the wrong type throws
     * ClassCastException only when run executes.
     */
    public final Object target;

    /**
     * The int argument comes before kind; kind 0 expects a b2.b target and any other value an h2.
     */
    public IntCallbackTask(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                b2.b.Ooooo((b2.b) this.target, this.argument);
                break;
            // Any kind other than 0, for example 1 or -1, goes here.
            default:
                h2.obUOO((h2) this.target, this.argument);
                break;
        }
    }
}
