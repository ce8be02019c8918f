/*
 * Defers a call to one of three static ActivityHandler methods, each taking a string and the
 * handler, by wrapping it in a Runnable.
 */
package com.adjust.sdk;

public final class HandlerStringTask implements Runnable {

    /**
     * Selects the ActivityHandler method that run dispatches to: 0, 1, or any other value.
     */
    public final int kind;
    public final ActivityHandler handler;
    /**
     * value is passed on without checking, so null reaches the chosen method as is.
     */
    public final String value;

    public HandlerStringTask(ActivityHandler activityHandler, String str, int i) {
        this.kind = i;
        this.handler = activityHandler;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.value;
        // Each call takes the string first and the handler second, which is the reverse of the
        // constructor's order.
        ActivityHandler activityHandler = this.handler;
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
