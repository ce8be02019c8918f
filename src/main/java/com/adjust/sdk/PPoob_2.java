package com.adjust.sdk;

public final class PPoob_2 implements Runnable {

    /**
     * Selects the ActivityHandler method that run dispatches to: 0, 1, or any other value.
     */
    public final int OPUO;
    public final ActivityHandler UboOP;
    public final String OpPpp;

    public PPoob_2(ActivityHandler activityHandler, String str, int i) {
        this.OPUO = i;
        this.UboOP = activityHandler;
        this.OpPpp = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OPUO;
        String str = this.OpPpp;
        ActivityHandler activityHandler = this.UboOP;
        // Any value other than 0 or 1 falls to OpPob, so an unknown code never throws here.
        switch (i) {
            case 0:
                ActivityHandler.OOPpb(str, activityHandler);
                break;
            case 1:
                ActivityHandler.PPopP(str, activityHandler);
                break;
            default:
                ActivityHandler.OpPob(str, activityHandler);
                break;
        }
    }
}
