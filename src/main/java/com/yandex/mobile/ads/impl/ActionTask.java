/*
 * Defers one of two tm routines on a stored receiver and argument; the constructor only stores
 * them, and run() picks the routine by action.
 */
package com.yandex.mobile.ads.impl;

public final class ActionTask implements Runnable {
    /**
     * All three fields are final, so a task always makes the same call.
     */
    public final int action;
    public final tm receiver;
    public final f7 argument;

    /**
     * Nothing runs until run() is called.
     */
    public ActionTask(tm receiver, f7 argument, int action) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action code selects which of the two tm routines runs.
        switch (this.action) {
            case 0:
                tm.Ooooo(this.receiver, this.argument);
                return;
            // Every action other than 0, negatives included, runs obUOU; only 0 selects Ooooo.
            default:
                tm.obUOU(this.receiver, this.argument);
                return;
        }
    }
}
