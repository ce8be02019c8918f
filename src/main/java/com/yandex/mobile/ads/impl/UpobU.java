package com.yandex.mobile.ads.impl;

public final class UpobU implements Runnable {
    public final int OPUO;
    public final tm UboOP;
    public final f7 OpPpp;

    /**
     * Nothing runs until run() is called.
     */
    public UpobU(tm receiver, f7 argument, int action) {
        this.OPUO = action;
        this.UboOP = receiver;
        this.OpPpp = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action code selects which of the two tm routines runs.
        switch (this.OPUO) {
            case 0:
                tm.Ooooo(this.UboOP, this.OpPpp);
                return;
            // Every action other than 0, negatives included, runs obUOU; only 0 selects Ooooo.
            default:
                tm.obUOU(this.UboOP, this.OpPpp);
                return;
        }
    }
}
